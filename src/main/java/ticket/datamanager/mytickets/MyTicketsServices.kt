/*
 * Calls the trips SOAP web service with a TravelInformationInBean and turns the reply into a list
 * of TravelInfo. The method builds a SOAP 1.1 envelope and registers type mappings so ksoap2 can
 * serialize the request and rebuild the nested reply beans. It sends the request over HTTPS or
 * plain HTTP depending on RSConst.isHTTPS, logs the exchange, and then hands the reply to
 * ViajeConstructor. Each exception raised inside is rethrown as a WSMException, so callers need to
 * handle only that type.
 */
package ticket.datamanager.mytickets

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig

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
import ticket.datamanager.DocInformation
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.TextInformation
import ticket.datamanager.TravelInfo
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.JourneyInfo
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.mytickets.model.TravelInformationInBean
import ticket.datamanager.mytickets.model.TravelInformationOutBean
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

object MyTicketsServices {

    /**
     * Returns the constructed list or throws a WSMException; a null reply, or one carrying an
     * errorCode, is turned into an error before any conversion happens.
     */
    fun getViajeFromWs(inTravelInfo: TravelInformationInBean?): List<TravelInfo>? {
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            // Lets the reply contain fields that the mapped beans don't declare without the parse
            // failing.
            envelope.avoidExceptionForUnknownProperty = true
            val request = SoapObject(RSConst.VIAJES_NAMESPACE, RSConst.VIAJES_NAME_REQUEST)
            val travelInfoRequest = PropertyInfo()
            travelInfoRequest.type = TravelInformationInBean.TYPE
            travelInfoRequest.name = TravelInformationInBean.NAME
            travelInfoRequest.value = inTravelInfo
            request.addProperty(travelInfoRequest)
            envelope.outputSoapObject = request
            val response = SoapObject(RSConst.VIAJES_NAMESPACE, RSConst.VIAJES_NAME_RESPONSE)
            // Registers the expected response element so that the envelope can parse the reply
            // into it.
            envelope.addTemplate(response)
            envelope.encodingStyle = "utf-8"
            // Each mapping ties an XML namespace and element name to a bean class; the cast of
            // envelope.response below relies on the return element being mapped to
            // TravelInformationOutBean.
            envelope.addMapping(TravelInformationInBean.NAMESPACE, TravelInformationInBean.NAME, TravelInformationInBean.TYPE)
            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelope.addMapping(RSConst.VIAJES_NAMESPACE, RSConst.VIAJES_NAME_RETURN, TravelInformationOutBean.TYPE)
            envelope.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            envelope.addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)
            envelope.addMapping(TravelInfo.NAMESPACE, TravelInfo.NAME, TravelInfo.TYPE)
            envelope.addMapping(TicketInfo.NAMESPACE, TicketInfo.NAME, TicketInfo.TYPE)
            envelope.addMapping(JourneyInfo.NAMESPACE, JourneyInfo.NAME, JourneyInfo.TYPE)
            val httpHeaderProperty: MutableList<HeaderProperty> = ArrayList()
            httpHeaderProperty.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            val returnOutPut: TravelInformationOutBean?
            if (RSConst.isHTTPS) {
                // HTTPS goes to port 443 with the shared timeout and the app context, and debug
                // capture is on only when the build type is "debug".
                val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.VIAJES_WS, Constants.TIMEOUT, App.context)
                transport.debug = BuildConfig.BUILD_TYPE == "debug"
                transport.call(RSConst.VIAJES_NAME_REQUEST, envelope, httpHeaderProperty)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_VIAJES, transport)
                returnOutPut = envelope.response as TravelInformationOutBean?
            } else {
                val transport = HttpTransportSE(RSConst.VIAJES_URL, Constants.TIMEOUT)
                // Plain HTTP always keeps debug capture on, whatever the build type.
                transport.debug = true
                transport.call(RSConst.VIAJES_NAME_REQUEST, envelope, httpHeaderProperty)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_VIAJES, transport)
                returnOutPut = envelope.response as TravelInformationOutBean?
            }
            // A missing reply and a server-reported errorCode both become a WSMException; the
            // second case keeps the server's own code and description.
            if (returnOutPut == null) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            } else if (returnOutPut.errorCode != null) {
                throw WSMException(returnOutPut.errorCode, returnOutPut.errorDescription)
            }
            return ViajeConstructor.construirTravelInfo(returnOutPut)
        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
            // Looks four causes down the chain. A CertificateException there maps to
            // ALERT_CERTIFICADO_CADUCADO; anything else, including a shorter chain that yields
            // null, maps to the generic error.
            var eCause = e.cause?.cause?.cause?.cause
            if (eCause !is CertificateException) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            } else {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
        } catch (e: Exception) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }
}
