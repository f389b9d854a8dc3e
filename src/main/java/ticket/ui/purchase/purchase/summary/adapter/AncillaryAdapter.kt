/*
 * Binds a list of Ancillary entries to RecyclerView rows, one row each, and passes every row the
 * same isReturn flag so ViewHolderAncillary searches either the outbound or the return ancillary
 * data.
 */
package ticket.ui.purchase.purchase.summary.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.ui.ancillary.adapter.LayoutInflateHelper

class AncillaryAdapter(
    var ancillary: ArrayList<Ancillary>?,
    var isReturn: Boolean
) : RecyclerView.Adapter<ViewHolderAncillary>() {

    override fun getItemCount(): Int {
        // The list must be set before the RecyclerView asks for a count, because a null list
        // throws here.
        return ancillary!!.size
    }

    override fun onBindViewHolder(holder: ViewHolderAncillary, position: Int) {
        holder.bind(ancillary!![position], isReturn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAncillary {
        return ViewHolderAncillary(
            LayoutInflateHelper.inflateView(parent, "parent", R.layout.component_ticket_info, parent, false)
        )
    }

}
