package app.raltavio.listener;

import android.view.View;

import ticket.ui.purchase.purchase.raltavio.adapter.ViewHolderRaltaVio;

/**
 * One listener type serves several buttons. The holder is stored and passed in because the
 * dispatch methods are static.
 */
public final class RaltaVioClickListener implements View.OnClickListener {

    // Selects which ViewHolderRaltaVio callback onClick forwards to
    public final int action;
    public final ViewHolderRaltaVio holder;

    public RaltaVioClickListener(ViewHolderRaltaVio holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ViewHolderRaltaVio.dispatchCloseDiscountClick(holder, view);
                break;

            case 1:
                ViewHolderRaltaVio.dispatchFrecuentTravelersClick(holder, view);
                break;

            // Any action other than 0 or 1, negative values included, reaches this callback, so an
            // unexpected code still triggers a click.
            default:
                ViewHolderRaltaVio.dispatchAssociateTravelerClick(holder, view);
        }
    }
}
