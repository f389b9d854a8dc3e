/*
 * Carries a row's holder, data item and position to one of three click handlers. kind is fixed by
 * whichever constructor built the listener. holder and data are stored as Object and cast back in
 * onClick, so each kind's casts succeed only because its constructor stored matching types.
 */
package ticket.click.mytickets;

import android.view.View;

import ticket.datamanager.TravelInfo;
import ticket.datamanager.model.AbonoBean;
import ticket.ui.mytickets.adapter.ViewHolderMyTickets;
import ticket.ui.purchase.purchase.raltavio.adapter.FareFrecuentTravellersMenuHolder;

public final class MyTicketsClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to; set by the chosen constructor
    public final int kind;

    public final  Object holder;

    public final  Object data;

    public final int position;

    public MyTicketsClickListener(int position, ViewHolderMyTickets holder, TravelInfo travelInfo) {
        kind = 1;
        this.position = position;
        this.holder = holder;
        this.data = travelInfo;
    }

    /**
     * Takes holder first and position last, unlike the TravelInfo constructor, which takes
     * position first.
     */
    public MyTicketsClickListener(ticket.ui.multipasses.mymultipasses.adapter.ViewHolderMyTickets viewHolderMyTickets, AbonoBean abonoBean, int position) {
        this.kind = 0;
        this.holder = viewHolderMyTickets;
        this.data = abonoBean;
        this.position = position;
    }

    public MyTicketsClickListener(FareFrecuentTravellersMenuHolder holder, String travellerId, int position) {
        this.kind = 2;
        this.holder = holder;
        this.data = travellerId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ticket.ui.multipasses.mymultipasses.adapter.ViewHolderMyTickets) holder).click(this.position, (AbonoBean) this.data, view);
                break;

            case 1:
                // Unlike case 0, this calls a static handler and passes the holder in as an
                // argument.
                ViewHolderMyTickets.handleItemClick(position,(ViewHolderMyTickets) holder,(TravelInfo)data,view);
                break;

            // kind 2 comes from the traveller-id constructor. Here data is the id string, and the
            // clicked view is not passed on.
            default:
                ((FareFrecuentTravellersMenuHolder) this.holder).onClick((String) this.data, this.position);
                break;
        }
    }
}
