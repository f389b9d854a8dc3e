/*
 * Main menu: each of four buttons starts another screen with a plain intent that carries no
 * extras. On connection it sends a logged-in query, and onDataChanged stores the boolean reply in
 * the application singleton where other code can read it. The menu itself does not change on that
 * value here.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.singleton.GarsanorTicketWearApplication;
import com.garsanor.wsm.renfeticket.util.SendRequestThread;

public class MenuWearActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = getClass().getName();
    Button barCodeButton, esperaButton, misViajesButton, trayectoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_wear);

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // The buttons can only be wired after the stub inflates its layout, which is why the
        // listener gets this activity.
        stub.setOnLayoutInflatedListener(new MenuLayoutListener(this));
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id; an id not listed does nothing. The barcode screen gets no extra,
        // so it fetches the ticket list on its own.
        switch (v.getId()) {
            case R.id.buttonMisViajes:
                Intent misViajesIntent = new Intent(MenuWearActivity.this, ListaBilletesActivity.class);
                startActivity(misViajesIntent);
                break;
            case R.id.buttonBarCode:
                Intent bardCodeIntent = new Intent(MenuWearActivity.this, BarCodeWearActivity.class);
                startActivity(bardCodeIntent);
                break;
            case R.id.buttonEspera:
                Intent tiempoEsperaIntent = new Intent(MenuWearActivity.this, TiempoEsperaActivity.class);
                startActivity(tiempoEsperaIntent);
                break;
            case R.id.buttonTrayecto:
                Intent trayectoIntent = new Intent(MenuWearActivity.this, TrayectoEnVivo.class);
                startActivity(trayectoIntent);
                break;
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        //1.-Lanzamos una consulta contra la api para que nos informe de si esta logado o no
        SendRequestThread sendRequest = new SendRequestThread(this, apiClient, "/getUsuarioLogado");
        sendRequest.start();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

        String path;
        for (DataEvent ev : FreezableUtils.freezeIterable(dataEvents)) {

            final Uri dataUri = ev.getDataItem().getUri();
            path = dataUri != null ? dataUri.getPath() : null;
            // Reset for each event, so only a matching event writes to the singleton; other paths
            // leave the stored value as it was.
            Boolean usuarioLogado = false;
            if ("/getUsuarioLogado".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);

                // DataMap.getBoolean returns false when the key is missing.
                usuarioLogado = dataMapItem.getDataMap().getBoolean("WEAR_MAP_USUARIO_LOGADO");

                GarsanorTicketWearApplication.getInstance().setUsuarioLogado(usuarioLogado);
            }
        }

        super.onDataChanged(dataEvents);
    }


}
