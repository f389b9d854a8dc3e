package ticket.datamanager.plusrenfe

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
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.plusrenfe.model.TempoCardInBean
import ticket.datamanager.plusrenfe.model.TempoCardOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Both calls build the same SOAP envelope and map every failure to WSMException. Changes to one
 * usually belong in the other too.
 */
object PlusGarsanorService {

    /**
     * Método para construir un objeto TempoCardInBean con los datos básicos.
     * @param cardInfo HashMap con la información de la tarjeta de usuario de Tempo.
     * @return Estructura de parámetros de entrada habituales para los WebServices.
     */
    fun buildTempoCardInBean(cardInfo: HashMap<String, String>): TempoCardInBean {
        val infoUser = UserRealmManager.getUser()

        val tempoCardInBean = TempoCardInBean()

        val versionApplData = VersionApplData()
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = Constants.CDGO_SO

        tempoCardInBean.versionApplData = versionApplData
        tempoCardInBean.applicationCode = Constants.CDGO_APPL

        // Flow, cardNumber, ticketNumber and dummyPoints are copied only when present and
        // non-empty. Otherwise the bean keeps its own default.
        if (cardInfo["flow"]!=null && !cardInfo["flow"]!!.isEmpty()){
            tempoCardInBean.flow = cardInfo["flow"]
        }

        tempoCardInBean.locationBean = BaseConstuctor.buildLocation()

        val credentialData = CredentialData()
        credentialData.userId = infoUser.email
        credentialData.userPassword = infoUser.password
        credentialData.pin = infoUser.paymentCode
        credentialData.deviceId = AppInfo.deviceId()
        tempoCardInBean.userData = credentialData

        // Unlike the other optional fields, the document is always set, with an empty string when
        // it is absent or empty.
        if (cardInfo["document"]!=null && !cardInfo["document"]!!.isEmpty()){
            tempoCardInBean.cdgoDocum = cardInfo["document"]
        }else{
            tempoCardInBean.cdgoDocum = ""
        }
        if (cardInfo["cardNumber"]!=null && !cardInfo["cardNumber"]!!.isEmpty())
            tempoCardInBean.tempoCard = cardInfo["cardNumber"]
        // An empty ticketNumber is skipped here. That matters because checkPointsCard picks the
        // loyalty variant solely on whether ticketCode is non-null.
        if (cardInfo["ticketNumber"]!=null && !cardInfo["ticketNumber"]!!.isEmpty())
            tempoCardInBean.ticketCode = cardInfo["ticketNumber"]
        if (cardInfo["dummyPoints"]!=null && !cardInfo["dummyPoints"]!!.isEmpty())
            tempoCardInBean.dummyPoints = cardInfo["dummyPoints"]

        tempoCardInBean.terminalCode = infoUser.terminalCode

        return tempoCardInBean
    }

    /**
     * Método para consultar el número de puntos de un usuario a través de su tarjeta de trasporte.
     * @param inTempoBean Estructura de datos que debemos rellenar para realizar la petición al WebService.
     * @return Estructura de datos con la respuesta del WebService.
     * @throws WSMException En caso de que no podamos realizar la petición al WebService.
     */
    @Throws(WSMException::class)
    fun calculatePoints(inTempoBean: TempoCardInBean): TempoCardOutBean {
        var pointsResponse: TempoCardOutBean
            try {
                // The envelope starts as SOAP 1.1 and is switched to 1.2 only on the HTTPS branch.
                val envelope = EnvelopeUtil(SoapEnvelope.VER11)

                //GENERAMOS LOS SOAPOBJECT
                // This request name is also passed as the SOAP action in both transport calls, so
                // the two must stay the same.
                val request = SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_CALCULAR_PUNTOS_REQUEST)

                //PARÁMETROS DE <ENTRADA/>
                var propertyInfo = PropertyInfo()
                propertyInfo.type = TempoCardInBean.TYPE
                propertyInfo.name = TempoCardInBean.NAME
                propertyInfo.value = inTempoBean

                request.addProperty(propertyInfo)

                //SETEAMOS EL SOAPOBJECT EN EL ENVOLTORIO
                envelope.setOutputSoapObject(request)

                //MAPEAMOS LOS SOAPOBJECT RESPONSE
                envelope.addTemplate(SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_CALCULAR_PUNTOS_RESPONSE))


                envelope.encodingStyle = "utf-8"

                // These mappings let ksoap2 serialize the nested input beans. The last one maps
                // the return element to TempoCardOutBean.
                envelope.addMapping(TempoCardInBean.NAMESPACE, TempoCardInBean.NAME, TempoCardInBean.TYPE)
                envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
                envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
                envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
                // Without this mapping the response is not a TempoCardOutBean, so the cast fails.
                // The generic catch then rewraps it as a WSMException carrying only the message.
                envelope.addMapping(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_CALCULAR_PUNTOS_RETURN, TempoCardOutBean.TYPE)

                val listCon = ArrayList<HeaderProperty>()

                listCon.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

                //Creo un objeto KeepAliveHttpsTransportSE basado en el valor de RSConst.isHTTPS()
                if (RSConst.isHTTPS) {
                    // The version is overridden to 1.2 only for HTTPS. The plain HTTP transport
                    // keeps 1.1.
                    envelope.version = SoapEnvelope.VER12
                    val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.TEMPO_WS, Constants.TIMEOUT, App.context)
                    // Request and response dumps are kept only in debug builds on HTTPS. The HTTP
                    // transport below always keeps them.
                    transport.debug = BuildConfig.BUILD_TYPE == "debug"
                    transport.call(RSConst.TEMPO_CALCULAR_PUNTOS_REQUEST, envelope, listCon)
                    LogUtils.generateSoapLog(RSConst.WS_TEMPO_WS, transport)
                    pointsResponse = envelope.response as TempoCardOutBean
                } else {
                    val androidHttpTransport = HttpTransportSE(RSConst.TEMPO_URL, Constants.TIMEOUT)
                    androidHttpTransport.debug = true
                    androidHttpTransport.call(RSConst.TEMPO_CALCULAR_PUNTOS_REQUEST, envelope, listCon)
                    LogUtils.generateSoapLog(RSConst.WS_TEMPO_WS, androidHttpTransport)
                    pointsResponse = envelope.response as TempoCardOutBean
                }


                //Verificamos que no existe error en la ejecución del WebService
                if ((null != pointsResponse.errorCode)) {
                    throw WSMException(pointsResponse.errorCode, pointsResponse.errorDescription)
                }
            } catch (e: SocketTimeoutException) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT) //Por TIMEOUT
            } catch (e: WSMException) {
                // This clause must stay before the catch for Exception. Otherwise the WSMException
                // thrown above would be rewrapped and lose its code.
                throw e
            } catch (e: SSLHandshakeException) {
                //Validar si el certificado SSL ha caducado
                if (e.cause?.cause?.cause?.cause is CertificateException){
                    throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
                }else{
                    throw WSMException(WSMException.ERROR_WEB_SERVICE)
                }
            } catch (e: Exception) {
                // All other failures, including a failed response cast, keep only the message
                // text, which may be null.
                throw WSMException(e.message)
            }

        return pointsResponse
    }

    /**
     * Método que comprueba los puntos de la tarjeta Tempo.
     * @param inTempoBean Estructura de datos que debemos rellenar para realizar la petición al WebService.
     * @return Estructura de datos con la respuesta del WebService.
     * @throws WSMException En caso de que no podamos realizar la petición al WebService.
     */
    @Throws(WSMException::class)
    fun checkPointsCard(inTempoBean: TempoCardInBean): TempoCardOutBean {
        var resultCheckCard: TempoCardOutBean
            try {
                val envelope = EnvelopeUtil(SoapEnvelope.VER11)

                //GENERAMOS LOS SOAPOBJECT
                val request: SoapObject
                // A non-null ticketCode selects the loyalty variant. The request name, template,
                // return mapping and SOAP action below must all follow the same check.
                if (inTempoBean.ticketCode != null){
                    request = SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_REQUEST_FIDELIZAR)
                }else{
                    request = SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_REQUEST)
                }

                //PARÁMETROS DE <ENTRADA/>
                var propertyInfo = PropertyInfo()
                propertyInfo.type = TempoCardInBean.TYPE
                propertyInfo.name = TempoCardInBean.NAME
                propertyInfo.value = inTempoBean

                request.addProperty(propertyInfo)

                //SETEAMOS EL SOAPOBJECT EN EL ENVOLTORIO
                envelope.setOutputSoapObject(request)

                //MAPEAMOS LOS SOAPOBJECT RESPONSE
                if (inTempoBean.ticketCode != null){
                    envelope.addTemplate(SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_RESPONSE_FIDELIZAR))
                }else{
                    envelope.addTemplate(SoapObject(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_RESPONSE))
                }

                envelope.encodingStyle = "utf-8"

                envelope.addMapping(TempoCardInBean.NAMESPACE, TempoCardInBean.NAME, TempoCardInBean.TYPE)
                envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
                envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
                envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)

                // The return mapping must use the same variant as the template, or the cast to
                // TempoCardOutBean fails.
                if (inTempoBean.ticketCode != null){
                    envelope.addMapping(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_RETURN_FIDELIZAR, TempoCardOutBean.TYPE)
                }else{
                    envelope.addMapping(RSConst.TEMPO_NAMESPACE, RSConst.TEMPO_NAME_RETURN, TempoCardOutBean.TYPE)
                }

                val listCon = ArrayList<HeaderProperty>()

                listCon.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

                //Creo un objeto KeepAliveHttpsTransportSE basado en el valor de RSConst.isHTTPS()
                if (RSConst.isHTTPS) {
                    envelope.version = SoapEnvelope.VER12
                    val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.TEMPO_WS, Constants.TIMEOUT, App.context)
                    transport.debug = BuildConfig.BUILD_TYPE == "debug"
                    // The SOAP action repeats the request name of the selected variant.
                    if (inTempoBean.ticketCode != null) {
                        transport.call(RSConst.TEMPO_NAME_REQUEST_FIDELIZAR, envelope, listCon)
                    } else {
                        transport.call(RSConst.TEMPO_NAME_REQUEST, envelope, listCon)
                    }
                    LogUtils.generateSoapLog(RSConst.WS_TEMPO_WS, transport)
                    resultCheckCard = envelope.response as TempoCardOutBean
                } else {
                    val androidHttpTransport = HttpTransportSE(RSConst.TEMPO_URL, Constants.TIMEOUT)
                    androidHttpTransport.debug = true
                    if (inTempoBean.ticketCode != null) {
                        androidHttpTransport.call(RSConst.TEMPO_NAME_REQUEST_FIDELIZAR, envelope, listCon)
                    } else {
                        androidHttpTransport.call(RSConst.TEMPO_NAME_REQUEST, envelope, listCon)
                    }
                    LogUtils.generateSoapLog(RSConst.WS_TEMPO_WS, androidHttpTransport)
                    resultCheckCard = envelope.response as TempoCardOutBean
                }

                //Verificamos que no existe error en la ejecución del WebService
                if ((null != resultCheckCard.errorCode)) {
                    throw WSMException(resultCheckCard.errorCode, resultCheckCard.errorDescription)
                }
            } catch (e: SocketTimeoutException) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT) //Por TIMEOUT
            } catch (e: WSMException) {
                // This clause must stay before the catch for Exception so that server error codes
                // reach the caller intact.
                throw e
            } catch (e: SSLHandshakeException) {
                //Validar si el certificado SSL ha caducado
                if (e.cause?.cause?.cause?.cause is CertificateException){
                    throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
                }else{
                    throw WSMException(WSMException.ERROR_WEB_SERVICE)
                }
            } catch (e: Exception) {
                throw WSMException(e.message)
            }

        return resultCheckCard
    }

}
