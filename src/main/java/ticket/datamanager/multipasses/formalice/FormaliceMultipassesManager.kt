/*
 * Drives the two network steps of formalising a season ticket: loading the train catalogue for a
 * chosen date and closing the purchase. Both public entry points launch on the main thread, run
 * the service call on the IO dispatcher, then handle the outcome back on the main thread. The
 * selection made on earlier screens lives in this singleton's fields, so
 * setMultipassSelectedInformation and travelDateSelected must be set before getTrainCatalogue,
 * whose request is built from them. A close that returns a purchase code opens the ticket detail
 * and clears all shared state.
 */
package ticket.datamanager.multipasses.formalice

import android.app.Activity
import com.garsanor.wsm.R
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.api.UserApi
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.NominativeData
import ticket.datamanager.TravelInfo
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.model.CloseTicketOutBean
import ticket.datamanager.ticket.TicketDetailManager
import ticket.datamanager.trains.model.TrainServices
import ticket.datamanager.trains.model.trains.TrainCatalogueInBean
import ticket.datamanager.trains.model.trains.TrainCatalogueOutBean
import ticket.datamanager.trains.model.trains.TrenBean
import ticket.datamanager.user.UserRealmManager
import ticket.ui.multipasses.formalice.FormaliceMultipassesRouter
import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormaliceActivity
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

object FormaliceMultipassesManager : CoroutineScope {
    /**
     * Read on each launch, so launches started after cancel() attach to the replacement job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var job: Job
    /**
     * Set by either task when its service call throws, then shown and cleared by the matching post
     * handler.
     */
    var exception: WSMException? = null


    var travelDateSelected: Calendar? = null
    /**
     * These four codes start as an empty string, are copied from the chosen AbonoBean and go into
     * the catalogue request; resetInstance restores the empty string.
     */
    var discountRateCode: String? = ""
    var classCode: String? = ""
    var operatorCode: String? = ""
    var multipassTypeCode: String? = ""

    var inTrainCatalogue: TrainCatalogueInBean? = null
    var trainList: List<TrenBean>? = null
    var trainCatalogueResponse: TrainCatalogueOutBean? = null

    var trainSelected: TrenBean? = null
    var multipassSelected: AbonoBean? = null
    var multipassTraveler: NominativeData? = null
    var formaliceResponse: CloseTicketOutBean? = null

    var userApi: UserApi? = null


    init {
        job = Job()
    }

    /**
     * launch suspends on formaliceTask, so postFormalice sees the finished response on the main
     * thread.
     */
    fun formalice(activity: Activity) = launch {
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        FormaliceMultipassesManager.formaliceTask(activity)
        postFormalice(activity)
    }

    /**
     * isDateChanged selects the outcome: refresh the open trains screen, or navigate to it on a
     * first load.
     */
    fun getTrainCatalogue(activity: Activity, isDateChanged: Boolean) = launch {
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        FormaliceMultipassesManager.getTrainCatalogueTask(activity)
        postGetTrainCatalogue(activity, isDateChanged)
    }

    /**
     * The block's value is the stored exception; the response itself is kept in formaliceResponse.
     */
    private suspend fun formaliceTask(activity: Activity) = withContext(Dispatchers.IO) {

        if (UserRealmManager.existsUser(activity, false)) {

            if (UtilWebService.checkInternetConnection(activity)) {

                val closeTicketInBean = FormaliceMultipassesServices.buildFormalice()
                try {
                    formaliceResponse = FormaliceMultipassesServices.formaliceServiceCall(closeTicketInBean)
                } catch (e: WSMException) {
                    // The response keeps whatever value it had before this call.
                    FormaliceMultipassesManager.exception = e
                }
            } else {
                // A null response makes postFormalice skip all handling, since the offline notice
                // is already shown here.
                formaliceResponse = null
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
            }

        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity, activity.getString(R.string.stError09))
        }
        FormaliceMultipassesManager.exception
    }

    private suspend fun getTrainCatalogueTask(activity: Activity) = withContext(Dispatchers.IO) {

        if (UserRealmManager.existsUser(activity, true)) {

            if (UtilWebService.checkInternetConnection(activity)) {

                // Kept on the object so postGetTrainCatalogue can format its travel date when
                // filtering trains.
                FormaliceMultipassesManager.inTrainCatalogue = FormaliceMultipassesManager.buildTrainCatalogue()

                try {

                    FormaliceMultipassesManager.trainCatalogueResponse = TrainServices.getTrainCatalogueList(FormaliceMultipassesManager.inTrainCatalogue!!)

                } catch (e: WSMException) {
                    FormaliceMultipassesManager.exception = e
                }


            } else {
                // A null response makes postGetTrainCatalogue only dismiss the loading dialog.
                FormaliceMultipassesManager.trainCatalogueResponse = null
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
            }

        } else {
            SnackbarNotification.info(activity, activity.getString(R.string.stError09))
        }
        FormaliceMultipassesManager.exception
    }

    private fun postFormalice(activity: Activity) {
        // With no stored response nothing is shown and the stored exception stays set.
        if (formaliceResponse != null) {
            // A non-empty error code or description from the service takes precedence over any
            // stored exception; the description is shown, or a generic title when it is null.
            if (!formaliceResponse!!.errorCode.isNullOrEmpty() || !formaliceResponse?.errorDescription.isNullOrEmpty()) {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, formaliceResponse?.errorDescription ?: activity.getString(R.string.stErrorTitulo))
            } else if (exception != null) {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, exception!!.description ?: activity.getString(R.string.stErrorTitulo))
            } else if (!formaliceResponse!!.errorCode.isNullOrEmpty() || formaliceResponse!!.errorDescription.isNullOrEmpty() || (formaliceResponse!!.errorCode.isNullOrEmpty() && formaliceResponse!!.errorDescription.isNullOrEmpty())) {

                // An empty purchase code leaves the selection state in place and shows nothing.
                if (!formaliceResponse!!.purchaseTicketCode.isNullOrEmpty()) {
                    val travelInfo = TravelInfo()
                    travelInfo.purchaseTicketCode = formaliceResponse!!.purchaseTicketCode
                    travelInfo.idJourney = ""

                    TicketDetailManager.retrieveTicketDetail(activity, travelInfo, Listed.TypeTicket.Booking.value)

                    // Clears every shared field after the detail request is made, so the next
                    // formalisation starts from the initial values.
                    resetInstance()
                }

            }

            //Clean data
            exception = null
            // Cleared on every handled path, so a later run never reacts to this response.
            formaliceResponse = null
        }
    }

    private fun postGetTrainCatalogue(activity: Activity, isDateChanged: Boolean) {
        // Dismissed before any branch, so each outcome closes the dialog.
        LoadingManager.dismiss()
        if (trainCatalogueResponse != null) {
            if (!trainCatalogueResponse!!.errorCode.isNullOrEmpty() || !trainCatalogueResponse?.errorDescription.isNullOrEmpty()) {
                SnackbarNotification.info(activity, trainCatalogueResponse?.errorDescription ?: activity.getString(R.string.stErrorTitulo))
            } else if (exception != null) {
                SnackbarNotification.info(activity, exception!!.description ?: activity.getString(R.string.stErrorTitulo))
                LoadingManager.dismiss()
            } else if (isDateChanged && (trainCatalogueResponse?.errorCode.isNullOrEmpty() || trainCatalogueResponse?.errorDescription.isNullOrEmpty()) && !trainCatalogueResponse?.getArrayTrainData().isNullOrEmpty()) {
                // The requested date, formatted with FORMATOFECHA2, is passed to
                // getTrainListFromCatalogue with the catalogue.
                val fechaString = FechasUtilidad.date2String(inTrainCatalogue?.travelDate, FechasUtilidad.FORMATOFECHA2)
                trainList = TrainServices.getTrainListFromCatalogue(trainCatalogueResponse, fechaString)!!
                (activity as TrainsMultipassFormaliceActivity).presenter.apply {
                    reload()
                    setHeaderDate()
                }
            } else if ((trainCatalogueResponse?.errorCode.isNullOrEmpty() || trainCatalogueResponse?.errorDescription.isNullOrEmpty()) && !trainCatalogueResponse?.getArrayTrainData().isNullOrEmpty()) {
                val fechaString = FechasUtilidad.date2String(inTrainCatalogue?.travelDate, FechasUtilidad.FORMATOFECHA2)
                trainList = TrainServices.getTrainListFromCatalogue(trainCatalogueResponse, fechaString)!!
                FormaliceMultipassesRouter.goFormaliceTrains(activity)
            }
            // Only the exception is cleared; the catalogue response stays for later reads.
            exception = null
        }
    }

    /**
     * Copies credentials, terminal and version data plus the current selection fields into a new
     * request; station codes come from MultipassesManager.
     */
    private fun buildTrainCatalogue(): TrainCatalogueInBean {
        val userRealm = UserRealmManager.getUser()
        val trainCatalogueInBean = TrainCatalogueInBean()

        trainCatalogueInBean.userData = BaseConstuctor.buildCredentialData(userRealm)
        trainCatalogueInBean.applicationCode = Constants.CDGO_APPL
        trainCatalogueInBean.terminalCode = userRealm.terminalCode

        trainCatalogueInBean.originTrainStationCode = MultipassesManager.origTrainStationCodeMultipass

        trainCatalogueInBean.arrivalTrainStationCode = MultipassesManager.arrivTrainStationCodeMultipass
        // Null when no travel date has been chosen.
        trainCatalogueInBean.travelDate = FormaliceMultipassesManager.travelDateSelected?.time
        trainCatalogueInBean.classCode = FormaliceMultipassesManager.classCode
        trainCatalogueInBean.discountRate = FormaliceMultipassesManager.discountRateCode

        trainCatalogueInBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        trainCatalogueInBean.locationBean = BaseConstuctor.buildLocation()

        trainCatalogueInBean.cdgoOperador = FormaliceMultipassesManager.operatorCode
        trainCatalogueInBean.cdgoTipoAbono = FormaliceMultipassesManager.multipassTypeCode

        // Both administration codes are always sent as null.
        trainCatalogueInBean.admonDestCode = null
        trainCatalogueInBean.admonOriginCode = null

        return trainCatalogueInBean
    }

    /**
     * Keeps the whole bean and copies its four codes into the fields buildTrainCatalogue reads.
     */
    fun setMultipassSelectedInformation(multipass: AbonoBean) {
        multipassSelected = multipass
        discountRateCode = multipass.discountRateCode
        classCode = multipass.classCode
        operatorCode = multipass.operatorCode
        multipassTypeCode = multipass.seasonTicketTypeCode
    }

    /**
     * Restores each field to its declared initial value; the coroutine job is left running.
     */
    private fun resetInstance() {
        FormaliceMultipassesManager.exception = null
        FormaliceMultipassesManager.travelDateSelected = null
        FormaliceMultipassesManager.discountRateCode = ""
        FormaliceMultipassesManager.classCode = ""
        FormaliceMultipassesManager.operatorCode = ""
        FormaliceMultipassesManager.multipassTypeCode = ""

        FormaliceMultipassesManager.inTrainCatalogue = null
        FormaliceMultipassesManager.trainList = null
        FormaliceMultipassesManager.trainCatalogueResponse = null

        FormaliceMultipassesManager.trainSelected = null
        FormaliceMultipassesManager.multipassSelected = null
        FormaliceMultipassesManager.multipassTraveler = null
        FormaliceMultipassesManager.formaliceResponse = null

        this@FormaliceMultipassesManager.userApi = null
    }

    fun cancel() {
        // Cancels every coroutine started by formalice and getTrainCatalogue. The job is then
        // replaced, so later launches run.
        job.cancel()
        job = Job()
    }
}
