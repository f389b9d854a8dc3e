/*
 * Fills one QR summary row with a 1-based ticket label from the adapter position, plus the ticket
 * id and price of a TicketCerDetail.
 */
package ticket.ui.movilpay.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.textView.TextView
import ticket.ui.movilpay.model.TicketCerDetail

class ViewHolderSummaryQr(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(traveler: Any, position: Int) {

        // Any other type throws ClassCastException. After the cast, traveler is smart-cast.
        traveler as TicketCerDetail

        itemView.findViewById<TextView>(R.id.numbillete_qr).textToPut("Billete ${(position + 1)}:")

        // tck and price must be set, or !! throws.
        itemView.findViewById<TextView>(R.id.tck_id_qr).textToPut(traveler.tck!!)

        itemView.findViewById<TextView>(R.id.price_qr).textToPut(traveler.price!!)

    }

}
