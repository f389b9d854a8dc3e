/*
 * Feeds a list of DocInformation entries to a RecyclerView, inflating one component_ticket_info
 * row per entry and passing each entry to DocumentViewHolder.bind.
 */
package ticket.ui.ticketdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.DocInformation

class DocumentAdapter(val items: List<DocInformation>?) :
    RecyclerView.Adapter<DocumentViewHolder>() {
    /**
     * items must be non-null by the time the list is measured or bound, because the !! throws
     * otherwise.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val model = items!![position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false)
        return DocumentViewHolder(view)
    }
}
