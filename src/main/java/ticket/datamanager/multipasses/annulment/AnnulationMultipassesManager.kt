/*
 * Runs the multipass annulment flow: it loads a purchase's details from a web service, turns its
 * formalized trips into tickets split into outbound and return lists, and cancels a chosen ticket
 * after the user confirms. Each public entry launches on the main dispatcher, shows a loading
 * indicator, and runs a network task on the IO dispatcher. That task writes its outcome into
 * shared fields (annulationDetailResponse, annulationResponse, exception) rather than a used
 * return value. A main-thread post step then reads those fields to show a snackbar or route to the
 * next screen.
 */
package ticket.datamanager.multipasses.annulment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import com.garsanor.wsm.R
import io.realm.RealmList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.multipasses.link.LinkMultipassesServices
import ticket.datamanager.multipasses.model.CancelTicketOutBean
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesServices
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketOutBean
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.multipasses.annulment.AnnulmentMultipassesRouter
import ticket.utilidades.AlertManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * A process-wide scope on the main dispatcher. cancel() cancels the job and replaces it, so
 * launches made after that still run.
 */
internal object AnnulationMultipassesManager: CoroutineScope{

    /**
     * The coroutineContext getter reads this field on every access, so launches after cancel()
     * bind to the replacement job.
     */
    private var job: Job = Job()
    /**
     * multipassArrayToTicket filters purchases by this field, not by the parameter of
     * annulmentDetail, so callers must set it before the detail flow reaches that step.
     */
    var purchaseTicketCode : String? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Shared error slot written by both IO tasks and cleared by the post steps. Only the annul
     * task resets it before its request.
     */
    var exception: WSMException? = null
    var annulationDetailResponse: SeasonTicketOutBean? = null
    var annulationResponse: CancelTicketOutBean? = null

    /**
     * Rebuilt from scratch by each multipassArrayToTicket call; the two filtered lists are
     * likewise replaced on each filterTickets call.
     */
    var ticketList: ArrayList<TicketInfo>? = null
    var ticketsFilteredGo: ArrayList<TicketInfo>? = null
    var ticketsFilteredReturn: ArrayList<TicketInfo>? = null

    /**
     * Holds the single ticket set by setTicketToAnull; postMultipassAnull publishes it through
     * TicketInfoManager.travelBean.
     */
    var ticketToAnnull: RealmList<TicketInfo>? = null

    /**
     * Calls the request builder with a null purchase code and passes isDetail false, so a
     * non-empty result routes to the multipass list instead of the detail screen.
     */
    fun annulmentList(activity: Activity): Job = launch {
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        annulmentMultipassesDetailTask(activity, null)
        postAnnulmentMultipasses(activity, false)
    }

    fun annulmentDetail(activity: Activity, purchaseTicketCode: String?): Job = launch {
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        annulmentMultipassesDetailTask(activity, purchaseTicketCode)
        postAnnulmentMultipasses(activity,true)
    }

    fun annullMultipass(numberTicketCode: String, activity: Activity): Job = launch {
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        annullMultipassTask(activity,numberTicketCode)
        postMultipassAnull(activity)
    }

    /**
     * The returned exception is ignored by both launches; the post step reads the fields instead.
     * If there is no user or no connection, the response is cleared and a snackbar is shown before
     * returning.
     */
    private suspend fun annulmentMultipassesDetailTask(activity: Activity, purchaseTicketCode: String?) : WSMException?{
        return withContext(Dispatchers.IO) {
            if (UserRealmManager.existsUser(activity, true)) {
                if (UtilWebService.checkInternetConnection(activity)) {
                    val bean = LinkMultipassesServices.buildLinkMultipassAnnulation(activity, purchaseTicketCode)

                    try {
                        // Only WSMException is caught and stored; the response field keeps its
                        // previous value in that case.
                        annulationDetailResponse = MyMultipassesServices.seasonTicketsService(bean!!)
                    } catch (e: WSMException) {
                        exception = e
                    }
                } else {
                    // With a null response, every null-safe check in postAnnulmentMultipasses is
                    // treated as empty. Traced through: it enters the success branch, finds no
                    // exception and a null array, skips routing and ends silently after this
                    // snackbar.
                    annulationDetailResponse = null
                    LoadingManager.dismiss()
                    SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
                }
            } else {
                annulationDetailResponse = null
                SnackbarNotification.info(activity, activity.getString(R.string.stError09))
            }
            exception
        }
    }

    private suspend fun annullMultipassTask(activity: Activity, numberTicketCode: String) : WSMException?{
        return withContext(Dispatchers.IO) {
            if (UserRealmManager.existsUser(activity, false)) {
                if (UtilWebService.checkInternetConnection(activity)) {
                    val bean = AnnulationMultipassesServices.buildDeformalization(numberTicketCode)

                    exception = null
                    try {
                        annulationResponse = AnnulationMultipassesServices.deformalization(bean)
                    } catch (e: WSMException) {
                        exception = e
                    }
                } else {
                    annulationResponse = null
                    LoadingManager.dismiss()
                    SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
                }
            } else {
                annulationResponse = null
                SnackbarNotification.info(activity, activity.getString(R.string.stError09))
            }
            exception
        }
    }

    private fun postAnnulmentMultipasses(activity: Activity, isDetail: Boolean) {
        LoadingManager.dismiss()
        // Success needs both errorCode and errorDescription empty. For example, errorCode "E1"
        // with a null description goes to the final snackbar, which falls back to stErrorTitulo.
        if (annulationDetailResponse?.errorCode.isNullOrEmpty() && annulationDetailResponse?.errorDescription.isNullOrEmpty()) {
            // A caught WSMException wins over the response data: its description, or the generic
            // title, is shown and nothing is routed.
            if (exception != null) {
                SnackbarNotification.info(activity,
                        exception!!.description ?: activity.getString(R.string.stErrorTitulo))
                LoadingManager.dismiss()
                exception = null
                return
            }
            if (!annulationDetailResponse?.errorCode.isNullOrEmpty() &&
                    !annulationDetailResponse?.errorDescription.isNullOrEmpty()) {
                exception = null
                return
            }
            // Routing happens only when the response lists at least one season ticket; an empty
            // list ends the flow with no message.
            if (!annulationDetailResponse?.arraySeasonTkInfo.isNullOrEmpty()) {

                MyMultipassesManager.myMultipassesList = MyMultipassesServices.construirListAbonos(annulationDetailResponse)

                if (isDetail) {
                    // Builds ticketList and the filtered lists before the detail screen opens, so
                    // that screen can read them from this object.
                    multipassArrayToTicket(MyMultipassesManager.myMultipassesList!!)

                    AnnulmentMultipassesRouter.openMultipassesDetail(activity)
                } else {
                    AnnulmentMultipassesRouter.goMyMultipasses(activity)
                }
            }
            exception = null
            return
        }
        SnackbarNotification.info(activity,
                annulationDetailResponse?.errorDescription
                        ?: activity.getString(R.string.stErrorTitulo))

        exception = null
    }

    private fun postMultipassAnull(activity: Activity){
        LoadingManager.dismiss()
        // A null response, left by the no-user or no-connection paths, ends here with only the
        // loading indicator dismissed.
        if (annulationResponse != null) {
            // travelBean is replaced before any error check, so even the error paths leave it
            // pointing at the ticket chosen for annulment.
            val travelInfo = TravelInfo()
            travelInfo.tickets = ticketToAnnull
            TicketInfoManager.travelBean = travelInfo

            if (annulationResponse?.errorCode.isNullOrEmpty() && annulationResponse?.errorDescription.isNullOrEmpty()) {
                if (exception != null) {
                    SnackbarNotification.info(activity,
                            exception!!.description ?: activity.getString(R.string.stErrorTitulo))
                    LoadingManager.dismiss()
                    exception = null
                    return
                }

                if (!annulationResponse?.errorCode.isNullOrEmpty() &&
                        !annulationResponse?.errorDescription.isNullOrEmpty())
                    return

                // COMFIRMACION de la anulación
                TicketInfoManager.travelBean!!.tickets?.forEach { ticket ->
                    ticket?.isAnnulled =true
                }

                // Reached only after every ticket in travelBean is flagged annulled, so the ticket
                // detail screen opens showing the annulled state.
                SnackbarNotification.info(activity, activity.getString(R.string.stAlert08))

                AnnulmentMultipassesRouter.openTicketDetail(activity)


            } else {
                SnackbarNotification.info(activity,
                        annulationResponse?.errorDescription
                                ?: activity.getString(R.string.stErrorTitulo))
            }
        }
    }

    /**
     * Cancelling stops pending launches, including their post steps; the fresh Job keeps the scope
     * usable.
     */
    fun cancel(){
        job.cancel()
        job = Job()
    }

    @SuppressLint("StringFormatMatches")
    fun eventAnnull(activity: Activity, numberTicketCode: String, message: String ) {
        // Only the positive button starts annullMultipass; the cancel button gets a null listener,
        // so dismissing it does nothing further.
        val listener = DialogInterface.OnClickListener { _, _ -> annullMultipass(numberTicketCode, activity) }
        AlertManager.showAlertDefaultTwoActions(
                activity,
                activity.getString(R.string.annulmentTitle) + " " + numberTicketCode,
                message,
                activity.getString(R.string.formalizaCont),
                activity.getString(R.string.alertCancel),
                listener,
                null, R.style.GenericDialogStyle)
    }

    /**
     * Requires annulationDetailResponse with at least one arraySeasonTkInfo entry; station codes
     * come from the first entry only, and a null response, array or entry throws.
     */
    fun filterTickets(tickets: List<TicketInfo?>?) {
        val origStationMultipassCode = annulationDetailResponse!!.arraySeasonTkInfo!![0]!!.origTrainStationCode
        val arrivalStationMultipassCode = annulationDetailResponse!!.arraySeasonTkInfo!![0]!!.arrivTrainStationCode

        ticketsFilteredGo = ArrayList()
        ticketsFilteredReturn = ArrayList()

        tickets?.forEach {
            // When both multipass codes equal "00000", every ticket goes to the outbound list
            // regardless of its own stations.
            if (origStationMultipassCode == "00000" && arrivalStationMultipassCode == "00000") {
                // A null ticket element throws here, and likewise in the checks below.
                ticketsFilteredGo?.add(it!!)
            }
            else if (it!!.originTrainStationCode == origStationMultipassCode && it.arrivalTrainStationCode == arrivalStationMultipassCode) {
                ticketsFilteredGo?.add(it)
            }
            else if (it.originTrainStationCode == origStationMultipassCode || it.arrivalTrainStationCode == arrivalStationMultipassCode) {
                ticketsFilteredGo?.add(it)
            }
            else{
                ticketsFilteredReturn?.add(it)
            }
        }
    }

    /**
     * Flattens the formalizations of every purchase whose code equals purchaseTicketCode into
     * TicketInfo objects, then splits them with filterTickets.
     */
    fun multipassArrayToTicket(myMultipassesList: List<AbonoBean?>) {

        ticketList = arrayListOf()

        // solo los abonos con el código de compra seleccionado
        myMultipassesList.forEach { abono ->
            if (abono?.purchaseSeasonTkCode == purchaseTicketCode) {
                // por todas las formalizaciones (.listaFormalizaciones)
                abono?.listaFormalizaciones?.forEach {
                    // Copies the formalization's stations, class, train, dates, warning and seat
                    // onto a new ticket. The purchase code comes from the parent abono, and the
                    // ticket is marked as a multipass ticket.
                    val ticket = TicketInfo().also {newTicket->
                        newTicket.arrivalTrainStationCode = it?.arrivTrainStationCode
                        newTicket.arrivalTrainStationDescription = it?.arrivTrainStationDesc
                        newTicket.classCode = it?.classCode
                        newTicket.classDescription = it?.classDesc
                        newTicket.originTrainStationCode = it?.origTrainStationCode
                        newTicket.originTrainStationDescription = it?.origTrainStationDesc
                        newTicket.purchaseTicketCode = abono?.purchaseSeasonTkCode
                        newTicket.terminalCode = it?.terminalCode
                        newTicket.ticketCode = it?.ticketCode
                        newTicket.trainCode = it?.trainCode
                        newTicket.trainDescription = it?.trainDesc
                        newTicket.arrivalDate = it?.arrivalDate
                        newTicket.sellingDate = it?.sellingDate
                        newTicket.travelDate = it?.travelDate
                        newTicket.anyWarning = it?.anyWarning
                        newTicket.warningText = it?.warningText
                        newTicket.coachNumber = it?.coachNumber
                        newTicket.seatCode = it?.seatCode
                        newTicket.isMultipassTicket = true
                    }
                    ticketList?.add(ticket)
                }
            }
        }
        // Runs even when no purchase matched; it then yields two empty lists, but still needs the
        // detail response's first entry.
        filterTickets(ticketList)
    }

    fun setTicketToAnull(ticket: TicketInfo) {

        // A new list is made on every call, so only the most recently set ticket is annulled and
        // published.
        ticketToAnnull = RealmList()

        ticketToAnnull!!.add(ticket)

    }

}
