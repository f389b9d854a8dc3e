/*
 * Lists characteristic strings. CharacteristicsViewHolder binds each one into a
 * component_ticket_info row, which is labeled or hidden depending on whether the text is empty.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

class CharacteristicsAdapter(val items: List<String>?,
                             var ticketDetailActivity: Activity)
    : RecyclerView.Adapter<CharacteristicsViewHolder>() {

    override fun getItemCount(): Int {
        // Items must be non-null, since the !! assertion throws otherwise. An empty list yields no
        // rows.
        return items!!.size
    }

    override fun onBindViewHolder(holder: CharacteristicsViewHolder, position: Int) {
        holder.bind(items!![position], ticketDetailActivity)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacteristicsViewHolder {
        return CharacteristicsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false))
    }

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
