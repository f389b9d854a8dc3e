/*
 * Feeds a RecyclerView from a flat list of maps, where a map whose smallest key is 1 is a month
 * header and any other map is a multipass row, and also serves a sticky-header decoration through
 * StickyHeaderInterface. The smallest key doubles as the view type, so onCreateViewHolder picks
 * the layout from it. Every holder gets the same activity and flow value. The sticky header for an
 * item is found by scanning backwards to the nearest header.
 */
package ticket.ui.multipasses.mymultipasses.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import java.util.Locale

import ticket.components.textView.TextView
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.StickyHeaderInterface

class MyMultipassesAdapter(
    val items: List<Map<Int, Any>>,
    activity: Activity, val flow: Int
) :
    RecyclerView.Adapter<ViewHolderMyTickets>(), StickyHeaderInterface {
    /**
     * Holds the most recently inflated layout, which onCreateViewHolder reads right after
     * inflating it.
     */
    lateinit var view: View
    var multipassesActivity: Activity = activity

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // ANULADOS is printed as is, and any other header text is parsed with FORMATOFECHA7 and
        // reprinted in uppercase with FORMATOFECHA14.
        if (!((items[headerPosition])[1] as String).contentEquals("ANULADOS")) {
            header.findViewById<TextView>(R.id.monthHeader)
                .textToPut(
                    FechasUtilidad.date2String(
                        FechasUtilidad.string2Date(
                            (items[headerPosition])[1] as String,
                            FechasUtilidad.FORMATOFECHA7
                        ), FechasUtilidad.FORMATOFECHA14
                    ).uppercase(Locale.getDefault())
                )
        } else {
            header.findViewById<TextView>(R.id.monthHeader)
                .textToPut(((items[headerPosition])[1] as String))
        }
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        if (((items[headerPosition])).keys.minOrNull()?.equals(1) == true) {
            return com.garsanor.wsm.R.layout.layout_my_tickets_header
        }
        return com.garsanor.wsm.R.layout.adapter_my_multipasses
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        // Walks back from the item to the nearest header. For example, with headers at 0 and 4,
        // item 6 gives 4, and if no header is found it falls back to 0.
        while (true) {
            if (isHeader(position)) {
                return position
            }
            if (--position < 0) {
                return 0
            }
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty map has no smallest key, so its position is used as the view type.
        return items[position].keys.minOrNull() ?: position
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return (items[itemPosition]).keys.minOrNull()?.equals(1) == true
    }

    override fun onBindViewHolder(holder: ViewHolderMyTickets, position: Int) {
        holder.bind(items[position], flow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMyTickets {
        when (viewType) {
            1 -> this.view =
                LayoutInflater.from(parent.context)
                    .inflate(com.garsanor.wsm.R.layout.layout_my_tickets_header, parent, false)
            2 -> this.view = LayoutInflater.from(parent.context)
                .inflate(com.garsanor.wsm.R.layout.adapter_my_multipasses, parent, false)
        }
        return ViewHolderMyTickets(view, this.multipassesActivity)
    }
}
