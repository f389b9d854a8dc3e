/*
 * Starts a fare request for the stored user when the device is online, showing a loading indicator
 * first; when offline it dismisses any indicator and shows a no-internet snackbar instead.
 */
package ticket.datamanager.fare

import android.app.Activity
import com.garsanor.wsm.R
import helpers.SnackbarHelper
import ticket.app.dialog.LoadingManager
import ticket.datamanager.fare.model.FareListOutBean
import ticket.datamanager.fare.threads.RaltaVioThread
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

/**
 * Singleton, so fareList is shared process-wide by every caller.
 */
object FareManager {
    /**
     * Nullable; readers must handle null until something assigns a list.
     */
    var fareList: FareListOutBean? = null

    /**
     * Fetches only when a connection is available, showing the loading indicator first; type goes
     * unchanged to RaltaVioThread.getFare.
     */
    fun retrieveFares(activity: Activity, type: Int) {
        if (UtilWebService.checkInternetConnection(activity)) {
            LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
            RaltaVioThread.getFare(activity, UserRealmManager.getUser(), type)
        } else {
            // Clears any loading indicator still showing, so the offline path never leaves one
            // stuck on screen.
            LoadingManager.dismiss()
            SnackbarHelper.showSnackbar(activity, R.string.noInternet, "activity.getString(R.string.noInternet)",
                    SnackbarNotification, activity)
        }
    }
}
