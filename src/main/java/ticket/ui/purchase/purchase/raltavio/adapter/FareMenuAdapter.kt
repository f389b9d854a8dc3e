/*
 * Feeds a list of nullable FareInfo entries into a bottom-sheet RecyclerView, inflating each row
 * from the infobutton layout. Each holder receives the fare text field to fill, the sheet to
 * dismiss, the RaltaVioActivity and the fare form view, so that a tapped row can update the form.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.fare.model.FareInfo
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

/**
 * Fare menu popup adapter
 */
class FareMenuAdapter constructor(val items: List<FareInfo?>?, var editTextFare: TicketTextField, var bottomMenu: BottomSheetDialog, var activity: RaltaVioActivity, var view: View) :
    RecyclerView.Adapter<FareMenuViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FareMenuViewHolder, position: Int) {
        // A null element inside items is passed to bind as null, the same as when the whole list
        // is null.
        holder.bind(if (items != null && items.isNotEmpty()) items[position] else null)
    }

    // Inflate the layout of each Holder item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareMenuViewHolder {
        val view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.infobutton, parent, false)

        // this.view is needed because the onCreateViewHolder local named view shadows the
        // adapter's fare form view field.
        return FareMenuViewHolder(view, editTextFare, bottomMenu, activity, this.view)
    }
}
