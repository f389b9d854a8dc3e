/*
 * Shows the details of the ticket picked in the list screen as a grid of fragment pages. onCreate
 * reads the short ticket from the intent and shows the loading view; onConnected sends it as JSON
 * with the detail request; onDataChanged parses the reply and hands it to a runnable on the UI
 * thread. showPages builds a fresh adapter from ticketDetailsList, so that field must be set
 * before it is called. The grid always has exactly one row, whose columns are the detail entries.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.view.FragmentGridPagerAdapter;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.View.BilletePage;
import com.garsanor.wsm.renfeticket.fragment.DetallesBilleteFragment;
import com.garsanor.wsm.renfeticket.util.SendRequestThread;
import com.garsanor.wsm.renfeticket.wear.bean.BilleteCortoWear;
import com.garsanor.wsm.renfeticket.wear.bean.DetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoDetallesBilleteWear;

import java.util.ArrayList;

public class DetallesBilleteActivity extends BaseActivity {

    private GridViewPager pager;
    /**
     * The only input this screen needs; it is sent as JSON in every onConnected.
     */
    private BilleteCortoWear selectedTicket;
    /**
     * Read once when an adapter is built; later changes show only after showPages builds a new
     * adapter.
     */
    ListadoDetallesBilleteWear ticketDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalles_billete);

        selectedTicket = (BilleteCortoWear) getIntent().getSerializableExtra("BUNDLE_BILLETE_SELECCIONADO");

        pager = (GridViewPager) findViewById(R.id.pager);
        errorText = (TextView) findViewById(R.id.txtError);
        loadingView = (LinearLayout) findViewById(R.id.viewCargando);
        // Stays visible until showPages hides it.
        loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onConnected(Bundle connectionHint) {

        super.onConnected(connectionHint);

        // A request goes out on every connection, including each reconnect after onStop and
        // onStart.
        SendRequestThread sendRequest = new SendRequestThread(this, apiClient, "/getDetalleBillete", gson.toJson(selectedTicket, BilleteCortoWear.class));
        sendRequest.start();
    }

    @Override
    public void onDataChanged(@SuppressWarnings("UnusedParameters") DataEventBuffer dataEvents) {

        String path;

        for (DataEvent ev : FreezableUtils.freezeIterable(dataEvents)) {

            final Uri dataUri = ev.getDataItem().getUri();

            path = dataUri != null ? dataUri.getPath() : null;

            // Other paths, such as list replies, are ignored by this screen.
            if ("/getDetalleBillete".equals(path)) {

                DataItem item = ev.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
                String jsonDetalles = dataMapItem.getDataMap().getString("WEAR_MAP_DETALLE_BILLETE");

                ListadoDetallesBilleteWear detalles = gson.fromJson(jsonDetalles, ListadoDetallesBilleteWear.class);

                runOnUiThread(new DetallesBilleteRunnable(this,detalles));
            }

            super.onDataChanged(dataEvents);
        }
    }

    /**
     * Each call replaces the adapter, so the pages reflect ticketDetailsList as it is at that
     * moment.
     */
    public void showPages() {
        pager.setAdapter(new TicketPagerAdapter(this, getFragmentManager()));
        loadingView.setVisibility(View.GONE);
    }

    private class TicketPagerAdapter extends FragmentGridPagerAdapter {

        private ArrayList<BilletePage> pages;

        /**
         * Pages are built here, at construction, from the outer activity's ticketDetailsList.
         */
        public TicketPagerAdapter(Context ctx, FragmentManager fm) {

            super(fm);
            buildPages();
        }

        /**
         * Always produces one page; each detail entry becomes a column of it. With a null or empty
         * list the single page is still added but gets no details.
         */
        private void buildPages() {

            pages = new ArrayList<>();

            BilletePage page = new BilletePage();

            if (ticketDetailsList != null && ticketDetailsList.getListadoDetallesBillete() != null && !ticketDetailsList.getListadoDetallesBillete().isEmpty()) {

                for (DetallesBilleteWear billete : ticketDetailsList.getListadoDetallesBillete()) {
                    page.addDetalles(billete);
                }
            }

            pages.add(page);
        }

        @Override
        public Fragment getFragment(int row, int col) {

            // row picks the page, always 0 here, and col picks the detail entry within it.
            return DetallesBilleteFragment.newInstance(pages.get(row).getDetalles(col));
        }

        @Override
        public int getRowCount() {

            // Always 1, since buildPages adds exactly one page.
            return pages.size();
        }

        @Override
        public int getColumnCount(int pageIndex) {

            return pages.get(pageIndex).getDetallesCount();
        }
    }
}
