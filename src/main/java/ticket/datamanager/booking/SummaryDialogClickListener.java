package ticket.datamanager.booking;

import android.content.DialogInterface;

import ticket.datamanager.change.ChangeTicketsManager;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.purchase.purchase.summary.SummaryActivity;

/**
 * Sends a dialog button click on the summary screen to one of several static handlers. The type,
 * fixed at construction, picks the handler.
 */
public final class SummaryDialogClickListener implements DialogInterface.OnClickListener {

    public final SummaryActivity activity;
    // Selects which dialog handler runs on click
    public final int type;

    public SummaryDialogClickListener(SummaryActivity summaryActivity, int i) {
        type = i;
        activity = summaryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                BookingManager.onSummaryDialogClick(activity, dialogInterface, i);
                return;
            case 1:
                ChangeTicketsManager.onSummaryDialogClick(activity, dialogInterface, i);
                return;
            case 2:
                PurchaseManager.onSummaryDialogClick(activity, dialogInterface, i);
                return;
            // Any type other than 0, 1 or 2 lands here, so every click still reaches some handler.
            default:
                PurchaseManager.onSummaryAlertClick(activity, dialogInterface, i);
                return;
        }
    }
}
