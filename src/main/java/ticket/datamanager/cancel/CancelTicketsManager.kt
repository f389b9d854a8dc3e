/*
 * Loads the tickets that can be cancelled. With an internet connection it hands off to
 * CancelTicketsThread, which fills allTickets; otherwise it dismisses the loading dialog and shows
 * a no-internet snackbar.
 */
package ticket.datamanager.cancel

import android.app.Activity
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object CancelTicketsManager {

    var allTickets: List<TravelInfo>? = null

    fun retrieveMyTickets(activity: Activity) {
        if (UtilWebService.checkInternetConnection(activity) ) {
            CancelTicketsThread.getTicketsToCancel(activity)
        } else {
            LoadingManager.dismiss()
            activity.getString(R.string.noInternet).let { message ->
                SnackbarNotification.info(activity, message)
            }
        }
    }
}
