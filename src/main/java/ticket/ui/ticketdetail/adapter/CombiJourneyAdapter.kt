/*
 * Lists the journeys of a combined ticket, one expandable row each, by inflating
 * adapter_combined_information and passing each JourneyInfo from the RealmList to
 * CombiJourneyViewHolder.bind.
 */
package ticket.ui.ticketdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import io.realm.RealmList
import ticket.datamanager.model.JourneyInfo

class CombiJourneyAdapter(val items: RealmList<JourneyInfo>): RecyclerView.Adapter<CombiJourneyViewHolder>() {

    override fun getItemCount()
            = items.size

    override fun onBindViewHolder(holder: CombiJourneyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombiJourneyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_combined_information,
            parent,
            false
        )

        return CombiJourneyViewHolder(view)
    }

    /**
     * Each position is its own view type, so holders are never recycled between different
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
