/*
 * Builds the request for the PayPal token SOAP operation and sends it. buidPaypalInBean gathers
 * the current user and the shared purchase selections held in PurchaseManager and
 * ChangeTicketsManager into an outward booking, plus a return booking when a return train is
 * chosen. Each traveler's ancillaries are flattened into a JSON list. getPaypalFromWs wraps that
 * bean in an obtenerTokenPaypal request, registers the bean mappings ksoap2 needs, and sends it
 * over plain HTTP or HTTPS. It turns every failure into a WSMException, so the bean must be built
 * after the purchase state has been filled.
 */
package ticket.datamanager.paypal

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
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.toJson
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.BookingServices
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.BookingTicketInBean
import ticket.datamanager.booking.model.PurchasingData
import ticket.datamanager.booking.model.SeatInBeanArraySerializer
import ticket.datamanager.booking.model.SeatInfo
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.paypal.model.PaypalInBean
import ticket.datamanager.paypal.model.PaypalOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.Utils
import ticket.utilidades.WSMException

object PaypalService {

    /**
     * Reads only global state, so its result depends on what PurchaseManager holds at call time; a
     * return booking requires placesNumber and numberChildsUnderFour to be set, or the !! at the
     * return ticket count throws.
     */
    fun buidPaypalInBean(): PaypalInBean {
        val bean = PaypalInBean()
        val user = UserRealmManager.getUser()
        bean.applicationCode = Constants.CDGO_APPL
        bean.locationBean = BaseConstuctor.buildLocation()
        bean.terminalCode = user.terminalCode
        bean.userData = BaseConstuctor.buildCredentialData(user)
        bean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())


        //Booking BEAN
        val bookingGo = BookingInfoInBean()
        bookingGo.originTrainStationCode = PurchaseManager.originStationTrainSelected
        bookingGo.arrivalTrainStationCode = PurchaseManager.arrivalStationTrainSelected
        bookingGo.classCode = PurchaseManager.classCodeGoSelected
        bookingGo.codeOccupancy = PurchaseManager.occupancyGoCode
        // The fare is not sent as a structured FareInfo; it travels as the trimmed text in
        // fareInfoStr, which stays null when no fare string is held.
        bookingGo.fareInfo = null
        // The outward count is placesNumber unchanged, unlike the return count below, which adds
        // children under four.
        bookingGo.numberOfTickets = PurchaseManager.placesNumber
        bookingGo.trainCode = PurchaseManager.trainCodeGoSelected
        bookingGo.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.goDate)
        bookingGo.operatorCode = PurchaseManager.operatorCodeGo
        bookingGo.idJourney = null
        bookingGo.fareInfoStr = PurchaseManager.entireStringFareGo?.trim()

        bookingGo.seatInfoPack = null
        bookingGo.trainGroupCode = PurchaseManager.trainGroupCodeGo
        bookingGo.travelerInfoPack = null
        bookingGo.productCode = PurchaseManager.productCodeGo
        bookingGo.featureCode = null
        bookingGo.featureCodeStr = Utils.buildFeatureString(PurchaseManager.goFeatures)

        // Each traveler's outward ancillaries go into one flat list. Every copy is tagged with a
        // passenger type from the traveler's outward fare code and a 1-based passenger number from
        // the traveler's position, so the second traveler's items get 2.
        val listGoAncillaries = arrayListOf<Ancillary>()

        PurchaseManager.fareTravelers?.let {
            if (it.isNotEmpty()) {

                it.forEach { traveler ->
                    val listGoTravelerAncillaries = traveler.goAncillaries
                    if (listGoTravelerAncillaries != null && listGoTravelerAncillaries.isNotEmpty()) {

                        listGoTravelerAncillaries.forEach { ancillary ->
                            val ancillaryNew = Ancillary()
                            ancillaryNew.productCode = ancillary.productCode
                            ancillaryNew.price = ancillary.price
                            ancillaryNew.passengerType = BookingServices.getPassengerType(traveler.fareCodeGo)
                            ancillaryNew.passengerNumber = PurchaseManager.fareTravelers!!.indexOf(traveler) + 1
                            ancillaryNew.cantImpBase1 = ancillary.cantImpBase1
                            ancillaryNew.cantImpCuota1 = ancillary.cantImpCuota1
                            ancillaryNew.cantIndIva1 = ancillary.cantIndIva1
                            ancillaryNew.idConfProd = ancillary.idConfProd
                            ancillaryNew.consumType = ancillary.consumType
                            listGoAncillaries.add(ancillaryNew);
                        }
                    }
                }
            }
        }

        // With no ancillaries, listAncillaries is left unset rather than sent as an empty JSON
        // list.
        if (listGoAncillaries.isNotEmpty()) {
            bookingGo.listAncillaries = listGoAncillaries.toJson(listGoAncillaries)
        }

        // Seats are sent only when graphical seat selection was shown; otherwise seatInfoPack
        // stays null as set above.
        if (PurchaseManager.showGraphicalSeatSelection) {
            bookingGo.seatInfoPack = BookingServices.buildSeats(PurchaseManager.selectedGoSeats)
        }

        // Tickets to change are attached only when the change flow has selected some, and only to
        // the outward booking.
        if (!ChangeTicketsManager.ticketsSelected.isNullOrEmpty()) {
            bookingGo.ticketsToChange = ViajeConstructor.buildTicketsToChange()
        }


        //Bean ida vuelta
        if (!PurchaseManager.trainCodeReturnSelected.isNullOrEmpty()) {
            // The return booking exists only when a return train code is non-empty; otherwise
            // bookingBackInBean is never assigned.
            val bookingBack = BookingInfoInBean()
            bookingBack.originTrainStationCode = PurchaseManager.returnOriginStationTrainSelected
            bookingBack.arrivalTrainStationCode = PurchaseManager.returnArrivalStationTrainSelected
            bookingBack.classCode = PurchaseManager.classCodeReturnSelected
            bookingBack.codeOccupancy = PurchaseManager.occupancyReturnCode
            bookingBack.fareInfo = null
            // Both values are parsed with toInt and summed, so placesNumber "2" and
            // numberChildsUnderFour "1" send "3"; a null or non-numeric value throws here.
            bookingBack.numberOfTickets = (PurchaseManager.placesNumber!!.toInt() + PurchaseManager.numberChildsUnderFour!!.toInt()).toString()

            bookingBack.trainCode = PurchaseManager.trainCodeReturnSelected
            bookingBack.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate)
            bookingBack.operatorCode = PurchaseManager.operatorCodeReturn
            bookingBack.idJourney = null
            bookingBack.fareInfoStr = PurchaseManager.entireStringFareReturn?.trim()
            bookingBack.seatInfoPack = null
            bookingBack.trainGroupCode = PurchaseManager.trainGroupCodeReturn
            bookingBack.travelerInfoPack = null
            bookingBack.productCode = PurchaseManager.productCodeReturn
            bookingBack.featureCode = null
            bookingBack.featureCodeStr = Utils.buildFeatureString(PurchaseManager.returnFeatures)


            if (PurchaseManager.showGraphicalSeatSelection) {
                bookingBack.seatInfoPack = BookingServices.buildSeats(PurchaseManager.selectedReturnSeats)
            }

            // Built the same way as the outward list, from each traveler's returnAncillaries.
            val listReturnAncillaries = arrayListOf<Ancillary>()

            PurchaseManager.fareTravelers?.let {
                if (it.isNotEmpty()) {

                    it.forEach { traveler ->
                        val listReturnTravelerAncillaries = traveler.returnAncillaries
                        if (listReturnTravelerAncillaries != null && listReturnTravelerAncillaries.isNotEmpty()) {

                            listReturnTravelerAncillaries.forEach { ancillary ->
                                val ancillaryNew = Ancillary()
                                ancillaryNew.productCode = ancillary.productCode
                                ancillaryNew.price = ancillary.price
                                ancillaryNew.passengerType = BookingServices.getPassengerType(traveler.fareCodeGo)
                                ancillaryNew.passengerNumber = PurchaseManager.fareTravelers!!.indexOf(traveler) + 1
                                ancillaryNew.cantImpBase1 = ancillary.cantImpBase1
                                ancillaryNew.cantImpCuota1 = ancillary.cantImpCuota1
                                ancillaryNew.cantIndIva1 = ancillary.cantIndIva1
                                ancillaryNew.idConfProd = ancillary.idConfProd
                                ancillaryNew.consumType = ancillary.consumType
                                listReturnAncillaries.add(ancillaryNew);
                            }
                        }
                    }

                }
            }

            if (listReturnAncillaries.isNotEmpty()) {
                bookingBack.listAncillaries = listReturnAncillaries.toJson(listReturnAncillaries)
            }

            bean.bookingBackInBean = bookingBack
        }
        bean.bookingOutwardInBean = bookingGo
        // purchasingData is cleared explicitly, so no payment data goes out with the token
        // request.
        bean.purchasingData = null
        return bean
    }

    @Throws(WSMException::class)
    fun getPaypalFromWs(inPaypalBean: PaypalInBean): PaypalOutBean? {
        // This is assigned in whichever transport branch runs, and both branches cast
        // util.response the same way.
        var responseBean: PaypalOutBean
        try {

            // The request uses a SOAP 1.1 envelope, carrying the whole bean as a single property
            // named PaypalInBean.
            val util = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject("http://paypal.ws.wsm.garsanor.com", "obtenerTokenPaypal")
            val pi = PropertyInfo()
            pi.type = PaypalInBean.TYPE
            pi.name = "PaypalInBean"
            pi.value = inPaypalBean
            request.addProperty(pi)
            util.setOutputSoapObject(request)
            util.addTemplate(SoapObject("http://paypal.ws.wsm.garsanor.com", "obtenerTokenPaypalResponse"))
            util.encodingStyle = "utf-8"
            // Each mapping ties a namespace and element name to a bean class, covering every type
            // nested in the request so ksoap2 can write it; a type left out here would not be
            // mapped to its class.
            util.addMapping("http://in.paypal.bean.wsm.garsanor.com", "PaypalInBean", PaypalInBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "BookingTicketInBean", BookingTicketInBean.TYPE)
            util.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            util.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "BookingInfoInBean", BookingInfoInBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.garsanor.com", "PurchasingData", PurchasingData.TYPE);
            util.addMapping("http://auxiliar.bean.wsm.garsanor.com", "FareInfo", FareInfo.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.garsanor.com", "SeatInfoPack", SeatInBeanArraySerializer.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.garsanor.com", "SeatInfo", SeatInfo.TYPE)
            //OUT
            util.addMapping("http://paypal.ws.wsm.garsanor.com", "obtenerTokenPaypalReturn", PaypalOutBean.TYPE)
            val httpHeaders = mutableListOf<HeaderProperty>()
            httpHeaders.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            // RSConst.isHTTPS picks the transport. Plain HTTP posts to PAYPAL_URL with debug on,
            // so the request and response dumps are available for the log. HTTPS uses a keep-alive
            // transport to HOST_HTTPS on port 443 with path PAYPAL_WS and the app context.
            if (!RSConst.isHTTPS) {
                val transport = HttpTransportSE(RSConst.PAYPAL_URL, Constants.TIMEOUT)
                transport.debug = true
                transport.call("obtenerTokenPaypal", util, httpHeaders)
                LogUtils.generateSoapLog(RSConst.WS_PAYPAL_WS, transport)
                responseBean = util.response as PaypalOutBean
            } else {
                // The debug comparison is between two fixed strings and evaluates to false, so
                // debug stays off on this path.
                val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.PAYPAL_WS, Constants.TIMEOUT, App.context)
                // only enabled for debug builds
                transport.debug = "release" == "debug"
                transport.call("obtenerTokenPaypal", util, httpHeaders)
                LogUtils.generateSoapLog(RSConst.WS_PAYPAL_WS, transport)
                responseBean = util.response as PaypalOutBean
            }

            // Service-side failures arrive as a normal response carrying errorCode. A non-null
            // code is raised as a WSMException with the server's code and description.
            if (responseBean.errorCode != null) {
                throw WSMException(responseBean.errorCode, responseBean.errorDescription)
            }


            return responseBean
        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
           // Only a CertificateException found exactly four causes down yields the certificate
           // alert. A shorter cause chain makes the safe calls give null, the check fails, and the
           // error falls to ERROR_WEB_SERVICE.
           if(e.cause?.cause?.cause?.cause is CertificateException){
               throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
           }else throw WSMException(WSMException.ERROR_WEB_SERVICE)

        } catch (e: Exception) {
            // Every other failure, such as I/O, parsing or the response cast, becomes
            // ERROR_WEB_SERVICE, and the original exception is not kept.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }


}
