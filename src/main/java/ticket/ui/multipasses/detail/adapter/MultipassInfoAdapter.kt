/*
 * Adapts a list of AbonoBean entries to a RecyclerView. Each row is inflated from the ticket info
 * layout, and InformationViewHolder.bind receives the bean, the activity, the whole list and the
 * row position.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.AbonoBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity

class MultipassInfoAdapter(val items: List<AbonoBean>?, var activity: MultipassesDetailActivity) :
    RecyclerView.Adapter<InformationViewHolder>() {
    /**
     * The list must be non-null once the RecyclerView asks for a count, because the !! throws
     * otherwise.
     */
    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) = holder.bind(items!![position], activity, items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val cellFormLayout =
            LayoutInflater.from(parent.context).inflate(
                R.layout.component_ticket_info, parent,
                false
            )
        return InformationViewHolder(cellFormLayout)
    }

}
