/*
 * Shows the fares of one schedule in a change flow, binding each row either to a train class or to
 * a group of fares. The fare map and feature list are computed once, when the adapter is built,
 * from the schedule through ViewHolderTrain helpers. The row count always comes from classTrain,
 * even when rows are bound from the fare map.
 */
package ticket.ui.purchase.change.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.change.ChangeActivity
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderTrain
import java.util.SortedMap

class ChangeSelectorFareAdapter(
    val items: ScheduleModel,
    var activity: ChangeActivity
): RecyclerView.Adapter<ViewHolderTrainRaltaVioChange>() {

    /**
     * Keys are looked up directly by the bind position, so a position with no key passes null to
     * bind.
     */
    var newFareList: SortedMap<Int, List<FareModel>> = ViewHolderTrain.getNewFares(items)
    var featureList: List<FeatureModel> = ViewHolderTrain.getNewFeatures(items)

    override fun getItemCount(): Int = items.classTrain!!.size

    override fun onBindViewHolder(holder: ViewHolderTrainRaltaVioChange, position: Int) {
        // Only an explicit false together with a non-null classTrain binds a class; every other
        // value takes the fare-map branch.
        if (items.trainProductsDiscounts == false && items.classTrain != null) {
            holder.bind(items.classTrain!![position], activity)
        }
        else {
            if (newFareList.isNotEmpty()) {
                holder.bind(newFareList[position], featureList, activity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrainRaltaVioChange {
        var view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.adapter_trains_fare, parent, false)
        return ViewHolderTrainRaltaVioChange(view, activity, items)
    }
}
