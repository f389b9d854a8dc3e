/*
 * Turns a button press in a dialog on the purchase summary screen into one of four actions, chosen
 * by the type given at construction. Case 0 calls BookingManager directly with the activity. Cases
 * 1 to 3 first get a listener for the activity from ChangeTicketsManager or PurchaseManager, then
 * forward the same dialog and button index to it.
 */
package ticket.datamanager.booking;

import android.content.DialogInterface;

import ticket.datamanager.change.ChangeTicketsManager;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.purchase.purchase.summary.SummaryActivity;

public final class SummaryDialogClickListener implements DialogInterface.OnClickListener {

    public final SummaryActivity activity;
    // Selects which dialog handler runs on click
    public final int type;

    public SummaryDialogClickListener(SummaryActivity summaryActivity, int type) {
        this.type = type;
        activity = summaryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                // Unlike the other branches, this one passes neither the dialog nor the button
                // index on.
                BookingManager.INSTANCE.buyWithoutSmsKey(activity);
                return;
            case 1:
                ChangeTicketsManager.INSTANCE.changeAction(activity).onClick(dialogInterface, which);
                return;
            case 2:
                PurchaseManager.INSTANCE.buyAction(activity).onClick(dialogInterface, which);
                return;
            // Any type other than 0, 1 or 2 reaches this branch.
            default:
                PurchaseManager.INSTANCE.changeAction(activity).onClick(dialogInterface, which);
                return;
        }
    }
}
