/*
 * Binds one ticket as a selectable passenger row and keeps the change selection in
 * ChangeTicketsManager.ticketsSelected. Tapping the row flips its checkbox, then checkListener
 * adds or removes the ticket and restyles the row. It also mirrors the change onto any ticket
 * whose code equals this ticket's linkedTicket. Linked rows are reached through the view list in
 * TicketDetailThread, which bind appends to. That list is indexed by each ticket's position in
 * items, so it depends on views being added in the same order as items.
 */
package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import io.realm.RealmList
import ticket.components.textView.TextView
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.ticket.TicketDetailThread
import ticket.utilidades.Listed

class ViewHolderAdapterChangePassengers(
    itemView: View,
    activity: Activity,
    var items: List<TicketInfo>
) : RecyclerView.ViewHolder(itemView){

    /**
     * Each bind creates ticketsSelected as an empty list only when it does not exist yet, so any
     * selection stored there is kept when rows rebind.
     */
    fun bind(item: TicketInfo, activity: Activity){
        if (ChangeTicketsManager.ticketsSelected == null) ChangeTicketsManager.ticketsSelected = RealmList()
        // The checkbox takes no clicks or focus itself, so the row click listener is the only path
        // that toggles it and keeps the selection and checkbox in step.
        itemView.findViewById<CheckBox>(R.id.check_passenger).isClickable = false
        itemView.findViewById<CheckBox>(R.id.check_passenger).isFocusable = false

        itemView.setOnClickListener {
            // The toggle comes first because checkListener reads the new checked state to decide
            // between adding and removing.
            itemView.findViewById<CheckBox>(R.id.check_passenger).isChecked = !itemView.findViewById<CheckBox>(R.id.check_passenger).isChecked
            checkListener(activity, item)
        }
        // Passengers are numbered from one by adapter position; for example, position 0 shows the
        // passenger string followed by 1.
        itemView.findViewById<TextView>(R.id.txt_name_passenger).textToPut(activity.getString(com.garsanor.wsm.R.string.passenger)+" ${adapterPosition + 1}")
        itemView.findViewById<TextView>(R.id.txt_billete_passenger).textToPut(item.ticketCode?: "")

        // Every bind appends its view here, and the linked-ticket helpers later read this list at
        // a ticket's index in items.
        TicketDetailThread.getTicketsToChangeViews().add(itemView)
    }

    /**
     * The linked ticket follows the same state as the tapped one. For example, checking ticket A
     * whose linkedTicket is B's code also checks, highlights and selects B, and unchecking A does
     * the reverse.
     */
    fun checkListener(activity: Activity, item: TicketInfo){
        val check = itemView.findViewById<CheckBox>(R.id.check_passenger).isChecked
        if (check){
            itemView.findViewById<ConstraintLayout>(R.id.container_passengers).background = ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.shadow_list_purple)
            ChangeTicketsManager.ticketsSelected!!.add(item)
            if (!item.linkedTicket.isNullOrEmpty()){
                checkLinkedTickets(item, activity)
            }
            itemView.findViewById<TextView>(R.id.txt_name_passenger).styleTextView(Listed.TextView.MainTitle.style)
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.container_passengers).background = ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.rounded_card_white)
            ChangeTicketsManager.ticketsSelected!!.remove(item)
            if (!item.linkedTicket.isNullOrEmpty()){
                removeLinkedTickets(item, activity)
            }
            itemView.findViewById<TextView>(R.id.txt_name_passenger).styleTextView(Listed.TextView.RegularGrayBold.style)
        }
    }

    /**
     * Every ticket whose ticketCode equals the tapped ticket's linkedTicket has its stored row
     * view checked and is selected directly. This skips that row's own checkListener, so links are
     * followed one step only.
     */
    private fun checkLinkedTickets(item: TicketInfo, activity: Activity){
        items.forEach {ticket ->
            if (item.linkedTicket == ticket.ticketCode){
                // indexOf returns the first equal ticket, so the view used is the one at that
                // ticket's position in items.
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<CheckBox>(R.id.check_passenger).isChecked = true
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<ConstraintLayout>(R.id.container_passengers).background = ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.shadow_list_purple)
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<TextView>(R.id.txt_name_passenger).styleTextView(Listed.TextView.MainTitle.style)
                ChangeTicketsManager.ticketsSelected!!.add(ticket)
            }
        }
    }

    /**
     * Mirrors checkLinkedTickets, unchecking, restyling and deselecting linked tickets through the
     * same index lookup.
     */
    private fun removeLinkedTickets(item: TicketInfo, activity: Activity){
        items.forEach {ticket ->
            if (item.linkedTicket == ticket.ticketCode){
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<CheckBox>(R.id.check_passenger).isChecked = false
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<ConstraintLayout>(R.id.container_passengers).background = ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.rounded_card_white)
                TicketDetailThread.getTicketsToChangeViews()[items.indexOf(ticket)].findViewById<TextView>(R.id.txt_name_passenger).styleTextView(Listed.TextView.RegularGrayBold.style)
                ChangeTicketsManager.ticketsSelected!!.remove(ticket)
            }
        }
    }
}
