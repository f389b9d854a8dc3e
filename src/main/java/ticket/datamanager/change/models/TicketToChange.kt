/*
 * Gson model for one ticket code, mapped to the JSON key "ticketCode".
 */
package ticket.datamanager.change.models

import com.google.gson.annotations.SerializedName

class TicketToChange{
	@SerializedName("ticketCode") var ticketCode: String? = null
}
