/*
 * Supplies the fare selector rows. The row count comes from ChangeTicketsManager.ticketsSelected
 * in change mode, or from the outward fare list otherwise. Each row binds the outward fare at its
 * position together with the return fare at the same index. Every holder shares fareList, prices,
 * activity, the outward list and recyclerCallback.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.model.FareJourney
import ticket.datamanager.fare.model.FareListOutBean
import ticket.datamanager.price.models.PriceCalculateOutBean
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

class RaltaVioAdapter(

    var outwardJourneyFares: List<FareJourney>?,
    var returnJourneyFare: List<FareJourney>?,
    var fareList: FareListOutBean,
    var prices : PriceCalculateOutBean?,
    var activity: RaltaVioActivity,
    var recyclerCallback: () -> Unit,
    var ischange: Boolean

): RecyclerView.Adapter<ViewHolderRaltaVio>()
{
    override fun getItemCount(): Int {
        return if(ischange)
        {
            // In change mode the row count follows the selected tickets, so it can differ from the
            // outward fare count.
            ChangeTicketsManager.ticketsSelected?.size ?: 0
        }
        else
        {
            outwardJourneyFares?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolderRaltaVio, position: Int) {
        // When changing tickets, only positions within the selected tickets are bound
        if(ischange) {

            // Positions beyond the selected tickets are left unbound; the !! requires
            // ticketsSelected to be non-null in change mode.
            if (position >= ChangeTicketsManager.ticketsSelected!!.size)
                return
        }
        // The !! requires the outward list to be non-null and to hold an entry at every bound
        // position.
        val fareJourney: FareJourney = outwardJourneyFares!![position]
        // Outward and return fares are paired by index, and the return fare is null when there is
        // no return list.
        val returnFare: FareJourney? = returnJourneyFare?.get(position)


        holder.bind(
            fareJourney,
            returnFare,
            position,
            ischange
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderRaltaVio {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_fare_selector, parent, false)
        return ViewHolderRaltaVio(v, fareList, prices, activity,
            outwardJourneyFares, recyclerCallback, ischange)
    }
}
