package ticketclick;

import android.view.View;

import ticket.datamanager.model.TicketInfo;
import ticket.ui.ticketdetail.adapter.CardViewHolder;

public final class TicketCardClickListener implements View.OnClickListener {

    public final int mode;
    public final TicketInfo ticketInfo;
    public final CardViewHolder cardViewHolder;
    public final String ticketCode;

    public TicketCardClickListener(TicketInfo ticketInfo, CardViewHolder cardViewHolder, String ticketCode, int mode) {
        this.mode = mode;
        this.ticketInfo = ticketInfo;
        this.cardViewHolder = cardViewHolder;
        this.ticketCode = ticketCode;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onMultipassAnnulClick and every other value calls onMultipassAnnulAltClick.
        // Both get the references stored at construction plus the clicked view.
        switch (mode) {
            case 0:
                CardViewHolder.onMultipassAnnulClick(ticketInfo, cardViewHolder, ticketCode, view);
                break;
            default:
                CardViewHolder.onMultipassAnnulAltClick(ticketInfo, cardViewHolder, ticketCode, view);
                break;
        }
    }
}
