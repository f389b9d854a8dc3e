/*
 * Shows one summary row per ticket in a RecyclerView, using the shared summary layout switched to
 * its QR variant. The row count comes from PurchaseManager's places and under-four children, not
 * from the travelers list.
 */
package ticket.ui.movilpay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.movilpay.model.TicketCerDetail
import ticket.ui.purchase.purchase.PurchaseManager

class SummaryQRAdapter(var travelers: List<TicketCerDetail>?) :
    RecyclerView.Adapter<ViewHolderSummaryQr>() {

    override fun onBindViewHolder(holder: ViewHolderSummaryQr, position: Int) {
        // travelers must be non-null and hold at least getItemCount() entries, or the !! or the
        // index throws.
        holder.bind(travelers!![position], position)
    }

    override fun getItemCount(): Int {
        // For example, 2 places and 1 child under four give 3 rows, whatever the size of
        // travelers.
        return PurchaseManager.placesNumber.toInt() + PurchaseManager.numberChildsUnderFour.toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSummaryQr {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_summary, parent, false)
        // The layout holds both variants, and the QR one is chosen once per created view, so
        // rebinding never repeats it.
        v.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.constraint_summary).visibility = View.GONE
        v.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.constraint_summary_qr).visibility = View.VISIBLE
        return ViewHolderSummaryQr(v)
    }
}
