/*
 * Builds the request beans for the ticket-change and trip-list services from state held in
 * PurchaseManager, ChangeTicketsManager and the stored user. buildTicketToChangeIn assembles the
 * outward booking (stations, class, fares, ancillaries, seats, features), the payment data and the
 * SMS confirmation fields. It calls buildTicketsToChange to turn the tickets being replaced into
 * JSON. construirViajeInBean builds the paging request for the user's trip list, and
 * construirTravelInfo copies the trips out of the response. The managers must already hold the
 * user's selections before these builders run, because several of those values are read with
 * non-null assertions.
 */
package ticket.datamanager

import android.app.Activity
import com.google.gson.Gson
import ticket.GarsanorTicketApplication
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.toJson
import ticket.datamanager.ancillaries.model.purchase.AncillaryListModel
import ticket.datamanager.booking.BookingServices
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.PurchasingData
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.change.models.TicketChangeInBean
import ticket.datamanager.change.models.TicketToChange
import ticket.datamanager.change.models.TicketToChangeModel
import ticket.datamanager.mytickets.model.TravelInformationInBean
import ticket.datamanager.mytickets.model.TravelInformationOutBean
import ticket.datamanager.price.PriceServices
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.Utils

object ViajeConstructor {

    /**
     * Only outward selections are read, and bookingBackInBean is set to null, so a change request
     * carries a single leg. The journey id and travel date come from the ticket being changed
     * rather than from PurchaseManager, and every '/' in the date becomes '-'.
     */
    fun buildTicketToChangeIn(billete: TravelInfo, activity: Activity): TicketChangeInBean {
        val ticketChangeIn = TicketChangeInBean()

        val user = UserRealmManager.getUser()
        val bookingInfo = BookingInfoInBean()

        bookingInfo.arrivalTrainStationCode = PurchaseManager.arrivalStationTrainSelected
        bookingInfo.classCode = PurchaseManager.classCodeGoSelected
        bookingInfo.codeOccupancy = PurchaseManager.occupancyGoCode

        // The fare string depends on whether the user is nominative and is trimmed before it is
        // stored.
        val fareInfoStr = PriceServices.buildRaltaVioStringChange(UserRealmManager.isNominative(activity))

        bookingInfo.fareInfoStr = fareInfoStr.trim()
        bookingInfo.numberOfTickets = PurchaseManager.placesNumber
        bookingInfo.originTrainStationCode = PurchaseManager.originStationTrainSelected
        bookingInfo.idJourney = billete.idJourney
        bookingInfo.trainCode = PurchaseManager.trainCodeGoSelected
        bookingInfo.travelDate = billete.travelDate?.replace("/", "-")
        bookingInfo.operatorCode = PurchaseManager.operatorCodeGo
        bookingInfo.trainGroupCode = PurchaseManager.trainGroupCodeGo
        bookingInfo.productCode = PurchaseManager.productCodeGo
        // This is a JSON list of the codes being replaced, and it throws if
        // ChangeTicketsManager.ticketsSelected is null.
        bookingInfo.ticketsToChange = buildTicketsToChange()

        // One Ancillary is created for each outward ancillary of each fare traveler. Its passenger
        // type comes from the traveler's outward fare code. Its passengerNumber is the traveler's
        // 1-based position found with indexOf, so the second traveler gets 2.
        if (PurchaseManager.fareTravelers != null && !PurchaseManager.fareTravelers!!.isEmpty()) {
            val ancillaries = ArrayList<Ancillary>()
            for (travelers in PurchaseManager.fareTravelers!!) {
                if (travelers.goAncillaries != null && !travelers.goAncillaries!!.isEmpty()) {
                    for (ancillary in travelers.goAncillaries!!) {
                        val anci = Ancillary()
                        anci.productCode = ancillary.productCode
                        anci.price = ancillary.price
                        anci.passengerType = BookingServices.getPassengerType(travelers.fareCodeGo)
                        anci.passengerNumber = PurchaseManager.fareTravelers!!.indexOf(travelers) + 1
                        anci.cantImpBase1 = ancillary.cantImpBase1
                        anci.cantImpCuota1 = ancillary.cantImpCuota1
                        anci.cantIndIva1 = ancillary.cantIndIva1
                        anci.idConfProd = ancillary.idConfProd
                        anci.consumType = ancillary.consumType
                        ancillaries.add(anci)
                    }
                }
            }
            // listAncillaries is set only when at least one ancillary was collected; otherwise it
            // keeps the bean's default.
            if (ancillaries.isNotEmpty()) {
                val ancillaryList = AncillaryListModel()
                ancillaryList.listAncillaries = ancillaries
                bookingInfo.listAncillaries = ancillaries.toJson(ancillaries)
            }
        }

        // Seat info is added only when outward seats were selected.
        if (PurchaseManager.selectedGoSeats != null) {
            bookingInfo.seatInfoPack = BookingServices.buildSeats(PurchaseManager.selectedGoSeats)
        }

        bookingInfo.featureCodeStr = Utils.buildFeatureString(ChangeTicketsManager.goFeatures)

        ticketChangeIn.applicationCode = Constants.CDGO_APPL
        ticketChangeIn.locationBean = BaseConstuctor.buildLocation()
        ticketChangeIn.purchaseTicketCode = billete.purchaseTicketCode
        ticketChangeIn.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        ticketChangeIn.userData = BaseConstuctor.buildCredentialData(user)

        val data = PurchasingData()
        // When the card type equals METODO_PAGO_TARJETA_TEMPO, the alias comes from the first
        // ticket of the journey being changed and the typed point-card document goes into cvv.
        // That branch throws if travelToChange, its tickets or that first ticket is null. Any
        // other type uses the selected card alias and leaves cvv unset.
        if (PurchaseManager.typeCardSelected.equals(Constants.METODO_PAGO_TARJETA_TEMPO)) {
            data.cvv = PurchaseManager.pointCardDocumentWrote
            data.alias = ChangeTicketsManager.travelToChange!!.tickets!![0]!!.creditCardNumber
            data.paymentMethodCode = PurchaseManager.typeCardSelected
            data.transactionCode = PurchaseManager.paymentCodeWrote
            data.expirationDate = PurchaseManager.expirationDateSelected
        } else {
            data.alias = PurchaseManager.aliasCardSelected
            data.paymentMethodCode = PurchaseManager.typeCardSelected
            data.transactionCode = PurchaseManager.paymentCodeWrote
            data.expirationDate = PurchaseManager.expirationDateSelected
        }
        ticketChangeIn.purchasingData = data

        ticketChangeIn.bookingOutwardInBean = bookingInfo
        ticketChangeIn.bookingBackInBean = null

        ticketChangeIn.idJourney = billete.idJourney
        ticketChangeIn.terminalCode = user.terminalCode

        // The SMS key is copied only when one has arrived and is non-empty.
        if (!ChangeTicketsManager.smsKeyArrived.isNullOrEmpty()) {
            ticketChangeIn.smsKey = ChangeTicketsManager.smsKeyArrived!!
        }
        // The SMS code is sent only when both the key and the code are non-empty. Otherwise an
        // empty string is sent, so a code without a key never goes out.
        if (ChangeTicketsManager.smsCode.isNullOrEmpty() || ChangeTicketsManager.smsKeyArrived.isNullOrEmpty()) {
            ticketChangeIn.smsCode = ""
        } else {
            ticketChangeIn.smsCode = ChangeTicketsManager.smsCode
        }

        return ticketChangeIn
    }

    /**
     * The codes of ChangeTicketsManager.ticketsSelected are wrapped in TicketToChangeModel and
     * serialized with Gson. An empty selection gives a model with an empty list, and a null
     * selection throws.
     */
    fun buildTicketsToChange(): String {
        val ticketsToChangeModel = TicketToChangeModel()
        ticketsToChangeModel.ticketsToChange = ArrayList()

        for (ticket in ChangeTicketsManager.ticketsSelected!!) {
            val ticketToChange = TicketToChange()
            ticketToChange.ticketCode = ticket.ticketCode
            ticketsToChangeModel.ticketsToChange?.add(ticketToChange)
        }

        return Gson().toJson(ticketsToChangeModel, TicketToChangeModel::class.java)
    }

    /**
     * The result is a new list holding the response's trips in order. A null response, or a null
     * or empty trip list, yields an empty list, never null.
     */
    fun construirTravelInfo(viajeOutListBean: TravelInformationOutBean?): List<TravelInfo> {
        val viajes = ArrayList<TravelInfo>()
        if (viajeOutListBean != null && !viajeOutListBean.travelInformation.isNullOrEmpty()) {
            for (viaje in viajeOutListBean.travelInformation!!) {
                viajes.add(viaje)
            }
        }
        return viajes
    }

    /**
     * With a trip, this requests the page before it ("ANTERIOR"), anchored on that trip's
     * departure time and date. It converts '.' to ':' and '/' to '-', so "10.30" becomes "10:30",
     * and both fields must be non-null. Without a trip, it requests the MIS_VIAJES type with no
     * anchor. A bean is always returned, despite the nullable return type.
     */
    fun construirViajeInBean(viaje: TravelInfo?): TravelInformationInBean? {
        val travelInformationInBean = TravelInformationInBean()
        val usuario = UserRealmManager.getUser()
        val app = GarsanorTicketApplication()

        travelInformationInBean.credentialData = BaseConstuctor.buildCredentialData(usuario)
        travelInformationInBean.applicationVersion = BaseConstuctor.buildVersionAppl(app.getVersionApp())
        travelInformationInBean.locationBean = BaseConstuctor.buildLocation()

        if (viaje != null) {
            travelInformationInBean.hourPag = viaje.departureTime!!.replace('.', ':')
            travelInformationInBean.datePag = viaje.travelDate!!.replace('/', '-')
            travelInformationInBean.typePag = "ANTERIOR"
            travelInformationInBean.showOld = "false"
        } else {
            travelInformationInBean.typePag = Constants.MIS_VIAJES
        }
        // Sends "1" when the user setting for cancelled tickets is enabled and "0" otherwise.
        travelInformationInBean.showAnnulled =
            if (UserRealmManager.isCancelledTicketEnabled()) "1" else "0"
        travelInformationInBean.applicationCode = Constants.CDGO_APPL
        travelInformationInBean.terminalCode = usuario.terminalCode

        return travelInformationInBean
    }
}
