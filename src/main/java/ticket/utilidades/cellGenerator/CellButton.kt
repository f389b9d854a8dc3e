/*
 * Gson model of one button entry. Each field reads its annotated JSON key and stays null when that
 * key is missing.
 */
package ticket.utilidades.cellGenerator

import com.google.gson.annotations.SerializedName

class CellButton {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("style")
    var style: Int? = null

    @SerializedName("img")
    var img: String? = null
}
