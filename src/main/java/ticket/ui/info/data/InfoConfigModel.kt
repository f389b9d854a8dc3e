/*
 * Gson model holding the info buttons read from the "buttonsInfo" key.
 */
package ticket.ui.info.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class InfoConfigModel {
    @SerializedName("buttonsInfo")
    lateinit var buttons: ArrayList<CellButton>
}
