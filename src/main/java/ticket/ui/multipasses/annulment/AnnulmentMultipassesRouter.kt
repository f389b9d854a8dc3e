/*
 * Opens the multipass annulment screens. It starts AnnulmentMultipassDetail with the enter and
 * exit animation, or passes the Cancel ticket type to other routers for the ticket detail and My
 * Multipasses screens.
 */
package ticket.ui.multipasses.annulment

import android.app.Activity
import android.content.Intent

import com.garsanor.wsm.R

import ticket.ui.multipasses.mymultipasses.MyMultipassesRouter
import ticket.ui.ticketdetail.TicketDetailRouter
import ticket.utilidades.Listed

object AnnulmentMultipassesRouter {

    fun openMultipassesDetail(activity: Activity) {
        val intent = Intent(activity, AnnulmentMultipassDetail::class.java)
        activity.startActivity(intent)
        // This must follow startActivity for the animation to apply to that transition.
        activity.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun openTicketDetail(activity: Activity) {

        TicketDetailRouter.launch(activity, Listed.TypeTicket.Cancel.value)
    }

    fun goMyMultipasses(activity: Activity) =
        MyMultipassesRouter.launch(activity, Listed.TypeTicket.Cancel.value)

}
