/*
 * Forwards each change of an observed ArrayList to one of two static AncillaryPresenter handlers:
 * type 0 goes to onGoAncillariesChanged, and any other type goes to onReturnAncillariesChanged.
 */
package ticket.ui.ancillary;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ObserverDispatcher implements Observer {
    // Selects which presenter callback onChanged forwards to
    public final int type;
    public final AncillaryPresenter presenter;

    public ObserverDispatcher(AncillaryPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                // The unchecked cast fails with a ClassCastException if a non-null value that is
                // not an ArrayList is emitted.
                AncillaryPresenter.onGoAncillariesChanged(this.presenter, (ArrayList)it);
                break;
            // Any type other than 0 lands here, not just 1.
            default:
                AncillaryPresenter.onReturnAncillariesChanged(this.presenter, (ArrayList)it);
                break;
        }

    }

}
