/*
 * Singleton that hands ticket-detail requests to TicketDetailThread and holds one shared
 * travelBean.
 */
package ticket.datamanager.ticket

import android.app.Activity

import ticket.datamanager.TravelInfo

object TicketDetailManager {

    var travelBean: TravelInfo? = null

    fun retrieveTicketDetail(activity: Activity, travel: TravelInfo, type: Int) {
        TicketDetailThread.getTicketDetail(activity, travel, type)
    }

}
