/*
 * Fills one document row only when both the description and the code are present; if either is
 * null or empty, the row gets the hidden style instead.
 */
package ticket.ui.ticketdetail.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ticket.datamanager.DocInformation
import ticket.utilidades.Listed

class DocumentViewHolder (itemView: View):RecyclerView.ViewHolder(itemView){

    fun bind(item: DocInformation) {
        if(!item.documentDescription.isNullOrEmpty() && !item.cdgoDocum.isNullOrEmpty())
        {
            TicketDetailUtils.setData(Listed.TicketInfo.Default.style, item.documentDescription!!, item.cdgoDocum!!, itemView)
        }
        else
        {
            TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style,itemView)
        }

    }

}
