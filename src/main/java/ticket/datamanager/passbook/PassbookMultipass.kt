/*
 * Generates a multipass passbook on an IO thread, then back on the main thread opens the returned
 * passbook URL or shows a message. passbookMultipassThread launches on this object's own scope,
 * whose context pairs the main dispatcher with a replaceable job, so cancel stops a pending
 * request. The generated passbook is kept in the shared passbook field, which the launched
 * coroutine reads after the task returns.
 */
package ticket.datamanager.passbook

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.NominativeData
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.passbook.model.PassbookOutBean
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

object PassbookMultipass : CoroutineScope {

    private var job: Job = Job()
    internal var passbook: PassbookOutBean? = null
    var exception: WSMException? = null

    /**
     * Returns Constants.OK on success; otherwise it returns the service error description or the
     * exception message, falling back to the try-later text, so the caller always gets text it can
     * show.
     */
    private suspend fun passbookMultipassTask(activity: Activity, multipassInfo: FormalizacionBean?, nominativeData: NominativeData?) : String {
        return withContext(Dispatchers.IO) {
            try{
                // The result is stored on the object rather than returned, so a value from an
                // earlier call stays in place if this one throws.
                PassbookMultipass.passbook = PassbookService.getGeneratePassbook(PassbookService.buildPassbookIn(multipassInfo, nominativeData))
            } catch (e: WSMException){
                return@withContext e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception){
                return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
            return@withContext Constants.OK
        }
    }

    /**
     * Cancels running requests and replaces the job, so later launches from this object still
     * run.
     */
    fun cancel() {
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun passbookMultipassThread(activity: Activity, multipassInfo: FormalizacionBean?, nominativeData: NominativeData?, closeActivity: Boolean): Job{
        return launch {
            val result = passbookMultipassTask(activity, multipassInfo, nominativeData)
            LoadingManager.dismiss()
            // Success needs both a stored passbook and an OK result, compared ignoring case; any
            // other result string is shown as is in a snackbar.
            if (passbook != null && result.equals(other = Constants.OK, ignoreCase = true)) {
                val urlParts = passbook!!.passbookInfoOutPack!!.passbookInfoOut!![0]!!.urlPassbook!!.split("/", ignoreCase = true)
                // Only the first entry's URL is used, and each step is force-unwrapped, so a
                // missing pack, entry or URL throws here.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(passbook!!.
                    passbookInfoOutPack!!.passbookInfoOut!![0]!!.urlPassbook!!))
                try {
                    activity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    // Reached when no installed app can open the URL, so the user sees the
                    // not-valid message.
                    val msgNoValido = activity.resources.getString(R.string.passbookNotValid)
                    SnackbarNotification.info(activity, msgNoValido)
                }
            } else {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, result)
            }
        }
    }
}
