/*
 * Cancels a multipass ticket through a SOAP web service. buildDeformalization fills a
 * CancelTicketInBean from the stored user, the app constants, the version data and the location,
 * and deformalization takes such a bean as its input. deformalization wraps the bean in a SOAP 1.1
 * envelope and registers the type mappings that ksoap2 needs for the request and the response. It
 * then posts the request over HTTPS or plain HTTP, depending on RSConst.isHTTPS. Every failure
 * leaves deformalization as a WSMException, and timeouts and deep certificate errors get their own
 * codes.
 */
package ticket.datamanager.multipasses.annulment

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
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.TextInformation
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.multipasses.model.CancelTicketInBean
import ticket.datamanager.multipasses.model.CancelTicketOutBean
import ticket.datamanager.multipasses.model.CloseTicketInBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Clase que contiene los servicios de anulación de un multipase
 */
object AnnulationMultipassesServices {
    /**
     * Construye el objeto de entrada de la llamada a desformalizar
     */
    fun buildDeformalization(ticketCode: String): CancelTicketInBean {
        // The user is read from storage on each build, so the credentials and terminal code in the
        // bean belong to whoever is stored at that moment.
        val user = UserRealmManager.getUser()
        val inCanceltkBean = CancelTicketInBean()
        // CredentialData
        inCanceltkBean.credentialData = BaseConstuctor.buildCredentialData(user)
        // AppCode
        inCanceltkBean.appCode = Constants.CDGO_APPL
        // TerminalCode
        inCanceltkBean.terminalCode = user.terminalCode
        // TicketCode
        inCanceltkBean.ticketCode = ticketCode
        // VersionApplData
        inCanceltkBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        // LocationBean
        inCanceltkBean.locationBean = BaseConstuctor.buildLocation()
        // Nothing is validated here, so an empty ticketCode is passed through unchanged.
        return inCanceltkBean
    }

    /**
     * Llamada al servicio para desformalizar el multipase
     * @param inCanceltkBean objeto de entrada del servicio
     * @return respuesta del servicio
     */
    fun deformalization(inCanceltkBean: CancelTicketInBean): CancelTicketOutBean {
        var cancelTicketOutBean: CancelTicketOutBean
        try {
            // The request, the response template and every mapping must be set on this envelope
            // before the transport call, because envelope.response is read only after it.
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            // Construimos el request.
            val desformalizaAbono =
                SoapObject("http://desformaliza.abonos.ws.wsm.garsanor.com", "desformalizaAbono")
            val propertyInfo = PropertyInfo()
            propertyInfo.type = CloseTicketInBean.TYPE
            propertyInfo.name = "CloseTicketInBean"
            propertyInfo.value = inCanceltkBean
            desformalizaAbono.addProperty(propertyInfo)
            envelope.setOutputSoapObject(desformalizaAbono)
            // The template names the element that wraps the answer, and the
            // desformalizaAbonoReturn mapping below makes ksoap2 build a CancelTicketOutBean from
            // it, which the cast after the call depends on.
            val templateTicket =
                SoapObject("http://desformaliza.abonos.ws.wsm.garsanor.com", "desformalizaAbonoResponse")
            envelope.addTemplate(templateTicket)
            envelope.encodingStyle = "utf-8"
            // Each addMapping binds a namespace and element name to a bean class, so that the
            // nested credential, version, location and text objects are handled as typed beans
            // instead of raw SoapObjects.
            envelope.addMapping(
                "http://in.abonos.bean.wsm.garsanor.com",
                "CancelTicketInBean",
                CancelTicketInBean.TYPE
            )
            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelope.addMapping(
                VersionApplData.NAMESPACE,
                VersionApplData.NAME,
                VersionApplData.TYPE
            )
            envelope.addMapping(
                "http://auxiliar.bean.wsm.garsanor.com",
                "LocationBean",
                LocationBean.TYPE
            )
            envelope.addMapping(
                "http://desformaliza.abonos.ws.wsm.garsanor.com",
                "desformalizaAbonoReturn",
                CancelTicketOutBean.TYPE
            )
            envelope.addMapping(
                TextInformation.NAMESPACE,
                TextInformation.NAME,
                TextInformation.TYPE
            )
            val additionalHttpHeaders = ArrayList<HeaderProperty?>()
            additionalHttpHeaders.add(
                HeaderProperty(
                    "Content-Type",
                    "text/xml; charset=utf-8"
                )
            )
            // Both branches send the same SOAP action and headers: HTTPS goes through
            // KeepAliveHttpsTransportSE on port 443 with the app context, and plain HTTP uses
            // DESFORMALIZA_URL.
            if (RSConst.isHTTPS) {
                val httpTransport = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443, RSConst.DESFORMALIZA_WS, Constants.TIMEOUT, App.context
                )
                // Transport debug capture is on only for debug builds in this branch.
                httpTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                // Hacemos la llamada al request.
                httpTransport.call("desformalizaAbono", envelope, additionalHttpHeaders)
                // Logging runs only after the call returns, so a call that throws is not logged
                // here.
                LogUtils.generateSoapLog(RSConst.WS_DESFORMALIZA, httpTransport)
                // If the parsed response is not a CancelTicketOutBean, the cast throws and the
                // generic catch reports ERROR_WEB_SERVICE.
                cancelTicketOutBean = envelope.response as CancelTicketOutBean
            }
            else {
                val httpTransport = HttpTransportSE(
                    RSConst.DESFORMALIZA_URL,
                    Constants.TIMEOUT
                )
                httpTransport.debug = true
                // Hacemos la llamada al request.
                httpTransport.call("desformalizaAbono", envelope, additionalHttpHeaders)
                LogUtils.generateSoapLog(RSConst.WS_DESFORMALIZA, httpTransport)
                cancelTicketOutBean = envelope.response as CancelTicketOutBean
            }
        } catch (e: SocketTimeoutException) {
            // A timeout is reported with its own code, so callers can tell it apart from other
            // service errors.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // Rethrown unchanged, because otherwise the generic Exception catch below would
            // replace its code with ERROR_WEB_SERVICE.
            throw e
        } catch (e: SSLHandshakeException) {
            // Exactly four cause levels are walked. For example, handshake → c1 → c2 → c3 →
            // CertificateException gives ALERT_CERTIFICADO_CADUCADO, while a CertificateException
            // at any other depth ends in ERROR_WEB_SERVICE.
            val firstCause = e.cause
            val fourthCause = if (firstCause != null) {
                val secondCause = firstCause.cause
                if (secondCause != null) {
                    val thirdCause = secondCause.cause
                    thirdCause?.cause
                } else {
                    null
                }
            } else {
                null
            }
            // The "is" check is false when the chain ended early and fourthCause is null.
            if (fourthCause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Every remaining failure, including the cast above, becomes ERROR_WEB_SERVICE.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
        return cancelTicketOutBean
    }
}
