/*
 * Gson model of one ticket cell: route ends with their times, a date, a pages string and a numeric
 * id.
 */
package ticket.utilidades.cellGenerator

import com.google.gson.annotations.SerializedName

class CellMyTicket {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("origin")
    val origin: String? = null

    @SerializedName("destin")
    val destin: String? = null

    /**
     * Only date and timeDestin are var, so they alone can be rewritten after parsing.
     */
    @SerializedName("date")
    var date: String? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("pages")
    val pages: String? = null

    @SerializedName("timeOrigin")
    val timeOrigin: String? = null

    @SerializedName("timeDestin")
    var timeDestin: String? = null
}
