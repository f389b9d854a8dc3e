/*
 * Routes a view click to one of two presenter actions, chosen once through the constructor's
 * action code.
 */
package ticket.ui.passbook;

import android.view.View;

public final class PassbookClickListener implements View.OnClickListener {
  public PassbookClickListener(PassbookPresenter passbookPresenter, int action) {
    this.action = action;
    presenter = passbookPresenter;
  }

  // 0 selects the back handler; any other value the generate handler.
  public final int action;

  public final PassbookPresenter presenter;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        // Reaches the activity through the presenter, so getActivity() must return a non-null
        // activity when the click arrives.
        presenter.getActivity().onBackPressed();
        break;
      default:
        presenter.onClick("btn_generate_passbook");
    }
  }
}
