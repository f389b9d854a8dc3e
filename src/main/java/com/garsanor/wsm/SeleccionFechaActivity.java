/*
 * Lets the user choose a day and a route for formalizing the abono held in the session, then
 * validates the choice and opens the train list. init reads the session user and abono, builds the
 * day wheel, and shows either a trip spinner or, when trayectoLibre is "1", two station
 * autocomplete fields filled by LoadStationsTask. Continue runs submitFormalizacion, which builds
 * a Formalizacion from the wheel date and the route. It checks the result with validateDate and
 * validateStations, then stores it as "formalizacion" and opens ListaTrenesActivity, or shows an
 * alert. DayWheelAdapter maps wheel positions to calendar days.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.data.AssociationService;
import com.garsanor.wsm.logic.service.AbonoService;
import com.garsanor.wsm.logic.serviceimpl.AbonoServiceImpl;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.adapter.StationAdapter;
import com.garsanor.wsm.vlm.application.GlobalState;
import com.garsanor.wsm.vlm.data.station.Station;
import com.garsanor.wsm.vlm.data.station.StationDatabase;
import com.garsanor.wsm.vlm.data.station.StationRepository;
import com.garsanor.wsm.vlm.provider.StationProvider;
import com.garsanor.wsm.vlm.provider.StationProviderImpl;
import com.garsanor.wsm.wheel.WheelScroller;
import com.garsanor.wsm.wheel.WheelView;
import com.garsanor.wsm.wheel.adapters.AbstractWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/*
 * 
 * 			Selección de fecha
 * 
 */
public class SeleccionFechaActivity extends IntermediateActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Set in init from the session user's name; it picks the grey or green user icon in
	 * setupHeaderButtons.
	 */
	private Boolean isGuest;
	/**
	 * Holds an AbonoService rather than station data; loadTripSpinner uses it to fetch the trips
	 * shown in the spinner.
	 */
	private AbonoService stationRepository;

	// day wheel
	private WheelView dayWheel;
	/**
	 * Created with dayWheel in setupHeaderButtons; getSelectedDate turns the wheel's current index
	 * into a date through it.
	 */
	private DayWheelAdapter dayAdapter;

	private LinearLayout originDestinationLayout;
	private LinearLayout tripLayout;

	// autocomplete spiner
	private AutoCompleteTextView originInput, destinationInput;
	private Button deleteOriginButton, deleteDestinationButton;

	private StationDatabase stationDb;
	/**
	 * Filled by LoadStationsTask in the background and null until then. submitFormalizacion and
	 * isKnownStation iterate it in free-route mode.
	 */
	private StationRepository stations;
	private StationProvider stationProvider;

	private AssociationService stationLoader;

	/**
	 * Index of the selected trip, kept by onItemSelected. 0 keeps the abono's origin and
	 * destination order; any other index swaps them.
	 */
	private int selectedPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seleccion_fecha);
		setHeaderText(R.string.cabeceraFormalizacion);
		setSubmenuText(R.string.tituloViajeSeleccionado);

		init();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	private void init() {
		try {

			putValue("lastActivity", 19); 
			
			stationRepository = new AbonoServiceImpl(this);

			UserSession user = (UserSession) getValue("user");
			if (user.getUserName().trim().equals("INVITADO"))
				isGuest = true;
			else
				isGuest = false;

			// Must run after isGuest is set. It also creates dayWheel and dayAdapter, which
			// getSelectedDate depends on.
			setupHeaderButtons();

			originDestinationLayout = (LinearLayout) findViewById(R.id.lySeleccionOrigenDestino);
			tripLayout = (LinearLayout) findViewById(R.id.lySeleccionTrayecto);
			
			Abono abono = (Abono) getValue("abono");
			
			// Free-route abonos (trayectoLibre "1") get the origin and destination inputs plus
			// station loading; all others get the fixed trip spinner.
			if (abono != null && abono.getTrayectoLibre() != null && abono.getTrayectoLibre().equals("1")){
				originDestinationLayout.setVisibility(View.VISIBLE);
				tripLayout.setVisibility(View.GONE);
				
				originInput = (AutoCompleteTextView) findViewById(R.id.spinnerCompraEstOrigen);
				destinationInput = (AutoCompleteTextView) findViewById(R.id.spinnerCompraEstDestino);
				
				deleteOriginButton = (Button) findViewById(R.id.deleteCompraOrigenBtn);
				deleteOriginButton.setOnClickListener(this);
				
				deleteDestinationButton = (Button) findViewById(R.id.deleteCompraDestinoBtn);
				deleteDestinationButton.setOnClickListener(this);

				stationProvider = new StationProviderImpl(this);
				stationLoader = new AssociationService();

				// Loads stations off the UI thread; neither input has an adapter until the task
				// finishes.
				new LoadStationsTask().execute(this);

			}
			else{
				originDestinationLayout.setVisibility(View.GONE);
				tripLayout.setVisibility(View.VISIBLE);
				
				loadTripSpinner();
			}
			
			// Runs after the layout is chosen and overrides the header text set in onCreate for
			// flows 1 to 4.
			applyFlowHeader();

			FlowManager.setupFlow((Integer) getValue("flow"), this);

		} catch (AppException ae) {
			showError(ae);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	/**
	 * Maps the session "flow" value to header text; other values leave the header unchanged. A
	 * non-numeric value makes parseInt throw, and that is shown as an error.
	 */
	private void applyFlowHeader() {

		try {
			switch (Integer.parseInt(getValue("flow").toString())) {

			case 1:
				setHeaderText(R.string.cabeceraFlujoAbonos);
				break;
			case 2:
				setHeaderText(R.string.cabeceraFlujoConsultaAbonos);
				break;
			case 3:
				setHeaderText(R.string.cabeceraFlujoFormaliza);
				break;
			case 4:
				setHeaderText(R.string.cabeceraFlujoDesformaliza);
				break;
			default:
				break;
			}

		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Config, help and Continue are handled here with offlineFlag set before
			// ensureConnection. Any other id, including the delete and user-icon buttons
			// registered in this class, goes to the superclass onClick and skips the local
			// navigation step.
			offlineFlag = false;
			flagH = true;
			flow = v.getId();

			switch (v.getId()) {

			// Header buttons
			case R.id.btn_config:
				offlineFlag = true;
				break;
			case R.id.btn_help:
				offlineFlag = true;
				break;

			case R.id.selFechaBtnContinuar:
				// Progress is shown before the connection check and submitFormalizacion run.
				ProgressManager.getInstance().showProgress(this, getString(R.string.stAlertCargando));
				offlineFlag = true;
				break;
			default:
				super.onClick(v);
				flagH = false;
				break;
			}

			if (flagH) {
				ensureConnection(offlineFlag);
				navigateByButton(flow);
			}
		} catch (AppException ae) {
			showError(ae);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}

	@Override
	protected void navigateByButton(int clickFlow) throws AppException {
		try {
			switch (clickFlow) {

			case R.id.deleteCompraOrigenBtn:
				originInput.setText("");
				break;

			case R.id.deleteCompraDestinoBtn:
				destinationInput.setText("");
				break;

			// Header buttons
			case R.id.btn_config:
				showContactDialog();
				break;
			case R.id.btn_help:
				putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
				putValue("flow", 0);
				navigateTo(this, WebBrowserActivity.class);
				break;
			case R.id.iconUserHeader:
				putValue("flow", 0);
				navigateTo(this, LoginActivity.class);
				break;

			case R.id.selFechaBtnContinuar:
				submitFormalizacion();
				break;

			default:
				super.navigateByButton(clickFlow);
				break;
			}
		} catch (AppException ae) {
			throw ae;
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}

	private void submitFormalizacion() throws AppException {
		try {

			Formalizacion formalizacion = new Formalizacion();

			// The wheel date carries the time of day captured when the adapter was built, because
			// getDateAt only moves the day and year. That time ends up in the formatted fecha.
			Date date = getSelectedDate();

			Abono abono = (Abono) getValue("abono");

			// Read here for the fixed-trip path, where the spinner position can swap them below.
			String empresaId = abono.getOrigenId();
			String empresaDescripcion = abono.getOrigenDescripcion();
			String tipoTitulo = abono.getDestinoId();
			String tituloDescripcion = abono.getDestinoDescripcion();

			formalizacion.setFecha(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss.S"));

			// autocomplete spinner
			if (abono != null && abono.getTrayectoLibre() != null && abono.getTrayectoLibre().equals("1")){
				String destinoId = "";
				String destinoDescripcion = "";
				String origineDescripcion = abono.getOrigenDescripcion();
				String origenId = "";
				
				for (Station station : stations.getStations()) {

					// origin
					if (station.getName().equals(originInput.getText().toString())) {
						origenId = station.getId();
						origineDescripcion = station.getName();
					}
					else {// destination
						if( station.getName().equals(destinationInput.getText().toString())) {
							destinoId = station.getId();
							destinoDescripcion = station.getName();
						}
					}
				}
				formalizacion.setOrigenId(origenId);
				formalizacion.setOrigenDescripcion(origineDescripcion);
				formalizacion.setDestinoId(destinoId);
				formalizacion.setDestinoDescripcion(destinoDescripcion);
				
				abono.setOrigenId(origenId);
				abono.setOrigenDescripcion(origineDescripcion);
				abono.setDestinoId(destinoId);
				abono.setDestinoDescripcion(destinoDescripcion);
			}
			else {
				// For example, selecting index 1 makes the abono's destination the origin and its
				// origin the destination.
				if (selectedPosition == 0) {
					formalizacion.setOrigenId(empresaId);
					formalizacion.setOrigenDescripcion(empresaDescripcion);
					formalizacion.setDestinoId(tipoTitulo);
					formalizacion.setDestinoDescripcion(tituloDescripcion);
					
				} else {
					formalizacion.setOrigenId(tipoTitulo);
					formalizacion.setOrigenDescripcion(tituloDescripcion);
					formalizacion.setDestinoId(empresaId);
					formalizacion.setDestinoDescripcion(empresaDescripcion);
				}
			}
			
			formalizacion.setTituloId(abono.getTituloId());
			formalizacion.setTituloDescripcion(abono.getTituloDescripcion());

			// Date errors are checked first. Station checks run only if the date passes and only
			// for free-route abonos, so at most one message is shown.
			String errorMsg = validateDate(abono, date);
			if (errorMsg == null && abono != null && abono.getTrayectoLibre() != null && abono.getTrayectoLibre().equals("1")){
				errorMsg = validateStations(originInput, destinationInput);
			}

			if (errorMsg == null) {
				putValue("formalizacion", formalizacion);
				navigateTo(this, ListaTrenesActivity.class);
			} else {
				showPurchaseAlert(errorMsg);
			}
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}

	/**
	 * Wires the header, Continue and spinner listeners and creates the day wheel. The spinner
	 * listener is registered even when the spinner is hidden for free-route abonos.
	 */
	private void setupHeaderButtons() throws AppException {

		try {
			Button imgHead = (Button) findViewById(R.id.iconUserHeader);
			imgHead.setOnClickListener(this);

			if (isGuest)
				imgHead.setBackgroundResource(R.drawable.icon_user_grey);
			else
				imgHead.setBackgroundResource(R.drawable.icon_user_green);

			final Button config = (Button) findViewById(R.id.btn_config);
			config.setOnClickListener(this);

			final Button help = (Button) findViewById(R.id.btn_help);
			help.setOnClickListener(this);

			// day wheel
			final Calendar calendar = Calendar.getInstance();

			final Button time = (Button) findViewById(R.id.selFechaBtnContinuar);
			time.setOnClickListener(this);
			
			final Spinner sp = (Spinner) findViewById(R.id.selFechaSpinTrayecto);
			sp.setOnItemSelectedListener(this);

			dayWheel = (WheelView) findViewById(R.id.wheel_day);
			// The wheel starts at this moment: index 0 is today, and every date the adapter
			// returns keeps the current time of day.
			dayAdapter = new DayWheelAdapter(this, calendar);
			dayWheel.setViewAdapter(dayAdapter);
			// Both callbacks are empty; the selection is read only when Continue is pressed.
			dayWheel.addScrollingListener(new WheelScroller.ScrollingListener() {
				public void onStarted() {
				}

				public void onFinished() {					
				}
			});

		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}

	}
	
	private void loadTripSpinner() throws AppException {
		try {
			Abono abono = (Abono) getValue("abono");
			// Fetches the trip labels for this abono from the service and shows them in the
			// spinner with the item layout.
			List<String> list = stationRepository.getTrayectos(abono);

			Spinner sp = (Spinner) findViewById(R.id.selFechaSpinTrayecto);

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.item_lista_trayectos, list);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(dataAdapter);

		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			selectedPosition = position;
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
	/**
	 * Returns null when the day is valid, otherwise one message. All four calendars are cut to
	 * local midnight, so only whole days are compared. The range check is inclusive at both ends
	 * and runs before the past-day check. With start day 3, end day 20 and today day 5, day 4 gets
	 * the before-today message and day 21 the out-of-range message.
	 */
	public String validateDate(Abono abono, Date date) throws AppException {

		String errorMsg = null;

		try {

			// check invalid date
			Calendar selectedDate = Calendar.getInstance();
			selectedDate.setTime(date);
			selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),0,0,0);
			selectedDate.set(Calendar.MILLISECOND, 0);
		
		 	// check invalid start date and end date
			Calendar startDate = Calendar.getInstance();
			String fechaInicio = abono.getFechaActivacion();
			// fechaActivacion takes precedence; fechaInicio is used only when it is null or empty.
			// Both are parsed with the "yyyy-MM-dd HH:mm:ss.S" pattern.
			if (fechaInicio == null || fechaInicio.isEmpty()){
				fechaInicio = abono.getFechaInicio();
			}
			startDate.setTime(DateUtils.parse(fechaInicio, "yyyy-MM-dd HH:mm:ss.S"));
			startDate.set(startDate.get(Calendar.YEAR),startDate.get(Calendar.MONTH),startDate.get(Calendar.DATE),0,0,0);
			startDate.set(Calendar.MILLISECOND, 0);
			
			Calendar endDate = Calendar.getInstance();
			endDate.setTime(DateUtils.parse(abono.getFechaFin(), "yyyy-MM-dd HH:mm:ss.S"));
			endDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH),endDate.get(Calendar.DATE),0,0,0);
			endDate.set(Calendar.MILLISECOND, 0);
			
			// check is after current date time
			Calendar currentDate = Calendar.getInstance();
			currentDate.set(currentDate.get(Calendar.YEAR),currentDate.get(Calendar.MONTH),currentDate.get(Calendar.DATE),0,0,0);
			currentDate.clear(Calendar.MILLISECOND);

			if (selectedDate.compareTo(startDate) < 0
					|| selectedDate.compareTo(endDate) > 0) {
				errorMsg = getResources().getString(R.string.sel_viaje_error_fecha_formalizacion_no_valida);
			}

			if (errorMsg == null) {
				if (selectedDate.compareTo(currentDate) < 0) {
					errorMsg = getResources().getString(R.string.sel_viaje_error_fecha_formalizacion_anterior_actual);
				}
			}

		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}

		return errorMsg;
	}

	/**
	 * Checks stop at the first failure, in this order: origin empty, origin unknown, destination
	 * empty, destination unknown, same name. Known names must match a loaded station exactly,
	 * including case, while the same-name test ignores case.
	 */
	private String validateStations(AutoCompleteTextView campoIda, AutoCompleteTextView campoVuelta) {
		String errorMsg = null;

		if (campoIda.getText() == null
				|| campoIda.getText().toString().trim().isEmpty()) {
			errorMsg = getApplicationContext().getString(R.string.sel_viaje_error_campo_ida);
		} else if (!isKnownStation(campoIda.getText().toString())) {
			errorMsg = getApplicationContext().getString(R.string.aviso_estacion_origen_invalida);
		} else {
			if (campoVuelta.getText() == null
					|| campoVuelta.getText().toString().trim().isEmpty()) {
				errorMsg = getApplicationContext().getString(R.string.sel_viaje_error_campo_vuelta);
			} else if (!isKnownStation(campoVuelta.getText().toString())) {
				errorMsg = getApplicationContext().getString(R.string.aviso_estacion_destino_invalida);
			} else if (campoIda
					.getText()
					.toString()
					.equalsIgnoreCase(
							campoVuelta.getText().toString())) {
				errorMsg = getApplicationContext().getString(R.string.sel_viaje_error_campo_trayecto_igual);
			}
		}
		
		return errorMsg;
	}

	/**
	 * Linear scan of the loaded stations by exact name; the stations must already be loaded.
	 */
	private boolean isKnownStation(String station) {

		boolean result = false;

		for (Station s : stations.getStations()) {
			if (s.getName().equals(station)) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		navigateTo(this, DatosAbonoActivity.class);
	}

	private Date getSelectedDate() {
		Calendar cal = dayAdapter.getDateAt(dayWheel.getCurrentItem());
		return cal.getTime();
	}
	
	/**
	 * Builds the station repository in the background and attaches it to both autocomplete inputs,
	 * with a progress dialog shown meanwhile.
	 */
	private class LoadStationsTask extends BaseAsyncTask<SeleccionFechaActivity, Void, AppException> {

		private ProgressDialog progressDialog;
		private SeleccionFechaActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionFechaActivity.this,
					null, getString(R.string.stAlertCargandoEstaciones), true);
		}

		@Override
		protected Void runInBackground(SeleccionFechaActivity... activities) {
			// activity is set only here, and handleError reads it.
			activity = activities[0];

			// Writes the outer stationDb and stations fields from the background thread;
			// showStations later reads stations on the UI thread.
			stationDb = new StationDatabase((GlobalState) getApplicationContext());
			stations = stationProvider.getRepository(stationDb);

			return null;
		}

		@Override
		protected void showStations(Void result) {
			// Both inputs share one adapter over the same station list.
			progressDialog.dismiss();

			StationAdapter adapter = new StationAdapter(
					SeleccionFechaActivity.this,
					android.R.layout.simple_list_item_1,
					stations.getStations());

			originInput.setAdapter(adapter);
			destinationInput.setAdapter(adapter);
		}

		@Override
		protected void handleError(AppException ae) {
			progressDialog.dismiss();
			// One specific error code opens the offline-timeout dialog that points back to the
			// ticket main menu; every other error is shown normally.
			if (ae.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(SeleccionFechaActivity.this, MenuPrincipalBilletesActivity.class.toString());
			} else {
				activity.showError(ae);
			}
		}
	}


	/**
	 * Adapter for the day wheel, starting at the given date.
	 */
	private class DayWheelAdapter extends AbstractWheelAdapter {
		// Number of days in the current year
		private int daysInYear = 365;

		/**
		 * Start of the wheel; setupHeaderButtons passes the moment it ran, and every wheel date is
		 * derived by cloning this.
		 */
		Calendar baseDate;

		protected DayWheelAdapter(Context context, Calendar date) {
			super(context, R.layout.time2_day, 0);
			this.baseDate = date;

			// Leap years have one more day
			if (new GregorianCalendar().isLeapYear(date.get(Calendar.YEAR))) {
				daysInYear = 366;
			}

			setItemTextResource(R.id.time2_monthday);
			
			// Labels use the language saved in preferences, "es" by default; an empty saved value
			// falls back to the device language.
			language = PreferencesUtils.getString(SeleccionFechaActivity.this, "filePrefs",
					"recordarIdioma", "es");
			if( language != null && language.isEmpty())
				language = Locale.getDefault().getLanguage();
			 locale = new Locale(language);
			
		}
		
		/**
		 * Field initializers run before the constructor body, so the constructor's assignment
		 * replaces this empty value.
		 */
		String language = "";
		Locale locale;


		@Override
		public View getView(int index, View cachedView, ViewGroup parent) {
			
			// Rolling by daysInYear + index lands on the same day as rolling by index, because
			// DAY_OF_YEAR wraps within the base year. The labels therefore match getDateAt.
			final int item = daysInYear + index;
			final Calendar today = (Calendar)baseDate.clone();
			today.roll(Calendar.DAY_OF_YEAR, item);
			if (today.compareTo(Calendar.getInstance(Locale.US)) < 0 && index != 0) {
				today.roll(Calendar.YEAR, 1);
			}
			View view = super.getView(index, cachedView, parent);
			
			TextView weekday = (TextView) view
					.findViewById(R.id.time2_weekday);			
			// Index 0 is the base day itself and is labelled "Today" with no weekday.
			if (index == 0) {
				weekday.setText("");
			}
			else{
				SimpleDateFormat sdf = new SimpleDateFormat("EEE", locale);
				String weekdayCapitalize = sdf.format(today.getTime());
				weekday.setText(weekdayCapitalize);
			}
			
			TextView monthday = (TextView) view
					.findViewById(R.id.time2_monthday);
			if (index == 0) {
				monthday.setText("Today");
				monthday.setTextColor(0xFF0000F0);
			}
			else{
				SimpleDateFormat sdf = new SimpleDateFormat("MMM d", locale);
				monthday.setText(sdf.format(today.getTime()));
				monthday.setTextColor(0xFF111111);
			}


			
			return view;
		}

		@Override
		public int getItemCount() {
			// Positions run from 0 to daysInYear. The last one wraps to the base day, which is
			// already past, so it becomes the same day next year.
			return daysInYear + 1;
		}

		@Override
		protected CharSequence getItemText(int index) {
			final int item = daysInYear + index;
			final Calendar today = (Calendar)baseDate.clone();
			today.roll(Calendar.DAY_OF_YEAR, index);
			if (today.compareTo(Calendar.getInstance(Locale.US)) < 0 && index != 0) {
				today.roll(Calendar.YEAR, 1);
			}
				// Day and month are not padded: day 5 of month index 0 gives "5/1/" followed by
				// the year.
				return today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH)+1) + "/" + today.get(Calendar.YEAR);
		}
		
		/**
		 * roll changes DAY_OF_YEAR without changing the year, so days past the year end wrap to
		 * its start. Any such day now earlier than the current moment gets its year rolled
		 * forward. With a base on day 360 of a 365-day year, index 10 rolls to day 5 of the same
		 * year, which is past, so it becomes day 5 of the next year.
		 */
		public Calendar getDateAt(int index) {
			final Calendar today = (Calendar)baseDate.clone();
			today.roll(Calendar.DAY_OF_YEAR, index);
			if (today.compareTo(Calendar.getInstance(Locale.US)) < 0 && index != 0) {
				today.roll(Calendar.YEAR, 1);
			}
			return today;
		}
	}

}
