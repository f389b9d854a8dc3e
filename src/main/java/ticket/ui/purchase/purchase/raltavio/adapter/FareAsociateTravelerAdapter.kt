/*
 * Lists View items inside a bottom-sheet menu and inflates the infobutton layout for each row.
 * Each FareFrecuentTravellersMenuHolder gets the shared sheet and the fare view it fills.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R
import ticket.ui.ancillary.adapter.LayoutInflateHelper

/**
 * mantiene un array con los elementos para que se cuando se genere el hijo tenga el padre
 */

class FareAsociateTravelerAdapter(
    val items: MutableList<View>?,
    var itemFareView: View,
    var bottomMenu: BottomSheetDialog
) : RecyclerView.Adapter<FareFrecuentTravellersMenuHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FareFrecuentTravellersMenuHolder, position: Int) {
        // Passes null instead of indexing when items is null or empty, and passes the position
        // along with the item.
        holder.bind(if (!items.isNullOrEmpty()) items!![position] else null, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FareFrecuentTravellersMenuHolder {

        val inflateResult =
            LayoutInflateHelper.inflateView(parent, "parent", R.layout.infobutton, parent, false)
        // Every holder gets the same bottomMenu and itemFareView, so a tap in any row acts on one
        // sheet and one form.
        return FareFrecuentTravellersMenuHolder(
            inflateResult,
            bottomMenu,
            itemFareView
        )
    }


}
