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
    // value, including negatives, runs the link ticket button action.
    switch (index) {
      case  0: presenter.getActivity().onBackPressed(); break;
      case  1: presenter.onClick("linkTicketDate"); break;
      case  2: presenter.onClick("originStation"); break;
      case  3: presenter.onClick("destinationStation"); break;
      default: presenter.onClick("btn_link_ticket");
    }
  }
}
