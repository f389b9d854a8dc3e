/*
 * Dispatches a view click to the tickets presenter according to the integer it was built with, so
 * one listener class can serve several buttons.
 */
package ticket.ui.mytickets;

import android.view.View;

import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter;

/**
 * Click listener that forwards to one of the presenter's click handlers, chosen by {@code which}.
 */
public final class TicketsClickListener implements View.OnClickListener {
   public final int which;
   public final TicketsPresenter presenter;

   public TicketsClickListener(TicketsPresenter presenter, int which) {
      this.which = which;
      this.presenter = presenter;
   }

   @Override
   public final void onClick(View view) {
      // 0 calls onBackClicked and 1 calls noTicketsLinks. Any other value, for example 2 or -1,
      // opens the travel selector using the presenter's activity.
      switch (which) {
         case 0:
            presenter.onBackClicked();
            return;
         case 1:
            presenter.noTicketsLinks();
            return;
         default:
            TravelSelectorRouter.INSTANCE.myTicketsLaunch(presenter.getActivity());
            return;
      }
   }
}
