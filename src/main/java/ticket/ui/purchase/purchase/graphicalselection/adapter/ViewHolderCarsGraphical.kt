/*
 * Binds one car item: it fills in the car number and the origin station description from
 * PurchaseManager and shows or hides an icon based on the car's features. It then nests a
 * horizontal RecyclerView whose RowSeatsGraphicalAdapter lays out the car's seat rows. Each bind
 * builds a fresh row adapter, so a recycled holder never keeps the previous car's rows.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.datamanager.Feature
import ticket.datamanager.graphicalselection.model.CarBean
import ticket.ui.purchase.purchase.PurchaseManager

class ViewHolderCarsGraphical(
    itemView: View,
    var activity: Activity
) : RecyclerView.ViewHolder(itemView) {
    fun bind(car: CarBean, isReturn: Boolean) {
        itemView.findViewById<TextView>(R.id.car_number).text = car.carNumber

        // Every car shows this same text, read from shared PurchaseManager state rather than from
        // the car itself.
        itemView.findViewById<TextView>(R.id.station_description_label).text =
            PurchaseManager.originStationTrainDescriptionSelected

        itemView.findViewById<RecyclerView>(R.id.list_row_seats).layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        var silenceFeature: Feature? = null

        // A null feature list or null features leave silenceFeature null, so the icon stays
        // hidden.
        car.features?.let {
            // Only the first feature with a matching code counts; any later matches change
            // nothing.
            silenceFeature = it.firstOrNull { feature ->
                feature?.featureCode == "S"
            }
        }

        if (silenceFeature != null)
            itemView.findViewById<ImageView>(R.id.car_icon_silencio).visibility = View.VISIBLE
        else
            itemView.findViewById<ImageView>(R.id.car_icon_silencio).visibility = View.GONE

        val adapter = RowSeatsGraphicalAdapter(
            car.seatMatList, car.rows, car.numSeatFree,
            activity, car.carCode, isReturn, car.features as ArrayList<Feature>?
        )
        itemView.findViewById<RecyclerView>(R.id.list_row_seats).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.list_row_seats).adapter = adapter
    }
}
