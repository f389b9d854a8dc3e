/*
 * Binds one seat row by giving its nested RecyclerView a layout manager and a new
 * SeatGraphicalAdapter over the row's seatBeanList. It passes along the first/last flags and car
 * data received from RowSeatsGraphicalAdapter.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.datamanager.Feature
import ticket.datamanager.graphicalselection.model.SeatAuxBean

class ViewHolderRowSeats(
        itemView: View,
        var activity: Activity
) : RecyclerView.ViewHolder(itemView) {
    fun bind(row: SeatAuxBean, first: Boolean, last: Boolean, carCode: String?, isReturn: Boolean,
             carFeatures: ArrayList<Feature>?) {
        // A LinearLayoutManager built from only a context lays items out vertically, so seats
        // stack within a row while the rows run horizontally.
        itemView.findViewById<RecyclerView>(R.id.seat_list).layoutManager =
                LinearLayoutManager(activity)

        val adapter = SeatGraphicalAdapter(row.seatBeanList, activity, first, last, carCode,
                isReturn, carFeatures)

        itemView.findViewById<RecyclerView>(R.id.seat_list).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.seat_list).adapter = adapter
    }
}
