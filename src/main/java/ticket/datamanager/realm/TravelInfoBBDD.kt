/*
 * Builds a Realm-persistable copy of a journey record: every string field of a TravelInfo is
 * copied as is, and its nested ticket list is converted entry by entry into TicketInfoBBDD
 * objects. The class is open and marked @RealmClass so that Realm can manage it, and the
 * conversion creates a fresh, unmanaged instance.
 */
package ticket.datamanager.realm

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import ticket.datamanager.TravelInfo

@RealmClass
open class TravelInfoBBDD: RealmModel {

    var arrivalDate: String? = null
    var arrivalTime: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTrainStationDescription: String? = null
    var arrivalTrainStationShortDesc: String? = null
    var departureTime: String? = null
    var idJourney: String? = null
    var numTicketsAnulled: String? = null
    var numTicketsValid: String? = null
    var numberOfChildren: String? = null
    var numberOfTickets: String? = null
    var origTrainStationShortDesc: String? = null
    var originTrainStationCode: String? = null
    var originTrainStationDescription: String? = null
    var purchaseTicketCode: String? = null
    var sellingApplication: String? = null
    var terminalCode: String? = null
    /**
     * Starts as an empty RealmList rather than null, so the converter can append tickets straight
     * away.
     */
    var tickets: RealmList<TicketInfoBBDD>? = RealmList()
    var travelDate: String? = null


    /**
     * The receiver's own fields are neither read nor changed, so any instance, even a blank one,
     * can perform the conversion.
     */
    fun convertTravelInfoToTravelInfoBBDD(travelInfo: TravelInfo):TravelInfoBBDD {
        return TravelInfoBBDD().apply {
            arrivalDate = travelInfo.arrivalDate
            arrivalTime = travelInfo.arrivalTime
            arrivalTrainStationCode = travelInfo.arrivalTrainStationCode
            arrivalTrainStationDescription = travelInfo.arrivalTrainStationDescription
            arrivalTrainStationShortDesc = travelInfo.arrivalTrainStationShortDesc
            departureTime = travelInfo.departureTime
            idJourney = travelInfo.idJourney
            numTicketsAnulled = travelInfo.numTicketsAnulled
            numTicketsValid = travelInfo.numTicketsValid
            numberOfChildren = travelInfo.numberOfChildren
            numberOfTickets = travelInfo.numberOfTickets
            origTrainStationShortDesc = travelInfo.origTrainStationShortDesc
            originTrainStationCode = travelInfo.originTrainStationCode
            originTrainStationDescription = travelInfo.originTrainStationDescription
            purchaseTicketCode = travelInfo.purchaseTicketCode
            sellingApplication = travelInfo.sellingApplication
            terminalCode = travelInfo.terminalCode
            travelDate = travelInfo.travelDate

            // When the source list is null or empty, the result keeps its initial empty RealmList
            // instead of null.
            if(!travelInfo.tickets.isNullOrEmpty()){
                travelInfo.tickets!!.forEach {
                    // Tickets keep their source order; a null entry in the source list throws a
                    // NullPointerException here.
                    tickets!!.add(TicketInfoBBDD().convertTicketInfoToTicketInfoBBDD(it!!) )
                }
            }
        }

    }

}
