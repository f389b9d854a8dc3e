/*
 * Provides entry points for fetching a passbook. getPassbook checks connectivity before delegating
 * to Passbook.passBookThread; without a connection it closes the loading dialog and shows a
 * no-internet message. The two getPassbookWithoutNominative overloads delegate straight away
 * without that check.
 */
package ticket.datamanager.passbook

import android.app.Activity
import com.garsanor.wsm.R
import helpers.SnackbarHelper
import ticket.app.dialog.LoadingManager
import ticket.datamanager.NominativeData
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.model.TicketInfo
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object PassbookManager {

    fun getPassbook(activity: Activity, ticketInfo: TicketInfo?) {
        if (UtilWebService.checkInternetConnection(activity)) {
            Passbook.passBookThread(activity, ticketInfo, false)
        } else {
            LoadingManager.dismiss()
            SnackbarHelper.showInfo(
                activity,
                R.string.noInternet,
                "activity.getString(R.string.noInternet)",
                SnackbarNotification,
                activity
            )
        }
    }

    fun getPassbookWithoutNominative(activity: Activity, ticketInfo: TicketInfo?)
    {
        Passbook.passBookThread(activity, ticketInfo, true)
    }

    /**
     * This overload takes a FormalizacionBean and goes through PassbookMultipass with the
     * nominative data, not through Passbook.
     */
    fun getPassbookWithoutNominative(activity: Activity, multipassInfo: FormalizacionBean?, nominativeData: NominativeData)
    {
        PassbookMultipass.passbookMultipassThread(activity, multipassInfo, nominativeData, true)
    }

}
