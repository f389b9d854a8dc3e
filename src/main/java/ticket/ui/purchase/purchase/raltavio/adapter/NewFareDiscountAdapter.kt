/*
 * Builds one row per FareInfo for a discount picker shown in a bottom sheet, inflating the
 * infobutton layout for each row. Every holder receives the same selected fare code, text field,
 * sheet, activity and outer view, so a tap on any row updates shared screen state.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.fare.model.FareInfo
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

class NewFareDiscountAdapter
    (
    val items: List<FareInfo?>?,
    val fareCodeSelected: String?,
    var editTextFare: TicketTextField,
    var bottomMenu: BottomSheetDialog,
    var activity: RaltaVioActivity,
    var view: View
) : RecyclerView.Adapter<NewFareDiscountViewHolder>() {

    // A null list gives zero rows rather than failing.
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: NewFareDiscountViewHolder, position: Int) {
        // The empty check keeps a null or empty list from being indexed; with zero rows this
        // branch is not normally reached.
        holder.bind(if (items.isNullOrEmpty()) null else items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFareDiscountViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.infobutton, parent, false)
        return NewFareDiscountViewHolder(
            v,
            fareCodeSelected, editTextFare, bottomMenu, activity, view
        )
    }
}
