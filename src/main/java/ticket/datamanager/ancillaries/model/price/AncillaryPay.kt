/*
 * Carries one ancillary payment entry to or from JSON through Gson, each property bound to its
 * @SerializedName key.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * All properties are nullable vars defaulting to null, so missing keys stay null and values can be
 * set later.
 */
data class AncillaryPay(
    @SerializedName("productCode")
    var productCode: String? = null,

    @SerializedName("price")
    var price: BigDecimal? = null,

    @SerializedName("idConfProd")
    var idConfProd: Int? = null,

    @SerializedName("cantImpBase1")
    var cantImpBase1: Double? = null,

    @SerializedName("cantImpCuota1")
    var cantImpCuota1: Double? = null,

    @SerializedName("cantIndIva1")
    var cantIndIva1: String? = null,

    @SerializedName("passengerType")
    var passengerType: String? = null,

    @SerializedName("ticketCode")
    var ticketCode: String? = null,
)
