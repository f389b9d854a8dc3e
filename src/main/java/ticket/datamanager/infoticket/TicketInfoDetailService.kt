/*
 * Builds ticket-detail request beans from the stored user and either a key/value map or a
 * TravelInfo, sends them to the travel-detail SOAP service, and converts the reply into a
 * TravelInfo. A call usually runs through one buildTravelDetailIn overload, then getDetailFromWs,
 * which passes the parsed response to travelDetail. The object holds no state of its own.
 * Credentials, terminal code and email come from UserRealmManager on every build, and device and
 * version data come from AppInfo. Transport, timeout, certificate and service-reported failures
 * all leave getDetailFromWs as WSMException.
 */
package ticket.datamanager.infoticket

import android.app.Activity
import android.util.Log

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
import com.garsanor.wsm.R

import io.realm.RealmList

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
import ticket.datamanager.TicketDetailInBean
import ticket.datamanager.TicketDetailOutBean
import ticket.datamanager.TicketInformationOutBean
import ticket.datamanager.TravelInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.JourneyBean
import ticket.datamanager.model.JourneyInfo
import ticket.datamanager.model.TicketDetail.TicketDetail
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.model.TicketMensajePack
import ticket.datamanager.ticket.model.AncillariesBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.Listed
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Singleton with no fields, so its functions can be called from any caller in any order.
 */
object TicketInfoDetailService {

    /**
     * Fills the fixed request fields from the current user and app info, then copies up to three
     * optional identifiers from the map. Keys that are missing or map to an empty string leave the
     * bean's own default in place. For example, {"ticketCode" to "A1", "idJourney" to ""} sets
     * only ticketCode, and purchaseTicketCode and idJourney stay untouched.
     */
    fun buildTravelDetailIn(ticketData: HashMap<String, String>): TicketDetailInBean {
        // The user supplies email, password, payment code and terminal code below, so a user
        // record must exist before this is called.
        val user= UserRealmManager.getUser()
        val bean = TicketDetailInBean()
        bean.versionApplData = VersionApplData().apply {
            versionAppl = AppInfo.versionApp()
            mobileSo = Constants.CDGO_SO
        }
        bean.locationBean = BaseConstuctor.buildLocation()
        bean.credentialData = CredentialData().apply {
            userId = user.email
            userPassword = user.password
            pin = user.paymentCode
            deviceId = AppInfo.deviceId()
        }
        bean.appCode = Constants.CDGO_APPL
        bean.terminalCode = user.terminalCode
        // The `!!` re-read cannot fail here because `let` only runs after the same key produced a
        // non-null, non-empty value.
        ticketData["ticketCode"]?.takeIf { it.isNotEmpty() }?.let { bean.ticketCode = ticketData["ticketCode"]!! }
        ticketData["idJourney"]?.takeIf { it.isNotEmpty() }?.let { bean.idJourney = ticketData["idJourney"]!! }
        ticketData["purchaseTicketCode"]?.takeIf { it.isNotEmpty() }?.let { bean.purchaseTicketCode = ticketData["purchaseTicketCode"]!! }
        // The user's email is sent twice: as userId in the credentials and again here as
        // userIdCode.
        bean.userIdCode = user.email
        return bean
    }

    /**
     * Wraps the request bean in a SOAP 1.1 envelope, calls the detail service, and turns the typed
     * response into a TravelInfo. It returns the result only when the service reports no
     * errorCode. Any failure inside the try block is rethrown as a WSMException with a code chosen
     * by the catch clauses below.
     */
    @Throws(WSMException::class)
    fun getDetailFromWs(inDetailTravelInfo: TicketDetailInBean): TravelInfo? {
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11).apply {
                // The request body is one property whose name and type come from
                // TicketDetailInBean, and whose value is the bean built by buildTravelDetailIn.
                outputSoapObject = SoapObject(RSConst.VIAJES_DETAIL_NAMESPACE, RSConst.VIAJES_DETAIL_NAME_REQUEST).apply {
                    addProperty(PropertyInfo().apply {
                        type = TicketDetailInBean.TYPE
                        name = TicketDetailInBean.NAME
                        value = inDetailTravelInfo
                    })
                }
                // The template names the expected response element, so ksoap2 can match the
                // incoming body against it.
                addTemplate(SoapObject(RSConst.VIAJES_DETAIL_NAMESPACE, RSConst.VIAJES_DETAIL_NAME_RESPONSE))
                encodingStyle = "utf-8"
                // Each mapping binds a namespace and element name to a class. This lets ksoap2
                // serialize the request types and build typed objects for every nested element of
                // the reply. A nested type without a mapping would be parsed as a generic
                // SoapObject and not as its bean class.
                addMapping(TicketDetailInBean.NAMESPACE, TicketDetailInBean.NAME, TicketDetailInBean.TYPE)
                addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
                addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
                addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
                // Mapping the return element to TicketDetailOutBean is what makes the casts of
                // envelope.response further down valid.
                addMapping(RSConst.VIAJES_DETAIL_NAMESPACE, RSConst.VIAJES_DETAIL_NAME_RETURN, TicketDetailOutBean.TYPE)
                addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
                addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)
                addMapping("http://out.billetes.consulta.bean.wsm.garsanor.com", "TicketDetail", TicketDetail.TYPE)
                addMapping(JourneyInfo.NAMESPACE, JourneyInfo.NAME, JourneyInfo.TYPE)
                addMapping(TicketMensajePack.NAMESPACE, TicketMensajePack.NAME, TicketMensajePack.TYPE)
                addMapping(NominativeData.NAMESPACE, NominativeData.NAME, NominativeData.TYPE)
                addMapping(AncillariesBean.NAMESPACE, AncillariesBean.NAME, AncillariesBean.TYPE)
                addMapping(JourneyInfo.NAMESPACE,JourneyInfo.NAME,JourneyInfo.TYPE)
            }
            val outputSoapObject: TicketDetailOutBean
            val headerList: MutableList<HeaderProperty?> = ArrayList()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            // RSConst.isHTTPS picks the transport. In HTTPS mode a keep-alive transport connects
            // to port 443 with the app context, and its debug capture is on only in debug builds.
            // The plain HTTP branch always enables debug. In both branches generateSoapLog
            // receives the transport after the call has completed.
            if (RSConst.isHTTPS) {
                val httpTransport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.VIAJES_DETAIL_WS_NUEVO, Constants.TIMEOUT, App.context)
                httpTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                httpTransport.call(RSConst.VIAJES_DETAIL_NAME_REQUEST, envelope, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_DETALLE_NUEVO, httpTransport)
                // If the reply is not a TicketDetailOutBean, the ClassCastException falls through
                // to the generic Exception handler and becomes ERROR_WEB_SERVICE.
                outputSoapObject = envelope.response as TicketDetailOutBean
            } else {
                val httpTransport = HttpTransportSE(RSConst.VIAJES_DETAIL_URL_NUEVO, Constants.TIMEOUT)
                httpTransport.debug = true
                httpTransport.call(RSConst.VIAJES_DETAIL_NAME_REQUEST, envelope, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_DETALLE_NUEVO, httpTransport)
                outputSoapObject = envelope.response as TicketDetailOutBean
            }
            val viajeInformation = TicketInformationOutBean(outputSoapObject)
            // A null errorCode means success. travelDetail returns a non-null TravelInfo for any
            // non-null input, so the `!!` holds on this path.
            if (viajeInformation.errorCode == null) {
                return travelDetail(viajeInformation)!!
            } else {
                // The service's own code and description are forwarded. This WSMException passes
                // through the WSMException clause unchanged. If the description is null, the `!!`
                // throws a NullPointerException, which the last clause maps to ERROR_WEB_SERVICE.
                throw WSMException(viajeInformation.errorCode!!, viajeInformation.errorDescription!!)
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts get their own error code instead of the generic web-service one.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (ex: WSMException) {
            throw ex
        } catch (ex: SSLHandshakeException) {
            // Only a CertificateException found exactly four causes down the handshake exception's
            // chain yields ALERT_CERTIFICADO_CADUCADO. A shorter chain, or any other cause type,
            // gives ERROR_WEB_SERVICE.
            val fourthCause = ex.cause?.cause?.cause?.cause
            if (fourthCause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Every other exception is logged with its stack trace before being reduced to the
            // generic code, so the original detail survives only in the log.
            Log.e("TicketInfoDetailService", " ERROR; " + e.message, e)
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }

    /**
     * Converts the parsed response into a TravelInfo with one TicketInfo per entry of
     * getTicketInformation(). A null argument returns null. A non-null argument always returns a
     * TravelInfo, even when there are no entries, in which case tickets is an empty list and
     * numberOfTickets is "0".
     */
    fun travelDetail(viajeData: TicketInformationOutBean?): TravelInfo? {
        var viajeInfo: TravelInfo? = null
        var catDocument: RealmList<DocInformation>
        // cont grows once per TicketInfo added, so it always equals the size of catTicketInfo.
        var cont = 0
        var catTicketInfo = RealmList<TicketInfo>()
        var auxJourneyOutList: ArrayList<JourneyBean> = arrayListOf()

        if (viajeData != null) {
            viajeInfo = TravelInfo()
            // A null or empty ticket list skips the loop, but the counters below are still
            // written.
            if (viajeData.getTicketInformation() != null && !viajeData.getTicketInformation()!!.isEmpty()) {
                for (tInf in viajeData.getTicketInformation()!!) {
                    val ticketInfo = TicketInfo()
                    // A new list is created per ticket so that tickets never share a documents
                    // list.
                    catDocument = RealmList<DocInformation>()

                    ticketInfo.arrivalDate = tInf.arrivalDate
                    ticketInfo.arrivalTime = tInf.arrivalTime
                    ticketInfo.arrivalTrainStationCode = tInf.arrivalTrainStationCode
                    ticketInfo.arrivalTrainStationDescription = tInf.arrivalTrainStationDescription
                    ticketInfo.arrivalTrainStationShortDesc = tInf.arrivalTrainStationShortDesc
                    ticketInfo.cercaniasTickets = tInf.cercaniasTickets
                    ticketInfo.classCode = tInf.classCode
                    ticketInfo.classDescription = tInf.classDescription
                    ticketInfo.coachNumber = tInf.coachNumber
                    ticketInfo.isCreditCard = tInf.isCreditCard
                    ticketInfo.creditCardNumber = tInf.creditCardNumber
                    // Documents are copied one by one into the fresh RealmList. A null or empty
                    // source therefore leaves ticketInfo.documents as an empty list and never
                    // null.
                    tInf.documents?.let {
                        if (it.size > 0) {
                            for (tDoc in tInf.documents!!) {
                                catDocument.add(tDoc)
                            }
                        }
                    }
                    ticketInfo.documents = catDocument
                    ticketInfo.emisionDate = tInf.emisionDate
                    ticketInfo.fareCode = tInf.fareCode
                    ticketInfo.fareDescription = tInf.fareDescription
                    ticketInfo.image2D = tInf.image2D
                    ticketInfo.isIncludedCercanias = tInf.isIncludedCercanias
                    ticketInfo.isMenu = tInf.isMenu
                    ticketInfo.textMenu = tInf.textMenu
                    ticketInfo.originTrainStationCode = tInf.originTrainStationCode
                    ticketInfo.originTrainStationDescription = tInf.originTrainStationDescription
                    ticketInfo.origTrainStationShortDesc = tInf.origTrainStationShortDesc
                    ticketInfo.isPMR = tInf.isPMR
                    ticketInfo.couponCode = tInf.couponCode
                    ticketInfo.textPMR = tInf.textPMR
                    ticketInfo.price = tInf.price
                    ticketInfo.priceFormatted = tInf.priceFormatted
                    ticketInfo.purchaseTicketCode = tInf.purchaseTicketCode
                    ticketInfo.seatCode = tInf.seatCode
                    ticketInfo.sellingApplication = tInf.sellingApplication
                    ticketInfo.sellingDate = tInf.sellingDate
                    ticketInfo.isSpecialMenu = tInf.isSpecialMenu
                    ticketInfo.textSpecialMenu = tInf.textSpecialMenu
                    ticketInfo.tax = tInf.tax
                    ticketInfo.taxPriceFormatted = tInf.taxPriceFormatted
                    ticketInfo.terminalCode = tInf.terminalCode
                    ticketInfo.ticketCode = tInf.ticketCode
                    ticketInfo.trainCode = tInf.trainCode
                    ticketInfo.trainDescription = tInf.trainDescription
                    ticketInfo.travelDate = tInf.travelDate
                    ticketInfo.travelTime = tInf.travelTime
                    ticketInfo.stateCode = tInf.stateCode
                    ticketInfo.stateDescription = tInf.stateDescription
                    ticketInfo.pmrTelephone = tInf.pmrTelephone
                    ticketInfo.occupancyCode = tInf.occupancyCode
                    ticketInfo.occupancyDescription = tInf.occupancyDescription
                    ticketInfo.operatorCode = tInf.operatorCode
                    ticketInfo.urlPassbook = tInf.urlPassbook
                    ticketInfo.anyWarning = tInf.anyWarning
                    ticketInfo.warningText = tInf.warningText
                    ticketInfo.anden = tInf.anden
                    ticketInfo.isMostrarPrecio = tInf.isMostrarPrecio
                    ticketInfo.ticketMensajePack = tInf.ticketMensajePack
                    ticketInfo.servletPassbook = tInf.servletPassbook
                    ticketInfo.modalidadPago = tInf.modalidadPago
                    ticketInfo.caracteristicas = tInf.caracteristicas
                    ticketInfo.isNominative = tInf.isNominative
                    ticketInfo.linkedTicket = tInf.linkedTicket
                    ticketInfo.nominativeData = tInf.nominativeData
                    ticketInfo.displayName = tInf.displayName
                    ticketInfo.civ = tInf.civ
                    ticketInfo.transportista = tInf.transportista
                    ticketInfo.cercaniasLabel = tInf.cercaniasLabel
                    ticketInfo.cercaniasCode = tInf.cercaniasCode
                    ticketInfo.productCode = tInf.productCode
                    ticketInfo.ancillaries = tInf.ancillaries
                    ticketInfo.auxJourney = tInf.auxJourney
                    ticketInfo.isCombiTrain = tInf.isCombiTrain
                    // The outward ticket code is assigned only when present, so a null from the
                    // source never overwrites the target's default.
                    tInf.outwardTicketCode?.let {
                        ticketInfo.outwardTicketCode = tInf.outwardTicketCode
                    }
                    // The list stays null when the source list has no elements
                    tInf.textInformation?.let { textInformationList ->
                        ticketInfo.textInformation = textInformationList.fold(null) { list: RealmList<TextInformation>?, textInforation ->
                            (list ?: RealmList()).apply { if (textInforation != null) add(textInforation) }
                        }
                    }

                    catTicketInfo.add(ticketInfo)
                    cont++

                    tInf.auxJourney?.let{
                        val auxJourneyInList = it
                        if (auxJourneyInList.size > 0) {
                            for (auxJourneyIn: JourneyInfo in tInf.auxJourney!!) {
                                val auxJourneyOut = JourneyBean()
                                auxJourneyOut.arrivalDate = auxJourneyIn.arrivalDate
                                auxJourneyOut.arrivalTime = auxJourneyIn.arrivalTime
                                auxJourneyOut.arrivalTrainStationCode = auxJourneyIn.arrivalTrainStationCode
                                auxJourneyOut.arrivalTrainStationDescription = auxJourneyIn.arrivalTrainStationDescription
                                auxJourneyOut.classCode = auxJourneyIn.classCode
                                auxJourneyOut.classDescription = auxJourneyIn.classDescription
                                auxJourneyOut.coachNumber = auxJourneyIn.coachNumber
                                auxJourneyOut.originTrainStationCode = auxJourneyIn.originTrainStationCode
                                auxJourneyOut.originTrainStationDescription = auxJourneyIn.originTrainStationDescription
                                auxJourneyOut.seatCode = auxJourneyIn.seatCode
                                auxJourneyOut.trainCode = auxJourneyIn.trainCode
                                auxJourneyOut.trainDescription = auxJourneyIn.trainDescription
                                auxJourneyOut.travelDate = auxJourneyIn.travelDate
                                auxJourneyOut.travelTime = auxJourneyIn.travelTime
                                auxJourneyOutList.add(auxJourneyOut)
                            }
                        }
                    }
                }
            }

            // The count is stored as text. Three entries in the response give "3".
            viajeInfo.numberOfTickets = cont.toString()
            viajeInfo.tickets = catTicketInfo
        }
        return viajeInfo
    }

    /**
     * Builds the same request as the map-based overload, but from a TravelInfo, and adjusts it by
     * ticket type. Both ticketCode and purchaseTicketCode take the travel's purchaseTicketCode.
     * purchaseTicketCode and idJourney must be non-null, or the `!!` throws before any type
     * handling.
     */
    fun buildTravelDetailIn(activity: Activity?, ticketData: TravelInfo, type: Int): TicketDetailInBean {
        val user= UserRealmManager.getUser()
        val bean = TicketDetailInBean()
        bean.versionApplData = VersionApplData().apply {
            versionAppl = AppInfo.versionApp()
            mobileSo = Constants.CDGO_SO
        }
        bean.locationBean = BaseConstuctor.buildLocation()
        bean.credentialData = CredentialData().apply {
            userId = user.email
            userPassword = user.password
            pin = user.paymentCode
            deviceId = AppInfo.deviceId()
        }
        bean.appCode = Constants.CDGO_APPL
        bean.terminalCode = user.terminalCode
        bean.ticketCode = ticketData.purchaseTicketCode!!
        bean.idJourney = ticketData.idJourney!!
        bean.purchaseTicketCode = ticketData.purchaseTicketCode!!
        bean.userIdCode = user.email

        // For the Booking type the flow is set from the txtVenta string resource, so activity must
        // be non-null for that type.
        if (type == Listed.TypeTicket.Booking.value)
            bean.flow = activity!!.getString(R.string.txtVenta)

        // For ToProcessChange the idJourney assigned above is replaced with an empty string. That
        // assignment still requires a non-null idJourney in the TravelInfo.
        if (type == Listed.TypeTicket.ToProcessChange.value)
            bean.idJourney = ""

        return bean
    }

}
