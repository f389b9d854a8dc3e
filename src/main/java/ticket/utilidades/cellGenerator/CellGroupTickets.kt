/*
 * Gson model pairing a group id and title with the TravelInfo tickets listed under the JSON key
 * arrTickets.
 */
package ticket.utilidades.cellGenerator

import com.google.gson.annotations.SerializedName
import ticket.datamanager.TravelInfo

class CellGroupTickets {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("arrTickets")
    val arrTickets : List<TravelInfo>? = null
}
