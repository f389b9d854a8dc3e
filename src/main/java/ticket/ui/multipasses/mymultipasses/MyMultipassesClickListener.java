package ticket.ui.multipasses.mymultipasses;

import android.view.View;

/**
 * Click listener that forwards to one of the presenter's click handlers, chosen by {@code which}.
 */
public final class MyMultipassesClickListener implements View.OnClickListener {
   public final int which;
   public final MyMultipassesPresenter presenter;

   public MyMultipassesClickListener(MyMultipassesPresenter presenter, int which) {
      this.which = which;
      this.presenter = presenter;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 selects the primary handler. Every other value, negatives included, goes to the
      // secondary handler.
      switch (which) {
         case 0:
            MyMultipassesPresenter.Companion.onBackButtonClick(presenter, view);
            return;
         default:
            MyMultipassesPresenter.Companion.onLinkTicketClick(presenter, view);
            return;
      }
   }
}
