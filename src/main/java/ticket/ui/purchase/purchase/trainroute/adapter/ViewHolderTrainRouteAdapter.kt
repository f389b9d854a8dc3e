/*
 * Fills one station row of the route list and picks its layout from which times the station has:
 * origin, destination or intermediate stop. Each branch sets the visibility of all three time
 * views, so a recycled row never keeps views left over from its previous binding.
 */
package ticket.ui.purchase.purchase.trainroute.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.datamanager.trains.model.route.RouteStation
import ticket.ui.purchase.purchase.trainroute.TrainRouteActivity

class ViewHolderTrainRouteAdapter( itemView: View,
                                   var activity: TrainRouteActivity):
        RecyclerView.ViewHolder(itemView) {

    fun bind(item: RouteStation?) {
        // The item must be non-null; the adapter passes entries straight from its list.
        itemView.findViewById<AppCompatTextView>(R.id.station_description).text = item!!.stationDesc

        with(itemView) {

            when {
                // A missing arrival marks the origin. For example, arrivalTime null and
                // departureTime 08:15 shows the autoCompleteTextOrigen label with 08:15 in
                // station_hour. This branch is checked first, so a station with neither time also
                // lands here, with an empty hour.
                item.arrivalTime == null -> {
                    findViewById<AppCompatTextView>(R.id.station_type).text =
                            activity.getString(com.garsanor.wsm.R.string.autoCompleteTextOrigen)
                    findViewById<AppCompatTextView>(R.id.station_hour).text =
                            item.departureTime
                    findViewById<AppCompatTextView>(R.id.station_hour).visibility = View.VISIBLE
                    // The content description gives screen readers the label and the hour as one
                    // phrase.
                    this.contentDescription =
                            activity.getString(com.garsanor.wsm.R.string.autoCompleteTextOrigen) + " " + item.departureTime

                    findViewById<AppCompatTextView>(R.id.arrival_time).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.departure_time).visibility = View.GONE
                }
                // Reached only when arrivalTime is set, so a missing departure marks the
                // destination and only the arrival time is shown.
                item.departureTime == null -> {
                    findViewById<AppCompatTextView>(R.id.station_type).text =
                            activity.getString(com.garsanor.wsm.R.string.autoCompleteTextDestino)
                    findViewById<AppCompatTextView>(R.id.station_hour).text =
                            item.arrivalTime
                    findViewById<AppCompatTextView>(R.id.station_hour).visibility = View.VISIBLE
                    this.contentDescription =
                            activity.getString(com.garsanor.wsm.R.string.autoCompleteTextDestino) + " " + item.arrivalTime

                    findViewById<AppCompatTextView>(R.id.arrival_time).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.departure_time).visibility = View.GONE
                }
                else -> {
                    findViewById<AppCompatTextView>(R.id.station_type).text =
                            activity.getString(com.garsanor.wsm.R.string.trainStop)
                    findViewById<AppCompatTextView>(R.id.station_hour).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.arrival_time).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.departure_time).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.arrival_time).text = item.arrivalTime
                    findViewById<AppCompatTextView>(R.id.departure_time).text = item.departureTime
                    // The spoken description joins the label and both times with spaces, labelling
                    // the arrival with selFechaHoraIdaText and the departure with
                    // confCompraHoraVuelta.
                    this.contentDescription =
                            activity.getString(com.garsanor.wsm.R.string.trainStop) +
                                    " " + activity.getString(com.garsanor.wsm.R.string.selFechaHoraIdaText) +
                                    " " + item.arrivalTime +
                                    " " + activity.getString(com.garsanor.wsm.R.string.confCompraHoraVuelta) +
                                    " " + item.departureTime
                }
            }
        }
    }
}
