/*
 * Gson model that maps the JSON key buttonsMultipasses onto a list of CellButton entries.
 */
package ticket.ui.multipasses.data

import com.google.gson.annotations.SerializedName
import ticket.utilidades.cellGenerator.CellButton

class MultipassesConfigModel {

    @SerializedName("buttonsMultipasses") lateinit var buttons: ArrayList<CellButton>

}
