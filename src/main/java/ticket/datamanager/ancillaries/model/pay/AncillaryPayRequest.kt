/*
 * Gson request model that combines a purchase ticket, purchasing data and ancillary entries; each
 * field is nullable, defaults to null and serializes under its annotated key.
 */
package ticket.datamanager.ancillaries.model.pay

import com.google.gson.annotations.SerializedName
import ticket.datamanager.ancillaries.model.price.AncillaryPay
import ticket.datamanager.booking.model.PurchasingData

data class AncillaryPayRequest(
    @SerializedName("purchaseTicket") var purchaseTicket: String? = null,
    @SerializedName("purchasingData") var purchasingData: PurchasingData? = null,
    @SerializedName("listAncillaries") var listAncillaries: ArrayList<AncillaryPay>? = null
)
