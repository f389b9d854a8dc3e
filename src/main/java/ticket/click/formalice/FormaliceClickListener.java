package ticket.click.formalice;

import android.app.Activity;
import android.view.View;

import com.garsanor.wsm.R;

import ticket.datamanager.trains.TrainManager;
import ticket.datamanager.trains.model.trains.TrenBean;
import ticket.utilidades.AlertManager;

/**
 * Routes a click to the train's warning alert or to its route, with the activity and train this
 * listener was built with.
 */
public final class FormaliceClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to
    public final int kind;

    public final Activity activity;
    public final TrenBean train;

    public FormaliceClickListener(Activity activity, TrenBean trenBean, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.train = trenBean;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AlertManager.INSTANCE.showAlertDefault(this.activity, this.activity.getString(R.string.averia_tren), this.train.getTravelException(), this.activity.getString(R.string.alertAccept), null);
                break;
            
            // Any kind other than 0, not only 1, runs the stations handler.
            default:
                TrainManager.INSTANCE.retrieveTrainRoute(this.activity, this.train.getTrainCode(), this.train.getOriginTrainStationCode(), this.train.getArrivalTrainStationCode(), this.train.getOriginTravelDate());
                break;
        }
    }
}
