package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName
import retrofit2.http.FieldMap

/**
 * Fare
 */
data class FareModel(
    @SerializedName("trainGroupCode") val trainGroupCode: String? = "",
    @SerializedName("fareCode") val fareCode: String? = "",
    @SerializedName("fareDescription") val fareDescription: String? = "",
    @SerializedName("availability") val availability: String? = "",
    @SerializedName("price") val price: String? = "",
    @SerializedName("businessClass") val businessClass: String? = "",
    @SerializedName("controlClass") val controlClass: String? = "",
    @SerializedName("minorPriceRM") val minorPriceRM: Boolean = false,
    @SerializedName("conditions") val conditions: List<ConditionsModel>? = null,
    @SerializedName("position") val position: Int = 0,
    @FieldMap var trainClass : ClassTrainModel ?= null
) {
    // trainClass is left out of the string form
    override fun toString(): String =
        "FareModel(trainGroupCode=$trainGroupCode, fareCode=$fareCode, fareDescription=$fareDescription, " +
            "availability=$availability, price=$price, businessClass=$businessClass, " +
            "controlClass=$controlClass, minorPriceRM=$minorPriceRM, conditions=$conditions, " +
            "position=$position)"
}
