package app.payment.listener;

import android.view.View;

import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment;

/**
 * One listener type serves several payment buttons, and action chooses which static
 * ViewHolderPayment handler gets the click.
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
        switch (action) {
            case 0:
                ViewHolderPayment.onNewCardCodeClick(holder, view);
                break;

            case 1:
                ViewHolderPayment.onGarsanorCardClick(holder, view);
                break;

            case 2:
                ViewHolderPayment.onPaypalSelectClick(holder, view);
                break;

            // Any action outside 0 to 2, negative values included, reaches this last handler.
            default:
                ViewHolderPayment.onPaypalClick(holder, view);
        }
    }
}
