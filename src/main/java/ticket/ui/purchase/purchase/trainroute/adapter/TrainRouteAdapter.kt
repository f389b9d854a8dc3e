/*
 * RecyclerView adapter that turns the station list of one route into rows, one per RouteStation in
 * list order, each inflated from adapter_train_route.
 */
package ticket.ui.purchase.purchase.trainroute.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.route.RouteStation
import ticket.ui.purchase.purchase.trainroute.TrainRouteActivity

class TrainRouteAdapter(
        val items: List<RouteStation>,
        var activity: TrainRouteActivity
):
        RecyclerView.Adapter<ViewHolderTrainRouteAdapter>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: ViewHolderTrainRouteAdapter, position: Int) {
        holder.bind(items[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrainRouteAdapter {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_train_route, parent, false)
        // The activity is handed to every holder so it can resolve string resources while binding.
        return ViewHolderTrainRouteAdapter(v, activity)
    }
}
