/*
 * Shows one discount document as a tappable row in a bottom-sheet menu, but only for the four
 * cdgoTipoDoc codes listed in bind; other documents hide the row. A tap writes the description,
 * type code and organisation code into the fare_discount field of itemRaltaVioView. It then calls
 * activity.nextButtonListener(true) and closes the sheet.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.DocInformation
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.utilidades.DebounceOnClickListener

/**
 * inicializa los views y o los pinta con los datos
 */

class FareDiscountMenuViewHolder(
    itemView: View,
    var itemRaltaVioView: View,
    var bottomMenu: BottomSheetDialog,
    var activity: RaltaVioActivity
) : RecyclerView.ViewHolder(itemView) {

    fun bind(itemDocInformation: DocInformation?) {
        val cdgoTipoDoc = itemDocInformation?.cdgoTipoDoc
        when (cdgoTipoDoc) {
            "0006", "0007", "C070", "C072" -> {
                // Visibility is set again here because a recycled holder may have been hidden by
                // the else branch for an earlier document.
                itemView.findViewById<LinearLayout>(R.id.infoButton)
                    .visibility = View.VISIBLE
                // The !! is reached only when cdgoTipoDoc matched one of the codes, which needs a
                // non-null itemDocInformation.
                itemView.findViewById<TextView>(R.id.title)
                    .text = itemDocInformation!!.documentDescription
                itemView.findViewById<LinearLayout>(R.id.infoButton)
                    .setOnClickListener {
                        if (DebounceOnClickListener.performClick(it)) {
                            onClick(
                                itemDocInformation.documentDescription,
                                itemDocInformation.cdgoTipoDoc,
                                itemDocInformation.cdgoTipoOrg
                            )
                        }
                    }
            }
            else ->
                itemView.findViewById<LinearLayout>(R.id.infoButton)
                    .visibility = View.GONE
        }
    }

    fun onClick(
        documentDescription: String?,
        docTypeCode: String?,
        cdgoTipoOrg: String?
    ) {
        itemRaltaVioView.findViewById<TicketTextField>(R.id.fare_discount).textTextView(
            documentDescription!!
        )
        itemRaltaVioView.findViewById<TicketTextField>(R.id.fare_discount).hintEditText(
            documentDescription
        )
        itemRaltaVioView.findViewById<TicketTextField>(R.id.fare_discount)
            .code = docTypeCode
        itemRaltaVioView.findViewById<TicketTextField>(R.id.fare_discount)
            .cdgoTipoOrg = cdgoTipoOrg
        itemRaltaVioView.findViewById<TicketTextField>(R.id.fare_discount).maxHeight = 1000
        // This is called with true only after the field holds the chosen description and codes, so
        // the activity sees the selection already in place.
        activity.nextButtonListener(true)
        bottomMenu.dismiss()
    }
}
