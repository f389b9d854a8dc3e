/*
 * Binds ticket cards into a RecyclerView. Each CardViewHolder is created with the activity, a
 * shared description list and the user API, then bound with its ticket, position, the total count
 * and the current type.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.app.api.UserApi
import ticket.datamanager.model.TicketInfo

class TicketCardAdapter(
    val items: List<TicketInfo?>?,
    activity: Activity,
    var type: Int,
    val userApi: UserApi?
) : RecyclerView.Adapter<CardViewHolder>() {
    /**
     * The same list instance is passed to every holder this adapter creates, so all of its cards
     * share it.
     */
    private var arrContentDescription = ArrayList<String>()
    private var ticketDetailActivity: Activity = activity


    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = items!![position]
        // type is read when each row is bound, so changing it affects only rows bound afterwards.
        holder.bind(model, ticketDetailActivity, itemCount, position, type)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_ticket_card, parent, false)
        return CardViewHolder(view, ticketDetailActivity, arrContentDescription, userApi)
    }

    /**
     * Because it lives in the companion object, a single value is shared by every
     * TicketCardAdapter instance.
     */
    companion object {
        var itemViewSelected: View? = null
    }
}
