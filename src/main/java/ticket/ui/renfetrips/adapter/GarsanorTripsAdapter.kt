/*
 * Shows a list of CellButton entries in a RecyclerView, one inflated btncelloptions row per entry.
 * The activity passed in goes to each ViewHolder when the row is created and again when it is
 * bound, as the Context for resource lookups and as the receiver of clicks.
 */
package ticket.ui.renfetrips.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.renfetrips.GarsanorTripsActivity
import ticket.utilidades.cellGenerator.CellButton

class GarsanorTripsAdapter(
    val items: List<CellButton>,
    activity: GarsanorTripsActivity
) : RecyclerView.Adapter<ViewHolder>() {

    var garsanorTripsActivity: GarsanorTripsActivity = activity

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], garsanorTripsActivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val mainView: View = LayoutInflater.from(parent.context).inflate(R.layout.btncelloptions, parent, false)
        return ViewHolder(mainView, garsanorTripsActivity)
    }

}
