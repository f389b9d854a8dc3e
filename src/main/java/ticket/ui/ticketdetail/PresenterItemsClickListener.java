/*
 * Sends a click on a ticket detail action to one of four TicketDetailPresenter handlers, chosen by
 * index. Each handler receives the item list fixed at construction.
 */
package ticket.ui.ticketdetail;

import android.view.View;

import java.util.List;

public final class PresenterItemsClickListener implements View.OnClickListener {
  public final /* synthetic */ int index;

  public final /* synthetic */ TicketDetailPresenter presenter;

  /**
   * Only the reference is kept, so changes made to the list after construction are seen on click.
   */
  public final /* synthetic */ List items;

  public /* synthetic */ PresenterItemsClickListener(final TicketDetailPresenter presenter,
      final List items, final int index) {
    this.index = index;
    this.presenter = presenter;
    this.items = items;
  }

  @Override
  public final void onClick(final View v) {
    // Index 0 goes to onClickAtendo, 1 to onClickLinkPlusGarsanor and 2 to onClickCalendar; any
    // other value, negatives included, goes to onClickPassbook, which does not receive the clicked
    // view.
    switch (this.index) {
      default: {
        this.presenter.onClickPassbook(this.items);
        break;
      }
      case 2: {
        this.presenter.onClickCalendar(this.items, v);
        break;
      }
      case 1: {
        this.presenter.onClickLinkPlusGarsanor(this.items, v);
        break;
      }
      case 0: {
        this.presenter.onClickAtendo(this.items, v);
        break;
      }
    }
  }
}
