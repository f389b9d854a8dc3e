/*
 * Fetches the station list from a service on the IO dispatcher and then handles the outcome on the
 * main thread. getStations launches on Main plus the shared job, and stationsTask stores the
 * fetched list in StationsManager.allStations. On success the list is saved to Realm; on failure
 * any stations already stored in Realm become allStations. Both paths dismiss the loading dialog,
 * and cancel() stops every pending launch.
 */
package ticket.datamanager.stations

import android.app.Activity

import com.garsanor.wsm.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.utilidades.SnackbarNotification

object Stations : CoroutineScope {

    /**
     * One Job is shared by every launch; cancel() replaces it, so later
     * getStations calls still start.
     */
    private var job = Job()

    /**
     * Assigns allStations even when the service yields null, then returns Constants.OK or the
     * localized tryLater text, which getStations treats as failure.
     */
    private suspend fun stationsTask() = withContext(Dispatchers.IO) {
        val station = StationsService.buildTrainStation()
        StationsManager.allStations = StationsService.getStationsListFromService(station)
        if (StationsManager.allStations == null)
            return@withContext App.context.getString(R.string.tryLater)
        Constants.OK
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Runs on the main dispatcher, so the loading dialog and snackbar are touched on the UI
     * thread; the returned Job can be cancelled alone.
     */
    fun getStations(activity: Activity? = null) = launch { val result = stationsTask()
        when(result){
            Constants.OK->{
                StationsRealmManager.saveStations(StationsManager.allStations)
                LoadingManager.dismiss()
            }
            else->{
                LoadingManager.dismiss()
                // allStations stays null when Realm holds no stations; the snackbar appears only
                // if an activity was passed.
                if (StationsRealmManager.existStations())
                    StationsManager.allStations = StationsRealmManager.stations
                activity?.let { SnackbarNotification.error(it, it.getString(R.string.tryLater)) }
            }
        }
    }
}
