/*
 * Sends clicks to one of three handlers on PunctualityPresenter.Companion, passing the stored
 * presenter and the clicked view. The selector, fixed at construction, picks the handler.
 */
package ticket.ui.puntualidad.listpuntualidad;

import android.view.View;

public final class PunctualityPresenterClickListener implements View.OnClickListener {

  public final int selector;
  public final PunctualityPresenter presenter;

  public PunctualityPresenterClickListener(PunctualityPresenter presenter, int selector) {
    this.selector = selector;
    if (selector != 1) {
      this.presenter = presenter;
      return;
    }
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    // 0 selects the station handler, 1 the train handler, and every other value, such as 2 or -1,
    // the ticket handler.
    switch (selector) {
      case 0:
        PunctualityPresenter.Companion.handleStationButtonClick(presenter, view);
        return;
      case 1:
        PunctualityPresenter.Companion.handleTrainButtonClick(presenter, view);
        return;
      default:
        PunctualityPresenter.Companion.handleTicketButtonClick(presenter, view);
        return;
    }
  }
}
