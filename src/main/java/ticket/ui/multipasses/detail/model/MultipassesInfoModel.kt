/*
 * Gson target for the cell list stored under the JSON key multipassesInfo. Reading buttons before
 * it is set throws.
 */
package ticket.ui.multipasses.detail.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ticket.utilidades.cellGenerator.CellButton

class MultipassesInfoModel {

    @SerializedName("multipassesInfo")
    lateinit var buttons: ArrayList<CellButton>
}
