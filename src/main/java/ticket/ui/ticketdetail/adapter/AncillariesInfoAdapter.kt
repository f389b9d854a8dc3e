/*
 * Supplies the fixed two-row detail list for one ancillary. AncillariesInfoViewHolder renders row
 * 0 as its description and row 1 as its price, both from the same bean.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.ticket.model.AncillariesBean

class AncillariesInfoAdapter(val items: AncillariesBean?, val paymentType: String?, var ticketDetailActivity: Activity): RecyclerView.Adapter<AncillariesInfoViewHolder>() {
    override fun onBindViewHolder(holder: AncillariesInfoViewHolder, position: Int) {
        holder.bind(items, paymentType, ticketDetailActivity, position )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncillariesInfoViewHolder =
            AncillariesInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false), ticketDetailActivity)

    /**
     * The two rows match positions 0 and 1 in AncillariesInfoViewHolder.bind. A null bean still
     * yields both rows.
     */
    override fun getItemCount(): Int =2
}
