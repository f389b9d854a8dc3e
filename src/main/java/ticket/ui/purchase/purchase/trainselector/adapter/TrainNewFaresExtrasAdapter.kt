/*
 * Renders a mixed list in which each row is a map keyed by small integers, and chooses per row
 * between the fare layout and the extras layout. All rows share
 * ViewHolderNewTrainFareExtrasAdapter, which gets the train's position and the delegate.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate

class TrainNewFaresExtrasAdapter(var items: List<Map<Int,Any>>,
                                 var activity: Activity, val trainPosition: Int, val delegate: TrainSelectorDelegate) : RecyclerView.Adapter<ViewHolderNewTrainFareExtrasAdapter>() {

    var featureCode: String? = null
    var occupancyCode: String? = null

    override fun onBindViewHolder(holder: ViewHolderNewTrainFareExtrasAdapter, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Returning the position is what lets onCreateViewHolder use viewType as an index into items.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNewTrainFareExtrasAdapter {
        // For example, a row {2: a, 1: b} has smallest key 1 and gets the extras layout. An empty
        // map, or a smallest key outside 0 to 2, leaves layout null, and the !! below then throws.
        var layout: View? = null
        // The smallest key of the row decides which layout is inflated
        when (items[viewType].keys.minOrNull()) {
            0 -> {
                layout =  LayoutInflater.from(parent.context).inflate(R.layout.adapter_trains_fare, parent, false)
            }
            1 -> {
                layout =  LayoutInflater.from(parent.context).inflate(R.layout.adapter_trains_extras, parent, false)

            }
            2 -> {
                layout =  LayoutInflater.from(parent.context).inflate(R.layout.adapter_trains_extras, parent, false)

            }
        }

        return ViewHolderNewTrainFareExtrasAdapter(
            layout!!,
            activity, trainPosition, delegate
        )
    }


}
