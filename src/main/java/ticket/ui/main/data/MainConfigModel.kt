/*
 * Gson model for the main screen's button list, read from the "buttonsMain" key.
 */
package ticket.ui.main.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class MainConfigModel {
    @SerializedName("buttonsMain")
    lateinit var buttons : ArrayList<CellButton>
}
