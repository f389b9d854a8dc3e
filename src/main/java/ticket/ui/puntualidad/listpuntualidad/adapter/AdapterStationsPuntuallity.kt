/*
 * Feeds a RecyclerView with one row per punctuality train entry. Each row is inflated from
 * adapter_stations_puntuallity and given to a ViewHolderMenuPunctuality together with the shared
 * PunctualityActivity, which bind and the tap handler use.
 */
package ticket.ui.puntualidad.listpuntualidad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.puntuality.models.PunctualityTrainBean
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity

class AdapterStationsPuntuallity(
    val items: List<PunctualityTrainBean?>?,
    var activity: PunctualityActivity,
) : RecyclerView.Adapter<ViewHolderMenuPunctuality>() {



    override fun getItemCount(): Int {
        // items must be non-null here; a null list throws instead of showing an empty list.
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolderMenuPunctuality, position: Int) {
        // Each element at a bound position must be non-null, or this throws before bind runs.
        holder.bind(items!![position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMenuPunctuality {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolderMenuPunctuality(
            inflater.inflate(
                R.layout.adapter_stations_puntuallity, parent, false
            ), activity
        )
    }
}
