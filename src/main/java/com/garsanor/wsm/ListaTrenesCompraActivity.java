/*
 * Shows the trains for a purchase or trip-change journey, one leg at a time, and writes the user's
 * choice into the trip kept in the shared stored-value map. onCreate reads the route, the dates,
 * the flow and the leg flag from that map, then starts CargarTrenesTask. The task reuses a cached
 * train list or runs a new search, drops price blocks that have no fare, and fills the list. A buy
 * tap copies the chosen train and fare into the trip's tickets and opens the next screen. The back
 * key restores stored keys and routes by flow, and in flow 18 coming from the detail screen it
 * first runs ValidarViajeTask.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.garsanor.wsm.adapter.TrenesCompraAdapter;
import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.trenes.TrainBean;
import com.garsanor.wsm.bean.application.trip.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.service.change.ChangeRequest;
import com.garsanor.wsm.bean.service.fare.FareSelection;
import com.garsanor.wsm.bean.service.fare.PriceBlock;
import com.garsanor.wsm.bean.service.trains.TrenesRequest;
import com.garsanor.wsm.bean.service.trains.TrenesResponse;
import com.garsanor.wsm.manager.PrecioManager;
import com.garsanor.wsm.manager.TrenesManager;
import com.garsanor.wsm.service.api.TrainService;
import com.garsanor.wsm.service.impl.AnnulmentClient;
import com.garsanor.wsm.service.impl.TrainServiceImpl;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;
import com.garsanor.wsm.vlm.adapter.TrainItemTag;

import java.util.ArrayList;
import java.util.List;

public class ListaTrenesCompraActivity extends IntermediateListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Copy of the stored "comprarVuelta" flag taken in onCreate; when true this instance lists and
     * fills the return leg instead of the outbound one.
     */
    private Boolean comprarVuelta;
    private Boolean invitado;
    /**
     * Numeric flow read from storage in onCreate; 6 and 18 change the header, 18 also changes the
     * submenu text, and onKeyDown branches on the stored value again.
     */
    Integer flow;
    private TrenesManager trenService;
    private String origenCode;
    private String destinoCode;
    private String fechaIda;
    private String fechaVuelta;
    private TrainService viajeService;

    /**
     * Rows of the list; a buy button's tag holds an index into this list, so it must be the same
     * cleaned list the adapter was built from. buildAdapter replaces it and sets it to null when
     * the search reports VL26 or VL28.
     */
    private List<TrainBean> trenes = new ArrayList<TrainBean>();
    /**
     * Chooses which cache key and which search result buildAdapter uses; only onCreate sets it,
     * from comprarVuelta.
     */
    private boolean vuelta = false;
    /**
     * Passed to buildRequest as the filter flag; no code in this class sets it to true.
     */
    private boolean conFiltro = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_sel_trenes);
        try {
            origenCode = (String) getStoredValue("ORIGEN_CODE");
            destinoCode = (String) getStoredValue("DESTINO_CODE");
            fechaIda = (String) getStoredValue("fechaIda");
            fechaVuelta = (String) getStoredValue("fechaVuelta");

            this.setHeaderText(R.string.cabeceraSelViajeTren);
            putStoredValue("lastActivity", 3);
            flow = (Integer) getStoredValue("flow");
            FlowManager.applyFlow(flow, this);
            // flow is unboxed for this comparison, so a null stored flow raises
            // NullPointerException here and onCreate goes straight to its catch without loading
            // trains.
            if (flow == 18) {
                this.setSubmenuText(R.string.cambio_tren);
            } else {
                this.setSubmenuText(R.string.horariosComprar);
            }

            viajeService = new TrainServiceImpl(this);
            trenService = new TrenesManager();

            UserSession user = (UserSession) this.getStoredValue("user");
            // A null stored user ends in the catch block as well; the resulting guest flag later
            // picks the grey icon and the guest dialog instead of the fare screen.
            if (user.getUserType().equals("INVITADO")) {
                invitado = true;
            } else {
                invitado = false;
            }

            // Seeds "firstTimeHelp" with the current flow, because showAdapter always copies that
            // key back into "flow", even when no help screen was shown.
            putStoredValue("firstTimeHelp", flow);

            if (flow != null) {
                switch (flow) {
                    case 6:
                        this.setHeaderText(R.string.cambioSeleccion);
                        break;
                    case 18:
                        this.setHeaderText(R.string.cambioSeleccion);
                        FlowManager.applyFlow(18, this);
                        break;
                }
            }

            // Unboxed directly, so the previous screen must store this flag; a null value would
            // end in the catch.
            comprarVuelta = (Boolean) getStoredValue("comprarVuelta");
            if (comprarVuelta) {
                this.setHeaderText(R.string.cabeceraSelViajeTrenVuelta);
                vuelta = true;
            }

            init();

            loadTrains();
        } catch (Exception ex) {
            showError(new AppException(ex.getMessage()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Carga la aplicacion con algun factor extra: segun la preferencia de la aplicacion muestra o no la ayuda
     */
    private void showHelpIfEnabled() {
        SharedPreferences prefs = getSharedPreferences("filePrefs", MODE_PRIVATE);
        if (prefs.getBoolean("showHelp", true)) {
            putStoredValue("firstTimeHelp", (Integer) getStoredValue("flow"));
            putStoredValue("flow", 0);
            launchScreen(ListaTrenesCompraActivity.this, ContextHelpListaTrenesDialogActivity.class);
        }
    }

    /**
     * En funcion de la pantalla a la que se quiere ir se cargan mas datos o se cargan de memoria
     */
    @Override
    public void onClick(View v) {
        try {
            offlineNoticeShown = false;
            allowNavigation = true;
            lastCode = v.getId();
            switch (v.getId()) {
                case (R.id.btnCompra): {
                    offlineNoticeShown = true;
                    nextStepOfPurchase(v);
                }
                break;
                case (R.id.btn_help): {
                    offlineNoticeShown = true;
                }
                break;
                default: {
                    super.onClick(v);
                    allowNavigation = false;
                }
                break;
            }
            if (allowNavigation) {
                // If checkConnection throws AppException, navigateToFlow is skipped and the catch
                // shows the error.
                checkConnection(offlineNoticeShown);
                navigateToFlow(lastCode);
            }
        } catch (AppException ae) {
            showError(ae);
        } catch (Exception ex) {
            showError(new AppException(ex.getMessage()));
        }
    }

    @Override
    protected void navigateToFlow(int code) throws AppException {
        try {
            switch (code) {
                case (R.id.iconUserHeader):
                    // Same parking of the flow as the help screens: the real value goes to
                    // "firstTimeHelp" and "flow" becomes 0 before the login screen opens.
                    putStoredValue("flow", 0);
                    putStoredValue("firstTimeHelp", flow);
                    launchScreen(ListaTrenesCompraActivity.this, LoginActivity.class);
                    break;
                case (R.id.btn_config):
                    showContactDialog();
                    break;
                case (R.id.btn_help):
                    // Help is a page bundled in the app's assets and shown in the app's web
                    // screen, with flow 0 while it is open.
                    putStoredValue("url", "file:///android_asset/horarios_compra_trenes_help.html");
                    putStoredValue("flow", 0);
                    launchScreen(ListaTrenesCompraActivity.this, WebBrowserActivity.class);
                    break;
                default:
                    super.navigateToFlow(code);
                    break;
            }
        } catch (AppException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new AppException(ex.getMessage());
        }
    }

    /*
	 * Creamos los botones de flecha y usuario cabecera flecha de vuelta y capturamos los eventos
	 */
    private void init() throws AppException {
        try {
            Button btnConfig = (Button) findViewById(R.id.btn_config);
            btnConfig.setOnClickListener(this);

            Button btnHelp = (Button) findViewById(R.id.btn_help);
            btnHelp.setOnClickListener(this);

            Button iconUser = (Button) findViewById(R.id.iconUserHeader);
            iconUser.setOnClickListener(this);
            if (invitado) {
                iconUser.setBackgroundResource(R.drawable.icon_user_grey);
            } else {
                iconUser.setBackgroundResource(R.drawable.icon_user_green);
            }
        } catch (Exception ex) {
            throw new AppException(ex.getMessage());
        }
    }

    /**
     * Este metodo recoge los viajes guardados en el sistema, segun sea ida y vuelta o ida
     * Una vez recogidos estos objetos se guardan. Se recoge el tren seleccionado y la tarifa
     * elegida. SE vuelve a guardar todo en el sistema.
     * Se termina recalculando la tarifa y se va al siguiente paso, la seleccion de la tarifa
     */
    public void nextStepOfPurchase(View v) {
        // isOnline hides this progress for guests; in the branches that launch a screen, this
        // method leaves it showing.
        ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

        TripBean viaje = (TripBean) getStoredValue("viajeCompra");
        // Only a round trip has this stored trip; whether it holds a ticket decides if the
        // outbound choice is followed by a second pass of this screen.
        TripBean viajeVuelta = (TripBean) getStoredValue("viajeCompraVuelta");
        FareSelection tarifa = new FareSelection();
        FareSelection tarifaVuelta = new FareSelection();

        TicketBean ticket;
        TicketBean ticketVuelta = null;

        TrainItemTag viewHolder = (TrainItemTag) v.getTag();
        TrainBean trainBean = trenes.get(viewHolder.getTrainPosition());
        PriceBlock precioBlock = trainBean.getPriceBlocks().get(viewHolder.getBlockPosition());
        // The trip must hold at least one ticket; index 0 is the first passenger.
        ticket = viaje.getTickets().get(0);
        if (viajeVuelta != null) {
            ticketVuelta = viajeVuelta.getTickets().get(0);
        }
        // Reads the stored flag again instead of the field; both come from the same key, which was
        // set before this screen opened.
        if (!(Boolean) getStoredValue("comprarVuelta")) {
            ticket.setPrice(precioBlock.getPrice());
            ticket.setPriceLabel(precioBlock.getPriceLabel());
            ticket.setTrainNumber(trainBean.getTrainNumber());
            ticket.setTrainType(trainBean.getTrainType());
            ticket.setDepartureTime(trainBean.getDepartureTime());
            ticket.setDestination(trainBean.getDestination());
            ticket.setFareCode(precioBlock.getFare().getCode());
            ticket.setFareName(precioBlock.getFare().getName());
            ticket.setServiceClass(precioBlock.getFare().getServiceClass());

            // The block's selected discount index picks the discount, and that discount's first
            // passenger fare gives the passenger type and price. The same entry is used for every
            // ticket filled in this method.
            ticket.setDiscountType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountType());
            ticket.setDiscountName(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountName());
            ticket.setPassengerType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerType());
            ticket.setPassengerPrice(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerPrice());
            ticket.setDepartureStation(trainBean.getDeparture().getStation());
            ticket.setDepartureDate(trainBean.getDeparture().getDate());
            ticket.setArrivalStation(trainBean.getArrival().getStation());
            ticket.setArrivalDate(trainBean.getArrival().getDate());
            viaje.getTickets().set(0, ticket);

            tarifa.setCode(precioBlock.getFare().getCode());
            tarifa.setDescription(precioBlock.getFare().getDescription());
            tarifa.setName(precioBlock.getFare().getName());
            tarifa.setServiceClass(precioBlock.getFare().getServiceClass());

            // Passenger count is a string, and only "2" triggers the second ticket. get(1) needs
            // at least two tickets; the null check below covers only a null element.
            if (viaje.getPassengerCount().equals("2")) {
                TicketBean segundoTicket = viaje.getTickets().get(1);
                // The second passenger's ticket gets the selected train and fare on each pick, like
                // the first, so picking another train after going back updates both tickets.
                if (segundoTicket != null) {
                    segundoTicket.setPrice(precioBlock.getPrice());
                    segundoTicket.setPriceLabel(precioBlock.getPriceLabel());
                    segundoTicket.setTrainNumber(trainBean.getTrainNumber());
                    segundoTicket.setTrainType(trainBean.getTrainType());
                    segundoTicket.setDepartureTime(trainBean.getDepartureTime());
                    segundoTicket.setDestination(trainBean.getDestination());
                    segundoTicket.setFareCode(precioBlock.getFare().getCode());
                    segundoTicket.setFareName(precioBlock.getFare().getName());
                    segundoTicket.setServiceClass(precioBlock.getFare().getServiceClass());

                    segundoTicket.setDiscountType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountType());
                    segundoTicket.setDiscountName(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountName());
                    segundoTicket.setPassengerType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerType());
                    segundoTicket.setPassengerPrice(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerPrice());
                    segundoTicket.setDepartureStation(trainBean.getDeparture().getStation());
                    segundoTicket.setDepartureDate(trainBean.getDeparture().getDate());
                    segundoTicket.setArrivalStation(trainBean.getArrival().getStation());
                    segundoTicket.setArrivalDate(trainBean.getArrival().getDate());
                    viaje.getTickets().set(1, segundoTicket);

                }
            }
            putStoredValue("viajeCompra", viaje);
            putStoredValue("train", trainBean);
            // A return ticket means a round trip: the flag flips to true and this screen reopens,
            // so the new instance sets vuelta and loads the return list.
            if (ticketVuelta != null) {
                putStoredValue("comprarVuelta", new Boolean(true));
                launchScreen(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class);
            } else {
                if (invitado) {
                    isOnline();
                } else {
                    // False after a one-way choice; the return branch below stores true before
                    // opening the same fare screen.
                    putStoredValue("recalcularTarifa", false);
                    launchScreen(ListaTrenesCompraActivity.this, SeleccionTarifaCompraActivity.class);
                }
            }
        } else { // Se guarda la informacion de la vuelta
            // The return branch only fills tickets when a return ticket exists. viajeVuelta is
            // then known to be non-null, which the passenger-count check below depends on.
            if (ticketVuelta != null) {
                ticketVuelta.setPrice(precioBlock.getPrice());
                ticketVuelta.setPriceLabel(precioBlock.getPriceLabel());
                ticketVuelta.setTrainNumber(trainBean.getTrainNumber());
                ticketVuelta.setTrainType(trainBean.getTrainType());
                ticketVuelta.setDepartureTime(trainBean.getDepartureTime());
                ticketVuelta.setDestination(trainBean.getDestination());
                ticketVuelta.setArrivalDate(trainBean.getArrival().getDate());
                ticketVuelta.setFareCode(precioBlock.getFare().getCode());
                ticketVuelta.setFareName(precioBlock.getFare().getName());
                ticketVuelta.setServiceClass(precioBlock.getFare().getServiceClass());
                ticketVuelta.setDiscountType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountType());
                ticketVuelta.setDiscountName(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountName());
                ticketVuelta.setPassengerType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerType());
                ticketVuelta.setPassengerPrice(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerPrice());
                ticketVuelta.setDepartureStation(trainBean.getDeparture().getStation());
                ticketVuelta.setDepartureDate(trainBean.getDeparture().getDate());
                ticketVuelta.setArrivalStation(trainBean.getArrival().getStation());
                // The arrival date goes both into the usual field (set above) and into the
                // return-specific one.
                ticketVuelta.setReturnArrivalDate(trainBean.getArrival().getDate());
                tarifaVuelta.setCode(precioBlock.getFare().getCode());
                tarifaVuelta.setDescription(precioBlock.getFare().getDescription());
                tarifaVuelta.setName(precioBlock.getFare().getName());
                tarifaVuelta.setServiceClass(precioBlock.getFare().getServiceClass());
                if (viajeVuelta.getPassengerCount().equals("2")) {
                    TicketBean segundoTicket = viajeVuelta.getTickets().get(1);
                    segundoTicket.setPrice(precioBlock.getPrice());
                    segundoTicket.setPriceLabel(precioBlock.getPriceLabel());
                    segundoTicket.setTrainNumber(trainBean.getTrainNumber());
                    segundoTicket.setTrainType(trainBean.getTrainType());
                    segundoTicket.setDepartureTime(trainBean.getDepartureTime());
                    segundoTicket.setDestination(trainBean.getDestination());
                    segundoTicket.setArrivalDate(trainBean.getArrival().getDate());
                    segundoTicket.setFareCode(precioBlock.getFare().getCode());
                    segundoTicket.setFareName(precioBlock.getFare().getName());
                    segundoTicket.setServiceClass(precioBlock.getFare().getServiceClass());
                    segundoTicket.setDiscountType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountType());
                    segundoTicket.setDiscountName(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getDiscountName());
                    segundoTicket.setPassengerType(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerType());
                    segundoTicket.setPassengerPrice(precioBlock.getDiscounts().get(precioBlock.getSelectedDiscountIndex()).getPassengerFares().get(0).getPassengerPrice());
                    segundoTicket.setDepartureStation(trainBean.getDeparture().getStation());
                    segundoTicket.setDepartureDate(trainBean.getDeparture().getDate());
                }
                putStoredValue("viajeCompraVuelta", viajeVuelta);
                putStoredValue("tarifaVuelta", tarifaVuelta);
            }
            // The field is still the value read in onCreate; when true, the chosen return train is
            // stored next to the outbound one kept under "train".
            if (comprarVuelta) {
                putStoredValue("trenVuelta", trainBean);
            }

            // Clearing the flag makes the next opening of this screen list the outbound leg again.
            putStoredValue("comprarVuelta", new Boolean(false));

            if (invitado) {
                isOnline();
            } else {
                //Recalculamos el importe de la tarifa
                putStoredValue("recalcularTarifa", true);
                launchScreen(ListaTrenesCompraActivity.this, SeleccionTarifaCompraActivity.class);
            }
        }
    }

    /**
     * Same parking pattern as the help screens. The stored flow is 0 only while launchScreen runs,
     * and it is put back from "firstTimeHelp" as soon as the call returns.
     */
    public void callWebBrowser(View v) {
        putStoredValue("url", "https://venta.example/vol/index.do");
        Integer flow = (Integer) getStoredValue("flow");
        putStoredValue("flow", 0);
        putStoredValue("firstTimeHelp", flow);
        launchScreen(ListaTrenesCompraActivity.this, WebBrowserActivity.class);
        putStoredValue("flow", (Integer) getStoredValue("firstTimeHelp"));
    }

    /**
     * The task runs in the background, so the help screen can open while trains are still loading.
     * execute failures are shown through showError.
     */
    private void loadTrains() {
        try {
            CargarTrenesTask tarea = new CargarTrenesTask();
            // The flow is read here, before showHelpIfEnabled can set the stored "flow" to 0, so
            // the task always searches with the screen's real flow. The help screen and the search
            // run side by side.
            tarea.execute(this, (Integer) getStoredValue("flow"));
            showHelpIfEnabled();
        } catch (Exception ex) {
            showError(new AppException(ex.getMessage()));
        }
    }

    // atender al posible click on item
    @Override
    public void onItemClick(AdapterView<?> parent, View vista, int position, long id) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

                TripBean viaje = (TripBean) getStoredValue("viajeCompra");

                putStoredValue("viajeCompra", viaje);
                putStoredValue("origenCompra", viaje.getTickets().get(0).getOrigin());
                putStoredValue("destinoCompra", viaje.getTickets().get(0).getDestination());

                putStoredValue("numPas", ((TripBean) viaje).getPassengerCount());
                // This is the stored flow at the time of the key press, which showAdapter may have
                // restored from "firstTimeHelp"; it can differ from the field.
                Integer flow = (Integer) getStoredValue("flow");
                if (flow != null) {
                    switch (flow) {
                        case 0:
                        case 12: {
                            if (comprarVuelta) {
                                putStoredValue("comprarVuelta", false);
                                launchScreen(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class);
                            } else {
                                ProgressManager.getInstance().hide();
                                Intent intent = new Intent(this, MainActivity.class);
                                Bundle b = new Bundle();
                                b.putBoolean("VOLVER_A_SELECCION_VIAJE", true);
                                intent.putExtras(b);
                                startActivity(intent);
                                // Only this branch hides the progress and finishes this screen
                                // itself; MainActivity gets a flag asking it to reopen trip
                                // selection.
                                finish();
                            }
                        }
                        break;
                        case 6:
                            if (comprarVuelta) {
                                putStoredValue("comprarVuelta", false);
                                launchScreen(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class);
                            } else {
                                putStoredValue("listaTrenesIda", null);
                                putStoredValue("listaTrenesVuelta", null);
                                launchScreen(ListaTrenesCompraActivity.this, ListaCambioViajesActivity.class);
                            }
                            break;
                        case 18: {
                            boolean cambioDesdeDetalle = false;
                            try {
                                // A missing "cambioDesdeDetalle" value makes the unboxing throw;
                                // the empty catch leaves it false, so the ordinary change path is
                                // taken.
                                cambioDesdeDetalle = ((Boolean) getStoredValue("cambioDesdeDetalle")).booleanValue();
                            } catch (Exception ex) {
                            }
                            if (cambioDesdeDetalle) {
                                // Flow becomes 29 and the flag is cleared before validation, so a
                                // second back press does not run it again.
                                putStoredValue("flow", 29);
                                putStoredValue("cambioDesdeDetalle", false);
                                new ValidarViajeTask().execute(this);
                            } else {
                                if (comprarVuelta) {
                                    putStoredValue("comprarVuelta", false);
                                    launchScreen(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class);
                                } else {
                                    putStoredValue("listaTrenesIda", null);
                                    putStoredValue("listaTrenesVuelta", null);
                                    launchScreen(ListaTrenesCompraActivity.this, ListaCambioViajesActivity.class);
                                }
                            }
                        }
                        break;
                    }

                }
                break;
        }

        // Returns the base class result in every case, so the base class also sees the back key
        // after the routing above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void isOnline() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.alertInvitedUserMsg)
                .setCancelable(false)
                .setPositiveButton(R.string.alertInvitedPossitiveButton, new InvitedUserAcceptListener(this))
                .setNegativeButton(R.string.alertCancel, new InvitedUserCancelListener(this));

        AlertDialog alert = builder.create();
        alert.setTitle(R.string.alertInvitedUserTitle);
        alert.setIcon(R.drawable.icon);
        alert.setCancelable(false);
        alert.show();

        ProgressManager.getInstance().hide();
    }

    /**
     * Cleans each train's blocks in place, so the objects in the list are changed rather than
     * copied.
     */
    private void cleanTrains(List<TrainBean> trenes) {
        int numTrenes = trenes.size();
        for (int j = 0; j < numTrenes; j++) {
            removeEmptyBlocks(trenes.get(j));
        }
    }

    /**
     * Example: blocks whose fares are A, null, B, null are checked at i=3 (removed), 2 (kept), 1
     * (removed), 0 (kept), leaving A, B. An exception, such as a null block list, is only printed
     * and leaves the train as it is at that moment.
     */
    private void removeEmptyBlocks(TrainBean train) {
        try {
            int numBlocks = train.getPriceBlocks().size();
            // se recorre hacia atras para que el borrado no desplace los bloques pendientes
            for (int i = numBlocks - 1; i >= 0; i--) {
                if (train.getPriceBlocks().get(i).getFare() == null) {
                    train.getPriceBlocks().remove(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Revalidates a change to the trip stored under "listadoviajes". It builds a ChangeRequest,
     * checks the connection, and has AnnulmentClient recalculate the trip, then stores the result.
     * If that works, onResult opens the combined or simple trip detail screen. Its only use is the
     * back key in flow 18 when the change came from the detail screen.
     */
    class ValidarViajeTask extends BaseAsyncTask<ListaTrenesCompraActivity, Void, AppException> {
        private TripBean viaje;
        private ListaTrenesCompraActivity activity;
        private ChangeRequest tarifa;
        /**
         * Set only when the recalculation throws AppException; onResult uses it to skip the
         * success path.
         */
        private AppException fallo;

        private ProgressDialog progressDialog;
        private PrecioManager precioService = new PrecioManager();
        private AnnulmentClient tarifaCalculator = new AnnulmentClient(ListaTrenesCompraActivity.this);

        private ValidarViajeTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Dismissed by the AppException path, by either branch of onResult, or by onException.
            progressDialog = ProgressDialog.show(ListaTrenesCompraActivity.this, null, getString(R.string.stAlertCargando), true);
        }

        @Override
        protected Void runInBackground(ListaTrenesCompraActivity... params) {
            try {
                activity = params[0];

                viaje = (TripBean) getStoredValue("listadoviajes");
                // The sale code is taken before recalculation and copied onto the returned trip,
                // so the stored trip keeps it.
                String codigoVenta = viaje.getSaleCode();

                tarifa = precioService.buildChangeRequest(activity);

                try {
                    checkConnection(true);
                } catch (AppException ae) {
                    // A failed connection check does not stop the task; onlineMode becomes false
                    // and recalculate runs with that flag.
                    onlineMode = false;
                }

                viaje = tarifaCalculator.recalculate(viaje, tarifa, onlineMode, activity);
                viaje.setSaleCode(codigoVenta);

                if (viaje.getTickets() == null || viaje.getTickets().size() == 0) {
                    // The dialog is posted to the UI thread, and this method goes on to store the
                    // trip anyway, so onResult still runs with an empty ticket list.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ListaTrenesCompraActivity.this);
                            builder.setMessage(R.string.stError07)
                                    .setCancelable(false)
                                    .setPositiveButton("Aceptar", new ValidarViajeErrorListener(ValidarViajeTask.this));

                            AlertDialog alert = builder.create();
                            alert.setTitle("Error del servidor");
                            alert.setIcon(R.drawable.icon);
                            alert.setCancelable(false);
                            alert.show();
                        }
                    });
                }

                putStoredValue("listadoviajes", viaje);
            } catch (final AppException ae) {
                // The error is shown twice on the UI thread, through showError and through a
                // server-error dialog, before being kept in fallo.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        activity.showError(ae);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ListaTrenesCompraActivity.this);
                        builder.setMessage(R.string.stError07)
                                .setCancelable(false)
                                .setPositiveButton("Aceptar", new ValidarViajeFailureListener(ValidarViajeTask.this));

                        AlertDialog alert = builder.create();
                        alert.setTitle("Error del servidor");
                        alert.setIcon(R.drawable.icon);
                        alert.setCancelable(false);
                        alert.show();
                    }
                });

                fallo = ae;
                throw ae;
            } finally {
                // cualquier fallo ya se ha notificado y queda en fallo, que onResult comprueba;
                // la tarea termina siempre sin resultado
                return null;
            }
        }

        @Override
        protected void onResult(Void result) {
            // A failure kept by runInBackground was already shown by its catch, so it is not taken
            // as a validated trip.
            if (fallo != null) {
                return;
            }
            // The storage error appears when offline mode is disabled and the connection check
            // failed, or when the recalculated trip has no ticket list at all; an empty list
            // passes this test.
            if ((!AppConfig.offlineEnabled && !onlineMode) || viaje.getTickets() == null) {
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(ListaTrenesCompraActivity.this);
                builder.setMessage(R.string.stAlert06)
                        .setCancelable(false)
                        .setPositiveButton("Aceptar", new StorageErrorListener(this));

                AlertDialog alert = builder.create();
                alert.setTitle("Error de almacenaje de datos");
                alert.setIcon(R.drawable.icon);
                alert.setCancelable(false);
                alert.show();

            } else {
                // Reloads the trip just stored by runInBackground, so the detail screen works from
                // the recalculated version.
                viaje = (TripBean) getStoredValue("listadoviajes");

                if (AppConfig.offlineEnabled) {
                    // Clears the pending-sync flag after a successful recalculation when offline
                    // mode is enabled.
                    AppConfig.pendingSync = false;
                }

                if (viaje.isCombined()) {
                    activity.launchScreen(ListaTrenesCompraActivity.this, DatosMisViajesCombinadoActivity.class);
                } else {
                    activity.launchScreen(ListaTrenesCompraActivity.this, DatosMisViajesActivity.class);
                }
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onException(AppException ae) {
            progressDialog.dismiss();
            if (ae.getMessageKey().equals("stError07")) {
                showOfflineDialog(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class.toString());
            } else {
                activity.showError(ae);
            }
        }
    }

    /**
     * Background loader for the train list. params[0] is this activity and params[1] the flow at
     * the time of the call. buildAdapter runs off the UI thread and replaces the outer trenes
     * field. onResult hands the adapter to showAdapter, and onException turns failures into
     * onServiceError.
     */
    class CargarTrenesTask extends BaseAsyncTask {
        private ListaTrenesCompraActivity activity;
        private TrenesRequest tarifa = new TrenesRequest();
        private TrenesResponse precio = new TrenesResponse();
        private ProgressDialog progressDialog;

        private CargarTrenesTask() {
        }

        @Override
        protected Object runInBackground(Object[] params) {
            return buildAdapter(params);
        }

        @Override
        protected void onException(Exception e) {
            onServiceError((AppException) e);
        }

        @Override
        protected void onResult(Object newListAdapter) {
            showAdapter((ArrayAdapter<TrainBean>) newListAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the progress that back handling or a purchase may have left showing before
            // this task opens its own dialog.
            ProgressManager.getInstance().hide();
            progressDialog = ProgressDialog.show(ListaTrenesCompraActivity.this, null, getString(R.string.stAlertCargando), true);
        }

        /**
         * The cached list for the current leg wins; in that case tarifaId stays "" for the
         * adapter. Otherwise a request is built from the route, dates, filter flag and flow, and
         * the leg's fare id is taken from it before the search. Example: on the return pass with
         * no "listaTrenesVuelta", the return fare id is used, getReturnTrains builds the list, and
         * that list is cached.
         */
        protected ArrayAdapter<TrainBean> buildAdapter(Object... params) {
            String tarifaId = "";
            Integer flow = (Integer) params[1];
            trenes = new ArrayList<TrainBean>();
            activity = (ListaTrenesCompraActivity) params[0];

            if (!vuelta) {
                List<TrainBean> savedTrains = (ArrayList<TrainBean>) getStoredValue("listaTrenesIda");
                if (savedTrains != null) {
                    trenes = savedTrains;
                } else {
                    tarifa = trenService.buildRequest(activity, (Boolean) conFiltro, flow, origenCode, destinoCode, fechaIda, fechaVuelta);
                    tarifaId = tarifa.getOutboundFareId();
                    precio = viajeService.searchTrains(tarifa);
                    // Only error codes VL26 and VL28 cancel the list; any other response,
                    // including other error codes, goes through getOutboundTrains.
                    if ((precio.getErrorCode() != null) && (precio.getErrorCode().equals("VL26") || precio.getErrorCode().equals("VL28"))) {
                        trenes = null;
                    } else {
                        trenes = (List<TrainBean>) trenService.getOutboundTrains(precio);
                        // The list is cached before cleanTrains runs on the same list object.
                        putStoredValue("listaTrenesIda", trenes);
                    }
                }
            } else {
                List<TrainBean> savedTrains = (ArrayList<TrainBean>) getStoredValue("listaTrenesVuelta");
                if (savedTrains != null) {
                    trenes = savedTrains;
                } else {
                    tarifa = trenService.buildRequest(activity, (Boolean) conFiltro, flow, origenCode, destinoCode, fechaIda, fechaVuelta);
                    tarifaId = tarifa.getReturnFareId();
                    precio = viajeService.searchTrains(tarifa);
                    if ((precio.getErrorCode() != null) && (precio.getErrorCode().equals("VL26") || precio.getErrorCode().equals("VL28"))) {
                        trenes = null;
                    } else {
                        trenes = (List<TrainBean>) trenService.getReturnTrains(precio);
                        putStoredValue("listaTrenesVuelta", trenes);
                    }
                }
            }

            if (trenes != null) {
                cleanTrains(trenes);
            }

            // The adapter is built even when trenes is null; showAdapter then shows the warning
            // instead of setting it.
            TrenesCompraAdapter adapter = new TrenesCompraAdapter(activity, R.layout.item_lista_trenes_compra, trenes, tarifaId);
            return adapter;
        }

        protected void showAdapter(ArrayAdapter<TrainBean> newListAdapter) {
            ArrayAdapter<TrainBean> adapter = newListAdapter;
            // When trenes is null, a search ran and set precio, so its error message is the one
            // shown.
            if (trenes == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ListaTrenesCompraActivity.this);
                builder.setTitle(getString(R.string.alertWarning));
                builder.setMessage(precio.getErrorMessage());

                builder.setPositiveButton(R.string.alertAccept, new TrenesWarningListener(this));

                AlertDialog alert = builder.create();
                alert.setIcon(R.drawable.icon);
                alert.setCancelable(false);
                alert.show();

                progressDialog.dismiss();
            } else {
                activity.setListAdapter(adapter); // referencia al adapter
                progressDialog.dismiss();
                activity.getListView().setOnItemClickListener(activity); // referencia al propio listener
                // This undoes showHelpIfEnabled and the help screens: they park the real flow in
                // "firstTimeHelp" and set "flow" to 0, and it is put back here once the list is
                // shown.
                Integer flow = (Integer) activity.getStoredValue("firstTimeHelp");
                activity.putStoredValue("flow", flow);
            }
        }

        /**
         * Error key "stError07" opens the offline dialog; any other key goes to showError.
         */
        protected void onServiceError(AppException ae) {
            progressDialog.dismiss();
            if (ae.getMessageKey().equals("stError07")) {
                showOfflineDialog(ListaTrenesCompraActivity.this, ListaTrenesCompraActivity.class.toString());
            } else {
                activity.showError(ae);
            }
        }
    }
}
