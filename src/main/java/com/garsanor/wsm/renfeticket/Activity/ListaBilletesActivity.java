/*
 * Lists the user's tickets in a WearableListView and opens the detail screen for the one tapped.
 * After connecting it requests the ticket list; onDataChanged parses the JSON reply and passes it
 * to a runnable on the UI thread, and showTickets binds whatever the tickets array then holds. A
 * click maps a row's Integer tag back to an index into that same array, so the array must not
 * change between binding and click without rebinding.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.View.BilletesAdapter;
import com.garsanor.wsm.renfeticket.util.SendRequestThread;
import com.garsanor.wsm.renfeticket.wear.bean.BilleteCortoWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;

public class ListaBilletesActivity extends BaseActivity implements WearableListView.ClickListener {

    /**
     * Index source for both the adapter and onClick; null until filled and treated as empty by
     * showTickets.
     */
    BilleteCortoWear[] tickets;
    private WearableListView listView;
    private String tag = ListaBilletesActivity.class.getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lista_billetes);

        listView = (WearableListView) findViewById(R.id.wearable_list);
        listView.setClickListener(this);

        errorText = (TextView) findViewById(R.id.txtError);
        loadingView = (LinearLayout) findViewById(R.id.viewCargando);

        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        SendRequestThread sendRequest = new SendRequestThread(this, apiClient, "/getListadoBilletes");
        sendRequest.start();
    }

    public void showTickets() {

        // Null becomes an empty array so the adapter always gets a non-null array and the list
        // shows no rows.
        if (tickets == null) {
            tickets = new BilleteCortoWear[0];
        }

        // Assigns an adapter to provide the content for our `WearableListView`.
        listView.setAdapter(new BilletesAdapter(ListaBilletesActivity.this, tickets));

        listView.getAdapter().notifyDataSetChanged();

        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        // The row's tag is read as an index into tickets; a row without a tag ignores the click.
        final Integer id = (Integer) viewHolder.itemView.getTag();
        if (id != null) {
            openTicketDetails(tickets[id]);
        }
    }

    @Override
    public void onTopEmptyRegionClick() {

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

                runOnUiThread(new ListaBilletesRunnable(this,billetes));
            }
        }

        super.onDataChanged(dataEvents);
    }

    /**
     * The short ticket goes under the same key that DetallesBilleteActivity reads in onCreate.
     */
    private void openTicketDetails(BilleteCortoWear billeteCortoWear) {

        Intent openDetails = new Intent(ListaBilletesActivity.this, DetallesBilleteActivity.class);
        openDetails.putExtra("BUNDLE_BILLETE_SELECCIONADO", billeteCortoWear);
        startActivity(openDetails);
    }
}
