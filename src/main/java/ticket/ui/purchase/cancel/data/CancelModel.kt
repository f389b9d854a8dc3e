/*
 * Holds the purchase buttons that Gson reads from the buttonsPurchase key.
 */
package ticket.ui.purchase.cancel.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class CancelModel {
    @SerializedName("buttonsPurchase")
    lateinit var buttons: ArrayList<CellButton>
}
