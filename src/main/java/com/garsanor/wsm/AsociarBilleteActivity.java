/*
 * Lets a user link a ticket to their account. The screen collects a ticket number, an origin and a
 * destination station from autocomplete fields, and a travel date picked in a calendar screen.
 * Stations come from AbonoStore or, when that yields none, from LoadStationsTask, which stores
 * them in session under "listaEstaciones" before fillStationAdapters gives their names to both
 * fields. Continue goes through onClick, ensureConnection and navigateByButton, which validates
 * the form, resolves station codes and shows a confirmation handled by
 * AssociateTicketDialogListener. A successful AssociateTicketTask starts ConsultTripsTask, which
 * stores the trips under "listadoviajes" and opens a trip details screen.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.application.trip.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.association.TicketAssociationRequest;
import com.garsanor.wsm.bean.ws.association.TicketAssociationResponse;
import com.garsanor.wsm.bean.ws.station.StationRequest;
import com.garsanor.wsm.bean.ws.trips.ChangeRequest;
import com.garsanor.wsm.gateway.impl.AnnulmentClient;
import com.garsanor.wsm.gateway.impl.TicketRemoteLoader;
import com.garsanor.wsm.gateway.service.ConfirmationService;
import com.garsanor.wsm.gateway.service.StationCache;
import com.garsanor.wsm.requests.AssociationService;
import com.garsanor.wsm.requests.TicketService;
import com.garsanor.wsm.storage.AbonoStore;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class AsociarBilleteActivity.
 */
public class AsociarBilleteActivity extends IntermediateActivity implements
		View.OnClickListener {
	

	/** The activity. */
	private AsociarBilleteActivity activity;

	/** The guest user. */
	private Boolean guestUser;

	/** The service. */
	private StationCache stationService;
	
	/**
	 * Created in AssociateTicketTask.onPreExecute and read in that task's runInBackground to build
	 * the association request.
	 */
	private TicketService ticketService;

	/** The station repository. */
	private ConfirmationService stationRepository;

	/** The association service. */
	private AssociationService associationService;

	// cabecera
	/** The user button. */
	private Button userButton;

	/** The help button. */
	private Button helpButton;

	/** The config button. */
	private Button configButton;
	
	/** The btn_borra_est_origen. */
	private Button clearOriginButton;
	
	/** The btn_borra_est_destino. */
	private Button clearDestinationButton;
	
	/** The btn_asociar_billete_continuar. */
	private Button continueButton;
	
	/** The listado de estaciones. */
	private List<Station> stations = new ArrayList<Station>();

	/** The stations name . */
	private List<String> stationNames;

	/** The origin code. */
	private String originCode;

	/** The destination code. */
	private String destinationCode;

	
	/**
	 * Date text from the calendar result or the date button; before it is sent, each '/' is
	 * replaced by '-'.
	 */
	private String travelDate;
	
	
	/**
	 * Millisecond value returned by the calendar. It stays null until a nonzero value arrives, and
	 * 0 is sent to the calendar while it is null.
	 */
	private Long travelDateMillis;
	
	/**
	 * Shares one adapter with destinationField, so both offer the same station names.
	 */
	private AutoCompleteTextView originField;
	
	private AutoCompleteTextView destinationField;
	
	/**
	 * Its trimmed text must be non-empty for validateForm to pass, and it is sent untrimmed in
	 * both requests.
	 */
	private EditText ticketNumberField;
	
	/**
	 * Its visible text is what validateForm checks and copies into travelDate.
	 */
	Button ticketDateButton;
	
	/**
	 * Makes loadStations fetch stations only on the first call for this instance.
	 */
	private boolean firstLoad = true;
	
	/**
	 * Set from the calendar result extra "daySelectedIda".
	 */
	int selectedDay;

	/** (non-Javadoc)
	 * @see com.garsanor.wsm.admin.IntermediateActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Order matters: init must set guestUser before setupHeaderButtons reads it,
		// since unboxing a null Boolean throws, and setupButtons must find the views before
		// bindListeners uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asociar_billete);
		activity = this;
		
		// Shared header label set to this flow's title.
		TextView cabeceraFlujo = (TextView) findViewById(R.id.cabeceraFlujo);
		cabeceraFlujo.setText(R.string.menuAsociarBilletes);
		
		init();
		
		setupButtons();
		bindListeners();
		
		// Header or station failures show an error dialog instead of ending onCreate; other
		// exceptions are wrapped in an AppException carrying their message.
		try {
			this.setupHeaderButtons();
			this.loadStations();
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
		
		// Hides the shared ProgressManager indicator once the screen is built.
		ProgressManager.getInstance().hide();

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
    public void onResume() 
    {
        super.onResume();
        
		com.adobe.mobile.a.a("Asociar viaje", null);
    }
	
	private void init() {
		// A guest session is one whose stored user id, once trimmed, equals "INVITADO".
		if (((UserSession) getValue("user")).getUserId().trim().equals("INVITADO")){
			guestUser = true;
		}else{
			guestUser = false;
		}
	}
	/**
	 * Setup buttons.
	 */
	private void setupButtons() {
		
//		navBar
		this.userButton=(Button) findViewById(R.id.iconUserHeader);
		this.helpButton=(Button) findViewById(R.id.btn_help);
		this.configButton=(Button) findViewById(R.id.btn_config);
		
		this.continueButton=(Button) findViewById(R.id.btnAsociarBilleteContinuar);
		this.ticketNumberField=(EditText) findViewById(R.id.act_num_billete_asoc_billete);
		this.ticketDateButton = (Button) findViewById(R.id.btn_fecha_ida_asoc_billetes);
		this.originField = (AutoCompleteTextView) findViewById(R.id.act_est_origen_asoc_billetes);
		this.destinationField = (AutoCompleteTextView) findViewById(R.id.act_est_destino_asoc_billetes);
		this.clearOriginButton = (Button) findViewById(R.id.btn_borra_est_origen_asoc_billete);
		this.clearDestinationButton = (Button) findViewById(R.id.btn_borra_est_destino_asoc_billete);
	}

	
	/**
	 * Bind listeners.
	 */
	private void bindListeners() {
		
		//navBar
		this.userButton.setOnClickListener(this);
		this.helpButton.setOnClickListener(this);
		this.configButton.setOnClickListener(this);
		
		this.continueButton.setOnClickListener(this);
		
		this.clearOriginButton.setOnClickListener(this);
		this.clearDestinationButton.setOnClickListener(this);
		//Fecha Ida
		if (travelDate != null) {
			ticketDateButton.setText(travelDate);

		}
		// The calendar is started with request code 1; onActivityResult reads its reply.
		ticketDateButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Intent intent= new Intent(AsociarBilleteActivity.this, CalendarIdaActivity.class);
				Bundle bundle = new Bundle();
				String lastDate =null;
				if(travelDate != null){
					lastDate = travelDate;
				}
				
				// Passes the previous date, or null, so the calendar can show the last choice.
				bundle.putString("lastDate", lastDate);
				// The value 2 goes to CalendarIdaActivity under "from".
				bundle.putInt("from", 2);
				if (travelDateMillis != null) {
					bundle.putLong("lastDateMilis", travelDateMillis);
				} else {
					bundle.putLong("lastDateMilis", 0);
				}
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
	}

	

	/**
	 * Load stations.
	 */
	private void loadStations() {
		try{
			// The repository is rebuilt on each call, and LoadStationsTask later uses it from the
			// background thread.
			this.stationRepository = new AnnulmentClient(activity);
			// Takes any list already in session; fetchStations may replace it.
			stations = (ArrayList<Station>) getValue("listaEstaciones");
			
			if(firstLoad){
				this.fetchStations();
				firstLoad = false;
			}
			
		} catch (AppException e) {
			this.showError(e);
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}

	}

	/**
	 * Sets the up header buttons.
	 */
	private void setupHeaderButtons() {
		userButton = (Button) findViewById(R.id.iconUserHeader);
		userButton.setOnClickListener(this);
		// Grey icon for guests, green for signed-in users.
		if(guestUser) {userButton.setBackgroundResource(R.drawable.icon_user_grey);	}
		else {userButton.setBackgroundResource(R.drawable.icon_user_green); }
		helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);
		configButton = (Button) findViewById(R.id.btn_config);
		configButton.setOnClickListener(this);
	}

	/**
	 * Service methods.
	 *
	 * @throws AppException the app exception
	 */
	private void fetchStations() throws AppException {
		// A fresh list is made on each fetch, so fillStationAdapters appends into an empty list.
		this.stationNames = new ArrayList<String>();

		try {
			// Locally stored stations are preferred. Only a null or empty result starts the remote
			// LoadStationsTask, whose onSuccess fills the adapters itself.
			stations = new AbonoStore(this).loadStations();
			if (null != stations && !stations.isEmpty()) {
				this.putValue("listaEstaciones", stations);
				fillStationAdapters();
			} else {
				new LoadStationsTask().execute(this);
			}
		} catch (Exception e) {
			// Any failure, including from the local store, is rethrown as an AppException with its
			// message.
			throw new AppException(e.getMessage());
		}
		

	}

	/**
	 * Fill station adapters.
	 */
	public void fillStationAdapters() {
		// Falls back to the session copy, which LoadStationsTask writes before its onSuccess calls
		// this method.
		if (null == stations || stations.isEmpty()) {
			stations = (List<Station>) getValue("listaEstaciones");
		}

		for (Station station : stations) {
			// Names containing "(*)" are left out of the suggestions, so isKnownStation also
			// rejects them when typed.
			if (!station.getName().contains("(*)")) {
				stationNames.add(station.getName());
			}
		}

		ArrayAdapter<String> adapter = new StationNameAdapter(this, this,
				R.layout.my_spinner_style, stationNames);

		// The drop-down rows use the platform's simple spinner item layout.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.originField.setAdapter(adapter);
		this.destinationField.setAdapter(adapter);

	}

	/**
	 * Cargar estaciones task.
	 */
	private class LoadStationsTask extends BaseAsyncTask<AsociarBilleteActivity, Void, AppException> {

		/** The activity. */
		private AsociarBilleteActivity activity;

		/** The station request. */
		private StationRequest stationsResult;

		/** The station list. */
		private List<Station> stationList = new ArrayList<Station>();

		/** The dialog. */
		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(AsociarBilleteActivity.this, null,
					getString(R.string.stAlertCargandoEstaciones), true);	
		}

		@Override
		protected Void runInBackground(AsociarBilleteActivity... params) {

			activity = params[0];

			associationService = new AssociationService();
			// Request built from the activity by AssociationService, then sent by the repository
			// that loadStations set up.
			stationsResult = associationService.buildStationsRequest(activity);

			stationList = stationRepository.getStations(stationsResult);

			// Stored in session so that fillStationAdapters can find the list through its
			// fallback.
			putValue("listaEstaciones", stationList);

			return null;
		}

		@Override
		protected void onSuccess(Void result) {
			// Runs after the list is in session; the dialog closes once the adapters are set.
			fillStationAdapters();
			dialog.dismiss();
		}

		@Override
		protected void onFailure(AppException result) {
			dialog.dismiss();

			// "stError07" shows the offline timeout dialog for this screen; other codes go to the
			// generic error display.
			if(result.getCode().equals("stError07")) {

				showOfflineTimeoutDialog(AsociarBilleteActivity.this, AsociarBilleteActivity.class.toString());

			}
			else{
				activity.showError(result);

			}
		}

	}

	/**
	 * The Class ConsultTripsTask.
	 */
	private class ConsultTripsTask extends BaseAsyncTask<AsociarBilleteActivity, Void, AppException> {

		/** The activity. */
		private AsociarBilleteActivity activity;

		/** The dialog. */
		private ProgressDialog dialog;

		/** The ticket response. */
		private ChangeRequest ticketResponse;

		/** The trip list. */
		private TripBean tripList;


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(AsociarBilleteActivity.this, null,
					getString(R.string.stAlertCargando), true);	
		}

		@Override
		protected Void runInBackground(AsociarBilleteActivity... params) {
			activity = params[0];

			associationService = new AssociationService();

			UserSession user = (UserSession) activity.getValue("user");

			// Built from the session user and the ticket number read from the form field.
			ticketResponse = associationService.buildTripsRequest(user,
					ticketNumberField.getText().toString(),activity);
			
			
			
			// A new repository replaces the one made by loadStations.
			stationRepository = new AnnulmentClient(activity);			
			// A failed connection check does not stop the task; it switches the activity to
			// offline mode before the trips are fetched.
			try {

				ensureConnection(true);
			}catch (AppException e) {
				AsociarBilleteActivity.this.onlineMode = false;	
			}

			tripList = stationRepository.getTrips(ticketResponse, activity);

			// Stored in session for the trip details screens.
			putValue("listadoviajes", tripList);
			
			
			return null;
			
		}

		@Override
		protected void onSuccess(Void result) {

			dialog.dismiss();
			// Navigation happens only when the result holds a trip list; otherwise only the dialog
			// closes and the screen stays.
			if (tripList.getTrips() != null) {
				tripList = (TripBean) getValue("listadoviajes");
				
				// Combined trips open DatosMisViajesCombinadoActivity, all others
				// DatosMisViajesActivity.
				if(tripList.isCombined())
				{
					activity.navigateTo(AsociarBilleteActivity.this,
							DatosMisViajesCombinadoActivity.class);
				}
				else
				{
					activity.navigateTo(AsociarBilleteActivity.this,
							DatosMisViajesActivity.class);
				}
				
				dialog.dismiss();
			}
		}
		
		@Override
		protected void onFailure(AppException result) {
			dialog.dismiss();
			if(result.getCode().equals("stError07")) {

				showOfflineTimeoutDialog(AsociarBilleteActivity.this, AsociarBilleteActivity.class.toString());

			}
			else{
				activity.showError(result);
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.garsanor.wsm.admin.IntermediateActivity#onClick(android.view.View)
	 */
	@Override
	/**
	 * On click rutina.
	 *
	 * @param v de la vista
	 */
	public void onClick(View v) {

		try {
			// Continue and help show the progress indicator and set offlineFlag to true, which
			// ensureConnection receives. All other ids go to the base handler and skip
			// navigateByButton.
			offlineFlag = false;
			flagH= true;
			// Kept in the shared flow field so navigateByButton receives the clicked id.
			flow=v.getId();
			
			switch (v.getId()) {
			case R.id.btnAsociarBilleteContinuar: 
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				offlineFlag=true;
				break;

			case R.id.btn_help: 
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				offlineFlag=true;
				break;

			default:
				super.onClick(v);
				flagH=false;
				break;
			}

			if(flagH){
				ensureConnection(offlineFlag);
				navigateByButton(flow);
			}

		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	

	/**
	 * Navigate to by button.
	 *
	 * @param id de la vista
	 */
	@Override
	protected void navigateByButton(int id) throws AppException{
		try{
			switch (id) {
			
			case R.id.btn_config:
				showContactDialog();
				break;
			case R.id.btn_help:
				// Help opens a bundled HTML page in WebBrowserActivity with flow reset to 0.
				putValue("url",
						"file:///android_asset/AsociarBillete_help.html.html");
				
				putValue("flow", 0);
				navigateTo(this, WebBrowserActivity.class);
				break;		
			case R.id.iconUserHeader:
				putValue("flow", 0);
				this.navigateTo(this, LoginActivity.class);
				break;
			// Clear buttons only empty the field; the adapter and stored codes are unchanged.
			case R.id.btn_borra_est_origen_asoc_billete:
				this.originField.setText("");
				break;
			case R.id.btn_borra_est_destino_asoc_billete:
				this.destinationField.setText("");
				break;
			case R.id.btnAsociarBilleteContinuar:
				
				// A null result means every rule passed and travelDate already holds the dashed
				// date.
				String error = this.validateForm();
				if ( error == null) {
					// Names map to codes by exact match on the full list. If two stations share a
					// name, the later one's code wins.
					for (Station station : stations) {
						if (station.getName().equals(originField.getText().toString())) {
							originCode = station.getCode();
						}
						if (station.getName().equals(
								destinationField.getText().toString())) {
							destinationCode = station.getCode();
						}
					}
					
					// The dialog has only a positive button and cannot be cancelled, so it closes
					// only through OK.
					alertBuilder = new AlertDialog.Builder(this);
					alertBuilder.setTitle(getString(R.string.stAlertTitulo));
					alertBuilder.setPositiveButton(getString(R.string.stAlertBtOk), 
							new AssociateTicketDialogListener(this));
					
					alertBuilder.setMessage(getString(R.string.confirm_Associate_Ticket));										
					AlertDialog alert = alertBuilder.create();
					alert.setCancelable(false);	
					alert.show();
				} else {
					// The first failing rule's message is shown and nothing is sent.
					this.showPurchaseAlert(error);
				}

				break;
			default:
				super.navigateByButton(id);
				break;
			}

		} catch (Exception e) {
			// Every failure, including an AppException from validation, is rewrapped keeping only
			// its message.
			throw new AppException(e.getMessage());
		}

	}


	/**
	 * Validate form.
	 *
	 * @return the string
	 * @throws AppException the app exception
	 */
	private String validateForm() throws AppException {
		// Rules run in order: ticket number, origin present, origin known, destination present,
		// destination known, different stations, date set. The first failure's message is
		// returned, e.g. an empty number reports asociar_billete_error_num_billete even if every
		// other field is empty too.
		String error = null;
		try{
		
		if (this.ticketNumberField.getText() == null
				|| this.ticketNumberField.getText().toString().trim().equals("")) {

			error = getResources().getString(
					R.string.asociar_billete_error_num_billete);
		}

		else if (this.originField.getText() == null
				|| this.originField.getText().toString().trim().equals("")) {
			error = getResources()
					.getString(R.string.sel_viaje_error_campo_ida);
		}

		else if (!isKnownStation(this.originField.getText().toString())) {
			error = getResources().getString(
					R.string.aviso_estacion_origen_invalida);
		}

		else if (this.destinationField.getText() == null
				|| this.destinationField.getText().toString().trim()
						.equals("")) {
			error = getResources().getString(
					R.string.sel_viaje_error_campo_vuelta);
		}

		else if (!isKnownStation(this.destinationField.getText()
				.toString())) {
			error = getResources().getString(
					R.string.aviso_estacion_destino_invalida);
		}

		else if (this.originField.getText().toString()
				.equals(this.destinationField.getText().toString())) {
			error = getResources().getString(
					R.string.sel_viaje_error_campo_trayecto_igual);
		}

		else if (this.ticketDateButton.getText() == null
				|| this.ticketDateButton.getText().toString().equals("")) {
			
			error = getResources().getString(
					R.string.sel_viaje_error_campo_fecha_ida);
		
		} else {
			
			// Only on success is travelDate overwritten, trimmed and with each '/' turned into
			// '-'.
			this.travelDate= this.ticketDateButton.getText().toString().trim();
			// Revisar  Igualmente para la fecha ida
			this.travelDate = travelDate.replace("/", "-");
		}
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
		return error;
	}
	  
	/**
	 * Checks if is known station.
	 *
	 * @param text the text
	 * @return true, if is known station
	 */
	private boolean isKnownStation(String text) {
		boolean isKnownStation = false;

		// Exact, case-sensitive match against the filtered names built by fillStationAdapters.
		for (String station : stationNames) {
			if (station.equals(text)) {
				return true;
			}
		}

		return isKnownStation;
	}
	
	/**
	 * Asociate ticket task.
	 */
	class AssociateTicketTask extends
			BaseAsyncTask<AsociarBilleteActivity, TicketAssociationResponse, AppException> {

	/** The dialog. */
	private ProgressDialog dialog;
		
	/** Metodo onPreexecute
	 * (non-Javadoc)
	 * @see com.garsanor.wsm.admin.BaseAsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Created on the UI thread before runInBackground needs it.
		ticketService = new TicketService();
		 
		// Uses the outer activity field set in onCreate, since this task keeps no activity of its
		// own.
		dialog = ProgressDialog.show(activity, null, getString(R.string.stAlertCargando), true);	
	}

	/**
	 * Metodo runInBackground
	 * (non-Javadoc)
	 * @param activity the activity
	 * @return the association response
	 * @see com.garsanor.wsm.admin.BaseAsyncTask#runInBackground(java.lang.Object[])
	 **/
	@Override
	protected TicketAssociationResponse runInBackground(AsociarBilleteActivity... activity) {
			
		// Records flow 28 in session before the request is sent.
		putValue("flow", 28);
		stationService = new TicketRemoteLoader(AsociarBilleteActivity.this.activity);
		// Uses the number field, travelDate from validateForm, and the codes resolved in
		// navigateByButton before the confirmation was shown.
		TicketAssociationRequest ticketRequest =	ticketService.buildAssociationRequest(AsociarBilleteActivity.this.activity,ticketNumberField.getText().toString(),travelDate,originCode , destinationCode );

		com.adobe.mobile.a.b("Confirmaci\u00f3n de asociaci\u00f3n de billete", null);

		
		return stationService.associateTicket(ticketRequest, AsociarBilleteActivity.this);
		
	}
	/**
	 * Metodo onSuccess
	 * (non-Javadoc)
	 * @param result the result
	 * @see com.garsanor.wsm.admin.BaseAsyncTask#onSuccess(java.lang.Object)
	 **/
	@Override
	protected void onSuccess(TicketAssociationResponse result) {
		dialog.dismiss();
		// A null response only closes the dialog; no message or trip lookup follows.
		if(result!=null){	
			// Trips are consulted only when a response exists and carries no error; an error is
			// shown as the generic stError00.
			if(result.getError()==null){
				new ConsultTripsTask().execute(activity);

			}else{
				activity.showError(new AppException("stError00"));
			}
		}
			
	}

	/** Metodo onFailure
	 * (non-Javadoc)
	 * @param result the result
	 * @see com.garsanor.wsm.admin.BaseAsyncTask#onFailure
	 **/
	@Override
	protected void onFailure(AppException result) {
		dialog.dismiss();
		if(result.getCode().equals("stError07")) {
			showOfflineTimeoutDialog(AsociarBilleteActivity.this, AsociarBilleteActivity.class.toString());

		}
		else{
			// Failures other than "stError07" are shown through showLinkifiedMessage with true.
			activity.showLinkifiedMessage(result,true);
		}		
	}
	
	
}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles any request code. A null intent, as Android returns when the calendar ends
		// without setting a result, only re-enables the date button.
		if(data!=null){
		travelDate = data.getExtras().getString("date").toString();
		ticketDateButton.setText(travelDate);
		putValue("fechaIda", travelDate);
		// A 0 value leaves travelDateMillis as it was.
		if (data.getExtras().getLong("fechaMilis") != 0) {
			travelDateMillis = data.getExtras().getLong("fechaMilis");
		}
		selectedDay = data.getExtras().getInt("daySelectedIda");
		// The button keeps the slash form while travelDate holds the dash form sent in the
		// request.
		travelDate = travelDate.replace("/", "-");
		}
		ticketDateButton.setClickable(true);

	}
}
