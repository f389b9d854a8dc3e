/*
 * Lists the seats of a single row, inflating R.layout.adapter_seat per seat and binding each
 * through ViewHolderSeatGraphical. The row's isFirst and isLast flags, the car code, the return
 * flag and the car features are the same for every seat in the row. ViewHolderRowSeats sets them
 * once when it builds this adapter.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.Feature
import ticket.datamanager.graphicalselection.model.SeatOutBean

class SeatGraphicalAdapter(
    var seats: List<SeatOutBean?>?,
    var activity: Activity,
    var isFirst: Boolean,
    var isLast: Boolean,
    var carCode: String?,
    var isReturn: Boolean,
    var carFeatures: ArrayList<Feature>?
) : RecyclerView.Adapter<ViewHolderSeatGraphical>() {
    override fun onBindViewHolder(holder: ViewHolderSeatGraphical, position: Int) {
        holder.bind(seats!![position]!!, isFirst, isLast, carCode, isReturn, carFeatures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSeatGraphical {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_seat, parent, false)

        return ViewHolderSeatGraphical(convertView, activity)
    }

    override fun getItemCount(): Int {
        // The seat list must be set before the RecyclerView asks for its item count.
        return seats!!.size
    }
}
