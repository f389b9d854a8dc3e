/*
 * Process-wide holder of the chosen station codes and travel date.
 */
package ticket.ui.linkticket

import java.util.Calendar

object LinkTicketManager {

    var originStationCode: String? = null
    var destinationStationCode: String? = null
    var travelDate: Calendar? = null
}
