/*
 * Gson maps an ocupation entry, with its code, description and nested FareModel list, from a REST
 * payload.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

data class OcupationModel(
    @SerializedName("ocupationCode")
    val ocupationCode: String? = "",
    @SerializedName("ocupationDescription")
    val ocupationDescription: String? = "",
    @SerializedName("fares")
    val fares: List<FareModel>? = null
)
