/*
 * One listener class serves several views, and the index fixed in the constructor decides what a
 * click does. Index 0 calls back navigation on the presenter's activity. Indexes 1 to 6 each send
 * a fixed key to presenter.onClick, and every other value sends the default key.
 */
package ticket.ui.purchase.purchase.travelselector;

import android.view.View;

/**
 * Forwards click events to the presenter handler selected by the dispatch index.
 */

public final class TravelSelectorClickListener implements View.OnClickListener {

    public final int dispatchIndex;
    public final TravelSelectorPresenter presenter;

    public TravelSelectorClickListener(TravelSelectorPresenter presenter, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // For example, a listener built with index 3 sends "goDate", while index 7 or -1 falls to
        // the default and sends "btn_travel_selector".
        switch (dispatchIndex) {
            // Index 0 is the only case that does not go through presenter.onClick.
            case 0: presenter.getActivity().onBackPressed(); break;
            case 1: presenter.onClick("changeStations"); break;
            case 2: presenter.onClick("checkGoReturn"); break;
            case 3: presenter.onClick("goDate"); break;
            case 4: presenter.onClick("returnDate"); break;
            case 5: presenter.onClick("originStation"); break;
            case 6: presenter.onClick("destinationStation"); break;
            default: presenter.onClick("btn_travel_selector"); break;
        }
    }
}
