/*
 * Shows the tickets of a change as passenger rows. Each row is inflated from one layout and given
 * a ViewHolderAdapterChangePassengers that also holds the whole ticket list. Binding passes the
 * ticket at that position along with the activity.
 */
package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import io.realm.RealmList
import ticket.datamanager.model.TicketInfo
import ticket.ui.ancillary.adapter.LayoutInflateHelper

class AdapterChangePassengers(
    val items: RealmList<TicketInfo>,
    var activity: Activity
): RecyclerView.Adapter<ViewHolderAdapterChangePassengers>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolderAdapterChangePassengers, position: Int) {
        if(items.isNotEmpty()) {
            // Binding is skipped only when the list is empty; otherwise the element at the
            // position must be non-null.
            holder.bind(items[position]!!, activity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAdapterChangePassengers {
        var view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.adapter_change_passengers, parent, false)
        return ViewHolderAdapterChangePassengers(view, activity,items)
    }
}
