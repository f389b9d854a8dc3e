package ticket.ui.ticketdetail;

import android.view.View;

/**
 * One listener class serves two TicketDetailActivity click handlers, and index picks which
 * one runs.
 */
public final class ActivityClickListener implements View.OnClickListener {
  public final /* synthetic */ int index;

  public final /* synthetic */ TicketDetailActivity activity;

  public /* synthetic */ ActivityClickListener(final TicketDetailActivity activity, final int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.index) {
      // Only index 0 runs the toolbar back handler. Every other value, not just 1, runs the
      // last-saved info handler.
      default: {
        TicketDetailActivity.Companion.onLastSavedInfoClick(this.activity, v);
        break;
      }
      case 0: {
        TicketDetailActivity.Companion.onToolbarBackClick(this.activity, v);
        break;
      }
    }
  }
}
