/*
 * Labels and handles one row of the fare discount sheet. bind sets the row title, and a debounced
 * tap calls onClick. onClick writes the same label plus the fare code, commercial class and
 * documents into the shared TicketTextField. It then rebuilds the additional-documents list inside
 * the outer view, closes the sheet and enables the activity's next button, in that order.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.fare.model.FareInfo
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.utilidades.DebounceOnClickListener

class NewFareDiscountViewHolder(
    itemView: View,
    val fareCodeSelected: String?,
    var editTextFare: TicketTextField,
    var bottomMenu: BottomSheetDialog,
    var activity: RaltaVioActivity,
    var view: View
) : RecyclerView.ViewHolder(itemView)
{
    fun bind(item: FareInfo?)
    {
        // The row matching fareCodeSelected reads as the no-discount option. A null item also
        // matches when fareCodeSelected is null, since both sides are then null.
        itemView.findViewById<TextView>(com.garsanor.ticket.R.id.title).text = if (item?.fareCode == fareCodeSelected)
            activity.resources.getString(R.string.withoutDiscount)
        else
            item?.fareDescription ?: activity.resources.getString(R.string.discount)

        itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.infoButton).setOnClickListener {
            // Only handles the tap when the debouncer lets it through
            if (DebounceOnClickListener.performClick(it)) {
                onClick(item)
            }
        }
    }

    fun onClick(item: FareInfo?) {

        if (item?.fareCode == fareCodeSelected)
            editTextFare.setTextInField(activity.resources.getString(R.string.withoutDiscount))
        else
            editTextFare.setTextInField(
                item?.fareDescription ?: activity.resources.getString(R.string.discount)
            )

        // A null item leaves code, commercial class and documents all null on the field.
        editTextFare.code = item?.fareCode
        editTextFare.codeCommercialClass = item?.codeCommercialClass
        editTextFare.fareDocuments = item?.documents

        // The lookup uses the outer view, not itemView, and a new adapter replaces the previous
        // list on every tap.
        view.findViewById<RecyclerView>(com.garsanor.ticket.R.id.fare_aditional_adapter).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(com.garsanor.ticket.R.id.fare_aditional_adapter).adapter =
            FareAditionalAdapter(item?.documents, activity)

        // The sheet closes only after the field and document list are updated, then the next
        // button is enabled.
        bottomMenu.dismiss()
        activity.nextButtonListener(true)
    }
}
