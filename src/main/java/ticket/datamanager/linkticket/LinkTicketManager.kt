/*
 * Starts the association task only when the device reports a connection; otherwise it closes the
 * loading indicator and shows a no-internet message at once.
 */
package ticket.datamanager.linkticket

import android.app.Activity
import com.garsanor.wsm.R
import java.util.HashMap
import ticket.app.dialog.LoadingManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object LinkTicketManager {

    fun linkTicket(activity: Activity, ticketData: HashMap<String , String>) {
        if (UtilWebService.checkInternetConnection(activity)) {
            // A new task is built on each call because an AsyncTask instance can be executed only
            // once.
            val linkticket = LinkTicket(activity, ticketData)
            linkticket.execute()

        } else {
            LoadingManager.dismiss()
            SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
        }
    }



}
