/*
 * Requests a generated passbook for a ticket on the IO dispatcher, then on the main thread opens
 * its URL in whatever app handles it. passBookThread launches in this object's scope and calls
 * passBookTask, which stores the response in the shared passbook field. The launcher then reads
 * the first entry's urlPassbook from that field. Failures come back as message strings and are
 * shown in a snackbar.
 */
package ticket.datamanager.passbook

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.passbook.model.PassbookOutBean
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Same shared-job scope as MyTicketsThread: cancel() stops every pending request and later
 * launches run on a new job.
 */
object Passbook:CoroutineScope {
    var exception: WSMException? = null
    private var job: Job = Job()
    /**
     * Set only after a successful call and never cleared, so the launcher also checks the result
     * string before using it.
     */
    internal var passbook: PassbookOutBean? = null

    /**
     * Returns OK on success, otherwise the WSMException description or the exception's message,
     * falling back to the tryLater string.
     */
    suspend fun passBookTask(activity: Activity, ticketInfo: TicketInfo?): String {
        return withContext(Dispatchers.IO){
            try {
                passbook = PassbookService.getGeneratePassbook(PassbookService.buildPassbookIn(ticketInfo))
                return@withContext Constants.OK
            } catch (wsme: WSMException) {
                return@withContext wsme.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun passBookThread(activity: Activity, ticketInfo: TicketInfo?, closeActivity: Boolean)  = launch {
        val result = passBookTask(activity, ticketInfo)

        LoadingManager.dismiss()
        if (passbook != null && result.equals(Constants.OK, ignoreCase = true)) {
            val urlParts =
                passbook!!.passbookInfoOutPack!!.passbookInfoOut!![0]!!.urlPassbook!!.split(
                    "/",
                    ignoreCase = true
                )

            // "NO VALIDO" marks a passbook with no usable URL, so the not-valid message is shown
            // instead of an intent. A null anywhere in this chain, or an empty passbookInfoOut
            // list, throws inside the coroutine.
            if (passbook!!.passbookInfoOutPack!!.passbookInfoOut!![0]!!.urlPassbook!! != "NO VALIDO") {
                val uri = Uri.parse(passbook!!.passbookInfoOutPack!!.passbookInfoOut!![0]!!.urlPassbook!!)
                val openPassbook = Intent(Intent.ACTION_VIEW, uri)
                // ActivityNotFoundException means no installed app can view the URI; the user gets
                // the same not-valid message.
                try {
                    activity.startActivity(openPassbook)
                } catch (e: ActivityNotFoundException) {
                    SnackbarNotification.info(activity, activity.resources.getString(R.string.passbookNotValid))
                }
            } else {
                SnackbarNotification.info(activity, activity.resources.getString(R.string.passbookNotValid))
            }
        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity, result)
        }
    }

}
