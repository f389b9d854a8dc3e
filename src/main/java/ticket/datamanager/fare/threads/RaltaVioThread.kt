/*
 * Fetches fare lists off the main thread, then either continues to price retrieval or refreshes
 * the return fares on screen, and shows a snackbar otherwise. The two suspend tasks call the fare
 * service on the IO dispatcher, store the response in FareManager.fareList and return either an OK
 * marker or a message for the user. The launched functions read that shared field after the task
 * returns, so the task must finish before the check. All launches share one Job; cancel stops them
 * and installs a fresh Job so later launches still run.
 */
package ticket.datamanager.fare.threads

import android.app.Activity
import android.view.View
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.fare.FareManager
import ticket.datamanager.fare.FareServices
import ticket.datamanager.fare.model.FareListOutBean
import ticket.datamanager.price.PriceManager
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

object RaltaVioThread : CoroutineScope {

    private var job: Job = Job()
    var exception: WSMException? = null
    var fareList: FareListOutBean? = null

    /**
     * Returns Constants.OK only when the response has a null or empty error description. A
     * WSMException yields its description and any other exception yields its localized message.
     * Each case falls back to the tryLater string.
     */
    suspend fun getFareTask(activity: Activity, user: User, type: Int): String = withContext(Dispatchers.IO) {
        var result: String = activity.getString(R.string.tryLater)

        // The Change ticket type builds its request with buildFareListInChange; every other type
        // uses buildFareListIn.
        val fareInBean = if (type == Listed.TypeTicket.Change.value) {
            FareServices.buildFareListInChange(user)
        } else {
            FareServices.buildFareListIn(user)
        }

        try {
            FareManager.fareList = FareServices.getFare(fareInBean)

            result = if (FareManager.fareList == null) {
                FareManager.fareList!!.errorDescription ?: activity.getString(R.string.tryLater)
            } else {
                if (!FareManager.fareList?.errorDescription.isNullOrEmpty()) {
                    FareManager.fareList!!.errorDescription
                        ?: activity.getString(R.string.tryLater)
                } else {
                    Constants.OK
                }
            }
        } catch (ex: WSMException) {
            result = ex.description ?: activity.getString(R.string.tryLater)
        } catch (ex: Exception) {
            result = ex.localizedMessage ?: activity.getString(R.string.tryLater)
        }

        result
    }

    /**
     * Unlike getFareTask, any non-null response counts as success, even one carrying an error
     * description, and the success marker is the literal "OK".
     */
    suspend fun refreshFareTask(activity: Activity, user: User, fareSelected: String?): String = withContext(Dispatchers.IO) {
        var result = ""

        val fareInBean= FareServices.buildFareListInRefresh(user, fareSelected)
        try {
            FareManager.fareList = FareServices.getFare(fareInBean)

            result = if (FareManager.fareList == null) {
                FareManager.fareList!!.errorDescription ?: activity.getString(R.string.tryLater)
            } else {
                "OK"
            }
        } catch (ex: WSMException) {
            result = ex.description ?: activity.getString(R.string.tryLater)
        } catch (ex: Exception) {
            result = ex.localizedMessage ?: activity.getString(R.string.tryLater)
        }

        result
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    /**
     * Main dispatcher plus the current job, so launched bodies run on the UI thread while the
     * tasks switch to IO themselves.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getFare(activity: Activity, user: User, type: Int) = launch {
        val response = getFareTask(activity, user, type)

        LoadingManager.dismiss()

        // Prices are retrieved only if the outward fare list is non-empty and the task reported
        // OK. A null list or an empty outward list shows the response text instead.
        if (FareManager.fareList?.outwardJourneyFare?.isEmpty() == false && response.equals(Constants.OK, ignoreCase = true)) {
            PriceManager.retrievePrices(activity, type)
        } else {
            SnackbarNotification.info(activity, response)
        }
    }

    fun refreshReturnFares(activity: Activity, user: User, fareSelected: String?, view : View) = launch {
        val loadingMessage = activity.applicationContext.getString(R.string.cargando)
        // The loading dialog is shown before the request and dismissed after the result is
        // handled, on both branches.
        LoadingManager.defaultLoading(activity, true, loadingMessage)

        val response=refreshFareTask(activity, user,fareSelected)

        // The activity must be a RaltaVioActivity here, because its presenter is called.
        if (FareManager.fareList?.outwardJourneyFare?.isEmpty() == false && response.equals("OK", ignoreCase = true)) {
            (activity as RaltaVioActivity).presenter.refreshReturnFares(fareSelected, view)
        } else {
            SnackbarNotification.info(activity, response)
        }

        LoadingManager.dismiss()
    }
}
