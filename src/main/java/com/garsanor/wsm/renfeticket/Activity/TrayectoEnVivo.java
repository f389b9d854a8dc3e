/*
 * Follows a journey in progress between a ticket's origin and destination. It requests the ticket
 * list on connecting, and onDataChanged sends list replies and punctuality replies to separate
 * runnables on the UI thread. showJourney takes the first and last station of a punctuality list,
 * prefers real times over scheduled ones, shows them, and starts a TrayectoCountDownTimer with the
 * remaining, total and elapsed milliseconds of the trip.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.util.SendRequestThread;
import com.garsanor.wsm.renfeticket.util.Utils;
import com.garsanor.wsm.renfeticket.wear.bean.BilleteCortoWear;
import com.garsanor.wsm.renfeticket.wear.bean.EstacionPuntualidadWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;
import com.garsanor.wsm.renfeticket.wear.bean.PuntualidadWear;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrayectoEnVivo extends BaseActivity {

    ImageView statusImage;
    TextView statusText, destinationText, arrivalTimeText, originText, departureTimeText;
    ListadoBilletesWear ticketsList;
    BilleteCortoWear selectedTicket;
    PuntualidadWear punctuality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trayecto_en_vivo);

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // Views exist only after the stub inflates, so binding them is left to this listener.
        stub.setOnLayoutInflatedListener(new TrayectoLayoutListener(this));
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        SendRequestThread sendRequest = new SendRequestThread(this, apiClient, "/getListadoBilletes");
        sendRequest.start();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

        String path;

        for (DataEvent ev : FreezableUtils.freezeIterable(dataEvents)) {

            final Uri dataUri = ev.getDataItem().getUri();

            path = dataUri != null ? dataUri.getPath() : null;

            if ("/getListadoBilletes".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                String jsonListado = dataMapItem.getDataMap().getString("WEAR_MAP_LISTADO_BILLETES");

                ListadoBilletesWear billetes = gson.fromJson(jsonListado, ListadoBilletesWear.class);

                runOnUiThread(new TrayectoListadoRunnable(this,billetes));
            }
            else if ("/getPuntualidad".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                String jsonPuntualidad2Show = dataMapItem.getDataMap().getString("WEAR_MAP_PUNTUALIDAD");

                PuntualidadWear puntualidad = gson.fromJson(jsonPuntualidad2Show, PuntualidadWear.class);

                runOnUiThread(new TrayectoPuntualidadRunnable(this,puntualidad));
            }
        }

        super.onDataChanged(dataEvents);
    }

    /**
     * The list must hold at least one station: index 0 is the departure and the last index the
     * arrival, so with a single station both are the same and the total time is zero.
     */
    final void showJourney(BilleteCortoWear billeteCortoWear, List<EstacionPuntualidadWear> stationList) {

        EstacionPuntualidadWear departure = stationList.get(0);
        EstacionPuntualidadWear arrival = stationList.get(stationList.size() - 1);

        String realDepartureTime, realArrivalTime;

        // A real time wins when present; otherwise the scheduled time is used, so each shown time
        // is one of the two.
        if (departure.getHoraReal() != null) {
            realDepartureTime = departure.getHoraReal();
        }
        else {
            realDepartureTime = departure.getHoraProgramada();
        }

        if (arrival.getHoraReal() != null) {
            realArrivalTime = arrival.getHoraReal();
        }
        else {
            realArrivalTime = arrival.getHoraProgramada();
        }

        destinationText.setText(billeteCortoWear.getDestino());

        arrivalTimeText.setText(realArrivalTime);

        originText.setText(billeteCortoWear.getOrigen());

        departureTimeText.setText(realDepartureTime);


        // This format is year-month-day, unlike the day/month/year used by the waiting screen, and
        // the date comes from each station rather than the ticket.
        Date departureTime = Utils.parseDate(departure.getFecha() + " " + realDepartureTime, "yyyy-MM-dd HH:mm");
        Date arrivalTime = Utils.parseDate(arrival.getFecha() + " " + realArrivalTime, "yyyy-MM-dd HH:mm");

        Calendar nowCal = Calendar.getInstance();
        Date nowDate = new Date(nowCal.getTimeInMillis());

        // Departure 10:00, arrival 12:00 and now 10:30 give total 7200000, elapsed 1800000 and
        // remaining 5400000; elapsed plus remaining always equals total.
        long totalTime = arrivalTime.getTime() - departureTime.getTime();
        long elapsedTime = nowDate.getTime() - departureTime.getTime();
        // Before departure, elapsed is negative; after arrival, remaining is negative.
        long remainingTime = arrivalTime.getTime() - nowDate.getTime();

        // Runs for remainingTime ms with 1 s ticks; total and elapsed go to the timer for its own
        // use.
        TrayectoCountDownTimer countdownTimer = new TrayectoCountDownTimer(TrayectoEnVivo.this, remainingTime, 1000L, totalTime, elapsedTime);

        countdownTimer.start();

        loadingView.setVisibility(View.GONE);
    }
}
