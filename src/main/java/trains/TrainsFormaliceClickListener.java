/*
 * Click listener for the trains formalice screen that forwards each click to its presenter
 * according to a fixed action code.
 */
package trains;

import android.view.View;

import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormalicePresenter;

public final class TrainsFormaliceClickListener implements View.OnClickListener {
    public final int action;
    public final TrainsMultipassFormalicePresenter presenter;

    public TrainsFormaliceClickListener(TrainsMultipassFormalicePresenter trainsMultipassFormalicePresenter, int action) {
        this.action = action;
        this.presenter = trainsMultipassFormalicePresenter;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 both re-run initListeners on the presenter; any other value triggers
        // back navigation on the presenter's activity.
        if (this.action == 0) {
            this.presenter.initListeners();
        } else if (this.action != 1) {
            this.presenter.getActivity().onBackPressed();
        } else {
            this.presenter.initListeners();
        }
    }
}
