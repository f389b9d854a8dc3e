/*
 * Entry points for loading the user's tickets: both calls go to MyTicketsThread.getTickets, and
 * only the refresh passes true. allTickets is a shared nullable list of TravelInfo that starts as
 * null.
 */
package ticket.datamanager.mytickets

import android.app.Activity

import com.garsanor.wsm.R

import helpers.SnackbarHelper

import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.mytickets.threads.MyTicketsThread
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object MyTicketsManager {
    fun retrieveMyTickets(activity: Activity) {
        MyTicketsThread.getTickets(activity, false)
    }

    fun refreshMyTickets(activity: Activity) {
        // A refresh only runs when there is a connection; otherwise the loading dialog is
        // dismissed and a no-internet snackbar is shown instead.
        if (UtilWebService.checkInternetConnection(activity))
            MyTicketsThread.getTickets(activity, true)
        else {
            LoadingManager.dismiss()
            SnackbarHelper.show(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity)
        }
    }
    var allTickets : List<TravelInfo>? = null
}
