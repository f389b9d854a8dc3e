package ticket.datamanager.graphicalselection

import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst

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
import ticket.datamanager.DocInformation
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.Feature
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.graphicalselection.model.CarBean
import ticket.datamanager.graphicalselection.model.DocumentArraySerializer
import ticket.datamanager.graphicalselection.model.FareInfoArraySerializer
import ticket.datamanager.graphicalselection.model.FareInfoGrap
import ticket.datamanager.graphicalselection.model.GrapSelecFeaturePack
import ticket.datamanager.graphicalselection.model.GrapSelecFeatures
import ticket.datamanager.graphicalselection.model.GrapSelecInBean
import ticket.datamanager.graphicalselection.model.GrapSelecOutBean
import ticket.datamanager.graphicalselection.model.GrapSelecTrayBean
import ticket.datamanager.graphicalselection.model.SeatAuxBean
import ticket.datamanager.graphicalselection.model.SeatOutBean
import ticket.datamanager.graphicalselection.model.TrainInfoInBean
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.Listed
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Stateless singleton. Every builder reads the current PurchaseManager, ChangeTicketsManager or
 * multipass manager state at call time, so that state must be filled before a request is built.
 */
object GraphicalSelectionService {

    /**
     * Construye el objeto GrapSelecInBean a usar en las llamadas de comprobación de disponibilidad
     *
     * @param user Usuario para el que se realizará la petición al WS
     *
     * @return Objeto GrapSelecInBean con las datos el módulo Información de tren rellenos
     */
    fun buildCheckGraphicalSelection(user: User): GrapSelecInBean {
        return GrapSelecInBean().apply {
            this.applicationCode = Constants.CDGO_APPL

            // Asignamos la localizacion
            this.locationBean = BaseConstuctor.buildLocation()

            this.terminalCode = user.terminalCode

            // Asignamos los datos de autenticacion
            this.userData = BaseConstuctor.buildCredentialData(user)

            // Asignamos los datos de versión de la aplicación
            this.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

            // Asignamos los datos del tren de ida
            GrapSelecTrayBean().apply {
                this.fareInfoPack = PurchaseManager.fareInfoPack
                this.arrivStationCode = PurchaseManager.arrivalStationTrainSelected
                this.classCode = PurchaseManager.classCodeGoSelected
                // The availability check counts children under four as tickets: placesNumber "2"
                // plus numberChildsUnderFour "1" gives "3". A null placesNumber counts as 0. A
                // non-numeric value throws NumberFormatException, which is not caught here and
                // reaches the caller.
                this.numTickets = ((PurchaseManager.placesNumber ?: "0").toInt() + PurchaseManager.numberChildsUnderFour.toInt()).toString()
                this.origStationCode = PurchaseManager.originStationTrainSelected
                this.trainCode = PurchaseManager.trainCodeGoSelected
                this.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.goDate)
            }.also { outward ->
                if (PurchaseManager.goAndReturnChecked) {
                    GrapSelecTrayBean().apply {
                        // Both legs share the same fareInfoPack instance.
                        this.fareInfoPack = PurchaseManager.fareInfoPack
                        this.arrivStationCode = PurchaseManager.returnArrivalStationTrainSelected
                        this.classCode = PurchaseManager.classCodeReturnSelected
                        this.numTickets = ((PurchaseManager.placesNumber ?: "0").toInt() + PurchaseManager.numberChildsUnderFour.toInt()).toString()
                        this.origStationCode = PurchaseManager.returnOriginStationTrainSelected
                        this.trainCode = PurchaseManager.trainCodeReturnSelected
                        this.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate)
                    }?.also { vuelta ->
                        this@apply.returnJourney = vuelta
                    }
                }
                // outwardJourney is always assigned, whether or not a return leg was built.
                this.outwardJourney = outward
            }
        }
    }


    /**
     * Construye el objeto GrapSelecInBean a usar en las llamadas de comprobación de disponibilidad
     * para un abono
     *
     * @param user Usuario para el que se realizará la petición al WS
     *
     * @return Objeto GrapSelecInBean con las datos el módulo Información de tren rellenos
     */
    fun buildCheckGraphicalSelectionMultipass(user: User): GrapSelecInBean {
        return GrapSelecInBean().apply {
            this.applicationCode = Constants.CDGO_APPL

            // Asignamos la localizacion
            this.locationBean = BaseConstuctor.buildLocation()

            this.terminalCode = user.terminalCode

            // Asignamos los datos de autenticacion
            this.userData = BaseConstuctor.buildCredentialData(user)

            // Asignamos los datos de versión de la aplicación
            this.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

            // Asignamos los datos del tren
            GrapSelecTrayBean().apply {
                // The pack holds exactly one default FareInfoGrap, because multipass requests
                // carry no purchase fare information.
                this.fareInfoPack = FareInfoArraySerializer().apply { this.add(FareInfoGrap()) }
                this.arrivStationCode = MultipassesManager.arrivTrainStationCodeMultipass
                // Trimmed class code. It is null when no multipass is selected.
                this.classCode = FormaliceMultipassesManager.multipassSelected?.classCode?.trim()
                // The multipass availability check always asks for one ticket, while the multipass
                // seat selection sends placesNumber.
                this.numTickets = "1"
                this.origStationCode = MultipassesManager.origTrainStationCodeMultipass
                this.trainCode = FormaliceMultipassesManager.trainSelected?.getTrainCode()
                // travelDateSelected must be set. Otherwise the !! throws NullPointerException
                // outside any try block. Multipass dates use FORMATOFECHA12 rather than
                // getStringDateSimple.
                this.travelDate = FechasUtilidad.date2String(FormaliceMultipassesManager.travelDateSelected!!.time, FechasUtilidad.FORMATOFECHA12)
            }.also { outward ->
                this@apply.outwardJourney = outward
            }

        }
    }

    /**
     * Construye el objeto TrainInfoInBean del trayecto de ida a usar en las llamadas de selección de plazas
     *
     * @param user Usuario para el que se realizará la petición al WS
     *
     * @return Objeto TrainInfoInBean con las datos el módulo Información de tren rellenos
     */
    fun buildGraphicalSelectionGo(user: User): TrainInfoInBean {
        return TrainInfoInBean().apply {

            // Fills the same application, location, terminal, credential and version fields that
            // the availability check builders set inline.
            this.buildAppData(user)
            this.arrivStationCode = PurchaseManager.arrivalStationTrainSelected
            this.origStationCode = PurchaseManager.originStationTrainSelected
            this.classCode = PurchaseManager.classCodeGoSelected
            // Unlike the availability check, seat selection sends placesNumber alone, without
            // adding numberChildsUnderFour.
            this.numTickets = PurchaseManager.placesNumber
            this.trainCode = PurchaseManager.trainCodeGoSelected
            this.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.goDate)
            this.occupancyCode = PurchaseManager.occupancyGoCode

            // Asignamos los campos features si procede
            val qfeatures = if(PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.Change.value) PurchaseManager.goFeatures else ChangeTicketsManager.goFeatures
            // The feature pack is only assigned when at least one feature exists, so an empty or
            // null list leaves grapSelecFeaturePack unchanged.
            if (qfeatures != null && qfeatures.isNotEmpty()) {
                GrapSelecFeaturePack().apply {
                    // One GrapSelecFeatures per code, in list order, with duplicates kept and
                    // restrictFeature always null.
                    qfeatures.forEach { this.add(GrapSelecFeatures().apply { this.featureCode = it; this.restrictFeature = null }) }
                }?.also { feature ->
                    this@apply.grapSelecFeaturePack = feature
                }
            }
        }
    }


    /**
     * Construye el objeto TrainInfoInBean a usar en las llamadas de selección de plazas de un abono
     *
     * @param user Usuario para el que se realizará la petición al WS
     *
     * @return Objeto TrainInfoInBean con las datos el módulo Información de tren rellenos
     */
    fun buildGraphicalSelectionMultipass(user: User): TrainInfoInBean {
        return TrainInfoInBean().apply {
            this.buildAppData(user)
            this.arrivStationCode = MultipassesManager.arrivTrainStationCodeMultipass
            this.origStationCode = MultipassesManager.origTrainStationCodeMultipass
            this.classCode = FormaliceMultipassesManager.multipassSelected?.classCode?.trim()
            this.numTickets = PurchaseManager.placesNumber
            this.trainCode = FormaliceMultipassesManager.trainSelected?.getTrainCode()
            // Same precondition as the multipass check: travelDateSelected must not be null.
            this.travelDate = FechasUtilidad.date2String(FormaliceMultipassesManager.travelDateSelected!!.time, FechasUtilidad.FORMATOFECHA12)
            // Only multipass seat selection sends a contingent type.
            this.contingentType = FormaliceMultipassesManager.multipassSelected?.contingentType
        }
    }

    /**
     * Construye el objeto TrainInfoInBean del trayecto de vuelta a usar en las llamadas de selección de plazas
     *
     * Las estaciones de origen y destino son las del trayecto de ida intercambiadas
     *
     * @param user Usuario para el que se realizará la petición al WS
     *
     * @return Objeto TrainInfoInBean con las datos el módulo Información de tren rellenos
     */
    fun buildGraphicalSelectionReturn(user: User): TrainInfoInBean {
        return TrainInfoInBean().apply {

            this.buildAppData(user)
            // Origin and destination are the outward stations swapped, not the separate return
            // station fields used by the availability check.
            this.arrivStationCode = PurchaseManager.originStationTrainSelected
            this.origStationCode = PurchaseManager.arrivalStationTrainSelected
            this.classCode = PurchaseManager.classCodeReturnSelected
            this.numTickets = PurchaseManager.placesNumber
            this.trainCode = PurchaseManager.trainCodeReturnSelected
            this.travelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate)
            this.occupancyCode = PurchaseManager.occupancyReturnCode

            // Asignamos los campos features si procede
            val qfeatures = if(PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.Change.value) PurchaseManager.returnFeatures else ChangeTicketsManager.returnFeatures
            // Same rule as the outward leg: no pack is assigned for a null or empty list.
            if (qfeatures != null && qfeatures.isNotEmpty()) {
                GrapSelecFeaturePack().apply {
                    qfeatures.forEach { this.add(GrapSelecFeatures().apply { this.featureCode = it; this.restrictFeature = null }) }
                }?.also { feature ->
                    this@apply.grapSelecFeaturePack = feature
                }
            }

        }
    }

    /**
     * Realiza la llamada al servicio CheckGraphicalSelection. Tiene como parámetro de entrada el objeto
     * GrapSelecInBean con el trayecto para el que se desea comprobar la disponibilidad
     *
     * El servicio funciona para un trayecto por defecto pudiendo informar parámetros para otro
     * trayecto opcional, que normalmente será el trayecto de vuelta
     *
     * @param grapSelecInBean Bean de datos para la comunicación con Selección gráfica
     * @return rsOutBean Bean de respuesta de Selección gráfica, o null si se produce un error
     */
    fun checkGraphicalSelection(grapSelecInBean: GrapSelecInBean?): GrapSelecOutBean? {
        // The bean is created before the call and is only returned once extractFromSoap has filled
        // it from a successful response.
        val rsOutBean = GrapSelecOutBean()
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)

            val request = SoapObject(RSConst.SEL_GRAFICA_CHECK_NAMESPACE, RSConst.SEL_GRAFICA_CHECK_NAME_REQUEST)

            val grapSelecInBeanInfo = PropertyInfo().apply {
                this.type = GrapSelecInBean.TYPE
                this.name = "GrapSelecInBean"
                this.value = grapSelecInBean
                // The namespace is set explicitly on this property, so the request element is
                // written in the input bean namespace.
                this.namespace = "http://in.selecciongrafica.bean.wsm.garsanor.com"
            }

            request.addProperty(grapSelecInBeanInfo)

            envelope.setOutputSoapObject(request)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "GrapSelecInBean", GrapSelecInBean.TYPE)
            // Fixed encoding style, matching the charset declared in the Content-Type header.
            envelope.encodingStyle = "utf-8"

            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)

            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "GrapSelecTrayBean", GrapSelecTrayBean.TYPE)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "FareInfoPack", FareInfoArraySerializer.TYPE)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "FareInfoGrap", FareInfoGrap.TYPE)

            val headerList = ArrayList<HeaderProperty>()
            // The explicit header declares UTF-8 XML for the server.
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            val responseObject: SoapObject
            // The HTTPS branch always targets port 443 on HOST_HTTPS. The plain branch uses the
            // full SEL_GRAFICA_URL.
            if (RSConst.isHTTPS()) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.SEL_GRAFICA_WS,
                    Constants.TIMEOUT_SEL_GRAFICA,
                    App.context
                )
                // With debug off, ksoap2 keeps no request or response dumps, so the SOAP log has
                // no message bodies on HTTPS.
                androidHttpTransport.debug = false
                androidHttpTransport.call(RSConst.SEL_GRAFICA_CHECK_NAME_REQUEST, envelope, headerList)
                // The log is only written after a call returns normally. A failed call skips it.
                LogUtils.generateSoapLog(RSConst.WS_SEL_GRAFICA, androidHttpTransport)
                // The response must be a SoapObject. A primitive response fails the cast and is
                // reported as null.
                responseObject = envelope.response as SoapObject
            } else {
                val androidHttpTransport = HttpTransportSE(
                    RSConst.SEL_GRAFICA_URL,
                    Constants.TIMEOUT_SEL_GRAFICA
                )
                // With debug on, ksoap2 keeps the request and response dumps on the transport for
                // the log call that follows.
                androidHttpTransport.debug = true
                androidHttpTransport.call(RSConst.SEL_GRAFICA_CHECK_NAME_REQUEST, envelope, headerList)
                LogUtils.generateSoapLog(RSConst.WS_SEL_GRAFICA, androidHttpTransport)
                responseObject = envelope.response as SoapObject
            }
            // Fills rsOutBean from the response fields.
            rsOutBean.extractFromSoap(responseObject)

            return rsOutBean
        } catch (te: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (wsme: WSMException) {
            throw wsme
        } catch (sslHandshakeException: SSLHandshakeException) {
            // Only a CertificateException exactly four causes deep becomes the certificate alert.
            // Any other cause, or a shorter chain, falls through to the generic web service error.
            val cause = sslHandshakeException.cause?.cause?.cause?.cause
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Cualquier otro error se devuelve como respuesta nula
        }
        return null
    }

    /**
     * Realiza la llamada al servicio GetGraphicalSelection. Tiene como parámetro de entrada el objeto
     * TrainInfoInBean con el trayecto en el que se seleccionarán las plazas
     *
     * El servicio funciona indistintamente para ida y vuelta
     *
     * @param trainInfoInBean Bean de datos para la comunicación con Selección gráfica
     * @return rsOutBean Bean de respuesta de Selección gráfica, o null si se produce un error
     */
    fun getGraphicalSelection(trainInfoInBean: TrainInfoInBean?): TrainInfoOutBean? {
        // Stays null until a response has been cast, so every failure path returns null.
        var rsOutBean: TrainInfoOutBean? = null
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)

            val request = SoapObject(RSConst.SEL_GRAFICA_NAMESPACE, RSConst.SEL_GRAFICA_NAME_REQUEST)

            val trainInfoInBeanInfo = PropertyInfo().apply {
                this.type = TrainInfoInBean.TYPE
                this.name = "TrainInfoInBean"
                this.value = trainInfoInBean
            }

            request.addProperty(trainInfoInBeanInfo)

            envelope.setOutputSoapObject(request)
            // Registers the response element as a template for ksoap2 to use when parsing the
            // reply.
            envelope.addTemplate(SoapObject(RSConst.SEL_GRAFICA_NAMESPACE, RSConst.SEL_GRAFICA_NAME_RESPONSE))
            envelope.encodingStyle = "utf-8"

            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "TrainInfoInBean", TrainInfoInBean.TYPE)
            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelope.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "GrapSelecFeaturePack", GrapSelecFeaturePack.TYPE)
            envelope.addMapping("http://in.selecciongrafica.bean.wsm.garsanor.com", "GrapSelecFeature", GrapSelecFeatures.TYPE)

            // Maps the returned element to TrainInfoOutBean so ksoap2 deserialises it directly
            // into that bean.
            envelope.addMapping(RSConst.SEL_GRAFICA_NAMESPACE, RSConst.SEL_GRAFICA_NAME_RETURN, TrainInfoOutBean.TYPE)
            envelope.addMapping("http://out.selecciongrafica.bean.wsm.garsanor.com", "CarBean", CarBean.TYPE)
            envelope.addMapping("http://out.selecciongrafica.bean.wsm.garsanor.com", "SeatAuxBean", SeatAuxBean.TYPE)
            envelope.addMapping("http://out.selecciongrafica.bean.wsm.garsanor.com", "SeatBean", SeatOutBean.TYPE)

            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "DocInformationAux", DocumentArraySerializer.TYPE)
            envelope.addMapping(Feature.NAMESPACE, Feature.NAME, Feature.TYPE)

            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            if (RSConst.isHTTPS()) {
                val androidHttpTransport = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.SEL_GRAFICA_WS,
                    Constants.TIMEOUT_SEL_GRAFICA,
                    App.context
                )
                androidHttpTransport.debug = false
                androidHttpTransport.call(RSConst.SEL_GRAFICA_NAME_REQUEST, envelope, headerList)
                LogUtils.generateSoapLog(RSConst.WS_SEL_GRAFICA, androidHttpTransport)
                // The cast only works because of the TrainInfoOutBean mapping registered for the
                // response element. If the response is anything else, the ClassCastException is
                // caught and null is returned.
                rsOutBean = envelope.response as TrainInfoOutBean
            } else {
                val androidHttpTransport = HttpTransportSE(
                    RSConst.SEL_GRAFICA_URL,
                    Constants.TIMEOUT_SEL_GRAFICA
                )
                androidHttpTransport.debug = true
                androidHttpTransport.call(RSConst.SEL_GRAFICA_NAME_REQUEST, envelope, headerList)
                LogUtils.generateSoapLog(RSConst.WS_SEL_GRAFICA, androidHttpTransport)
                rsOutBean = envelope.response as TrainInfoOutBean
            }

            return rsOutBean
        } catch (te: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (wsme: WSMException) {
            throw wsme
        } catch (sslHandshakeException: SSLHandshakeException) {
            val cause = sslHandshakeException.cause?.cause?.cause?.cause
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Cualquier otro error se devuelve como respuesta nula
        }
        return null
    }

    /**
     * Rellena los datos de aplicación del objeto TrainInfoInBean para llamar a los servicios
     *
     * Los datos se basan en el usuario informado como parámetro
     *
     * @param user Usuario para el que se realizará la petición al WS
     */
    private fun TrainInfoInBean.buildAppData(user: User) {
        // Asignamos el código de aplicación
        this.applicationCode = Constants.CDGO_APPL

        // Asignamos la localizacion
        this.locationBean = BaseConstuctor.buildLocation()

        // Terminal code is taken from the user passed in, not from global state.
        this.terminalCode = user.terminalCode

        // Asignamos los datos de autenticacion
        this.userData = BaseConstuctor.buildCredentialData(user)

        // Asignamos los datos de versión de la aplicación
        this.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

    }
}
