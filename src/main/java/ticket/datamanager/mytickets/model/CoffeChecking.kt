/*
 * Holds one turn record mapped with Gson: each property is bound to the JSON key of the same name
 * and defaults to an empty string or false.
 */
package ticket.datamanager.mytickets.model

import com.google.gson.annotations.SerializedName

data class CoffeChecking(
        @SerializedName("turnId") var turnId: String = "",
        @SerializedName("startTime") var startTime: String = "",
        @SerializedName("endTime") var endTime: String = "",
        @SerializedName("free") var free: Boolean = false,
        @SerializedName("code") var code: String = "",
        @SerializedName("description") var description: String = "")
