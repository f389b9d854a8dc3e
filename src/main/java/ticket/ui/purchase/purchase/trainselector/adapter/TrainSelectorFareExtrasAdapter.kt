/*
 * Lists Preference entries in adapter_trains_extras rows for the train selector activity. Each
 * ViewHolderTrainSelectorFareExtrasAdapter gets this adapter, so holders can reach featureCode and
 * occupancyCode. Unlike its sibling adapters, it keeps the default view type, so holders are
 * recycled across positions.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.Preference
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity

class TrainSelectorFareExtrasAdapter(var items: List<Preference>?,
                                     var activity: TrainSelectorActivity
) : RecyclerView.Adapter<ViewHolderTrainSelectorFareExtrasAdapter>() {
    var featureCode: String? = null
    var occupancyCode: String? = null

    override fun onBindViewHolder(holder: ViewHolderTrainSelectorFareExtrasAdapter, position: Int) {
        items?.let{
            holder.bind(it[position]!!)
        }
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called while the list is null.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrainSelectorFareExtrasAdapter =
        ViewHolderTrainSelectorFareExtrasAdapter(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_trains_extras, parent, false
            ), activity, this
        )

}
