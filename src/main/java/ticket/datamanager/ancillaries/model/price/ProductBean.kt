/*
 * Holds one product entry of an ancillaries price payload as Gson reads it, with each property
 * bound through @SerializedName to the JSON key of the same spelling. Every parameter defaults to
 * null, so Kotlin also generates a no-argument constructor, and keys missing from the JSON leave
 * their property null.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName

/**
 * idConfProd is the only property typed Int; the other twelve keep the raw JSON string. The
 * generated equals, hashCode and copy cover all thirteen properties.
 */
data class ProductBean(
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productShortDescription")
    val productShortDescription: String? = null,
    @SerializedName("productLongDescription")
    val productLongDescription: String? = null,
    @SerializedName("productSmallImage")
    val productSmallImage: String? = null,
    @SerializedName("productBigImage")
    val productBigImage: String? = null,
    @SerializedName("mrcaImprime")
    val mrcaImprime: String? = null,
    @SerializedName("cupoPerPax")
    val cupoPerPax: String? = null,
    @SerializedName("passengerType")
    val passengerType: String? = null,
    @SerializedName("idConfProd")
    val idConfProd: Int? = null,
    @SerializedName("consumType")
    val consumType: String? = null,
    @SerializedName("assignTypeCode")
    val assignTypeCode: String? = null,
    @SerializedName("mrcaCupoZ")
    val mrcaCupoZ: String? = null
)
