/*
 * Click listener for the RaltaVio screen. Action 0 goes back through the presenter's activity,
 * while 1 and every other value call nextAction with the presenter's current isChange result.
 */
package ticket.ui.purchase.purchase.raltavio;

import android.view.View;

public final class RaltaVioPresenterClickListener
implements View.OnClickListener
{
  public final int action;
  public final RaltaVioPresenter presenter;

  public RaltaVioPresenterClickListener(RaltaVioPresenter presenter, int action)
  {
    this.action = action;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.action) {
      case 0:
        this.presenter.getActivity().onBackPressed();
        break;
      case 1:
        // isChange is read at click time, not when the listener is built.
        this.presenter.nextAction(this.presenter.isChange());
        break;
      default:
        this.presenter.nextAction(this.presenter.isChange());
    }
  }
}
