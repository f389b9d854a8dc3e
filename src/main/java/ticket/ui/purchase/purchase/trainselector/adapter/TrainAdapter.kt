/*
 * Lists train schedules, one adapter_trains row per ScheduleModel, with ViewHolderTrain handling
 * each row and receiving the selector activity and its delegate. A null list counts as empty.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate

class TrainAdapter(val items: List<ScheduleModel>?,
                   var activity: TrainSelectorActivity, val delegate: TrainSelectorDelegate) : RecyclerView.Adapter<ViewHolderTrain>() {

    override fun onBindViewHolder(holder: ViewHolderTrain, position: Int) {
        // The !! is not reached with a null list, because getItemCount then returns 0 and nothing
        // is bound. Besides the schedule, the holder gets the whole list and the row index.
        items!!.let {
            if (it.isNotEmpty()) {
                holder.bind(it[position], it, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrain = ViewHolderTrain(
        LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_trains, parent, false
        ), activity, delegate
    )

}
