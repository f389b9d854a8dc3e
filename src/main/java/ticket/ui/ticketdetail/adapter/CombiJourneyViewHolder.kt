/*
 * Fills a journey row with route, dates, times, train, coach, seat and class, and lets the title
 * bar expand or collapse the details. bind always leaves a row collapsed, and a click on the title
 * calls the companion toggle. The toggle animates the details panel and turns the arrow button to
 * 270 degrees when closed and 90 degrees when open.
 */
package ticket.ui.ticketdetail.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.textView.TextView
import ticket.datamanager.model.JourneyInfo
import ticket.utilidades.ui.Animations

class CombiJourneyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        // Toggles the expanded journey details
        fun invokeBindClick(holder: CombiJourneyViewHolder, it: View?) {
            // The panel's current visibility picks the direction, so the first tap after bind
            // always opens it.
            if (holder.itemView.findViewById<LinearLayout>(R.id.info_combined).visibility == View.VISIBLE) {
                Animations.slideDown(holder.itemView.findViewById<LinearLayout>(R.id.info_combined))
                holder.itemView.findViewById<LinearLayout>(R.id.info_combined).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageButton>(R.id.btnShowMore_combined).rotation = 270f
            } else {
                Animations.slideUp(holder.itemView.findViewById<LinearLayout>(R.id.info_combined))
                holder.itemView.findViewById<LinearLayout>(R.id.info_combined).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatImageButton>(R.id.btnShowMore_combined).rotation = 90f
            }
        }
    }

    /**
     * A null item hides the row. Every field read with !! must be present, otherwise bind throws.
     */
    fun bind(item: JourneyInfo?) {

        if (item != null) {

            // The title reads origin, " >> ", then arrival; short names A and B give "A >> B".
            itemView.findViewById<TextView>(R.id.origin_combined_station_title).textToPut(item.origTrainStationShortDesc+ " >> "+item.arrivalTrainStationShortDesc)

            itemView.findViewById<TextView>(R.id.go_combined_date).textToPut(item.travelDate!!)
            itemView.findViewById<TextView>(R.id.go_combined_hour).textToPut(item.travelTime!!)
            itemView.findViewById<TextView>(R.id.arrival_combined_date).textToPut(item.arrivalDate!!)
            itemView.findViewById<TextView>(R.id.arrival_combined_hour).textToPut(item.arrivalTime!!)
            itemView.findViewById<TextView>(R.id.train_combined).textToPut(item.trainDescription!!+" "+item.trainCode)
            itemView.findViewById<TextView>(R.id.car_combined).textToPut(item.coachNumber!!)
            itemView.findViewById<TextView>(R.id.seat_combined).textToPut(item.seatCode!!)
            itemView.findViewById<TextView>(R.id.class_combined).textToPut(item.classDescription!!)

            // Each bind collapses the panel, so a rebind closes any row the user had opened.
            itemView.findViewById<LinearLayout>(R.id.info_combined).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.linearLayout_title_combined).setOnClickListener { invokeBindClick(this, it) }

            itemView.visibility = View.VISIBLE

        } else {
            itemView.visibility = View.GONE
        }
    }
}
