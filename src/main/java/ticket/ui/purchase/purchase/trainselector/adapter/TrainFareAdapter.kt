/*
 * Lists the fare options of one train schedule in adapter_trains_fare rows. It shows either the
 * schedule's classTrain entries or fare groups built from the schedule by ViewHolderTrain. Holders
 * get the schedule, the train's position and the delegate.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import java.util.SortedMap

class TrainFareAdapter(val items: ScheduleModel, var activity: Activity, val trainPosition: Int, val delegate: TrainSelectorDelegate) : RecyclerView.Adapter<ViewHolderTrainFare>() {
    var newFareList: SortedMap<Int, List<FareModel>>
    var featureList: List<FeatureModel>


    /**
     * Fare groups and features are computed once here, not on every bind.
     */
    init {
        newFareList = ViewHolderTrain.getNewFares(items)
        featureList = ViewHolderTrain.getNewFeatures(items)
    }

    override fun getItemCount(): Int {
        return if (items.trainProductsDiscounts==false && items.classTrain!=null) {
            // When discounts are false and classTrain is present, its size is the count.
            items.classTrain!!.size
        } else {
            newFareList.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolderTrainFare, position: Int) {
        // This must stay the same as the condition in getItemCount, so that positions index the
        // same source the count came from.
        if (items.trainProductsDiscounts==false && items.classTrain!=null) {
            holder.bind(items.classTrain!![position], activity)
        } else {
            if (newFareList.isNotEmpty()) {
                // The position is used as a key of the sorted map, not as an index, so the holder
                // gets null when no group has that key.
                holder.bind(newFareList[position], featureList, activity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrainFare =
        ViewHolderTrainFare(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_trains_fare, parent, false
            ), activity, items, trainPosition, delegate
        )

}
