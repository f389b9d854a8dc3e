/*
 * Lists the user's trips in a pull-to-refresh list and, when the stored flow is 6, opens the
 * detail of a tapped trip. onCreate reads the session and prepares the services, the arrow
 * animation and the refresh listener; init then starts TripListTask. That task calls fetchTrips
 * off the main path and wraps the result in a TicketListAdapter. fetchTrips filters the returned
 * trips by time, state and the showCancelled preference. When nothing comes back, it asks again
 * with a request built from today's date and sets showingFallback. A tap stores the trip under
 * "listadoviajes", and TripDetailTask fetches its detail, stores it back and opens the plain or
 * the combined detail screen.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.TicketListAdapter;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.ws.request.ChangeRequest;
import com.garsanor.wsm.bean.ws.request.TicketRequest;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.pullToRefresh.PullToRefreshListView;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.impl.AnnulmentClient;
import com.garsanor.wsm.store.AbonoStore;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.vlm.util.TimeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListaViajesActivity extends IntermediateListActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ConfirmationService tripService;
    private AssociationService tripRepository;
    /**
     * Used by isCancellable to decide the favorite flag of each listed trip.
     */
    private AbonoStore tripPermissions;
    /**
     * Holds the last list loaded by fetchTrips, replaced on every load; only the loadFirst branch
     * reads its first element.
     */
    private List<TripBean> trips;
    /**
     * Read and changed only inside the loadFirst branch of fetchTrips.
     */
    private List<TripBean> removedTrips;
    private Boolean isGuest;
    private PullToRefreshListView tripList;
    /**
     * When true, fetchTrips seeds the request with a starting trip and keeps returned trips
     * whatever their time.
     */
    boolean loadFirst = false;
    boolean firstLoad = true;
    /**
     * Set by fetchTrips when the first request was empty and the retry with today's date returned
     * trips; onSuccess reads it to choose what to show.
     */
    boolean showingFallback = false;
    boolean isFirstPage = true;



    //ZOOM
    ImageView arrowImage;
    /**
     * Plays once on arrowImage when a load ends with no trips, and hides the arrow when it ends.
     */
    Animation zoomAnimation;

    /**
     * Assigned by TripListTask on each load; onStart refreshes it if it exists.
     */
    private TicketListAdapter tripAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_viajes);
        setHeaderText(R.string.menuMisViajes);

        showHelpIfEnabled();

        putStoredValue("lastActivity", 12);

        UserSession userSession = (UserSession) getStoredValue("user");

        // The same guest rule as elsewhere: the trimmed username must equal "INVITADO" exactly.
        if (userSession.getUsername().trim().equals("INVITADO")) {
            isGuest = true;
        } else {
            isGuest = false;
        }

        tripPermissions = new AbonoStore(getApplicationContext());

        //ZOOM
        arrowImage = (ImageView) findViewById(R.id.flecha);

        // The layout's list must be a PullToRefreshListView, or this cast throws.
        tripList = (PullToRefreshListView) getListView();
        //initial zoom animation
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_out);
        // A pull-to-refresh clears firstLoad and starts a new TripListTask through init.
        tripList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoad = false;
                init();
            }
        });

        Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);
        iconUserHeader.setOnClickListener(this);
        if (isGuest) {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
        }

        try {
            tripService = new AnnulmentClient(this);
            tripRepository = new AssociationService();
            init();
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both checks are needed because onStart can run before the first load has set the
        // adapter.
        if (tripAdapter != null) tripAdapter.notifyDataSetChanged();
        if (tripList != null) tripList.onRefreshComplete();

    }

    @Override
    public void onResume() {
        super.onResume();
        com.adobe.mobile.a.a("Consultar mis viajes", null);
    }

    /**
     * Reads "showHelp" from the private "filePrefs" preferences, defaulting to false, and opens
     * the context help over this screen when it is set.
     */
    private void showHelpIfEnabled() {
        SharedPreferences settings = getSharedPreferences("filePrefs", 0);
        boolean showHelp = settings.getBoolean("showHelp", false);
        if (showHelp) {
            launchScreen(this, ContextHelpListaViajesDialogActivity.class);
        }
    }

    /**
     * Called from onCreate and on every pull-to-refresh, so each refresh starts a new TripListTask
     * with its own progress dialog.
     */
    private void init() {

        Button configButton = (Button) findViewById(R.id.btn_config);
        configButton.setOnClickListener(this);

        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(this);

        try {
            new TripListTask().execute(this);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        try {
            // The adapter item is read at position + 1, one past the reported index: a tap
            // reported at 0 reads item 1.
            TripBean trip = (TripBean) parent.getAdapter().getItem(position + 1);

            putStoredValue("listadoviajes", trip);

            // The stored "flow" is unboxed to int, so a missing value throws and is shown by the
            // catch; any flow other than 6 only stores the trip.
            if (6 == ((int) getStoredValue("flow"))) {
                new TripDetailTask().execute(this);
            }

        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.btn_help:


                // The flow is set to 0 for the launch and back to 6 as soon as the call returns,
                // so this screen's stored flow stays 6.
                putStoredValue("url", "file:///android_asset/misviajes_help.html");
                putStoredValue("flow", 0);
                launchScreen(this, WebBrowserActivity.class);
                putStoredValue("flow", 6);
                break;
            case R.id.iconUserHeader:
                putStoredValue("flow", 0);
                launchScreen(this, LoginActivity.class);
                putStoredValue("flow", 6);
                break;

            case R.id.btn_config:
                showContactDialog();
                break;


            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds a TicketRequest, loads the trips, marks and filters them, and falls back to a second
     * request built from today when the first returns nothing; AppExceptions pass through
     * unchanged, while other exceptions are wrapped with their message.
     */
    private List<TripBean> fetchTrips() throws AppException {

        try {
            // Cleared on every call, so only the current load can mark a fallback.
            showingFallback = false;
            TripBean trip = null;
            // When loadFirst is set, the first known trip (or today at 00:00) is passed to the request
            if(loadFirst) {
                if(trips != null && !trips.isEmpty()) {
                    trip = trips.get(0);
                    if(removedTrips == null) {
                        // On the first pass removedTrips refers to the same list as trips; later
                        // passes remove the current trips from it.
                        removedTrips = trips;
                    }else {
                        removedTrips.removeAll(trips);
                    }
                }else {
                    String date = DateUtils.convertDate(
                            new Date().toString(), "dd/MM/yyyy HH:mm",
                            "dd/MM/yyyy");

                    trip = new TripBean();
                    trip.setHora("00:00");
                    trip.setFecha(date);
                }
            }
            // The starting trip is null unless loadFirst is set; the showCancelled preference is
            // passed along.
            TicketRequest request = tripRepository.buildTicketRequest(this, trip, isShowCancelled());

            trips = tripService.listTrips(request, onlineMode, this);
            if (trips != null && (!trips.isEmpty())) {
                List<TripBean> ltrips = new ArrayList<TripBean>();

                SharedPreferences settings = getSharedPreferences("filePrefs", 0);
                Boolean showCancelled = settings.getBoolean("showCancelled", false);
                Boolean viaje = Boolean.FALSE;
                // Compared with Date.getTime(), so it is treated as epoch milliseconds.
                Long now = TimeProvider.now();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                for (TripBean tmptrip : trips) {

                    // The favorite flag is set on every returned trip, including trips the filter
                    // below drops.
                    tmptrip.setFavorite(isCancellable(tmptrip));

                    // fecha and hora are joined and parsed as "dd/MM/yyyy HH:mm"; text that cannot
                    // be parsed throws and is wrapped as an AppException.
                    Date dateTrip = df.parse(tmptrip.getFecha()+" "+tmptrip.getHora());
                    viaje = Boolean.FALSE;
                    // Worked through the cases: if showCancelled is false, a trip stays only when
                    // it is in the future (or loadFirst is set) and its state is not "0". A future
                    // trip with state "0" is dropped. If showCancelled is true, the state is not
                    // checked and only the time rule applies.
                    if(loadFirst || dateTrip.getTime() > now) {
                        viaje = Boolean.TRUE;
                    }
                    if (viaje && !showCancelled && !tmptrip.getEstado().equals("0")) {
                        viaje = Boolean.TRUE;
                    } else if (!showCancelled) {
                        viaje = Boolean.FALSE;
                    }

                    if (viaje) {
                        ltrips.add(tmptrip);
                    }

                }
                // If every trip is filtered out, the list is simply empty; the fallback below runs
                // only when the service itself returned nothing.
                trips = ltrips;
            } else {
                // The fallback request uses a TripBean whose hora and fecha are both today's date
                // in "dd/MM/yyyy"; its results are not filtered.
                TripBean week = new TripBean();
                week.setHora(DateUtils.formatDate(new Date(), "dd/MM/yyyy"));
                week.setFecha(DateUtils.formatDate(new Date(), "dd/MM/yyyy"));
                request = tripRepository.buildTicketRequest(this, week, isShowCancelled());
                List<TripBean> selTrips = tripService.listTrips(request, onlineMode, this);
                if(selTrips != null && !selTrips.isEmpty()){
                    trips = selTrips;
                    showingFallback = true;
                }else {
                    // The method returns an empty list here rather than null.
                    trips = new ArrayList<TripBean>();
                }
            }

            return trips;
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Asks AbonoStore whether the session user is allowed for the trip; a stored "user" session is
     * required.
     */
    public Boolean isCancellable(TripBean trip) throws AppException {
        UserSession session = (UserSession) getStoredValue("user");
        return tripPermissions.isAllowed(session.getUsername(), trip);
    }

    public void selectFavorite(View view) {
    }

    class TripListTask
            extends BaseAsyncTask<ListaViajesActivity, ArrayAdapter<TripBean>, AppException> {

        private ProgressDialog progressDialog;
        private ListaViajesActivity activity;
        /**
         * The outer activity is passed to TicketListAdapter as its last argument.
         */
        private ListaViajesActivity owner = ListaViajesActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(ListaViajesActivity.this, null,
                    getString(R.string.stAlertCargando), true);

        }

        @Override
        protected ArrayAdapter<TripBean> runInBackground(ListaViajesActivity... params)
                throws AppException {

            this.activity = params[0];
            // Calls the outer fetchTrips directly; the activity parameter is only kept for the
            // adapter and the callbacks.
            List<TripBean> trips = fetchTrips();

            tripAdapter = new TicketListAdapter(this.activity,
                    R.layout.item_lista_trenes_mis_viajes, trips, owner);
            return tripAdapter;
        }

        @Override
        protected void onSuccess(ArrayAdapter<TripBean> list) {
            // There are three outcomes. With normal trips, the list is shown and the arrow hidden.
            // With fallback trips, the arrow shows and an empty adapter replaces the list. With no
            // trips, the arrow zooms once and disappears when the animation ends.
            int size = list.getCount();
            ImageView arrow = (ImageView) findViewById(R.id.flecha);
            if (size > 0) {
                if(showingFallback){
                    arrow.setVisibility(View.VISIBLE);
                    ArrayAdapter<TripBean> showListAdapter = new ArrayAdapter<TripBean>(ListaViajesActivity.this, 0);
                    activity.setListAdapter(showListAdapter);
                }else{
                    arrow.setVisibility(View.GONE);
                    activity.setListAdapter(list);
                }
                // Item clicks are enabled only when the adapter had at least one entry.
                tripList.setOnItemClickListener(activity);
            } else {
                arrowImage.setVisibility(View.VISIBLE);
                zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        arrowImage.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                arrowImage.startAnimation(zoomAnimation);
            }
            // Whatever the outcome, the refresh indicator is ended and the dialog dismissed, so
            // the list can be pulled again.
            tripList.onRefreshComplete();
            progressDialog.dismiss();
        }

        @Override
        protected void onFailure(AppException e) {
            // Failure also ends the refresh indicator before the dialog is closed.
            tripList.onRefreshComplete();
            progressDialog.dismiss();
            if (e.getCode().equals("stError07")) {
                showOfflineDialog(ListaViajesActivity.this, ListaViajesActivity.class.toString());
            } else {
                this.activity.showError(e);
            }

        }

    }

    /**
     * Runs for a tapped trip: it loads the trip's detail, stores it under "listadoviajes" and, in
     * onSuccess, chooses the detail screen or an error alert.
     */
    class TripDetailTask extends BaseAsyncTask<ListaViajesActivity, Void, AppException> {
        private ProgressDialog progressDialog;
        private ListaViajesActivity activity;
        private TripBean trip;
        private ChangeRequest tripContext;

        private TripDetailTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(ListaViajesActivity.this, null,
                    getString(R.string.stAlertCargando), true);

        }

        @Override
        protected Void runInBackground(ListaViajesActivity... params) throws AppException {
            try {
                this.activity = params[0];

                trip = (TripBean) getStoredValue("listadoviajes");
                // The listed trip's start date is kept so that it can be copied onto the fetched
                // detail at the step below.
                String fechaIniOr = trip.getFechaInicio();
                tripContext = tripRepository.buildChangeRequest(this.activity);

                try {
                    // A failed connection check switches onlineMode off, so fetchDetail runs in
                    // offline mode.
                    checkConnection(true);
                } catch (AppException e) {
                    onlineMode = false;
                }

                trip = tripService.fetchDetail(trip, tripContext, onlineMode, this.activity);
                if (trip != null) {

                    trip.setFechaInicio(fechaIniOr);

                    // A detail without sub-trips shows a server error alert on the UI thread, but
                    // the detail is still stored.
                    if (trip.getTrips() == null || trip.getTrips().size() == 0) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ListaViajesActivity.this);
                                builder.setMessage(R.string.stError07).setCancelable(false)
                                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });

                                AlertDialog dist = builder.create();
                                dist.setTitle("Error del servidor");
                                dist.setIcon(R.drawable.icon);

                                dist.setCancelable(false);
                                dist.show();
                            }
                        });
                    }

                    putStoredValue("listadoviajes", trip);
                }
            } catch (AppException e) {
                if (e.getCode().equals("stError07")) {
                    throw e;
                } else {
                    throw e;
                }

            }
            // Returns nothing; onSuccess reads the outcome from the trip field and the stored
            // value.
            return null;
        }

        @Override
        protected void onSuccess(Void r) {

            // The detail screen opens only in offline configuration or online mode, and only with
            // a non-null detail that has a trips list; otherwise the storage error alert stAlert06
            // is shown.
            if ((AppConfig.offline || onlineMode) && trip != null && trip.getTrips() != null) {
                trip = (TripBean) getStoredValue("listadoviajes");

                if (AppConfig.offline) {
                    // In offline configuration, a successful detail load clears
                    // AppConfig.resetRequired.
                    AppConfig.resetRequired = false;
                }
                // Combined trips open DatosMisViajesCombinadoActivity; all others open
                // DatosMisViajesActivity.
                if (trip.isCombinado()) {
                    activity.launchScreen(ListaViajesActivity.this, DatosMisViajesCombinadoActivity.class);
                } else {
                    activity.launchScreen(ListaViajesActivity.this, DatosMisViajesActivity.class);
                }
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(ListaViajesActivity.this);
                builder.setMessage(R.string.stAlert06).setCancelable(false)
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog dist = builder.create();
                dist.setTitle("Error de almacenaje de datos");
                dist.setIcon(R.drawable.icon);

                dist.setCancelable(false);
                dist.show();
            }
        }

        @Override
        protected void onFailure(AppException e) {
            progressDialog.dismiss();
            if (e.getCode().equals("stError07")) {
                showOfflineDialog(ListaViajesActivity.this, ListaViajesActivity.class.toString());
            } else {
                this.activity.showError(e);
            }

        }
    }

    /**
     * Reads the same "showCancelled" preference that fetchTrips checks while filtering, defaulting
     * to false.
     */
    private boolean isShowCancelled() {
        SharedPreferences settings = getSharedPreferences("filePrefs", 0);
        return settings.getBoolean("showCancelled", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Back goes to MenuPcpalActivity through navigateToClearing and finishes this screen;
            // the event is still passed to the superclass afterwards.
            case KeyEvent.KEYCODE_BACK:

                navigateToClearing(this, MenuPcpalActivity.class);
                this.finish();

                break;

            default:
                break;

        }

        return super.onKeyDown(keyCode, event);
    }

}
