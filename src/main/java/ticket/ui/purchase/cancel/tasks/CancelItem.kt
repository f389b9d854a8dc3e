/*
 * RecyclerView adapter that shows one row per ticket in itemsToReturn, inflating a cancel_model
 * row for each and handing the ticket at that position to ViewHolderCancelItem to fill in.
 */
package ticket.ui.purchase.cancel.tasks

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.anulacion.AnnulmentTicketOutBean
import ticket.datamanager.anulacion.AnnulmentTravelOutBean
import ticket.ui.ancillary.adapter.LayoutInflateHelper

class CancelItem(
    var itemsToReturn: List<AnnulmentTicketOutBean>?,
    var item: AnnulmentTravelOutBean,
    var ticketsActivity: Activity
) :
    RecyclerView.Adapter<ViewHolderCancelItem>() {

    override fun getItemCount(): Int {
        // The list is forced non-null, so a null itemsToReturn throws when the RecyclerView asks
        // for the count; an empty list shows no rows.
        return itemsToReturn!!.size
    }

    override fun onBindViewHolder(holder: ViewHolderCancelItem, position: Int) {
        val itemToBind = this.itemsToReturn!![position]
        holder.bind(itemToBind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCancelItem {
        val view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.cancel_model, parent, false)
        // Every holder gets the same activity that was passed into this adapter.
        return ViewHolderCancelItem(view, ticketsActivity)

    }
}
