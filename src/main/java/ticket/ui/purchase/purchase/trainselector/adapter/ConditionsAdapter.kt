/*
 * Shows a list of fares, one adapter_conditions row per FareModel, each bound by
 * ViewHolderConditionsAdapter, which also receives the activity. Both the list and the activity
 * are public vars, so a replaced list shows only after the adapter is notified.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.FareModel

class ConditionsAdapter(var items: List<FareModel>, var activity: Activity) : RecyclerView.Adapter<ViewHolderConditionsAdapter>() {

    override fun onBindViewHolder(holder: ViewHolderConditionsAdapter, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Each position becomes its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderConditionsAdapter = ViewHolderConditionsAdapter(
        LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_conditions, parent, false
        ), activity
    )

}
