/*
 * Switches one indicator dot between two images so that exactly one of them is visible.
 */
package ticket.ui.ticketdetail.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(position: Int, visible: Int) {
        // With visible = 2, the dot at position 2 shows indicator_selected and hides
        // indicator_default, and positions 0, 1 and 3 do the reverse. Each branch sets both views
        // because these holders are recycled across positions.
        if (position == visible) {
            itemView.findViewById<ImageView>(R.id.indicator_selected).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.indicator_default).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.indicator_selected).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.indicator_default).visibility = View.VISIBLE
        }
    }
}
