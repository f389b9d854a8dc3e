package ticket.ui.mytickets.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ticket.utilidades.StickyHeaderInterface

/**
 * Rows come from MyTicketsAdapterUtils.ticketListWithHeader: key 1 is a month header, key 2 a
 * ticket. type is the TypeTicket value that picks the click action of each row.
 */
class AdapterMyTickets(
    val items: List<Map<Int, Any>>,
    var activity: Activity, val type: Int
) : RecyclerView.Adapter<ViewHolderMyTickets>(), StickyHeaderInterface {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is the row's smallest key (1 = header, 2 = ticket).
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].keys.minOrNull() ?: position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMyTickets {
        val layout = if (viewType == 1) com.garsanor.wsm.R.layout.layout_my_tickets_header else com.garsanor.wsm.R.layout.adapter_my_multipasses
        return ViewHolderMyTickets(LayoutInflater.from(parent.context).inflate(layout, parent, false), activity, type)
    }

    override fun onBindViewHolder(holder: ViewHolderMyTickets, position: Int) {
        holder.bind(items[position], type)
    }

    /**
     * Walks back to the nearest header at or above the item; 0 when none is found.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        while (position > 0 && !isHeader(position)) position--
        return position
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return com.garsanor.wsm.R.layout.layout_my_tickets_header
    }

    /**
     * The sticky header is bound the same way as a header row.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        ViewHolderMyTickets(header, activity, type).bind(items[headerPosition], type)
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return items[itemPosition].keys.minOrNull() == 1
    }
}
