/*
 * Shows one fare in a bottom-sheet menu and applies it to the purchase form when tapped. bind sets
 * the row title from fareDescription and wires a debounced click to onClick. onClick copies the
 * fare's codes and documents into editTextFare and clears the additional-documents list. It then
 * closes the sheet and either refreshes return fares or lists the fare's documents. Finally it
 * builds a discount menu from the same documents and enables the activity's next button.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R

import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.fare.threads.RaltaVioThread
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.utilidades.DebounceOnClickListener

/**
 * Holder adapter of the BottomMenu that contains a FareInfo
 */
class FareMenuViewHolder constructor(itemView: View, var editTextFare: TicketTextField, var bottomMenu: BottomSheetDialog, var activity: RaltaVioActivity, var view: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(fareInfo: FareInfo?) {
        // A null fareInfo leaves the title null, but its click still reaches onClick.
        itemView.findViewById<TextView>(R.id.title).text = fareInfo?.fareDescription
        itemView.findViewById<LinearLayout>(R.id.infoButton).setOnClickListener {
            // Preventing multiple clicks
            if (DebounceOnClickListener.performClick(it)) onClick(fareInfo)
        }
    }

    fun onClick(fareInfo: FareInfo?) {
        // onClick needs both fareInfo and its fareDescription to be non-null, or the !! calls
        // throw.
        editTextFare.setTextInField(fareInfo!!.fareDescription!!)
        editTextFare.code = fareInfo.fareCode
        editTextFare.codeCommercialClass = fareInfo.codeCommercialClass
        editTextFare.codeControlClass = fareInfo.codeControlClass
        editTextFare.fareDocuments = fareInfo.documents

        view.findViewById<RecyclerView>(R.id.fare_aditional_adapter).layoutManager = LinearLayoutManager(activity)
        // The adapter is cleared before any new one is set, so documents from a previously chosen
        // fare stop showing. A new adapter is attached only in the one-way branch.
        view.findViewById<RecyclerView>(R.id.fare_aditional_adapter).adapter = null
        bottomMenu.dismiss()

        if (PurchaseManager.goAndReturnChecked)
            // For a round trip, the documents list stays empty here, and RaltaVioThread gets the
            // activity, the current user, the selected fareCode and the form view.
            RaltaVioThread.refreshReturnFares(activity, UserRealmManager.getUser(), fareInfo.fareCode, view)
        else {
            if (!fareInfo.documents.isNullOrEmpty())
                view.findViewById<RecyclerView>(R.id.fare_aditional_adapter).adapter = FareAditionalAdapter(fareInfo.documents, activity)
        }

        // A new discount sheet is built on every selection and the constraint_discount listener is
        // replaced, so only the latest fare's documents are offered.
        val bottomMenuDiscount = BottomSheetMenu.create(activity)
        bottomMenuDiscount.findViewById<RecyclerView>(R.id.info_sheet_list)!!.adapter = FareDiscountMenuAdapter(fareInfo.documents, view.findViewById(R.id.fare_discount), bottomMenuDiscount, activity)

        view.findViewById<LinearLayout>(R.id.constraint_discount).setOnClickListener {
            // Preventing multiple clicks
            if (DebounceOnClickListener.performClick(it)) bottomMenuDiscount.show()
        }

        // The next button is enabled after every selection that reaches this point, whatever the
        // trip type.
        activity.nextButtonListener(true)
    }
}
