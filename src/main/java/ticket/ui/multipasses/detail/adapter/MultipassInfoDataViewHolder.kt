/*
 * Fills one info row from the multipass bean according to the CellButton's id, and each known id
 * picks one field. A field with a value is written through TicketDetailUtils.setData under a title
 * looked up from resources. A null or empty field instead restyles the row as hidden. An id
 * matched by none of the branches leaves the row untouched, so a recycled view keeps what its
 * previous bind set.
 */
package ticket.ui.multipasses.detail.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ticket.datamanager.model.AbonoBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.ticketdetail.adapter.TicketDetailUtils
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

class MultipassInfoDataViewHolder(itemView: View, val multipass: AbonoBean?, val activity: MultipassesDetailActivity) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(item: CellButton, context: Context) {
        when (item.id) {
            "sellingDate" -> {
                // multipass must be non-null for every matched id, because each branch
                // dereferences it with !!. When a field is shown, item.title and item.style must
                // also be set.
                if (multipass!!.sellingDate.isNullOrEmpty().not()) {
                    val text = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                    // The stored date is parsed with FORMATOFECHA7 and re-rendered with
                    // FORMATOFECHA12, and the same pair is used for all three date fields.
                    val value = FechasUtilidad.date2String(FechasUtilidad.string2Date(multipass.sellingDate!!, FechasUtilidad.FORMATOFECHA7), FechasUtilidad.FORMATOFECHA12)
                    TicketDetailUtils.setData(item.style!!, text, value, itemView)
                }else{
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }
            "endValidDate" -> {
                if (multipass!!.endValidDate.isNullOrEmpty().not()) {
                    val text = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                    val value = FechasUtilidad.date2String(FechasUtilidad.string2Date(multipass.endValidDate!!, FechasUtilidad.FORMATOFECHA7), FechasUtilidad.FORMATOFECHA12)
                    TicketDetailUtils.setData(item.style!!, text, value, itemView)
                }else{
                TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            }
            "firstTravelDate" -> {
                if (multipass!!.firstTravelDate.isNullOrEmpty().not()) {
                    val text = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                    val value = FechasUtilidad.date2String(FechasUtilidad.string2Date(multipass.firstTravelDate!!, FechasUtilidad.FORMATOFECHA7), FechasUtilidad.FORMATOFECHA12)
                    TicketDetailUtils.setData(item.style!!, text, value, itemView)
                }else{
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }
            "document" -> {
                // The client ID code is shown exactly as stored, with no date-style conversion.
                if (multipass!!.clientIdCode.isNullOrEmpty().not()) {
                    val text = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                    TicketDetailUtils.setData(item.style!!, text, multipass.clientIdCode!!, itemView)
                }else{
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }
            "fullName" -> {
                // Both name parts are required, so if either is null or empty the whole row is
                // hidden rather than showing half a name.
                if (multipass!!.clientName.isNullOrEmpty().not() && multipass.clientSurname.isNullOrEmpty().not()) {
                    val text = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                    // Surname comes first, so a surname S and a name N render as "S N".
                    val value = "${multipass.clientSurname!!} ${multipass.clientName}"
                    TicketDetailUtils.setData(item.style!!, text, value, itemView)
                }else{
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }
        }
    }
}
