/*
 * Holds one train schedule entry as Gson reads it from JSON, with each property bound to its key
 * by SerializedName. A schedule nests a StationModel for each of its two ends, plus lists of class
 * and incidence entries. It is the element type of both lists in TrainListResponse.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName
import ticket.datamanager.Incidency

/**
 * Every property is nullable, so a key sent as JSON null gives null even where the default is an
 * empty string. Flags such as availableForSale, blocked and completed are strings, and only
 * trainProductsDiscounts is a Boolean, so callers compare text for the others.
 */
data class ScheduleModel(
    @SerializedName("originDate") val originDate: String? = "",
    @SerializedName("arrivalDate") val arrivalDate: String? = "",
    @SerializedName("trainCode") val trainCode: String? = "",
    @SerializedName("trainDescription") val trainDescription: String? = "",
    @SerializedName("trainOperator") val trainOperator: String? = "",
    @SerializedName("trainProductCode") val trainProductCode: String? = "",
    @SerializedName("travelDuration") val travelDuration: String? = "",
    @SerializedName("availableForSale") val availableForSale: String? = "",
    @SerializedName("blocked") val blocked: String? = "",
    @SerializedName("completed") val completed: String? = "",
    @SerializedName("trainGroupCodeForm") val trainGroupCodeForm: String? = "",
    @SerializedName("travelException") val travelException: String? = "",
    @SerializedName("originStation") val originStation: StationModel? = null,
    @SerializedName("arrivalStation") val arrivalStation: StationModel? = null,
    @SerializedName("classTrain") val classTrain: List<ClassTrainModel>? = null,
    @SerializedName("incidences") val incidences: List<Incidency>? = null,
    @SerializedName("trainProductsDiscounts") val trainProductsDiscounts: Boolean? = null,

)
