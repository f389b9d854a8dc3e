/*
 * Lets the user choose a punctuality search criterion and enter a station, ticket number or train
 * number. init runs on each onStart: it creates the service helpers, sets the guest flag, wires
 * the buttons and fills the criteria spinner at the saved criteriaIndex. The continue button
 * validates the visible fields and stores the chosen station and number in the shared values. It
 * then opens ListaRetrasosEstacionActivity, or in train mode runs TrainSearchTask. That task may
 * open PunctualityIntermediateStationsActivity instead, after storing origin and destination
 * lists.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.remote.delay.DelayRequest;
import com.garsanor.wsm.bean.remote.delay.DelayResponse;
import com.garsanor.wsm.bean.remote.stationrequest.StationRequest;
import com.garsanor.wsm.bean.remote.stationrequest.StationResult;
import com.garsanor.wsm.mapper.AssociationService;
import com.garsanor.wsm.mapper.TicketMapper;
import com.garsanor.wsm.remote.service.ConfirmationService;
import com.garsanor.wsm.remote.service.PunctualityApi;
import com.garsanor.wsm.remote.serviceimpl.AnnulmentClient;
import com.garsanor.wsm.remote.serviceimpl.PunctualityApiImpl;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

public class SelCriterioPuntualidadActivity extends IntermediateActivity {

	/**
	 * Static, so the chosen criterion survives a new instance of this screen. fillCriteriaSpinner
	 * restores it, and going home or pressing back resets it to 0.
	 */
	static int criteriaIndex = 0;
	boolean isBusy;
	private ConfirmationService trainService;
	private LinearLayout stationLayout;
	private TicketMapper queryBuilder;
	private PunctualityApi stationFetcher;
	private AssociationService requestFactory;
	AutoCompleteTextView stationInput;
	EditText ticketInput;
	/**
	 * Stations whose names the continue button compares with the typed text. After
	 * fillStationSpinner this holds the asterisk-free list.
	 */
	List<Station> stations;
	private List<String> stationNames;
	private List<String> criteriaNames;
	/**
	 * Decides whether the number field is read as a train number or a ticket number. This class
	 * reads it but never sets it.
	 */
	Boolean trainMode;
	private Boolean isGuest;
	Button continueButton;
	/**
	 * Stays true until init has filled the criteria spinner.
	 */
	boolean initializing = true;
	private List<Station> originStations;
	private List<Station> destinationStations;
	/**
	 * Set false in init and true by TrainSearchTask when the delay answer needs stations.
	 * onSuccess uses it to choose the next screen.
	 */
	private Boolean hasStations;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrasos_sel_busqueda);
		stationInput = (AutoCompleteTextView) findViewById(R.id.spinnerEstacion);
		ticketInput = (EditText) findViewById(R.id.numBilleteOTren);
		continueButton = (Button) findViewById(R.id.btn_cont_retrasos);
	}

	@Override
	protected void onStart() {
		super.onStart();
		init();
	}

	private void init() {
		// The helpers are recreated on every onStart, together with the hasStations reset and a
		// new criteria list.
		trainService = new AnnulmentClient(this);
		requestFactory = new AssociationService();
		stationFetcher = new PunctualityApiImpl(this);
		queryBuilder = new TicketMapper();
		hasStations = false;

		this.putValue("lastActivity", 26);

		UserSession session = (UserSession) getValue("user");
		if (session.getUserName().trim().equals("INVITADO")) {
			isGuest = true;
		} else {
			isGuest = false;
		}

		this.setHeaderText(R.string.cabeceraFlujoInfoTrenes);
		this.setSubmenuText(R.string.selCriterioBusqueda);
		findViewById(R.id.btn_help).setOnClickListener(this);

		// A fresh list on every call, so repeated onStart calls do not append the criteria a
		// second time.
		criteriaNames = new ArrayList<String>();
		
		// setupButtons runs before the spinner is filled, so the selection listener is already
		// attached when the adapter and the saved selection are set.
		setupButtons();
		try {
			fillCriteriaSpinner();
		} catch (AppException ex) {
			ex.printStackTrace();
		}
		initializing = false;
	}

	private void setupButtons() {
		Button userButton = (Button) findViewById(R.id.iconUserHeader);
		userButton.setOnClickListener(this);
		if (isGuest) {
			userButton.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			userButton.setBackgroundResource(R.drawable.icon_user_green);
		}
		Spinner spinner = (Spinner) findViewById(R.id.spinnerCriteria);
		spinner.setOnItemSelectedListener(new CriteriaSelectedListener(this));

		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.btn_config).setOnClickListener(this);
		continueButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			// Only btn_config is handled locally, with offlineFlag true. Every other id goes to
			// the base class, and flagH false skips the local navigation.
			offlineFlag = false;
			flagH = true;
			flow = v.getId();
			switch (flow) {
			case R.id.btn_config:
				offlineFlag = true;
				break;
			default:
				super.onClick(v);
				flagH = false;
				break;
			}
			if (flagH) {
				this.ensureConnection(offlineFlag);
				this.navigateByButton(flow);
			}
		} catch (AppException ex) {
			showError(ex);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	@Override
	protected void navigateByButton(int flow) throws AppException {
		try {
			switch (flow) {
			case R.id.pieInicio:
				criteriaIndex = 0;
				putValue("flow", 0);
				navigateTo(this, MenuPcpalActivity.class);
				break;
			case R.id.btn_config:
				this.showContactDialog();
				break;
			case R.id.btn_help:
				putValue("url", "file:///android_asset/PantallaPuntualidadTrenes.html");
				putValue("flow", 0);
				navigateTo(this, WebBrowserActivity.class);
				break;
			case R.id.iconUserHeader:
				putValue("flow", 0);
				navigateTo(this, LoginActivity.class);
				break;
			case R.id.btn_cont_retrasos:
				// validateInput returns null when every visible field has text. Otherwise it
				// returns the message to show in the alert.
				String errorMessage = validateInput();
				if (errorMessage == null) {
					ProgressManager.getInstance().showProgress(this, getString(R.string.stAlertCargando));

					// A one-character text is not looked up. Each exact name match is stored, so
					// with duplicate names the last match in stations wins, and no match stores
					// nothing here.
					if (stationInput.getVisibility() == View.VISIBLE && stationInput.getText().toString().length() > 1) {
						for (Station station : stations) {
							if (station.getName().equals(stationInput.getText().toString())) {
								putValue("estacionRetraso", station);
							}
						}
					}
					
					if (ticketInput.getVisibility() == View.VISIBLE && ticketInput.getText().toString().length() > 0) {
						// In train mode the background task chooses the next screen, so this break
						// leaves the switch before the direct navigation below.
						if (trainMode) {
							putValue("trenRetraso", ticketInput.getText().toString());
							putValue("ticketRetraso", null);
							new TrainSearchTask().execute(this);
							break;
						} else {
							putValue("ticketRetraso", ticketInput.getText().toString());
							putValue("trenRetraso", null);
						}
					} else {
						// Together with the branches above, this means only the number typed now
						// is stored, and the other key is always set to null.
						putValue("ticketRetraso", null);
						putValue("trenRetraso", null);
					}

					navigateTo(this, ListaRetrasosEstacionActivity.class);
					break;

				} else {
					this.showPurchaseAlert(errorMessage);
				}
				break;
			default:
				super.navigateByButton(flow);
				break;
			}
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int buttonLaunched) {
		try {
			super.onClick(dialog, buttonLaunched);
			switch (buttonLaunched) {
			case DialogInterface.BUTTON_POSITIVE:
				navigateByButton(flow);
				break;
			default:
				break;
			}
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back resets the saved criterion and returns to the main menu before the base key
			// handling runs.
			criteriaIndex = 0;
			putValue("flow", 0);
			navigateTo(this, MenuPcpalActivity.class);
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fillCriteriaSpinner() throws AppException {
		// Criteria from R.array.criterios are appended to criteriaNames, which init recreates. The
		// spinner selection is then set to criteriaIndex.
		String[] criteriaList = getResources().getStringArray(R.array.criterios);
		for (String criteria : criteriaList) {
			criteriaNames.add(criteria);
		}
		try {
			Spinner spinner = (Spinner) findViewById(R.id.spinnerCriteria);
			ArrayAdapter<String> adapter = new CriteriaAdapter(this, this, R.layout.my_spinner_style_bold, criteriaNames);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(criteriaIndex);
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	private void fillStationSpinner(LinearLayout layout, List<Station> stationList) throws AppException {
		// Keeps the filtered list in stations so the names offered and the list searched on
		// continue stay in step.
		List<Station> filteredList = filterStations(stationList);
		stationNames = new ArrayList<String>();
		stations = filteredList;
		try {
			for (Station station : filteredList)
				stationNames.add(station.getName());

			AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.spinnerEstacion);

			ArrayAdapter<String> adapter = new StationAdapter(this, this, R.layout.my_spinner_style_bold, stationNames);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			autoCompleteTextView.setAdapter(adapter);
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	// Leaves out stations whose name contains an asterisk
	private List<Station> filterStations(List<Station> stationList) {
		// Builds a new list in input order, leaving the caller's list unchanged.
		List<Station> filteredList = new ArrayList<Station>();
		for (Station station : stationList) {
			if (!station.getName().contains("*")) {
				filteredList.add(station);
			}
		}
		return filteredList;
	}
	
	private String validateInput() throws AppException {
		String validationFlag = null;
		try {
			// The station field is checked first, so when both fields are blank only the station
			// error is returned. Hidden fields are never checked.
			if (stationInput.getVisibility() == View.VISIBLE && (stationInput.getText() == null || stationInput.getText().toString().trim().equals(""))) {
				return getResources().getString(R.string.puntualidad_error_estacion);
			}
			if (ticketInput.getVisibility() == View.VISIBLE && (ticketInput.getText() == null || ticketInput.getText().toString().trim().equals(""))) {
				// The message for a blank number depends on trainMode: a train-number message or a
				// ticket-number message.
				return trainMode ? getResources().getString(R.string.puntualidad_error_num_tren) : getResources().getString(R.string.puntualidad_error_num_billete);
			}
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
		// Still null here, meaning every visible field passed.
		return validationFlag;
	}
	
	/**
	 * Loads all stations in the background and, on success, fills the station autocomplete with
	 * them.
	 */
	class StationsLoadTask extends BaseAsyncTask<SelCriterioPuntualidadActivity, List<Station>, AppException> {
		private StationRequest request;
		private ProgressDialog progress;
		private SelCriterioPuntualidadActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = ProgressDialog.show(SelCriterioPuntualidadActivity.this, null, getString(R.string.stAlertCargandoEstaciones), true);
		}

		@Override
		protected List<Station> doInBackground(SelCriterioPuntualidadActivity... params) {
			// The full list goes into activity.stations and under "listaEstaciones" before
			// filtering. The fill in onSuccess then replaces stations with the asterisk-free list.
			activity = params[0];
			request = requestFactory.buildStationRequest(activity);
			activity.stations = trainService.getStations(request, activity);
			putValue("listaEstaciones", stations);
			return activity.stations;
		}

		@Override
		protected void onSuccess(List<Station> stationList) {
			progress.dismiss();
			try {
				fillStationSpinner(activity.stationLayout, stationList);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onError(AppException ex) {
			progress.dismiss();
			// Error key "stError07" gets the offline timeout dialog naming this class. Any other
			// error is shown directly.
			if (ex.getErrorKey().equals("stError07")) {
				showOfflineTimeoutDialog(SelCriterioPuntualidadActivity.this, SelCriterioPuntualidadActivity.class.toString());
			} else {
				activity.showError(ex);
			}
		}
	}
	
	/**
	 * Runs the delay query for the typed train number off the main thread and stores what the next
	 * screen reads.
	 */
	private class TrainSearchTask extends BaseAsyncTask<SelCriterioPuntualidadActivity, Void, AppException> {
		private StationRequest request;
		private ProgressDialog progress;
		private SelCriterioPuntualidadActivity activity;
		private StationResult result;
		private DelayResponse response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = ProgressDialog.show(SelCriterioPuntualidadActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void doInBackground(SelCriterioPuntualidadActivity... params) {
			activity = params[0];
			DelayRequest inputBean = queryBuilder.buildDelayRequest(activity);
			response = stationFetcher.getDelays(inputBean);
			// A null getRequiresStations counts as false. In that case the delay response itself
			// is stored and both station lists are cleared.
			if (response.getRequiresStations() != null && response.getRequiresStations()){
				originStations = new ArrayList<Station>();
				destinationStations = new ArrayList<Station>();
				request = requestFactory.buildStationRequest(activity);
				// The station lookup uses the number still in ticketInput. Its result is split
				// into the origin and destination lists that
				// PunctualityIntermediateStationsActivity reads.
				result = trainService.findTrainStations(request, ticketInput.getText().toString());
				originStations = queryBuilder.getOriginStations(result);
				destinationStations = queryBuilder.getDestinationStations(result);
				hasStations = true;
				activity.putValue("listStationDesPunctuality", destinationStations);
				activity.putValue("listStationOriPunctuality", originStations);
				activity.putValue("outbeanTrenRetrasos", null);
			} else {
				activity.putValue("listStationDesPunctuality", null);
				activity.putValue("listStationOriPunctuality", null);
				activity.putValue("outbeanTrenRetrasos", response);
			}
			return null;
		}

		@Override
		protected void onSuccess(Void value) {
			// hasStations is only reset in init, so the intermediate screen is chosen if any
			// search since the last onStart needed stations.
			if (hasStations){
				navigateTo(SelCriterioPuntualidadActivity.this, PunctualityIntermediateStationsActivity.class);	
			} else {
				navigateTo(SelCriterioPuntualidadActivity.this, ListaRetrasosEstacionActivity.class);
			}
			// Here the dialog is dismissed after navigation starts, whereas onError dismisses it
			// before doing anything else.
			progress.dismiss();
		}

		@Override
		protected void onError(AppException ex) {
			progress.dismiss();
			// Same error routing as StationsLoadTask: "stError07" gets the offline timeout dialog,
			// and anything else is shown directly.
			if (ex.getErrorKey().equals("stError07")) {
				showOfflineTimeoutDialog(SelCriterioPuntualidadActivity.this, SelCriterioPuntualidadActivity.class.toString());
			} else {
				activity.showError(ex);
			}
		}
	}
	
}
