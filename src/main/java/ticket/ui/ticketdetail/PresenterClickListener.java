package ticket.ui.ticketdetail;

import android.view.View;

/**
 * Sends bottom navigation change and cancel clicks to TicketDetailPresenter, picked by index.
 */
public final class PresenterClickListener implements View.OnClickListener {
  public final /* synthetic */ int index;

  public final /* synthetic */ TicketDetailPresenter presenter;

  public /* synthetic */ PresenterClickListener(final TicketDetailPresenter presenter, final int index) {
    this.index = index;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.index) {
      // Only index 0 means change. Every other value, including unexpected ones, runs the cancel
      // handler.
      default: {
        this.presenter.onClickCancelTicket();
        break;
      }
      case 0: {
        this.presenter.onClickChangeTicket();
        break;
      }
    }
  }
}
