package ticket.datamanager.trains.threads;

import android.app.Activity;

import retrofit2.Response;

import ticket.utilidades.SnackbarNotification;

public final class TrainListRunnable implements Runnable {
    // 0: handle a train list response, otherwise show a snackbar message
    public final int type;
    public final Activity activity;
    /**
     * Holds a Response when type is 0 and a String otherwise. The casts in run rely on each
     * constructor setting the matching type.
     */
    public final Object payload;
    public final int value;

    /**
     * Builds the snackbar variant; i goes through unchanged as the last argument of showFlashbar.
     */
    public TrainListRunnable(Activity activity, String message, int i) {
        this.type = 1;
        this.activity = activity;
        this.payload = message;
        this.value = i;
    }

    public TrainListRunnable(Response response, int i, Activity activity) {
        this.type = 0;
        this.payload = response;
        this.value = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                TrainsListThread$getTrainList$trainListCallback$1.handleResponse((Response) this.payload, this.value, this.activity);
                return;
            default:
                SnackbarNotification.showFlashbar(this.activity, (String) this.payload, this.value);
                return;
        }
    }
}
