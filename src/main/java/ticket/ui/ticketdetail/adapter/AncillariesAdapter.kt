/*
 * Shows one row per AncillariesBean, each bound by AncillariesViewHolder, which nests its own
 * two-row detail list. The payment type and activity are passed unchanged to every row.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.ticket.model.AncillariesBean

class AncillariesAdapter(val items: List<AncillariesBean>?, val paymentType: String?, var ticketDetailActivity: Activity):RecyclerView.Adapter<AncillariesViewHolder>() {



    override fun getItemCount(): Int {
        // Items must be non-null. The !! assertion throws otherwise.
        return items!!.size
    }

    override fun onBindViewHolder(holder: AncillariesViewHolder, position: Int) {
        holder.bind(items!![position], paymentType, ticketDetailActivity, position )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncillariesViewHolder =
            AncillariesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false), ticketDetailActivity)

    /**
     * Each position is its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int = position
}
