/*
 * Collects this feature's screen changes: opening the link screen, station search and ticket
 * detail, and starting the link request behind a loading indicator.
 */
package ticket.ui.linkticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garsanor.wsm.R
import java.util.HashMap
import ticket.app.dialog.LoadingManager
import ticket.ui.search.StationsSearchRouter
import ticket.ui.ticketdetail.TicketDetailRouter
import ticket.utilidades.Listed

object LinkTicketRouter {

    fun launch(activity: Activity){
        val intent = Intent(activity, LinkTicketActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The loading indicator is shown before delegating, and the data manager's LinkTicketManager
     * is named in full because this package has its own LinkTicketManager.
     */
    fun linkTicket(activity: Activity, ticketData : HashMap<String, String>){
        val loading = activity.applicationContext.getString(R.string.cargando)
        LoadingManager.defaultLoading(activity,true,loading)
        ticket.datamanager.linkticket.LinkTicketManager.linkTicket(activity,ticketData)
    }

    fun searchStations(context : Context, stationType:String){
        StationsSearchRouter.launch(context,stationType)
    }

    /**
     * The current activity is finished after detail starts, so pressing back does not return to
     * it.
     */
    fun goDetail(activity : Activity){
        TicketDetailRouter.launch(activity, Listed.TypeTicket.MyTickets.value)
        activity.finish()
    }

}
