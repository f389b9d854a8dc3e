/*
 * Lists a ticket holder's personal fields, one map per row, and binds each map together with the
 * stored activity so that the holder can resolve its label strings.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

class NominativeAdapter(val items: List<Map<String, String?>>, activity: Activity) :
    RecyclerView.Adapter<NominativeViewHolder>() {
    /**
     * This is a var that is read on every bind, so replacing it changes the context used by rows
     * bound after that point.
     */
    var ticketDetailActivity: Activity = activity

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position gets its own view type, so a holder whose row was hidden is never reused at
     * another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: NominativeViewHolder, position: Int) {
        val model = items[position]
        holder.bind(model, ticketDetailActivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NominativeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_info, parent, false)
        return NominativeViewHolder(view)
    }
}
