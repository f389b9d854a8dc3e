/*
 * Routes a click on a saved-card row to one of two dialogs on the stored holder, always passing
 * the card given at construction.
 */
package app.payment.listener;

import android.view.View;

import com.garsanor.services.model.user.Card;

import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment;

public final class CardClickListener implements View.OnClickListener {

    // Selects which ViewHolderPayment callback onClick forwards to
    public final int action;
    public final Card card;
    public final ViewHolderPayment holder;

    /**
     * All three fields are final, so a listener keeps its card and action for life; rebinding a
     * row to another card needs a new listener.
     */
    public CardClickListener(ViewHolderPayment holder, Card card, int action) {
        this.action = action;
        this.holder = holder;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 make the same call, as do 2 and any other value; e.g. action 5 opens the
        // document-number dialog.
        switch (action) {
            case 0:
                holder.savedCardPaymentCodeDialog(card);
                break;

            case 1:
                holder.savedCardPaymentCodeDialog(card);
                break;

            case 2:
                holder.documentNumberDialog(card);
                break;

            default:
                holder.documentNumberDialog(card);
        }
    }
}
