/*
 * Holds one train row as read from JSON through Gson; each property maps to the key in its
 * SerializedName annotation and stays null unless that key is supplied.
 */
package ticket.ui.purchase.purchase.trainselector.model

import com.google.gson.annotations.SerializedName

class TrainStationModel {
    @SerializedName("origin")
    val origin: String? = null

    @SerializedName("destin")
    var destin: String? = null

    @SerializedName("timeOrigin")
    val timeOrigin: String? = null

    @SerializedName("timeDestin")
    val timeDestin: String? = null

    @SerializedName("available")
    var available: String? = null

    @SerializedName("infoAve")
    var infoAve: String? = null

    @SerializedName("dateTrain")
    val dateTrain: String? = null

    @SerializedName("message_train")
    var message_train: String? = null
}
