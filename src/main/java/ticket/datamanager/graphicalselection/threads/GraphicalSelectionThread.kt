/*
 * Fetches graphical selection data from a service on an IO thread, then opens the outbound or
 * return selection screen or shows an error snackbar. getGraphicalSelection runs
 * graphicalSelectionTask, which picks the request by the calling activity's type and stores the
 * answer in GraphicalSelectionManager. It then dismisses the loading dialog and uses
 * AncillaryManager and the travelers' SEAT ancillaries to decide which launch call to make.
 * callService saves any WSMException in the shared exception field, and launch later reads it to
 * build its message. cancel stops running work and installs a new Job so the scope can be used
 * again.
 */
package ticket.datamanager.graphicalselection.threads

import android.app.Activity
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.graphicalselection.GraphicalSelectionManager
import ticket.datamanager.graphicalselection.GraphicalSelectionService
import ticket.datamanager.graphicalselection.model.TrainInfoInBean
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.multipasses.formalice.summary.FormaliceSummaryActivity
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.Traveler
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionActivity
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionRouter
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

object GraphicalSelectionThread : CoroutineScope {

    /**
     * This is a var so cancel can replace it, because coroutines launched under an already
     * cancelled Job would never run.
     */
    private var job = Job()

    /**
     * This is shared across calls. callService clears it on every request, and launch reads it.
     */
    var exception: WSMException? = null

    /**
     * Work starts on the main thread, so the routing and snackbar calls after the task run on the
     * UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getGraphicalSelection(activity: Activity, user: User, isReturn: Boolean): Job = launch {
        val response = graphicalSelectionTask(activity, user, isReturn)
        LoadingManager.dismiss()
        // Any string other than Constants.OK is an error message that is shown as is.
        if (response.contentEquals(Constants.OK)) {
            if (!AncillaryManager.existGoAncillaries && !AncillaryManager.existReturnAncillaries) {
                if (!isReturn) {
                    launch(GraphicalSelectionManager.graphicalSelectionGo, isReturn, activity)
                } else if (isReturn) {
                    launch(GraphicalSelectionManager.graphicalSelectionReturn, isReturn, activity)
                }
            } else {
                // With ancillaries, an outbound request opens the outbound screen only if some
                // traveler has an outbound SEAT ancillary. Otherwise it opens the return screen if
                // there is a return SEAT. If neither check matches, nothing opens and no message
                // is shown.
                if (!isReturn && checkAncillarySeatSelectionGo()) {
                    launch(GraphicalSelectionManager.graphicalSelectionGo, isReturn, activity)
                } else if (!isReturn && checkAncillarySeatSelectionReturn()) {
                    launch(GraphicalSelectionManager.graphicalSelectionReturn, true, activity)
                } else if (isReturn && checkAncillarySeatSelectionReturn()) {
                    launch(GraphicalSelectionManager.graphicalSelectionReturn, isReturn, activity)
                }
            }
        } else {
            SnackbarNotification.info(activity, response)
        }
    }

    /**
     * Returns Constants.OK on success, or otherwise an error text. For an activity that is not one
     * of the three types, no request is made and OK is still returned.
     */
    internal suspend fun graphicalSelectionTask(activity: Activity, user: User, isReturn: Boolean): String = withContext(Dispatchers.IO) {
        try {
            when (activity) {
                is SummaryActivity -> {
                    callGraphicalSelectionService(isReturn, user)
                }
                is GraphicalSelectionActivity -> {
                    callGraphicalSelectionService(isReturn, user)
                }
                is FormaliceSummaryActivity -> {
                    // The multipass request always fills the outbound slot, whatever isReturn is.
                    val graphSelectionBean = GraphicalSelectionService.buildGraphicalSelectionMultipass(user)
                    GraphicalSelectionManager.graphicalSelectionGo = callService(graphSelectionBean)
                }
            }
            return@withContext Constants.OK
        } catch (exception: WSMException) {
            val description = exception.description
            // Uses the exception's description if it has one, or else the generic tryLater text.
            return@withContext if (description != null) description else activity.getString(R.string.tryLater)
        } catch (exception: Exception) {
            return@withContext exception.localizedMessage ?: activity.getString(R.string.tryLater)
        }
    }

    /**
     * Fetches one direction and stores the result in the matching Go or Return slot of
     * GraphicalSelectionManager.
     */
    internal fun callGraphicalSelectionService(isReturn: Boolean, user: User) {
        if (!isReturn) {
            val graphSelectionBean = GraphicalSelectionService.buildGraphicalSelectionGo(user)
            GraphicalSelectionManager.graphicalSelectionGo = callService(graphSelectionBean)
        } else if (isReturn) {
            val graphSelectionBean = GraphicalSelectionService.buildGraphicalSelectionReturn(user)
            GraphicalSelectionManager.graphicalSelectionReturn = callService(graphSelectionBean)
        }
    }

    internal fun callService(graphIn: TrainInfoInBean): TrainInfoOutBean {
        var graphSelection: TrainInfoOutBean? = null
        // Cleared first so that an earlier failure does not show up in this request's message.
        exception = null
        try {
            graphSelection = GraphicalSelectionService.getGraphicalSelection(graphIn)
        } catch (e: WSMException) {
            // The error is kept here for launch() to show. It is then rethrown, and
            // graphicalSelectionTask catches it as a WSMException.
            exception = e
            throw e
        }
        // If the service returns null, this throws a NullPointerException, which
        // graphicalSelectionTask handles in its generic Exception branch.
        return graphSelection!!
    }

    /**
     * Routing happens whenever data exists. The error check below still runs afterwards, so a
     * response that carries errorCode or errorDescription both opens the screen and shows the
     * snackbar. If the data is null and no exception is stored, nothing happens.
     */
    internal fun launch(graphicalSelection: TrainInfoOutBean?, isReturn: Boolean, activity: Activity) {
        if (graphicalSelection != null) {
            if (!isReturn) {
                GraphicalSelectionRouter.launch(activity)
            } else if (isReturn) {
                GraphicalSelectionRouter.launchReturn(activity)
            }
        }
        // Without an error code or description, fall back to the stored service exception
        if (graphicalSelection?.errorCode.isNullOrEmpty() && graphicalSelection?.errorDescription.isNullOrEmpty()) {
            if (exception != null) {
                val desc = exception!!.description ?: activity.getString(R.string.stNoInternetTitulo)
                SnackbarNotification.info(activity, desc)
            }
        } else {
            val errorDesc = graphicalSelection?.errorDescription ?: activity.getString(R.string.stNoInternetTitulo)
            SnackbarNotification.info(activity, errorDesc)
        }
    }

    /**
     * Cancels every coroutine started from this object, including ones already running.
     */
    fun cancel() {
        job.cancel()
        job = Job()
    }

    /**
     * True if any fare traveler has an outbound ancillary whose productCode is "SEAT". It is false
     * when there are no travelers.
     */
    fun checkAncillarySeatSelectionGo(): Boolean {
        var isFind = false
        if (!PurchaseManager.fareTravelers.isNullOrEmpty()) {
            for (traveler in PurchaseManager.fareTravelers!!) {
                if (!traveler.goAncillaries.isNullOrEmpty()) {
                    val list = traveler.goAncillaries?.filter {
                        it.productCode == "SEAT"
                    }
                    // The loop does not stop at the first match. Any matching traveler makes the
                    // result true.
                    if (!list.isNullOrEmpty()) isFind = true
                }
            }
        }
        return isFind
    }

    /**
     * Same as the outbound check, but over returnAncillaries. Returns false when there are no
     * travelers or none has a return SEAT ancillary.
     */
    fun checkAncillarySeatSelectionReturn(): Boolean {
        var isFind = false
        if (!PurchaseManager.fareTravelers.isNullOrEmpty()) {
            for (traveler in PurchaseManager.fareTravelers!!) {
                if (!traveler.returnAncillaries.isNullOrEmpty()) {
                    val list = traveler.returnAncillaries?.filter {
                        it.productCode == "SEAT"
                    }
                    if (!list.isNullOrEmpty()) isFind = true
                }
            }
        }
        return isFind
    }

}
