/*
 * Loads the user's multipasses, shows them, annuls one after the user confirms, and splits tickets
 * into outbound and return lists, all from one coroutine scope that runs on the main thread. Each
 * public action launches a coroutine that shows a loading dialog, runs a task on the IO dispatcher
 * that writes its results into this object's shared mutable fields, and then runs a post step on
 * the main thread that reads those fields to route, refresh or show a snackbar. The order of calls
 * matters: getMyMultipasses must fill myMultipassesList before filterTickets runs, and
 * filterTickets must fill the filtered lists before an annulment removes an entry from them by
 * position.
 */
package ticket.datamanager.multipasses.mymultipasses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.dialog.LoadingManager
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.multipasses.MultiPassesRealmModel
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesServices
import ticket.datamanager.multipasses.model.CancelTicketOutBean
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketOutBean
import ticket.datamanager.multipasses.mymultipasses.threads.MultipassDetailThread
import ticket.datamanager.user.UserRealmManager
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.multipasses.detail.MultipassesDetailRouter
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity
import ticket.ui.multipasses.mymultipasses.MyMultipassesRouter
import ticket.utilidades.AlertManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * Manager para el uso de multipases
 */
object MyMultipassesManager : CoroutineScope {
    /**
     * Parent of every coroutine launched here; cancel swaps it for a fresh one.
     */
    private var job: Job = Job()

    //Montorys de excepcion
    var exception: WSMException? = null

    /**
     * Raw service response from the last online fetch; it is null after an offline load, a failure
     * or a missing user.
     */
    var myMultipassesResponse: SeasonTicketOutBean? = null
    /**
     * Either the locally stored multipasses (offline) or the list that postMyMultipasses builds
     * from myMultipassesResponse.
     */
    var myMultipassesList: List<AbonoBean>? = null

    //Anulacion
    var annulationDetailResponse: SeasonTicketOutBean? = null
    /**
     * Result of the last annulment call. A thrown exception leaves the previous value in place,
     * and the offline and no-user paths set it to null.
     */
    var annulationResponse: CancelTicketOutBean? = null

    //Multipases
    var ticketsFilteredReturn: ArrayList<FormalizacionBean>? = null
    /**
     * Filled only by filterTickets and shrunk by postMultipassAnull, which removes entries by the
     * list position the detail screen passes.
     */
    var ticketsFilteredGo: ArrayList<FormalizacionBean>? = null
    var myMultipassesLinked: FormalizacionBean? = null

    //Control de flujos
    var type: Int? = null

    /**
     * Coroutines start on the main thread and tie to one shared job. cancel() cancels that job
     * and replaces it with a new one, so anything launched later in this scope still runs.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Async que permite obtener multipases
     *
     */
    fun getMyMultipasses(activity: Activity, refresh: Boolean, flow: Int): Job {
        // The loading dialog is shown on the main thread, the task suspends while it works on IO,
        // and the post step resumes on the main thread. The returned Job lets the caller cancel or
        // join the whole sequence.
        return launch {
            LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
            getMyMultipassesTask(activity)
            postMyMultipasses(activity, refresh, flow)
        }
    }

    /**
     * Codigo síncrono que obtiene informción sobre los multipases
     * Si el usuario está logged devuelve la información de los multipases y sino los multipases
     * almacenados en local
     * @param activity Activity que invoca al metodo
     */
    private suspend fun getMyMultipassesTask(activity: Activity) {
        // Only one of three sources fills the fields: the web service when a user exists and the
        // device is online, the local store when a user exists but the device is offline, or none
        // when there is no user.
        withContext(Dispatchers.IO) {
            if (UserRealmManager.existsUser(activity, true)) {
                if (UtilWebService.checkInternetConnection(activity)) {
                    val request = MyMultipassesServices.buildSeassonTicketInBean(UserRealmManager.getUser())
                    try {
                        myMultipassesResponse = MyMultipassesServices.seasonTicketsService(request!!)
                        // Cleared so that the post step rebuilds the list from this fresh response
                        // instead of keeping a list from an earlier load.
                        myMultipassesList = null
                    } catch (e: WSMException) {
                        myMultipassesResponse = null
                        myMultipassesList = null
                        exception = e
                    }
                } else {
                    // When the offline store is null or empty, neither field is touched, so values
                    // from a previous call remain for the post step.
                    val multiPasses = MultiPassesRealmModel.getMultiPasses()
                    if (multiPasses == null || multiPasses.isEmpty()) {
                        SnackbarNotification.info(activity, activity.getString(R.string.noMultiPassSaved))
                    } else {
                        myMultipassesResponse = null
                        myMultipassesList = multiPasses
                    }
                }
            } else {
                myMultipassesResponse = null
                myMultipassesList = null
                SnackbarNotification.info(activity, activity.getString(R.string.stError09))
            }
        }
    }


    /**
     * Branches are checked in order: a response with season ticket entries, then a response that
     * carries an error code, then a local list with no response, then a stored exception with a
     * description. If none applies, only the loading dialog is dismissed.
     */
    private fun postMyMultipasses(activity: Activity, refresh: Boolean, flow: Int) {
        LoadingManager.dismiss()
        if (myMultipassesResponse != null && myMultipassesResponse?.arraySeasonTkInfo != null && !myMultipassesResponse?.arraySeasonTkInfo?.isEmpty()!!) {
            if (myMultipassesList.isNullOrEmpty() && myMultipassesResponse != null) {
                // An empty list here means the list was cleared after an online fetch, so it is
                // built from the response entries.
                myMultipassesList = MyMultipassesServices.construirListAbonos(myMultipassesResponse)
            }
            when {
                // Without refresh, the list screen is opened with the given flow. With refresh,
                // the caller must already be a MyMultipassesActivity, because the cast would
                // otherwise fail, and its presenter reloads the list in place.
                !refresh -> MyMultipassesRouter.launch(activity, flow)
                refresh -> (activity as MyMultipassesActivity).presenter.loadMultipasses(myMultipassesList)
            }
        } else if (myMultipassesResponse != null && !myMultipassesResponse?.errorCode.isNullOrEmpty()) {
            SnackbarNotification.info(activity, myMultipassesResponse?.errorDescription!!)
        } else if (myMultipassesResponse == null && !myMultipassesList.isNullOrEmpty()) {
            when {
                !refresh -> MyMultipassesRouter.launch(activity, flow)
                refresh -> (activity as MyMultipassesActivity).presenter.loadMultipasses(myMultipassesList)
            }
        } else if (exception != null && !exception?.description.isNullOrEmpty()) {
            SnackbarNotification.info(activity, exception?.description!!)
        }
    }

    /**
     * Función que obtiene el detalle de un multipase de la lista
     */
    fun retrieveMultipassDetail(activity: Activity, multipass: AbonoBean?) {
        // multipass must not be null, because its purchase code identifies the multipass detail to
        // fetch.
        MultipassDetailThread.multipassDetail(activity, multipass!!.purchaseSeasonTkCode, MultipassesManager.showDetailCallback)

    }

    /**
     * Función que cancela un multipase
     * @param numberTicketCode Código del multipase
     * @param activity MultipassesDetailActivity
     * @param isReturn Booleano true es vuelta y false es ida
     * @param listPosition Integer posición en la lista
     */
    fun annullMultipass(numberTicketCode: String, activity: MultipassesDetailActivity, isReturn: Boolean, listPosition: Int): Job {
        // Same launch, IO task and main-thread post pattern as getMyMultipasses, but the post step
        // needs the detail activity to update its lists and reload.
        return launch {
            LoadingManager.defaultLoading(activity,
                    true,
                    activity.getString(R.string.cargando))
            annullMultipassTask(activity, numberTicketCode)
            postMultipassAnull(activity, isReturn, listPosition)
        }
    }

    /**
     * Metodo asincrono que permite anular un multipase
     */
    private suspend fun annullMultipassTask(activity: Activity, numberTicketCode: String): WSMException? {
        // The value returned is whatever exception holds after the block: null after a successful
        // call, the caught error, or an older error on the offline and no-user paths, which do not
        // reset it.
        return withContext(Dispatchers.IO) {
            if (UserRealmManager.existsUser(activity, false)) {
                if (UtilWebService.checkInternetConnection(activity)) {
                    val request =
                            AnnulationMultipassesServices.buildDeformalization(numberTicketCode)
                    // Reset before the call so that a successful annulment is not reported as an
                    // earlier failure in postMultipassAnull.
                    exception = null
                    try {
                        annulationResponse = AnnulationMultipassesServices.deformalization(request)
                    } catch (e: WSMException) {
                        // The loader is dismissed here on failure, and postMultipassAnull
                        // dismisses it again.
                        LoadingManager.dismiss()
                        exception = e
                    }
                } else {
                    annulationResponse = null
                    LoadingManager.dismiss()
                    SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
                }
            } else {
                annulationResponse = null
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.stError09))
            }
            // Returns the shared exception field.
            exception
        }
    }

    /**
     * Does nothing unless annulationResponse is non-null. A response with no error code and no
     * error description counts as success, unless exception is set. A response with an error shows
     * its description, or a generic title when the description is null.
     */
    private fun postMultipassAnull(activity: MultipassesDetailActivity, isReturn: Boolean, listPosition: Int) {
        LoadingManager.dismiss()

        if (annulationResponse != null) {
            if (annulationResponse?.errorCode.isNullOrEmpty()
                    && annulationResponse?.errorDescription.isNullOrEmpty()) {
                // Reached when the service threw after an earlier call had stored a response,
                // since the catch keeps that old response.
                if (exception != null) {
                    exception!!.let {
                        SnackbarNotification.info(activity, it.description ?: activity.getString(R.string.stErrorTitulo))
                    }
                    LoadingManager.dismiss()
                } else if (!annulationResponse?.errorCode.isNullOrEmpty() && !annulationResponse?.errorDescription.isNullOrEmpty()) {
                } else {
                    SnackbarNotification.info(activity, activity.getString(R.string.stAlert08))
                    // listPosition must be a valid index into the list that isReturn selects. Both
                    // lists come from the last filterTickets call.
                    if (isReturn) {
                        ticketsFilteredReturn!!.removeAt(listPosition)
                    } else {
                        ticketsFilteredGo!!.removeAt(listPosition)
                    }
                    // The entry is removed before the reload, so the detail screen redraws without
                    // the annulled ticket.
                    MultipassesDetailRouter.reload(activity)
                }
            } else {
                SnackbarNotification.info(activity, annulationResponse?.errorDescription
                        ?: activity.getString(R.string.stErrorTitulo))
            }
        }
    }

    fun cancel() {
        // Cancelling while a task runs on IO ends the launch before its post step, so no routing,
        // snackbar or list change follows.
        job.cancel()
        job = Job()
    }

    /**
     * Metodo que carga el dialogo para confirmar la eliminación del multipase
     *
     */
    @SuppressLint("StringFormatMatches")
    fun eventAnnull(activity: MultipassesDetailActivity, numberTicketCode: String, isReturn: Boolean, listPosition: Int) {
        // Only the confirm button carries an action, which launches the annulment. The cancel
        // button gets a null listener, and the dialog title is the annulment title followed by the
        // ticket code.
        val listener = DialogInterface.OnClickListener { _, _ -> annullMultipass(numberTicketCode, activity, isReturn, listPosition) }
        AlertManager.showAlertDefaultTwoActions(activity,
                "${activity.getString(R.string.annulmentTitle)} $numberTicketCode",
                "", activity.getString(R.string.formalizaCont),
                activity.getString(R.string.alertCancel),
                listener,
                null,
                R.style.GenericDialogStyle)
    }

    /**
     * Separa los billetes en ida y vuelta según las estaciones del primer multipase
     * ("00000" en origen y destino lleva todos a la ida)
     */
    fun filterTickets(tickets: List<FormalizacionBean?>?) {
        // The first multipass is the reference, so myMultipassesList must be non-null and
        // non-empty before this runs.
        val origTrainStationCode = myMultipassesList!![0].origTrainStationCode
        val arrivTrainStationCode = myMultipassesList!![0].arrivTrainStationCode
        // Both lists are replaced, not appended to, so each call discards the previous split.
        ticketsFilteredGo = ArrayList()
        ticketsFilteredReturn = ArrayList()
        // With reference A to B: a ticket A to B goes to the outbound list, B to A has both
        // stations different and goes to the return list, and A to C has only one match and also
        // goes to the outbound list.
        tickets?.forEach { bean ->
            if (origTrainStationCode.equals("00000") && arrivTrainStationCode.equals("00000")) {
                ticketsFilteredGo!!.add(bean!!)
            } else if (bean?.origTrainStationCode.equals(origTrainStationCode)
                    && bean?.arrivTrainStationCode.equals(arrivTrainStationCode)) {
                ticketsFilteredGo!!.add(bean!!)
            } else if (!bean?.origTrainStationCode.equals(origTrainStationCode)
                    && !bean?.arrivTrainStationCode.equals(arrivTrainStationCode)) {
                ticketsFilteredReturn!!.add(bean!!)
            } else {
                ticketsFilteredGo!!.add(bean!!)
            }
        }
    }
}
