/*
 * Handles dialog button presses in the login flow through five shared listeners, each bound to a
 * fixed index. Indexes 0 to 2 simply dismiss the dialog, index 3 passes the press to an
 * AlertManager cancel handler, and any other index goes to the AlertManager terms positive-click
 * handler.
 */
package ticket.ui.login;

import android.content.DialogInterface;

import ticket.utilidades.AlertManager;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * alertSecondListener uses index 4, which reaches the default branch.
   */
  public static final LoginDialogClickListener
      loginDismissListener = new LoginDialogClickListener(0),
      mainFirstListener    = new LoginDialogClickListener(1),
      mainSecondListener   = new LoginDialogClickListener(2),
      alertFirstListener   = new LoginDialogClickListener(3),
      alertSecondListener  = new LoginDialogClickListener(4);
  public final int index;

  public LoginDialogClickListener(int index) {
    this.index = index;
  }

  // Dispatches to the dialog handler selected by index.
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (index) {
      case  0: dialog.dismiss(); break;
      case  1: dialog.dismiss(); break;
      case  2: dialog.dismiss(); break;
      case  3: AlertManager.INSTANCE.onNewGarsanorCardDialogCancel(dialog, which); break;
      default: AlertManager.INSTANCE.onTermsDialogPositiveClick(dialog, which);
    }
  }
}
