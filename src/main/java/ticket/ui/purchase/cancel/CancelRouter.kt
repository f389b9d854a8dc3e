/*
 * Navigation entry points around ticket cancellation. launch does not open the screen; it asks
 * CancelTicketsManager to fetch the user's tickets. openCancelActivity starts CancelActivity with
 * its enter and exit animations, and the other routes lead to ticket detail in cancel mode, the
 * main screen with a message, or the purchase menu.
 */
package ticket.ui.purchase.cancel

import android.app.Activity
import android.content.Intent

import com.garsanor.wsm.R

import ticket.datamanager.cancel.CancelTicketsManager
import ticket.ui.main.MainRouter
import ticket.ui.purchase.menu.PurchaseMenuRouter
import ticket.ui.ticketdetail.TicketDetailRouter
import ticket.utilidades.Listed

object CancelRouter {

    fun launch(context: Activity) {
        CancelTicketsManager.retrieveMyTickets(context)
    }

    fun openCancelActivity(context: Activity) {
        context.startActivity(Intent(context, CancelActivity::class.java))
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun goDetail(context: Activity) {
        TicketDetailRouter.launch(context, Listed.TypeTicket.Cancel.value)
    }

    fun goMainWithMessage(context: Activity, message: String) {
        MainRouter.closeAllAndLaunchWithMessage(context, message)
    }

    fun goPurchase(context: Activity) {
        // finish only marks this activity for closing, so the context can still start the purchase
        // menu.
        context.finish()
        PurchaseMenuRouter.launch(context)
    }
}
