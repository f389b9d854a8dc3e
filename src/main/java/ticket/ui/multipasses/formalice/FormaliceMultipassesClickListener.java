/*
 * Sends a view click to one of seven presenter actions, chosen by an integer code that is fixed
 * when the listener is built. The presenter gives access to the activity for actions that need it.
 */
package ticket.ui.multipasses.formalice;

import android.view.View;

import ticket.app.constants.Constants;
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager;

public final class FormaliceMultipassesClickListener implements View.OnClickListener {
    public final int which;
    public final FormaliceMultipassesPresenter presenter;

    public FormaliceMultipassesClickListener(final FormaliceMultipassesPresenter presenter, final int which) {
        this.which = which;
        // The switch has only a default branch, so every code stores the presenter the same way
        // and no code is rejected.
        switch (which) {
            default:
                this.presenter = presenter;
                return;
        }
    }

    // Dispatches the click to the presenter action selected by "which".
    @Override
    public final void onClick(final View view) {
        // Codes 0 to 5 map to fixed actions. Any other value, such as 6 or a negative number,
        // falls through to the traveler selection.
        switch (this.which) {
            case 0:
                // The catalogue request needs the activity that the presenter currently holds.
                FormaliceMultipassesManager.INSTANCE.getTrainCatalogue(this.presenter.getActivity(), false);
                return;
            case 1:
                // Codes 1 and 2 call the same search method and differ only in the station
                // constant they pass.
                this.presenter.searchEvent(Constants.INSTANCE.getORIGIN_STATION());
                return;
            case 2:
                this.presenter.searchEvent(Constants.INSTANCE.getDESTINATION_STATION());
                return;
            case 3:
                // Back navigation goes through the presenter's activity, so that activity must not
                // be null when this runs.
                this.presenter.getActivity().onBackPressed();
                return;
            case 4:
                this.presenter.activateDateWidget();
                return;
            case 5:
                this.presenter.changeStations();
                return;
            default:
                // For example, which = 6 or which = -1 ends up here.
                this.presenter.selectTraveler();
                return;
        }
    }
}
