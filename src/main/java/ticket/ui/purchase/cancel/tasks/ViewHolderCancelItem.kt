/*
 * View holder for one ticket row in the cancel list: bind writes the ticket's date, train, times,
 * stations, class, seat, traveller name and ticket code into the row's TextViews.
 */
package ticket.ui.purchase.cancel.tasks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import text.TextJoiner
import ticket.components.textView.TextView
import ticket.datamanager.anulacion.AnnulmentTicketOutBean

class ViewHolderCancelItem(itemView: View, var ticketsActivity: Activity) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up by id on every bind, and each field is forced non-null, so a ticket with
     * any of these values missing throws instead of leaving that field blank.
     */
    fun bind(item: AnnulmentTicketOutBean) {
        itemView.findViewById<TextView>(R.id.dateCancelation).textToPut(item.travelDate!!)
        itemView.findViewById<TextView>(R.id.infoAveCancelation).textToPut(item.trainCode!!)
        itemView.findViewById<TextView>(R.id.goDateCancel).textToPut(item.originTravelHour!!)
        itemView.findViewById<TextView>(R.id.goinfoCancel).textToPut(item.originTrainStationDes!!)
        itemView.findViewById<TextView>(R.id.classCancelledTravelValue).textToPut(item.classDes!!)
        itemView.findViewById<TextView>(R.id.returninfoCancel).textToPut(item.arrivalTrainStationDes!!)
        itemView.findViewById<TextView>(R.id.seatCancelledTravelValue).textToPut(item.seatCode!!)
        // The name and both surnames go to TextJoiner.join with a single space between them.
        itemView.findViewById<TextView>(R.id.nameTravellerCancel).textToPut(
            TextJoiner.join(
                item.nominativeData!!.name,
                " ", item.nominativeData!!.surname1,
                " ", item.nominativeData!!.surname2
            )
        )
        itemView.findViewById<TextView>(R.id.ticketNumberCancelText).textToPut(item.ticketCode!!)
    }
}
