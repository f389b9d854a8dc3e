/*
 * Builds a punctuality request from a map of form fields, sends it on the IO dispatcher and reacts
 * to the result on the main thread. puntualThread launches in this scope, whose context is Main
 * plus a replaceable Job. puntualityTask stores the fetched trains in
 * PuntualityManagerHelp.puntualityTrains and returns either Constants.OK or a message to show. On
 * OK the router opens the station list; otherwise the loading dialog is dismissed and a snackbar
 * shows the message.
 */
package ticket.datamanager.puntuality

import android.app.Activity

import com.garsanor.wsm.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.puntuality.models.PunctualityTrainInBean
import ticket.ui.puntualidad.listpuntualidad.PunctualityRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Runs the punctuality request in the background and handles
 * its result on the main thread
 */
object PuntualityThread: CoroutineScope {

    var exception: WSMException? = null
    /**
     * Parent of every coroutine launched here. cancel replaces it because a cancelled Job would
     * cancel any new child at once.
     */
    private var job: Job = Job()


    /**
     * Copies the map entries into a request. Only the station code falls back to a default when
     * its key is missing; the other codes stay null.
     */
    private fun formTrainInBean(fieldsInBean: HashMap<String, String>): PunctualityTrainInBean {
        val trainInBean = PunctualityTrainInBean()
        trainInBean.terminalCode = ""
        trainInBean.userData = BaseConstuctor.buildInvitedUser()
        trainInBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        trainInBean.applicationCode = Constants.CDGO_APPL
        trainInBean.locationBean = BaseConstuctor.buildLocation()
        trainInBean.stationCode = fieldsInBean["STATIONCODE"] ?: ""
        trainInBean.origStationCode = fieldsInBean["ORIGIN"]
        trainInBean.arrivStationCode = fieldsInBean["ARRIVAL"]
        trainInBean.ticketCode = fieldsInBean["TICKETCODE"]
        trainInBean.trainCode = fieldsInBean["TRAINCODE"]
        return trainInBean
    }

    /**
     * Start to control the retrieving of data
     */
    private suspend fun puntualityTask(
        activity: Activity, fieldsInBean: HashMap<String, String>?,
        validator: Boolean
    ): String = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // With validator false, no call is made and the trains already stored are reused. A null
        // store gives the tryLater message only when fields were given; with null fields the
        // result is OK.
        try {
            if (validator)
                fieldsInBean?.let {
                    PuntualityManagerHelp.puntualityTrains =
                        PuntualityServices.getRetrasosFromWS(formTrainInBean(it))
                }
            if (PuntualityManagerHelp.puntualityTrains == null && fieldsInBean != null)
                return@withContext activity.getString(R.string.tryLater)
        } catch (e: WSMException) {
            // Errors never propagate: each one becomes snackbar text, taken from the service
            // description or the exception message.
            return@withContext e.description ?: activity.getString(R.string.tryLater)
        } catch (e: Exception) {
            return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
        }
        return@withContext Constants.OK
    }

    /**
     * The Main dispatcher lets the routing and UI calls in puntualThread run on the UI thread.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    fun puntualThread(
        activity: Activity, fieldsInBean: HashMap<String, String>?, validator: Boolean
    ): Job = launch {
        val task = puntualityTask(activity, fieldsInBean, validator)
        // The comparison ignores case, and any other result is treated as an error message.
        if (task.equals(Constants.OK, true))
            PunctualityRouter.launchStationsPuntuallity(activity, validator)
        else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity,task )
        }
    }

    /**
     * Cancel thread
     */
    fun cancel() {
        job.cancel()
        job = Job()
    }
}
