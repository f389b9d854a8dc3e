/*
 * Fetches the tickets that can be cancelled and routes to the cancel screen. getTicketsToCancel
 * launches on the main thread, and getTicketsToCancelTask builds a trip request marked with the
 * ANU flow. It queries the web service on the IO dispatcher and stores the list in
 * CancelTicketsManager.allTickets. The task returns Constants.OK or an error text; the loading
 * dialog is then dismissed and either CancelRouter opens or a snackbar appears. Every launch
 * shares one Job, which cancel() swaps for a fresh one.
 */
package ticket.datamanager.cancel

import android.app.Activity
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.mytickets.MyTicketsServices
import ticket.ui.purchase.cancel.CancelRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

/**
 * Handles the retrieval of tickets.
 *
 */
object CancelTicketsThread: CoroutineScope {

    private var job: Job = Job()

    var exception: WSMException? = null

    private suspend fun getTicketsToCancelTask(activity: Activity): String {
        var response: String

        withContext(Dispatchers.IO) {
            val bean = ViajeConstructor.construirViajeInBean(null)!!
            bean.flow = "ANU"
            try {
                CancelTicketsManager.allTickets = MyTicketsServices.getViajeFromWs(bean)
                // A null or empty list both count as failure, so the cancel screen opens only when
                // there is at least one ticket.
                response = if (!CancelTicketsManager.allTickets.isNullOrEmpty()) {
                    Constants.OK
                } else {
                    activity.getString(R.string.tryLater)
                }
            } catch (e: WSMException) {
                response = e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                response = e.message ?: activity.getString(R.string.tryLater)
            }
        }
        return response
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getTicketsToCancel(activity: Activity) = launch {
        val response = getTicketsToCancelTask(activity)
        // Runs back on the main dispatcher after the IO work, so the dialog is dismissed whether
        // the task succeeded or not.
        LoadingManager.dismiss()
        if (response.equals(Constants.OK, ignoreCase = true)) {
            CancelRouter.openCancelActivity(activity)
        } else {
            SnackbarNotification.info(activity, response)
        }
    }
}
