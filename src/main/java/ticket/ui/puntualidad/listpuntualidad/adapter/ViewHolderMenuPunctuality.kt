/*
 * Fills one punctuality row from a PunctualityTrainBean and turns a tap on it into a train-route
 * lookup. bind writes the train description, train code, station name and scheduled time. It shows
 * the delay label only when both times are present and differ, then installs a click listener.
 * That listener calls onItemClick, which passes the train and station codes with the activity to
 * TrainManager.retrieveTrainRoute.
 */
package ticket.ui.puntualidad.listpuntualidad.adapter

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.textView.TextView
import ticket.datamanager.puntuality.models.PunctualityTrainBean
import ticket.datamanager.trains.TrainManager
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity

class ViewHolderMenuPunctuality(itemView: View, var activity: PunctualityActivity) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * trainDes and trainCode must be non-null or bind throws. The station name falls back from
     * origStationDes to wayStationDes to an empty string. Example: realTime "10:07", progTime
     * "10:00" and delay "7" show "+7min 10:07" in red.
     */
    fun bind(item: PunctualityTrainBean) {

        (itemView.findViewById(R.id.txt_type_train_punctuality) as TextView).textToPut(item.trainDes!!)
        (itemView.findViewById(R.id.txt_code_station_punctuality) as TextView).textToPut(
            item.trainCode!!
        )

        // If either time is null or empty, the delay label is hidden but keeps its space. Rows are
        // recycled, so every branch sets the label's visibility explicitly and a reused row never
        // keeps a previous train's delay.
        if (item.realTime.isNullOrEmpty() || item.progTime.isNullOrEmpty()) {
            (itemView.findViewById(R.id.txt_time_retarded_station_punctuality) as TextView).visibility =
                View.INVISIBLE

        } else {


            // The delay is shown in red only when the real time differs from the scheduled one
            if (!item.realTime!!.contentEquals(item.progTime!!)) {
                (itemView.findViewById(R.id.txt_time_retarded_station_punctuality) as TextView).visibility =
                    View.VISIBLE
                (itemView.findViewById(R.id.txt_time_retarded_station_punctuality) as TextView).getTextView()
                    .setTextColor(
                        ContextCompat.getColor(
                            activity, com.garsanor.wsm.R.color.red_puntualidad
                        )
                    )
                (itemView.findViewById(R.id.txt_time_retarded_station_punctuality) as TextView).textToPut(
                    "+" + (item.delay
                        ?: "") + "min " + (item.realTime ?: "")
                )
            } else {
                (itemView.findViewById(R.id.txt_time_retarded_station_punctuality) as TextView).visibility =
                    View.INVISIBLE
            }

        }


        (itemView.findViewById(R.id.txt_name_station_punctuality) as TextView).textToPut(
            item.origStationDes
                ?: item.wayStationDes ?: ""
        )

        (itemView.findViewById(R.id.txt_time_station_punctuality) as TextView).textToPut(
            item.progTime
                ?: ""
        )
        // The listener is replaced on every bind, so a recycled row opens the train it currently
        // shows.
        itemView.setOnClickListener { view -> onItemClick(item, view) }


    }

    fun onItemClick(item: PunctualityTrainBean, view: View?) {
        // trainCode must be non-null. The origin argument falls back from origStationCode to
        // wayStationDes, and a missing way station code or origin date is passed as an empty
        // string.
        TrainManager.retrieveTrainRoute(
            activity,
            item.trainCode!!,
            item.origStationCode ?: item.wayStationDes ?: "",
            item.wayStationCode ?: "",
            item.origDate ?: ""
        )
    }

}
