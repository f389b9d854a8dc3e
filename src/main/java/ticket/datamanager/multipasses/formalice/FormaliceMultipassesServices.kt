/*
 * Formalizes a multipass ticket by turning the chosen train, date, class and seats into a
 * CloseTicketInBean and sending it to the server. buildFormalice reads selection state from
 * FormaliceMultipassesManager, MultipassesManager and PurchaseManager, plus the stored user. The
 * private travelDate getter turns the chosen date and departure hour into a T-separated string
 * that ends in Z. formalice sends the bean through the Retrofit UserApi and loads the multipass
 * detail on success. formaliceServiceCall sends the same bean over SOAP, blocks until the answer
 * arrives, and returns the parsed response or throws WSMException. travelDateSelected and
 * classCode are dereferenced with !!, so the selection must be filled before buildFormalice runs.
 */
package ticket.datamanager.multipasses.formalice

import android.app.Activity

import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.BuildConfig
import com.garsanor.wsm.R

import helpers.SnackbarHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.net.ssl.SSLHandshakeException

import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.MarshalDate
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE

import ticket.app.App
import ticket.app.api.UserApi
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
import ticket.datamanager.booking.model.SeatInBeanArraySerializer
import ticket.datamanager.booking.model.SeatInfo
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.model.CloseTicketInBean
import ticket.datamanager.multipasses.model.CloseTicketOutBean
import ticket.datamanager.multipasses.mymultipasses.threads.MultipassDetailThread
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Objeto que contiene los servicios de formalización del multipase
 */
object FormaliceMultipassesServices {
    /**
     * Función para obtener la fecha de ida en el formato requerido
     */
    private val travelDate: String
        get() {
            // Hora
            var departureHour: String? = null
            // With no train selected or no hour set, departureHour stays null, and the
            // concatenation below renders it as the text null.
            if (FormaliceMultipassesManager.trainSelected != null
                && FormaliceMultipassesManager.trainSelected!!.getDepartureHour() != null
            ) {
                // The dot separator is rewritten, so that for example 08.30 becomes 08:30.
                departureHour =
                    FormaliceMultipassesManager.trainSelected!!.getDepartureHour()!!.replace(
                        '.',
                        ':'
                    )
            }
            // Fecha y hora
            var fechaHora: String? =
                FechasUtilidad.getStringDateFromCalendar(FormaliceMultipassesManager.travelDateSelected!!) + " " + departureHour
            // por el modo en que recibimos la fecha ponemos un apaño para ponerle los segundos a la hora
            fechaHora = fechaHora + ":00"
            // One SimpleDateFormat in the default locale parses with FORMATOFECHA5 and then, after
            // applyPattern, formats with FORMATOFECHA7. Text that does not match FORMATOFECHA5
            // makes parse throw ParseException out of buildFormalice.
            val format = SimpleDateFormat(FechasUtilidad.FORMATOFECHA5, Locale.getDefault())
            val parsedDate: Date = format.parse(fechaHora)!!
            format.applyPattern(FechasUtilidad.FORMATOFECHA7)
            fechaHora = format.format(parsedDate)
            // The space is replaced by T and a literal Z is appended. No time-zone conversion
            // happens, so the local wall-clock value is sent as it is.
            fechaHora = fechaHora.replace(' ', 'T')
            fechaHora += "Z"
            return fechaHora
        }

    /**
     * Construye el objeto de entrada
     *
     * @return el objeto de entrada
     */
    fun buildFormalice(): CloseTicketInBean {
        val inTicketBean = CloseTicketInBean()
        // Credentials, terminal code, phone, name, surname and email all come from this single
        // stored user read.
        val user = UserRealmManager.getUser()
        // CredentialData
        inTicketBean.credentialData = BaseConstuctor.buildCredentialData(user)
        // AppCode
        inTicketBean.appCode = Constants.CDGO_APPL

        // TerminalCode
        inTicketBean.terminalCode = user.terminalCode

        // SeasonTicketCode
        inTicketBean.seasonTicketCode = FormaliceMultipassesManager.multipassSelected?.seasonTicketCode

        // OrigTrainStationCode
        inTicketBean.origTrainStationCode = MultipassesManager.origTrainStationCodeMultipass

        // ArrivalTrainStationCode
        inTicketBean.arrivalTrainStationCode = MultipassesManager.arrivTrainStationCodeMultipass

        // TravelDate
        inTicketBean.travelDate = travelDate

        // Train code
        inTicketBean.trainCode = FormaliceMultipassesManager.trainSelected?.getTrainCode()

        // Class
        inTicketBean.classCode = FormaliceMultipassesManager.classCode!!.trim()

        // Telefono
        inTicketBean.telephoneNumber = user.mobilePhone?.nationalNumber

        // Nombre
        inTicketBean.userName = user.name

        // Apellido
        inTicketBean.userSurname = user.firstLastName

        // Email
        inTicketBean.userIdCode = user.email

        // Version de la app
        inTicketBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

        // GPS
        inTicketBean.locationBean = BaseConstuctor.buildLocation()

        // The seat pack always has at least one entry: with no seats chosen, a single empty
        // SeatInfo is added. Otherwise each selected seat's code, direction, state, type and car
        // are copied into a new SeatInfo.
        val seatInBeanArray = SeatInBeanArraySerializer()
        val selectedGoSeats = PurchaseManager.selectedGoSeats
        if (selectedGoSeats == null || selectedGoSeats.isEmpty()) {
            val seat = SeatInfo()
            seatInBeanArray.add(seat)
        }
        else {
            for (selectedSeat in PurchaseManager.selectedGoSeats!!) {
                val seatInfo = SeatInfo()
                seatInfo?.seatCode = selectedSeat.seatCode
                seatInfo?.seatDirection = selectedSeat.seatDirection
                seatInfo?.seatState = selectedSeat.seatState
                seatInfo?.seatType = selectedSeat.seatType
                seatInfo?.carCode = selectedSeat.carCode
                seatInBeanArray.add(seatInfo)
            }
        }
        inTicketBean.seatInfoPack = seatInBeanArray

        // The traveller data is taken as it stands from the manager, with no copy or check.
        inTicketBean.infoTraveller = FormaliceMultipassesManager.multipassTraveler
        return inTicketBean
    }

    /**
     * Formaliza el multipase seleccionado
     */
    fun formalice(activity: Activity, inTicket: CloseTicketInBean, userApi: UserApi) {
        val map = mutableMapOf<String, String>()
        // The token comes from the stored user, and a null token throws NullPointerException
        // before any request is sent.
        map["token"] = UserRealmManager.getUser().token!!

        // enqueue runs asynchronously, so formalice returns immediately and the outcome is handled
        // only in these callbacks.
        userApi.formalice(map, inTicket).enqueue(object : Callback<CloseTicketOutBean> {
            // Network or conversion failures show the retry-later snackbar and are not rethrown.
            override fun onFailure(call: Call<CloseTicketOutBean>, t: Throwable) {
                SnackbarHelper.showSnackbar(
                    activity,
                    R.string.tryLater,
                    "activity.getString(R.string.tryLater)",
                    SnackbarNotification,
                    activity
                )
            }

            override fun onResponse(
                call: Call<CloseTicketOutBean>,
                response: Response<CloseTicketOutBean>
            ) {
                // Only an HTTP 2xx status counts as success, and the response body is not
                // inspected. The follow-up detail load uses PurchaseCodeMultiPass and
                // showDetailCallback from MultipassesManager.
                if (response.isSuccessful) {
                    MultipassDetailThread.multipassDetail(
                        activity,
                        MultipassesManager.PurchaseCodeMultiPass,
                        MultipassesManager.showDetailCallback
                    )
                }
                else {
                    // An unsuccessful status shows the same message as a network failure.
                    SnackbarHelper.showSnackbar(
                        activity,
                        R.string.tryLater,
                        "activity.getString(R.string.tryLater)",
                        SnackbarNotification,
                        activity
                    )
                }
            }
        })
    }

    /**
     * Llamada al servicio formalizar un multipase
     *
     * @param inTicketBean objeto de entrada del servicio
     * @return closeTicketOutBean
     */
    @Throws(WSMException::class)
    fun formaliceServiceCall(inTicketBean: CloseTicketInBean?): CloseTicketOutBean? {
        var closeTicketOutBean: CloseTicketOutBean?
        try {
            // The envelope is built in the same order as the cancel call: request, response
            // template and mappings, then the transport call, and envelope.response is read last.
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            // Construimos el request.
            val formalizaAbono =
                SoapObject("http://formaliza.abonos.ws.wsm.garsanor.com", "formalizaAbono")
            val propertyInfo = PropertyInfo()
            propertyInfo.type = CloseTicketInBean.TYPE
            propertyInfo.name = "CloseTicketInBean"
            propertyInfo.value = inTicketBean
            formalizaAbono.addProperty(propertyInfo)
            envelope.setOutputSoapObject(formalizaAbono)
            // Together with the formalizaAbonoReturn mapping below, this template makes the
            // response parse into a CloseTicketOutBean for the cast after the call.
            val templateAbono =
                SoapObject("http://formaliza.abonos.ws.wsm.garsanor.com", "formalizaAbonoResponse")
            envelope.addTemplate(templateAbono)
            envelope.encodingStyle = "utf-8"
            envelope.addMapping(
                "http://in.abonos.bean.wsm.garsanor.com",
                "CloseTicketInBean",
                CloseTicketInBean.TYPE
            )
            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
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
            // The SeatInfoPack and SeatInfo mappings let the seat array built in buildFormalice
            // serialize as typed seat elements. NominativeData and DocInformation register the
            // other nested types.
            envelope.addMapping(
                "http://auxiliar.bean.wsm.garsanor.com",
                "SeatInfoPack",
                SeatInBeanArraySerializer.TYPE
            )
            envelope.addMapping(
                "http://auxiliar.bean.wsm.garsanor.com",
                "SeatInfo",
                SeatInfo.TYPE
            )
            envelope.addMapping(
                NominativeData.NAMESPACE,
                NominativeData.NAME,
                NominativeData.TYPE
            )
            // MarshalDate lets java.util.Date values go to and from SOAP dateTime text. travelDate
            // itself is already a String.
            MarshalDate().register(envelope)
            envelope.addMapping(
                "http://formaliza.abonos.ws.wsm.garsanor.com",
                "formalizaAbonoReturn",
                CloseTicketOutBean.TYPE
            )
            envelope.addMapping(
                TextInformation.NAMESPACE,
                TextInformation.NAME,
                TextInformation.TYPE
            )
            envelope.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            val additionalHttpHeaders = ArrayList<HeaderProperty?>()
            additionalHttpHeaders.add(
                HeaderProperty(
                    "Content-Type",
                    "text/xml; charset=utf-8"
                )
            )
            // HTTPS uses KeepAliveHttpsTransportSE on port 443, and plain HTTP uses FORMALIZA_URL.
            // Both send the same action and headers.
            if (RSConst.isHTTPS) {
                val httpTransport = KeepAliveHttpsTransportSE(
                    RSConst.HOST_HTTPS,
                    443, RSConst.FORMALIZA_WS, Constants.TIMEOUT, App.context
                )
                // Debug capture on HTTPS is on only for debug builds.
                httpTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                // Hacemos la llamada al request.
                httpTransport.call("formalizaAbono", envelope, additionalHttpHeaders)
                // Logging happens only after a call that returned.
                LogUtils.generateSoapLog(RSConst.WS_FORMALIZA, httpTransport)
                closeTicketOutBean = envelope.response as CloseTicketOutBean
            }
            else {
                val httpTransport = HttpTransportSE(RSConst.FORMALIZA_URL, Constants.TIMEOUT)
                httpTransport.debug = true
                // Hacemos la llamada al request.
                httpTransport.call("formalizaAbono", envelope, additionalHttpHeaders)
                LogUtils.generateSoapLog(RSConst.WS_FORMALIZA, httpTransport)
                closeTicketOutBean = envelope.response as CloseTicketOutBean
            }
        } catch (e: SocketTimeoutException) {
            // A timeout gets its own code, apart from generic service errors.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // Rethrown unchanged so the generic catch below does not overwrite its code.
            throw e
        } catch (e: SSLHandshakeException) {
            // The same four-level check as the cancel call: any missing link in the safe-call
            // chain yields null and falls to ERROR_WEB_SERVICE.
            if (e.cause?.cause?.cause?.cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            }
            else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Any other error, including a failed cast, becomes ERROR_WEB_SERVICE.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
        // The return type is nullable, but on success this always holds the cast result, and every
        // failure path throws instead.
        return closeTicketOutBean
    }
}
