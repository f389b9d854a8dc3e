/*
 * Holds a property entry read from REST JSON by Gson; every field is private with no accessor, so
 * only reflection such as Gson's can read them.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

class Property (
        @SerializedName("propertyCode") private val propertyCode: String? = "",
        @SerializedName("propertyDescription") private val propertyDescription: String? = "",
        @SerializedName("propertyType") private val propertyType: String? = "",
        @SerializedName("visible") private val visible: String? = "",
)
