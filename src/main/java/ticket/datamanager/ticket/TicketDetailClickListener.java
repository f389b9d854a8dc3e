/*
 * Click listener for a view inside a bottom sheet. It passes the activity, the sheet and the
 * clicked view to one of two handlers: type 0 goes to TicketDetailThread to open the change sheet,
 * and any other type goes to the sign-off click of ConfigurationPresenter.
 */
package ticket.datamanager.ticket;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ticket.ui.configuration.ConfigurationPresenter;

public final class TicketDetailClickListener implements View.OnClickListener {

    // Selects which click handler runs
    public final int type;
    public final Activity activity;
    public final BottomSheetDialog dialog;

    public TicketDetailClickListener(Activity activity, BottomSheetDialog bottomSheetDialog, int i) {
        type = i;
        this.activity = activity;
        dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TicketDetailThread.INSTANCE.openChangeSheetClick(activity, dialog, view);
                return;
            // Every nonzero type, not just 1, ends up in the sign-off handler.
            default:
                ConfigurationPresenter.Companion.onSignOffClick(activity, dialog, view);
                return;
        }
    }
}
