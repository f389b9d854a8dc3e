/*
 * Holds the cell buttons that Gson reads from the JSON key "ticketDetail".
 */
package ticket.ui.ticketdetail.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class TicketDetailModel{

    @SerializedName("ticketDetail")
    lateinit var buttons: ArrayList<CellButton>

}
