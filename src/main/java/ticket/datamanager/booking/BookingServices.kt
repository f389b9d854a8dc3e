/*
 * Builds the SOAP booking request from the purchase state held in PurchaseManager and sends it to
 * the ticket booking web service. buildBooking assembles the outward leg, an optional return leg,
 * seats, ancillaries and default payment data. buildCreditCardBooking reuses that request and
 * swaps in card payment data made from a payment result by buildPetitionLorlavanBean.
 * bookingService serializes the request through registered type mappings, picks an HTTPS or HTTP
 * transport from RSConst.isHTTPS, and turns every failure into a WSMException. Callers build the
 * request first and then pass it to bookingService, which blocks until the reply arrives or the
 * timeout expires.
 */
package ticket.datamanager.booking

import com.lorlavan.tpvvinapplibrary.ResultResponse
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst

import java.net.SocketTimeoutException
import java.security.cert.CertificateException

import javax.net.ssl.SSLHandshakeException

import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE

import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.toJson
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.BookingTicketInBean
import ticket.datamanager.booking.model.BookingTicketOutBean
import ticket.datamanager.booking.model.PeticionLorlavanServBean
import ticket.datamanager.booking.model.PurchasingData
import ticket.datamanager.booking.model.SeatInBeanArraySerializer
import ticket.datamanager.booking.model.SeatInfo
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.graphicalselection.model.SeatOutBean
import ticket.datamanager.lorlavan.DatosLorlavanOut
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.Utils
import ticket.utilidades.WSMException

object BookingServices {

    /**
     * Sends one request synchronously and returns the parsed reply; the calling thread waits on
     * the network for up to Constants.TIMEOUT.
     */
    fun bookingService(inBooking: BookingTicketInBean): BookingTicketOutBean {

        try{
            val envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            val soapMessage = SoapObject(RSConst.TICKET_BOOKING_NAMESPACE, RSConst.TICKET_BOOKING_NAME_REQUEST)
            val propertyInfo = PropertyInfo()
            propertyInfo.type = (BookingTicketInBean.TYPE)
            propertyInfo.name = "BookingTicketInBean"
            // The whole request bean goes in as a single property, and its TYPE tells the
            // serializer which bean class it is.
            propertyInfo.value = inBooking
            soapMessage.addProperty(propertyInfo)
            envelopeUtil.setOutputSoapObject(soapMessage)

            // Registers the response element as a template so the envelope can recognize the reply
            // body.
            envelopeUtil.addTemplate(SoapObject(RSConst.TICKET_BOOKING_NAMESPACE, RSConst.TICKET_BOOKING_NAME_RESPONSE))

            envelopeUtil.encodingStyle = "utf-8"
            // Each mapping ties an XML namespace and element name to a bean class, so the nested
            // beans of the request are written, and read back, under those names.
            envelopeUtil.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "BookingTicketInBean", BookingTicketInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelopeUtil.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "BookingInfoInBean", BookingInfoInBean.TYPE)
            envelopeUtil.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "PurchasingData", PurchasingData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "FareInfo", FareInfo.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "SeatInfoPack", SeatInBeanArraySerializer.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "SeatInfo", SeatInfo.TYPE)
            envelopeUtil.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "PeticionLorlavanServBean", PeticionLorlavanServBean.TYPE)

            // This mapping lets the return element be parsed straight into BookingTicketOutBean,
            // which both casts below rely on; if the reply holds anything else, the cast fails and
            // the generic catch reports ERROR_WEB_SERVICE.
            envelopeUtil.addMapping(RSConst.TICKET_BOOKING_NAMESPACE, RSConst.TICKET_BOOKING_NAME_RETURN, BookingTicketOutBean.TYPE)

            //HEADERS
            val headers = ArrayList<HeaderProperty>()
            headers.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            val response : BookingTicketOutBean
            if(RSConst.isHTTPS){
                // Only the HTTPS path switches the envelope to SOAP 1.2, and only after all setup
                // is done; the HTTP path keeps the SOAP 1.1 version set at construction.
                envelopeUtil.version = SoapEnvelope.VER12
                // Connects by host, fixed port 443 and service path, and takes the app context.
                val httpsTransportSE = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.TICKET_BOOKING_WS, Constants.TIMEOUT, App.context)
                httpsTransportSE.debug = false
                httpsTransportSE.call(RSConst.TICKET_BOOKING_NAME_REQUEST, envelopeUtil, headers)
                LogUtils.generateSoapLog(RSConst.WS_TICKET_BOOKING,httpsTransportSE)
                response = envelopeUtil.response as BookingTicketOutBean
            }
            else{
                // The HTTP path uses the full URL constant instead of host plus path.
                val httpTransportSE = HttpTransportSE(RSConst.TICKET_BOOKING_URL, Constants.TIMEOUT)
                httpTransportSE.debug = true
                httpTransportSE.call(RSConst.TICKET_BOOKING_NAME_REQUEST, envelopeUtil, headers)
                LogUtils.generateSoapLog(RSConst.WS_TICKET_BOOKING,httpTransportSE)
                response = envelopeUtil.getResponse() as BookingTicketOutBean
            }

            return response

        }catch (e: SocketTimeoutException) {
            // A timeout maps to its own code, distinct from the generic web service error.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        }
        catch (e: WSMException) {
            // Rethrown unchanged; this catch must stay above catch (e: Exception), which would
            // otherwise replace its code with ERROR_WEB_SERVICE.
            throw e
        } catch (e: SSLHandshakeException) {
            // an expired certificate shows up four causes deep
            val eCert = e.cause?.cause?.cause?.cause
            if (eCert is CertificateException){
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            else throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
        catch (e: Exception) {
            // Every other exception becomes ERROR_WEB_SERVICE, so callers only ever see
            // WSMException from this method.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }



    /**
     * Builds the request entirely from PurchaseManager's current selections plus the user's
     * credentials, so the purchase flow must have filled them first; nothing is validated here,
     * and unset selections pass through as null fields.
     */
    fun buildBooking(user: User): BookingTicketInBean {
        val request = BookingTicketInBean()
        request.applicationCode = Constants.CDGO_APPL
        request.locationBean = BaseConstuctor.buildLocation()
        request.terminalCode = user.terminalCode
        request.userData = BaseConstuctor.buildCredentialData(user)
        request.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        //Objects
        val bookingInfoInBean = BookingInfoInBean()

        bookingInfoInBean.originTrainStationCode = PurchaseManager.originStationTrainSelected
        bookingInfoInBean.arrivalTrainStationCode =PurchaseManager.arrivalStationTrainSelected
        bookingInfoInBean.classCode = PurchaseManager.classCodeGoSelected
        bookingInfoInBean.codeOccupancy = PurchaseManager.occupancyGoCode
        // fareInfo, idJourney, travelerInfoPack and featureCode are sent as null; the fare and the
        // features travel as strings in fareInfoStr and featureCodeStr instead.
        bookingInfoInBean.fareInfo = null
        bookingInfoInBean.numberOfTickets = PurchaseManager.placesNumber
        bookingInfoInBean.trainCode = PurchaseManager.trainCodeGoSelected
        bookingInfoInBean.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.goDate)
        bookingInfoInBean.operatorCode = PurchaseManager.operatorCodeGo
        bookingInfoInBean.idJourney = null
        // Trimmed when present; a null fare string stays null.
        bookingInfoInBean.fareInfoStr = PurchaseManager.entireStringFareGo?.trim()
        bookingInfoInBean.seatInfoPack = null
        bookingInfoInBean.trainGroupCode =  PurchaseManager.trainGroupCodeGo
        bookingInfoInBean.travelerInfoPack = null
        bookingInfoInBean.productCode = PurchaseManager.productCodeGo
        bookingInfoInBean.featureCode = null
        bookingInfoInBean.featureCodeStr = Utils.buildFeatureString(
            PurchaseManager.goFeatures)

        // The SMS code goes out only when both the code and the key are present, otherwise an
        // empty string is sent, while smsKey is copied as it is, even when null.
        request.smsKey = PurchaseManager.smsKeyArrived
        if (PurchaseManager.smsCode.isNullOrEmpty() || PurchaseManager.smsKeyArrived.isNullOrEmpty()) {
            request.smsCode =  ""
        } else {
            request.smsCode = PurchaseManager.smsCode
        }



        // Seats are attached only with graphical seat selection; without it seatInfoPack stays
        // null from the assignment above.
        if (PurchaseManager.showGraphicalSeatSelection) {
            bookingInfoInBean.seatInfoPack = buildSeats(
                PurchaseManager.selectedGoSeats)
        }

        // Flattens every traveler's outward ancillaries into one list. For example, traveler 1
        // with two ancillaries and traveler 3 with one give three entries with passengerNumber 1,
        // 1 and 3.
        val goAncillaries = ArrayList<Ancillary>()
        if (!PurchaseManager.fareTravelers.isNullOrEmpty()){
            for (traveler in PurchaseManager.fareTravelers!!){
                if (!traveler.goAncillaries.isNullOrEmpty()) {
                    for (ancillary in traveler.goAncillaries!!) {
                        val anci = Ancillary()
                        anci.productCode = ancillary.productCode
                        anci.price= ancillary.price
                        anci.passengerType = getPassengerType(traveler.fareCodeGo)
                        // One-based position in fareTravelers; indexOf finds the first equal
                        // element, so travelers that are equal by equals share a number.
                        anci.passengerNumber = PurchaseManager.fareTravelers!!.indexOf(traveler) + 1
                        anci.cantImpBase1 = ancillary.cantImpBase1
                        anci.cantImpCuota1 = ancillary.cantImpCuota1
                        anci.cantIndIva1 = ancillary.cantIndIva1
                        anci.idConfProd = ancillary.idConfProd
                        anci.consumType = ancillary.consumType
                        goAncillaries.add(anci)
                    }
                }
            }
        }

        // listAncillaries is set, as JSON, only when at least one ancillary exists; otherwise it
        // keeps the bean's default.
        if (!goAncillaries.isNullOrEmpty()) {
            bookingInfoInBean.listAncillaries = goAncillaries.toJson(goAncillaries)
        }

        request.bookingOutwardInBean = bookingInfoInBean

        // The return leg is built only for round trips; otherwise bookingBackInBean is left unset.
        // It mirrors the outward block with the return selections and the same numberOfTickets.
        if (PurchaseManager.goAndReturnChecked) {
            val bookingInfoInBeanReturn = BookingInfoInBean()
            bookingInfoInBeanReturn.originTrainStationCode =  PurchaseManager.returnOriginStationTrainSelected
            bookingInfoInBeanReturn.arrivalTrainStationCode = PurchaseManager.returnArrivalStationTrainSelected
            bookingInfoInBeanReturn.classCode =PurchaseManager.classCodeReturnSelected
            bookingInfoInBeanReturn.codeOccupancy = PurchaseManager.occupancyReturnCode
            bookingInfoInBeanReturn.fareInfo = null
            bookingInfoInBeanReturn.numberOfTickets = PurchaseManager.placesNumber
            bookingInfoInBeanReturn.trainCode = PurchaseManager.trainCodeReturnSelected
            bookingInfoInBeanReturn.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate)
            bookingInfoInBeanReturn.operatorCode = PurchaseManager.operatorCodeReturn
            bookingInfoInBeanReturn.idJourney = null
            bookingInfoInBeanReturn.fareInfoStr = PurchaseManager.entireStringFareReturn?.trim()
            bookingInfoInBeanReturn.seatInfoPack = null
            bookingInfoInBeanReturn.trainGroupCode =  PurchaseManager.trainGroupCodeReturn
            bookingInfoInBeanReturn.travelerInfoPack = null
            bookingInfoInBeanReturn.productCode =PurchaseManager.productCodeReturn
            bookingInfoInBeanReturn.featureCode = null
            bookingInfoInBeanReturn.featureCodeStr = Utils.buildFeatureString(
                PurchaseManager.returnFeatures)

            // Same rule as the outward leg, using selectedReturnSeats.
            if (PurchaseManager.showGraphicalSeatSelection) {
                bookingInfoInBeanReturn.seatInfoPack = buildSeats(
                    PurchaseManager.selectedReturnSeats)
            }

            // Same flattening as the outward list, over each traveler's returnAncillaries, with
            // the same one-based passenger numbering.
            val returnAncillaries = ArrayList<Ancillary>()
            if (!PurchaseManager.fareTravelers.isNullOrEmpty()){
                for (traveler in PurchaseManager.fareTravelers!!){
                    if (!traveler.returnAncillaries.isNullOrEmpty()) {
                        for (ancillary in traveler.returnAncillaries!!) {
                            val anci = Ancillary()
                            anci.productCode = ancillary.productCode
                            anci.price= ancillary.price
                            anci.passengerType = getPassengerType(traveler.fareCodeGo)
                            anci.passengerNumber = PurchaseManager.fareTravelers!!.indexOf(traveler) + 1
                            anci.cantImpBase1 = ancillary.cantImpBase1
                            anci.cantImpCuota1 = ancillary.cantImpCuota1
                            anci.cantIndIva1 = ancillary.cantIndIva1
                            anci.idConfProd = ancillary.idConfProd
                            anci.consumType = ancillary.consumType
                            returnAncillaries.add(anci)
                        }
                    }
                }
            }

            if (!returnAncillaries.isNullOrEmpty()) {
                bookingInfoInBeanReturn.listAncillaries = returnAncillaries.toJson(returnAncillaries)
            }

            request.bookingBackInBean = bookingInfoInBeanReturn
        }




        // This is the default purchasing data; buildCreditCardBooking replaces it with Lorlavan
        // data.
        request.purchasingData = buildPurchasingData()
        // topUpData is always null in a booking request.
        request.topUpData = null
        return request
    }


    /**
     * Because buildBooking runs first, buildPurchasingData still executes and its preconditions
     * apply here too, such as paypalInfo being set when the PayPal method is selected, even though
     * its result is then discarded.
     */
    fun buildCreditCardBooking(user: User, lorlavanResponse: ResultResponse,
                               dataSentToLorlavan: DatosLorlavanOut): BookingTicketInBean {
        // This is the full booking with only the purchasing data swapped for the Lorlavan result.
        val request = buildBooking(user)
        //for credit card
        request.purchasingData = buildPetitionLorlavanBean(lorlavanResponse, dataSentToLorlavan)
        return request
    }

    /**
     * Builds card payment data from the payment result: cvv, expirationDate and alias are null,
     * the method and transaction code come from PurchaseManager, and the card details go into the
     * nested PeticionLorlavanServBean.
     */
    fun buildPetitionLorlavanBean(lorlavanResponse: ResultResponse,
                                dataSentToLorlavan: DatosLorlavanOut): PurchasingData {
        val purchasingData = PurchasingData()
        purchasingData.cvv = null
        purchasingData.expirationDate = null
        purchasingData.paymentMethodCode = PurchaseManager.typeCardSelected
        purchasingData.transactionCode = PurchaseManager.paymentCodeWrote
        purchasingData.alias = null
        //data
        val peticion = PeticionLorlavanServBean()
        peticion.amount = lorlavanResponse.amount
        peticion.autorizationNumber = lorlavanResponse.authorisationCode
        peticion.card = lorlavanResponse.cardNumber
        peticion.cardCountry = lorlavanResponse.cardCountry
        peticion.comercio = lorlavanResponse.merchantCode
        // The contactless, EMV, DCC, PIN, customer-only receipt and tax-free flags are always sent
        // as false.
        peticion.contactlessOperation = false
        peticion.currency = lorlavanResponse.currency
        peticion.emvOperation = false
        peticion.dccTransaction = false
        // Lorlavan returns the date and hour percent-encoded. %2F becomes "-" and %3A becomes ":",
        // so "12%3A30" turns into "12:30".
        peticion.operationDate = lorlavanResponse.date.replace("%2F","-") +" " +
                lorlavanResponse.hour.replace("%3A",":")
        peticion.order = lorlavanResponse.order
        // The card identifier is trimmed before it is stored.
        peticion.referenciaTarjeta = lorlavanResponse.identifier.trim()
        // Expiry fallback order: the Lorlavan value, then the user-entered date with "/" removed
        // ("MM/YY" to "MMYY"), then the Lorlavan value as it came.
        if (!lorlavanResponse.expiryDate.isNullOrEmpty()){
            peticion.expiration = lorlavanResponse.expiryDate
        }else{
            if (!PurchaseManager.expirationDateSelected.isNullOrEmpty()){
                peticion.expiration = PurchaseManager.expirationDateSelected!!.replace("/","")
            }else{
                peticion.expiration = lorlavanResponse.expiryDate
            }
        }
        peticion.pinAuthenticated = false
        peticion.reciboSoloCliente = false
        // Carries the user's choice to remember the card.
        peticion.recordarTarjeta = PurchaseManager.rememberCreditCard
        peticion.responseCode = lorlavanResponse.responseCode
        // Always sent as the string "0".
        peticion.secTarjeta = "0"
        peticion.taxfree = false
        peticion.terminal = lorlavanResponse.terminal
        // Both the data sent to Lorlavan and its response are stored as text.
        peticion.xmlPeticion = dataSentToLorlavan.toString()
        peticion.xmlRespuesta = "xmlRespuesta\": \"" +lorlavanResponse



        // The nested bean is attached last; the caller puts this PurchasingData into the request.
        purchasingData.peticionLorlavanServBean = peticion
        return purchasingData
    }

    /**
     * Chooses payment fields by typeCardSelected; any other method returns a PurchasingData with
     * nothing set, and creditCardEncrypted is null in every branch.
     */
    fun buildPurchasingData(): PurchasingData {
        val purchasingData = PurchasingData()
        if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
            purchasingData.creditCardEncrypted = null
            // For this method the value entered in pointCardDocumentWrote travels in the cvv field
            // and cardCode in alias.
            purchasingData.cvv = PurchaseManager.pointCardDocumentWrote
            purchasingData.expirationDate = null
            purchasingData.paymentMethodCode = PurchaseManager.typeCardSelected
            purchasingData.transactionCode = null
            purchasingData.alias = PurchaseManager.cardCode
        } else if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
            purchasingData.creditCardEncrypted = null
            // The credit card branch sends an empty string for cvv, not null.
            purchasingData.cvv = ""
            purchasingData.expirationDate = PurchaseManager.expirationDateSelected
            purchasingData.paymentMethodCode = PurchaseManager.typeCardSelected
            purchasingData.transactionCode = PurchaseManager.paymentCodeWrote
            purchasingData.alias = PurchaseManager.aliasCardSelected
        }else if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_PAYPAL){
            purchasingData.creditCardEncrypted = null
            // PayPal puts the token in cvv and fecha in alias, each empty when null; the !! throws
            // NullPointerException if paypalInfo is unset.
            purchasingData.cvv = PurchaseManager.paypalInfo!!.token ?: ""
            purchasingData.expirationDate = null
            purchasingData.paymentMethodCode = PurchaseManager.typeCardSelected
            purchasingData.transactionCode = null
            purchasingData.alias = PurchaseManager.paypalInfo!!.fecha ?: ""
        }

        return purchasingData
    }

    /**
     * Converts the selected seats one to one, keeping their order; a null or empty list yields an
     * empty serializer.
     */
    fun buildSeats(selectedSeats: List<SeatOutBean>?): SeatInBeanArraySerializer {
        val seats = SeatInBeanArraySerializer()
        if (selectedSeats != null) {
            for (selectedSeat in selectedSeats) {
                val seatInfo = SeatInfo()
                seatInfo.carCode = selectedSeat.carCode
                seatInfo.seatCode = selectedSeat.seatCode
                seatInfo.seatDirection = selectedSeat.seatDirection
                seatInfo.seatState = selectedSeat.seatState
                seatInfo.seatType = selectedSeat.seatType
                seats.add(seatInfo)
            }
        }
        return seats
    }

    /**
     * Any fare code other than the two listed, including null, falls to "A".
     */
    fun getPassengerType(fareCode: String?): String {
        return when {
            fareCode=="GL021" -> "P"
            fareCode=="GL011" -> "D"
            else -> "A"
        }
    }

}
