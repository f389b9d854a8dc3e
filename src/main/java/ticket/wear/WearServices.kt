/*
 * Collects ticket lists, ticket details with QR images, and train punctuality from the ticket
 * services, and maps each result into the model objects the watch expects. Each public request
 * launches one coroutine that runs its blocking calls inside withContext(Dispatchers.IO), stores
 * the results in local variables, and passes the converted result to answer after returning to the
 * main dispatcher. Service exceptions are caught and become codError 99 in the converted result,
 * so answer is called with an error object instead of an exception. The request builders fill
 * credentials, version, location and terminal data from the stored user before each call.
 */
package ticket.wear

import android.content.Context

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.garsanor.services.utils.Util
import com.garsanor.services.wear.model.BilleteCortoWear
import com.garsanor.services.wear.model.DetallesBilleteWear
import com.garsanor.services.wear.model.EstacionPuntualidadWear
import com.garsanor.services.wear.model.ListadoBilletesWear
import com.garsanor.services.wear.model.ListadoDetallesBilleteWear
import com.garsanor.services.wear.model.PuntualidadWear

import java.util.EnumMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.TicketDetailInBean
import ticket.datamanager.TravelInfo
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.mytickets.MyTicketsServices
import ticket.datamanager.puntuality.PuntualityServices
import ticket.datamanager.puntuality.models.PunctualityTrainBean
import ticket.datamanager.puntuality.models.PunctualityTrainInBean
import ticket.datamanager.puntuality.models.PunctualityTrainOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.Listed
import ticket.utilidades.UtilsQR

/**
 * Results are sent to the watch on the main dispatcher; service calls are moved to Dispatchers.IO.
 * By default each result goes to the Wear OS watch through CallWear; a caller may take it instead.
 */
object WearServices: CoroutineScope {
    /**
     * Shared by every coroutine launched from this object; it is a var so cancel can swap in a
     * fresh Job.
     */
    private var job: Job = Job()
    /**
     * Recomputed on each access, so launches made after cancel pick up the replacement Job and not
     * the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * If the travel service throws, codError is set to 99 and allTickets stays null, so the watch
     * receives an empty list carrying that error code.
     */
    fun getTicketList(context: Context, answer: (ListadoBilletesWear) -> Unit = { CallWear.sendTicketListToWear(it, context) }) {
        val listadoBilletesObject = ListadoBilletesWear()
        var allTickets: List<TravelInfo>? = null
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                // The request is built with no existing bean and then switched to the sales flow
                // before the query is sent.
                val viajeInBean = ViajeConstructor.construirViajeInBean(null)!!
                viajeInBean.flow = Constants.FLUJO_VENTA
                try {
                    allTickets = MyTicketsServices.getViajeFromWs(viajeInBean)
                } catch (e: Exception) {
                    listadoBilletesObject.codError = 99
                }
            }
            // Reads allTickets only after withContext has returned, so the IO write is complete
            // before the list is built.
            answer(buildToWearTicket(listadoBilletesObject, allTickets))
        }
    }

    /**
     * Any exception from the detail service is swallowed, which leaves ticketDetail null;
     * buildTicketDetailToWear turns that into codError 99.
     */
    fun getTicketDetail(ticketSelected: BilleteCortoWear, context: Context, answer: (ListadoDetallesBilleteWear) -> Unit = { CallWear.sendTicketDetailListToWear(it, context) }) {
        var ticketDetail: TravelInfo? = null
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                val travelDetailInBean = buildTicketDetail(ticketSelected)
                try {
                    ticketDetail = ticket.datamanager.infoticket.TicketInfoDetailService.getDetailFromWs(travelDetailInBean)
                } catch (e: Exception) {
                }
            }
            answer(buildTicketDetailToWear(ticketDetail))
        }
    }

    // Loads the user's travels, then the detail of the first one, then the delays of its first ticket;
    // given a ticket (train, origin, arrival), asks for its delays alone
    fun getPunctuality(context: Context, ticketInfo: ticket.datamanager.model.TicketInfo? = null, answer: (PuntualidadWear?) -> Unit = { CallWear.sendPunctualityToWear(it, context) }){
        // These locals are written inside IO blocks and read on the main dispatcher. The steps are
        // run one after another with withContext, so no write overlaps a read.
        var allTickets:List<TravelInfo>? = null
        var ticketDetail: TravelInfo? = null
        var punctuality: PunctualityTrainOutBean? = null
        launch(coroutineContext) {
            // The travel list is fetched only when no ticketInfo is given. When one is given,
            // allTickets stays null and the next two stages are skipped.
            if (ticketInfo == null) withContext(Dispatchers.IO) {
                val viajeInBean = ViajeConstructor.construirViajeInBean(null)!!
                viajeInBean.flow = Constants.FLUJO_VENTA
                try {
                    allTickets = MyTicketsServices.getViajeFromWs(viajeInBean)
                } catch (e: Exception) {
                }
            }
            // Only the first travel is used, and its detail is requested only when that travel
            // lists at least one ticket.
            allTickets?.takeIf { it.isNotEmpty() }?.let { list ->
                list.first().tickets?.let { tickets ->
                    if (tickets.isNotEmpty()) {
                        withContext(Dispatchers.IO) {
                            val travelDetailInBean =
                                ticket.datamanager.infoticket.TicketInfoDetailService.buildTravelDetailIn(
                                    null,
                                    list.first(),
                                    Listed.TypeTicket.MyTickets.value
                                )
                            try {
                                ticketDetail =
                                    ticket.datamanager.infoticket.TicketInfoDetailService.getDetailFromWs(
                                        travelDetailInBean
                                    )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // Runs only on the ticketInfo == null path, because ticketDetail can be non-null only
            // after the detail stage. Delays are requested for the first ticket of that detail.
            ticketDetail?.let { travelInfo ->
                travelInfo.tickets?.let {
                    if (it.isNotEmpty()) {
                        val firstTicket = travelInfo.tickets!!.first()
                        withContext(Dispatchers.IO) {
                            val punctualityInBean = buildPunctualityTrainIn(firstTicket)
                            try {
                                punctuality = PuntualityServices.getRetrasosFromWS(punctualityInBean)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // When a ticket was passed in, this is the only stage that sets punctuality, so
            // exactly one of the two paths supplies the value.
            ticketInfo?.let {
                withContext(Dispatchers.IO) {
                    try {
                        punctuality = PuntualityServices.getRetrasosFromWS(buildPunctualityTrainIn(it))
                    } catch (e: Exception) {
                    }
                }
            }
            // If any stage failed or found nothing, punctuality is null here and the conversion
            // reports codError 99.
            answer(convertToPuntualidadWear(punctuality))
        }
    }

    /**
     * Credentials come from the stored user through BaseConstuctor. A null ticketInfo leaves the
     * origin, arrival, train and ticket codes null in the request.
     */
    fun buildPunctualityTrainIn(ticketInfo: ticket.datamanager.model.TicketInfo?): PunctualityTrainInBean {
        var punctualityTrainInBean = PunctualityTrainInBean()
        val user = UserRealmManager.getUser()
        punctualityTrainInBean.userData = BaseConstuctor.buildCredentialData(user)
        punctualityTrainInBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        punctualityTrainInBean.locationBean= BaseConstuctor.buildLocation()
        punctualityTrainInBean.terminalCode = user.terminalCode
        punctualityTrainInBean.applicationCode = Constants.CDGO_APPL
        punctualityTrainInBean.origStationCode = ticketInfo?.originTrainStationCode
        punctualityTrainInBean.arrivStationCode = ticketInfo?.arrivalTrainStationCode
        punctualityTrainInBean.trainCode = ticketInfo?.trainCode
        punctualityTrainInBean.ticketCode = ticketInfo?.ticketCode
        return punctualityTrainInBean
    }


    /**
     * Cancels every request still running from this object; job is then replaced, so coroutines
     * launched later on this scope run normally.
     */
    fun cancel() {
        // Cancelling the Job stops every coroutine still running under it, including any answer
        // callbacks that have not run yet.
        job.cancel()
        job = Job()
    }

    fun existUser(): Boolean {
        return UserRealmManager.existsUser(null, true)
    }

    /**
     * The list is set to an empty ArrayList first, so even an error response carries a non-null
     * list.
     */
    private fun buildTicketDetailToWear(travelInfo: TravelInfo?): ListadoDetallesBilleteWear {
        val detailWear = ListadoDetallesBilleteWear()
        detailWear.listadoDetallesBillete = arrayListOf()
        // A missing detail and a detail with no tickets both report codError 99 with that empty
        // list.
        if (travelInfo == null || travelInfo.tickets.isNullOrEmpty()) {
            detailWear.codError = 99
            return detailWear
        }
        // Each ticket becomes one DetallesBilleteWear in the same order, copying codes, stations,
        // times, seat and coach.
        travelInfo.tickets?.forEach { element ->
            val detailWearIter = DetallesBilleteWear()
            detailWearIter.setCercaniasCode(element?.cercaniasCode)
            detailWearIter.clase = element?.classCode
            detailWearIter.coche = element?.coachNumber
            detailWearIter.setCodDestino(element?.arrivalTrainStationCode)
            detailWearIter.setCodOrigen(element?.originTrainStationCode)
            detailWearIter.origen = element?.origTrainStationShortDesc
            detailWearIter.destino = element?.arrivalTrainStationShortDesc
            detailWearIter.codLocalizador = element?.purchaseTicketCode
            detailWearIter.codTren = element?.trainCode
            detailWearIter.fecha = element?.travelDate
            detailWearIter.horaOrigen = element?.travelTime
            detailWearIter.horaDestino = element?.arrivalTime
            detailWearIter.numBillete = element?.ticketCode
            detailWearIter.plaza = element?.seatCode
            val qrMessage = UtilsQR.generarStringQR(element!!)
            // MARGIN 1 keeps the quiet zone around the QR symbol to one module, so more of the
            // 150×150 image is left for the code itself.
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.MARGIN] = 1
            // ZXing encodes the text from UtilsQR into a 150×150 bit matrix. It is then rendered
            // to a bitmap and stored as the string form produced by Util, so the image can travel
            // inside the watch model.
            val bitMatrix = MultiFormatWriter().encode(qrMessage, BarcodeFormat.QR_CODE, 150, 150, hints)
            val qrCode = UtilsQR.createBitmap(bitMatrix, false)
            detailWearIter.codBidi = Util.getStringFromBitmap(qrCode)
            (detailWear.listadoDetallesBillete as ArrayList).add(detailWearIter)
        }
        return detailWear
    }

    /**
     * Unlike buildPunctualityTrainIn, the credential is filled directly from the user's email,
     * password and payment code together with the device id.
     */
    fun buildTicketDetail(ticketSelected: BilleteCortoWear): TicketDetailInBean {
        val user = UserRealmManager.getUser()
        val ticketDetailInBean = TicketDetailInBean()
        val versionApplData = VersionApplData()
        versionApplData.versionAppl = AppInfo.versionApp()
        versionApplData.mobileSo = ticket.app.constants.Constants.CDGO_SO
        ticketDetailInBean.versionApplData= versionApplData
        ticketDetailInBean.locationBean = BaseConstuctor.buildLocation()
        val credential = CredentialData()
        credential.userId = user.email
        credential.userPassword = user.password
        credential.pin = user.paymentCode
        credential.deviceId = AppInfo.deviceId()
        ticketDetailInBean.credentialData = credential
        ticketDetailInBean.appCode = Constants.CDGO_APPL
        ticketDetailInBean.terminalCode = user.terminalCode
        ticketDetailInBean.purchaseTicketCode = ticketSelected.codLocalizador
        // The selected ticket must carry a journey id; if getIdViaje() returns null, the !! throws
        // a NullPointerException.
        ticketDetailInBean.idJourney = ticketSelected.getIdViaje()!!
        ticketDetailInBean.userIdCode = user.email
        return ticketDetailInBean
    }

    /**
     * Maps each travel to one short ticket. A null list yields an empty list and leaves codError
     * as the caller set it, which is 99 after a failed call.
     */
    private fun buildToWearTicket(listadoBilletesObject: ListadoBilletesWear, allTickets: List<TravelInfo>?): ListadoBilletesWear {
        listadoBilletesObject.listadoBilletes = arrayListOf()
        if (allTickets != null) {
            allTickets.forEach {
                val ticket = BilleteCortoWear()
                ticket.origen = it.origTrainStationShortDesc
                ticket.destino = it.arrivalTrainStationShortDesc
                ticket.fecha = it.travelDate
                ticket.horaSalida = it.departureTime
                ticket.codLocalizador = it.purchaseTicketCode
                ticket.setIdViaje(it.idJourney)
                (listadoBilletesObject.listadoBilletes as ArrayList).add(ticket)
            }
        }
        return listadoBilletesObject
    }

    // codError 0 means a valid response; 99 marks a missing or failed one
    fun convertToPuntualidadWear(outBean: PunctualityTrainOutBean?): PuntualidadWear? {
        // Starts from a fresh PuntualidadWear each time, so no earlier result carries over.
        var retrasoWear = PuntualidadWear()
        var listPunctuality = ArrayList<EstacionPuntualidadWear>()
        if(outBean!=null){
            // A null or empty errorCode counts as success, and any other text counts as an error.
            if (outBean.errorCode.isNullOrEmpty()){
                retrasoWear.codError=0
            }else{
                retrasoWear.codError=99
            }
        }else{
            retrasoWear.codError=99
        }

        if(retrasoWear.codError==0){
            // For each combined train, outputs[0] is added first, followed by arrivals from index
            // 1 on. For example, with 4 arrivals the loop adds indices 1, 2 and 3, giving 4
            // stations for that train. With a single arrival, only the outputs[0] entry is added.
            if (outBean?.isCombined == true) {
                outBean.combinedTrains!!.forEach {
                    listPunctuality.add(populateEstacionPuntualidadWear(it!!.outputs!![0]!!))
                    for (a in 1 until it.arrivals!!.size) {
                        listPunctuality.add(populateEstacionPuntualidadWear(it.arrivals!![a]!!))
                    }
                }
            }else{
                // The non-combined case applies the same rule to the single punctuality bean:
                // outputs[0] first, then arrivals starting at index 1.
                listPunctuality.add(populateEstacionPuntualidadWear(outBean!!.punctuality!!.outputs!![0]!!))
                for (a in 1 until outBean.punctuality!!.arrivals!!.size) {
                    listPunctuality.add(populateEstacionPuntualidadWear(outBean.punctuality!!.arrivals!![a]!!))
                }
            }
            retrasoWear.listadoEstaciones = listPunctuality
            // isCombinado and listadoEstaciones are set only on success; on codError 99 they keep
            // the defaults of PuntualidadWear.
            retrasoWear.isCombinado = outBean!!.isCombined == true
        }

        return retrasoWear
    }


    /**
     * Copies the station code and name, train code, date, scheduled time and real time into one
     * watch station entry.
     */
    fun populateEstacionPuntualidadWear(punctualityBean: PunctualityTrainBean): EstacionPuntualidadWear {
        val estacionPunctuality: EstacionPuntualidadWear = EstacionPuntualidadWear()
        estacionPunctuality.codEstacion = punctualityBean.wayStationCode
        estacionPunctuality.setCodTren(punctualityBean.trainCode)
        estacionPunctuality.estacion = punctualityBean.wayStationDes
        estacionPunctuality.fecha = punctualityBean.origDate
        estacionPunctuality.horaProgramada = punctualityBean.progTime
        estacionPunctuality.horaReal = punctualityBean.realTime
            return estacionPunctuality
    }

}
