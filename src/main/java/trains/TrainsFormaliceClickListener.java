package trains;

import android.view.View;

import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormalicePresenter;

public final class TrainsFormaliceClickListener implements View.OnClickListener {
    public final int action;
    public final TrainsMultipassFormalicePresenter presenter;

    public TrainsFormaliceClickListener(TrainsMultipassFormalicePresenter trainsMultipassFormalicePresenter, int i) {
        this.action = i;
        this.presenter = trainsMultipassFormalicePresenter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TrainsMultipassFormalicePresenter trainsMultipassFormalicePresenter = this.presenter;
        if (i == 0) {
            trainsMultipassFormalicePresenter.initListeners();
        } else if (i != 1) {
            trainsMultipassFormalicePresenter.getActivity().onBackPressed();
        } else {
            trainsMultipassFormalicePresenter.initListeners();
        }
    }
}
