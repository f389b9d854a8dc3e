package ticket.datamanager.cancel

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
import ticket.datamanager.anulacion.AnnulmentPriceOutBean
import ticket.datamanager.mytickets.TicketsRealmManager
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.cancel.CancelRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Singleton scope: every launch shares one job; cancel() stops it and replaces it, so
 * later calls to ticketsAnnulationThread still start work.
 */
object AnnulationTicketsThread : CoroutineScope {

    private var job: Job
    var exception: WSMException? = null
    var response: AnnulmentPriceOutBean? = null


    /**
     * Main dispatcher, so the dialog, snackbar and navigation calls after the IO step run on the
     * UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        job = Job()
    }

    // Runs the annulment request on the IO dispatcher; returns Constants.OK or an error message.
    private suspend fun annulationTicketsTask(activity: Activity, itemAnnulation: AnnulmentPriceOutBean?): String =
        withContext(Dispatchers.IO) {
            try {
                // The result is kept in the shared response field.
                response = CancelServices.processAnnulment(CancelManager.travelsCancelInBean, true, itemAnnulation)
                Constants.OK
            } catch (exception: WSMException) {
                exception.description ?: activity.getString(R.string.tryLater)
            } catch (exception: Exception) {
                exception.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    fun ticketsAnnulationThread(activity: Activity, itemAnnulation: AnnulmentPriceOutBean?) = launch {
        val result = annulationTicketsTask(activity, itemAnnulation)
        // Dismissed before branching, so the loading dialog closes on success and on failure.
        LoadingManager.dismiss()
        if (result.contentEquals(Constants.OK)) {
            // The stored ticket is removed only after the request returned Constants.OK.
            TicketsRealmManager.removeTicket(CancelManager.purchaseTicketCode)
            val message = activity.getString(R.string.cabeceraPantallaDetalleDesform)
            CancelRouter.goMainWithMessage(activity, message)
        } else {
            // The server's description, or the generic retry text when it gave none.
            SnackbarNotification.info(activity, result)
        }
    }
}
