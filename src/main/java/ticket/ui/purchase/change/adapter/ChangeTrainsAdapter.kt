/*
 * Lists schedules for choosing a new train during a change. Each row is bound to a schedule and
 * its position, and every view holder is built with the same TrainSelectorDelegate.
 */
package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate

class ChangeTrainsAdapter(
    val items: List<ScheduleModel>?,
    var activity: Activity,
    val delegate: TrainSelectorDelegate
): RecyclerView.Adapter<ViewHolderChangeTrainSelector>() {

    /**
     * items must be non-null once the RecyclerView asks for a count; a null list throws here
     * instead of showing no rows.
     */
    override fun getItemCount(): Int = items?.size!!

    override fun onBindViewHolder(holder: ViewHolderChangeTrainSelector, position: Int) {
        holder.bind(items!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderChangeTrainSelector {
        var view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.adapter_trains, parent, false)
        return ViewHolderChangeTrainSelector(view, activity, delegate)
    }
}
