/*
 * Shows one saved User as a tappable row in a bottom-sheet menu. A tap copies the user's name, two
 * last names and email into the traveller form held by itemFareView. It then rebuilds that form's
 * accessibility description from the filled fields and closes the sheet. bind attaches the
 * listener only for a non-null user, so a tap reaches onClick only after such a bind.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.services.model.user.User
import com.garsanor.ticket.R
import ticket.app.App
import ticket.components.ticketTextField.TicketTextField
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.accesibility.Accesibility

/**
 * inicializa los views y o los pinta con los datos
 */
class FareAsociateTravellerViewHolder(
    itemView: View,
    var bottomMenu: BottomSheetDialog,
    var itemFareView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: User?) {
        // A null user leaves the row's title and listener untouched, which on a recycled row may
        // still belong to an earlier user.
        if (item != null) {
            itemView.findViewById<TextView>(R.id.title).text = item.name
            itemView.findViewById<LinearLayout>(R.id.infoButton)
                .setOnClickListener {
                    // onClick runs only when DebounceOnClickListener.performClick returns true for
                    // the tapped view.
                    if (DebounceOnClickListener.performClick(it)) {
                        onClick(item)
                    }
                }
        }
    }

    fun onClick(item: User) {
        // Each field gets an empty string when its value is null, empty, or the text "null" in any
        // letter case. For example, a name stored as "NULL" clears the field instead of showing
        // it.
        itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_name).setTextInField(
            if (item.name.isNullOrEmpty() || item.name.equals(
                    "null",
                    true
                )
            ) "" else item.name
        )
        itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_firstname)
            .setTextInField(
                if (item.firstLastName.isNullOrEmpty() || item.firstLastName.equals(
                        "null",
                        true
                    )
                ) "" else item.firstLastName
            )
        itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_secondname)
            .setTextInField(
                if (item.secondLastName.isNullOrEmpty() || item.secondLastName.equals(
                        "null",
                        true
                    )
                ) "" else item.secondLastName
            )
        itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_email).setTextInField(
            if (item.email.isNullOrEmpty() || item.email.equals(
                    "null",
                    true
                )
            ) "" else item.email
        )

        // Holds one entry: the title and text of each of the four fields, joined by single spaces
        // in the order name, first last name, second last name, email. The text is read back after
        // the fields were set above.
        val erroresTV: MutableList<String> = ArrayList()
        erroresTV.add(
            StringBuilder(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_name).titleText)
                .append(" ")
                .append(
                    itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_name).textFromEditText
                )
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_firstname).titleText)
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_firstname).textFromEditText)
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_secondname).titleText)
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_secondname).textFromEditText)
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_email).titleText)
                .append(" ")
                .append(itemFareView.findViewById<TicketTextField>(R.id.fare_traveler_email).textFromEditText)
                .toString()
        )
        Accesibility.setContentDescription(
            itemFareView,
            erroresTV,
            App.context.getString(com.garsanor.wsm.R.string.lblBoton)
        )
        // The sheet is dismissed last, after the form and its description are updated.
        bottomMenu.dismiss()
    }
}
