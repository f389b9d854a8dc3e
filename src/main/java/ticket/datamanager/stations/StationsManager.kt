/*
 * Shared in-memory station lists, read and written from several places. retrieveStations checks
 * connectivity only when it gets an activity before starting Stations.getStations; with no
 * activity it starts the fetch unchecked.
 */
package ticket.datamanager.stations

import android.app.Activity

import com.garsanor.services.model.StationBean
import com.garsanor.wsm.R

import java.util.ArrayList

import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object StationsManager {
    var allStations : ArrayList<StationBean>? = null
    var visibleStations : ArrayList<StationBean>? = null

    // copies the stations at indices 0 to 50 into a new visible list
    fun getVisibleStationsList(): ArrayList<StationBean> {
        visibleStations = ArrayList()
        var x = 0
        // The bound is inclusive, so 51 stations are copied; allStations must be non-null with at
        // least 51 entries, or the !! or the index access throws.
        while (x <= 50) {
            visibleStations?.add(x, allStations!![x])
            x++
        }
        return visibleStations!!
    }

    fun retrieveStations(activity: Activity? = null) {
        when {
            activity!=null ->
                if (UtilWebService.checkInternetConnection(activity))
                    // Passing the activity lets a failed fetch show an error snackbar.
                    Stations.getStations(activity)
                else
                    SnackbarNotification.error(activity, activity.getString(R.string.noInternet))
            else -> Stations.getStations()
        }
    }

}
