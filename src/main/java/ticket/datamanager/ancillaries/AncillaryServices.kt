/*
 * Builds and sends the ancillary-service requests through PurchaseApi: availability checks, price
 * quotes and after-sale payment, each enqueued asynchronously with a Retrofit callback. Request
 * data comes from one of two places: the TravelInfo of a ticket already bought (after-sale), or
 * the selection held in PurchaseManager, ChangeTicketsManager, Traveler lists and on-screen fare
 * fields (purchase and change flows). Availability results are written into AncillaryManager's go
 * or return fields, and the default handler then routes to AncillaryRouter or shows a Snackbar.
 * Payment success ends in TicketDetailManager loading the new ticket.
 */
package ticket.datamanager.ancillaries

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.lorlavan.tpvvinapplibrary.ResultResponse
import com.garsanor.ticket.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.app.constants.FareConstants
import ticket.app.dialog.LoadingManager
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.TravelInfo
import ticket.datamanager.ancillaries.model.check.AncillaryAvailability
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.check.AncillaryPassenger
import ticket.datamanager.ancillaries.model.pay.AncillaryPayRequest
import ticket.datamanager.ancillaries.model.pay.AncillaryPayResponse
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPay
import ticket.datamanager.ancillaries.model.price.AncillaryPriceRequest
import ticket.datamanager.ancillaries.model.price.AncillaryPriceResponse
import ticket.datamanager.ancillaries.model.price.Passenger
import ticket.datamanager.booking.BookingServices
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.lorlavan.DatosLorlavanOut
import ticket.datamanager.ticket.TicketDetailManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.ancillary.AncillaryRouter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.Traveler
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

object AncillaryServices {

    /**
     * Availability check for a ticket already bought. The first ticket in TravelInfo supplies
     * operator, train and product codes, and each ticket not on KIDS_FARE becomes one Passenger.
     * The route is copied into PurchaseManager so the later price and pay calls can read it. When
     * callback is given, it replaces the default handler, so AncillaryManager is not updated and
     * no screen is opened.
     */
    fun checkAncillaries(purchaseApi: PurchaseApi?, ticketInfo: TravelInfo?, activity: Activity, type: Int, callback: Callback<List<AncillaryPassenger>>? = null) {
        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        // isReturn is true only when idJourney equals this exact string; any other value, or a
        // null ticketInfo, checks the go leg.
        val isReturn = ticketInfo?.idJourney == "00002"

        val availability = AncillaryAvailability()
        //IF DATA TRAVEL
        if (!ticketInfo?.travelDate.isNullOrEmpty()) {
            // The null-or-empty guard above makes this !! hold; without a date, departureDate
            // keeps its default. The date is converted from FORMATOFECHA2 to FORMATOFECHA7.
            availability.departureDate = FechasUtilidad.cambiaFormatoFecha(ticketInfo?.travelDate!!, FechasUtilidad.FORMATOFECHA2, FechasUtilidad.FORMATOFECHA7)
        }
        availability.businessFlow = Constants.AFTERSALE_FLOW
        // With no tickets the three train fields are sent as empty strings; otherwise every value
        // comes from the first ticket only, and a missing code also becomes empty.
        if (ticketInfo?.tickets.isNullOrEmpty()) {
            availability.operatorCode = ""
            availability.trainCode = ""
            availability.trainType = ""
        } else {
            val ticketSize = ticketInfo?.tickets?.size ?: 0
            if (ticketSize > 0) {
                availability.operatorCode = ticketInfo?.tickets?.get(0)?.operatorCode ?: ""
                availability.trainCode = ticketInfo?.tickets?.get(0)?.trainCode ?: ""
                availability.trainType = ticketInfo?.tickets?.get(0)?.productCode ?: ""
            } else {
                availability.operatorCode = ""
                availability.trainCode = ""
                availability.trainType = ""
            }
        }
        val passengers = ArrayList<Passenger>()

        // Kids-fare tickets are left out, so three tickets with one on KIDS_FARE give two
        // passengers, and placesNumber below becomes "2".
        if (!ticketInfo?.tickets.isNullOrEmpty()) {
            ticketInfo?.tickets!!.forEach { ticket ->
                if (ticket?.fareCode != FareConstants.KIDS_FARE) {

                    val passenger = Passenger()
                    passenger.fareCode = ticket?.fareCode ?: ""
                    passenger.commercialClass = ticket?.classCode ?: ""
                    passenger.controlClass = ""
                    passenger.passengerType = BookingServices.getPassengerType(ticket?.fareCode)

                    passengers.add(passenger)
                }
            }
        }
        availability.passengerBean = passengers

        availability.departureStation = ticketInfo?.originTrainStationCode ?: ""
        availability.arrivalStation = ticketInfo?.arrivalTrainStationCode  ?: ""

        availability.appCode = Constants.CDGO_APPL
        // terminalCode comes from the stored user; a null one is sent as an empty string.
        availability.terminalCode = UserRealmManager.getUser().terminalCode ?: ""

        // These PurchaseManager writes happen before the request is sent, whatever its result. The
        // price and pay calls read them back; for example, purchaseTicketCode is the fallback in
        // afterSalePurchase.
        PurchaseManager.originStationTrainSelected = availability.departureStation
        PurchaseManager.arrivalStationTrainSelected = availability.arrivalStation
        PurchaseManager.trainCodeGoSelected = availability.trainCode
        PurchaseManager.operatorCodeGo = availability.operatorCode
        PurchaseManager.placesNumber = "${passengers.size}"
        // numberOfChildren is read from TravelInfo independently of the KIDS_FARE tickets dropped
        // above; a null becomes "0".
        PurchaseManager.numberChildsUnderFour = "${ticketInfo?.numberOfChildren ?: 0}"
        PurchaseManager.goDate = "${ticketInfo?.travelDate}"
        PurchaseManager.purchaseTicketCode = "${ticketInfo?.purchaseTicketCode ?: ""}"

        // With a null purchaseApi nothing is sent and neither callback ever runs.
        val request = purchaseApi?.getAncillaryAvailability(availability, headers)
        if(callback == null) {
            request?.enqueue(checkAncillariesCallback(isReturn, activity, ticketInfo, type))
        }else{
            request?.enqueue(callback)
        }
    }

    /**
     * Availability check in the purchase or change flow, built from the selection stored in
     * PurchaseManager for the chosen leg. Because of the !! reads, that leg's product code, date,
     * operator, train code and both stations must be set before the call, or it throws
     * NullPointerException. Results only update AncillaryManager, because the handler gets no
     * Activity.
     */
    fun checkAncillaries(purchaseApi: PurchaseApi?, isReturn: Boolean, type: Int) {

        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()

        val passengers = ArrayList<Passenger>()
        val ancillaryAvailability = AncillaryAvailability()

        //IDA
        if (!isReturn) {
            ancillaryAvailability.trainType = PurchaseManager.productCodeGo!!
            // originDateGo is expected in FORMATOFECHA5 and is sent as FORMATOFECHA7.
            ancillaryAvailability.departureDate = FechasUtilidad.cambiaFormatoFecha(
                PurchaseManager.originDateGo!!,
                FechasUtilidad.FORMATOFECHA5,
                FechasUtilidad.FORMATOFECHA7
            )
            ancillaryAvailability.operatorCode = PurchaseManager.operatorCodeGo!!
            ancillaryAvailability.trainCode = PurchaseManager.trainCodeGoSelected!!
            ancillaryAvailability.departureStation = PurchaseManager.originStationTrainSelected!!
            ancillaryAvailability.arrivalStation = PurchaseManager.arrivalStationTrainSelected!!
            ancillaryAvailability.classCode = PurchaseManager.classCodeGoSelected ?: ""
            ancillaryAvailability.groupCode = PurchaseManager.trainGroupCodeGo ?: ""

            // A traveler whose go fare is KIDS_FARE is skipped. For the rest, a non-empty
            // newFareDiscountGo takes precedence over fareCodeGo for both fareCode and
            // passengerType. Without a discount, fareCodeGo must be non-null.
            PurchaseManager.fareTravelers?.forEach { traveler ->

                if (traveler.fareCodeGo != FareConstants.KIDS_FARE) {
                    val passenger = Passenger()
                    if (!traveler.newFareDiscountGo.isNullOrEmpty()) {
                        passenger.fareCode = traveler.newFareDiscountGo ?: ""
                        passenger.passengerType = BookingServices.getPassengerType(traveler.newFareDiscountGo)
                    } else {
                        passenger.fareCode = traveler.fareCodeGo!!
                        passenger.passengerType = BookingServices.getPassengerType(traveler.fareCodeGo)
                    }
                    passenger.commercialClass = traveler.classGo ?: ""
                    passenger.controlClass = ""

                    passengers.add(passenger)
                }
            }

            //VUELTA
        } else {
            ancillaryAvailability.trainType = PurchaseManager.productCodeReturn!!
            ancillaryAvailability.departureDate = FechasUtilidad.cambiaFormatoFecha(
                PurchaseManager.originDateReturn!!,
                FechasUtilidad.FORMATOFECHA5,
                FechasUtilidad.FORMATOFECHA7
            )
            ancillaryAvailability.operatorCode = PurchaseManager.operatorCodeReturn!!
            ancillaryAvailability.trainCode = PurchaseManager.trainCodeReturnSelected!!
            ancillaryAvailability.departureStation =
                PurchaseManager.returnOriginStationTrainSelected!!
            ancillaryAvailability.arrivalStation =
                PurchaseManager.returnArrivalStationTrainSelected!!
            ancillaryAvailability.classCode = PurchaseManager.classCodeReturnSelected ?: ""
            ancillaryAvailability.groupCode = PurchaseManager.trainGroupCodeReturn ?: ""

            // Same rules as the go leg, reading the return fields, except that a null
            // fareCodeReturn becomes an empty fareCode instead of throwing.
            PurchaseManager.fareTravelers?.forEach { traveler ->
                if (traveler.fareCodeReturn != FareConstants.KIDS_FARE) {
                    val passenger = Passenger()
                    if (!traveler.newFareDiscountReturn.isNullOrEmpty()) {
                        passenger.fareCode = traveler.newFareDiscountReturn ?: ""
                        passenger.passengerType =
                            BookingServices.getPassengerType(traveler.newFareDiscountReturn)
                    } else {
                        passenger.fareCode = traveler.fareCodeReturn ?: ""
                        passenger.passengerType =
                            BookingServices.getPassengerType(traveler.fareCodeReturn)
                    }
                    passenger.commercialClass = traveler.classReturn ?: ""
                    passenger.controlClass = ""

                    passengers.add(passenger)
                }
            }
        }

        // Booking maps to "VNT" and Change to "CMB"; any other PurchaseManager.type falls back to
        // "VNT".
        ancillaryAvailability.businessFlow = when (PurchaseManager.type) {
            Listed.TypeTicket.Booking.value -> "VNT"
            Listed.TypeTicket.Change.value -> "CMB"
            else -> "VNT"
        }
        ancillaryAvailability.appCode = Constants.CDGO_APPL
        ancillaryAvailability.terminalCode = UserRealmManager.getUser().terminalCode ?: ""
        ancillaryAvailability.passengerBean = passengers

        val request = purchaseApi?.getAncillaryAvailability(ancillaryAvailability, headers)

        // Passing null activity and ticketInfo means the private handler only sets or clears
        // AncillaryManager state. In no branch does it launch a screen, go to the summary or show
        // a Snackbar.
        request?.enqueue(checkAncillariesCallback(isReturn, null, null, type))

    }

    /**
     * Handler for callers that must continue after the check. It sets the leg's exist flag and
     * list the same way as the private handler, then invokes callBack on failure, on non-200 and
     * on 200 alike, so the continuation runs once per outcome.
     */
    fun checkAncillariesCallback(isReturn: Boolean, callBack: (() -> Unit)? = null) = object : Callback<List<AncillaryPassenger>> {
        override fun onFailure(call: Call<List<AncillaryPassenger>>, t: Throwable) {
            if (!isReturn) {
                AncillaryManager.existGoAncillaries = false
                AncillaryManager.goAncillaries = null
            } else {
                AncillaryManager.existReturnAncillaries = false
                AncillaryManager.returnAncillaries = null
            }
            callBack?.invoke()
        }

        override fun onResponse(call: Call<List<AncillaryPassenger>>, response: Response<List<AncillaryPassenger>>) {
            if (response?.code() == 200) {
                // Only the first passenger entry decides: if it has ancillaryResponses, the whole
                // body is stored for the leg. A null body reaches the else branch through the safe
                // calls.
                if (response.body()?.get(0)?.ancillaryResponses != null) {
                    if (!isReturn) {
                        AncillaryManager.existGoAncillaries = true
                        AncillaryManager.goAncillaries = response.body()
                    } else {
                        AncillaryManager.existReturnAncillaries = true
                        AncillaryManager.returnAncillaries = response.body()
                    }
                } else {
                    if (!isReturn) {
                        AncillaryManager.existGoAncillaries = false
                        AncillaryManager.goAncillaries = null
                    } else {
                        AncillaryManager.existReturnAncillaries = false
                        AncillaryManager.returnAncillaries = null
                    }
                }
            } else {
                // Any status other than 200, including other 2xx codes, clears the leg just as a
                // failure does.
                if (!isReturn) {
                    AncillaryManager.existGoAncillaries = false
                    AncillaryManager.goAncillaries = null
                } else {
                    AncillaryManager.existReturnAncillaries = false
                    AncillaryManager.returnAncillaries = null
                }
            }
            callBack?.invoke()
        }
    }

    /**
     * Default handler, used when no callback is passed. Besides updating AncillaryManager for the
     * leg, it picks the next step. Found ancillaries open AncillaryRouter.launch; an empty result
     * goes to the summary for Change type or shows noAncillariesError. A non-200 goes to the
     * summary when ticketInfo is null, and otherwise shows the same message. A network failure
     * only clears state and shows nothing.
     */
    private fun checkAncillariesCallback(isReturn: Boolean, activity: Activity?, ticketInfo: TravelInfo?, type: Int) = object : Callback<List<AncillaryPassenger>> {
        override fun onFailure(call: Call<List<AncillaryPassenger>>, t: Throwable) {
            if (!isReturn) {
                AncillaryManager.existGoAncillaries = false
                AncillaryManager.goAncillaries = null
            } else {
                AncillaryManager.existReturnAncillaries = false
                AncillaryManager.returnAncillaries = null
            }
        }

        override fun onResponse(call: Call<List<AncillaryPassenger>>, response: Response<List<AncillaryPassenger>>) {
            if (response?.code() == 200) {
                if (response.body()?.get(0)?.ancillaryResponses != null) {
                    if (!isReturn) {
                        AncillaryManager.existGoAncillaries = true
                        AncillaryManager.goAncillaries = response.body()
                    } else {
                        AncillaryManager.existReturnAncillaries = true
                        AncillaryManager.returnAncillaries = response.body()
                    }
                    activity?.let {
                        AncillaryRouter.launch(activity, isReturn, ticketInfo)
                    }
                } else {
                    if (!isReturn) {
                        AncillaryManager.existGoAncillaries = false
                        AncillaryManager.goAncillaries = null
                    } else {
                        AncillaryManager.existReturnAncillaries = false
                        AncillaryManager.returnAncillaries = null
                    }
                    // Both ticketInfo and activity are required here, so the purchase-flow
                    // overload, which passes neither, never reaches the summary or the message
                    // from this branch.
                    if (ticketInfo != null && activity != null) {
                        if (type == Listed.TypeTicket.Change.value) {
                            AncillaryRouter.goSummary(activity, false)
                        } else {
                            SnackbarNotification.info(activity, activity.resources.getString(
                                        R.string.noAncillariesError))
                        }
                    }
                }
            } else {
                if (!isReturn) {
                    AncillaryManager.existGoAncillaries = false
                    AncillaryManager.goAncillaries = null
                } else {
                    AncillaryManager.existReturnAncillaries = false
                    AncillaryManager.returnAncillaries = null
                }
                // Only activity is required here. With ticketInfo null the user still moves on to
                // the summary without ancillaries, while an after-sale ticket gets the message.
                if (activity != null) {
                    if (ticketInfo == null) {
                        AncillaryRouter.goSummary(activity, false)
                    } else {
                        SnackbarNotification.info(activity, activity.resources.getString(
                                        R.string.noAncillariesError))
                    }
                }
            }
        }
    }


    /**
     * After-sale price quote for one ancillary product on a ticket already bought. Train fields
     * come from the first ticket, and the businessFlow header is AFTERSALE_FLOW. travelDate must
     * be set, since the !! throws otherwise, and it is converted from FORMATOFECHA2 to
     * FORMATOFECHA15. The response goes straight to the caller's callback.
     */
    fun getAncillaryPrices(purchaseApi: PurchaseApi?, ticketInfo: TravelInfo?, ancillaryResponse: AncillaryModelResponse?, paymentMethod: String?, ancillaryPricesCallback: Callback<AncillaryPriceResponse>) {
        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        headers["businessFlow"] = Constants.AFTERSALE_FLOW

        val ancillaryPrice = AncillaryPriceRequest()


        val ancillaries = ArrayList<Ancillary>()
        val ancillaryItem = Ancillary()
        ancillaryItem.productCode = ancillaryResponse?.productCode ?: ""
        ancillaryItem.departureStation = ticketInfo?.originTrainStationCode
        ancillaryItem.destinationStation = ticketInfo?.arrivalTrainStationCode
        ancillaryItem.trainNumber = ticketInfo?.tickets?.get(0)?.trainCode
        ancillaryItem.trainType = ticketInfo?.tickets?.get(0)?.productCode
        ancillaryItem.trainOperator = ticketInfo?.tickets?.get(0)?.operatorCode
        ancillaryItem.comfortClass = ticketInfo?.tickets?.get(0)?.classCode
        ancillaryItem.travelDate = FechasUtilidad.cambiaFormatoFecha(
                ticketInfo?.travelDate!!,
            FechasUtilidad.FORMATOFECHA2, FechasUtilidad.FORMATOFECHA15)

        val passengers = ArrayList<Passenger>()
        // Each non-KIDS_FARE ticket must carry fareCode and classCode, or the !! throws; a missing
        // occupancyCode is sent as "CR". passengerType here uses this object's getPassengerType,
        // not the BookingServices one.
        ticketInfo.tickets?.forEach { ticket ->
            if (ticket?.fareCode != FareConstants.KIDS_FARE) {
                val passenger = Passenger()
                passenger.passengerType = getPassengerType(ticket?.fareCode)
                passenger.fareCode = ticket?.fareCode!!
                passenger.commercialClass = ticket.classCode!!
                passenger.controlClass = ""
                passenger.occupationModality = ticket?.occupancyCode ?: "CR"
                passengers.add(passenger)
            }
        }
        ancillaryItem.passenger = passengers
        ancillaries.add(ancillaryItem)

        ancillaryPrice.ancillaries = ancillaries

        ancillaryPrice.paymentMethod = paymentMethod

        // originalTicketPrice is parsed after a decimal comma is turned into a dot, so "12,50"
        // becomes 12.5; a null price sends 0.0.
        ancillaryPrice.passengersPrice = AncillaryManager.originalTicketPrice?.replace(",",".")?.toDouble() ?: "0".toDouble()


        val request = purchaseApi?.getAncillaryPrices(ancillaryPrice, headers)
        request?.enqueue(ancillaryPricesCallback)
    }

    /**
     * Price quote for one product on the go or return leg in the purchase or change flow. Train
     * fields are read from PurchaseManager with !!, so the leg must have been selected first.
     * Passengers are read from the fare views in fareVisibleTravelers. Non-change types use
     * getAncillaryPrices with FLUJO_VENTA; Change type uses changeAncillary with FLUJO_CAMBIO and
     * the old ticket code.
     */
    fun getAncillaryPrices(purchaseApi: PurchaseApi?, isReturn: Boolean, item: AncillaryModelResponse?, paymentMethod: String?, ancillaryPricesCallback: Callback<AncillaryPriceResponse>) {
        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()

        val ancillaryPrice = AncillaryPriceRequest()

        val ancillaries = ArrayList<Ancillary>()
        val ancillaryItem = Ancillary()

        if (!isReturn) {
            ancillaryItem.productCode = item?.productCode ?: ""
            ancillaryItem.departureStation = PurchaseManager.originStationTrainSelected!!
            ancillaryItem.destinationStation = PurchaseManager.arrivalStationTrainSelected!!
            ancillaryItem.trainNumber = PurchaseManager.trainCodeGoSelected!!
            ancillaryItem.trainOperator = PurchaseManager.operatorCodeGo!!
            ancillaryItem.comfortClass = PurchaseManager.classCodeGoSelected
            ancillaryItem.trainType = PurchaseManager.productCodeGo

            // In Change type the date comes from ChangeTicketsManager.goDate, otherwise from
            // originDateGo. Either way it must be non-null and in FORMATOFECHA5 for the conversion
            // to FORMATOFECHA15.
            val originDate: String? = if (PurchaseManager.type == Listed.TypeTicket.Change.value) {
                ChangeTicketsManager.goDate
            } else {
                PurchaseManager.originDateGo!!
            }

            ancillaryItem.travelDate = FechasUtilidad.cambiaFormatoFecha(originDate!!, FechasUtilidad.FORMATOFECHA5, FechasUtilidad.FORMATOFECHA15)

        } else {
            ancillaryItem.productCode = item?.productCode ?: ""
            ancillaryItem.departureStation = PurchaseManager.returnOriginStationTrainSelected!!
            ancillaryItem.destinationStation = PurchaseManager.returnArrivalStationTrainSelected!!
            ancillaryItem.trainNumber = PurchaseManager.trainCodeReturnSelected!!
            ancillaryItem.trainOperator = PurchaseManager.operatorCodeReturn!!
            ancillaryItem.comfortClass = PurchaseManager.classCodeReturnSelected
            ancillaryItem.trainType = PurchaseManager.productCodeReturn

            // Same date choice for the return leg, using returnDate or originDateReturn; the !!
            // below throws if the chosen one is null.
            val originDate: String? = if (PurchaseManager.type == Listed.TypeTicket.Change.value) {
                ChangeTicketsManager.returnDate
            } else {
                PurchaseManager.originDateReturn
            }

            ancillaryItem.travelDate = FechasUtilidad.cambiaFormatoFecha(originDate!!, FechasUtilidad.FORMATOFECHA5, FechasUtilidad.FORMATOFECHA15)
        }

        val passengers = ArrayList<Passenger>()
        // Each traveler view yields at most one Passenger. The fare selector and the discount
        // field are looked up by the leg's view ids, and a view whose selector code is KIDS_FARE
        // is skipped.
        PurchaseManager.fareVisibleTravelers?.forEach { view ->


            val classRaltaVio: TicketTextField?
            val newFareDiscount: TicketTextField?

            if (isReturn) {
                classRaltaVio = view?.findViewById(R.id.fare_selector_return)
                newFareDiscount = view?.findViewById(R.id.new_fare_discount_return)
            } else {
                classRaltaVio = view?.findViewById(R.id.fare_selector_go)
                newFareDiscount = view?.findViewById(R.id.new_fare_discount_go)
            }


            if (classRaltaVio?.code != FareConstants.KIDS_FARE) {
                val passenger = Passenger()

                // goSelected checks only the go leg's discount field, also when isReturn is true.
                // When that field is VISIBLE, the leg's discount code is sent; otherwise the
                // selector's code is sent.
                val goSelected : Boolean = if (view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.visibility == View.VISIBLE){
                    true
                }else{
                    false
                }

                if (goSelected) {
                    passenger.passengerType = getPassengerType(newFareDiscount?.code)
                    passenger.fareCode = newFareDiscount?.code ?: ""
                } else {
                    passenger.passengerType = getPassengerType(classRaltaVio?.code)
                    passenger.fareCode = classRaltaVio?.code ?: ""
                }

                // Unlike the other builders, the control class comes from the selector instead of
                // being empty. occupationModality comes from occupancyGoCode on either leg and
                // defaults to "CR".
                passenger.commercialClass = classRaltaVio?.codeCommercialClass ?: ""
                passenger.controlClass = classRaltaVio?.codeControlClass ?: ""
                passenger.occupationModality = PurchaseManager.occupancyGoCode ?: "CR"
                passengers.add(passenger)
            }
        }

        ancillaryItem.passenger = passengers
        ancillaries.add(ancillaryItem)

        ancillaryPrice.ancillaries = ancillaries

        ancillaryPrice.paymentMethod = paymentMethod

        ancillaryPrice.passengersPrice = AncillaryManager.originalTicketPrice?.replace(",",".")?.toDouble() ?: "0".toDouble()

        if (PurchaseManager.type != Listed.TypeTicket.Change.value) {
            headers["businessFlow"] = Constants.FLUJO_VENTA
            purchaseApi?.getAncillaryPrices(ancillaryPrice, headers)?.enqueue(ancillaryPricesCallback)
        } else {

            // Change type also requires ChangeTicketsManager.travelToChange to be set, because its
            // purchaseTicketCode is sent as oldTicket. The same callback receives the response
            // from either endpoint.
            ancillaryPrice.oldTicket = ChangeTicketsManager.travelToChange!!.purchaseTicketCode

            headers["businessFlow"] = Constants.FLUJO_CAMBIO
            purchaseApi?.changeAncillary(ancillaryPrice, headers)?.enqueue(ancillaryPricesCallback)
        }
    }

    /**
     * Price quote for all ancillaries chosen per traveler, with the businessFlow header taken from
     * flow. Every go-leg selection is added first, then every return-leg selection. For example,
     * two travelers with two go items and one return item give three entries in that order. The
     * endpoint depends on PurchaseManager.type, as in the other purchase-flow overload.
     */
    fun getAncillaryPrices(purchaseApi: PurchaseApi?, travelers: ArrayList<Traveler>?, flow: String, paymentMethod: String?, ancillaryPricesCallback: Callback<AncillaryPriceResponse>) {

        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        headers["businessFlow"] = flow

        val ancillaryPrice = AncillaryPriceRequest()
        ancillaryPrice.ancillaries = ArrayList()
        travelers?.forEach { traveler ->
            if (!traveler.goAncillaries.isNullOrEmpty()) {
                if (traveler.fareCodeGo != FareConstants.KIDS_FARE) {
                    val passenger = Passenger()
                    if (!traveler.newFareDiscountGo.isNullOrEmpty()) {
                        passenger.passengerType = getPassengerType(traveler.newFareDiscountGo)
                        // A traveler with go items and no discount must have fareCodeGo set, or
                        // the !! throws.
                        passenger.fareCode = traveler.newFareDiscountGo!!
                    } else {
                        passenger.passengerType = getPassengerType(traveler.fareCodeGo)
                        passenger.fareCode = traveler.fareCodeGo!!
                    }
                    passenger.commercialClass = traveler.classGo ?: ""
                    passenger.controlClass = ""
                    passenger.occupationModality = PurchaseManager.occupancyGoCode ?: "CR"
                    // Each selected Ancillary object of the traveler is reused: its passenger list
                    // is replaced by a new list holding only this traveler's Passenger, and that
                    // same object is added to the request. One Passenger instance is shared by all
                    // of the traveler's go items.
                    traveler.goAncillaries?.forEach { ancillary ->
                        ancillary.passenger = ArrayList()
                        ancillary.passenger!!.add(passenger)
                        ancillaryPrice.ancillaries!!.add(ancillary)
                    }
                }
            }
        }
        travelers?.forEach { traveler ->
            if (!traveler.returnAncillaries.isNullOrEmpty()) {
                if (traveler.fareCodeReturn != FareConstants.KIDS_FARE) {
                    val passenger = Passenger()
                    if (!traveler.newFareDiscountReturn.isNullOrEmpty()) {
                        passenger.passengerType = getPassengerType(traveler.newFareDiscountReturn)
                        passenger.fareCode = traveler.newFareDiscountReturn!!
                    } else {
                        passenger.passengerType = getPassengerType(traveler.fareCodeReturn)
                        passenger.fareCode = traveler.fareCodeReturn!!
                    }
                    passenger.commercialClass = traveler.classReturn ?: ""
                    passenger.controlClass = ""
                    // The return loop takes occupancyReturnCode, while the go loop above takes
                    // occupancyGoCode.
                    passenger.occupationModality = PurchaseManager.occupancyReturnCode ?: "CR"
                    traveler.returnAncillaries?.forEach { ancillary ->
                        ancillary.passenger = ArrayList()
                        ancillary.passenger!!.add(passenger)
                        ancillaryPrice.ancillaries!!.add(ancillary)
                    }
                }
            }
        }
        ancillaryPrice.paymentMethod = paymentMethod

        // When the stored price has both separators, the dots are treated as thousands separators
        // and removed. The result is written back to AncillaryManager.originalTicketPrice, so
        // later calls see it too. For example, "1.234,50" becomes "1234,50" and is then parsed as
        // 1234.5, while "12.50" has no comma and is kept.
        if(AncillaryManager.originalTicketPrice?.contains(".") == true) {
            if((AncillaryManager.originalTicketPrice?.contains(","))== true){
                AncillaryManager.originalTicketPrice = AncillaryManager.originalTicketPrice?.replace(".", "")
            }
        }

        ancillaryPrice.passengersPrice = AncillaryManager.originalTicketPrice?.replace(",",".")?.toDouble() ?: "0".toDouble()

        if (PurchaseManager.type != Listed.TypeTicket.Change.value) {
            purchaseApi?.getAncillaryPrices(ancillaryPrice, headers)?.enqueue(ancillaryPricesCallback)
        } else {

            ancillaryPrice.oldTicket = ChangeTicketsManager.travelToChange!!.purchaseTicketCode

            purchaseApi?.changeAncillary(ancillaryPrice, headers)?.enqueue(ancillaryPricesCallback)
        }
    }

    /**
     * Pays the selected after-sale ancillaries. The purchase ticket comes from ticketInfo, falling
     * back to PurchaseManager.purchaseTicketCode set by the availability check. The businessFlow
     * header is AFTERSALE_FLOW, and the journey id is passed on so the payment handler can reload
     * the ticket.
     */
    fun afterSalePurchase(purchaseApi: PurchaseApi?, ticketInfo: TravelInfo?, activity: Activity, lorlavanResponse: ResultResponse?, dataSentToLorlavan: DatosLorlavanOut?) {
        val headers: MutableMap<String, String> = BaseConstuctor.getRESTHeaders()
        headers["businessFlow"] = Constants.AFTERSALE_FLOW

        val paysInfo = AncillaryPayRequest()
        paysInfo.purchaseTicket = ticketInfo?.purchaseTicketCode ?: PurchaseManager.purchaseTicketCode

        val ancillaries = ArrayList<AncillaryPay>()

        // A traveler contributes its go items when that list is non-empty, and its return items
        // only otherwise, so a traveler with both sends only the go items. Each AncillaryPay
        // copies the price and tax fields of the selected item plus the traveler's ticketCode.
        PurchaseManager.fareTravelers?.forEach { traveler ->
            if (traveler.goAncillaries?.isNotEmpty() == true) {
                traveler.goAncillaries?.forEach { ancillary ->
                    val ancillaryItem = AncillaryPay()
                    ancillaryItem.productCode = ancillary.productCode
                    ancillaryItem.price = ancillary.price
                    ancillaryItem.idConfProd = ancillary.idConfProd
                    ancillaryItem.passengerType = BookingServices.getPassengerType(traveler.fareCodeGo)
                    ancillaryItem.cantImpBase1 = ancillary.cantImpBase1
                    ancillaryItem.cantImpCuota1 = ancillary.cantImpCuota1
                    ancillaryItem.cantIndIva1 = ancillary.cantIndIva1
                    ancillaryItem.ticketCode = traveler.ticketCode
                    ancillaries.add(ancillaryItem)
                }
            } else if (traveler.returnAncillaries?.isNotEmpty() == true) {
                traveler.returnAncillaries?.forEach { ancillary ->
                    val ancillaryItem = AncillaryPay()
                    ancillaryItem.productCode = ancillary.productCode
                    ancillaryItem.price = ancillary.price
                    ancillaryItem.idConfProd = ancillary.idConfProd
                    // passengerType is taken from fareCodeGo in this return branch as well.
                    ancillaryItem.passengerType = BookingServices.getPassengerType(traveler.fareCodeGo)
                    ancillaryItem.cantImpBase1 = ancillary.cantImpBase1
                    ancillaryItem.cantImpCuota1 = ancillary.cantImpCuota1
                    ancillaryItem.cantIndIva1 = ancillary.cantIndIva1
                    ancillaryItem.ticketCode = traveler.ticketCode
                    ancillaries.add(ancillaryItem)
                }
            }
        }

        // With no selected items, listAncillaries is left unset instead of receiving an empty
        // list.
        if (ancillaries.isNotEmpty()) {
            paysInfo.listAncillaries = ancillaries
        }

        // Card data is built from the Lorlavan result only when both the result and the sent data
        // are present. Otherwise the generic purchasing data is used.
        if (lorlavanResponse != null && dataSentToLorlavan != null) {
            paysInfo.purchasingData = BookingServices.buildPetitionLorlavanBean(lorlavanResponse, dataSentToLorlavan)

            // These overrides run after the bean is built, so they replace whatever
            // buildPetitionLorlavanBean put in these fields.
            paysInfo.purchasingData!!.creditCardEncrypted = null
            paysInfo.purchasingData!!.expirationDate = lorlavanResponse.expiryDate

            paysInfo.purchasingData!!.paymentMethodCode = PurchaseManager.typeCardSelected

            paysInfo.purchasingData!!.transactionCode = PurchaseManager.paymentCodeWrote

            paysInfo.purchasingData!!.alias = lorlavanResponse.cardNumber
        } else {
            paysInfo.purchasingData = BookingServices.buildPurchasingData()
        }

        // With a null purchaseApi no payment request is sent and no callback runs.
        purchaseApi?.payAncillaries(paysInfo, headers)?.enqueue(getAncillaryPayCallback(activity, ticketInfo?.idJourney))
    }

    /**
     * Both outcomes are handled by posting to a Handler on the main Looper, so the Snackbar and
     * navigation run on the UI thread. Every path dismisses LoadingManager before showing
     * anything.
     */
    private fun getAncillaryPayCallback(activity: Activity, idJourney: String?): Callback<AncillaryPayResponse> = object : Callback<AncillaryPayResponse> {
        override fun onFailure(call: Call<AncillaryPayResponse>, t: Throwable) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                showTryLaterMessage(activity)
            }
        }

        override fun onResponse(call: Call<AncillaryPayResponse>, response: Response<AncillaryPayResponse>) {
            val mainHandler = Handler(Looper.getMainLooper())

            mainHandler.post {
                handlePayResponse(response, idJourney, activity)
            }
        }

        private fun handlePayResponse(response: Response<AncillaryPayResponse>, idJourney: String?, activity: Activity) {
            when {
                response.code() == 200 -> {
                    LoadingManager.dismiss()
                    // A 200 counts as paid only when it returns a purchase ticket. An empty one
                    // shows the Lorlavan error instead.
                    if (response.body()?.purchaseTicket?.isNotEmpty() == true) {
                        // isAfterSale is cleared before the detail request. The new TravelInfo
                        // carries only the returned purchase ticket and the journey id, and a null
                        // id is sent as an empty string.
                        AncillaryManager.isAfterSale = false
                        val travelInfo = TravelInfo()
                        travelInfo.purchaseTicketCode = response.body()?.purchaseTicket ?: ""

                        travelInfo.idJourney = "${idJourney ?: ""}"
                        TicketDetailManager.retrieveTicketDetail(activity, travelInfo, Listed.TypeTicket.aftersale.value)
                    } else {
                        SnackbarNotification.info(activity, activity.getString(R.string.lorlavanError))
                    }
                }

                else -> {
                    LoadingManager.dismiss()
                    // Retrofit leaves body() null for non-2xx codes, so those show the generic
                    // lorlavanError text. Only a 2xx code other than 200 can supply
                    // errorDescription.
                    SnackbarNotification.info(activity, response.body()?.errorDescription
                            ?: activity.getString(R.string.lorlavanError))
                }
            }
        }

        // Network failures show the tryLater text instead of the Lorlavan error.
        private fun showTryLaterMessage(activity: Activity) {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
        }
    }

    // Maps a fare code to the passenger type code sent to the service
    private fun getPassengerType(fareCode: String?): String {
        // For example, "GL021" gives "P", "GL011" gives "D", and any other code, including null,
        // gives "A".
        return if (fareCode == "GL021") "P" else if (fareCode == "GL011") "D" else "A"
    }
}
