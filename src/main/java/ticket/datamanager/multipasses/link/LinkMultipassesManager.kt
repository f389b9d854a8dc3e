/*
 * Runs the flow that links a season ticket to the stored user, as a singleton coroutine scope.
 * linkMultipass launches on the main dispatcher and takes the mutex. It then runs
 * linkMultipassTask on the IO dispatcher and postLinkMultipass back on the main thread. The task
 * sends a link request built from purchaseTicketCode, documentNumber and typeNumber, then reloads
 * the user's season tickets. It leaves its outcome in exception and linkMultipassResult, which
 * postLinkMultipass reads to show a snackbar and then clears.
 */
package ticket.datamanager.multipasses.link

import android.app.Activity
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ticket.app.dialog.LoadingManager
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesServices
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

object LinkMultipassesManager : CoroutineScope {

    // region DATA MEMBERS
    private var job: Job = Job()
    /**
     * Serialises whole link requests, so one call's task and post-processing finish before the
     * next call reads or resets the shared fields.
     */
    private val mutex = Mutex()
    /**
     * Combines the main dispatcher with the current job, so launched coroutines are children of
     * job and cancel stops them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var exception: WSMException? = null
    var linkMultipassResult: SeasonTicketOutBean? = null

    //MultiP
    var purchaseTicketCode: String? = null
    /**
     * documentNumber and typeNumber must be set before linkMultipass runs with a user and a
     * connection, because the !! below throws a NullPointerException otherwise, which the
     * WSMException catch does not handle.
     */
    var documentNumber: String? = null
    var typeNumber: String? = null
    //endregion

    // region METHODS
    private suspend fun linkMultipassTask(activity: Activity): WSMException? {

        return withContext(Dispatchers.IO) {

            if (UserRealmManager.existsUser(activity, true)) {

                if (UtilWebService.checkInternetConnection(activity)) {

                    try {
                        LinkMultipassesServices.callLinkMultipass(
                            LinkMultipassesServices.buildLinkMultipass(
                                activity, purchaseTicketCode, documentNumber!!, typeNumber!!)!!)
                        // Runs only if the link call did not throw, and postLinkMultipass judges
                        // success from this reloaded list.
                        linkMultipassResult = MyMultipassesServices.seasonTicketsService(
                            MyMultipassesServices.buildSeassonTicketInBean(UserRealmManager.getUser()))
                    } catch (e: WSMException) {
                        // Stored rather than rethrown, so postLinkMultipass can show its
                        // description.
                        exception = e
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        LoadingManager.dismiss()
                        SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    SnackbarNotification.info(activity, activity.getString(R.string.stError09))
                }
            }

            // Stays null when the user check or the connection check failed, so postLinkMultipass
            // then shows nothing more.
            exception
        }
    }

    private fun postLinkMultipass(activity: Activity) {

        LoadingManager.dismiss()

        // An error takes precedence over the result: its description is shown, or the generic
        // error text when the description is null.
        if (exception != null) {
            SnackbarNotification.info(activity, exception!!.description ?:activity.getString(R.string.stErrorTitulo))
            LoadingManager.dismiss()
        } else if (!exception?.code.isNullOrEmpty() && !exception?.description.isNullOrEmpty()) {
            exception = null
            return
        } else if (!linkMultipassResult?.arraySeasonTkInfo.isNullOrEmpty()) {
            SnackbarNotification.info(activity, activity.getString(R.string.stAlert01))
            activity.findViewById<TicketTextField>(com.garsanor.ticket.R.id.code_link_multipass).setTextInField("")
        }
        // Cleared so the next request does not report a stale error or result.
        exception = null
        linkMultipassResult = null
    }

    fun cancel() {
        job.cancel()
        // A cancelled Job cannot parent new coroutines, so a fresh one is installed for later
        // linkMultipass calls.
        job = Job()
    }

    fun linkMultipass(activity: Activity): Job {

        return launch {
            mutex.withLock {
                linkMultipassTask(activity)
                postLinkMultipass(activity)
            }
        }
    }


    // endregion
}
