/*
 * Navigation entry points for the purchase menu; each one starts the next screen from the given
 * activity.
 */
package ticket.ui.purchase.menu

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.datamanager.change.ChangeTicketsManager
import ticket.ui.purchase.cancel.CancelRouter
import ticket.ui.purchase.change.ChangeRouter
import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter

object PurchaseMenuRouter{

    fun launch(context: Activity) {
        // Clears change state before opening the menu, as openCancel also does; openChange does
        // not.
        ChangeTicketsManager.cleanChange()
        context.startActivity(Intent(context, PurchaseMenuActivity::class.java))
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun openCancel(menuActivity: Activity) {
        ChangeTicketsManager.cleanChange()
        val loadingMessage = menuActivity.applicationContext.getString(R.string.cargando)
        // Shows a loading dialog with the cargando string before the cancel flow is launched.
        LoadingManager.defaultLoading(menuActivity, true, loadingMessage)
        CancelRouter.launch(menuActivity)
    }

    fun openChange(menuActivity: Activity) {
        ChangeRouter.launch(menuActivity)
    }

    fun travelSelector(context: Activity) {
        TravelSelectorRouter.launch(context)
    }
}
