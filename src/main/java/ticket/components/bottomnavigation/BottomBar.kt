/*
 * A custom bottom navigation bar that inflates a layout holding six BottomBarButton children, sets
 * their icons and states, then picks which ones are visible from an XML attribute. Construction
 * always applies the default style before the bar type, so every button has its icon ids before
 * any visibility or label change. Callers can run styleBottomBar again later to switch to another
 * enabled and disabled pattern. Each pattern is applied by passing buttons one after another
 * through ButtonStateApplier, and the last button is styled directly.
 */
package ticket.components.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.garsanor.ticket.R

import helpers.ButtonStateApplier

import ticket.utilidades.Listed

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {

        // Inflation must come first because both styleBottomBar and bottomBarType find the child
        // buttons by id. Without the children, the lookups find nothing and the first method call
        // on a button throws.
        ViewGroup.inflate(context, com.garsanor.wsm.R.layout.component_bottombar, this)

        // The TypedArray is read with no default style, and the try/finally recycles it even if
        // styling or the type lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomBar, 0, 0).apply {
            try {
                // Only the Default style is applied during construction, whatever attributes are
                // set. The other styles come only from later calls to styleBottomBar.
                styleBottomBar(Listed.BottomBarStyle.Default.style)
                // Index 0 of the BottomBar styleable is read as the bar type. A missing attribute
                // gives 0, which goes to bottomBarType unchanged.
                getInt(0, 0).let {
                    bottomBarType(it)
                }
            } finally {
                recycle()
            }

        }

    }

    /**
     * Only two type values have any effect, and any other value leaves visibility as the layout
     * inflated it. The multipass type hides atendo and change and relabels fidelizar with the
     * abono_formalizar string. The ticket-detail type shows all six buttons but does not reset
     * that label.
     */
    private fun bottomBarType(typeBottomBar: Int) {
        if (typeBottomBar == Listed.BottomBarType.TicketDetailBottomBar.style) {
            findViewById<BottomBarButton>(R.id.action_atendo).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_change).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_cancel).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_fidelizar).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_calendar).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_wallet).visibility = View.VISIBLE

        } else if (typeBottomBar == Listed.BottomBarType.MultipassDetailBottomBar.style) {
            findViewById<BottomBarButton>(R.id.action_atendo).visibility = View.GONE
            findViewById<BottomBarButton>(R.id.action_change).visibility = View.GONE
            findViewById<BottomBarButton>(R.id.action_cancel).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_fidelizar).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_calendar).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_wallet).visibility = View.VISIBLE
            findViewById<BottomBarButton>(R.id.action_fidelizar).textButton(resources.getString(com.garsanor.wsm.R.string.abono_formalizar))
        }
    }

    /**
     * setIcon runs on all six buttons first because it only stores the enabled and disabled
     * drawable ids that styleButton later shows. A style value that matches no branch leaves the
     * icons set and the states untouched.
     */
    fun styleBottomBar(style: Int) {
        findViewById<BottomBarButton>(R.id.action_atendo).setIcon(Listed.BottomBarIconType.Atendo.style)
        findViewById<BottomBarButton>(R.id.action_change).setIcon(Listed.BottomBarIconType.Change.style)
        findViewById<BottomBarButton>(R.id.action_cancel).setIcon(Listed.BottomBarIconType.Cancel.style)
        findViewById<BottomBarButton>(R.id.action_fidelizar).setIcon(Listed.BottomBarIconType.Fidelizar.style)
        findViewById<BottomBarButton>(R.id.action_calendar).setIcon(Listed.BottomBarIconType.Calendar.style)
        findViewById<BottomBarButton>(R.id.action_wallet).setIcon(Listed.BottomBarIconType.Wallet.style)

        // Cada applyState recibe el botón actual y devuelve el botón con el id indicado
        if (style == Listed.BottomBarStyle.Default.style) {
            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            // Each call gets the button returned by the step before and the next id in a fixed
            // order: change, cancel, fidelizar, calendar, wallet. The cast assumes each of these
            // ids is a BottomBarButton in the inflated layout. In this branch every state passed
            // is Enabled.
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            // Wallet, the last button in the chain, is styled Enabled directly here, and the same
            // holds in every branch.
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)
        } else if (style == Listed.BottomBarStyle.PurchaseOrChange.style) {
            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)
        } else if (style == Listed.BottomBarStyle.Multipass.style) {
            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)
        } else if (style == Listed.BottomBarStyle.Combined.style) {
            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)

        } else if (style == Listed.BottomBarStyle.TrainOnRoute.style) {
            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)

        } else if (style == Listed.BottomBarStyle.MultipassNoFormalizations.style) {

            var button = findViewById<BottomBarButton>(R.id.action_atendo)
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_change) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_cancel) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Disabled, button, this, R.id.action_fidelizar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_calendar) as BottomBarButton
            button = ButtonStateApplier.applyState(Listed.BottomBarButtonType.Enabled, button, this, R.id.action_wallet) as BottomBarButton
            button.styleButton(Listed.BottomBarButtonType.Enabled.style)
        }
    }
}
