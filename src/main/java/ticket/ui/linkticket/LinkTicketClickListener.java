package ticket.ui.linkticket;

import android.view.View;

public final class LinkTicketClickListener implements View.OnClickListener {

  public final int index;
  public final LinkTicketPresenter presenter;

  public LinkTicketClickListener (LinkTicketPresenter presenter, int index) {
    this.index = index;
    this.presenter = presenter;
  }

  // Dispatches to the presenter handler selected by index.
  @Override
  public final void onClick(View v) {
    // The index is fixed at construction: 0 back, 1 date, 2 origin, 3 destination. Any other
    // value, including negatives, runs onLinkTicketClick.
    switch (index) {
      case  0: LinkTicketPresenter.onBackClick(presenter, v); break;
      case  1: LinkTicketPresenter.onDateClick(presenter, v); break;
      case  2: LinkTicketPresenter.onOriginClick(presenter, v); break;
      case  3: LinkTicketPresenter.onDestinationClick(presenter, v); break;
      default: LinkTicketPresenter.onLinkTicketClick(presenter, v);
    }
  }
}
