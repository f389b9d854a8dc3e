/*
 * Builds the cancellation request, sends it to the annulment SOAP service and converts every
 * failure into a WSMException. buildDetailAnnulment fills the shared
 * CancelManager.travelsCancelInBean from one TravelInfo and the tickets in
 * CancelManager.travelsToCancel. That bean is then sent to the detail-price operation.
 * processAnnulment can first copy the totals from a detail response into the bean, via
 * chargeInBean, before calling the process operation. All three web calls share one pattern: build
 * a SOAP 1.1 envelope, register type mappings, pick an HTTPS or HTTP transport from
 * RSConst.isHTTPS, log the exchange, cast the response and map errors to WSMException.
 */
package ticket.datamanager.cancel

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
import ticket.datamanager.DocInformation
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.NominativeData
import ticket.datamanager.TextInformation
import ticket.datamanager.TicketInformationInBean
import ticket.datamanager.TravelInfo
import ticket.datamanager.anulacion.AnnulmentPriceInBean
import ticket.datamanager.anulacion.AnnulmentPriceOutBean
import ticket.datamanager.anulacion.AnnulmentTicketOutBean
import ticket.datamanager.anulacion.AnnulmentTravelOutBean
import ticket.datamanager.anulacion.JourneyAnnulmentPriceOutBean
import ticket.datamanager.anulacion.TicketAnnulmentPriceBean
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.JourneyInfo
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.ticket.model.AncillariesBeanCancel
import ticket.ui.purchase.cancel.CancelManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Holds no state of its own; its one side effect is writing CancelManager.travelsCancelInBean in
 * buildDetailAnnulment.
 */
object CancelServices {

    /**
     * Replaces CancelManager.travelsCancelInBean with a new bean on every call, so ticket strings
     * from an earlier journey are lost. Requires item.tickets and each entry in it and in
     * travelsToCancel to be non-null, otherwise the !! operators throw NullPointerException.
     */
    fun buildDetailAnnulment(user: User, item: TravelInfo) {
        CancelManager.travelsCancelInBean = AnnulmentPriceInBean()
        CancelManager.travelsCancelInBean.applicationCode = "VLM"
        CancelManager.travelsCancelInBean.userData = BaseConstuctor.buildCredentialData(user)
        CancelManager.travelsCancelInBean.locationBean = BaseConstuctor.buildLocation()
        CancelManager.travelsCancelInBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

        CancelManager.travelsCancelInBean.reportTicketInfo = "1"
        // Both strings start empty so the loop below can append to them with +=.
        CancelManager.travelsCancelInBean.outwardCancelledTicketStr = ""
        CancelManager.travelsCancelInBean.returnCancelledTicketStr = ""

        // Compares every ticket of the journey against every ticket chosen for cancellation. A
        // code that appears twice in travelsToCancel is appended twice.
        for (journeyItem in item.tickets!!) {
            for (journeyCancelItem in CancelManager.travelsToCancel) {
                if (journeyItem!!.ticketCode!! == journeyCancelItem!!.ticketCode) {//filtramos viajes de billetes a anular
                    // Only "00001" and "00002" are routed. A matching ticket on a journey with any
                    // other idJourney is silently left out of both strings.
                    if(item.idJourney == "00001"){//get ticket from outgoingJourney
                        // Each code is followed by ";;". For example, matched codes A and B on
                        // journey "00001" give outwardCancelledTicketStr "A;;B;;" and leave
                        // returnCancelledTicketStr as "".
                        CancelManager.travelsCancelInBean.outwardCancelledTicketStr += journeyItem.ticketCode + ";;"
                    } else if(item.idJourney == "00002") {
                        CancelManager.travelsCancelInBean.returnCancelledTicketStr += journeyItem.ticketCode + ";;"
                    }

                }
            }
        }
    }

    /**
     * Mutates and returns the same input object, with no copy. When isProcessAnnulate is true,
     * itemAnnulation must be non-null or the !! throws. When it is false, input comes back
     * unchanged.
     */
    fun chargeInBean(input: AnnulmentPriceInBean, isProcessAnnulate: Boolean, itemAnnulation: AnnulmentPriceOutBean?): AnnulmentPriceInBean {

        if(isProcessAnnulate){
            input.totalPrice = itemAnnulation!!.totalPrice
            input.totalReturnAmount = itemAnnulation.totalReturnAmount
            input.totalCancellationCosts = itemAnnulation.totalCancellationCosts
        }
        return input
    }


    /**
     * Sends inBean to the detail-annulment operation and returns the typed response. Every failure
     * leaves as a WSMException.
     */
    @Throws(WSMException::class)
    fun getDetailsAnnulment(inBean: AnnulmentPriceInBean): AnnulmentPriceOutBean {
        val envelopeUtil: EnvelopeUtil
        try {
            // SoapEnvelope.VER11 selects SOAP 1.1 for the envelope.
            envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.OBTENER_DETALLE_ANULACION_NAME_REQUEST)

            val propertyInfo = PropertyInfo()
            propertyInfo.type = AnnulmentPriceInBean.TYPE
            propertyInfo.name = AnnulmentPriceInBean.NAME
            propertyInfo.value = inBean
            // The whole input bean travels as a single named, typed property of the request
            // element.
            request.addProperty(propertyInfo)

            envelopeUtil.outputSoapObject = request

            envelopeUtil.addTemplate(SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.OBTENER_DETALLE_ANULACION_NAME_RESPONSE))
            envelopeUtil.encodingStyle = "utf-8"

            // ksoap2 builds typed objects only for registered namespace/name pairs. Without the
            // return mapping, the response would not be an AnnulmentPriceOutBean, and the cast
            // below would throw an exception that the final catch reports as ERROR_WEB_SERVICE.
            envelopeUtil.addMapping(AnnulmentPriceInBean.NAMESPACE, AnnulmentPriceInBean.NAME, AnnulmentPriceInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelopeUtil.addMapping(RSConst.ANULACION_NAMESPACE, RSConst.OBTENER_DETALLE_ANULACION_NAME_RETURN, AnnulmentPriceOutBean.TYPE)

            // The nested types registered here let the response's journey, ticket, document, text
            // and ancillary elements be built as their beans.
            envelopeUtil.addMapping(JourneyAnnulmentPriceOutBean.NAMESPACE, JourneyAnnulmentPriceOutBean.NAME, JourneyAnnulmentPriceOutBean.TYPE)
            envelopeUtil.addMapping(TicketAnnulmentPriceBean.NAMESPACE, TicketAnnulmentPriceBean.NAME, TicketAnnulmentPriceBean.TYPE)
            envelopeUtil.addMapping(TicketInfo.NAMESPACE, TicketInfo.NAME, TicketInfo.TYPE)
            envelopeUtil.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            envelopeUtil.addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)
            envelopeUtil.addMapping(JourneyInfo.NAMESPACE, JourneyInfo.NAME, JourneyInfo.TYPE)
            envelopeUtil.addMapping(AncillariesBeanCancel.NAMESPACE, AncillariesBeanCancel.NAME, AncillariesBeanCancel.TYPE)

            // This header list is passed to each transport call below.
            val header = java.util.ArrayList<HeaderProperty>()
            header.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            val response: AnnulmentPriceOutBean

            // The HTTPS path uses port 443 with a separate host and service path. The HTTP path
            // uses the single RSConst.ANULACION_URL. Both use Constants.TIMEOUT.
            if (RSConst.isHTTPS) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.ANULACION_WS, Constants.TIMEOUT,App.context)

                // build type checked against "debug"
                androidHttpTransport.debug = "release" == "debug"
                // The SOAP action is the request name. The call blocks until the response is
                // parsed into envelopeUtil or an exception is thrown.
                androidHttpTransport.call(RSConst.OBTENER_DETALLE_ANULACION_NAME_REQUEST, envelopeUtil, header)
                // Logging runs only after a call returns, so failed calls are not logged here.
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                // A null response makes this non-null cast throw, and the generic catch turns that
                // into ERROR_WEB_SERVICE.
                response = envelopeUtil.response as AnnulmentPriceOutBean


            } else {
                val androidHttpTransport = HttpTransportSE(RSConst.ANULACION_URL, Constants.TIMEOUT)
                // In ksoap2, debug mode keeps the request and response dumps on the transport
                // object handed to the logger.
                androidHttpTransport.debug = true
                androidHttpTransport.call(RSConst.OBTENER_DETALLE_ANULACION_NAME_REQUEST, envelopeUtil, header)
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                response = envelopeUtil.response as AnnulmentPriceOutBean
            }

            // Any non-null errorCode, even an empty one, counts as a service error and carries the
            // server's description.
            if (response.errorCode != null) {
                throw WSMException(response.errorCode, response.errorDescription)
            }

            return response

        } catch (e1: SocketTimeoutException) {
            // Timeouts get their own code so callers can tell them apart from other service
            // errors.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // This clause must stay ahead of the Exception catch. Otherwise the server's own error
            // code from above would be replaced by ERROR_WEB_SERVICE.
            throw e
        } catch (e1: SSLHandshakeException) {
            // secondCause is e1.cause.cause, so fourthCause sits four links below e1. In a chain
            // e1 → c1 → c2 → c3 → c4, only c4 being a CertificateException yields
            // ALERT_CERTIFICADO_CADUCADO. A CertificateException at any other depth yields
            // ERROR_WEB_SERVICE.
            val secondCause:Throwable? = if(e1.cause == null) null else e1.cause!!.cause
            val thirdCause:Throwable? = if(secondCause == null) null else secondCause.cause
            val fourthCause:Throwable? = if(thirdCause == null) null else thirdCause.cause
            if(fourthCause is CertificateException){
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e1: Exception) {
            // Any other exception, including parse and cast failures, becomes ERROR_WEB_SERVICE,
            // and the original cause is not kept.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }


    /**
     * Sends the cancellation to the process operation and returns its response. When
     * isProcessAnnulate is true, the totals from itemAnnulation are written into inBean first.
     */
    @Throws(WSMException::class)
    fun processAnnulment(inBean: AnnulmentPriceInBean, isProcessAnnulate: Boolean, itemAnnulation: AnnulmentPriceOutBean?): AnnulmentPriceOutBean {
        var inputBean: AnnulmentPriceInBean

        // Both branches run before the try block. A null itemAnnulation with isProcessAnnulate
        // true therefore throws NullPointerException directly instead of a WSMException.
        if(isProcessAnnulate){
            // inBean itself is changed, so the caller's bean keeps totalPrice, totalReturnAmount
            // and totalCancellationCosts afterwards.
            inputBean =  chargeInBean(inBean,isProcessAnnulate,itemAnnulation!!)
        } else{
            inputBean =  chargeInBean(inBean,isProcessAnnulate,null)
        }
        val envelopeUtil: EnvelopeUtil
        try {
            envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            // Uses the same namespace and endpoint as the detail call; only the operation names
            // differ.
            val request = SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.PROCESO_ANULACION_NAME_REQUEST)

            val propertyInfo = PropertyInfo()
            propertyInfo.type = AnnulmentPriceInBean.TYPE
            propertyInfo.name = AnnulmentPriceInBean.NAME
            propertyInfo.value = inputBean
            request.addProperty(propertyInfo)

            envelopeUtil.outputSoapObject = request

            envelopeUtil.addTemplate(SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.PROCESO_ANULACION_NAME_RESPONSE))
            envelopeUtil.encodingStyle = "utf-8"

            envelopeUtil.addMapping(AnnulmentPriceInBean.NAMESPACE, AnnulmentPriceInBean.NAME, AnnulmentPriceInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            // The process return element maps to the same AnnulmentPriceOutBean type as the detail
            // response.
            envelopeUtil.addMapping(RSConst.ANULACION_NAMESPACE, RSConst.PROCESO_ANULACION_NAME_RETURN, AnnulmentPriceOutBean.TYPE)

            envelopeUtil.addMapping(JourneyAnnulmentPriceOutBean.NAMESPACE, JourneyAnnulmentPriceOutBean.NAME, JourneyAnnulmentPriceOutBean.TYPE)
            envelopeUtil.addMapping(TicketAnnulmentPriceBean.NAMESPACE, TicketAnnulmentPriceBean.NAME, TicketAnnulmentPriceBean.TYPE)
            envelopeUtil.addMapping(TicketInfo.NAMESPACE, TicketInfo.NAME, TicketInfo.TYPE)
            envelopeUtil.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            envelopeUtil.addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)
            envelopeUtil.addMapping(JourneyInfo.NAMESPACE, JourneyInfo.NAME, JourneyInfo.TYPE)
            envelopeUtil.addMapping(AncillariesBeanCancel.NAMESPACE, AncillariesBeanCancel.NAME, AncillariesBeanCancel.TYPE)

            val header = java.util.ArrayList<HeaderProperty>()
            header.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            val response: AnnulmentPriceOutBean

            if (RSConst.isHTTPS) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.ANULACION_WS, Constants.TIMEOUT,App.context)

                // build type checked against "debug"
                androidHttpTransport.debug = "release" == "debug"
                // This blocks like the detail call and uses the process request name as the SOAP
                // action.
                androidHttpTransport.call(RSConst.PROCESO_ANULACION_NAME_REQUEST, envelopeUtil, header)
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                response = envelopeUtil.response as AnnulmentPriceOutBean


            } else {
                val androidHttpTransport = HttpTransportSE(RSConst.ANULACION_URL, Constants.TIMEOUT)
                androidHttpTransport.debug = true
                androidHttpTransport.call(RSConst.PROCESO_ANULACION_NAME_REQUEST, envelopeUtil, header)
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                response = envelopeUtil.response as AnnulmentPriceOutBean
            }

            // The same rule as the detail call applies here: any errorCode aborts with the
            // server's code and description.
            if (response.errorCode != null) {
                throw WSMException(response.errorCode, response.errorDescription)
            }

            return response

        } catch (e1: SocketTimeoutException) {
            // This gives the same timeout mapping as the detail call.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // The server's WSMException is rethrown untouched so the generic catch below cannot
            // overwrite it.
            throw e
        } catch (e1: SSLHandshakeException) {
            // The same four-level cause walk as the detail call decides between the certificate
            // alert and the generic error.
            var secondCause:Throwable? = if(e1.cause == null) null else e1.cause!!.cause
            val thirdCause:Throwable? = if(secondCause == null) null else secondCause.cause
            val fourthCause:Throwable? = if(thirdCause == null) null else thirdCause.cause
            if(fourthCause is CertificateException){
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e1: Exception) {
            // Every remaining exception collapses to ERROR_WEB_SERVICE.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }


    /**
     * Sends a TicketInformationInBean to the ticket-search operation and returns an
     * AnnulmentTravelOutBean. One server error code is passed back instead of thrown.
     */
    @Throws(WSMException::class)
    fun searchAnnulmentTickets(inBean: TicketInformationInBean): AnnulmentTravelOutBean {
        val envelopeUtil: EnvelopeUtil
        try {
            envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.BUSCAR_BILLETES_ANULACION_NAME_REQUEST)

            val propertyInfo = PropertyInfo()
            propertyInfo.type = TicketInformationInBean.TYPE
            propertyInfo.name = TicketInformationInBean.NAME
            propertyInfo.value = inBean
            request.addProperty(propertyInfo)

            envelopeUtil.outputSoapObject = request

            envelopeUtil.addTemplate(SoapObject(RSConst.ANULACION_NAMESPACE, RSConst.BUSCAR_BILLETES_ANULACION_NAME_RESPONSE))
            envelopeUtil.encodingStyle = "utf-8"

            envelopeUtil.addMapping(TicketInformationInBean.NAMESPACE, TicketInformationInBean.NAME, TicketInformationInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            // The search response maps to AnnulmentTravelOutBean, with its ticket entries and
            // nominative data registered below.
            envelopeUtil.addMapping(RSConst.ANULACION_NAMESPACE, RSConst.BUSCAR_BILLETES_ANULACION_NAME_RETURN, AnnulmentTravelOutBean.TYPE)

            envelopeUtil.addMapping(AnnulmentTicketOutBean.NAMESPACE, AnnulmentTicketOutBean.NAME, AnnulmentTicketOutBean.TYPE)
            envelopeUtil.addMapping(NominativeData.NAMESPACE, NominativeData.NAME, NominativeData.TYPE)

            val header = java.util.ArrayList<HeaderProperty>()
            header.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            // Unlike the other two calls, the response is nullable here so that a missing result
            // can be checked explicitly.
            var response: AnnulmentTravelOutBean? = null

            if (RSConst.isHTTPS) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.ANULACION_WS, Constants.TIMEOUT,App.context)

                // build type checked against "debug"
                androidHttpTransport.debug = "release" == "debug"
                androidHttpTransport.call(RSConst.BUSCAR_BILLETES_ANULACION_NAME_REQUEST, envelopeUtil, header)
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                // The nullable cast lets null through, but a non-null object of another type still
                // throws and ends as ERROR_WEB_SERVICE.
                response = envelopeUtil.response as AnnulmentTravelOutBean?


            } else {
                val androidHttpTransport = HttpTransportSE(RSConst.ANULACION_URL, Constants.TIMEOUT)
                androidHttpTransport.debug = true
                androidHttpTransport.call(RSConst.BUSCAR_BILLETES_ANULACION_NAME_REQUEST, envelopeUtil, header)
                LogUtils.generateSoapLog(RSConst.WS_ANULACION, androidHttpTransport)


                response = envelopeUtil.response as AnnulmentTravelOutBean?
            }

            // A null response becomes ERROR_WEB_SERVICE. An errorCode of "VL36" is not thrown: the
            // response is returned with that code still set, so callers must check it. Any other
            // non-null code is thrown.
            if (response == null) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            } else if (response.errorCode != null && !response.errorCode.equals("VL36")) {
                throw WSMException(response.errorCode, response.errorDescription)
            } else {
                return response
            }


        } catch (e1: SocketTimeoutException) {
            // This is the same timeout mapping as the other calls.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e1: WSMException) {
            // The null or error-code WSMException from above passes through unchanged.
            throw e1
        } catch (e1: SSLHandshakeException) {
            // The same four-level cause walk selects the certificate alert or the generic error.
            var secondCause:Throwable? = if(e1.cause == null) null else e1.cause!!.cause
            val thirdCause:Throwable? = if(secondCause == null) null else secondCause.cause
            val fourthCause:Throwable? = if(thirdCause == null) null else thirdCause.cause
            if(fourthCause is CertificateException){
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e1: Exception) {
            // Anything else, such as a parse failure, becomes ERROR_WEB_SERVICE.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }

}
