/*
 * Binds a TicketInfo to a ticket-detail CardViewHolder at construction and, on each click, passes
 * that TicketInfo to isMultipassTicket. The clicked view is not passed on, so the outcome depends
 * only on the stored objects.
 */
package ticketclick;

import android.view.View;

import ticket.datamanager.model.TicketInfo;
import ticket.ui.ticketdetail.adapter.CardViewHolder;

public final class TicketCardClickListener implements View.OnClickListener {

    public final int mode;
    public final TicketInfo ticketInfo;
    public final CardViewHolder cardViewHolder;
    public final String ticketCode;

    /**
     * All fields are final, so a listener always acts on the ticket it was built with, and a
     * different ticket needs a new listener.
     */
    public TicketCardClickListener(TicketInfo ticketInfo, CardViewHolder cardViewHolder, String ticketCode, int mode) {
        this.mode = mode;
        this.ticketInfo = ticketInfo;
        this.cardViewHolder = cardViewHolder;
        this.ticketCode = ticketCode;
    }

    @Override
    public final void onClick(View view) {
        // Every mode sets up the annul action of the multipass ticket stored at construction.
        switch (mode) {
            case 0:
                cardViewHolder.isMultipassTicket(ticketInfo);
                break;
            default:
                cardViewHolder.isMultipassTicket(ticketInfo);
                break;
        }
    }
}
