/*
 * Gson model holding the button list read from the "buttonsMoreApps" key.
 */
package ticket.ui.main.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class MoreAppsModel {
    @SerializedName("buttonsMoreApps")
    lateinit var buttons : ArrayList<CellButton>
}
