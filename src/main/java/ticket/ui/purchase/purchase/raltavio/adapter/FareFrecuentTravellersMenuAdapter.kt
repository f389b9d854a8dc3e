/*
 * Feeds a list of User objects into a RecyclerView shown in a bottom sheet, inflating each row
 * from the infobutton layout. Each FareAsociateTravellerViewHolder gets the same sheet dialog and
 * fare item view that were passed to this adapter.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R

import ticket.ui.ancillary.adapter.LayoutInflateHelper

/**
 * Fare Asociates menu popup adapter
 */
class FareFrecuentTravellersMenuAdapter constructor(val items: ArrayList<User>?, var itemFareView: View, var bottomMenu: BottomSheetDialog) :
    RecyclerView.Adapter<FareAsociateTravellerViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FareAsociateTravellerViewHolder, position: Int) {
        // A null or empty items list makes getItemCount return 0, so RecyclerView binds no rows.
        // The null branch only guards that case.
        holder.bind(if (items != null && items.isNotEmpty()) items[position] else null)
    }

    // Inflate the layout of each Holder item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareAsociateTravellerViewHolder {
        val view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.infobutton, parent, false)

        return FareAsociateTravellerViewHolder(view, bottomMenu, itemFareView)
    }
}
