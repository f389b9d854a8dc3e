/*
 * Defines a Realm-persisted record of one season ticket, stored in its own table and keyed by
 * seasonTicketCode. The record holds the purchase, route, validity window, trip counters and
 * holder details as flat fields, plus two nested RealmLists: formalization entries and the
 * travellers allowed to use the ticket.
 */
package ticket.datamanager.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ticket.datamanager.NominativeData

@Suppress("unused")
open class AbonoBean : RealmObject() {

    /**
     * Realm uses this value to identify the row, so each stored season ticket needs a distinct
     * code.
     */
    @PrimaryKey
    var seasonTicketCode: String? = ""
    var purchaseSeasonTkCode: String? = ""
    var sellingDate: String? = ""
    var terminalCode: String? = ""
    var discountRateCode: String? = ""
    var discountRateDesc: String? = ""
    var classCode: String? = ""
    var classDesc: String? = ""
    var origTrainStationCode: String? = ""
    var origTrainStationDesc: String? = ""
    var arrivTrainStationCode: String? = ""
    var arrivTrainStationDesc: String? = ""
    var initialValidDate: String? = ""
    var endValidDate: String? = ""
    var firstTravelDate: String? = ""
    /**
     * The two counters default to 0 rather than null, so a fresh bean reads as having no recorded
     * trips.
     */
    var numberOfTravels: Int? = 0
    var numberOfClosedTravels: Int? = 0
    var clientName: String? = ""
    var clientSurname: String? = ""
    var clientIdCode: String? = ""
    var operatorCode: String? = ""
    var seasonTicketTypeCode: String? = ""
    var contingentType: String? = ""
    var requestStation: String? = ""
    var indTraveller: String? = ""
    var periodValidity: String? = ""
    var unlimitedTravels: String? = ""
    var ticketCode: String? = ""
    /**
     * Unlike every other scalar field this one is non-nullable, so it can never be set to null.
     */
    var lastTimeDDBB: String = ""
    /**
     * Both lists start as null rather than empty, so readers must check for null before iterating.
     */
    var listaFormalizaciones: RealmList<FormalizacionBean>? = null
    var travellersAllowed: RealmList<NominativeData>? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
