/*
 * Binds a list of Traveler entries to RecyclerView rows built from the adapter_summary layout, and
 * gives each row its position and the Activity. That layout has a summary section and a QR
 * section, and rows created here show the summary and hide the QR one.
 */
package ticket.ui.purchase.purchase.summary.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.purchase.Traveler

class SummaryAdapter(
    var travelers: ArrayList<Traveler>?,
    var activity: Activity
) : RecyclerView.Adapter<ViewHolderSummary>() {

    override fun getItemCount(): Int {
        return travelers!!.size
    }

    override fun onBindViewHolder(holder: ViewHolderSummary, position: Int) {
        holder.bind(travelers!![position], position, activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSummary {
        val view: View = LayoutInflateHelper.inflateView(parent, "parent", R.layout.adapter_summary, parent, false)
        // Visibility is set once when the view is inflated, not in bind, so a recycled row is not
        // reset here.
        view.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.constraint_summary).visibility = View.VISIBLE
        view.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.constraint_summary_qr).visibility = View.GONE
        return ViewHolderSummary(view)
    }

}
