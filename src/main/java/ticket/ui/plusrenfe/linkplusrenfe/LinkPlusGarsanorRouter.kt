package ticket.ui.plusrenfe.linkplusrenfe

import android.app.Activity
import android.content.Intent

object LinkPlusGarsanorRouter {


    fun launch(context: Activity){
        val intent = Intent(context, LinkPlusGarsanorActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * A null ticket number is stored as a null extra, which leaves the ticket field empty.
     */
    fun launchWithTicketNumber(context: Activity, ticketNumber: String?){
        val intent = Intent(context, LinkPlusGarsanorActivity::class.java)
        intent.putExtra("ticketNumber",ticketNumber)
        context.startActivity(intent)
    }

    /**
     * Métodos que definen el inicio de la actividad y el intercambio de información entre actividades
     */


}
