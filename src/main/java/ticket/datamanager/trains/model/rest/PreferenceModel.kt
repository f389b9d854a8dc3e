/*
 * Maps one preference entry from REST JSON through Gson, each field bound to its SerializedName
 * key; because every parameter has a default, keys absent from the JSON keep those defaults.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

data class PreferenceModel(
        @SerializedName("preferenceCode") val preferenceCode: String? = "",
        @SerializedName("preferenceDescription") val preferenceDescription: String? = "", //Description claire de la préférence
        @SerializedName("type") val type: String? = "", //Type de la préférence
        @SerializedName("placesNumberFeature") val placesNumberFeature: String? = "",
        @SerializedName("groupCode") val groupCode: String? = "",
        @SerializedName("occupancyCode") val occupancyCode: String? = "",
        @SerializedName("active") val active: String? = "",
        @SerializedName("selected") val selected: String? = "",
        @SerializedName("enabled") val enabled: String? = "",
        @SerializedName("changeAllow") val changeAllow: String? = "",
        @SerializedName("preferenceNotAllowed") val preferenceNotAllowed: List<String>? = null,
        @SerializedName("indexOccupancy") val indexOccupancy: Int = 0,
        @SerializedName("indexFare") val indexFare: Int = 0
)
