/*
 * Gson-mapped model for one punctuality cell; each property is read from the JSON key in its
 * annotation, with delayTime starting as an empty string and the others as null.
 */
package ticket.ui.puntualidad.listpuntualidad.adapter.cell

import com.google.gson.annotations.SerializedName

class CellPunctuality {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("codeStation")
    var codeStation: String? = null

    @SerializedName("delayTime")
    var delayTime: String? = ""

    @SerializedName("stationDescription")
    var stationDescription: String? = null

    @SerializedName("timeTrain")
    var timeTrain: String? = null

    @SerializedName("typeTrain")
    var typeTrain: String? = null

}
