/*
 * Holds shared ticket state in a singleton, and starts ticket retrieval only when a network
 * connection is available. Otherwise it closes the loading indicator and shows a no-internet
 * notice.
 */
package ticket.datamanager.ticket

import android.app.Activity

import com.garsanor.services.model.user.Card
import com.garsanor.services.realm.RealmManager
import com.garsanor.wsm.R

import io.realm.Realm

import java.util.HashMap

import helpers.SnackbarHelper

import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.linkticket.LinkTicketThread
import ticket.datamanager.model.TicketInfo
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object TicketInfoManager {

    /**
     * These nullable holders are shared by every caller, and nothing here sets or clears them, so
     * readers must null-check.
     */
    var ticketInfo: TicketInfo? = null
    var travelBean: TravelInfo? = null
    var cardAfterSale: Card? = null
    /**
     * Obtained once, when the object is first accessed, and then shared by every caller of this
     * singleton.
     */
    var realm: Realm = RealmManager.getDefaultInstance()

    fun retrieveTickets(activity: Activity, ticketData: HashMap<String, String>) {
        if (UtilWebService.checkInternetConnection(activity)) {
            LinkTicketThread.LinkThread(activity, ticketData)
        } else {
            LoadingManager.dismiss()
            SnackbarHelper.showFlashbar(activity, R.string.noInternet, "activity.getString(R.string.noInternet)",
                    SnackbarNotification, activity) }
    }

}
