/*
 * Bundles an Ancillary list with payment method, passengers price and old ticket for Gson JSON;
 * every field is nullable and defaults to null.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName

data class AncillaryPriceRequest(
    @SerializedName("ancillaries")
    var ancillaries: ArrayList<Ancillary>? = null,

    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,

    @SerializedName("passengersPrice")
    var passengersPrice: Double? = null,

    @SerializedName("oldTicket")
    var oldTicket: String? = null
)
