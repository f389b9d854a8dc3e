/*
 * Entry points to the tickets screen. goMyTickets delegates retrieval to MyTicketsManager. launch
 * stores the list and opens TicketsActivity with enter and exit animations.
 */
package ticket.ui.mytickets

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.datamanager.TravelInfo
import ticket.datamanager.mytickets.MyTicketsManager

object TicketsRouter {

    fun goMyTickets(activity: Activity) {

            MyTicketsManager.retrieveMyTickets(activity)
    }

    fun launch(context: Activity, allTickets: List<TravelInfo>?) {
        val intent = Intent(context, TicketsActivity::class.java)
        // The list goes into shared manager state rather than the Intent, and TicketsPresenter
        // reads it from there.
        MyTicketsManager.allTickets = allTickets
        context.startActivity(intent)
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }
}
