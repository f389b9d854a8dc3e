/*
 * Sends two SOAP requests for a ticket change: one asks the journey-actions validation service
 * what a journey allows, and the other confirms the change. It also builds the request bean that
 * the first call takes. Each call wraps one bean in a SOAP 1.1 envelope and registers a response
 * template and type mappings so ksoap2 can parse the reply into beans. It then sends the envelope
 * over a keep-alive HTTPS transport or plain HTTP, depending on RSConst.isHTTPS. A reply carrying
 * an error code and any transport failure both come back to the caller as a WSMException.
 */
package ticket.datamanager.change

import android.util.Log

import com.garsanor.services.utils.RSConst

import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.util.ArrayList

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
import ticket.datamanager.NominativeData
import ticket.datamanager.TicketInformationInBean
import ticket.datamanager.TravelInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.BookingTicketInBean
import ticket.datamanager.booking.model.PurchasingData
import ticket.datamanager.booking.model.SeatInBeanArraySerializer
import ticket.datamanager.booking.model.SeatInfo
import ticket.datamanager.change.models.NominativeDataTicket
import ticket.datamanager.change.models.PurchasingDataOutBean
import ticket.datamanager.change.models.TicketChangeInBean
import ticket.datamanager.change.models.TicketChangeOutBean
import ticket.datamanager.change.models.TravelValidateOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Holds no state; every call creates its own envelope, header list and transport, so calls do not
 * affect each other.
 */
object ChangeServices {

    @Throws(WSMException::class)
    fun checkChange(inDetailTravelInfo: TicketInformationInBean): TravelValidateOutBean? {
        try {
            //************** CREATE REQUEST WS ******************/
            val util = EnvelopeUtil(SoapEnvelope.VER11)
            // The element name is the same string passed as the SOAP action in the HTTPS call
            // below.
            val request = SoapObject("http://billete.consulta.ws.wsm.example", "validarAccionesViaje")

            //ADD VARIABLES
            val propertyInfo = PropertyInfo()
            // Type and name come from the bean's constants so the serializer writes the bean under
            // the element name the service expects.
            propertyInfo.type = TicketInformationInBean.TYPE
            propertyInfo.name = TicketInformationInBean.NAME
            propertyInfo.value = inDetailTravelInfo
            request.addProperty(propertyInfo)
            util.setOutputSoapObject(request)

            // Registers the response element as a template the envelope uses when it parses the
            // reply.
            util.addTemplate(SoapObject("http://billete.consulta.ws.wsm.example", "validarAccionesViajeResponse"))

            //LABEL COERCION
            util.encodingStyle = "utf-8"
            // Each mapping pairs a namespace and element name with a class, so the parser builds
            // these beans instead of generic SoapObjects. Every bean type nested in the request or
            // reply needs an entry here.
            util.addMapping(TicketInformationInBean.NAMESPACE, TicketInformationInBean.NAME, TicketInformationInBean.TYPE)
            util.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            util.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.example", "LocationBean", LocationBean.TYPE)
            // This mapping turns the return element into a TravelValidateOutBean, which is what
            // lets the casts after the call succeed.
            util.addMapping("http://billete.consulta.ws.wsm.example", "validarAccionesViajeReturn", TravelValidateOutBean.TYPE)
            util.addMapping("http://nominativo.bean.wsm.example", "NominativeDataTicket", NominativeDataTicket.TYPE)
            util.addMapping(NominativeData.NAMESPACE, NominativeData.NAME, NominativeData.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.example", "PurchasingDataOutBean", PurchasingDataOutBean.TYPE)

            // Sent with every request so the server reads the body as UTF-8 XML.
            val headerPropertyArrayList = ArrayList<HeaderProperty>()
            headerPropertyArrayList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            var return_wsm: TravelValidateOutBean

            if (RSConst.isHTTPS) {
                // The HTTPS transport takes the host, port 443 and the service path separately;
                // the plain branch takes one full URL.
                val httpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.VIAJES_VALIDATE_WS, Constants.TIMEOUT, App.context)
                // Debug tracing only for the debug build type
                httpTransport.debug = "release" == "debug"
                // After this call the parsed reply is read from util.response.
                httpTransport.call("validarAccionesViaje", util, headerPropertyArrayList)

                // Logs after the call so the request and reply of this exchange are in the
                // transport when it is logged.
                LogUtils.generateSoapLog("WSSearchTicket", httpTransport)
                return_wsm = util.response as TravelValidateOutBean
            } else {
                val httpTransport = HttpTransportSE(RSConst.VIAJES_VALIDATE_URL, Constants.TIMEOUT)
                httpTransport.debug = true

                httpTransport.call("validarAccionesViaje", util, headerPropertyArrayList)

                LogUtils.generateSoapLog("WSSearchTicket", httpTransport)
                return_wsm = util.response as TravelValidateOutBean
            }

            // A non-null errorCode means the service reported a failure, which is raised with the
            // service's code and description.
            return if (return_wsm.errorCode == null) {
                return_wsm
            } else {
                throw WSMException(return_wsm.errorCode!!, return_wsm.errorDescription!!)
            }

        } catch (e: SocketTimeoutException) {
            // A socket timeout gets its own code, so callers can tell it apart from other service
            // errors.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // Rethrows WSMException unchanged. This catch comes before the generic Exception catch
            // so the error raised from the reply is not replaced by ERROR_WEB_SERVICE.
            throw e
        } catch (e: SSLHandshakeException) {
            // Looks four causes deep for a CertificateException. If the chain is shorter, the safe
            // calls give null and the generic service error is thrown.
            val fourthCause = e.cause?.cause?.cause?.cause
            if (fourthCause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Other failures are logged with their stack trace, then reported as a generic service
            // error.
            Log.e("ChangeServices", " ERROR; " + e.message, e)
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }

    /**
     * Confirms the ticket change.
     */
    @Throws(WSMException::class)
    fun confirmChange(inBean: TicketChangeInBean): TicketChangeOutBean? {
        // Namespace, element names and service addresses come from RSConst constants rather than
        // literals. The flow otherwise matches checkChange.
        try {
            //************** CREATE REQUEST WS ******************/
            val util = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(RSConst.TICKET_CHANGE_NAMESPACE, RSConst.TICKET_CHANGE_NAME_REQUEST)

            //ADD VARIABLES
            val propertyInfo = PropertyInfo()
            propertyInfo.type = TicketInformationInBean.TYPE
            propertyInfo.name = TicketInformationInBean.NAME
            propertyInfo.value = inBean
            request.addProperty(propertyInfo)
            util.setOutputSoapObject(request)
            util.addTemplate(SoapObject(RSConst.TICKET_CHANGE_NAMESPACE, RSConst.TICKET_CHANGE_NAME_RESPONSE))

            //LABEL COERCION
            util.encodingStyle = "utf-8"
            // Covers the change request and the nested booking, purchasing and seat beans it
            // carries, plus the return element.
            util.addMapping("http://in.cambioplaza.bean.wsm.example", "TicketChangeInBean", TicketChangeInBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.example", "BookingTicketInBean", BookingTicketInBean.TYPE)
            util.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            util.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.example", "LocationBean", LocationBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.example", "BookingInfoInBean", BookingInfoInBean.TYPE)
            util.addMapping("http://in.reservaplaza.bean.wsm.example", "PurchasingData", PurchasingData.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.example", "SeatInfoPack", SeatInBeanArraySerializer.TYPE)
            util.addMapping("http://auxiliar.bean.wsm.example", "SeatInfo", SeatInfo.TYPE)
            util.addMapping(RSConst.TICKET_CHANGE_NAMESPACE, RSConst.TICKET_CHANGE_NAME_RETURN, TicketChangeOutBean.TYPE)

            val headerPropertyArrayList = ArrayList<HeaderProperty>()
            headerPropertyArrayList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            val outBean: TicketChangeOutBean?

            if (RSConst.isHTTPS) {
                val httpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.TICKET_CHANGE_WS, Constants.TIMEOUT, App.context)
                // Debug tracing only for the debug build type
                httpTransport.debug = "release" == "debug"
                // Passes a null SOAP action, unlike checkChange, which passes the method name.
                httpTransport.call(null, util, headerPropertyArrayList)
                LogUtils.generateSoapLog(RSConst.WS_TICKET_CHANGE, httpTransport)

                // The nullable cast lets an empty reply reach the null check below instead of
                // throwing here.
                outBean = util.response as TicketChangeOutBean?
            } else {
                val httpTransport = HttpTransportSE(RSConst.TICKET_CHANGE_URL, Constants.TIMEOUT)
                httpTransport.debug = true
                httpTransport.call(null, util, headerPropertyArrayList)
                LogUtils.generateSoapLog(RSConst.WS_TICKET_CHANGE, httpTransport)

                outBean = util.response as TicketChangeOutBean?
            }

            when {
                // Checked in order: a missing reply first, then a service error code; only a reply
                // with no error code is returned.
                outBean == null -> throw WSMException(WSMException.ERROR_WEB_SERVICE)
                outBean.errorCode != null -> throw WSMException(outBean.errorCode!!, outBean.errorDescription!!)
                else -> return outBean
            }

        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
            // Maps an expired-certificate cause in the same way as checkChange.
            val fourthCause = e.cause?.cause?.cause?.cause
            if (fourthCause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        } catch (e: Exception) {
            // Unlike checkChange, this path throws the generic error without logging the
            // exception.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }

    /**
     * Builds the request for checkChange from the stored user and the journey. It throws if
     * purchaseTicketCode is null, while a null idJourney becomes an empty string.
     */
    fun buildTicketInformation(ticketData: TravelInfo): TicketInformationInBean {
        // Supplies the credential data, terminal code and email used below, so a stored user must
        // exist before this is called.
        val user = UserRealmManager.getUser()

        // The version data pairs the app version with the operating-system code.
        val detailTravelInfo = TicketInformationInBean()
        val versionApplData = VersionApplData()
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = Constants.CDGO_SO
        detailTravelInfo.versionApplData = versionApplData

        //LOCATION BEAN
        detailTravelInfo.locationBean = BaseConstuctor.buildLocation()

        //CREDENTIAL DATA
        detailTravelInfo.credentialData = BaseConstuctor.buildCredentialData(user)

        //APP CODE
        detailTravelInfo.appCode = Constants.CDGO_APPL

        //TERMINAL CODE
        detailTravelInfo.terminalCode = user.terminalCode

        //ID JOURNEY
        detailTravelInfo.idJourney = ticketData.idJourney ?: ""

        //TICKET
        detailTravelInfo.purchaseTicketCode = ticketData.purchaseTicketCode!!

        //USER CODE
        detailTravelInfo.userIdCode = user.email

        //FLOW
        detailTravelInfo.flow = Constants.FLUJO_CAMBIO

        // Returns a new bean on every call; nothing is cached between calls.
        return detailTravelInfo
    }
}
