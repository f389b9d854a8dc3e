/*
 * Click listener that uses a fixed action code to either send a back press to the summary activity
 * or call its initListeners.
 */
package summary;

import android.view.View;

import ticket.ui.multipasses.formalice.summary.FormaliceSummaryActivity;

public final class FormaliceSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final FormaliceSummaryActivity activity;

    public FormaliceSummaryClickListener(FormaliceSummaryActivity formaliceSummaryActivity, int action) {
        this.action = action;
        this.activity = formaliceSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; every other code, including negative ones, falls through to
        // initListeners.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.initListeners();
                return;
        }
    }
}
