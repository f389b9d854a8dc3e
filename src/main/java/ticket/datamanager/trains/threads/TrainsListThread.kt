/*
 * Fetches the train list for a new purchase or a ticket change by one of two paths, then opens the
 * matching screen or shows a message. The coroutine path runs the service call on the IO
 * dispatcher and stores the result in TrainManager.allTrains. Back on the main thread, it routes
 * by ticket type and by the response's error fields. The Retrofit path stores the body in
 * TrainManager.trainListResponse and routes from a main-looper post. Both paths dismiss
 * LoadingManager before routing.
 */
package ticket.datamanager.trains.threads

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.garsanor.services.model.user.User
import com.garsanor.wsm.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ticket.app.api.PurchaseApi
import ticket.app.api.RESTManager
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.trains.TrainManager
import ticket.datamanager.trains.TrainRESTServices
import ticket.datamanager.trains.model.TrainServices
import ticket.datamanager.trains.model.newtrainmodel.TrainListInBean
import ticket.datamanager.trains.model.rest.TrainListResponse
import ticket.ui.purchase.change.ChangeRouter
import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * As a singleton, every coroutine launch shares one job, so cancel() stops all pending coroutine
 * loads at once.
 */
object TrainsListThread : CoroutineScope {
    private var job: Job = Job()
    var exception: WSMException? = null

    // Loads the train list into TrainManager; returns Constants.OK or an error message
    private suspend fun trainListTask(activity: Activity, user: User, type: Int): String =
        withContext(Dispatchers.IO) {
            // The change ticket type builds the change request, and every other type builds the
            // new-purchase request.
            val trainListInBean: TrainListInBean =
                if (type == Listed.TypeTicket.Change.value) TrainServices.buildTrainListChange(user) else TrainServices.buildTrainNewList(
                    user
                )
            try {
                // If the call throws, allTrains keeps whatever value it held before, so callers
                // must check the returned string first.
                TrainManager.allTrains = TrainServices.getTrainList(trainListInBean)
                Constants.OK
            } catch (e: WSMException) {
                e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }

    fun cancel() {
        job.cancel()
        // A cancelled Job cannot start children, so it is replaced here; otherwise later launches
        // would be cancelled at once.
        job = Job()
    }

    /**
     * Launched bodies resume on Main, which the dialog, router and snackbar calls below need.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getTrainList(activity: Activity, user: User, type: Int) = launch {
        val result = trainListTask(activity, user, type)
        LoadingManager.dismiss()
        // The change type always routes to ChangeRouter, even when the task returned an error
        // message.
        if (type == Listed.TypeTicket.Change.value)
            ChangeRouter.getTrains(activity)
        else if (result == Constants.OK && TrainManager.allTrains != null &&
            TrainManager.allTrains?.errorCode.isNullOrEmpty() &&
            TrainManager.allTrains?.errorDescription.isNullOrEmpty()
        )
            TravelSelectorRouter.goTrains(activity)
        else if (result == Constants.OK && (TrainManager.allTrains?.errorCode.isNullOrEmpty()
                .not() || TrainManager.allTrains?.errorDescription.isNullOrEmpty().not())
        ) {
            SnackbarNotification.info(
                activity,
                TrainManager.allTrains?.errorDescription ?: "Error"
            )
        } else
            SnackbarNotification.info(activity, result)
    }

    fun getTrainList(activity: Activity, type: Int, purchaseApi: PurchaseApi) {
        val callback = object : Callback<TrainListResponse> {
            // A transport failure only closes the dialog and shows no message.
            override fun onFailure(call: Call<TrainListResponse?>, t: Throwable) {
                LoadingManager.dismiss()
            }

            override fun onResponse(
                call: Call<TrainListResponse?>,
                response: Response<TrainListResponse?>
            ) {
                Handler(Looper.getMainLooper()).post {
                    LoadingManager.dismiss()
                    // Only status 200 counts as success; any other code goes to
                    // RESTManager.errorResponse with the raw error body text.
                    if (response.code() == 200) {
                        TrainManager.trainListResponse = response.body()
                        if (type == Listed.TypeTicket.Change.value) {
                            ChangeRouter.getTrains(activity)
                        } else if (TrainManager.trainListResponse != null) {
                            TravelSelectorRouter.goTrains(activity)
                        } else SnackbarNotification.info(
                            activity,
                            activity.getString(R.string.tryLater)
                        )
                    } else {
                        LoadingManager.dismiss()
                        RESTManager.errorResponse(response.errorBody()!!.string(), activity)
                    }
                }
            }
        }
        // The ticket type picks the endpoint, and both endpoints share the same callback.
        if (type == Listed.TypeTicket.Change.value) {
            TrainRESTServices.getTrainListToChange(purchaseApi, callback)
        } else TrainRESTServices.getTrainList(purchaseApi, callback)
    }
}
