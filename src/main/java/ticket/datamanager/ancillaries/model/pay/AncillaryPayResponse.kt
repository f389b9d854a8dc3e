/*
 * Gson response model whose JSON keys ticket, code and description map onto differently named
 * Kotlin properties.
 */
package ticket.datamanager.ancillaries.model.pay

import com.google.gson.annotations.SerializedName

data class AncillaryPayResponse(
    @SerializedName("ticket") var purchaseTicket: String? = null,
    @SerializedName("code") var errorCode: String? = null,
    @SerializedName("description") var errorDescription: String? = null
)
