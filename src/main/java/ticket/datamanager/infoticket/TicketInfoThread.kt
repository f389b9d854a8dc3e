/*
 * Fetches a ticket's travel detail on the IO dispatcher, then back on Main either opens the cancel
 * detail screen or shows a message. getTicketInfo launches in the shared scope. ticketInfoTask
 * builds the request, stores the service reply in TicketInfoManager.travelBean and returns
 * Constants.OK or an error text. On success, the fetched tickets are copied onto the caller's
 * TravelInfo, which then replaces travelBean.
 */
package ticket.datamanager.infoticket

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
import ticket.datamanager.TravelInfo
import ticket.datamanager.ticket.TicketInfoManager
import ticket.ui.purchase.cancel.CancelRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Shared scope on the main thread, so UI work after each request runs on Main. cancel() stops the
 * running requests and replaces the job, so later getTicketInfo calls start in a fresh scope.
 */
object TicketInfoThread : CoroutineScope {
    var exception: WSMException? = null

    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Nothing is thrown to the caller: every failure becomes a message string, with the tryLater
     * text used when the exception carries no description or message, and only Constants.OK means
     * success.
     */
    private suspend fun ticketInfoTask(activity: Activity, ticketDetail: TravelInfo): String = withContext(Dispatchers.IO){
        try {
            val travelDetailIn =
                TicketInfoDetailService.buildTravelDetailIn(activity, ticketDetail, -1)
            TicketInfoManager.travelBean = TicketInfoDetailService.getDetailFromWs(travelDetailIn)
            // A null reply counts as failure, so travelBean is non-null whenever OK is returned,
            // which the !! in getTicketInfo depends on.
            return@withContext if (TicketInfoManager.travelBean == null) activity.getString(R.string.tryLater) else Constants.OK
        } catch (e: WSMException) {
            return@withContext e.description ?: activity.getString(R.string.tryLater)
        } catch (e: Exception) {
            return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
        }
    }

    fun cancel(){
        job.cancel()
        // A cancelled Job cancels any child launched under it at once, so without a fresh Job
        // every later getTicketInfo call would do nothing.
        job = Job()
    }

    fun getTicketInfo(activity: Activity, ticketDetail: TravelInfo): Job = launch {
        val result = ticketInfoTask(activity, ticketDetail)
        LoadingManager.dismiss()
        val ok = result.equals(Constants.OK, ignoreCase = true)
        if (ok){
            // The caller's TravelInfo is kept but given the fetched tickets, and it becomes the
            // travelBean that the detail screen reads.
            ticketDetail.tickets = TicketInfoManager.travelBean!!.tickets
            TicketInfoManager.travelBean = ticketDetail
            CancelRouter.goDetail(activity)
        }else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity,result)
        }
    }
}
