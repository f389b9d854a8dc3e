package app.raltavio.listener;

import android.view.View;

import ticket.ui.purchase.purchase.raltavio.adapter.ViewHolderRaltaVio;

/**
 * One listener type serves several buttons of the stored holder.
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
                holder.closeDiscount();
                break;

            case 1:
                holder.frecuentTravelersBottomMenu();
                break;

            // Any action other than 0 or 1, negative values included, reaches this callback, so an
            // unexpected code still triggers a click.
            default:
                holder.asociateTravelerBottomMenu();
        }
    }
}
