/*
 * Starts the PayPal step of a purchase by building a request bean, calling the web service and
 * then opening the PayPal screen. getPaypalInfo launches a coroutine on the main dispatcher, and
 * that coroutine switches to the IO dispatcher for the whole task. The task writes the response
 * into PurchaseManager before it routes onward. Every outcome ends by dismissing the loading
 * dialog. cancel() cancels the shared job, which stops any coroutine still running.
 */
package ticket.datamanager.paypal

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
import ticket.datamanager.change.ChangeTicketsManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.paypal.PaypalRouter
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

class PaypalThread : CoroutineScope {
    /**
     * Parent of every coroutine launched from this scope, created in init. Once cancelled, later
     * launches from this instance start already cancelled.
     */
    private var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getPaypalInfo(activity: Activity): Job {
        return launch {
            getPaypalInfoTask(activity)
        }
    }

    private suspend fun getPaypalInfoTask(activity: Activity): String = withContext(Dispatchers.IO) {
        var exception: Exception? = null

        val paypalInBean = PaypalService.buidPaypalInBean()

        // Any type other than Change or aftersale falls back to the sale flow. Only the Change
        // flow sends a ticket code and journey id, and each becomes an empty string when
        // travelToChange or its field is null.
        when (PurchaseManager.type) {
            Listed.TypeTicket.Change.value -> {
                paypalInBean.flow = Constants.FLUJO_CAMBIO
                paypalInBean.purchaseTicketCode = ChangeTicketsManager.travelToChange?.purchaseTicketCode ?: ""
                paypalInBean.idJourney = ChangeTicketsManager.travelToChange?.idJourney ?: ""
            }
            Listed.TypeTicket.aftersale.value -> {
                paypalInBean.flow = Constants.AFTERSALE_FLOW
            }
            else -> {
                paypalInBean.flow = Constants.FLUJO_VENTA
            }
        }

        try {
            PurchaseManager.apply {
                // The service result is stored before its fields are read. A null result makes the
                // !! below throw, and the general catch handles that.
                paypalInfo = PaypalService.getPaypalFromWs(paypalInBean)
                aliasCardSelected = paypalInfo!!.fecha
                paymentCodeWrote = paypalInfo!!.token
            }

            // Reached only if all three assignments succeeded, so the PayPal screen opens with the
            // token and alias already set.
            PaypalRouter.launch(activity)
        } catch (wsme: WSMException) {
            exception = wsme
            LoadingManager.dismiss()
            // The service description is preferred, and the generic retry text is used when it is
            // null.
            SnackbarNotification.info(activity, wsme.description ?: activity.getString(R.string.tryLater))
        } catch (e: Exception) {
            exception = e
            LoadingManager.dismiss()
            SnackbarNotification.info(activity, e.message ?: activity.getString(R.string.tryLater))
        }

        // The dialog is dismissed here only on success, because each catch already dismissed it,
        // so every path dismisses it exactly once.
        if (exception == null) {
            LoadingManager.dismiss()
        }
        // This is a fixed marker, and getPaypalInfo ignores it.
        return@withContext "finished"
    }

    fun cancel() {
        job.cancel()
    }

    init {
        job = Job()
    }
}
