/*
 * Presenter for the purchase menu: it holds the activity, delegates building the button list to
 * the interactor, styles the toolbar and maps tap actions to a ticket type and a route. bindView
 * must run before any other method, since activity is lateinit.
 */
package ticket.ui.purchase.menu

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.purchase.menu.data.PurchaseMenuModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

class PurchaseMenuPresenter @Inject constructor() {
    lateinit var activity: PurchaseMenuActivity
    @Inject lateinit var interactor: PurchaseMenuInteractor

    fun bindView(activity: PurchaseMenuActivity){
        this.activity = activity
        interactor.presenter = this
    }

    fun getButtonsModel(model: PurchaseMenuModel) : ArrayList<CellButton>{
        return interactor.buildButtonsArray(model)

    }

    fun initView(){
        // Looks up views through the toolbar, so the layout must contain purchaseToolbar with
        // titleToolBar and btnReturnToolBar inside it.
        activity.findViewById<ToolBarCustom>(R.id.purchaseToolbar).findViewById<TextView>(R.id.titleToolBar)
            .setTextColor(ContextCompat.getColor(activity, android.R.color.white))
        activity.findViewById<ToolBarCustom>(R.id.purchaseToolbar).findViewById<AppCompatImageButton>(R.id.btnReturnToolBar)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    // Goes through onBackPressed rather than calling finish directly, so the
                    // activity's own back handling applies.
                    activity.onBackPressed()
                }
            }
    }

    fun onBackPress(){
        activity.finish()
    }

    /**
     * Sets PurchaseManager.type before each route is opened; null or unmatched actions fall
     * through with no effect.
     */
    fun onClick(action: String?) {
        when(action) {
            "timeTablePurchase" -> {
                PurchaseManager.type = Listed.TypeTicket.Booking.value
                PurchaseMenuRouter.travelSelector(activity)
            }
            "cancelPurchase" -> {
                PurchaseManager.type = Listed.TypeTicket.Cancel.value
                PurchaseMenuRouter.openCancel(activity)
            }
            "changePurchase" -> {
                PurchaseManager.type = Listed.TypeTicket.Change.value
                PurchaseMenuRouter.openChange(activity)
            }
        }
    }
}
