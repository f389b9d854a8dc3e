/*
 * Feeds a list of CellButton entries into a RecyclerView. Each row is inflated from the
 * btncelloptions layout and given, with the owning MultipassesActivity, to ViewholderMultiPasses,
 * whose bind fills it from the item at that position.
 */
package ticket.ui.multipasses.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.multipasses.MultipassesActivity
import ticket.utilidades.cellGenerator.CellButton

class MultipassesAdapter(
    val items: List<CellButton>,
    var activity: MultipassesActivity
) : RecyclerView.Adapter<ViewholderMultiPasses>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewholderMultiPasses {
        val view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.btncelloptions, parent, false)
        return ViewholderMultiPasses(view, activity)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: ViewholderMultiPasses, position: Int) {
        // The activity also serves as the Context that bind uses to look up resource names.
        holder.bind(items[position], activity)
    }
}
