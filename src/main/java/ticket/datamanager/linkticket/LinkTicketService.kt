package ticket.datamanager.linkticket

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.HashMap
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
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.linkticket.model.AssociateTicketInBean
import ticket.datamanager.linkticket.model.AssociateTicketOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

object LinkTicketService  {

    /** Construye la petición al servicio web.
     *
     * @param ticketData datos del billete (estaciones, fecha y código) que se desea buscar y asociar
     * @return devuelve uan instancia de <code>AssociateTicketInBean</code>
     */
    fun buildLinkTicketIn(ticketData: HashMap<String, String>): AssociateTicketInBean {

        // The stored user's email, password, paymentCode and terminalCode are all sent with the
        // request.
        var user = UserRealmManager.getUser()

        val request = AssociateTicketInBean()

        val versionApplData = VersionApplData()
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = Constants.CDGO_SO
        request.versionApplData = versionApplData

        request.applicationCode = Constants.CDGO_APPL
        request.locationBean = BaseConstuctor.buildLocation()

        val userCredentials = CredentialData()
        userCredentials.userId = user.email
        userCredentials.userPassword = user.password
        userCredentials.pin = user.paymentCode
        userCredentials.deviceId = AppInfo.deviceId()
        request.userData = userCredentials

        request.terminalCode = user.terminalCode


        // Only non-empty entries are copied. Missing or empty keys leave these request fields at
        // their bean defaults.
        if (ticketData["originStation"].isNullOrEmpty() == false)
            request.originTrainStationCode = ticketData["originStation"]

        if (ticketData["arrivalStation"].isNullOrEmpty() == false)
            request.arrivalTrainStationCode = ticketData["arrivalStation"]

        if (ticketData["travelDate"].isNullOrEmpty() == false)
            request.travelDate = ticketData["travelDate"]

        if (ticketData["ticketCode"].isNullOrEmpty() == false)
            request.ticketCode = ticketData["ticketCode"]

        // Fields this request does not use are sent as empty strings.
        request.isSeasonTicket = ""
        request.purchaseTicketCode = ""
        request.isAssociateFormalizations = ""
        request.identityCode = ""
        request.emailVentaWeb = ""
        request.tarjetaVentaTlf = ""



        return request
    }





    /** Realiza la comunicación con el servicio web
     *
     * @param inAssociateBean petición construida con <code>buildLinkTicketIn</code>
     * @return el resultado del web service en bean de salida
     * @throws WSMException lanzada ante cualquier error de la llamada o del web service
     */
    @Throws(WSMException::class)
    fun getAssociateFromWs(inAssociateBean: AssociateTicketInBean): AssociateTicketOutBean? {

        // Nos conectamos.
        try {
            // Cargamos el contenedor del envelope
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)

            //entrada --
            val mapParametrosEntrada = SoapObject(RSConst.ASSOCIATE_NAMESPACE, RSConst.ASSOCIATE_NAME_REQUEST)

            // The whole request goes as one property typed as AssociateTicketInBean.
            val propertyInfo = PropertyInfo()
            propertyInfo.type = AssociateTicketInBean.TYPE
            propertyInfo.name = AssociateTicketInBean.NAME
            propertyInfo.value = inAssociateBean
            mapParametrosEntrada.addProperty(propertyInfo)

            // MUY MUY MUY MUY IMPORTANTE
            // Escribe al menos un mapeado por cada parámetro de entrada
            envelope.setOutputSoapObject(mapParametrosEntrada)

            val soapResponse = SoapObject(RSConst.ASSOCIATE_NAMESPACE, RSConst.ASSOCIATE_NAME_RESPONSE)

            // Anotamos la respluesta para poder pillar los atributos del xml.
            envelope.addTemplate(soapResponse)

            envelope.encodingStyle = "utf-8"

            // mapeado de los objetos de todo el WS.  Añadir uno por cada nuevo objeto que
            // se incluya en el WS
            envelope.addMapping(AssociateTicketInBean.NAMESPACE, AssociateTicketInBean.NAME, AssociateTicketInBean.TYPE)
            // Every nested bean needs a mapping. Without one, ksoap2 cannot serialize it inside
            // the request.
            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME,
                CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            // The namespace is written literally here, unlike the other beans, which use their own
            // NAMESPACE constant.
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean",
                LocationBean.TYPE)
            // This mapping makes the return element deserialize into AssociateTicketOutBean, which
            // the cast below depends on.
            envelope.addMapping(RSConst.ASSOCIATE_NAMESPACE, RSConst.ASSOCIATE_NAME_RETURN,
                AssociateTicketOutBean.TYPE)

            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            // obtenemos una instancia al objeto Transport para conectarnos.
            if (RSConst.isHTTPS) {

                // This is a fixed port 443 on HOST_HTTPS, using the shared Constants.TIMEOUT.
                val androidHttpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS,
                    443, RSConst.ASSOCIATE_WS, Constants.TIMEOUT, App.context)

                // Request and response dumps are kept only in debug builds. The plain HTTP branch
                // always keeps them.
                androidHttpTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                /*********************   INICIA llamada a servicio   ***********************/
                // invocamos al web service e imprimimos el log de lo enviado y recibido por el WS.
                val SOAP_ACTION = RSConst.ASSOCIATE_NAME_REQUEST

                androidHttpTransport.call(SOAP_ACTION, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_ASOCIAR_WS, androidHttpTransport)

                // If the response is not the mapped type, the cast throws. The generic Exception
                // catch below then wraps that error.
                val result = envelope.response as AssociateTicketOutBean
                // A non-null errorCode means the service refused the request. Its errorDescription
                // must then also be non-null.
                if(result.errorCode == null){
                    return result
                }else{
                    val errorCode = result.errorCode!!
                    val errorDescription = result.errorDescription!!
                    throw WSMException(errorCode, errorDescription)
                }

            } else {
                val androidHttpTransport = HttpTransportSE(RSConst.ASSOCIATE_URL, Constants.TIMEOUT)

                androidHttpTransport.debug = true
                /*********************   INICIA llamada a servicio   ***********************/
                // invocamos al web service e imprimimos el log de lo enviado y recibido por el WS.
                val SOAP_ACTION = RSConst.ASSOCIATE_NAME_REQUEST

                androidHttpTransport.call(SOAP_ACTION, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_ASOCIAR_WS, androidHttpTransport)

                val result = envelope.response as AssociateTicketOutBean
                if(result.errorCode == null){
                    return result
                }else{
                    val errorCode = result.errorCode!!
                    val errorDescription = result.errorDescription!!
                    throw WSMException(errorCode, errorDescription)
                }
            }
        } catch (e: SocketTimeoutException) {

            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        }catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
            // The certificate error is expected four causes deep. If the chain is shorter, this is
            // null and the call is reported as a generic web service error.
            val cause = e.cause?.cause?.cause?.cause

            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }

        } catch (e: Exception) {
            // Any other failure becomes a WSMException carrying its message.
            throw WSMException(e.message ?: e.toString())
        }

    }

}
