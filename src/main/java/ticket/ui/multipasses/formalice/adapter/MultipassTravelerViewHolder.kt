/*
 * Shows one traveler's name and first surname in a row. On a debounced tap, it stores that
 * traveler as the selection, writes the name into the activity's traveler field and closes the
 * bottom sheet.
 */
package ticket.ui.multipasses.formalice.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R

import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.NominativeData
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity
import ticket.utilidades.DebounceOnClickListener

class MultipassTravelerViewHolder(
        itemView: View,
        var bottomMenu: BottomSheetDialog,
        var activity: FormaliceMultipassesActivity
) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun setSelectedTraveler(travelerSelected: NominativeData) {
        // Kept in shared manager state, so later steps of the multipass flow read the choice from
        // there.
        FormaliceMultipassesManager.multipassTraveler = travelerSelected

        // Looked up in the activity, not in the row, so the activity layout must contain this
        // field.
        activity.findViewById<TicketTextField>(R.id.formalice_traveler)
                .findViewById<EditText>(R.id.editTextPicker).getEditText().setText(travelerSelected.name + " " + travelerSelected.surname1)
        bottomMenu.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: NominativeData?) {
        // A null item leaves the row's text and click listener as they were.
        item?.let { data ->
            itemView.findViewById<TextView>(R.id.title).text = "${data.name} ${data.surname1}"
            itemView.findViewById<LinearLayout>(R.id.infoButton).setOnClickListener {
                // Selection runs only when the debounce helper lets the click through.
                if (DebounceOnClickListener.performClick(it)) {
                    setSelectedTraveler(data)
                }
            }
        }
    }

}
