/*
 * Gson-mapped price response: current ancillary prices with a decimal total, beside Old-suffixed
 * data whose totals are Int or String.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AncillaryPriceResponse (

    @SerializedName("ancillaries")
    var ancillaries: List<AncillaryPrice>? = null,

    @SerializedName("totalPrice")
    val totalPrice: BigDecimal = BigDecimal(0),

    @SerializedName("ancillariesOld")
    var ancillariesOld: List<Ancillary>? = null,

    @SerializedName("totalPriceOld")
    var totalPriceOld: Int? = null,

    @SerializedName("totalPriceAncillariesOld")
    var totalPriceAncillariesOld: String? = null,

    @SerializedName("totalPriceAncillaries")
    var totalPriceAncillaries: String? = null

)
