/*
 * Gson fills this record's two private string fields by reflection. Outside code reaches them only
 * through equals, hashCode or toString.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude")
    private val latitude: String? = "",
    @SerializedName("length")
    private val length: String? = ""
)
