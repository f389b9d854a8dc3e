/*
 * Sends clicks on PunctualityActivity views to one of two static handlers on the activity, chosen
 * by a selector fixed when the listener is created.
 */
package ticket.ui.puntualidad.listpuntualidad;

import android.view.View;

/**
 * The Class: PunctualityActivity View Click actions listener
 */
public final class PunctualityActivityClickListener implements View.OnClickListener {

  public final int selector;
  public final PunctualityActivity activity;

  public PunctualityActivityClickListener(PunctualityActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Selector 0 goes to the toolbar back handler; any other value, for example 1 or -5, goes to
    // the punctuality button handler.
    switch (selector) {
      case 0:
        PunctualityActivity.onToolbarBackButtonClick(activity, view);
        return;
      default:
        PunctualityActivity.onPuntualityButtonClick(activity, view);
        return;
    }
  }
}
