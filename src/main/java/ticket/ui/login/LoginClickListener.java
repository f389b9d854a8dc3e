/*
 * Routes clicks on the login screen to one of four actions chosen by an index fixed at
 * construction: going back, opening signup through LoginRouter, logging in through the activity,
 * or opening the change-password web address from RSConst in a browser view intent.
 */
package ticket.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garsanor.services.utils.RSConst;

import ticket.utilidades.DebounceOnClickListener;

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
    // 0 back, 1 signup, 2 login. Any other index, including negatives, opens the forgot-password page.
    switch (index) {
      // These three branches act only when DebounceOnClickListener.performClick returns true for
      // the view, while the default branch opens the page without that check.
      case  0: if (DebounceOnClickListener.INSTANCE.performClick(v)) activity.onBackPressed(); break;
      case  1: if (DebounceOnClickListener.INSTANCE.performClick(v)) LoginRouter.INSTANCE.signup(activity); break;
      case  2: if (DebounceOnClickListener.INSTANCE.performClick(v)) activity.login(); break;
      default: ContextCompat.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(RSConst.INSTANCE.getCHANGE_USER_PASSWORD_URL())), null);
    }
  }
}
