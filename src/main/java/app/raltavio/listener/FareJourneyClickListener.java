/*
 * Opens a bottom menu for the fare journey of a row, either for fares or for fare discounts, on
 * the go or the return side. Each branch looks up its anchor view inside the holder's item view on
 * every click and passes the item view too.
 */
package app.raltavio.listener;

import android.view.View;

import com.garsanor.ticket.R;

import ticket.datamanager.fare.model.FareJourney;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.purchase.purchase.raltavio.adapter.ViewHolderRaltaVio;

public final class FareJourneyClickListener implements View.OnClickListener {
    // Selects which ViewHolderRaltaVio callback onClick forwards to
    public final int action;
    public final ViewHolderRaltaVio holder;
    public final FareJourney journey;

    public FareJourneyClickListener(ViewHolderRaltaVio holder, FareJourney fareJourney, int action) {
        this.action = action;
        this.holder = holder;
        this.journey = fareJourney;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 use return-side views, 2 and any other value use go-side views; e.g.
        // action 3 opens fareBottomMenu on fare_selector_go.
        switch (action) {
            case 0:
                // The selected fare code comes from the PurchaseManager singleton when clicked, so
                // the discount menu sees the current choice for that side.
                holder.newFaresDiscountsBottomMenu(journey, PurchaseManager.INSTANCE.getFareCodeReturnSelected(), holder.itemView.findViewById(R.id.new_fare_discount_return), holder.itemView);
                break;

            case 1:
                holder.fareBottomMenu(journey, holder.itemView.findViewById(R.id.fare_selector_return), holder.itemView);
                break;

            case 2:
                holder.newFaresDiscountsBottomMenu(journey, PurchaseManager.INSTANCE.getFareCodeGoSelected(), holder.itemView.findViewById(R.id.new_fare_discount_go), holder.itemView);
                break;

            default:
                holder.fareBottomMenu(journey, holder.itemView.findViewById(R.id.fare_selector_go), holder.itemView);
        }
    }
}
