/*
 * Renders one ancillary as a dropdown: a numbered title row above a nested list that
 * AncillariesInfoAdapter fills with that ancillary's description and price.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.ticket.model.AncillariesBean
import ticket.utilidades.Listed

class AncillariesViewHolder(itemView: View, val activity: Activity):RecyclerView.ViewHolder(itemView){

    fun bind(
        item: AncillariesBean?,
        paymentType: String?,
        context: Context,
        position: Int) {

        // Numbering is one-based, so position 0 gets the suffix " 1".
        TicketDetailUtils.setData(Listed.TicketInfo.DropdownTitle.style, context.getString(R.string.ticketDetailAncillaries) +" ${position + 1}", "", itemView)
        // A new layout manager and adapter are attached on every bind, so a recycled holder shows
        // only the current item.
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager = LinearLayoutManager(context)
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter = AncillariesInfoAdapter(item,  paymentType, activity)
    }

}
