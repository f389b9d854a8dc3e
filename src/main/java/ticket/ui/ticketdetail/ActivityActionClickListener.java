package ticket.ui.ticketdetail;

import android.app.Activity;
import android.view.View;

import ticket.datamanager.cancel.CancelTicketItemThread;
import ticket.datamanager.ticket.TicketInfoManager;
import ticket.utilidades.AlertManager;

/**
 * Sends a click to one of three handlers chosen by index. The target is typed as plain
 * Activity so it can be passed to all three.
 */
public final class ActivityActionClickListener implements View.OnClickListener {
  public final /* synthetic */ int index;

  public final /* synthetic */ Activity activity;

  public /* synthetic */ ActivityActionClickListener(final Activity activity, final int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.index) {
      // Indices 0 and 1 cancel the selected tickets, as the presenter's and CardViewHolder's
      // cancel buttons do. Any other value calls the AlertManager privacy cookies info handler.
      default: {
        AlertManager.INSTANCE.onPrivacyCookiesInfoClick(this.activity, v);
        break;
      }
      case 0: {
        CancelTicketItemThread.INSTANCE.cancelItem(this.activity, TicketInfoManager.INSTANCE.getTravelBean());
        break;
      }
      case 1: {
        CancelTicketItemThread.INSTANCE.cancelItem(this.activity, TicketInfoManager.INSTANCE.getTravelBean());
        break;
      }
    }
  }
}
