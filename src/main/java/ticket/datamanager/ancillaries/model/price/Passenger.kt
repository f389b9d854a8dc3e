/*
 * Gson-mapped passenger fare attributes, each a String that stays empty when its key is missing
 * from the JSON.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName

data class Passenger (

    @SerializedName("occupationModality")
    var occupationModality: String = "",

    @SerializedName("passengerType")
    var passengerType: String = "",

    @SerializedName("fareCode")
    var fareCode: String = "",

    @SerializedName("commercialClass")
    var commercialClass: String = "",

    @SerializedName("controlClass")
    var controlClass: String = ""

)
