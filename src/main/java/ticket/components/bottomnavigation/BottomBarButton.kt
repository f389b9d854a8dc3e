/*
 * A bottom-bar button view that inflates an icon-and-label layout and keeps two drawable ids, one
 * for the enabled look and one for the disabled look, plus a flag for its current state. setIcon
 * only records the pair of ids for an icon type. styleButton then shows one of them, restyles the
 * label and updates the flag, and textButton sets the label text. BottomBar calls setIcon and
 * styleButton again after construction to restyle its buttons.
 */
package ticket.components.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garsanor.wsm.R

import ticket.components.textView.TextView
import ticket.utilidades.Listed

class BottomBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both ids stay 0 until setIcon matches a known icon type, and an unknown type keeps the
     * previous pair.
     */
    var enableIconID = 0
    var disableIconID = 0
    /**
     * Only styleButton changes this flag, so it stays false if only unmatched style values have
     * been applied.
     */
    var isEnabledButton = false

    init {

        // Inflation comes before the attribute reads because textButton and styleButton find the
        // icon and label views by id.
        ViewGroup.inflate(context, R.layout.component_bottombar_button, this)

        // Attribute indexes: 0 is the icon type, read as an integer; 1 is the button style; 2
        // is the text. setIcon must run before styleButton, which shows the stored ids.
        context.theme.obtainStyledAttributes(attrs, com.garsanor.ticket.R.styleable.BottomBarButton, 0, 0).apply {
            try {
                textButton(getString(2))
                setIcon(getInt(0, 0))
                styleButton(getInt(1, 0))
            } finally {
                recycle()
            }

        }

    }

    fun getIsEnabled(): Boolean {
        return isEnabledButton
    }

    /**
     * This only stores ids and does not change what is drawn. The new icon appears on the next
     * styleButton call.
     */
    fun setIcon(typeButton: Int) {
        if (typeButton == Listed.BottomBarIconType.Atendo.style) {
            enableIconID = R.drawable.ic_atendo_bottomnav_enable
            disableIconID = R.drawable.ic_atendo_bottomnav_disable
        } else if (typeButton == Listed.BottomBarIconType.Change.style) {
            enableIconID = R.drawable.ic_changeicon_bottomnav_enable
            disableIconID = R.drawable.ic_changeicon_bottomnav_disable
        } else if (typeButton == Listed.BottomBarIconType.Cancel.style) {
            enableIconID = R.drawable.ic_cancel_bottomnav_enable
            disableIconID = R.drawable.ic_cancel_bottomnav_disable
        } else if (typeButton == Listed.BottomBarIconType.Fidelizar.style) {
            enableIconID = R.drawable.ic_fidelizar_bottomnav_enable
            disableIconID = R.drawable.ic_fidelizar_bottomnav_disable
        } else if (typeButton == Listed.BottomBarIconType.Calendar.style) {
            enableIconID = R.drawable.ic_calendar_bottomnav_enable
            disableIconID = R.drawable.ic_calendar_bottomnav_disable
        } else if (typeButton == Listed.BottomBarIconType.Wallet.style) {
            enableIconID = R.drawable.ic_passbook_enable
            disableIconID = R.drawable.ic_passbook_disable
        }
    }

    /**
     * Values other than Enabled and Disabled change nothing, so the icon, label style and flag
     * keep their last values.
     */
    fun styleButton(typeButton: Int) {
        if (typeButton == Listed.BottomBarButtonType.Enabled.style) {
            findViewById<ImageView>(com.garsanor.ticket.R.id.bottombar_button_icon).setImageResource(enableIconID)
            findViewById<TextView>(com.garsanor.ticket.R.id.bottombar_button_description).styleTextView(Listed.TextView.SmallMain.style)
            isEnabledButton = true
        } else if (typeButton == Listed.BottomBarButtonType.Disabled.style) {
            findViewById<ImageView>(com.garsanor.ticket.R.id.bottombar_button_icon).setImageResource(disableIconID)
            findViewById<TextView>(com.garsanor.ticket.R.id.bottombar_button_description).styleTextView(Listed.TextView.BottombarDisabled.style)
            isEnabledButton = false
        }
    }

    /**
     * A null label becomes an empty string; for example, a text attribute missing from the XML
     * gives null at index 2.
     */
    fun textButton(txtButton: String?) {
        findViewById<TextView>(com.garsanor.ticket.R.id.bottombar_button_description).textToPut(if (txtButton == null) "" else (txtButton))
    }
}
