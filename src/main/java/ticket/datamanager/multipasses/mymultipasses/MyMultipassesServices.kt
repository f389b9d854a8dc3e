/*
 * Calls two SOAP 1.1 operations of a ticketing web service: a season-ticket search and the
 * association of a season ticket to a user. It also builds the search request beans and converts
 * search results into Realm-backed AbonoBean and FormalizacionBean models. Each service method
 * builds an envelope holding one request property and registers namespace-to-type mappings for the
 * nested beans. It then calls over a keep-alive HTTPS transport or plain HTTP, depending on
 * RSConst.isHTTPS, and casts the envelope response. The two builders produce the input for
 * seasonTicketsService, and construirListAbonos turns its output into AbonoBean lists through
 * construirAbono and construirFormaliza.
 */
package ticket.datamanager.multipasses.mymultipasses

import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst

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
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.model.DocInfoBean
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketInBean
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketInfo
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketOutBean
import ticket.datamanager.multipasses.mymultipasses.model.TicketOfSeasonTicket
import ticket.datamanager.multipasses.mymultipasses.model.UserSeasonTicketAsocInBean
import ticket.datamanager.multipasses.mymultipasses.model.UserSeasonTicketAsocOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Holds no fields; every call creates its own envelope, headers and transport, so calls share no
 * state.
 */
object MyMultipassesServices {
    /**
     * Returns the deserialized search response without checking any error field in it. Failures
     * become WSMException codes: a WSMException passes through unchanged, and an SSL handshake
     * failure becomes a certificate alert or a generic error. A timeout becomes
     * ERROR_WEB_SERVICE_TIMEOUT. Anything else, including a failed response cast, becomes
     * ERROR_WEB_SERVICE.
     */
    @Throws(WSMException::class)
    fun seasonTicketsService(inSeasontkBean: SeasonTicketInBean): SeasonTicketOutBean {
        try {
            var transport: HttpTransportSE? = null
            val transportHttps: KeepAliveHttpsTransportSE
            var request: SoapObject? = null

            val ectx: EnvelopeUtil
            val propertyInfo: PropertyInfo
            val headerList: ArrayList<HeaderProperty>
            var headerProperty: HeaderProperty

            ectx = EnvelopeUtil(SoapEnvelope.VER11)
            // The root element uses the search namespace and request name, and the same request
            // name is passed as the SOAP action in both call branches.
            request = SoapObject(RSConst.BUSQUEDA_NAMESPACE, RSConst.BUSQUEDA_NAME_REQUEST)

            propertyInfo = PropertyInfo()
            propertyInfo.type = SeasonTicketInBean.TYPE
            propertyInfo.name = "SeasonTicketInBean"
            propertyInfo.setValue(inSeasontkBean)
            // The property gets its own namespace, which matches the mapping registered for
            // SeasonTicketInBean below, so the bean is written under that namespace.
            propertyInfo.namespace = "http://in.abonos.bean.wsm.garsanor.com"
            request.addProperty(propertyInfo)

            // With implicitTypes on, ksoap2 leaves out xsi:type attributes on the serialized
            // properties; asociarAbono does not set this.
            ectx.implicitTypes = true
            ectx.setOutputSoapObject(request)
            ectx.encodingStyle = "utf-8"

            // The template and mappings below pair each namespace and element name with a bean
            // type: the request bean, its nested credential, version and location beans, and the
            // response bean with its nested info, ticket, text, document and nominative types.
            ectx.addTemplate(SoapObject(RSConst.BUSQUEDA_NAMESPACE, RSConst.BUSQUEDA_NAME_RESPONSE))

            ectx.addMapping("http://in.abonos.bean.wsm.garsanor.com", "SeasonTicketInBean", SeasonTicketInBean.TYPE)
            ectx.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            ectx.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            ectx.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            ectx.addMapping(RSConst.BUSQUEDA_NAMESPACE, RSConst.BUSQUEDA_NAME_RETURN, SeasonTicketOutBean.TYPE)
            ectx.addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)
            ectx.addMapping("http://out.abonos.bean.wsm.garsanor.com", "SeasonTicketInfo", SeasonTicketInfo.TYPE)
            ectx.addMapping("http://out.abonos.bean.wsm.garsanor.com", "TicketOfSeasonTicket", TicketOfSeasonTicket.TYPE)
            ectx.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            ectx.addMapping(NominativeData.NAMESPACE, NominativeData.NAME, NominativeData.TYPE)


            headerList = ArrayList()


            // The Content-Type header list goes along with the call in both transport branches.
            headerProperty = HeaderProperty("Content-Type", "text/xml; charset=utf-8")
            headerList.add(headerProperty)


            // The HTTPS branch connects to HOST_HTTPS on port 443 with the BUSQUEDA_WS path, while
            // the HTTP branch uses the full BUSQUEDA_URL; both use Constants.TIMEOUT.
            if (RSConst.isHTTPS) {

                transportHttps = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.BUSQUEDA_WS, Constants.TIMEOUT, App.context)

                // Debug is false on this branch but true on the HTTP branch, and both pass their
                // transport to the same SOAP log call afterwards.
                transportHttps.debug = false
                transportHttps.call(RSConst.BUSQUEDA_NAME_REQUEST, ectx, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_ABONO, transportHttps)
                // If the response is null or of another type, the cast throws and the generic
                // catch turns it into ERROR_WEB_SERVICE.
                return ectx.response as SeasonTicketOutBean

            } else {

                transport = HttpTransportSE(RSConst.BUSQUEDA_URL, Constants.TIMEOUT)

                transport.debug = true
                transport.call(RSConst.BUSQUEDA_NAME_REQUEST, ectx, headerList)
                LogUtils.generateSoapLog(RSConst.WS_BUSQUEDA_ABONO, transport)
                return ectx.response as SeasonTicketOutBean

            }

        } catch (e: WSMException) {

            // This catch comes before the generic Exception catch, so an existing WSMException
            // keeps its own code instead of being rewrapped.
            throw e

        } catch (s: SSLHandshakeException) {

            // Only the cause exactly four levels down is tested; a shorter chain makes the safe
            // calls yield null, so the check fails and the result is ERROR_WEB_SERVICE.
            val exception: Throwable? = s?.cause?.cause?.cause?.cause

            // For example, SSLHandshakeException → cause → cause → cause → CertificateException
            // gives ALERT_CERTIFICADO_CADUCADO.
            if (exception is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: Exception) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }

    /**
     * Sends the association request and returns nothing on success. A response carrying any
     * non-null errorCode is thrown as a WSMException with the server's code and description, and
     * it passes through the WSMException catch unchanged. Transport failures map to the same codes
     * as in seasonTicketsService.
     */
    @Throws(WSMException::class)
    fun asociarAbono(inBean: UserSeasonTicketAsocInBean?) {

        try {

            var transport: HttpTransportSE?
            val transportHttps: KeepAliveHttpsTransportSE
            var request: SoapObject? = null

            var ectx: EnvelopeUtil
            val propertyInfo: PropertyInfo
            val headerList: ArrayList<HeaderProperty>
            var headerProperty: HeaderProperty

            ectx = EnvelopeUtil(SoapEnvelope.VER11)
            request = SoapObject(RSConst.ASOCIA_NAMESPACE, RSConst.ASOCIA_NAME_REQUEST)

            propertyInfo = PropertyInfo()
            propertyInfo.type = UserSeasonTicketAsocInBean.TYPE
            propertyInfo.name = "UserSeasonTicketAsocInBean"
            // inBean may be null and is set as the property value as it is.
            propertyInfo.setValue(inBean)
            // Unlike the search request, this property is given no namespace and implicitTypes is
            // left unset.
            request.addProperty(propertyInfo)

            ectx.setOutputSoapObject(request)
            ectx.addTemplate(SoapObject(RSConst.ASOCIA_NAMESPACE, RSConst.ASOCIA_NAME_RESPONSE))

            ectx.encodingStyle = "utf-8"

            ectx.addMapping("http://in.abonos.bean.wsm.garsanor.com", "UserSeasonTicketAsocInBean", UserSeasonTicketAsocInBean.TYPE)
            ectx.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            ectx.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            ectx.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            // The mappings cover the request bean, its credential, version and location parts, the
            // response bean and text information; the document and ticket types are not registered
            // here.
            ectx.addMapping(RSConst.ASOCIA_NAMESPACE, RSConst.ASOCIA_NAME_RETURN, UserSeasonTicketAsocOutBean.TYPE)
            ectx.addMapping(TextInformation.NAMESPACE, TextInformation.NAME, TextInformation.TYPE)

            headerList = ArrayList()

            headerProperty = HeaderProperty("Content-Type", "text/xml; charset=utf-8")
            headerList.add(headerProperty)


            if (RSConst.isHTTPS) {

                // On this branch debug is not set and, on both branches here, no SOAP log is
                // written.
                transportHttps = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.ASOCIA_WS, Constants.TIMEOUT, App.context)

                transportHttps.call(RSConst.ASOCIA_NAME_REQUEST, ectx, headerList)
                // A null or differently typed response makes the cast throw, which the generic
                // catch reports as ERROR_WEB_SERVICE.
                val retorno = ectx.response as UserSeasonTicketAsocOutBean
                // Any non-null errorCode counts as failure, whatever its value.
                if (retorno.errorCode != null) {
                    throw WSMException(retorno.errorCode, retorno.errorDescription)
                }

            } else {

                transport = HttpTransportSE(RSConst.ASOCIA_URL, Constants.TIMEOUT)

                transport.debug = true
                transport.call(RSConst.ASOCIA_NAME_REQUEST, ectx, headerList)
                val retorno = ectx.response as UserSeasonTicketAsocOutBean
                if (retorno.errorCode != null) {
                    throw WSMException(retorno.errorCode, retorno.errorDescription)
                }
            }

        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            throw e
        } catch (s: SSLHandshakeException) {
            val exception: Throwable? = s?.cause?.cause?.cause?.cause

            if (exception is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        } catch (e: Exception) {

            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

    }

    /**
     * Builds the search request for the given user, with both selectTicketInfo and
     * selectSeasonBasicInfo false and no purchase or season-ticket code set. buildMultipassDetail
     * differs in setting a purchase code and selectTicketInfo true, and in reading the user from
     * Realm.
     */
    fun buildSeassonTicketInBean(user: User): SeasonTicketInBean {
        val seasontkInBean = SeasonTicketInBean()

        // Credentials and terminal code both come from the user passed in, so they always describe
        // the same user.
        seasontkInBean.credentialData = BaseConstuctor.buildCredentialData(user)

        seasontkInBean.appCode = Constants.CDGO_APPL
        seasontkInBean.terminalCode = user.terminalCode

        seasontkInBean.selectTicketInfo = false

        val versionApplData = VersionApplData()
        // Version data pairs the running app version with the fixed OS code constant.
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = Constants.CDGO_SO

        seasontkInBean.versionApplData = versionApplData
        // A new location bean is built for each request.
        seasontkInBean.locationBean = BaseConstuctor.buildLocation()

        seasontkInBean.selectSeasonBasicInfo = false

        return seasontkInBean
    }

    /**
     * Builds the detail request for one purchase code, with selectTicketInfo true. Credentials and
     * terminal come from UserRealmManager.getUser(), which is read twice.
     */
    fun buildMultipassDetail(purchaseSeasonTicket: String?): SeasonTicketInBean {
        val seasontkInBean = SeasonTicketInBean()

        seasontkInBean.credentialData = BaseConstuctor.buildCredentialData(UserRealmManager.getUser())

        seasontkInBean.appCode = Constants.CDGO_APPL
        seasontkInBean.terminalCode = UserRealmManager.getUser().terminalCode
        // A null purchase code is passed through unchanged.
        seasontkInBean.purchaseTicketCode = purchaseSeasonTicket

        seasontkInBean.selectTicketInfo = true

        val versionApplData = VersionApplData()
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = Constants.CDGO_SO

        seasontkInBean.versionApplData = versionApplData
        seasontkInBean.locationBean = BaseConstuctor.buildLocation()

        seasontkInBean.selectSeasonBasicInfo = false
        // The season-ticket code is set explicitly here, while the list builder leaves it unset.
        seasontkInBean.seasonTicketCode = ""

        return seasontkInBean
    }


    /**
     * Returns null for a null input; otherwise copies the scalar fields into a new AbonoBean.
     * Formalizations are built only when arrayTicketsOfSeasonTicket is non-null; if it is null,
     * listaFormalizaciones stays unset and arrayDoc is ignored. For example, 2 documents and
     * tickets [t1, null, t3] give 2 formalizations, each given the same 2-entry document list.
     */
    fun construirAbono(seasonTicket: SeasonTicketInfo?): AbonoBean? {
        var abonoBean: AbonoBean? = null

        seasonTicket?.let {
            abonoBean = AbonoBean()
            abonoBean?.arrivTrainStationCode = seasonTicket.arrivTrainStationCode
            abonoBean?.arrivTrainStationDesc = seasonTicket.arrivTrainStationDesc
            abonoBean?.classCode = seasonTicket.classCode
            abonoBean?.classDesc = seasonTicket.classDesc
            abonoBean?.clientIdCode = seasonTicket.clientIdCode
            abonoBean?.clientName = seasonTicket.clientName
            abonoBean?.clientSurname = seasonTicket.clientSurname
            abonoBean?.discountRateCode = seasonTicket.discountRateCode
            abonoBean?.discountRateDesc = seasonTicket.discountRateDesc
            abonoBean?.endValidDate = seasonTicket.endValidDate
            abonoBean?.initialValidDate = seasonTicket.initialValidDate
            abonoBean?.firstTravelDate = seasonTicket.firstTravelDate
            abonoBean?.numberOfClosedTravels = seasonTicket.numberOfClosedTravels
            abonoBean?.numberOfTravels = seasonTicket.numberOfTravels
            abonoBean?.origTrainStationCode = seasonTicket.origTrainStationCode
            abonoBean?.origTrainStationDesc = seasonTicket.origTrainStationDesc
            abonoBean?.purchaseSeasonTkCode = seasonTicket.purchaseSeasonTkCode
            abonoBean?.seasonTicketCode = seasonTicket.seasonTicketCode
            abonoBean?.sellingDate = seasonTicket.sellingDate
            abonoBean?.terminalCode = seasonTicket.terminalCode
            abonoBean?.operatorCode = seasonTicket.operatorCode
            abonoBean?.seasonTicketTypeCode = seasonTicket.seasonTicketTypeCode

            if (seasonTicket.arrayTicketsOfSeasonTicket != null) {
                val listaFormalizaciones: RealmList<FormalizacionBean> = RealmList()
                val listaDocumentos: RealmList<DocInfoBean> = RealmList()

                seasonTicket.arrayDoc?.let {
                    // Each document becomes a DocInfoBean, in array order; a null arrayDoc leaves
                    // the list empty.
                    for (docIndex in seasonTicket.arrayDoc!!.indices) {
                        val doc = seasonTicket.arrayDoc!![docIndex]
                        listaDocumentos.add(DocInfoBean(doc))
                    }
                }

                seasonTicket.arrayTicketsOfSeasonTicket?.let {
                    for (i in seasonTicket.arrayTicketsOfSeasonTicket!!.indices) {
                        // Null ticket entries are skipped; for a non-null ticket
                        // construirFormaliza always returns a bean, so the !! below holds.
                        if (seasonTicket.arrayTicketsOfSeasonTicket!![i] != null) {
                            listaFormalizaciones.add(construirFormaliza(seasonTicket.arrayTicketsOfSeasonTicket!![i], listaDocumentos)!!)
                        }
                    }
                }

                // The list is assigned even when it is empty, for example when every ticket entry
                // was null.
                abonoBean?.listaFormalizaciones = listaFormalizaciones
            }
        }

        // These fields are copied only when seasonTicket is non-null; otherwise null is returned.
        if (seasonTicket == null) return abonoBean
        // Past the null check, the let block above has run and assigned abonoBean, so these
        // non-null assertions hold.
        abonoBean!!.contingentType = seasonTicket!!.contingentType
        abonoBean!!.requestStation = seasonTicket!!.requestStation
        abonoBean!!.travellersAllowed = seasonTicket!!.travellersAllowed
        abonoBean!!.periodValidity = seasonTicket!!.periodValidity
        abonoBean!!.unlimitedTravels = seasonTicket!!.unlimitedTravels


        return abonoBean
    }


    /**
     * Returns null for a null ticket; otherwise copies the ticket fields into a new
     * FormalizacionBean and attaches the given document list. textInformation is set only when
     * arrayTextInformation has at least one entry, so with zero entries or a null array it stays
     * unset.
     */
    fun construirFormaliza(ticketBean: TicketOfSeasonTicket?, listaDocumentos: RealmList<DocInfoBean>?): FormalizacionBean? {
        var formalizaBean: FormalizacionBean? = null
        // The list is created even when ticketBean is null, but it is only used inside the let
        // block.
        val listaTextInfo = RealmList<TextInformation>()

        ticketBean?.let {
            formalizaBean = FormalizacionBean()
            formalizaBean?.arrivalDate = ticketBean.arrivalDate
            formalizaBean?.arrivTrainStationCode = ticketBean.arrivTrainStationCode
            formalizaBean?.arrivTrainStationDesc = ticketBean.arrivTrainStationDesc
            formalizaBean?.classCode = ticketBean.classCode
            formalizaBean?.classDesc = ticketBean.classDesc
            formalizaBean?.coachNumber = ticketBean.coachNumber
            formalizaBean?.discountRateCode = ticketBean.discountRateCode
            formalizaBean?.discountRateDesc = ticketBean.discountRateDesc
            formalizaBean?.origTrainStationCode = ticketBean.origTrainStationCode
            formalizaBean?.origTrainStationDesc = ticketBean.origTrainStationDesc
            formalizaBean?.purchaseTicketCode = ticketBean.purchaseTicketCode
            formalizaBean?.seatCode = ticketBean.seatCode
            formalizaBean?.sellingDate = ticketBean.sellingDate
            formalizaBean?.terminalCode = ticketBean.terminalCode
            formalizaBean?.ticketCode = ticketBean.ticketCode
            formalizaBean?.trainCode = ticketBean.trainCode
            formalizaBean?.trainDesc = ticketBean.trainDesc
            formalizaBean?.travelDate = ticketBean.travelDate


            ticketBean.arrayTextInformation?.let {
                if (ticketBean.arrayTextInformation!!.size > 0) {
                    ticketBean.arrayTextInformation!!.iterator().forEach { textInfo ->
                        listaTextInfo.add(TextInformation().apply {
                            // Each entry is rebuilt as a new TextInformation with only position
                            // and value copied; a null entry throws NullPointerException here.
                            this.position = textInfo!!.position
                            this.value = textInfo.value
                        })
                    }
                    formalizaBean?.textInformation = listaTextInfo
                }
            }


            // The list passed in is assigned as it is; construirAbono hands the same list to every
            // formalization of one abono.
            formalizaBean?.documents = listaDocumentos

            formalizaBean?.urlPassbook = ticketBean.urlPassbook
            formalizaBean?.servletPassbook = ticketBean.servletPassbook

            formalizaBean?.anden = ticketBean.anden
            formalizaBean?.indTraveller = ticketBean.indTraveller

            // The source field cercaniasTickets is stored under the name messageCercanias.
            formalizaBean?.messageCercanias = ticketBean.cercaniasTickets
            formalizaBean?.linkedTicket = ticketBean.linkedTicket

        }

        return formalizaBean

    }

    /**
     * Returns null, not an empty list, when the bean, its array or the array's contents are
     * missing. A null element in the array is skipped.
     */
    fun construirListAbonos(seasonTicketOutBean: SeasonTicketOutBean?): List<AbonoBean>? {
        val lAbonoBean: ArrayList<AbonoBean>
        if (seasonTicketOutBean != null && seasonTicketOutBean.arraySeasonTkInfo != null && seasonTicketOutBean.arraySeasonTkInfo!!.size > 0) {
            lAbonoBean = ArrayList()
            for (index in seasonTicketOutBean.arraySeasonTkInfo!!.indices) {
                // Results keep the array's order, and any element for which construirAbono returns
                // null is left out, so [a, null, c] gives a two-element list.
                construirAbono(seasonTicketOutBean.arraySeasonTkInfo!![index])?.let { lAbonoBean.add(it) }
            }
            return lAbonoBean
        }
        return null
    }
}
