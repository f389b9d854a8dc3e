/*
 * Checks a link request and forwards it to LinkTicketRouter as a string map. It also asks
 * StationsManager for the station list; both actions use the presenter's activity.
 */
package ticket.ui.linkticket

import java.util.Calendar
import javax.inject.Inject
import ticket.datamanager.stations.StationsManager
import ticket.utilidades.FechasUtilidad

class LinkTicketInteractor @Inject constructor() {

    /**
     * Must be set before either method runs, since both read presenter.activity.
     */
    lateinit var presenter: LinkTicketPresenter

    fun linkTicket(ticketCode: String, travelDate: Calendar?, originStation: String?, arrivalStation: String?) {

        // Nothing is sent unless the code, date and both stations are non-empty. Null station
        // arguments are treated as empty.
        if (ticketCode.isNotEmpty() && travelDate != null && (!originStation.isNullOrEmpty() && (!arrivalStation.isNullOrEmpty()))) {

            val params = HashMap<String, String>()
            params["ticketCode"] = ticketCode
            // The Calendar is turned into a Date and formatted with FORMATOFECHA12 before it is
            // sent.
            params["travelDate"] = FechasUtilidad.date2String(travelDate.time, FechasUtilidad.FORMATOFECHA12)
            params["originStation"] = originStation
            params["arrivalStation"] = arrivalStation

            LinkTicketRouter.linkTicket(presenter.activity, params)
        }
    }

    fun retrieveStations() {
        StationsManager.retrieveStations(presenter.activity)
    }
}
