/*
 * Gson maps one feature entry from a REST payload into this record. Every field, including
 * flag-like ones such as active and selected, stays a nullable string.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys keep the
 * empty string. An explicit JSON null still yields null.
 */
data class FeatureModel(
    @SerializedName("featureCode")
    val featureCode: String? = "",
    @SerializedName("featureDescription")
    val featureDescription: String? = "",
    @SerializedName("groupCode")
    val groupCode: String? = "",
    @SerializedName("active")
    val active: String? = "",
    @SerializedName("selected")
    val selected: String? = "",
    @SerializedName("changeAllow")
    val changeAllow: String? = "",
    @SerializedName("featureNotAllowed")
    val featureNotAllowed: String? = "",
    @SerializedName("occupancyCode")
    val occupancyCode: String? = ""
)
