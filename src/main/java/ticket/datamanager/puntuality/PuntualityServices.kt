/*
 * Queries the punctuality web service over SOAP 1.1 with ksoap2. The request wraps one
 * PunctualityTrainInBean. Type mappings let the envelope serialize the request and build typed
 * beans from the reply. The transport is HTTPS keep-alive on port 443 or plain HTTP, depending on
 * RSConst.isHTTPS. Each outcome other than a response without an error code ends as a
 * WSMException.
 */
package ticket.datamanager.puntuality

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE
import org.ksoap2.transport.KeepAliveHttpsTransportSE
import ticket.app.constants.Constants
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.puntuality.models.PunctualityBean
import ticket.datamanager.puntuality.models.PunctualityTrainBean
import ticket.datamanager.puntuality.models.PunctualityTrainInBean
import ticket.datamanager.puntuality.models.PunctualityTrainOutBean
import ticket.datamanager.puntuality.models.TicketInfoPunctBean
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

object PuntualityServices {

	/**
	 * Obtenemos los datos de puntualidad del web service.
	 *
	 * @param inBean Datos para consultar la puntualidad.
	 * @return Datos de puntualidad devueltos por el WS
	 * @throws WSMException En caso de error o de no obtener respuesta por parte del WS
	 */
	@Throws(WSMException::class)
	fun getRetrasosFromWS(inBean: PunctualityTrainInBean): PunctualityTrainOutBean {

		try {

			val envelope = EnvelopeUtil(SoapEnvelope.VER11)

			val request = SoapObject(RSConst.PUNCTUALITY_NAMESPACE, RSConst.PUNCTUALITY_NAME_REQUEST)
			// run only scopes the PropertyInfo, which names and types the single request
			// parameter.
			run {
				val info = PropertyInfo()
				info.type = PunctualityTrainInBean.TYPE
				info.name = PunctualityTrainInBean.NAME
				info.setValue(inBean)
				request.addProperty(info)
			}
			envelope.outputSoapObject = request

			// The template gives the envelope the expected response element when it parses the
			// reply.
			val responseTemplate = SoapObject(RSConst.PUNCTUALITY_NAMESPACE, RSConst.PUNCTUALITY_NAME_RESPONSE)
			envelope.addTemplate(responseTemplate)
			envelope.encodingStyle = "utf-8"
			// Each mapping pairs a namespace and element name with a bean class, so nested reply
			// elements become those beans instead of generic SoapObjects.
			envelope.addMapping(PunctualityTrainInBean.NAMESPACE,
					PunctualityTrainInBean.NAME,
					PunctualityTrainInBean.TYPE)
			envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com",
					"LocationBean",
					LocationBean.TYPE)
			envelope.addMapping(CredentialData.NAMESPACE,
					CredentialData.NAME,
					CredentialData.TYPE)
			envelope.addMapping(VersionApplData.NAMESPACE,
					VersionApplData.NAME,
					VersionApplData.TYPE)
			// Maps the return element to PunctualityTrainOutBean, which lets the casts of
			// envelope.response work.
			envelope.addMapping(RSConst.PUNCTUALITY_NAMESPACE,
					RSConst.PUNCTUALITY_NAME_RETURN,
					PunctualityTrainOutBean.TYPE)
			envelope.addMapping(PunctualityBean.NAMESPACE,
					PunctualityBean.NAME,
					PunctualityBean.TYPE)
			envelope.addMapping(PunctualityTrainBean.NAMESPACE,
					PunctualityTrainBean.NAME,
					PunctualityTrainBean.TYPE)
			envelope.addMapping(TicketInfoPunctBean.NAMESPACE,
					TicketInfoPunctBean.NAME,
					TicketInfoPunctBean.TYPE)

			val cabeceras = mutableListOf<HeaderProperty>()

			cabeceras.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))


			// Both branches send the same envelope and headers and handle the reply the same way.
			// Only the transport differs.
			if (RSConst.isHTTPS) {

				val androidHttpsTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443,
                                                                      RSConst.PUNCTUALITY_WS, Constants.TIMEOUT)
				// Debug is enabled only when the build type is exactly "debug".
				androidHttpsTransport.debug = BuildConfig.BUILD_TYPE == "debug"
				androidHttpsTransport.call(RSConst.PUNCTUALITY_NAME_REQUEST, envelope, cabeceras)

				LogUtils.generateSoapLog(RSConst.WS_PUNCTUALITY, androidHttpsTransport)

				// If the reply was not mapped to this type, the cast throws, and the generic
				// handler reports ERROR_WEB_SERVICE.
				val response = envelope.response as PunctualityTrainOutBean

				// A well-formed reply can still carry a server error. A non-null errorCode is
				// raised with the server's description.
				if (response.errorCode != null) {
					throw WSMException(response.errorCode, response.errorDescription)
				}

				return response

			} else {

				val httpTransport = HttpTransportSE(RSConst.PUNCTUALITY_URL, Constants.TIMEOUT)
				// Unlike the HTTPS branch, debug is always on here.
				httpTransport.debug = true
				httpTransport.call(RSConst.PUNCTUALITY_NAME_REQUEST, envelope, cabeceras)

				LogUtils.generateSoapLog(RSConst.WS_PUNCTUALITY, httpTransport)

				val response = envelope.response as PunctualityTrainOutBean

				if (response.errorCode != null) {
					throw WSMException(response.errorCode, response.errorDescription)
				}

                return response
			}


		} catch (e: SocketTimeoutException) {
			// Timeouts get their own error code, separate from other service failures.
			throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
		} catch (e: WSMException) {
			// Rethrows the server-error exceptions raised above unchanged. Without this, the final
			// Exception handler would replace them with ERROR_WEB_SERVICE.
			throw e
		} catch (e: SSLHandshakeException) {

			// Looks four levels down the cause chain. If the chain is shorter, cause is null and
			// the generic web-service error is thrown.
			var cause = e.cause?.cause?.cause?.cause

			when (cause) {
				is CertificateException -> throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
				else                    -> throw WSMException(WSMException.ERROR_WEB_SERVICE)
			}

		} catch (e: Exception) {
			// Any other failure, including parsing and cast errors, becomes the generic
			// web-service error.
			throw WSMException(WSMException.ERROR_WEB_SERVICE)
		}

	}

}
