/*
 * Builds a SOAP 1.1 request carrying an InfoAppInBean, sends it over HTTPS or plain HTTP as
 * RSConst.isHTTPS selects, and returns the reply as an InfoAppOutBean. The output object, response
 * template and type mappings must all be set on the envelope before the call, because the mappings
 * let it write the nested request beans and read the reply into bean classes. Every failure leaves
 * as a WSMException.
 */
package ticket.datamanager.moreapps

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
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
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.moreapps.models.InfoApp
import ticket.datamanager.moreapps.models.InfoAppInBean
import ticket.datamanager.moreapps.models.InfoAppOutBean
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

object MoreAppsService {

    /**
     * Callers only see WSMException here, because each catch below either rethrows one or wraps
     * the caught exception into one.
     */
    @Throws(WSMException::class)
    fun getInfoAppFromWS(inBean: InfoAppInBean): InfoAppOutBean {

        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(RSConst.INFO_APP_NAMESPACE, RSConst.INFO_APP_NAME_REQUEST)
            val info = PropertyInfo().apply {
                type = InfoAppInBean.TYPE
                name = InfoAppInBean.NAME
                value = inBean
            }
            request.addProperty(info)
            envelope.setOutputSoapObject(request)
            envelope.addTemplate(
                SoapObject(RSConst.INFO_APP_NAMESPACE, RSConst.INFO_APP_NAME_RESPONSE)
            )
            envelope.encodingStyle = "utf-8"

            // Each mapping binds a namespace and element name to a bean class; the request needs
            // the input bean and its nested credential, version and location beans.
            envelope.addMapping(
                InfoAppInBean.NAMESPACE,
                InfoAppInBean.NAME,
                InfoAppInBean.TYPE
            )

            envelope.addMapping(
                CredentialData.NAMESPACE,
                CredentialData.NAME,
                CredentialData.TYPE
            )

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

            // The return element is read as InfoAppOutBean and its list items as InfoApp, which
            // the cast after the call relies on.
            envelope.addMapping(
                RSConst.INFO_APP_NAMESPACE,
                RSConst.INFO_APP_NAME_RETURN,
                InfoAppOutBean.TYPE
            )

            envelope.addMapping(
                InfoApp.NAMESPACE,
                InfoApp.NAME,
                InfoApp.TYPE
            )

            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            if (RSConst.isHTTPS) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.INFO_APP_WS,
                    Constants.TIMEOUT,
                    App.context
                )


                // In ksoap2, debug keeps the raw request and response dumps; here it is on only
                // for the debug build type, while the plain HTTP branch always turns it on.
                androidHttpTransport.debug = BuildConfig.BUILD_TYPE == "debug"

                androidHttpTransport.call(
                    RSConst.INFO_APP_NAME_REQUEST,
                    envelope, headerList
                )

                LogUtils.generateSoapLog(RSConst.WS_INFO_APP_WS, androidHttpTransport)

            } else {

                val androidHttpTransport = HttpTransportSE(RSConst.INFO_APP_URL, Constants.TIMEOUT)

                androidHttpTransport.debug = true

                androidHttpTransport.call(
                    RSConst.INFO_APP_NAME_REQUEST,
                    envelope, headerList
                )

                LogUtils.generateSoapLog(RSConst.WS_INFO_APP_WS, androidHttpTransport)
            }

            // If the body is not an InfoAppOutBean, the ClassCastException falls to the last catch
            // and becomes a WSMException holding its message.
            val result = envelope.response as InfoAppOutBean

            // Any non-null errorCode counts as a server error, and the WSMException thrown here
            // passes unchanged through the WSMException catch.
            result.errorCode?.let {
                throw WSMException(result.errorCode, result.errorDescription)
            }

            return result
        } catch (se: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // This catch sits above the general one, so service errors keep their code instead of
            // being rewrapped by message.
            throw e
        } catch (e: SSLHandshakeException) {
            // Looks four causes deep for a CertificateException; a shorter chain gives null and
            // ends as the generic web service error.
            val exception = e.cause?.cause?.cause?.cause
            if (exception is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception){
            throw WSMException(e.message)
        }
    }

}
