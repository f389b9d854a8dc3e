/*
 * Binds one frequent-traveller row of a bottom-sheet menu to a fare form view, and on tap writes
 * the chosen traveller back into that form. bind builds the row title from the form's name fields,
 * falling back to a numbered label, and wires a debounced click to onClick. onClick copies that
 * title into the associated-traveller field. It stores the row position as the association on the
 * go selector, and on the return selector too when PurchaseManager.goAndReturnChecked is set, then
 * dismisses the sheet.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R

import ticket.components.ticketTextField.TicketTextField
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener

/**
 * Holder adapter of the BottomMenu that contains a frequent traveller
 */
class FareFrecuentTravellersMenuHolder constructor(itemView: View, var bottomMenu: BottomSheetDialog, var itemFareView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(view: View?, position: Int) {
        if (view != null) {
            // The !! calls make bind throw if a name field is missing from view or its text is
            // null. When both fields are empty, position 2 gives "Viajero 3". Otherwise the title
            // is name, a space and firstname, even if one of them is empty.
            val title = if (view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.textFromEditText?.isEmpty()!!) {
                if (view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.textFromEditText?.isEmpty()!!)
                    "Viajero ${position + 1}"
                else
                    view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.textFromEditText + " " + view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.textFromEditText
            } else
                view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.textFromEditText + " " + view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.textFromEditText

            itemView.findViewById<TextView>(R.id.title).text = title
            itemView.findViewById<LinearLayout>(R.id.infoButton).setOnClickListener {
                // Preventing multiple clicks
                if (DebounceOnClickListener.performClick(it)) onClick(title, position)
            }
        }
    }

    fun onClick(name: String, position: Int) {
        itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_asociated).setTextInField(name)
        // The association is the zero-based row position as a string, so tapping the third row
        // stores "2".
        itemFareView.findViewById<TicketTextField>(R.id.fare_selector_go).associateTraveler = position.toString()
        if (PurchaseManager.goAndReturnChecked)
            itemFareView.findViewById<TicketTextField>(R.id.fare_selector_return).associateTraveler = position.toString()

        bottomMenu.dismiss()
    }
}
