/*
 * Lays out one item per seat row of a car, inflating R.layout.adapter_seat_rows and binding each
 * SeatAuxBean through ViewHolderRowSeats with the car code, return flag and car features. Each row
 * is also told whether it is the first or last one, and those flags pass down to every seat in it.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.Feature
import ticket.datamanager.graphicalselection.model.SeatAuxBean

class RowSeatsGraphicalAdapter(
        var rowsSeat: List<SeatAuxBean>?,
        var rows: Int,
        var numSeatFree: Int,
        var activity: Activity,
        var carCode: String?,
        var isReturn: Boolean,
        var carFeatures: ArrayList<Feature>?
) : RecyclerView.Adapter<ViewHolderRowSeats>() {


    override fun onBindViewHolder(holder: ViewHolderRowSeats, position: Int) {
        val isFirst = position == 0
        var isLast = false

        // The first row is never flagged as the last one
        if (!isFirst) {
            // With three rows, position 2 gives isLast true. With a single row, position 0 is
            // marked only as first.
            isLast = (position == rowsSeat!!.size - 1)
        }

        holder.bind(rowsSeat!![position], isFirst, isLast, carCode,
                isReturn, carFeatures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderRowSeats {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_seat_rows,
                parent, false)

        return ViewHolderRowSeats(convertView, activity)
    }

    override fun getItemCount(): Int {
        return if (rowsSeat == null) 0 else rowsSeat!!.size
    }

}
