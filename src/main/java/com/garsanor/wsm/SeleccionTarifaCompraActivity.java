/*
 * Lets the user choose a fare and document numbers for each ticket of a trip, prices that choice
 * and moves on to confirmation. onCreate reads shared stored values and starts LoadFaresTask. That
 * task fetches the fare groups for the current leg, builds the tariff list once, then calls
 * buildFares and CalculateFaresTask. buildFares reads spinners and text fields into FareSelection
 * and TicketBean objects and stores them under listaFares or listaFaresVuelta and viajeCompra or
 * viajeCompraVuelta. CalculateFaresTask reads those keys back, requests prices, and either shows
 * them or, when purchasing, launches ConfirmaBilleteActivity.
 */
package com.garsanor.wsm;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsanor.wsm.adapter.TariffListBuilder;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.fare.FareGroup;
import com.garsanor.wsm.bean.application.fare.FareResponse;
import com.garsanor.wsm.bean.application.price.FareAmount;
import com.garsanor.wsm.bean.application.price.FareResult;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.tariff.Document;
import com.garsanor.wsm.bean.application.tariff.TariffRule;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.remote.data.FareData;
import com.garsanor.wsm.bean.remote.request.FareRequest;
import com.garsanor.wsm.bean.remote.ticketinfo.FareDocument;
import com.garsanor.wsm.bean.remote.ticketinfo.FareSelection;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.impl.AnnulmentClient;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Actividad de selección de tarifa para la compra de billetes.
 */

public class SeleccionTarifaCompraActivity extends IntermediateListActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Static, so the value is shared by every instance of this activity, including the one
	 * navigateToFlow opens for the return leg; restoreDocumentFields refills the first tariff
	 * block only when it equals 1 or 2.
	 */
	public static int documentStep = 0;		// Posición del documento elegido en el spinner de la ida (1 o 2)
    /**
     * Same role as documentStep, for the second tariff block.
     */
    public static int documentStepVuelta = 0;	// Posición del documento elegido en el spinner de la vuelta (1 o 2)
    /**
     * Read from the flow stored value; may be null, and 18 switches the header text in
     * setupHeaders.
     */
    private Integer flowType;
	private Button continueButton;
	private Button userHeaderButton;
	private TextView priceView;
	private AssociationService fareService;
	/**
	 * Maps raw responses: FareData to FareResponse when loading fares, and FareRequest to
	 * FareResult when pricing.
	 */
	private ConfirmationService resultMapper;
	/**
	 * Selections rebuilt by buildFares, one per tariff block, stored as listaFares in outbound
	 * mode or listaFaresVuelta in return mode.
	 */
	private List<FareSelection> fareList;
	/**
	 * Groups for the current leg: index 0 drives the first tariff block and index 1 the second, so
	 * a second block needs at least two groups.
	 */
	private List<FareGroup> fareGroups;
	/**
	 * Documents taken from the first block's tarifaNotOrgList rows; collectNotOrgValues replaces
	 * this list with a new one on every call, whichever block it reads.
	 */
	private List<Document> tariffDocsNotOrg;
	private List<Document> docsNotOrgVuelta;
	/**
	 * FareDocument copies for the first block. Both collectNotOrgValues and readTariffSpinners
	 * append to it, and only clearDocumentLists empties it, so its last entry is always the most
	 * recently added.
	 */
	private List<FareDocument> fareDocs;
	private List<FareDocument> fareDocsVuelta;
	/**
	 * Documents matched from the first block's document spinner; readTariffSpinners replaces this
	 * list on each call and writes the typed number into element 0.
	 */
	private List<Document> tariffDocs;
	private List<Document> tariffDocsVuelta;
	/**
	 * Trip stored under viajeCompra; buildFares replaces its ticket list with rebuilt TicketBean
	 * objects.
	 */
	private TripBean tripOutbound;
	/**
	 * Trip stored under viajeCompraVuelta; null when there is no return leg, which several
	 * branches test.
	 */
	private TripBean tripReturn;
	private UserSession userSession;
	/**
	 * Last response from LoadFaresTask; CalculateFaresTask builds default return selections from
	 * its return groups when none are stored.
	 */
	private FareResponse fareResponse;
	/**
	 * Set by collectNotOrgValues only when a rule name matches the first block's selected tariff;
	 * otherwise it keeps its previous value.
	 */
	private FareSelection outboundSelection;
	private FareSelection returnSelection;
	/**
	 * When true, a successful price calculation launches ConfirmaBilleteActivity instead of only
	 * showing prices.
	 */
	private boolean purchasing = false;
	/**
	 * When true, a successful price calculation writes the prices into the views, and Continue
	 * reloads fares instead of buying. It is kept in step with the recalcularTarifa stored value.
	 */
	private boolean recalculate = false;
	/**
	 * True while this screen handles the return leg; trip views, fare groups and storage keys then
	 * come from the return trip.
	 */
	private boolean comprarVuelta = false;
	/**
	 * Price labels registered through addTariffView; applyFarePrices writes entries 0 and 1 for
	 * the first and second tariff blocks.
	 */
	private ArrayList<TextView> tariffViews = new ArrayList<>();
	/**
	 * Document numbers typed in the first (V1) or second (V2) block: Gen for document spinner
	 * position 1 and Esp for position 2. They are captured only outside return mode and passed to
	 * launchDocumentScreen.
	 */
	private String docNumGenV1 = null;
	private String docNumGenV2 = null;
	private String docNumEspV1 = null;
	private String docNumEspV2 = null;

	/**
	 * Setter para el atributo comprar de la clase
	 * 
	 * @param purch
	 */
	public void setPurchasing(boolean purch) {
		// Read by CalculateFaresTask.onResult; restoreDocumentFields sets it to true through this
		// setter.
		purchasing = purch;
	}

	/**
	 * Setter para el atributo recalcular de la clase
	 * 
	 * @param rec
	 */
	public void setRecalculate(boolean rec) {
		recalculate = rec;
	}

	/**
	 * Contexto de creación de la actividad
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: loadExtras supplies userSession to setupUserButton and comprarVuelta to
		// fillTripViews and setupHeaders. setupUserButton must run before bindButtons, which
		// registers userHeaderButton. Saved document numbers come from the intent only in return
		// mode.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compra_billete_sel_tarifa);
		getStateBundle();
		// Starts false, so loading fares only shows prices until Continue turns purchasing on.
		purchasing = false;
		putStoredValue("lastActivity", 4);
		try {
			initLists();
			loadExtras();
			setupUserButton();
			fillTripViews();
			setupHeaders();
			bindButtons();
			// Obtenemos los números de documento almacenados
			if(comprarVuelta) {
				// Outside return mode these four numbers stay null until readTariffSpinners
				// captures them; here they are read so restoreDocumentFields can refill the fields
				// once the tariff list exists.
				Bundle extras = getIntent().getExtras();
				docNumGenV1 = extras.getString("docFamNumGenV1");
				docNumGenV2 = extras.getString("docFamNumGenV2");
				docNumEspV1 = extras.getString("docFamNumEspV1");
				docNumEspV2 = extras.getString("docFamNumEspV2");
			}
			// Carga las tarifas
			new LoadFaresTask().execute(this);
		} catch (AppException appEx) {
			showError(appEx);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	/**
	 * Creates the service and the mapper used by both async tasks, plus empty lists, so
	 * clearDocumentLists in buildFares never meets a null list.
	 */
	private void initLists() {
		resultMapper = new AnnulmentClient(this);
		fareService = new AssociationService();
		fareGroups = new ArrayList<FareGroup>();
		fareList = new ArrayList<FareSelection>();
		fareDocs = new ArrayList<FareDocument>();
		fareDocsVuelta = new ArrayList<FareDocument>();
		tariffDocsNotOrg = new ArrayList<Document>();
		docsNotOrgVuelta = new ArrayList<Document>();
		tariffDocs = new ArrayList<Document>();
		tariffDocsVuelta = new ArrayList<Document>();
	}

	/**
	 * Picks the grey icon for the user name INVITADO (surrounding spaces ignored) and the green
	 * icon otherwise. It needs userSession from loadExtras; a null name throws, and onCreate
	 * reports the error.
	 */
	private void setupUserButton() {
		userHeaderButton = (Button) findViewById(R.id.iconUserHeader);
		if (userSession.getUserName().trim().equals("INVITADO")) {
			userHeaderButton.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			userHeaderButton.setBackgroundResource(R.drawable.icon_user_green);
		}
	}

	/**
	 * FlowManager sets up the flow first. The flow-18 header and the return-leg submenu then
	 * override the defaults set just before them.
	 */
	private void setupHeaders() {
		FlowManager.setupFlow(flowType, SeleccionTarifaCompraActivity.this);
		setSubmenuText(R.string.cabeceraSelViajeTarifa);
		setHeaderText(R.string.horariosComprar);
		if (null != flowType && flowType.equals(18)) {
			setHeaderText(R.string.cabeceraFlujoCambio);
		}
		if (comprarVuelta) {
			setSubmenuText(R.string.cabeceraSelViajeTarifaVuelta);
		}
	}

	/**
	 * comprarVuelta and recalcularTarifa are unboxed, so both keys must hold a Boolean; a missing
	 * one throws, and onCreate shows the error.
	 */
	private void loadExtras() {
		userSession = (UserSession) getStoredValue("user");
		tripReturn = (TripBean) getStoredValue("viajeCompraVuelta");
		tripOutbound = (TripBean) getStoredValue("viajeCompra");
		flowType = (Integer) getStoredValue("flow");
		comprarVuelta = (Boolean) getStoredValue("comprarVuelta");
		recalculate = (Boolean) getStoredValue("recalcularTarifa");
	}

	/**
	 * Shows the first ticket of the return trip in return mode and of the outbound trip otherwise,
	 * so the chosen trip needs at least one ticket. It also keeps priceView for applyFarePrices.
	 */
	private void fillTripViews() {
		TextView fechaViaje = (TextView) findViewById(R.id.fechaViaje);
		TextView horaSalida = (TextView) findViewById(R.id.compraViajeHoraSalidaValue);
		TextView origen = (TextView) findViewById(R.id.compraViajeEstOrigenValue);
		TextView horaDestino = (TextView) findViewById(R.id.compraViajeHoraDestinoVlue);
		TextView destino = (TextView) findViewById(R.id.compraViajeEstDestinoValue);
		TextView tren = (TextView) findViewById(R.id.selTarifaIDAValueTren);
		TextView codTren = (TextView) findViewById(R.id.selTarifaIDAValueTrenCod);
		TextView clase = (TextView) findViewById(R.id.selTarifaIDAValueClase);
		priceView = (TextView) findViewById(R.id.selTarifaPrecioValue);

		if (comprarVuelta) {
			// All eight values come from ticket 0; a second ticket is not shown in this header.
			fechaViaje.setText(((TicketBean) tripReturn.getTickets().get(0)).getDate());
			horaSalida.setText(((TicketBean) tripReturn.getTickets().get(0)).getDepartureTime());
			origen.setText(((TicketBean) tripReturn.getTickets().get(0)).getOriginStation());
			horaDestino.setText(((TicketBean) tripReturn.getTickets().get(0)).getArrivalTime());
			destino.setText(((TicketBean) tripReturn.getTickets().get(0)).getDestinationStation());
			tren.setText(((TicketBean) tripReturn.getTickets().get(0)).getTrain() + " ");
			codTren.setText(((TicketBean) tripReturn.getTickets().get(0)).getTrainCode());
			clase.setText(((TicketBean) tripReturn.getTickets().get(0)).getTravelClass());
		} else {
			fechaViaje.setText(((TicketBean) tripOutbound.getTickets().get(0)).getDate());
			horaSalida.setText(((TicketBean) tripOutbound.getTickets().get(0)).getDepartureTime());
			origen.setText(((TicketBean) tripOutbound.getTickets().get(0)).getOriginStation());
			horaDestino.setText(((TicketBean) tripOutbound.getTickets().get(0)).getArrivalTime());
			destino.setText(((TicketBean) tripOutbound.getTickets().get(0)).getDestinationStation());
			tren.setText(((TicketBean) tripOutbound.getTickets().get(0)).getTrain() + " ");
			codTren.setText(((TicketBean) tripOutbound.getTickets().get(0)).getTrainCode());
			clase.setText(((TicketBean) tripOutbound.getTickets().get(0)).getTravelClass());
		}
	}

	/**
	 * Wires the continue, settings, help and user-icon buttons to onClick. Any failure, such as a
	 * missing view, is rethrown as an AppException with the same message.
	 */
	private void bindButtons() throws AppException {
		try {
			continueButton = (Button) findViewById(R.id.btnContinuarSelTarifa);
			Button configButton = (Button) findViewById(R.id.btn_config);
			Button helpButton = (Button) findViewById(R.id.btn_help);
			continueButton.setOnClickListener(this);
			configButton.setOnClickListener(this);
			helpButton.setOnClickListener(this);
			userHeaderButton.setOnClickListener(this);
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Only the Continue button reaches checkConnection and navigateToFlow from here. It first
	 * shows the ProgressManager indicator, which LoadFaresTask.onPreExecute hides, and passes true
	 * for offlineNoticeShown. Other views go to the parent's onClick, and this method does not
	 * navigate for them.
	 */
	@Override
	public void onClick(View v) {
		try {
			offlineNoticeShown = false;
			allowNavigation = true;
			lastCode = v.getId();
			switch (v.getId()) {
			case R.id.btnContinuarSelTarifa:
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				offlineNoticeShown = true;
				break;
			default:
				super.onClick(v);
				allowNavigation = false;
			}
			if (allowNavigation) {
				checkConnection(offlineNoticeShown);
				navigateToFlow(lastCode);
			}
		} catch (AppException appEx) {
			showError(appEx);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	/**
	 * Dispatches by view id. An AppException is rethrown unchanged and any other exception is
	 * wrapped with its message, so callers only ever see AppException.
	 */
	@Override
	protected void navigateToFlow(int code) throws AppException {
		try {
			switch (code) {
			case R.id.btnContinuarSelTarifa:
				// Re-read from storage because validateDocuments and the async tasks update
				// recalcularTarifa. Example: a blank family number makes validation store true, so
				// the next press passes validation and reloads fares instead of buying.
				recalculate = (Boolean) getStoredValue("recalcularTarifa");
				if(validateDocuments()) {
					// Stores the current selections before either branch. It also sets purchasing
					// to false, which the purchase branch then turns back on.
					buildFares(false);
					if (recalculate) {
						purchasing = false;
						// Reloads fares. Its onResult rebuilds the selections and prices them, and
						// because recalculate stays true here the prices are shown.
						new LoadFaresTask().execute(this);
						putStoredValue("recalcularTarifa", false);
						// Restaurar el texto del botón
						Button button = getContinueButton();
						button.setText(R.string.continuar);
					} else {
						purchasing = true;
						TripBean tBean = (TripBean) getStoredValue("viajeCompraVuelta");
						// Outbound screen with a return trip stored: instead of pricing, this
						// activity is opened again for the return leg, carrying the four captured
						// document numbers.
						if(!comprarVuelta && tBean != null) {
							// Como no hemos rellenado viaje de vuelta, vuelve a cargar el viaje de vuelta.
							putStoredValue("recalcularTarifa", true);
							launchDocumentScreen(this, SeleccionTarifaCompraActivity.class, docNumGenV1, docNumGenV2, docNumEspV1, docNumEspV2);
							putStoredValue("recalcularTarifa", false);
						} else {
							// Ya hemos cargado viaje de vuelta, procedemos con la compra
							buildFares(true);
							new CalculateFaresTask().execute(this);
						}
					}
				}
				break;
			case R.id.btn_config:
				// Abrir la pantalla de configuración preferencias
				openSettings();
				break;
			case R.id.btn_help:
				// Help opens a local asset page in WebBrowserActivity; flow is reset to 0 before
				// leaving, as it is for the login screen below.
				putStoredValue("url","file:///android_asset/horarios_compra_tarifas_help.html");
                putStoredValue("flow", 0);
                launchScreen(this, WebBrowserActivity.class);
				break;
			case R.id.iconUserHeader:
				putStoredValue("flow", 0);
				launchScreen(this, LoginActivity.class);
				break;
			default:
				super.navigateToFlow(code);
			}
		} catch (AppException appEx) {
			throw appEx;
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}

	/**
	 * Muestra las tarifas recibidas en el objeto FareResult.
	 * 
	 * @param fare
	 */
	private void applyFarePrices(FareResult fare) {
		LinearLayout fareView = (LinearLayout) findViewById(R.id.listaTarifas);
		LinearLayout outboundFare = (LinearLayout) fareView.getChildAt(0);
		String currencyText = (getResources().getString(R.string.moneda));

		// Return mode updates the object read from viajeCompraVuelta and shows the return total;
		// nothing is put back into storage in this branch.
		if (comprarVuelta) {
			String fareAmount = "";
			priceView.setText(fare.getReturnPrice().getTotal() + " €");
			TripBean viajeTres = (TripBean) getStoredValue("viajeCompraVuelta");
			fareAmount = ((FareAmount) fare.getReturnPrice().getAmounts().get(0)).getAmount().toString();
			((TicketBean) viajeTres.getTickets().get(0)).setPrice(fareAmount);
			
			// The size checks make the labels optional: with fewer registered views, the price
			// still reaches the ticket.
			if (tariffViews.size() > 0) {
				tariffViews.get(0).setText(fareAmount + " €");
			}

			if (tripOutbound.getTicketCount().equals("2")) {
				LinearLayout returnFare;
				fareAmount = ((FareAmount) fare.getReturnPrice().getAmounts().get(1)).getAmount().toString();
				((TicketBean) viajeTres.getTickets().get(1)).setPrice(fareAmount);

				returnFare = (LinearLayout) fareView.getChildAt(1);

				if (tariffViews.size() > 1) {
					tariffViews.get(1).setText(fareAmount + " €");
				}

			}
		} else {
			String fareAmount = "";
			// Outbound mode shows the outbound total and prices both legs, because one response
			// carries the return amounts too.
			priceView.setText(fare.getOutboundPrice().getTotal() + " €");
			//IDA
			fareAmount = ((FareAmount) fare.getOutboundPrice().getAmounts().get(0)).getAmount().toString();
			((TicketBean) tripOutbound.getTickets().get(0)).setPrice(fareAmount);
			if (tariffViews.size() > 0) {
				tariffViews.get(0).setText(fareAmount + " €");
			}
			if (tripOutbound.getTicketCount().equals("2")) {
				LinearLayout returnFare = (LinearLayout) fareView.getChildAt(1);
				fareAmount = ((FareAmount) fare.getOutboundPrice().getAmounts().get(1)).getAmount().toString();
				((TicketBean) tripOutbound.getTickets().get(1)).setPrice(fareAmount);
				if (tariffViews.size() > 1) {
					tariffViews.get(1).setText(fareAmount + " €");
				}
			}

			// VUELTA
			if(tripReturn != null){
				// Return tickets are priced only when the response includes a return price.
				if(fare.getReturnPrice() != null){
					((TicketBean) tripReturn.getTickets().get(0))
							.setPrice(((FareAmount) fare.getReturnPrice().getAmounts().get(0)).getAmount().toString());
					if (tripOutbound.getTicketCount().equals("2")) {
						((TicketBean) tripReturn.getTickets().get(1))
						.setPrice(((FareAmount) fare.getReturnPrice().getAmounts().get(1)).getAmount().toString());
					}
				}
			}

			// The total comes from the whole result, not from the outbound price. Both trips are
			// then stored so the next screen sees the prices.
			tripOutbound.setTotalAmount(fare.getTotalAmount());

			putStoredValue("viajeCompra", tripOutbound);
			putStoredValue("viajeCompraVuelta", tripReturn);
		}
	}

	/**
	 * Construyen los objetos tipo FareSelection a partir de los datos
	 * seleccionados por el usuario.
	 * 
	 * @param purch
	 * @throws AppException
	 */
	private void buildFares(Boolean purch) throws AppException {
		// Emptied first because fareDocs and fareDocsVuelta are only appended to elsewhere;
		// without this, each press would add the same documents again.
		clearDocumentLists();
		List<TicketBean> tickets;
		if (!comprarVuelta) {
			// Outside return mode the saved document numbers are dropped so readTariffSpinners
			// captures fresh ones; in return mode they are kept.
			clearDocumentValues();
		}
		TicketBean ticket1;
		
		tickets = new ArrayList<TicketBean>();
		// Read later by CalculateFaresTask.onResult to decide whether to launch confirmation.
		purchasing = purch;
		try {
			LinearLayout fareView = (LinearLayout) findViewById(R.id.listaTarifas);
			LinearLayout outboundFare = (LinearLayout) fareView.getChildAt(0);
			List<Document> ida = new ArrayList<Document>();
			List<Document> vuelta = new ArrayList<Document>();
			fareList = new ArrayList<FareSelection>();
			
			// IDA
			collectNotOrgValues(outboundFare, false);
			readTariffSpinners(outboundFare, false);
			// Copied into ida before the second block is read, because collectNotOrgValues and
			// readTariffSpinners replace tariffDocsNotOrg and tariffDocs with new lists on every
			// call.
			ida.addAll(tariffDocsNotOrg);
			ida.addAll(tariffDocs);
			outboundSelection.setDocuments(fareDocs);
			fareList.add(outboundSelection);
			
			// Outbound mode: the first block always yields ticket 0 of tripOutbound.
			if (!comprarVuelta) {
				ticket1 = new TicketBean();
				ticket1.setDocuments(ida);
				ticket1.setPriceCode(outboundSelection.getPriceCode());
				ticket1.setFareName(outboundSelection.getName());
				ticket1.setFareCode(outboundSelection.getCode());
				ticket1.setDiscount(outboundSelection.getDiscount());
				ticket1.setArrivalTime(((TicketBean) tripOutbound.getTickets().get(0)).getArrivalTime());
				ticket1.setServiceCode(((TicketBean) tripOutbound.getTickets().get(0)).getServiceCode());
				ticket1.setTrainType(((TicketBean) tripOutbound.getTickets().get(0)).getTrainType());
				ticket1.setFare(((TicketBean) tripOutbound.getTickets().get(0)).getFare());
				ticket1.setTravelClass(((TicketBean) tripOutbound.getTickets().get(0)).getTravelClass());
				ticket1.setPhysicalCode(((TicketBean) tripOutbound.getTickets().get(0)).getPhysicalCode());
				ticket1.setLogicalCode(((TicketBean) tripOutbound.getTickets().get(0)).getLogicalCode());
				ticket1.setSeats(((TicketBean) tripOutbound.getTickets().get(0)).getSeats());
				ticket1.setCoach(((TicketBean) tripOutbound.getTickets().get(0)).getCoach());
				ticket1.setPrice(((TicketBean) tripOutbound.getTickets().get(0)).getPrice());
				ticket1.setTrainCode(((TicketBean) tripOutbound.getTickets().get(0)).getTrainCode());
				ticket1.setTrain(((TicketBean) tripOutbound.getTickets().get(0)).getTrain());
				ticket1.setTrain(((TicketBean) tripOutbound.getTickets().get(0)).getTrain());
				ticket1.setDate(((TicketBean) tripOutbound.getTickets().get(0)).getDate());
				ticket1.setDepartureTime(((TicketBean) tripOutbound.getTickets().get(0)).getDepartureTime());
				ticket1.setTripCode(((TicketBean) tripOutbound.getTickets().get(0)).getTripCode());
				ticket1.setOriginStation(((TicketBean) tripOutbound.getTickets().get(0)).getOriginStation());
				ticket1.setDestinationStation(((TicketBean) tripOutbound.getTickets().get(0)).getDestinationStation());
				tickets.add(ticket1);
				
				// Vuelta
				if (tripOutbound.getTicketCount().equals("2")) {
					outboundFare = (LinearLayout) fareView.getChildAt(1);
					collectNotOrgValues(outboundFare, true);
					readTariffSpinners(outboundFare, true);
					vuelta.addAll(docsNotOrgVuelta);
					vuelta.addAll(tariffDocsVuelta);
					ticket1 = new TicketBean();
					ticket1 = new TicketBean();
					ticket1.setDocuments(vuelta);
					ticket1.setPriceCode(returnSelection.getPriceCode());
					ticket1.setFareName(returnSelection.getName());
					ticket1.setFareCode(returnSelection.getCode());
					ticket1.setDiscount(returnSelection.getDiscount());
					((TicketBean) tripOutbound.getTickets().get(1)).setDocuments(vuelta);
					returnSelection.setDocuments(fareDocsVuelta);
					fareList.add(returnSelection);
					ticket1.setArrivalTime(((TicketBean) tripOutbound.getTickets().get(1)).getArrivalTime());
					ticket1.setServiceCode(((TicketBean) tripOutbound.getTickets().get(1)).getServiceCode());
					ticket1.setTrainType(((TicketBean) tripOutbound.getTickets().get(1)).getTrainType());
					ticket1.setFare(((TicketBean) tripOutbound.getTickets().get(1)).getFare());
					ticket1.setTravelClass(((TicketBean) tripOutbound.getTickets().get(1)).getTravelClass());
					ticket1.setPhysicalCode(((TicketBean) tripOutbound.getTickets().get(1)).getPhysicalCode());
					ticket1.setLogicalCode(((TicketBean) tripOutbound.getTickets().get(1)).getLogicalCode());
					ticket1.setSeats(((TicketBean) tripOutbound.getTickets().get(1)).getSeats());
					ticket1.setCoach(((TicketBean) tripOutbound.getTickets().get(1)).getCoach());
					ticket1.setPrice(((TicketBean) tripOutbound.getTickets().get(1)).getPrice());
					ticket1.setTrainCode(((TicketBean) tripOutbound.getTickets().get(1)).getTrainCode());
					ticket1.setTrain(((TicketBean) tripOutbound.getTickets().get(1)).getTrain());
					ticket1.setTrain(((TicketBean) tripOutbound.getTickets().get(1)).getTrain());
					ticket1.setDate(((TicketBean) tripOutbound.getTickets().get(1)).getDate());
					ticket1.setDepartureTime(((TicketBean) tripOutbound.getTickets().get(1)).getDepartureTime());
					ticket1.setTripCode(((TicketBean) tripOutbound.getTickets().get(1)).getTripCode());
					ticket1.setOriginStation(((TicketBean) tripOutbound.getTickets().get(1)).getOriginStation());
					ticket1.setDestinationStation(((TicketBean) tripOutbound.getTickets().get(1)).getDestinationStation());
					tickets.add(ticket1);
				}
				tripOutbound.setTickets(tickets);
				if (tickets.size() > 0) {
					tripOutbound.setTickets(tickets);
				}
				// After a purchase build with a return trip present, this instance switches to
				// return mode; the stored comprarVuelta value is not changed here.
				if (purch && tripReturn != null) {
					comprarVuelta = true;
				}
				// listaFares is the key CalculateFaresTask reads for the outbound selections.
				putStoredValue("listaFares", fareList);
				putStoredValue("viajeCompra", tripOutbound);
			} else {
				ticket1 = new TicketBean();
				ticket1.setDocuments(ida);
				ticket1.setPriceCode(outboundSelection.getPriceCode());
				ticket1.setFareName(outboundSelection.getName());
				ticket1.setFareCode(outboundSelection.getCode());
				ticket1.setDiscount(outboundSelection.getDiscount());
				ticket1.setArrivalTime(((TicketBean) tripReturn.getTickets().get(0)).getArrivalTime());
				ticket1.setServiceCode(((TicketBean) tripReturn.getTickets().get(0)).getServiceCode());
				ticket1.setTrainType(((TicketBean) tripReturn.getTickets().get(0)).getTrainType());
				ticket1.setFare(((TicketBean) tripReturn.getTickets().get(0)).getFare());
				ticket1.setTravelClass(((TicketBean) tripReturn.getTickets().get(0)).getTravelClass());
				ticket1.setPhysicalCode(((TicketBean) tripReturn.getTickets().get(0)).getPhysicalCode());
				ticket1.setLogicalCode(((TicketBean) tripReturn.getTickets().get(0)).getLogicalCode());
				ticket1.setSeats(((TicketBean) tripReturn.getTickets().get(0)).getSeats());
				ticket1.setCoach(((TicketBean) tripReturn.getTickets().get(0)).getCoach());
				ticket1.setPrice(((TicketBean) tripReturn.getTickets().get(0)).getPrice());
				ticket1.setTrainCode(((TicketBean) tripReturn.getTickets().get(0)).getTrainCode());
				ticket1.setTrain(((TicketBean) tripReturn.getTickets().get(0)).getTrain());
				ticket1.setTrain(((TicketBean) tripReturn.getTickets().get(0)).getTrain());
				ticket1.setDate(((TicketBean) tripReturn.getTickets().get(0)).getDate());
				ticket1.setDepartureTime(((TicketBean) tripReturn.getTickets().get(0)).getDepartureTime());
				ticket1.setTripCode(((TicketBean) tripReturn.getTickets().get(0)).getTripCode());
				ticket1.setOriginStation(((TicketBean) tripReturn.getTickets().get(0)).getOriginStation());
				ticket1.setDestinationStation(((TicketBean) tripReturn.getTickets().get(0)).getDestinationStation());
				tickets.add(ticket1);
				if (tripReturn.getTicketCount().equals("2")) {
					outboundFare = (LinearLayout) fareView.getChildAt(1);
					collectNotOrgValues(outboundFare, true);
					readTariffSpinners(outboundFare, true);
					vuelta.addAll(docsNotOrgVuelta);
					vuelta.addAll(tariffDocsVuelta);
					ticket1 = new TicketBean();
					ticket1.setDocuments(vuelta);
					ticket1.setPriceCode(returnSelection.getPriceCode());
					ticket1.setFareName(returnSelection.getName());
					ticket1.setFareCode(returnSelection.getCode());
					ticket1.setDiscount(returnSelection.getDiscount());
					((TicketBean) tripReturn.getTickets().get(1)).setDocuments(vuelta);
					returnSelection.setDocuments(fareDocsVuelta);
					fareList.add(returnSelection);
					ticket1.setArrivalTime(((TicketBean) tripReturn.getTickets().get(1)).getArrivalTime());
					ticket1.setServiceCode(((TicketBean) tripReturn.getTickets().get(1)).getServiceCode());
					ticket1.setTrainType(((TicketBean) tripReturn.getTickets().get(1)).getTrainType());
					ticket1.setFare(((TicketBean) tripReturn.getTickets().get(1)).getFare());
					ticket1.setTravelClass(((TicketBean) tripReturn.getTickets().get(1)).getTravelClass());
					ticket1.setPhysicalCode(((TicketBean) tripReturn.getTickets().get(1)).getPhysicalCode());
					ticket1.setLogicalCode(((TicketBean) tripReturn.getTickets().get(1)).getLogicalCode());
					ticket1.setSeats(((TicketBean) tripReturn.getTickets().get(1)).getSeats());
					ticket1.setCoach(((TicketBean) tripReturn.getTickets().get(1)).getCoach());
					ticket1.setPrice(((TicketBean) tripReturn.getTickets().get(1)).getPrice());
					ticket1.setTrainCode(((TicketBean) tripReturn.getTickets().get(1)).getTrainCode());
					ticket1.setTrain(((TicketBean) tripReturn.getTickets().get(1)).getTrain());
					ticket1.setTrain(((TicketBean) tripReturn.getTickets().get(1)).getTrain());
					ticket1.setDate(((TicketBean) tripReturn.getTickets().get(1)).getDate());
					ticket1.setDepartureTime(((TicketBean) tripReturn.getTickets().get(1)).getDepartureTime());
					ticket1.setTripCode(((TicketBean) tripReturn.getTickets().get(1)).getTripCode());
					ticket1.setOriginStation(((TicketBean) tripReturn.getTickets().get(1)).getOriginStation());
					ticket1.setDestinationStation(((TicketBean) tripReturn.getTickets().get(1)).getDestinationStation());
					tickets.add(ticket1);
				}
				if (tickets.size() > 0) {
					tripReturn.setTickets(tickets);
				}

				// When this key is set, CalculateFaresTask uses it rather than building default
				// return selections.
				putStoredValue("listaFaresVuelta", fareList);
				putStoredValue("viajeCompraVuelta", tripReturn);
			}
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

	}

	/**
	 * Matches the block's tariff name and document-type name against the fare group's rules,
	 * copies each matching Document into a FareDocument, then moves the typed number into the
	 * newest documents. vuelta true means the second block and fare group 1. If the document
	 * spinner shows the doc_select placeholder, each number field is cleared and hidden instead.
	 */
	@SuppressLint("NewApi")
	public void readTariffSpinners(LinearLayout tariffGroup, Boolean vuelta) {
		FareGroup fGroup;
		FareDocument fDocument;
		String selectedTariff;
		String documentValue = "";
		String selectedDocType = "";
		tariffDocs = new ArrayList<Document>();
		tariffDocsVuelta = new ArrayList<Document>();
		
		selectedTariff = ((Spinner) tariffGroup.findViewById(R.id.spinnerTarifa1)).getSelectedItem().toString();
		// When several children hold a document spinner, the last one wins, because each match
		// overwrites selectedDocType.
		for(int i = 0;i<tariffGroup.getChildCount();i++){
			if(tariffGroup.getChildAt(i).findViewById(R.id.spinnerDocumento1)!= null){
				selectedDocType = ((Spinner) tariffGroup.getChildAt(i).findViewById(R.id.spinnerDocumento1)).getSelectedItem().toString();
			}
		}
		
		if (!vuelta) {
			fGroup = fareGroups.get(0);
		} else {
			fGroup = fareGroups.get(1);
		}
		
		for (TariffRule rule : fGroup.getTariffRules()) {
			if (selectedTariff.equals(rule.getName())) {
				for (Document doc : rule.getDocuments()) {
					if (selectedDocType.equals(doc.getName())) {
						fDocument = new FareDocument();
						fDocument.setValue(doc.getValue());
						fDocument.setCode(doc.getCode());
						fDocument.setName(doc.getName());
						fDocument.setDescription(doc.getDescription());
						if (!vuelta) {
							tariffDocs.add(doc);
							fareDocs.add(fDocument);
						} else {
							tariffDocsVuelta.add(doc);
							fareDocsVuelta.add(fDocument);
						}
					}
				}
			}
		}
		// Index of the newest entry, which is this call's match when one was found; for an empty
		// list it is -1, which isIndexValid rejects.
		int fDocSize = fareDocs.size() - 1;
		int fDocVSize = fareDocsVuelta.size() - 1;
		
		for (int i = 0; i < tariffGroup.getChildCount(); i++) {
			if (tariffGroup.getChildAt(i).findViewById(R.id.tarifaDoc1Value) != null) {
				EditText docEditText = (EditText) tariffGroup.getChildAt(i)
						.findViewById(R.id.tarifaDoc1Value);
				// The field is shown first and hidden again in the placeholder branch.
				docEditText.setVisibility(View.VISIBLE);
				if (!selectedDocType.equals(getText(R.string.doc_select)
						.toString())) {
					// The spinner position is stored under docPosition for the first block or
					// docPosition2 for the second.
					int spinnerValue = ((Spinner)tariffGroup.getChildAt(i).findViewById(R.id.spinnerDocumento1)).getSelectedItemPosition();
					if (!vuelta) {
						putStoredValue("docPosition", spinnerValue);
						// The following get(0) needs at least one matched document in tariffDocs;
						// with none it throws, and buildFares turns that into an AppException.
						documentValue = docEditText.getText().toString();
						tariffDocs.get(0).setValue(documentValue);	// se usa un .get(0) ya que por el momento solo se usa un spinner, por lo que siempre ira a la posicion 0
						if (isIndexValid(fareDocs, fDocSize)) {
							fareDocs.get(fDocSize).setValue(documentValue);
							//Guardamos el número de documento para volver a usarlo
							if (!comprarVuelta) {
								// Example: position 1 saves the number in docNumGenV1 and position
								// 2 in docNumEspV1; any other position saves nothing.
								if(spinnerValue == 1){
									docNumGenV1 = docEditText.getText().toString();
								}
								else if(spinnerValue == 2){
									docNumEspV1 = docEditText.getText().toString();
								}
							}
						}
					} else {
						putStoredValue("docPosition2", spinnerValue);
						documentValue = docEditText.getText().toString();
						tariffDocsVuelta.get(0).setValue(documentValue);// se usa un .get(0) ya que por el momento solo se usa un spinner, por lo que siempre ira a la posicion 0
						if (isIndexValid(fareDocsVuelta, fDocVSize)) {
							fareDocsVuelta.get(fDocVSize).setValue(documentValue);
							//Guardamos el número de documento para volver a usarlo
							if(!comprarVuelta){
								if(spinnerValue == 1){
									docNumGenV2 = docEditText.getText().toString();
								}
								else if(spinnerValue == 2){
									docNumEspV2 = docEditText.getText().toString();
								}
							}
						}
					}
				} else {
					docEditText.setText("");
					docEditText.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Evento <code>back</code> del teléfono, sólo está permitido en caso de no
	 * estar en el flujo de reingenieria en el cual dicha opción está
	 * deshabilitada.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// flowReingenieria must hold a Boolean; when it is true, the key goes straight to the
		// parent and none of the state below is reset.
		if ((Boolean) getStoredValue("flowReingenieria")) {
			return super.onKeyDown(keyCode, event);
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Every path resets documents and fare lists and then starts another screen; the
			// parent handler still runs after the switch.
			ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
			
			// A stored return trip decides the target: from the return leg, this activity is
			// opened again for the outbound leg; from the outbound leg, the train list is opened.
			if((TripBean) getStoredValue("viajeCompraVuelta") != null){
				for(TicketBean t: tripReturn.getTickets()){
					t.setDocuments((List<Document>) null);
				}
				putStoredValue("viajeCompraVuelta", tripReturn);
				if(comprarVuelta){
					// Only the return selections are cleared, so the outbound screen keeps
					// listaFares.
					putStoredValue("comprarVuelta", false);
					putStoredValue("listaFaresVuelta", null);
					launchScreen(this, SeleccionTarifaCompraActivity.class);
				}
				else{
					// comprarVuelta is stored as true when the outbound screen of a round trip
					// goes back to the train list.
					putStoredValue("comprarVuelta", true);
					putStoredValue("listaFares", null);
					putStoredValue("listaFaresVuelta", null);
					launchScreen(this, ListaTrenesCompraActivity.class);
				}
			}
			else{
				for(TicketBean t: tripOutbound.getTickets()){
					t.setDocuments((List<Document>) null);
				}
				// With two tickets, slot 1 is set to the ticket 0 object, so both slots then refer
				// to the same ticket.
				if(tripOutbound.getTickets().size()>1){
					TicketBean nuevo = tripOutbound.getTickets().get(0);
					tripOutbound.getTickets().set(1, nuevo);
				}
				putStoredValue("viajeCompra", tripOutbound);
				putStoredValue("comprarVuelta", false);
				putStoredValue("listaFares", null);
				putStoredValue("listaFaresVuelta", null);
				launchScreen(this, ListaTrenesCompraActivity.class);
			}
			break;
		default:
			break;
		}
		// Runs for every key, including Back after the launches above.
		handled = super.onKeyDown(keyCode, event);
		return handled;
	}

	/**
	 * Retorna el botón <code>Continuar</code>
	 * 
	 * @return
	 */
	public Button getContinueButton() {
		// The tasks relabel this button: recalcularTarifa after an error, formalizaCont once
		// prices are shown, and continuar after a reload from navigateToFlow.
		return continueButton;
	}

	/**
	 * Vacía las listas de documentos de ida y vuelta
	 */
	public void clearDocumentLists() {

		// Cleared in place rather than replaced, so the list objects created in initLists keep
		// being reused.
		tariffDocs.clear();
		tariffDocsNotOrg.clear();
		fareDocs.clear();

		this.tariffDocsVuelta.clear();
		docsNotOrgVuelta.clear();
		fareDocsVuelta.clear();

	}

	/**
	 * Verifica que el elemento de <code>fDoc</code> seleccionado por
	 * <code>index</code> sea una posición válida en la lista.
	 * 
	 * @param lFDoc
	 * @param index
	 * @return
	 */
	private boolean isIndexValid(List<FareDocument> lFDoc, int index) {
		// True only for a non-empty list and 0 <= index <= size - 1. Example: size 3 accepts 0 to
		// 2 and rejects 3; an empty list rejects every index, including the -1 that
		// readTariffSpinners computes for it.
		boolean validIndex = false;
		int minSize = 0;
		int maxSize = lFDoc.size() - 1;
		if (lFDoc.size() > minSize) {
			if (index > -1 && index <= maxSize) {
				validIndex = true;
			}
		} else {
			validIndex = false;
		}
		return validIndex;
	}

	/**
	 * Valida que se haya introducido el documento de familia en las tarifas que
	 * lo requieran
	 * 
	 * @return
	 */
	private boolean validateDocuments() {
		// Checks every tariff block in order and stops at the first problem. It shows an alert and
		// stores recalcularTarifa as true, so the next Continue press reloads fares. Each block
		// must contain tarifaDoc1Value and tarifaNotOrgList views.
		LinearLayout fareList = (LinearLayout) findViewById(R.id.listaTarifas);
		int fareSize = fareList.getChildCount();
		int notOrgSize = 0;
		//validamos fare y familia doc
		for (int i = 0; i <= fareSize-1; i++) {
			LinearLayout lyTarifa = (LinearLayout) fareList.getChildAt(i);
			EditText docItem = (EditText) lyTarifa.findViewById(R.id.tarifaDoc1Value);
			
			// A visible family document field that is blank after trimming fails the block.
			if (docItem.getVisibility() == View.VISIBLE && docItem.getText().toString().trim().equals("")) {
				showAlert(getString(R.string.num_doc_familia_vacio));
				
				recalculate = true;
				putStoredValue("recalcularTarifa", true);
				return false;
			} else {
				LinearLayout notOrgList = (LinearLayout) lyTarifa.findViewById(R.id.tarifaNotOrgList);
				notOrgSize = notOrgList.getChildCount();
				// A single row must be filled whenever its field is visible.
				if (notOrgSize == 1) {
					EditText notOrgItem = (EditText) notOrgList.getChildAt(0).findViewById(R.id.valorDocNotOrg);
					if (notOrgItem.getVisibility() == View.VISIBLE && notOrgItem.getText().toString().trim().equals("")) {
						showAlert(getString(R.string.sel_tarifa_error_campo_tarifa));
						recalculate = true;
						putStoredValue("recalcularTarifa", true);
						return false;
					}
				} else if (notOrgSize > 1) {
					// With several rows, cont counts the rows that are hidden or filled, and
					// exactly one must qualify. Example: three visible rows with one filled gives
					// 1 and passes; two filled gives 2 and shows errorTarifaNotOrg; none filled
					// gives 0 and shows the field error.
					ArrayList<EditText> listaEdit = new ArrayList<EditText>();
					int cont = 0;
					for (int j = 0; j <= notOrgSize-1; j++) {
						EditText notOrgItem = (EditText) notOrgList.getChildAt(j).findViewById(R.id.valorDocNotOrg);
						listaEdit.add(notOrgItem);
						if (notOrgItem.getVisibility() == View.VISIBLE && notOrgItem.getText().toString().trim().equals("")) {
							cont = cont;
						} else {
							cont++;
						}
					}
					if(cont == 0){
						showAlert(getString(R.string.sel_tarifa_error_campo_tarifa));
						recalculate = true;
						putStoredValue("recalcularTarifa", true);
						return false;
					}
					else if(cont > 1){
						showAlert(getString(R.string.errorTarifaNotOrg));
						recalculate = true;
						putStoredValue("recalcularTarifa", true);
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Agrega el objeto <code>text</code> a la lista de objetos de la vista.
	 * 
	 * @param text
	 */
	public void addTariffView(TextView text) {
		// The order of registration decides which block a label belongs to in applyFarePrices: the
		// first call is block 0 and the second is block 1.
		tariffViews.add(text);
	}

	public boolean isComprarVuelta() {
		return comprarVuelta;
	}

	/**
	 * Finds the rule whose name equals the block's selected tariff, turns it into the block's
	 * FareSelection, and reads the tarifaNotOrgList rows, paired by position with the rule's
	 * NotOrg documents. vuelta true means the second block and fare group 1. Only filled, visible
	 * rows produce documents.
	 */
	@SuppressLint({ "NewApi", "NewApi" })
	public void collectNotOrgValues(LinearLayout tariffGroup, Boolean vuelta) {
		FareGroup fGroup;
		tariffDocsNotOrg = new ArrayList<Document>();
		docsNotOrgVuelta = new ArrayList<Document>();
		Spinner tarifaSpinner = (Spinner) tariffGroup.findViewById(R.id.spinnerTarifa1);
		int spinnerIndex = tarifaSpinner.getSelectedItemPosition();
		if (!vuelta) {
			fGroup = fareGroups.get(0);
		} else {
			fGroup = fareGroups.get(1);
		}
		if (fGroup != null) {
			String selectedTariff = tarifaSpinner.getSelectedItem().toString();
			for (TariffRule rule : fGroup.getTariffRules()) {
				if (selectedTariff.equals(rule.getName())) {
					if(!vuelta){
						outboundSelection = toFareSelection(rule);
					}
					else{
						returnSelection = toFareSelection(rule);
					}
					LinearLayout notOrgTariffView = (LinearLayout) tariffGroup
							.findViewById(R.id.tarifaNotOrgList);
					if (notOrgTariffView.getChildCount() > 0) {
						int viewIndex = 0;
						// viewIndex advances for every document, skipped or not, so document n
						// always pairs with row n; a row past the child count comes back null and
						// is skipped.
						for (Document doc : rule.getNotOrgDocuments()) {
							LinearLayout tarifa1 = (LinearLayout) notOrgTariffView
									.getChildAt(viewIndex);
							if (tarifa1 != null
									&& tarifa1.getVisibility() == View.VISIBLE) {
								EditText docTariffEditValue = (EditText) tarifa1
										.findViewById(R.id.valorDocNotOrg);
								if (docTariffEditValue != null
										&& docTariffEditValue.getVisibility() == View.VISIBLE
										&& !docTariffEditValue.getText().toString().trim().equals("")) {
									// The value is written into the rule's own Document before it
									// is copied, so the fare group keeps the typed number.
									doc.setValue(docTariffEditValue.getText().toString());
									// Unlike readTariffSpinners, no description is copied here.
									FareDocument fDoc = new FareDocument();
									fDoc.setCode(doc.getCode());
									fDoc.setName(doc.getName());
									fDoc.setValue(doc.getValue());
									if (!vuelta) {
										tariffDocsNotOrg.add(doc);
										fareDocs.add(fDoc);
									} else {
										docsNotOrgVuelta.add(doc);
										fareDocsVuelta.add(fDoc);
									}
								}
							}
							viewIndex++;
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the discount, price code, name, description and code; documents are left for
	 * buildFares to set.
	 */
	private FareSelection toFareSelection(TariffRule tRule) {
		FareSelection fareSelection = new FareSelection();
		fareSelection.setDiscount(tRule.getDiscount());
		fareSelection.setPriceCode(tRule.getPriceCode());
		fareSelection.setName(tRule.getName());
		fareSelection.setDescription(tRule.getDescription());
		fareSelection.setCode(tRule.getCode());
		return fareSelection;
	}

	/**
	 * Borra los valores de los números de documento almacenados
	 */
	private void clearDocumentValues() {
		docNumGenV1 = null;
		docNumGenV2 = null;
		docNumEspV1 = null;
		docNumEspV2 = null;
	}

	/**
	 * Rellena los campos de tarifa con los números de documento almacenados
	 */
	private void restoreDocumentFields() {
		// In return mode, refills the document fields from the numbers read in onCreate. For each
		// block, the Gen number is used when the step is 1 and the Esp number when it is 2. The
		// matching spinner position is selected without animation and the field is shown. The
		// tariff list must already be built.
		LinearLayout tab_linearL = (LinearLayout) findViewById(R.id.listaTarifas);

        // Asignando valores a los campos de documento de tarifa ida
		if (docNumGenV1 != null && documentStep == 1) {
			LinearLayout tab_linearL_V1 = (LinearLayout) tab_linearL.getChildAt(0);
			EditText doc1Field = (EditText) tab_linearL_V1.findViewById(R.id.tarifaDoc1Value);
			((Spinner) tab_linearL_V1.findViewById(R.id.spinnerDocumento1)).setSelection(1, false);
			doc1Field.setVisibility(View.VISIBLE);
			// For product code GL115 (any case), the saved number overwrites the field. Otherwise
			// it fills the field only when the field is empty, and that fill also calls
			// setPurchasing(true).
			if (((TicketBean) tripReturn.getTickets().get(0)).getProductCode().equalsIgnoreCase("GL115")) {
				doc1Field.setText(docNumGenV1);
			}

			if (doc1Field.getText().toString().isEmpty()) {
				doc1Field.setText(docNumGenV1);
				setPurchasing(true);
			}
		} else if (docNumEspV1 != null && documentStep == 2) {
			LinearLayout tab_linearL_V1 = (LinearLayout) tab_linearL.getChildAt(0);
			EditText doc1Field = (EditText) tab_linearL_V1.findViewById(R.id.tarifaDoc1Value);
			((Spinner) tab_linearL_V1.findViewById(R.id.spinnerDocumento1)).setSelection(2, false);
			doc1Field.setVisibility(View.VISIBLE);
			if (((TicketBean) tripReturn.getTickets().get(0)).getProductCode().equalsIgnoreCase("GL115")) {
				doc1Field.setText(docNumEspV1);
			}

			if (doc1Field.getText().toString().isEmpty()) {
				doc1Field.setText(docNumEspV1);
				setPurchasing(true);
			}
		}

		// Asignando valores a los campos de documento de tarifa vuelta
		if (docNumGenV2 != null && documentStepVuelta == 1) {
			// The second block uses child 1 and the return trip's second ticket, so tripReturn
			// needs two tickets whenever these numbers are set.
			LinearLayout tab_linearL_V1 = (LinearLayout) tab_linearL.getChildAt(1);
			EditText doc1Field = (EditText) tab_linearL_V1.findViewById(R.id.tarifaDoc1Value);
			((Spinner) tab_linearL_V1.findViewById(R.id.spinnerDocumento1)).setSelection(1, false);
			doc1Field.setVisibility(View.VISIBLE);
			if (((TicketBean) tripReturn.getTickets().get(1)).getProductCode().equalsIgnoreCase("GL115")) {
				doc1Field.setText(docNumGenV2);
			}

			if (doc1Field.getText().toString().isEmpty()) {
				doc1Field.setText(docNumGenV2);
				setPurchasing(true);
			}
		}else if (docNumEspV2 != null && documentStepVuelta == 2) {
			LinearLayout tab_linearL_V1 = (LinearLayout) tab_linearL.getChildAt(1);
			EditText doc1Field = (EditText) tab_linearL_V1.findViewById(R.id.tarifaDoc1Value);
			((Spinner) tab_linearL_V1.findViewById(R.id.spinnerDocumento1)).setSelection(2, false);
			doc1Field.setVisibility(View.VISIBLE);
			if (((TicketBean) tripReturn.getTickets().get(1)).getProductCode().equalsIgnoreCase("GL115")) {
				doc1Field.setText(docNumEspV2);
			}

			if (doc1Field.getText().toString().isEmpty()) {
				doc1Field.setText(docNumEspV2);
				setPurchasing(true);
			}
		}
	}

	/**
	 * Clase que carga en la actividad las tarifas que corresponden a un trayecto
	 * sencillo o ida y vuelta.
	 * 
	 */
	private class LoadFaresTask extends BaseAsyncTask<SeleccionTarifaCompraActivity, Void, AppException> {
		/**
		 * Replaced in runInBackground by the activity passed in, and handed to TariffListBuilder.
		 */
		private SeleccionTarifaCompraActivity calling = SeleccionTarifaCompraActivity.this;
		private ProgressDialog progressDialog;
		private SeleccionTarifaCompraActivity activity;
		private FareData fareData;
		/**
		 * Set only for NameNotFoundException or ParseException; onResult checks it before touching
		 * the views.
		 */
		private AppException loadError;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Hides any ProgressManager indicator, such as the one a Continue press shows, so only
			// this task's dialog remains.
			ProgressManager.getInstance().hide();
			progressDialog = ProgressDialog.show(SeleccionTarifaCompraActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(SeleccionTarifaCompraActivity... params) {
			activity = params[0];
			calling = params[0];
			try {
				fareData = fareService.loadFares(activity, true);
				fareResponse = resultMapper.toFareResponse(fareData);
				// Picks the groups for the current leg; fareGroups then drives the tariff list and
				// buildFares.
				if (comprarVuelta) {
					fareGroups = fareResponse.getReturnGroups();
				} else {
					fareGroups = fareResponse.getOutboundGroups();

					// With a return trip pending, comprarVuelta is stored as true and the response
					// is kept under tarifaVuelta. loadExtras in the next instance reads that
					// flag; this instance's own field is unchanged.
					if (tripReturn != null) {
						putStoredValue("comprarVuelta", true);
						putStoredValue("tarifaVuelta", fareResponse);
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				loadError = new AppException(e.getMessage());
			} catch (ParseException e) {
				e.printStackTrace();
				loadError = new AppException(e.getMessage());
			}
			return null;
		}

		@Override
		protected void onResult(Void result) {
			// On a load error, the flag is stored and Continue is relabelled recalcularTarifa, so
			// the next press retries the load.
			if (loadError != null) {
				progressDialog.dismiss();
				activity.showError(loadError);
				recalculate = true;
				putStoredValue("recalcularTarifa", true);
				getContinueButton().setText(R.string.recalcularTarifa);
				return;
			}
			LinearLayout layout = (LinearLayout) findViewById(R.id.listaTarifas);
			try {
				// Builds the tariff list only while listaTarifas is empty, so a reload keeps the
				// user's spinner choices and typed numbers.
				if(layout.getChildCount() == 0){
					new TariffListBuilder(activity, fareGroups, calling, layout);
				}
				// Return mode refills the saved document numbers before buildFares reads the
				// fields.
				if(comprarVuelta){
					restoreDocumentFields();
				}
				progressDialog.dismiss();
				// Stores fresh selections so CalculateFaresTask, which reads them from storage,
				// prices the current choices.
				buildFares(false);
				new CalculateFaresTask().execute(activity);
			} catch (AppException e) {
				e.printStackTrace();
				activity.showError(e);
			}
		}

		@Override
		protected void onError(AppException ae) {
			progressDialog.dismiss();

			// stError07 opens the offline dialog and any other code is shown as an error; either
			// way, the next Continue press reloads fares.
			if (ae.getCode().equals("stError07")) {
				showOfflineDialog(SeleccionTarifaCompraActivity.this,
						SeleccionTarifaCompraActivity.class.toString());
			} else {
				activity.showError(ae);
			}
			recalculate = true;
			putStoredValue("recalcularTarifa", true);
			Button button = getContinueButton();
			button.setText(R.string.recalcularTarifa);
		}
	}

	/**
	 * Calcula el precio de las tarifas seleccionadas.
	 * 
	 */
	private class CalculateFaresTask extends
			BaseAsyncTask<SeleccionTarifaCompraActivity, FareResult, AppException> {
		private ProgressDialog progressDialog;
		private AppException priceError;
		private SeleccionTarifaCompraActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionTarifaCompraActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected FareResult runInBackground(SeleccionTarifaCompraActivity... params) {
			activity = params[0];
			FareRequest fRequest = null;
			try {
				fRequest = new FareRequest();
				// listaFares is expected to have been stored by buildFares; the return list comes
				// from listaFaresVuelta when that key is set.
				List<FareSelection> outbound = (ArrayList<FareSelection>) activity
						.getStoredValue("listaFares");
				List<FareSelection> vuelta = null;// Inicializamos vuelta a null por si no hay tarifas introducidas
				if(activity.getStoredValue("listaFaresVuelta") != null){
					vuelta = (ArrayList<FareSelection>) activity.getStoredValue("listaFaresVuelta");
				}
				else{
					// Without stored return selections, defaults are built from the first tariff
					// rule of return group 0 and, for a stored return trip with a ticket count of
					// "2", from the first rule of group 1. Each default gets an empty document
					// list; empty groups leave the list empty.
					vuelta = new ArrayList<FareSelection>();
					TripBean returnTripBean = (TripBean) getStoredValue("viajeCompraVuelta");
					if(fareResponse.getReturnGroups().size() > 0){
						if(fareResponse.getReturnGroups().get(0).getTariffRules().size() > 0){
							FareSelection outboundFareFull = toFareSelection(fareResponse.getReturnGroups().get(0).getTariffRules().get(0));
							if(outboundFareFull.getDocuments() == null){
								outboundFareFull.setDocuments(new ArrayList<FareDocument>());
							}
							
							vuelta.add(outboundFareFull);
							if(returnTripBean != null){
								if (returnTripBean.getTicketCount().equals("2")) {
									if(fareResponse.getReturnGroups().get(1).getTariffRules().size() > 0){
										FareSelection returnFareFull = toFareSelection(fareResponse.getReturnGroups().get(1).getTariffRules().get(0));
										if(returnFareFull.getDocuments() == null){
											returnFareFull.setDocuments(new ArrayList<FareDocument>());
										}
										vuelta.add(returnFareFull);
									}
								}
							}
						}
					}
				}
				// Outside return mode, an empty return list becomes a copy of the outbound list
				// holding the same FareSelection objects, and outbound documents are then merged
				// into it.
				if (!comprarVuelta) {
					if (vuelta == null || vuelta.isEmpty()) {
						vuelta = new ArrayList<FareSelection>(outbound);
					}
					mergeDocuments(outbound, vuelta);
				}
				// The service returns a FareRequest, which resultMapper turns into the FareResult
				// passed to onResult.
				fRequest = fareService.loadPrices(activity, outbound, vuelta);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				priceError = new AppException(e.getMessage());
			} catch (ParseException e) {
				e.printStackTrace();
				priceError = new AppException(e.getMessage());
			}
			FareResult resultado = new FareResult();
			resultado = resultMapper.toFareResult(fRequest);
			return resultado;
		}

		/**
		 * Walks the outbound list by index. It removes duplicate documents from each selection,
		 * then gives those documents to the return selection at the same index if that one has an
		 * empty, non-null list. Example: outbound S0 with codes A and B and return R0 with no
		 * documents leaves R0 holding S0's list. A non-empty return list needs an entry for every
		 * outbound index.
		 */
		private void mergeDocuments(List<FareSelection> outbound,
				List<FareSelection> vuelta) {
			int index = 0;
			for (FareSelection fSelection : outbound) {
				removeDuplicateDocs(fSelection);
				if (vuelta != null) {
					if(!vuelta.isEmpty()){
						if(vuelta.get(index).getDocuments() != null){
							if (vuelta.get(index).getDocuments().isEmpty()) {
								vuelta.get(index).setDocuments(fSelection.getDocuments());
							}
						}
					}
				}
				index++;
			}
		}

		/**
		 * Keeps the first document for each code and removes later ones in place; j steps back
		 * after a removal because the next element shifts into slot j. Example: codes X, Y, X, X
		 * become X, Y. Needs a non-null list and non-null codes.
		 */
		private void removeDuplicateDocs(FareSelection fSelection) {
			List<FareDocument> lDoc = fSelection.getDocuments();
			for (int i = 0; i < lDoc.size(); i++) {
				for (int j = i + 1; j < lDoc.size(); j++) {
					if (lDoc.get(j).getCode().equals(lDoc.get(i).getCode())) {
						lDoc.remove(j);
						j--;
					}
				}
			}
		}

		@Override
		protected void onResult(FareResult result) {
			// Dismissed before either branch, so the dialog is gone whatever the result.
			progressDialog.dismiss();
			if (priceError != null) {
				activity.showError(priceError);
				// A pricing error leaves the screen in recalculate mode, with the matching button
				// label.
				recalculate = true;
				activity.putStoredValue("recalcularTarifa", true);
				continueButton.setText(R.string.recalcularTarifa);
				return;
			}
			// purchasing and recalculate are checked independently, so both branches can run for
			// one result.
			if (activity.purchasing) {
				TripBean returnTripBean = (TripBean) activity.getStoredValue("viajeCompraVuelta");
				TripBean outboundTripBean = (TripBean) activity.getStoredValue("viajeCompra");
				// Outbound and return tickets are joined into one list on the outbound trip, which
				// goes to ConfirmaBilleteActivity together with the result stored as precio.
				List<TicketBean> ticketBeans = new ArrayList<TicketBean>();
				ticketBeans.addAll(outboundTripBean.getTickets());
				if (returnTripBean != null) {
					ticketBeans.addAll(returnTripBean.getTickets());
				}
				outboundTripBean.setTickets(ticketBeans);
				outboundTripBean.setTotalAmount(result.getTotalAmount());
				activity.putStoredValue("viajeCompra", outboundTripBean);
				activity.putStoredValue("precio", result);
				activity.launchScreen(SeleccionTarifaCompraActivity.this,
						ConfirmaBilleteActivity.class);
			}
			// Shows the prices, relabels Continue with formalizaCont and clears the flag, so the
			// next press buys instead of reloading.
			if (recalculate) {
				activity.applyFarePrices(result);
				continueButton.setText(getResources().getString(R.string.formalizaCont));
				recalculate = false;
				activity.putStoredValue("recalcularTarifa", false);
			}
		}

		@Override
		protected void onError(AppException ae) {
			progressDialog.dismiss();

			// Same handling as LoadFaresTask.onError: the offline dialog or an error message, then
			// recalculation is requested.
			if (ae.getCode().equals("stError07")) {
				showOfflineDialog(SeleccionTarifaCompraActivity.this,
						SeleccionTarifaCompraActivity.class.toString());
			} else {
				activity.showError(ae);
			}
			recalculate = true;
			putStoredValue("recalcularTarifa", true);
			Button button = getContinueButton();
			button.setText(R.string.recalcularTarifa);
		}

		/**
		 * Copies the same fields as the activity's toFareSelection and is used for the default
		 * return selections; the caller sets the documents.
		 */
		private FareSelection toFareSelection(TariffRule tRule) {
			FareSelection fareSelection = new FareSelection();
			fareSelection.setPriceCode(tRule.getPriceCode());
			fareSelection.setDiscount(tRule.getDiscount());
			fareSelection.setCode(tRule.getCode());
			fareSelection.setName(tRule.getName());
			fareSelection.setDescription(tRule.getDescription());

			return fareSelection;
		}
	}
}
