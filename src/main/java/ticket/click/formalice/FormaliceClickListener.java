package ticket.click.formalice;

import android.app.Activity;
import android.view.View;

import ticket.datamanager.trains.model.trains.TrenBean;
import ticket.ui.multipasses.formalice.trains.adapter.TrainsMultipassFormaliceViewHolder;

/**
 * Routes a click to one of two static handlers on the view holder, passing the activity and train
 * this listener was built with.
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
                TrainsMultipassFormaliceViewHolder.onExceptionClick(this.activity, this.train, view);
                break;
            
            // Any kind other than 0, not only 1, runs the stations handler.
            default:
                TrainsMultipassFormaliceViewHolder.onStationsClick(this.activity, this.train, view);
                break;
        }
    }
}
