/*
 * Loads the detail of a purchased season ticket from a SOAP service and reports the result on
 * screen. multipassDetail launches a coroutine on the main thread that shows a loading dialog and
 * then runs multipassDetailTask on the IO dispatcher. That task stores its response and any error
 * in this singleton's shared fields. postMultipassesDetail then reads those fields to show a
 * snackbar or invoke the caller's callback, so it must run after the task. cancel stops coroutines
 * that are running and lets later ones start.
 */
package ticket.datamanager.multipasses.mymultipasses.threads

import android.app.Activity
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.dialog.LoadingManager
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesServices
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketInBean
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

object MultipassDetailThread : CoroutineScope {
    /**
     * cancel replaces this job. Because coroutineContext is a getter, each new launch picks up the
     * current job.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var multipassDetail: SeasonTicketOutBean? = null
    var multipassesList: ArrayList<AbonoBean>? = null
    var purchaseTicketCode: String? = null
    var exception: WSMException? = null


    internal suspend fun multipassDetailTask(activity: Activity, purchaseSeasonTicket: String?): WSMException? {
        return withContext(Dispatchers.IO) {
            // Both fields are cleared before each request so that the result of an earlier call
            // cannot reach postMultipassesDetail. If no user exists, they stay null.
            multipassDetail = null
            exception = null


            if(UserRealmManager.existsUser(activity, true)) {

                val service: SeasonTicketInBean = MyMultipassesServices.buildMultipassDetail(purchaseSeasonTicket)
                try {
                    // With no connection, no request is sent and the detail stays null.
                    // postMultipassesDetail later reaches its no-connection branch in that case.
                    multipassDetail = if (UtilWebService.checkInternetConnection(activity)) {
                        MyMultipassesServices.seasonTicketsService(service)
                    } else{
                        null
                    }
                    // An error is recorded only when the response carries both a code and a
                    // description.
                    if (multipassDetail?.errorDescription != null && multipassDetail?.errorCode != null) exception = WSMException(multipassDetail!!.errorCode!!, multipassDetail!!.errorDescription!!)
                } catch (e: WSMException) {
                    exception = e
                }

            } else{

                // The dialog and the snackbar are UI calls, so they are switched back to the main
                // thread from the IO block.
                withContext(Dispatchers.Main) {
                    LoadingManager.dismiss()
                    SnackbarNotification.info(activity, activity.getString(R.string.stError09))
                }

            }

            // The result is null on success, when there is no connection, and when no user exists.
            exception
        }
    }

    internal fun postMultipassesDetail(
        activity: Activity,
        purchaseSeasonTicket: String,
        callback: (Activity, String) -> Unit
    ) {
        // The branches are checked in order. First, a response with a non-empty code or
        // description shows that description, or a generic title if the description is missing.
        // Next comes a caught exception, then a response with a non-empty arraySeasonTkInfo, and
        // last a missing connection. The last two both dismiss the loading dialog and call the
        // callback.
        if (multipassDetail?.errorCode.isNullOrEmpty().not() || multipassDetail?.errorDescription.isNullOrEmpty().not()) {
            LoadingManager.dismiss()
            SnackbarNotification.info(
                activity,
                multipassDetail?.errorDescription ?: activity.getString(R.string.stErrorTitulo)
            )
        } else if (exception != null) {
            SnackbarNotification.info(
                activity,
                exception!!.description ?: activity.getString(R.string.stErrorTitulo)
            )
            LoadingManager.dismiss()
        } else if (
            (multipassDetail?.errorCode.isNullOrEmpty() ||
            multipassDetail?.errorDescription.isNullOrEmpty()) &&
            multipassDetail?.arraySeasonTkInfo.isNullOrEmpty().not()
        ) {
            LoadingManager.dismiss()
            callback(activity, purchaseSeasonTicket)
        }else if (UtilWebService.checkInternetConnection(activity).not()){
            LoadingManager.dismiss()
            callback(activity, purchaseSeasonTicket)
        }
    }

    fun cancel() {
        // Cancelling stops running launches; a fresh job lets later launches from this scope run.
        job.cancel()
        job = Job()
    }

    /**
     * Launches a coroutine that loads the multipass detail from the server
     */
     fun multipassDetail(activity: Activity, purchaseSeasonTicket: String?, callback: (Activity, String) -> Unit): Job {
       return  launch {
            LoadingManager.defaultLoading(activity, true,activity.getString(R.string.cargando))
            multipassDetailTask(activity,purchaseSeasonTicket)
            // purchaseSeasonTicket is asserted non-null here, so a null ticket code throws at this
            // point. The callback parameter is non-nullable, so let always runs.
            callback?.let { postMultipassesDetail(activity, purchaseSeasonTicket!!, callback) }
        }
    }
}
