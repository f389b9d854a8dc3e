/*
 * Runs the ticket association call off the main thread and then reports the outcome on the UI
 * thread. doInBackground builds the request from ticketData, calls the service and stores either
 * the returned bean or the caught WSMException in fields. onPostExecute reads those fields, closes
 * the loading indicator, and shows either a confirmation dialog or an error snackbar.
 */
package ticket.datamanager.linkticket

import android.app.Activity
import android.os.AsyncTask
import com.garsanor.wsm.R
import java.util.HashMap
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.datamanager.linkticket.model.AssociateTicketOutBean
import ticket.datamanager.ticket.TicketInfoManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Asocia un billete mediante el servicio web y muestra el resultado al usuario.
 *
 * @param ticketData campos requeridos para la construcción de la petición al web service
 */

class LinkTicket(var activity: Activity, var ticketData: HashMap<String, String>) : AsyncTask<String, String, String>() {

    /**
     * Set by doInBackground only when the service call returns; it stays null if the call throws.
     */
    private var associateTicket: AssociateTicketOutBean? = null
    var exception: WSMException? = null

    /**
     * Only WSMException is caught here, and the empty string returned carries no outcome.
     */
    override fun doInBackground(vararg params: String): String {
        try {
            associateTicket = LinkTicketService.getAssociateFromWs(LinkTicketService.buildLinkTicketIn(ticketData))
        } catch (e : WSMException) {
            exception = e
        }

        return ""
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)

        LoadingManager.dismiss()


        //get the return of WS
        if (associateTicket != null) {

            // The dialog's action reloads the tickets with the same ticketData used for the
            // association.
            BottomSheetMenu.createTextDialogButtons(activity,
                activity.getString(R.string.dialog_asoc_title),
                {TicketInfoManager.retrieveTickets(activity, ticketData)}).show()

        }

        if (exception != null) {
            LoadingManager.dismiss()
            // A null or empty description falls back to the generic no-internet message.
            var message = exception!!.description
            if (!message.isNullOrEmpty())
                SnackbarNotification.info(activity, message)
            else{
                message = activity.resources.getString(R.string.stNoInternetTitulo)
                SnackbarNotification.info(activity, message)
            }

        }
    }

}
