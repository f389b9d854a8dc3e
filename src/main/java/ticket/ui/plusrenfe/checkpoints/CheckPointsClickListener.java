/*
 * Dispatches clicks to a CheckPointsPresenter; the constructor's action code fixes which of two
 * behaviours every click runs.
 */
package ticket.ui.plusrenfe.checkpoints;

import android.view.View;

public final class CheckPointsClickListener implements View.OnClickListener {
  public CheckPointsClickListener(CheckPointsPresenter checkPointsPresenter, int action) {
    this.action = action;
    presenter = checkPointsPresenter;
  }

  // 0 selects the back handler; any other value the check points handler.
  public final int action;

  public final CheckPointsPresenter presenter;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        presenter.getActivity().onBackPressed();
        break;
      default:
        // Every nonzero code, negative ones included, ends here and passes the fixed button key to
        // the presenter.
        presenter.onClick("btn_check_points");
    }
  }
}
