/*
 * Feeds a list of TextInformation entries to a RecyclerView, inflating one component_ticket_info
 * row per entry and passing each entry to InformationViewHolder.bind.
 */
package ticket.ui.ticketdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.TextInformation

class InformationAdapter(val items: List<TextInformation>?) :
    RecyclerView.Adapter<InformationViewHolder>() {
    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Using the position as the view type gives each position its own holder pool, so styling
     * applied at one position is not carried over to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        val model = items!![position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false)
        return InformationViewHolder(view)
    }
}
