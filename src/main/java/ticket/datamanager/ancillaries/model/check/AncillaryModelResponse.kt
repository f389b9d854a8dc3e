/*
 * Describes one ancillary product as read from JSON by Gson. It holds the product's names,
 * descriptions and images, a per-passenger quota, passenger and assignment codes, and the codes of
 * the services it cannot be combined with.
 */
package ticket.datamanager.ancillaries.model.check

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON then leaves its value null, or 0 for cupoPerPax.
 */
data class AncillaryModelResponse(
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

  @SerializedName("mrcaCupoZ")
  val mrcaCupoZ: String? = null,

  @SerializedName("cupoPerPax")
  val cupoPerPax: Int = 0,

  @SerializedName("passengerType")
  val passengerType: String? = null,

  @SerializedName("idConfProd")
  val idConfProd: String? = null,

  @SerializedName("consymType")
  val consymType: String? = null,

  @SerializedName("assignTypeCode")
  val assignTypeCode: String? = null,

  @SerializedName("incompatibleServices")
  var incompatibleServices: ArrayList<String>? = null)
