package ticket.ui.purchase.menu.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

/**
 * Esta clase es el modelo para el menu de la compra
 * cargamos de un json la cantidad de botones y su titulo
 */
class PurchaseMenuModel {

    /**
     * Gson fills this from the "buttonsPurchase" key; if the key is missing, reading it throws.
     */
    @SerializedName("buttonsPurchase")
    lateinit var buttons: ArrayList<CellButton>

}
