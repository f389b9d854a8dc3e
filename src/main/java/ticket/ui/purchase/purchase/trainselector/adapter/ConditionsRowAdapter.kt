/*
 * Lists condition entries in adapter_conditions_row rows. It uses ViewHolderConditionsAdapter, the
 * same holder type as ConditionsAdapter, but here the holder binds a ConditionsModel instead of a
 * FareModel.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.ConditionsModel

class ConditionsRowAdapter(var items: List<ConditionsModel>, var activity: Activity) : RecyclerView.Adapter<ViewHolderConditionsAdapter>() {

    override fun onBindViewHolder(holder: ViewHolderConditionsAdapter, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Returning the position gives every row a distinct view type, so holders are pooled per
     * position and not shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderConditionsAdapter = ViewHolderConditionsAdapter(
        LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_conditions_row, parent, false
        ), activity
    )

}
