/*
 * Runs the graphical seat selection check for a summary screen. getGraphicalSelection launches on
 * the main thread and awaits graphicalCheckTask. That task builds the request on an IO thread,
 * calls the service and stores the reply in the shared
 * GraphicalSelectionManager.checkGraphicalSelection. The launched block then reads that shared
 * value to enable or disable the option, or to show a message. Every launch shares one Job, which
 * cancel stops and replaces.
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
import ticket.datamanager.graphicalselection.model.GrapSelecInBean
import ticket.ui.multipasses.formalice.summary.FormaliceSummaryActivity
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

object GraphicalSelectionCheckThread : CoroutineScope {

    /**
     * A cancelled Job would make every later launch end at once, so cancel swaps in a fresh one.
     */
    private var job: Job = Job()

    /**
     * Returns Constants.OK when the service gives a non-null reply. Otherwise it returns a
     * user-facing message: the WSMException description, the exception's localized message, or the
     * tryLater string.
     */
    internal suspend fun graphicalCheckTask(activity: Activity, user: User): String {
        return withContext(Dispatchers.IO) {
            // Any activity other than the two summary screens sends an empty request bean.
            val bean: GrapSelecInBean = when (activity) {
                is SummaryActivity -> GraphicalSelectionService.buildCheckGraphicalSelection(user)
                is FormaliceSummaryActivity -> GraphicalSelectionService.buildCheckGraphicalSelectionMultipass(user)
                else -> GrapSelecInBean()
            }
            try {
                // If this call throws, the earlier stored reply stays in place, but the returned
                // message is not OK, so the caller shows a snackbar.
                GraphicalSelectionManager.checkGraphicalSelection = GraphicalSelectionService.checkGraphicalSelection(bean)
                if (GraphicalSelectionManager.checkGraphicalSelection == null) {
                    activity.getString(R.string.tryLater)
                } else {
                    Constants.OK
                }
            } catch (wsmException: WSMException) {
                wsmException.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getGraphicalSelection(activity: Activity, user: User): Job {
        return launch {
            val response = graphicalCheckTask(activity, user)
            // The loading dialog is closed before any screen update, whatever the outcome.
            LoadingManager.dismiss()
            GraphicalSelectionManager.checkGraphicalSelection?.apply {
                // A reply with an error code, a response other than OK, or a null reply all show
                // the response text instead.
                if (errorCode == null && response.equals(Constants.OK, true)) {
                    // Only the exact string "1" enables selection; any other value, including
                    // null, disables it.
                    if (allowGraphicalSelection == "1") {
                        // For any other activity, a successful reply changes nothing on screen.
                        when (activity) {
                            is SummaryActivity -> activity.presenter.showGraphicalSelection(true)
                            is FormaliceSummaryActivity -> activity.showGraphicalSelection(true)
                        }
                    } else {
                        when (activity) {
                            is SummaryActivity -> activity.presenter.showGraphicalSelection(false)
                            is FormaliceSummaryActivity -> activity.showGraphicalSelection(false)
                        }
                    }
                } else {
                    SnackbarNotification.info(activity, response)
                }
            } ?: kotlin.run {
                SnackbarNotification.info(activity, response)
            }

        }
    }
}
