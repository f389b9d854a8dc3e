/*
 * Lists preference extras in adapter_trains_extras rows and treats a null list as empty. Every
 * ViewHolderTrainFareExtrasAdapter gets this adapter, so holders can reach featureCode and
 * occupancyCode.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.PreferenceModel

class TrainFareExtrasAdapter(var items: List<PreferenceModel>?,
                             var activity: Activity) : RecyclerView.Adapter<ViewHolderTrainFareExtrasAdapter>() {
    /**
     * Nothing in this class sets it; holders can reach it through the adapter reference passed in
     * onCreateViewHolder.
     */
    var featureCode: String? = null
    var occupancyCode: String? = null

    override fun onBindViewHolder(holder: ViewHolderTrainFareExtrasAdapter, position: Int) {
        items?.let {
            holder.bind(it[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrainFareExtrasAdapter =
        ViewHolderTrainFareExtrasAdapter(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_trains_extras, parent, false
            ), activity, this
        )

}
