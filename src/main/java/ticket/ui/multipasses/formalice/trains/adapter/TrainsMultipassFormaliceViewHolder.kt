/*
 * Fills one train row and reacts to taps on it. bind copies the train's text fields into the row.
 * Then trainException and trainState decide whether the warning shows, and whether the fare area
 * or the unavailable button shows. Each branch sets visibility both ways, since a holder may be
 * bound more than once. The formalice button records the chosen train and its station codes in the
 * shared managers before opening the summary, and tapping the stations area requests that train's
 * route.
 */
package ticket.ui.multipasses.formalice.trains.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.button.Button
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.datamanager.trains.TrainManager
import ticket.datamanager.trains.model.trains.TrenBean
import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormaliceRouter
import ticket.utilidades.AlertManager

class TrainsMultipassFormaliceViewHolder(itemView: View, var activity: Activity) : RecyclerView.ViewHolder(itemView) {

    fun formalice(train: TrenBean){
        // The summary step follows these assignments, so the manager fields are set before
        // goSummary runs. A missing station code is stored as an empty string.
        FormaliceMultipassesManager.trainSelected = train
        MultipassesManager.origTrainStationCodeMultipass = train.getOriginTrainStationCode()?:""
        MultipassesManager.arrivTrainStationCodeMultipass = train.getArrivalTrainStationCode()?:""
        TrainsMultipassFormaliceRouter.goSummary(this.activity)
    }

    /**
     * Any value other than "NO" or null shows the warning.
     */
    private fun trainException(train: TrenBean, activity: Activity){
        if(train.getTravelException()!= null && train.getTravelException()!= "NO"){
            itemView.findViewById<ConstraintLayout>(R.id.constraint_warning_formalice).visibility = View.VISIBLE
            // The listener is set only in this branch, so a row without an exception keeps any
            // earlier listener, but its warning is hidden and cannot be tapped.
            itemView.findViewById<ConstraintLayout>(R.id.constraint_warning_formalice).setOnClickListener {
                AlertManager.showAlertDefault(activity,
                    activity.getString(com.garsanor.wsm.R.string.averia_tren),
                    train.getTravelException()!!,
                    activity.getString(com.garsanor.wsm.R.string.alertAccept), null)
            }
        }else{
            itemView.findViewById<ConstraintLayout>(R.id.constraint_warning_formalice).visibility = View.GONE
        }
    }

    private fun trainState(train: TrenBean, activity: Activity){
        // A null completed value also counts as full, because only the exact string "NO" passes. A
        // full train shows the full label even if it is also blocked.
        if(train.getCompleted()!= "NO"){
            itemView.findViewById<Button>(R.id.btn_no_available_formalice).textButton(activity.getString(com.garsanor.wsm.R.string.tren_completo))
            itemView.findViewById<Button>(R.id.btn_no_available_formalice).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.fare_formalice).visibility = View.GONE
        }else{
            if(!train.getBlocked().equals("NO")){
                itemView.findViewById<Button>(R.id.btn_no_available_formalice).textButton(activity.getString(com.garsanor.wsm.R.string.tren_bloqueado))
                itemView.findViewById<Button>(R.id.btn_no_available_formalice).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.fare_formalice).visibility = View.GONE

            }else{
                // Only a train that is neither full nor blocked shows its fare area.
                itemView.findViewById<Button>(R.id.btn_no_available_formalice).visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.fare_formalice).visibility = View.VISIBLE
            }
        }
    }

    fun bind(train: TrenBean, activity: Activity) {
        // The date is shown as the raw string from the train, with no formatting.
        itemView.findViewById<AppCompatTextView>(R.id.date_station_model_formalice).text = train.getOriginTravelDate()
        itemView.findViewById<AppCompatTextView>(R.id.train_description_formalice).text = train.getTrainDesc()
        itemView.findViewById<AppCompatTextView>(R.id.text_station_model_formalice).text = train.getTrainCode()
        // Every dot becomes a colon, so "08.30" shows as "08:30". A null hour sets null text.
        itemView.findViewById<AppCompatTextView>(R.id.time_origin_formalice).text = train.getDepartureHour()?.replace(".",":")
        itemView.findViewById<AppCompatTextView>(R.id.tv_time_destin_formalice).text = train.getArrivalHour()?.replace(".",":")
        itemView.findViewById<AppCompatTextView>(R.id.tv_origin_formalice).text = train.getOriginTrainStationDesc()
        itemView.findViewById<AppCompatTextView>(R.id.tv_destin_formalice).text = train.getArrivalTrainStationDesc()

        this.trainException(train,activity)
        this.trainState(train,activity)

        itemView.findViewById<TextView>(R.id.classDescriptionAndFare).text = train.getClassDesc()

        // The listener captures the train from this bind, so a rebound row formalizes the train it
        // now shows.
        itemView.findViewById<Button>(R.id.formalice_button).setOnClickListener { formalice(train) }

        itemView.findViewById<ConstraintLayout>(R.id.constraint_stations_formalice).setOnClickListener {
            // Throws if the train code or the travel date is null. A null station code is passed as an empty string.
            TrainManager.retrieveTrainRoute(activity,
                train.getTrainCode()!!,
                train.getOriginTrainStationCode()?:"",
                train.getArrivalTrainStationCode()?:"",
                train.getOriginTravelDate()!!)
        }

    }
}
