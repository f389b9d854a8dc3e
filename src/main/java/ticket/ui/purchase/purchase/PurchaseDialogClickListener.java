/*
 * Routes a dialog button press by a mode fixed at construction. Mode 0 starts a PayPal purchase
 * through PurchaseManager, and any other mode hands the dialog and button to AlertManager's terms
 * handler.
 */
package ticket.ui.purchase.purchase;

import android.app.Activity;
import android.content.DialogInterface;

import ticket.utilidades.AlertManager;

public final class PurchaseDialogClickListener
implements DialogInterface.OnClickListener
{
  public final int mode;
  public final Activity activity;

  /**
   * Whichever handler runs gets the activity; buttonId never decides the branch and only reaches
   * the AlertManager call.
   */
  public PurchaseDialogClickListener(Activity activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int buttonId)
  {
    // Only mode 0 buys with PayPal. Every other value, including unexpected ones, goes to
    // onTermsLegalInfoClick.
    switch (mode) {
      case 0:
        PurchaseManager.INSTANCE.buyPaypal(this.activity);
        break;
      default:
        AlertManager.INSTANCE.onTermsLegalInfoClick(this.activity, dialogInterface, buttonId);
    }
  }
}
