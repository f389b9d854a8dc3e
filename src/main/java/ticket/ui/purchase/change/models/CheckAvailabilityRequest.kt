/*
 * Request data for an availability check: train, route, date, terminal and operator codes as
 * Strings, plus a passenger list, all nullable and initially null.
 */
package ticket.ui.purchase.change.models

import ticket.datamanager.ancillaries.model.price.Passenger

class CheckAvailabilityRequest {

    var businessFlow: String? = null
    var trainType: String? = null
    var trainCode: String? = null
    var departureStation: String? = null
    var arrivalStation: String? = null
    var departureDate: String? = null
    var terminalCode: String? = null
    var operatorCode: String? = null
    var appCode: String? = null
    var passengerBean: List<Passenger>? = null

}
