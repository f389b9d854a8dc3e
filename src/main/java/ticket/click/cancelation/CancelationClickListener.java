/*
 * Forwards a click on the cancellation confirmation screen to one of two static handlers on
 * ViewHolderPassengersInfoCancelation, passing the stored activity and the clicked view. kind 0
 * runs the back-button handler, and any other value runs the confirm-cancel handler.
 */
package ticket.click.cancelation;

import android.view.View;

import ticket.ui.purchase.cancel.adapter.ViewHolderPassengersInfoCancelation;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity;

public final class CancelationClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to
    public final int kind;
    public final ConfirmCancelationActivity activity;

    public CancelationClickListener(ConfirmCancelationActivity confirmCancelationActivity, int kind) {
        this.kind = kind;
        this.activity = confirmCancelationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ViewHolderPassengersInfoCancelation.onBackButtonClick(activity, view);
            break;

            // Any kind other than 0, negative values included, confirms the cancellation.
            default:
                ViewHolderPassengersInfoCancelation.onConfirmCancelClick(activity, view);
        }
    }
}
