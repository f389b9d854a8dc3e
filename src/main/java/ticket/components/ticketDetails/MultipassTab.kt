package ticket.components.ticketDetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.garsanor.ticket.R

/**
 * The go / return tabs of a multipass. Its layout puts label_go and label_return inside it; the
 * selected one is marked selected. Go is the one selected until a tab is chosen.
 */
class MultipassTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var returnSelected = false

    fun setGo() = select(false)

    fun setReturn() = select(true)

    fun isReturn(): Boolean = returnSelected

    private fun select(isReturn: Boolean) {
        returnSelected = isReturn
        findViewById<View>(R.id.label_go).isSelected = !isReturn
        findViewById<View>(R.id.label_return).isSelected = isReturn
    }
}
