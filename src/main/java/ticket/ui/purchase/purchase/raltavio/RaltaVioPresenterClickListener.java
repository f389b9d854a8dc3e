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
    // 0 goes back, 1 submits, and any other value continues with the fares. No value is rejected.
    switch (this.action) {
      case 0:
        RaltaVioPresenter.navigateBack(this.presenter, view);
        break;
      case 1:
        RaltaVioPresenter.submitFares(this.presenter, view);
        break;
      default:
        RaltaVioPresenter.continueWithFares(this.presenter, view);
    }
  }
}
