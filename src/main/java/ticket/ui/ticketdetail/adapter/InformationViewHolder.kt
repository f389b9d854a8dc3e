/*
 * Shows one line of free text, centered, in the shared info row, or hides the row when the text is
 * null or empty.
 */
package ticket.ui.ticketdetail.adapter

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.textView.TextView
import ticket.datamanager.TextInformation
import ticket.utilidades.Listed

class InformationViewHolder (itemView: View):RecyclerView.ViewHolder(itemView){

    fun bind(item: TextInformation) {
        if(!item.value.isNullOrEmpty())
        {
            TicketDetailUtils.infoStyle(Listed.TicketInfo.TextInfo.style,itemView)

            itemView.findViewById<TextView>(R.id.informationDesc).textToPut(item.value!!)
            // The centering is set on the platform TextView with id textViewComp inside the custom
            // TextView, not on the custom view itself.
            itemView.findViewById<TextView>(R.id.informationDesc)
                .findViewById<android.widget.TextView>(R.id.textViewComp).gravity = Gravity.CENTER
        }
        else
        {
            TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style,itemView)
        }

    }

}
