/*
 * Cancels one purchased ticket item. cancelItem launches a coroutine on the main thread, shows a
 * loading dialog and waits for cancelItemTask, which runs on the IO dispatcher, calls
 * buildDetailAnnulment, then stores the purchase code and annulment details in CancelManager. The
 * task returns Constants.OK on success or an error text, and the caller then opens the
 * confirmation screen or shows a snackbar. Every launch shares one Job, which cancel() cancels and
 * replaces.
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
import ticket.datamanager.TravelInfo
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.cancel.detail.ConfirmCancelationRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

object CancelTicketItemThread : CoroutineScope {
    private var job: Job = Job()

    var exception: WSMException? = null

    private suspend fun cancelItemTask(activity: Activity, item: TravelInfo): String {
        var response: String

        withContext(Dispatchers.IO) {
            CancelServices.buildDetailAnnulment(UserRealmManager.getUser(), item)
            response = try {
                CancelManager.purchaseTicketCode = item.purchaseTicketCode
                // Runs after buildDetailAnnulment and reads CancelManager.travelsCancelInBean, so
                // the order of these calls matters.
                CancelManager.annulmentTravelOutBean = CancelServices.getDetailsAnnulment(CancelManager.travelsCancelInBean)
                Constants.OK
            } catch (e: WSMException) {
                // Falls back to the tryLater string when the exception has no description.
                e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }
        return response
    }

    fun cancel() {
        job.cancel()
        // A cancelled Job would make every later launch start already cancelled, so a fresh one is
        // installed.
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun cancelItem(activity: Activity, item: TravelInfo) = launch {
        val text = activity.applicationContext.getString(R.string.cargando)
        LoadingManager.defaultLoading(activity, true, text)
        val response = cancelItemTask(activity, item)
        LoadingManager.dismiss()
        // The match ignores case, and any other string is treated as an error message for the
        // user.
        return@launch if (response.equals(Constants.OK, ignoreCase = true))
            ConfirmCancelationRouter.launch(activity)
        else
            SnackbarNotification.info(activity, response)
    }
}
