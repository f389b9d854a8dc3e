/*
 * Maps one ancillary price entry to and from JSON through Gson, nesting a ProductBean under the
 * productBean key.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Properties are read-only vals defaulting to null, so absent keys stay null and every read needs
 * a null check.
 */
data class AncillaryPrice(
    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("price")
    val price: BigDecimal? = null,

    @SerializedName("cdgoIndIva1")
    val cdgoIndIva1: String? = null,

    @SerializedName("cantImpBase1")
    val cantImpBase1: Double? = null,

    @SerializedName("cantImpCuota1")
    val cantImpCuota1: Double? = null,

    @SerializedName("passengerType")
    val passengerType: String? = null,

    @SerializedName("serviceDate")
    val serviceDate: String? = null,

    @SerializedName("productBean")
    val productBean: ProductBean? = null
)
