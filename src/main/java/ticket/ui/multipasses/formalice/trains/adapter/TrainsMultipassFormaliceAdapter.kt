/*
 * Binds each TrenBean in the given list to a row inflated from adapter_formalice_trains, one row
 * per train in list order. All per-row logic is left to the view holder.
 */
package ticket.ui.multipasses.formalice.trains.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.trains.TrenBean

class TrainsMultipassFormaliceAdapter(val trains: List<TrenBean>, var activity: Activity) : RecyclerView.Adapter<TrainsMultipassFormaliceViewHolder>() {

    override fun getItemCount(): Int {
        return trains.size
    }

    override fun onBindViewHolder(holder: TrainsMultipassFormaliceViewHolder, position: Int) {
        holder.bind(trains[position],this.activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainsMultipassFormaliceViewHolder {
        // The row is inflated against the parent without being attached, so RecyclerView adds it
        // itself while the row keeps the parent's layout params.
        return TrainsMultipassFormaliceViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.adapter_formalice_trains, parent, false), this.activity)
    }
}
