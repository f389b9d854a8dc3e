/*
 * Drives the passenger list of the cancellation confirmation screen, one row per
 * TicketAnnulmentPriceBean. Each row is bound with the host activity and the unit label in type,
 * and builds its own nested ancillaries list from the passenger's ticket info.
 */
package ticket.ui.purchase.cancel.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.anulacion.TicketAnnulmentPriceBean
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity

class PassengersInfoAdapter(
    val arrPassengers: List<TicketAnnulmentPriceBean>?,
    var activity: ConfirmCancelationActivity,
    var type: String
) : RecyclerView.Adapter<ViewHolderPassengersInfoCancelation>() {
    /**
     * A null passenger list gives zero rows, so no row is ever bound and the null check in
     * onBindViewHolder only guards a list that is present.
     */
    override fun getItemCount(): Int = arrPassengers?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolderPassengersInfoCancelation, position: Int) {
        if (arrPassengers != null) {
            val item = arrPassengers[position]
            // The holder also numbers the traveller title from its adapter position, so row order
            // here sets the traveller numbers.
            holder.bind(item, activity, type)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPassengersInfoCancelation {

        val view = LayoutInflateHelper.inflateView(
            parent, "parent", R.layout.adapter_passengers_info_cancelation, parent, false
        )

        return ViewHolderPassengersInfoCancelation(view, activity, arrPassengers)
    }

}
