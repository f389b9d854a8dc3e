package ticket.ui.plusrenfe.menu.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class PlusGarsanorModel{

    /**
     * Gson fills this from the "buttonsPlusGarsanor" key; if the key is absent, reading buttons
     * throws.
     */
    @SerializedName("buttonsPlusGarsanor")
    lateinit var buttons:ArrayList<CellButton>
}
