/*
 * Fills one ticket-info row for an ancillary. It first applies the default info style, then
 * searches the outbound or return ancillary data held in AncillaryManager for entries with the
 * same product code. For each match it writes that entry's product name as the title and this
 * ancillary's price as the value. The price format depends on PurchaseManager.typeCardSelected, so
 * that must be set before rows are bound.
 */
package ticket.ui.purchase.purchase.summary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.app.constants.Constants
import ticket.components.textView.TextView
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.ticketdetail.adapter.TicketDetailUtils
import ticket.utilidades.Listed

class ViewHolderAncillary(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(ancillary: Ancillary, isReturn: Boolean) {
        TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)

        // isReturn only chooses which shared list is searched, and both branches format the row in
        // the same way.
        if (!isReturn) {
            AncillaryManager.goAncillaries?.forEach { it ->
                it.ancillaryResponses?.forEach {
                    // Each match rewrites the same two views, so with duplicate product codes the
                    // last match wins, and with no match neither view is written here.
                    if (it?.productCode == ancillary.productCode!!) {
                        itemView.findViewById<TextView>(R.id.infoTitle).textToPut(it.productName!!)
                        if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
                            // Shows the price as decimal text with a comma separator, so 12.5
                            // becomes "12,5 €", and a null price shows "0,00 €".
                            itemView.findViewById<TextView>(R.id.infoValue).textToPut(
                                (ancillary.price?.toString()?.replace(".", ",") ?: "0,00") + " €"
                            )
                        } else
                            if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
                                // Points show the price cut to a whole number, so 12.9 becomes "12
                                // pts".
                                itemView.findViewById<TextView>(R.id.infoValue).textToPut("${ancillary.price?.toInt()} pts")
                            } else {
                                itemView.findViewById<TextView>(R.id.infoValue).textToPut(
                                    (ancillary.price?.toString()?.replace(".", ",") ?: "0,00") + " €"
                                )
                            }
                    }
                }
            }
        } else if (isReturn) {
            AncillaryManager.returnAncillaries?.forEach { it ->
                it.ancillaryResponses?.forEach {
                    if (it?.productCode == ancillary.productCode!!) {
                        itemView.findViewById<TextView>(R.id.infoTitle).textToPut(it.productName!!)
                        if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
                            itemView.findViewById<TextView>(R.id.infoValue).textToPut(
                                (ancillary.price?.toString()?.replace(".", ",") ?: "0,00") + " €"
                            )
                        } else
                            if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
                                itemView.findViewById<TextView>(R.id.infoValue).textToPut("${ancillary.price?.toInt()} pts")
                            } else {
                                itemView.findViewById<TextView>(R.id.infoValue).textToPut(
                                    (ancillary.price?.toString()?.replace(".", ",") ?: "0,00") + " €"
                                )
                            }
                    }
                }
            }
        }

    }

}
