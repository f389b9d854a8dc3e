/*
 * Shows one ticket's booking code, origin, destination and a barcode image drawn from its code
 * field. The details normally come in as a serializable intent extra; when they are absent,
 * onConnected asks for the ticket list instead. onDataChanged turns list and detail replies (JSON
 * strings inside data items) into objects and hands each to its own runnable on the UI thread.
 * showDetails reads the view fields and loadingView, none of which are assigned in this class, so
 * it can only run once they have been set.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.graphics.Bitmap;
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
import com.garsanor.wsm.renfeticket.wear.bean.DetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoDetallesBilleteWear;

public class BarCodeWearActivity extends BaseActivity {

    private String tag = BarCodeWearActivity.class.getName();

    ImageView barcodeImage;
    ListadoBilletesWear ticketsList;
    ListadoDetallesBilleteWear detallesList;
    /**
     * Null unless the launching intent carried a BUNDLE_BILLETE extra; onConnected treats null as
     * the signal to fetch the ticket list.
     */
    DetallesBilleteWear selectedDetails;
    TextView bookingCodeText, originText, destinationText;

    // Lets the UI runnables of this package reach the private showDetails
    static void displayDetails(BarCodeWearActivity activity, DetallesBilleteWear details) {
        activity.showDetails(details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_barcode_wear);

        // getSerializableExtra gives null when the key is absent, which is what happens when the
        // menu's barcode button starts this screen with a bare intent.
        selectedDetails = (DetallesBilleteWear) getIntent().getSerializableExtra("BUNDLE_BILLETE");

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // WatchViewStub inflates its round or rectangular layout later, so anything that needs its
        // child views is left to the listener rather than done here.
        stub.setOnLayoutInflatedListener(new BarCodeLayoutListener(this));
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        // With an extra present, nothing is requested here and the details come from the intent
        // alone.
        if (selectedDetails == null) {
            //Si por alguna razon llega el boton de barcode sin haber recibido un selectesDetails, pido el listado de billetes
            SendRequestThread sendRequest = new SendRequestThread(this, apiClient, "/getListadoBilletes");
            sendRequest.start();
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

        String path;

        // Frozen copies are taken so the parsing does not depend on the live buffer.
        for (DataEvent ev : FreezableUtils.freezeIterable(dataEvents)) {

            final Uri dataUri = ev.getDataItem().getUri();

            // A null URI yields a null path, which matches neither branch, so that event is
            // skipped.
            path = dataUri != null ? dataUri.getPath() : null;

            if ("/getListadoBilletes".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                String jsonListado = dataMapItem.getDataMap().getString("WEAR_MAP_LISTADO_BILLETES");

                // Gson returns null for a null string, so a missing map key reaches the runnable
                // as a null list.
                ListadoBilletesWear billetes = gson.fromJson(jsonListado, ListadoBilletesWear.class);

                runOnUiThread(new BarCodeListadoRunnable(this,billetes));
            }
            else if ("/getDetalleBillete".equals(path)){

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                String jsonDetalles = dataMapItem.getDataMap().getString("WEAR_MAP_DETALLE_BILLETE");

                ListadoDetallesBilleteWear detalles = gson.fromJson(jsonDetalles, ListadoDetallesBilleteWear.class);

                runOnUiThread(new BarCodeDetallesRunnable(this,detalles));

            }
        }

        // Runs after every event in the batch has been handed to the UI thread, clearing
        // waitingForData in the base class.
        super.onDataChanged(dataEvents);
    }

    /**
     * Copies the three text fields, builds the barcode from getCodBidi and hides the loading view;
     * if Utils returns no bitmap, the image view keeps whatever it showed before.
     */
    private void showDetails(DetallesBilleteWear selectedDetails) {

        bookingCodeText.setText(selectedDetails.getCodLocalizador());
        originText.setText(selectedDetails.getOrigen());
        destinationText.setText(selectedDetails.getDestino());

        Bitmap barcode = Utils.createBarcodeBitmap(selectedDetails.getCodBidi());
        if (barcode != null) {
            barcodeImage.setImageBitmap(barcode);
        }

        loadingView.setVisibility(View.GONE);
    }
}
