/*
 * Builds and sends the train-list request through PurchaseApi in two cases: a new purchase, whose
 * route, dates and passenger counts come from PurchaseManager, and a ticket change, whose data
 * comes from the first ticket held by ChangeTicketsManager. Both methods start from
 * BaseConstuctor's REST headers, add a businessFlow header, rewrite dates into FORMATOFECHA5 and
 * enqueue the call, so the trains reach the caller's Callback asynchronously and nothing is
 * returned. The matching manager must be filled before either call, because station codes and
 * travel data are force-unwrapped.
 */
package ticket.datamanager.trains

import java.util.Date

import ticket.travel.TravelTicketLookup

import retrofit2.Callback

import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.trains.model.rest.TrainListResponse
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad

//
// TrainRESTServices
// Esta clase se encarga de servir la lista de trenes.
//
object TrainRESTServices {
    fun getTrainList(
        purchaseApi: PurchaseApi?,
        callback: Callback<TrainListResponse>
    ) {
        val mapHeader: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        // The purchase flow sends the businessFlow value "VNT", while getTrainListToChange sends
        // Constants.FLUJO_CAMBIO.
        mapHeader["businessFlow"] = "VNT"

        val originStationCode: String? = PurchaseManager.originStationCode
        val destinationStationCode: String? = PurchaseManager.destinationStationCode
        // goDate is parsed with FORMATOFECHA1 and written back out in FORMATOFECHA5, the same
        // format the change flow sends.
        val dateFormatted: String = FechasUtilidad.date2String(
            FechasUtilidad.string2Date(
                PurchaseManager.goDate,
                FechasUtilidad.FORMATOFECHA1
            ), FechasUtilidad.FORMATOFECHA5
        )
        // Stays null for one-way trips, and also when the return option is checked but no
        // returnDate is set; null is then passed as the return date.
        var returnDateFormatted: String? = null

        // La fecha de vuelta solo se envía en viajes de ida y vuelta.
        if (PurchaseManager.goAndReturnChecked) {
            if (PurchaseManager.returnDate != null) {
                returnDateFormatted = FechasUtilidad.date2String(
                    FechasUtilidad.string2Date(
                        PurchaseManager.returnDate!!,
                        FechasUtilidad.FORMATOFECHA1
                    ), FechasUtilidad.FORMATOFECHA5
                )
            }
        }

        // Both counts are sent unchanged as strings.
        val passengers: String = PurchaseManager.placesNumber
        val kids: String = PurchaseManager.numberChildsUnderFour

        // A null station code throws before any request is made; if purchaseApi is null, nothing
        // is enqueued and the callback is never called.
        purchaseApi?.getTrainList(originStationCode!!, destinationStationCode!!,
            dateFormatted, passengers, kids, returnDateFormatted,
            null, mapHeader)?.enqueue(callback)
    }

    fun getTrainListToChange(
        purchaseApi: PurchaseApi?,
        callback: Callback<TrainListResponse>
    ) {
        val restHeaders: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        restHeaders["businessFlow"] = Constants.FLUJO_CAMBIO

        // The ticket at index 0 is read again for each value, and the cast to TicketInfo throws if
        // that slot holds another type.
        val originTrainStationCode: String? =
            (TravelTicketLookup.getTicketAt(ChangeTicketsManager, 0) as TicketInfo).originTrainStationCode
        val arrivalTrainStationCode: String? =
            (TravelTicketLookup.getTicketAt(ChangeTicketsManager, 0) as TicketInfo).arrivalTrainStationCode

        // Guardar las fechas.
        val travelDate: String =
            (TravelTicketLookup.getTicketAt(ChangeTicketsManager, 0) as TicketInfo).travelDate!!
        val date: Date
        // matches() must cover the whole string, so only a four-digit, two-digit, two-digit
        // dash-separated date is parsed with FORMATOFECHA1; any other travelDate is parsed with
        // FORMATOFECHA2.
        date = if (Regex("(([0-9]{4})-[0-9]{2})-([0-9]{2})").matches(travelDate)) {
            FechasUtilidad.string2Date(
                (TravelTicketLookup
                    .getTicketAt(ChangeTicketsManager, 0) as TicketInfo)
                    .travelDate!!, FechasUtilidad.FORMATOFECHA1
            )
        } else {
            FechasUtilidad.string2Date(
                (TravelTicketLookup
                    .getTicketAt(ChangeTicketsManager, 0) as TicketInfo)
                    .travelDate!!, FechasUtilidad.FORMATOFECHA2
            )
        }

        // Fecha de viaje.
        val dateString: String = FechasUtilidad.date2String(date, FechasUtilidad.FORMATOFECHA5)
        // If the ticket count is null, one passenger is sent; if the children count is null, zero
        // is sent.
        val passengers: String = ChangeTicketsManager.travelToChange!!.numberOfTickets ?: "1"
        val kids: String = ChangeTicketsManager.travelToChange!!.numberOfChildren ?: "0"

        // The return date is always null here, so a change always searches one way.
        purchaseApi?.getTrainList(originTrainStationCode!!,
            arrivalTrainStationCode!!, dateString, passengers, kids,
            null, null, restHeaders)?.enqueue(callback)
    }
}
