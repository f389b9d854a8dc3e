/*
 * Fetches a ticket's travel detail on the IO dispatcher, then routes to the detail screen or shows
 * an error on the main dispatcher. LinkTask turns every outcome into one string: Constants.OK on
 * success, or otherwise an error text. It stores the fetched bean in TicketInfoManager.travelBean
 * as a side effect. LinkThread waits for that string, closes the loading indicator, and then
 * decides what to show.
 */
package ticket.datamanager.linkticket

import android.app.Activity
import com.garsanor.wsm.R
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.infoticket.TicketInfoDetailService
import ticket.datamanager.ticket.TicketInfoManager
import ticket.ui.linkticket.LinkTicketRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * This is a single scope on the main dispatcher that shares one Job. Once cancel() runs, that Job
 * is replaced by a fresh one, so later LinkThread calls still run.
 */
object LinkTicketThread: CoroutineScope {

    var exception: WSMException? = null
    private var job: Job = Job()


    /**
     * The getter reads job on each access, so coroutines launched after cancel() attach to the new
     * Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    suspend fun LinkTask(activity: Activity, ticketDetail: HashMap<String,String>) = withContext(Dispatchers.IO) {

        var result = ""

        try {
            TicketInfoManager.travelBean = TicketInfoDetailService.getDetailFromWs(TicketInfoDetailService.buildTravelDetailIn(ticketDetail))

            result = Constants.OK

        }catch (e: WSMException) {

            // A WSMException with a null description is shown as the generic try-later message.
            result = if (e.description != null) e.description!! else activity.getString(R.string.tryLater)


        } catch (e: Exception) {
            result = if (e.localizedMessage != null) e.localizedMessage else activity.getString(R.string.tryLater)
        }
        return@withContext result


    }


    fun LinkThread(activity: Activity, ticketDetail: HashMap<String,String>) = launch {

        var answer = LinkTask(activity, ticketDetail)


        LoadingManager.dismiss()

        // Navigation needs both a stored bean and an OK answer. A failed call therefore never
        // navigates, even if an earlier call left travelBean set.
        if (TicketInfoManager.travelBean != null && answer.equals(Constants.OK,true)) {

            LinkTicketRouter.goDetail(activity)
        } else if (answer != Constants.OK) {
            SnackbarNotification.info(activity, answer)
        }

    }

    fun cancel() {
        // Cancelling stops every coroutine launched on the old Job.
        job.cancel()
        job = Job()
    }



}
