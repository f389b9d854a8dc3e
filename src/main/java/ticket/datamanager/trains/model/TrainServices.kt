/*
 * Builds the request beans for four train queries (a purchase search, a ticket-change search, a
 * train's route, and the train catalogue), sends them as SOAP 1.1 calls, and turns the catalogue
 * reply into TrenBean objects. The request builders read trip data from the shared PurchaseManager
 * and ChangeTicketsManager objects, so those must be filled in before a builder is called. Each
 * call method follows the same order: build the envelope, register the type mappings, choose HTTPS
 * or HTTP through RSConst.isHTTPS(), cast the response, and convert every failure into a
 * WSMException. The catalogue path runs construirTrenInBean, then getTrainCatalogueList, then
 * getTrainListFromCatalogue, which calls construir once for each train.
 */
package ticket.datamanager.trains.model

import android.content.pm.PackageManager
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.MarshalDate
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE
import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.ClassInfo
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.Fare
import ticket.datamanager.Feature
import ticket.datamanager.Incidency
import ticket.datamanager.Occupancy
import ticket.datamanager.Preference
import ticket.datamanager.TextInformation
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.stations.model.StationTrain
import ticket.datamanager.trains.model.newtrainmodel.TrainInfo
import ticket.datamanager.trains.model.newtrainmodel.TrainListInBean
import ticket.datamanager.trains.model.newtrainmodel.TrainListOutBean
import ticket.datamanager.trains.model.route.RouteStation
import ticket.datamanager.trains.model.route.RouteTrainBean
import ticket.datamanager.trains.model.route.RouteTrainInBean
import ticket.datamanager.trains.model.route.RouteTrainOutBean
import ticket.datamanager.trains.model.trains.TrainCatalogueInBean
import ticket.datamanager.trains.model.trains.TrainCatalogueOutBean
import ticket.datamanager.trains.model.trains.TrainData
import ticket.datamanager.trains.model.trains.TrenBean
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

/**
 * Holds no fields of its own. Every value comes from arguments, from shared managers or from
 * constants, so repeated calls with the same shared state produce equal beans.
 */
object TrainServices {

    /**
     * Método que construye el bean TrainListInBean para cambios de billetes
     */
    fun buildTrainListChange(user: User): TrainListInBean {
        // ChangeTicketsManager.travelToChange must be set before this call. The user supplies only
        // the credentials and the terminal code; origin, destination, date and passenger counts
        // are copied from the travel being changed, so the search repeats that trip's route.
        val trainListInBean = TrainListInBean()

        // Se rellenan el usuario y la versión.
        trainListInBean.userData = BaseConstuctor.buildCredentialData(user)
        trainListInBean.versionApplData = BaseConstuctor.buildVersionAppl(
            AppInfo.versionApp()
        )
        trainListInBean.locationBean = BaseConstuctor.buildLocation()
        // Se rellena el código de la aplicación.
        trainListInBean.applicationCode = Constants.CDGO_APPL

        // Código de estación de origen del billete original
        // Only the first ticket of the travel being changed is used for origin, destination and
        // date. A null travel or ticket list fails on !!, and an empty list fails on the [0]
        // index.
        trainListInBean.originTrainStationCode =
            ChangeTicketsManager.travelToChange!!.tickets!![0]!!.originTrainStationCode
        // Código de estación de destino del billete original
        trainListInBean.arrivalTrainStationCode =
            ChangeTicketsManager.travelToChange!!.tickets!![0]!!.arrivalTrainStationCode
        // Fecha de viaje del billete original, en formato yyyy-MM-dd u otro

        val travelDate = ChangeTicketsManager.travelToChange!!.tickets!![0]!!.travelDate!!
        // matches() must cover the whole string. A value of exactly four digits, a dash, two
        // digits, a dash and two digits is parsed with FORMATOFECHA1. Anything longer, such as the
        // same date followed by a time, or any other shape, is parsed with FORMATOFECHA2.
        val date = if (travelDate.matches("(([0-9]{4})-[0-9]{2})-([0-9]{2})".toRegex())) {
            FechasUtilidad.string2Date(
                ChangeTicketsManager.travelToChange!!.tickets!![0]!!.travelDate!!,
                FechasUtilidad.FORMATOFECHA1
            )
        } else {
            FechasUtilidad.string2Date(
                ChangeTicketsManager.travelToChange!!.tickets!![0]!!.travelDate!!,
                FechasUtilidad.FORMATOFECHA2
            )
        }
        // The date field and the hour field are both formatted from the same parsed Date. The hour
        // is therefore whatever time the parse left in it, which is midnight when only a date was
        // parsed.
        val sdfDate = SimpleDateFormat(FechasUtilidad.FORMATOFECHA12, Locale.getDefault())
        val sdfDepartureTime = SimpleDateFormat(FechasUtilidad.FORMATOFECHA4, Locale.getDefault())
        trainListInBean.originTravelDate = sdfDate.format(date)
        trainListInBean.originTravelHour = sdfDepartureTime.format(date)

        // Fecha y hora de vuelta vacías.
        trainListInBean.returnTravelDate = ""
        // A change search is always sent as one-way. The return date and return hour are empty
        // strings rather than null.
        trainListInBean.returnTravelHour = ""
        trainListInBean.pagBack = false
        // Número de plazas.
        trainListInBean.placesNumber = ChangeTicketsManager.travelToChange!!
            .numberOfTickets
        trainListInBean.terminalCode = user.terminalCode
        trainListInBean.maxConsultaTrenes = Constants.numMaxTrenes
        // This flow value marks the search as a change. buildTrainNewList sends the literal "VNT"
        // instead, and that value is the only way the two requests differ in purpose.
        trainListInBean.flow = Constants.FLUJO_CAMBIO
        trainListInBean.placesNumberChildUnderFour =
            ChangeTicketsManager.travelToChange!!.numberOfChildren ?: "0"
        trainListInBean.cardCodeMultiave = ""
        return trainListInBean

    }

    /**
     * Método que construye el bean TrainListInBean para nuevos billetes
     */
    fun buildTrainNewList(user: User): TrainListInBean {
        // Reads the search from PurchaseManager. goDate is parsed only with FORMATOFECHA1, so it
        // must already be in that pattern; the change builder accepts two patterns.
        val trainListInBean = TrainListInBean()
        // Se rellenan el usuario y la versión.
        trainListInBean.userData = BaseConstuctor.buildCredentialData(user)
        trainListInBean.versionApplData = BaseConstuctor.buildVersionAppl(
            AppInfo.versionApp()
        )
        trainListInBean.locationBean = BaseConstuctor.buildLocation()
        // Se rellena el código de la aplicación.
        trainListInBean.applicationCode = Constants.CDGO_APPL
        trainListInBean.originTrainStationCode = PurchaseManager.originStationCode
        trainListInBean.arrivalTrainStationCode = PurchaseManager.destinationStationCode
        val goDate =
            FechasUtilidad.string2Date(PurchaseManager.goDate, FechasUtilidad.FORMATOFECHA1)
        val sdfDate = SimpleDateFormat(FechasUtilidad.FORMATOFECHA12, Locale.getDefault())
        val sdfDepartureTime = SimpleDateFormat(FechasUtilidad.FORMATOFECHA4, Locale.getDefault())
        // For a one-way trip, the return fields become empty strings as in the change search. For
        // a round trip, both legs are formatted with the same two patterns.
        if (!PurchaseManager.goAndReturnChecked) {
            trainListInBean.originTravelDate = sdfDate.format(goDate)
            trainListInBean.originTravelHour = sdfDepartureTime.format(goDate)
            trainListInBean.returnTravelDate = ""
            trainListInBean.returnTravelHour = ""
        } else if (PurchaseManager.goAndReturnChecked &&
            PurchaseManager.returnDate != null
        ) {
            // returnDate has been checked for null in the condition above, so the !! cannot fail
            // here unless another thread clears the value in between.
            val returnDate = FechasUtilidad.string2Date(
                PurchaseManager.returnDate!!,
                FechasUtilidad.FORMATOFECHA1
            )
            trainListInBean.originTravelDate = sdfDate.format(goDate)
            trainListInBean.originTravelHour = sdfDepartureTime.format(goDate)
            trainListInBean.returnTravelDate = sdfDate.format(returnDate)
            trainListInBean.returnTravelHour = sdfDepartureTime.format(returnDate)
        }
        trainListInBean.pagBack = false
        // Número de plazas.
        trainListInBean.placesNumber = PurchaseManager.placesNumber
        trainListInBean.terminalCode = user.terminalCode
        trainListInBean.maxConsultaTrenes = Constants.numMaxTrenes
        // Purchase flow. Compare with Constants.FLUJO_CAMBIO in buildTrainListChange.
        trainListInBean.flow = "VNT"
        // Passed on as stored, with no "0" default like the one in the change builder.
        trainListInBean.placesNumberChildUnderFour = PurchaseManager.numberChildsUnderFour
        trainListInBean.cardCodeMultiave = ""
        return trainListInBean
    }

    /**
     * Método que construye el bean RouteTrainInBean para hacer la llamada
     */
    fun buildTrainRoute(
        trainCode: String,
        originStationCode: String,
        arrivalStationCode: String,
        travelDate: String
    ): RouteTrainInBean {

        // The route query is sent as a guest user from BaseConstuctor.buildInvitedUser() with a
        // blank terminal code, so no logged-in user is needed. travelDate must arrive in
        // FORMATOFECHA16 and is rewritten into FORMATOFECHA12, the same pattern the list builders
        // use for originTravelDate.
        val trainRouteInBean = RouteTrainInBean()

        // Se rellena la versión.
        trainRouteInBean.versionApplData = BaseConstuctor.buildVersionAppl(
            AppInfo.versionApp()
        )

        // Se rellena el código de la aplicación.
        trainRouteInBean.applicationCode = Constants.CDGO_APPL

        // Se rellena el bean de ubicación.
        trainRouteInBean.locationBean = BaseConstuctor.buildLocation()

        // Se rellena el usuario.
        trainRouteInBean.userData = BaseConstuctor.buildInvitedUser()

        // Se rellena el código del terminal en blanco.
        trainRouteInBean.terminalCode = ""

        // Se rellena el código del tren.
        trainRouteInBean.trainCode = trainCode

        // Se rellena el código de la estación de origen.
        trainRouteInBean.origStationCode = originStationCode

        // Se rellena el código de la estación de destino.
        trainRouteInBean.arrivStationCode = arrivalStationCode

        // Se rellena la fecha.
        trainRouteInBean.travelDate =
            FechasUtilidad.cambiaFormatoFecha(
                travelDate,
                FechasUtilidad.FORMATOFECHA16,
                FechasUtilidad.FORMATOFECHA12
            )

        return trainRouteInBean
    }

    /**
     * Copies one catalogue TrainData into a new TrenBean field by field. The caller's fecha string
     * becomes the origin travel date, and the service's trainGroupCodeForm becomes the train
     * group. A null trenData gives null.
     */
    fun construir(trenData: TrainData?, fecha: String): TrenBean? {
        var trenBean: TrenBean? = null
        if (trenData != null) {
            trenBean = TrenBean()
            trenBean.setArrivalHour(trenData.arrivalHour)
            trenBean.setAvailablesSeats(trenData.availablesSeats)
            trenBean.setClassCode(trenData.classCode)
            trenBean.setClassDesc(trenData.classDesc)
            trenBean.setDepartureHour(trenData.departureHour)
            trenBean.setTrainCode(trenData.trainCode)
            trenBean.setTrainDesc(trenData.trainDesc)
            trenBean.setOriginTravelDate(fecha)
            trenBean.setTrainGroup(trenData.trainGroupCodeForm)
            trenBean.setAvailableForSale(trenData.availableForSale)
            trenBean.setCompleted(trenData.completed)
            trenBean.setBlocked(trenData.blocked)
            trenBean.setTravelException(trenData.travelException)
            trenBean.setOriginTrainStationCode(trenData.originStationCode)
            trenBean.setOriginTrainStationDesc(trenData.originStationDes)
            trenBean.setArrivalTrainStationCode(trenData.arrivalStationCode)
            trenBean.setArrivalTrainStationDesc(trenData.arrivalStationDes)
            // Incidences are appended only when the source list and the target's own list are both
            // non-null. The code relies on TrenBean to create its list, and never replaces it.
            if (trenData.incidences != null && trenBean.getIncidences() != null) {
                trenBean.getIncidences()!!.addAll(trenData.incidences!!)
            }
        }
        // Null only when trenData was null; otherwise a fully copied bean.
        return trenBean
    }

    /**
     * Método que construye el bean TrainCatalogueInBean para hacer la llamada al WS
     */
    @Throws(
        WSMException::class,
        PackageManager.NameNotFoundException::class,
        ParseException::class
    )
    /**
     * Builds the catalogue request from the user and from PurchaseManager's origin, destination
     * and goDate. Unlike the list builders, travelDate is kept as a parsed Date object rather than
     * a formatted string. The class code, discount rate, operator code and pass-type code are
     * fixed literals sent unchanged on every call.
     */
    fun construirTrenInBean(user: User): TrainCatalogueInBean {

        val trainCatalogueInBean = TrainCatalogueInBean()
        // Se rellena el usuario.
        trainCatalogueInBean.userData = BaseConstuctor.buildCredentialData(user)
        // Se rellena la versión de la aplicación
        trainCatalogueInBean.versionApplData = BaseConstuctor.buildVersionAppl(
            AppInfo.versionApp()
        )
        // Se rellena el bean de ubicación
        trainCatalogueInBean.locationBean = BaseConstuctor.buildLocation()
        // Se rellena el código de la aplicación.
        trainCatalogueInBean.applicationCode = Constants.CDGO_APPL
        trainCatalogueInBean.originTrainStationCode = PurchaseManager.originStationCode
        trainCatalogueInBean.arrivalTrainStationCode = PurchaseManager.destinationStationCode
        // Because this field is a Date, getTrainCatalogueList registers MarshalDate. Without it
        // the envelope could not serialize the field.
        trainCatalogueInBean.travelDate =
            FechasUtilidad.string2Date(PurchaseManager.goDate, FechasUtilidad.FORMATOFECHA1)
        // Se rellena el código del tipo de clase
        trainCatalogueInBean.classCode = "T"
        // Se rellena el porcentaje del descuento
        trainCatalogueInBean.discountRate = "0"

        // Se rellena el código del terminal.
        trainCatalogueInBean.terminalCode = user.terminalCode
        trainCatalogueInBean.cdgoOperador = "AV"
        trainCatalogueInBean.cdgoTipoAbono = "486"
        // Both administration codes are sent as empty strings, not left null.
        trainCatalogueInBean.admonDestCode = ""
        trainCatalogueInBean.admonOriginCode = ""

        return trainCatalogueInBean
    }

    /**
     * Método que invoca el WS de recorrido del tren
     */
    fun getRouteList(inTrenBean: RouteTrainInBean): RouteTrainOutBean {
        // Sends a RouteTrainInBean and returns the parsed RouteTrainOutBean. Every failure leaves
        // as a WSMException: timeout, expired certificate and a generic web-service error each
        // have their own code. The reply's error code is not checked here, so callers must inspect
        // it.
        val outBean: RouteTrainOutBean
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            // With this flag set, ksoap2 skips response elements that have no matching property
            // instead of failing the whole parse.
            envelope.avoidExceptionForUnknownProperty = true
            val request = SoapObject(
                RSConst.RECORRIDO_TREN_NAMESPACE,
                RSConst.RECORRIDO_TREN_NAME_REQUEST
            )

            // The property name and type must match the request mapping registered below, so that
            // the bean is written under the namespace the service expects.
            val pi = PropertyInfo()
            pi.type = RouteTrainInBean.TYPE
            pi.name = "RouteTrainInBean"
            pi.value = inTrenBean
            request.addProperty(pi)

            envelope.setOutputSoapObject(request)
            val template = SoapObject(
                RSConst.RECORRIDO_TREN_NAMESPACE,
                RSConst.RECORRIDO_TREN_NAME_RESPONSE
            )
            // The template tells the envelope which response element to expect when it reads the
            // reply.
            envelope.addTemplate(template)
            envelope.encodingStyle = "utf-8"

            // Registros envio
            envelope.addMapping(
                "http://in.recorridotren.bean.wsm.garsanor.com",
                "RouteTrainInBean",
                RouteTrainInBean.TYPE
            )
            // Every nested bean inside the request, such as the credentials, the version data and
            // the location, needs its own mapping. Without one it could not be serialized as a
            // typed object.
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
            // Registros respuesta
            envelope.addMapping(
                RSConst.RECORRIDO_TREN_NAMESPACE,
                RSConst.RECORRIDO_TREN_NAME_RETURN,
                RouteTrainOutBean.TYPE
            )
            // The response mappings let ksoap2 build RouteStation and RouteTrainBean objects
            // inside RouteTrainOutBean instead of generic SoapObjects. A missing mapping makes the
            // cast below fail, and that failure ends up as ERROR_WEB_SERVICE.
            envelope.addMapping(
                "http://out.recorridotren.bean.wsm.garsanor.com",
                "RouteStation",
                RouteStation.TYPE
            )
            envelope.addMapping(
                "http://out.recorridotren.bean.wsm.garsanor.com",
                "RouteTrainBean",
                RouteTrainBean.TYPE
            )
            // The same Content-Type header is sent on both transports.
            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            // RSConst.isHTTPS() picks the transport. The HTTPS branch gets the host and path
            // separately with a fixed port 443, while the HTTP branch gets a single URL constant.
            if (RSConst.isHTTPS()) {
                val https = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.TRAIN_ROUTE, Constants.TIMEOUT, App.context
                )
                // Debug is off on HTTPS and on for HTTP. In ksoap2 this flag decides whether the
                // transport keeps request and response dumps, which are the text passed to
                // generateSoapLog.
                https.debug = false
                https.call(RSConst.RECORRIDO_TREN_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_ROUTE, https)

                // The cast throws if the service returned something other than a mapped
                // RouteTrainOutBean. The generic catch below turns that into ERROR_WEB_SERVICE.
                outBean = envelope.response as RouteTrainOutBean
            } else {
                val ht = HttpTransportSE(RSConst.TRAIN_ROUTE, Constants.TIMEOUT)
                ht.debug = true
                ht.call(RSConst.RECORRIDO_TREN_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_ROUTE, ht)

                outBean = envelope.response as RouteTrainOutBean
            }
            outBean.errorCode
        } catch (e: SocketTimeoutException) {
            // This catch comes before the generic Exception catch, so a timeout keeps its own
            // error code.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // Without this rethrow, the generic catch below would replace an existing
            // WSMException's code with ERROR_WEB_SERVICE.
            throw e
        } catch (e: SSLHandshakeException) {
            // Un certificado caducado llega anidado en la cadena de causas
            var cause: Throwable? = null
            if (e.cause != null) {
                // Only the fourth cause down the chain is examined. If the chain is shorter, the
                // safe calls give null, the is-check fails, and the generic web-service error is
                // thrown.
                cause = e.cause?.cause?.cause?.cause
            }
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Any other failure, including parse and cast errors, maps to a single generic code.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }

        return outBean
    }

    /**
     * Sends the catalogue request built by construirTrenInBean. There is no separate timeout
     * branch here, so a SocketTimeoutException falls to the generic catch and becomes
     * ERROR_WEB_SERVICE. Every path either returns the cast response or throws, and a null
     * response fails the cast.
     */
    fun getTrainCatalogueList(inTrenBean: TrainCatalogueInBean): TrainCatalogueOutBean? {
        return try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(
                RSConst.TRENES_NAMESPACE,
                RSConst.TRENES_NEW_NAME_REQUEST
            )

            val pi = PropertyInfo()
            pi.type = TrainCatalogueInBean.TYPE
            pi.name = TrainCatalogueInBean.NAME
            pi.value = inTrenBean
            request.addProperty(pi)

            envelope.setOutputSoapObject(request)

            val template = SoapObject(
                RSConst.TRENES_NAMESPACE,
                RSConst.TRENES_NEW_NAME_RESPONSE
            )
            envelope.addTemplate(template)

            envelope.encodingStyle = "utf-8"
            envelope.addMapping(
                TrainCatalogueInBean.NAMESPACE,
                TrainCatalogueInBean.NAME,
                TrainCatalogueInBean.TYPE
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
            // Lets the envelope serialize the java.util.Date that construirTrenInBean stores in
            // travelDate.
            MarshalDate().register(envelope)

            envelope.addMapping(
                RSConst.TRENES_NAMESPACE,
                RSConst.TRENES_NEW_NAME_RETURN,
                TrainCatalogueOutBean.TYPE
            )
            envelope.addMapping(
                TextInformation.NAMESPACE,
                TextInformation.NAME,
                TextInformation.TYPE
            )
            envelope.addMapping(TrainData.NAMESPACE, TrainData.NAME, TrainData.TYPE)
            envelope.avoidExceptionForUnknownProperty = true
            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            if (RSConst.isHTTPS()) {
                val https = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.TRENES_WS, Constants.TIMEOUT, App.context
                )
                https.debug = false
                https.call(RSConst.TRENES_NEW_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_CATALOGUE, https)

                envelope.response as TrainCatalogueOutBean
            } else {
                // The HTTP branch uses RSConst.TRENES_URL, while the HTTPS branch uses
                // RSConst.TRENES_WS as the path.
                val ht = HttpTransportSE(RSConst.TRENES_URL, Constants.TIMEOUT)
                ht.debug = true
                ht.call(RSConst.TRENES_NEW_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_CATALOGUE, ht)

                envelope.response as TrainCatalogueOutBean
            }
        } catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
            // Un certificado caducado llega anidado en la cadena de causas
            var cause: Throwable? = null
            if (e.cause != null) {
                cause = e.cause?.cause?.cause?.cause
            }
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }

    /**
     * Sends a purchase or change search and returns the parsed TrainListOutBean. Unlike
     * getRouteList, it also turns a service-reported error code into a WSMException before
     * returning.
     */
    fun getTrainList(inTrenBean: TrainListInBean): TrainListOutBean {
        val outBean: TrainListOutBean

        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            envelope.avoidExceptionForUnknownProperty = true
            val request = SoapObject(
                RSConst.TRENES_COMPRA_NAMESPACE,
                RSConst.TRENES_NEW_COMPRA_NAME_REQUEST
            )

            val pi = PropertyInfo()
            pi.type = TrainListInBean.TYPE
            // The request element is named "TrainListNewInBean", and that name must match the
            // mapping registered further down for the same namespace.
            pi.name = "TrainListNewInBean"
            pi.value = inTrenBean
            request.addProperty(pi)

            envelope.setOutputSoapObject(request)
            val template = SoapObject(
                RSConst.TRENES_COMPRA_NAMESPACE,
                RSConst.TRENES_NEW_COMPRA_NAME_RESPONSE
            )
            envelope.addTemplate(template)
            envelope.encodingStyle = "utf-8"

            // Registros envio
            envelope.addMapping(
                "http://in.trenes.bean.wsm.garsanor.com",
                "TrainListNewInBean",
                TrainListInBean.TYPE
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
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)

            // Registros respuesta
            envelope.addMapping(
                RSConst.TRENES_COMPRA_NAMESPACE,
                RSConst.TRENES_NEW_NAME_RETURN,
                TrainListOutBean.TYPE
            )
            envelope.addMapping(
                "http://out.trenes.bean.wsm.garsanor.com",
                "TrainInfo",
                TrainInfo.TYPE
            )
            // Station elements from the stations namespace are built as StationTrain objects.
            envelope.addMapping(
                "http://out.estaciones.bean.wsm.garsanor.com",
                "Station",
                StationTrain.TYPE
            )
            envelope.addMapping(
                ClassInfo.NAMESPACE,
                ClassInfo.NAME,
                ClassInfo.TYPE
            )
            envelope.addMapping(
                Feature.NAMESPACE,
                Feature.NAME,
                Feature.TYPE
            )
            envelope.addMapping(
                Preference.NAMESPACE,
                Preference.NAME,
                Preference.TYPE
            )
            envelope.addMapping(
                Occupancy.NAMESPACE,
                Occupancy.NAME,
                Occupancy.TYPE
            )
            envelope.addMapping(
                Fare.NAMESPACE,
                Fare.NAME,
                Fare.TYPE
            )
            envelope.addMapping(
                TrainData.NAMESPACE,
                TrainData.NAME,
                TrainData.TYPE
            )
            envelope.addMapping(
                Incidency.NAMESPACE,
                Incidency.NAME,
                Incidency.TYPE
            )
            envelope.addMapping(
                TextInformation.NAMESPACE,
                TextInformation.NAME,
                TextInformation.TYPE
            )

            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            if (RSConst.isHTTPS()) {
                val https = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443,
                    RSConst.TRAIN_LIST, Constants.TIMEOUT, App.context
                )
                https.debug = false
                https.call(RSConst.TRENES_NEW_COMPRA_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_LIST, https)

                outBean = envelope.response as TrainListOutBean
            } else {
                val ht = HttpTransportSE(RSConst.TRAIN_LIST, Constants.TIMEOUT)
                ht.debug = true
                ht.call(RSConst.TRENES_NEW_COMPRA_NAME_REQUEST, envelope, headerList)

                LogUtils.generateSoapLog(RSConst.WS_TRAIN_LIST, ht)

                outBean = envelope.response as TrainListOutBean
            }

            // Los códigos VL26 y VL28 no se tratan como error
            if (outBean.errorCode != null && !("VL26".equals(
                    outBean.errorCode, ignoreCase = false
                )) && !("VL28".equals(outBean.errorCode, ignoreCase = false))
            ) {
                // The comparisons are case-sensitive, so only the exact codes "VL26" and "VL28"
                // pass. Any other non-null code is thrown with the service's own code and
                // description. If the description is null, the !! throws an NPE instead, and the
                // generic catch turns it into ERROR_WEB_SERVICE.
                throw WSMException(outBean.errorCode!!, outBean.errorDescription!!)
            }
        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            throw e
        } catch (e: SSLHandshakeException) {
            // Un certificado caducado llega anidado en la cadena de causas
            var cause: Throwable? = null
            if (e.cause != null) {
                cause = e.cause?.cause?.cause?.cause
            }
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
        // Reached with either a null error code or one of the two accepted codes, so callers may
        // still see VL26 or VL28 in the bean.
        return outBean
    }

    /**
     * Turns a catalogue reply into TrenBeans in the reply's order, each stamped with the same
     * fecha.
     */
    fun getTrainListFromCatalogue(
        trainOutBean: TrainCatalogueOutBean?,
        fecha: String
    ): List<TrenBean>? {
        if (null != trainOutBean) {
            val arrayTrainData = trainOutBean.getArrayTrainData()
            // A null reply, a null array or an empty array all give null, never an empty list, so
            // callers must handle null.
            if (null != arrayTrainData && arrayTrainData.size > 0) {
                val arrayList = ArrayList<TrenBean>()
                for (trainData in arrayTrainData) {
                    val trainBean = construir(trainData, fecha)
                    // construir returns null only for a null element, so a null entry in the array
                    // would make this !! throw.
                    arrayList.add(trainBean!!)
                }
                return arrayList
            }
        }
        return null
    }
}
