/*
 * Turns a payment-button click into one of three steps: the holder's new-card payment-code dialog,
 * the AlertManager new-card dialog, or a price recalculation through PriceManager.
 */
package app.payment.listener;

import android.view.View;

import ticket.datamanager.price.PriceManager;
import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment;
import ticket.utilidades.AlertManager;

/**
 * One listener type serves several payment buttons, and action chooses which payment
 * handler gets the click.
 */
public final class PaymentClickListener implements View.OnClickListener {
    // Selects which ViewHolderPayment callback onClick forwards to
    public final  int action;
    public final ViewHolderPayment holder;

    public PaymentClickListener(ViewHolderPayment holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have distinct branches; 2 and any other value, e.g. 7, both recalculate the
        // price with false as second argument.
        switch (action) {
            case 0:
                holder.newCardPaymentCodeDialog();
                break;

            case 1:
                // The activity, the after-sale ancillary flag and the selected ancillary are read
                // from the holder at click time, not at construction, so the latest holder state
                // is used.
                AlertManager.INSTANCE.newGarsanorCardDialog(holder.getActivity(), holder.isAncillaryAfterSalePayment(), holder.getAncillarySelected());
                break;

            case 2:
                PriceManager.INSTANCE.recalculatePrice(holder.getActivity(), false, holder.isAncillaryAfterSalePayment(), holder.getAncillarySelected());
                break;

            default:
                PriceManager.INSTANCE.recalculatePrice(holder.getActivity(), false, holder.isAncillaryAfterSalePayment(), holder.getAncillarySelected());
        }
    }
}
