/*
 * Fetches a train route on the IO dispatcher, stores it in the shared trainRoute field, then, back
 * on the main thread, dismisses the loading dialog and either opens the route screen or shows a
 * snackbar. getTrainRoute launches in this object's scope, and cancel stops any running launch and
 * installs a fresh job so later calls still run.
 */
package ticket.datamanager.trains.threads

import android.app.Activity
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.trains.model.TrainServices
import ticket.datamanager.trains.model.route.RouteTrainOutBean
import ticket.ui.purchase.purchase.trainselector.TrainSelectorRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

object TrainRoute : CoroutineScope {

    /**
     * Overwritten by each successful fetch; a WSMException from the fetch leaves the previous
     * value in place.
     */
    var trainRoute: RouteTrainOutBean? = null

    private var job: Job = Job()

    /**
     * Main dispatcher so the UI calls after the IO block run on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Loads the route into [trainRoute] and returns [Constants.OK] on success,
     * otherwise the error message to show.
     */
    private suspend fun trainRouteTask(activity: Activity,
                                       trainCode: String,
                                       originStationCode: String,
                                       arrivalStationCode: String,
                                       travelDate: String): String {

        return withContext(Dispatchers.IO) {

            var error: String? = null
            val inBean = TrainServices.buildTrainRoute(trainCode,
                    originStationCode, arrivalStationCode, travelDate)

            try {

                trainRoute = TrainServices.getRouteList(inBean)

                // A null result maps to the try-later text, a non-null errorDescription becomes
                // the message itself, and otherwise the result is Constants.OK.
                error = when {
                    trainRoute == null -> activity.getString(R.string.tryLater)
                    trainRoute?.errorDescription != null -> {
                        trainRoute?.errorDescription ?: activity.getString(R.string.tryLater)
                    }
                    trainRoute?.errorDescription == null -> Constants.OK
                    else -> ""
                }

            } catch (exModelo: WSMException) {
                error = exModelo.localizedMessage ?: activity.getString(R.string.tryLater)
            }

             // Every branch above assigns error, so the assertion holds.
             error!!
        }
    }

    fun cancel() {
        job.cancel()
        // A cancelled Job cannot start new children, so without this replacement every later
        // getTrainRoute call would do nothing.
        job = Job()
    }

    fun getTrainRoute(activity: Activity,
                      trainCode: String,
                      originStationCode: String,
                      arrivalStationCode: String,
                      travelDate: String) = launch {

        val error = trainRouteTask(activity, trainCode, originStationCode, arrivalStationCode, travelDate)

        // Runs on both success and error, before any result is shown.
        LoadingManager.dismiss()

        if (error == Constants.OK) {
            when {
                // An OK result without routeTrain still falls back to the try-later message.
                trainRoute?.routeTrain != null -> TrainSelectorRouter.openTrainRoute(activity, trainRoute!!)
                else -> SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
            }
        } else
            SnackbarNotification.info(activity, error)
    }

}
