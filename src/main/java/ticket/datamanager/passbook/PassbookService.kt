/*
 * Assembles SOAP requests for passbook generation and sends them to the passbook web service.
 * Either buildPassbookIn overload fills a PassbookInBean from the stored user, app version,
 * location and a purchase code, and may add one passenger entry. getGeneratePassbook then wraps
 * that bean in a SOAP 1.1 envelope, registers type mappings for the request and response beans,
 * posts it over HTTPS or plain HTTP and returns the decoded PassbookOutBean. Every failure leaves
 * getGeneratePassbook as a WSMException, so callers catch a single type.
 */
package ticket.datamanager.passbook

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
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
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.passbook.model.PassbookInBean
import ticket.datamanager.passbook.model.PassbookInfoOut
import ticket.datamanager.passbook.model.PassbookInfoOutPack
import ticket.datamanager.passbook.model.PassbookOutBean
import ticket.datamanager.passbook.model.PassengerPassbookInfo
import ticket.datamanager.passbook.model.PassengerPassbookInfoPack
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

object PassbookService {

        /**
         * Builds the request from a purchased ticket; ticketInfo must be non-null or the
         * purchase-code line throws. Passenger data is attached only when the ticket carries
         * nominative data, and each missing field becomes an empty string.
         */
        fun buildPassbookIn(ticketInfo: TicketInfo?): PassbookInBean {
            val user = UserRealmManager.getUser()
            val genPassbookInBean = PassbookInBean()

            val versionApplData = VersionApplData()
            versionApplData.versionAppl = AppInfo.versionApp()
            versionApplData.mobileSo = Constants.CDGO_SO
            genPassbookInBean.versionApplData = versionApplData

            genPassbookInBean.applicationCode = Constants.CDGO_APPL

            genPassbookInBean.locationBean = BaseConstuctor.buildLocation()

            // Credentials are read from the user record each time the request is built, so they
            // match whoever is signed in at that moment.
            val userData = CredentialData()
            userData.userId = user.email
            userData.userPassword = user.password
            userData.pin = user.paymentCode
            userData.deviceId = AppInfo.deviceId()
            genPassbookInBean.userData = userData

            genPassbookInBean.terminalCode = user.terminalCode

            genPassbookInBean.purchaseCode = ticketInfo!!.purchaseTicketCode

            // Without nominative data no passenger pack is set, and that field keeps the bean's
            // default.
            if (ticketInfo.nominativeData != null) {
                val passengerPassbookInfo = PassengerPassbookInfo()
                passengerPassbookInfo.name = ticketInfo.nominativeData?.name.orEmpty()
                passengerPassbookInfo.surname1 = ticketInfo.nominativeData?.surname1.orEmpty()
                passengerPassbookInfo.surname2 = ticketInfo.nominativeData?.surname2.orEmpty()
                passengerPassbookInfo.documentType = ticketInfo.nominativeData?.docType.orEmpty()
                passengerPassbookInfo.documentNumber = ticketInfo.nominativeData?.numDoc.orEmpty()
                passengerPassbookInfo.email = ticketInfo.nominativeData?.email.orEmpty()
                passengerPassbookInfo.ticketCode = ticketInfo.ticketCode.orEmpty()

                val passengerPassbookInfoPack = PassengerPassbookInfoPack()
                passengerPassbookInfoPack.add(passengerPassbookInfo)
                genPassbookInBean.passengerPassbookInfoPack = passengerPassbookInfoPack

            }

            return genPassbookInBean
        }

        @Throws(WSMException::class)
        fun getGeneratePassbook(genPassbookInBean: PassbookInBean): PassbookOutBean {
            try {
                val envelope = EnvelopeUtil(SoapEnvelope.VER11)
                var soapObject = SoapObject(RSConst.PASSBOOK_NAMESPACE, RSConst.PASSBOOK_NAME_REQUEST)

                val propertyInfo = PropertyInfo()
                propertyInfo.type = PassbookInBean.TYPE
                propertyInfo.name = PassbookInBean.NAME
                propertyInfo.value = genPassbookInBean
                soapObject.addProperty(propertyInfo)

                envelope.setOutputSoapObject(soapObject)

                // A second SoapObject with the response name is added as a template so the
                // envelope can read the reply in that shape; the request object is already
                // attached, so reusing the variable leaves it unchanged.
                soapObject = SoapObject(RSConst.PASSBOOK_NAMESPACE, RSConst.PASSBOOK_NAME_RESPONSE)
                envelope.addTemplate(soapObject)

                envelope.encodingStyle = "utf-8"
                // Each mapping ties an XML namespace and element name to a bean class so nested
                // request beans are serialized and the reply is decoded into beans; a nested type
                // left out here would not be turned into its class.
                envelope.addMapping(PassbookInBean.NAMESPACE, PassbookInBean.NAME, PassbookInBean.TYPE)
                envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
                envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
                envelope.addMapping("http://auxiliar.bean.wsm.example", "LocationBean", LocationBean.TYPE)
                envelope.addMapping(PassengerPassbookInfoPack.NAMESPACE, PassengerPassbookInfoPack.NAME, PassengerPassbookInfoPack.TYPE)
                envelope.addMapping(PassengerPassbookInfo.NAMESPACE, PassengerPassbookInfo.NAME, PassengerPassbookInfo.TYPE)

                // These response mappings let envelope.response come back as a PassbookOutBean
                // with its info pack and entries, which the cast below relies on.
                envelope.addMapping(RSConst.PASSBOOK_NAMESPACE, RSConst.PASSBOOK_NAME_RETURN, PassbookOutBean.TYPE)
                envelope.addMapping(PassbookInfoOutPack.NAMESPACE, PassbookInfoOutPack.NAME, PassbookInfoOutPack.TYPE)
                envelope.addMapping(PassbookInfoOut.NAMESPACE, PassbookInfoOut.NAME, PassbookInfoOut.TYPE)

                val androidHttpTransport: HttpTransportSE
                // The HTTPS path uses port 443 and the keep-alive transport, with transport debug
                // following the build type.
                if (RSConst.isHTTPS()) {
                    androidHttpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.PASSBOOK_WS, Constants.TIMEOUT, App.context)
                    androidHttpTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                } else {
                    androidHttpTransport = HttpTransportSE(RSConst.PASSBOOK_URL, Constants.TIMEOUT)
                    androidHttpTransport.debug = true
                }

                val headerPropertyArrayList = ArrayList<Any>()
                headerPropertyArrayList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

                // The request name is passed as the SOAP action, and the explicit Content-Type
                // header sets the body charset to UTF-8.
                androidHttpTransport.call(RSConst.PASSBOOK_NAME_REQUEST, envelope, headerPropertyArrayList)

                // Logging runs after the call so it sees the completed exchange.
                LogUtils.generateSoapLog(RSConst.WS_PASSBOOK_WS, androidHttpTransport)

                val passbookOutBean = envelope.response as PassbookOutBean

                // A non-null errorCode means the service answered but refused; the WSMException
                // catch below passes it through unchanged instead of turning it into a generic
                // error.
                if (passbookOutBean.errorCode != null) {
                    throw WSMException(passbookOutBean.errorCode, passbookOutBean.errorDescription)
                }
                return passbookOutBean
            } catch (e: SocketTimeoutException) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
            } catch (e: WSMException) {
                throw e
            } catch (e: SSLHandshakeException) {
                // An expired certificate shows up four causes deep in the handshake error
                var cause: Throwable? = e.cause
                // Walks three more levels down the cause chain and stops early at null. Only a
                // CertificateException at the last level reached maps to the certificate alert;
                // any other chain, including one that ends early, falls through to the generic
                // service error.
                if (cause != null) {
                    cause = cause.cause
                    if (cause != null) {
                        cause = cause.cause
                        if (cause != null) {
                            cause = cause.cause
                        }
                        if (cause is CertificateException) {
                            throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
                        }
                    }
                }
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            } catch (e: Exception) {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        }

        /**
         * Builds the request for a multipass purchase; multipassInfo must be non-null. Unlike the
         * ticket overload, it always adds exactly one passenger entry. With null nominativeData
         * every personal field is an empty string, while the ticket code still comes from
         * multipassInfo.
         */
        fun buildPassbookIn(multipassInfo: FormalizacionBean?, nominativeData: NominativeData?): PassbookInBean {
            val user = UserRealmManager.getUser()
            val passbookInBean = PassbookInBean()

            val versionApplData = VersionApplData()
            versionApplData.versionAppl = AppInfo.versionApp()
            versionApplData.mobileSo = Constants.CDGO_SO
            passbookInBean.versionApplData = versionApplData

            passbookInBean.applicationCode = Constants.CDGO_APPL

            passbookInBean.locationBean = BaseConstuctor.buildLocation()

            val userData = CredentialData()
            userData.userId = user.email
            userData.userPassword = user.password
            userData.pin = user.paymentCode
            userData.deviceId = AppInfo.deviceId()
            passbookInBean.userData = userData

            passbookInBean.terminalCode = user.terminalCode

            passbookInBean.purchaseCode = multipassInfo!!.purchaseTicketCode

            val passengerPassbookInfo = PassengerPassbookInfo()
            passengerPassbookInfo.name = nominativeData?.name.orEmpty()
            passengerPassbookInfo.surname1 = nominativeData?.surname1.orEmpty()
            passengerPassbookInfo.surname2 = nominativeData?.surname2.orEmpty()
            passengerPassbookInfo.documentType = nominativeData?.docType.orEmpty()
            passengerPassbookInfo.documentNumber = nominativeData?.numDoc.orEmpty()
            passengerPassbookInfo.email = nominativeData?.email.orEmpty()
            passengerPassbookInfo.ticketCode = multipassInfo.ticketCode.orEmpty()

            val passengerPassbookInfoPack = PassengerPassbookInfoPack()
            passengerPassbookInfoPack.add(passengerPassbookInfo)
            passbookInBean.passengerPassbookInfoPack = passengerPassbookInfoPack


            return passbookInBean
        }
}
