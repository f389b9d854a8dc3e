/*
 * Counts down to a ticket's departure. After connecting it requests the ticket list; onDataChanged
 * parses list and detail replies from JSON and hands each to its own runnable on the UI thread.
 * showCountdown fills the train and destination text, works out the milliseconds until departure
 * and starts a TiempoEsperaCountDownTimer that ticks every second. The view fields are not
 * assigned in this class, so they must be set before showCountdown runs.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.util.SendRequestThread;
import com.garsanor.wsm.renfeticket.util.Utils;
import com.garsanor.wsm.renfeticket.wear.bean.DetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoDetallesBilleteWear;

import java.util.Calendar;
import java.util.Date;

public class TiempoEsperaActivity extends BaseActivity {

    ListadoBilletesWear ticketsList;
    ListadoDetallesBilleteWear detallesList;
    TextView trainText, destinationText, timeText;

    // Lets the UI runnables of this package reach the private showCountdown
    static void displayCountdown(TiempoEsperaActivity activity, DetallesBilleteWear details) {
        activity.showCountdown(details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tiempo_espera);

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // Views exist only after the stub inflates, so binding them is left to this listener.
        stub.setOnLayoutInflatedListener(new TiempoEsperaLayoutListener(this));

    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        // The reply arrives as a /getListadoBilletes data item and is handled in onDataChanged.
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

                runOnUiThread(new TiempoEsperaListadoRunnable(this,billetes));
            }
            else if ("/getDetalleBillete".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                String jsonDetalles = dataMapItem.getDataMap().getString("WEAR_MAP_DETALLE_BILLETE");

                ListadoDetallesBilleteWear detalles = gson.fromJson(jsonDetalles, ListadoDetallesBilleteWear.class);

                runOnUiThread(new TiempoEsperaDetallesRunnable(this,detalles));

            }
        }

        super.onDataChanged(dataEvents);
    }

    private void showCountdown(DetallesBilleteWear selectedDetails) {

        trainText.setText(selectedDetails.getTipoTren() + " " + selectedDetails.getCodTren());
        destinationText.setText(selectedDetails.getDestino());

        // Date and origin time are joined by one space and parsed as day/month/year plus 24-hour
        // time.
        Date departureTime = Utils.parseDate(selectedDetails.getFecha() + " " + selectedDetails.getHoraOrigen(), "dd/MM/yyyy HH:mm");

        Calendar nowCal = Calendar.getInstance();
        Date nowDate = new Date(nowCal.getTimeInMillis());

        // Milliseconds left until departure: a departure at 08:15 read at 08:00 gives 900000; a
        // departure already past gives a negative value.
        long totalTime = departureTime.getTime() - nowDate.getTime();

        // Ticks every 1000 ms for totalTime ms, with this activity passed so the timer can reach
        // its views.
        TiempoEsperaCountDownTimer countdownTimer = new TiempoEsperaCountDownTimer(TiempoEsperaActivity.this, totalTime, 1000L);

        countdownTimer.start();

        loadingView.setVisibility(View.GONE);
    }
}
