/*
 * Carries one of two deferred jobs, and the constructor used decides which: the response
 * constructor sets type 0, the message constructor sets type 1. Both jobs share the payload and
 * value fields and read them differently. run casts payload to Response or String according to
 * type, so each constructor must stay in step with its case. The response job stores the parsed
 * list in TrainManager first and then routes from that shared state.
 */
package ticket.datamanager.trains.threads;

import android.app.Activity;

import com.garsanor.wsm.R;

import java.io.IOException;

import retrofit2.Response;

import ticket.app.api.RESTManager;
import ticket.app.dialog.LoadingManager;
import ticket.datamanager.trains.TrainManager;
import ticket.datamanager.trains.model.rest.TrainListResponse;
import ticket.ui.purchase.change.ChangeRouter;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter;
import ticket.utilidades.Listed;
import ticket.utilidades.SnackbarNotification;

public final class TrainListRunnable implements Runnable {
    // 0: handle a train list response, otherwise show a snackbar message
    public final int type;
    public final Activity activity;
    public final Object payload;
    public final int value;

    /**
     * Builds the snackbar variant; color goes through unchanged as the colour of SnackbarNotification.show.
     */
    public TrainListRunnable(Activity activity, String message, int color) {
        this.type = 1;
        this.activity = activity;
        this.payload = message;
        this.value = color;
    }

    /**
     * Builds the response job; ticketType later decides between the change flow and the travel
     * selector.
     */
    public TrainListRunnable(Response response, int ticketType, Activity activity) {
        this.type = 0;
        this.payload = response;
        this.value = ticketType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // As the REST callback of TrainsListThread.getTrainList; value is the ticket type
                Response response = (Response) this.payload;
                // The loading dialog closes before any branch runs, so it closes on success and on
                // error alike.
                LoadingManager.INSTANCE.dismiss();
                // Only HTTP 200 counts as success; every other code, including other 2xx codes,
                // takes the error path.
                if (response.code() == 200) {
                    TrainManager.INSTANCE.setTrainListResponse((TrainListResponse) response.body());
                    // A change ticket goes straight to ChangeRouter without checking the stored
                    // body. The travel selector opens only when the body stored just above is
                    // non-null; otherwise an info snackbar shows the try-later text.
                    if (value == Listed.TypeTicket.Change.getValue()) ChangeRouter.INSTANCE.getTrains(activity);
                    else if (TrainManager.INSTANCE.getTrainListResponse() != null) TravelSelectorRouter.INSTANCE.goTrains(activity);
                    else SnackbarNotification.INSTANCE.info(activity, activity.getString(R.string.tryLater));
                } else {
                    try {
                        // The error body is read as text and handed to RESTManager, which reports
                        // it against the activity.
                        RESTManager.INSTANCE.errorResponse(response.errorBody().string(), activity);
                    } catch (IOException e) {
                        // If reading the body fails, errorResponse still runs, with an empty
                        // string in place of the body.
                        RESTManager.INSTANCE.errorResponse("", activity);
                    }
                }
                return;
            default:
                SnackbarNotification.INSTANCE.show(this.activity, (String) this.payload, this.value);
                return;
        }
    }
}
