/*
 * Binds CellButton items into RecyclerView rows that each inflate component_ticket_info; holders
 * get ticketInfo and activity when created, and their item plus the activity on each bind.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.TicketInfo
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.utilidades.cellGenerator.CellButton

class TicketDetailAdapter(
    val items: List<CellButton>,
    val ticketInfo: TicketInfo?,
    var activity: Activity
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is only reused
     * for the row at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.component_ticket_info, parent, false)
        return ViewHolder(view, ticketInfo, activity)
    }
}
