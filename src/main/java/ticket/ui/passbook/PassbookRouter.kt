/*
 * Starts PassbookActivity for one of two flows and tags the intent with the FLOW extra that
 * PassbookPresenter.onClick switches on. The payload is not put in the intent; it is stored in a
 * static manager field instead.
 */
package ticket.ui.passbook

import android.app.Activity
import android.content.Intent
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.ticket.TicketInfoManager

object PassbookRouter {

    fun launch(activity:Activity, ticketInfo: TicketInfo?){
        val intent = Intent(activity, PassbookActivity::class.java)
        intent.putExtra("FLOW", "TICKET")
        // Stored before startActivity so the data is in place when the new screen reads it; a null
        // value is stored too.
        TicketInfoManager.ticketInfo = ticketInfo
        activity.startActivity(intent)
    }

    fun launchMultipasses(activity: Activity, formalizacionBean: FormalizacionBean?){
        val intent = Intent(activity, PassbookActivity::class.java)
        intent.putExtra("FLOW", "MULTIPASSES")
        MyMultipassesManager.myMultipassesLinked = formalizacionBean
        activity.startActivity(intent)
    }
}
