/*
 * Fills one detail cell of a recycler list from a CellButton and picks how to show it by the
 * cell's id. The "information" case shows a title looked up in resources. The "travelConditions"
 * case shows a styled title that opens the help screen when tapped. Any other id gets the hidden
 * style, so unknown cells take no visible space in the list.
 */
package ticket.ui.multipasses.detail.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.textView.TextView
import ticket.datamanager.model.FormalizacionBean
import ticket.ui.help.HelpRouter
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.ticketdetail.adapter.TicketDetailUtils
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

class ViewHolder(itemView: View, val formalizationInfo: FormalizacionBean?, val activity: MultipassesDetailActivity) : RecyclerView.ViewHolder(itemView) {


    /**
     * The title is resolved against the given context. The title and style are both unwrapped with
     * !!, so a known id whose cell lacks either one throws here.
     */
    fun bind(item: CellButton, context: Context) {

        when (item.id) {

            "information" -> {
                val titulo = TicketDetailUtils.getTitleFromResources(item.title!!, context)
                TicketDetailUtils.setData(
                        item.style!!, titulo, "", itemView)
            }
            "travelConditions" ->
            {
                TicketDetailUtils.infoStyle(item.style!!, itemView)
                itemView.findViewById<TextView>(R.id.travelConditions).textToPut(TicketDetailUtils.getTitleFromResources(item.title!!, context))
                // The listener goes on the inner platform text view of the custom TextView, not on
                // the outer component, so only that inner view takes the tap.
                itemView.findViewById<TextView>(R.id.travelConditions).findViewById<android.widget.TextView>(R.id.textViewComp).setOnClickListener {
                    // Debounced so repeated taps open the help screen only once
                    if (DebounceOnClickListener.performClick(it)) {
                        HelpRouter.launch(context, "TravelConditions")
                    }
                }
            }
            else -> TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
        }
    }
}
