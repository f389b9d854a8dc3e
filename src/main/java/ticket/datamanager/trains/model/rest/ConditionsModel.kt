package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Conditions
 */
data class ConditionsModel(
        @SerializedName("conditionType") val conditionType: String? = "",
        @SerializedName("condition") val condition: String? = ""
)
