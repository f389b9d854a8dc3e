/*
 * Sends a BannerInBean as a SOAP 1.1 request and maps the reply into a BannerOutBean.
 * bannerWSService hands straight to a private method that builds the envelope and registers class
 * mappings, so ksoap2 can serialize the request and rebuild the nested response types. That method
 * picks an HTTPS or plain HTTP transport from RSConst.isHTTPS. It then turns a server-side error
 * code or any exception into a WSMException, so callers only ever see a valid bean or that one
 * exception type.
 */
package ticket.datamanager.banner

import android.app.Activity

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
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.banner.model.BannerInBean
import ticket.datamanager.banner.model.BannerOutBean
import ticket.datamanager.banner.model.InfoBanner
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Holds no fields; each call builds its own envelope and transport, so calls do not depend on each
 * other.
 */
object BannerSvcImpl : BannerSvcIface {

    /**
     * Never returns null: it yields either the decoded bean with no errorCode or throws a
     * WSMException.
     */
    private fun getBannerFromWs(inBannerBean: BannerInBean?): BannerOutBean {
        try {
            val envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            val requestBanner = SoapObject(RSConst.BANNER_NAMESPACE, RSConst.BANNER_NAME_REQUEST)
            val pi = PropertyInfo()
            pi.type = BannerInBean.TYPE
            pi.name = BannerInBean.NAME
            pi.value = inBannerBean
            requestBanner.addProperty(pi)
            envelopeUtil.setOutputSoapObject(requestBanner)
            envelopeUtil.addTemplate(SoapObject(RSConst.BANNER_NAMESPACE, RSConst.BANNER_NAME_RESPONSE))
            envelopeUtil.encodingStyle = "utf-8"
            // Each mapping ties an XML namespace and element name to a class; a nested element
            // left unmapped would come back as a generic SoapObject instead of its bean class.
            envelopeUtil.addMapping(BannerInBean.NAMESPACE, BannerInBean.NAME, BannerInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelopeUtil.addMapping(RSConst.BANNER_NAMESPACE, RSConst.BANNER_NAME_RETURN, BannerOutBean.TYPE)
            envelopeUtil.addMapping("http://out.banner.bean.wsm.garsanor.com", "InfoBanner", InfoBanner.TYPE)

            var bannerOut: BannerOutBean
            val headerList: MutableList<HeaderProperty> = ArrayList()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            // HTTPS goes to port 443 with the long timeout and debug off; plain HTTP uses the
            // normal timeout with debug on, which keeps request and response dumps for the log
            // call.
            if (RSConst.isHTTPS) {
                val httpsTransportSEAndroid = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.BANNER_WS, Constants.LONG_TIMEOUT, App.context)
                httpsTransportSEAndroid.debug = false
                httpsTransportSEAndroid.call(RSConst.BANNER_NAME_REQUEST, envelopeUtil, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BANNER_WS, httpsTransportSEAndroid)
                // This cast depends on the return mapping registered above; if the reply is not a
                // BannerOutBean, the ClassCastException falls to the generic catch.
                bannerOut = envelopeUtil.response as BannerOutBean
            } else {
                val httpTransportSE = HttpTransportSE(RSConst.BANNER_URL, Constants.TIMEOUT)
                httpTransportSE.debug = true
                httpTransportSE.call(RSConst.BANNER_NAME_REQUEST, envelopeUtil, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BANNER_WS, httpTransportSE)
                bannerOut = envelopeUtil.response as BannerOutBean
            }

            // A non-null errorCode means the service reported a failure inside a well-formed
            // reply, so it is rethrown with the server's own code and description.
            if (bannerOut.errorCode != null) {
                throw WSMException(bannerOut.errorCode, bannerOut.errorDescription)
            } else {
                return bannerOut
            }
        } catch (sockTout: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (wsme: WSMException) {
            throw wsme
        } catch (ssle: SSLHandshakeException) {
            // An expired certificate surfaces four causes deep
            val cause1: Throwable? = ssle.cause
            val cause2: Throwable? = cause1?.cause
            val cause3: Throwable? = cause2?.cause
            val cause4: Throwable? = cause3?.cause

            // Only the fourth cause is inspected; a CertificateException at any other depth, or a
            // chain shorter than four, yields the generic web-service error.
            if (cause4 is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Any other failure, including a failed response cast, becomes a WSMException carrying
            // only the exception message, which may be null.
            throw WSMException(e.message)
        }
    }

    /**
     * Returns a non-null bean or throws WSMException, as getBannerFromWs does.
     */
    override fun bannerWSService(inBannerBean: BannerInBean?, activity: Activity?): BannerOutBean? {
        return getBannerFromWs(inBannerBean)
    }

}
