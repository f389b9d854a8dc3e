package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

/**
 * ClassTrain
 */
data class ClassTrainModel(
        @SerializedName("classCode") val classCode: String? = "",
        @SerializedName("classDescription") val classDescription: String? = "",
        @SerializedName("placesNumberWithoutFeature") val placesNumberWithoutFeature: String? = "",
        @SerializedName("totalPlaces") val totalPlaces: String? = "",
        @SerializedName("ocupations") val ocupations: List<OcupationModel>? = null,
        @SerializedName("features") val features: List<FeatureModel>? = null,
        @SerializedName("preferences") val preferences: List<PreferenceModel>? = null
)
