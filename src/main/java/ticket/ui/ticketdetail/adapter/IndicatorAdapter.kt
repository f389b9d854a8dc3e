/*
 * Draws a row of page indicators, one for each entry in items, and marks the one at index
 * firstVisible as selected.
 */
package ticket.ui.ticketdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.TicketInfo

class IndicatorAdapter(
    val items: List<TicketInfo?>?,
    val firstVisible: Int
) : RecyclerView.Adapter<IndicatorViewHolder>() {
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        // Only the list's size is used and the entries are never read. A firstVisible outside 0
        // until itemCount leaves every dot in its default state.
        holder.bind(position, firstVisible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_indicator, parent, false)
        return IndicatorViewHolder(view)
    }
}
