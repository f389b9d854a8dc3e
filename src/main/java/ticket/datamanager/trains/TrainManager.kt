package ticket.datamanager.trains

import android.app.Activity

import com.garsanor.services.model.user.User
import com.garsanor.wsm.R

import ticket.app.dialog.LoadingManager
import ticket.datamanager.trains.model.newtrainmodel.TrainListOutBean
import ticket.datamanager.trains.model.rest.TrainListResponse
import ticket.datamanager.trains.threads.TrainRoute
import ticket.datamanager.trains.threads.TrainsListThread
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

//
// TrainManager
// Esta clase es la encargada de obtener la lista de trenes.
//
object TrainManager {
    /**
     * Shared state held by the singleton, so every screen sees the same values.
     */
    var allTrains: TrainListOutBean? = null

    var trainListResponse: TrainListResponse? = null

    //
    // retrieveRESTTrains
    // La función se encarga de obtener los trenes desde REST.
    //
    fun retrieveRESTTrains(
        activity: TravelSelectorActivity
    ) {
        // Without a connection no request is started, so the loading dialog is closed here and the
        // user gets a no-internet snackbar.
        if (UtilWebService.checkInternetConnection(activity)) {
            // This variant takes the API from the activity instead of a user.
            TrainsListThread.getTrainList(activity,
                -1, activity.purchaseApi)
        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity,
                activity.getString(R.string.noInternet))
        }
    }

    //
    // retrieveTrainRoute
    // La función se encarga de obtener los datos de ruta del tren.
    //
    fun retrieveTrainRoute(
        activity: Activity,
        trainCode: String,
        originStationCode: String,
        arrivalStationCode: String,
        travelDate: String
    ) {
        if (UtilWebService.checkInternetConnection(activity)) {
            TrainRoute.getTrainRoute(activity,
                trainCode, originStationCode, arrivalStationCode, travelDate)
        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity,
                activity.getString(R.string.noInternet))
        }
    }

    //
    // retrieveTrains
    // La función se encarga de obtener los trenes.
    //
    fun retrieveTrains(
        activity: TravelSelectorActivity,
        user: User) {
        if (UtilWebService.checkInternetConnection(activity)) {
            // Same connectivity guard as above, but the list is requested with the given user.
            TrainsListThread.getTrainList(activity, user, -1)
        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity,
                activity.getString(R.string.noInternet))
        }
    }
}
