package ticket.ui.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {

  public final int index;
  public final LoginActivity activity;

  public LoginClickListener (LoginActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // Dispatches to the activity handler selected by index.
  @Override
  public final void onClick(View v) {
    // 0 back, 1 signup, 2 login. Any other index, including negatives, runs clickForgotPassword.
    switch (index) {
      case  0: LoginActivity.clickBack(activity, v); break;
      case  1: LoginActivity.clickSignup(activity, v); break;
      case  2: LoginActivity.clickLogin(activity, v); break;
      default: LoginActivity.clickForgotPassword(activity, v);
    }
  }
}
