package ticket.ui.renfetrips.data

import com.google.gson.annotations.SerializedName

import ticket.utilidades.cellGenerator.CellButton

/**
 * Gson fills buttons from the JSON key "buttonsGarsanorTrips"; reading it before deserialization
 * throws.
 */
class GarsanorTripsConfigModel {
    @SerializedName("buttonsGarsanorTrips")
    lateinit var buttons: ArrayList<CellButton>
}
