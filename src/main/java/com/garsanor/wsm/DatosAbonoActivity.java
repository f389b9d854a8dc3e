package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.request.abono.AssociationResult;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.webservice.service.AbonoService;
import com.garsanor.wsm.webservice.serviceimpl.AbonoServiceImpl;

import java.util.Calendar;

/**
 * Ventana que muestra los datos del abono u ofrece asociarlo
 * 
 */
public class DatosAbonoActivity extends IntermediateActivity implements
		View.OnClickListener {
	private boolean associated = false;
	private AbonoService associationHandler;

	private AbonoRequestBuilder associationManager;
	private Boolean isGuest;

	/**
	 * Inicialización de la actividad. Esta actividad monta por defecto el
	 * contenido de manera común a todas las actividades
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// onCreate only sets the layout and listeners; the content is filled in onStart, so it is
		// re-read from the session each time the screen becomes visible.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.datos_abono);
		setHeaderText(R.string.cabeceraFlujoAbonos);
		setSubmenuText(R.string.cabeceraPantallaDatosAbono);

		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// ///////////////////////////
		// Cuerpo de la actividad
		/////////////////////////////
		init();
	}

	/**
	 * Construye todos los campos del cuerpo de la actividad
	 */
	private void init() {
		// Any failure while filling the screen, including a missing user or abono in the session,
		// is reported with showError instead of closing the activity.
		try {
			// Registramos esta actividad como la última visitada
			putValue("lastActivity", 17);

			// Inicialización propia del flujo de abonos
			FlowManager.initFlow((Integer) getValue("flow"),
					this);

			// Inicialización del servicio de asociación
			this.associationHandler = new AbonoServiceImpl(this);
			this.associationManager = new AbonoRequestBuilder();

			// *** Controlo si es usuario Invitado
			isGuest = (((UserSession) getValue("user"))
					.getTipoUsuario().trim()
					.equals("INVITADO"));

			// Carga el icono del login
			Button iconoUsuario = (Button) findViewById(R.id.iconUserHeader);
			iconoUsuario.setOnClickListener(this);
			if (isGuest)
				iconoUsuario.setBackgroundResource(R.drawable.icon_user_grey);
			else
				iconoUsuario.setBackgroundResource(R.drawable.icon_user_green);

			// Setting a click listener again replaces the one set in onCreate, so calling this
			// twice leaves a single handler per view.
			bindListeners();

			this.fillAbonoFields();

			this.setupButtons();
		} catch (AppException e) {
			this.showError(e);
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	private void setupButtons() throws AppException {
		try {

			// Flow 2 shows Asociar and hides Continuar; every other flow does the reverse.
			// INVISIBLE keeps the hidden button's space, so the layout does not shift.
			// onBackPressed reads this visibility to choose where to go back to.
			if (((Integer) getValue("flow"))
					.intValue() == 2) {
				// El botón de asociar está activo; el de continuar está oculto
				findViewById(R.id.botonContinuar).setVisibility(
						View.INVISIBLE);
				findViewById(R.id.botonAsociar).setVisibility(View.VISIBLE);
			} else {
				// El botón de continuar está activo; el de asociar está oculto
				findViewById(R.id.botonContinuar).setVisibility(View.VISIBLE);
				findViewById(R.id.botonAsociar).setVisibility(
						View.INVISIBLE);
			}

		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Rellena los campos con los datos de la búsqueda
	 * 
	 * @throws AppException
	 */
	private void fillAbonoFields() throws AppException {
		try {
			// The abono fields are read before any null check, so a null abono fails here as an
			// AppException; the later null checks never see null.
			Abono abono = (Abono) getValue("abono");

			((TextView) findViewById(R.id.DNI)).setText(abono.getDni());
			((TextView) findViewById(R.id.nombre)).setText(abono.getNombre());
			((TextView) findViewById(R.id.apellidos)).setText(abono
					.getApellidos());
			((TextView) findViewById(R.id.localizador)).setText(abono
					.getLocalizador());

			// All three dates are expected in "yyyy-MM-dd HH:mm:ss.S" and are shown as dd/MM/yyyy;
			// only the date part is kept.
			String fechaVentaString = DateUtils.formatDate(
					abono.getFechaVenta(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy");
			String fechaPrimerViajeString = DateUtils.formatDate(
					abono.getFechaPrimerViaje(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy");
			String fechaFinVidaString = DateUtils.formatDate(
					abono.getFechaFinVida(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy");

			((TextView) findViewById(R.id.fechaVenta))
					.setText(fechaVentaString);
			((TextView) findViewById(R.id.fechaPrimerViaje))
					.setText(fechaPrimerViajeString);

			Calendar hoy = Calendar.getInstance();
			Calendar hoy_fechaFinVida = Calendar.getInstance();
			// This relies on the dd/MM/yyyy output above: cad[0] is the day, cad[1] the month and
			// cad[2] the year. For example, month 12 becomes Calendar month 11.
			String[] cad = fechaFinVidaString.split("/");
			// El mes de Calendar empieza en 0
			hoy_fechaFinVida.set(Integer.valueOf(cad[2]), Integer.valueOf(cad[1]) - 1, Integer.valueOf(cad[0]));
			hoy.getTime();

			TextView fechaFinVida = (TextView) findViewById(R.id.fechaFinVida);
			if ( hoy_fechaFinVida.before(hoy))
				fechaFinVida.setTextColor(getResources().getColor(R.color.rojo));
			
			fechaFinVida.setText(fechaFinVidaString);
			
			LinearLayout bonoAveColaborativo = (LinearLayout)findViewById(R.id.lyBonoAveColaborativo);
			//BEG. Si flujo colaborativo
			if (((Integer) getValue("flow"))
					.intValue() == 3) {
				//En este flow tendremos lista de pasajeros.
				if (abono!=null && abono.getViajeros()!=null && !abono.getViajeros().isEmpty()) {
					bonoAveColaborativo.setVisibility(View.VISIBLE);
					
					Spinner spinnerTipoViajero = (Spinner) findViewById(R.id.spnViajero);
					// The adapter shows abono.getViajeros() in order, so a spinner position is an
					// index into that list.
					ArrayAdapter<String> dataAdapterTipoViajero = (ArrayAdapter<String>) new ArrayAdapter(this, R.layout.spinner_item,
							abono.getViajeros());
					spinnerTipoViajero.setAdapter(dataAdapterTipoViajero);
					int pos = 0;
					// getSelectedViajero holds a position stored as text by botonContinuar in flow
					// 3. A null or non-numeric value falls back to the first traveller.
					try{pos=Integer.parseInt(abono.getSelectedViajero());}catch (NumberFormatException e) {}
					spinnerTipoViajero.setSelection(pos);
					
				}
				else
					bonoAveColaborativo.setVisibility(View.GONE);
			}
			else
				bonoAveColaborativo.setVisibility(View.GONE);
			//END. Si flujo colaborativo
			
			if (abono != null && abono.getModalidad() != null
					&& !abono.getModalidad().isEmpty()) {
				findViewById(R.id.modalidad).setVisibility(
						View.VISIBLE);
				((TextView) findViewById(R.id.txtModalidad)).setText(abono
						.getModalidad());
			} else {
				findViewById(R.id.modalidad).setVisibility(
						View.GONE);
			}
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Busca los elementos por su id e instancia los listeners.
	 */
	private void bindListeners() {
		findViewById(R.id.box_body2).setOnClickListener(this);
		// El botón de asociar
		findViewById(R.id.botonAsociar).setOnClickListener(this);
		// El botón de continuar
		findViewById(R.id.botonContinuar).setOnClickListener(this);
		findViewById(R.id.btn_config).setOnClickListener(this);
		findViewById(R.id.btn_help).setOnClickListener(this);
	}

	/**
	 * Maneja los eventos de los componentes que están suscritos como listeners
	 * explícitos, es decir, los que se han instanciado con bindListeners()
	 */
	@Override
	public void onClick(final View v) {
		try {
			Integer flujo = (Integer) getValue("flow");

			switch (v.getId()) {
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
			case R.id.botonContinuar:
				// The progress indicator is shown for every Continuar press, including flows other
				// than 1 to 4, which navigate nowhere.
				ProgressManager.getInstance().show(this,
						this.getString(R.string.stAlertCargando));

				// In flows 1, 2 and 4, an abono whose estado is "1" goes to the formalisation
				// list. Any other estado, or a null abono, goes to route selection.
				if (1 == flujo
						|| 2 == flujo
						|| 4 == flujo){
					Abono abono = (Abono)getValue("abono");
					// Se comprueba el estado de formalizacion
					if (abono!=null && (abono.getEstado()!= null && abono.getEstado().equals("1")))
						navigateTo(this, ListaFormalizaActivity.class);
					else
						navigateTo(this, SeleccionTrayectoListaFormActivity.class);
				}
				else if (3 == flujo) {
					//Con respecto al botón continuar en el flow colaborativo. Actualizamos viajero seleccionado a abono.
					Abono abono = (Abono)getValue("abono");
					// The spinner position is stored back as a string so that fillAbonoFields can
					// restore it with parseInt.
					if (abono!=null && abono.getViajeros()!=null) {
						Spinner spnViajero = (Spinner) findViewById(R.id.spnViajero);
						if (spnViajero!=null)
							abono.setSelectedViajero(Integer.toString(spnViajero.getSelectedItemPosition()));
					}
					
					navigateTo(this, SeleccionFechaActivity.class);
				}
				break;
			case R.id.botonAsociar:
				// Llamamos al servicio
				ProgressManager.getInstance().show(this,
						this.getString(R.string.stAlertCargando));
				// The activity is passed as the task's parameter; doInBackground calls
				// associateAbono on it off the UI thread.
				new AssociateTask().execute(this);
				break;
			case R.id.pieFormalizar:
			// In flow 1 without network, formalising switches to flow 3 and goes straight to date
			// selection. Otherwise the base class handles the footer.
			if (1 == flujo && !NetworkUtils.isOnline(this)) {
				putValue("flow", 3);
				navigateTo(this, SeleccionFechaActivity.class);
			} else {
				super.onClick(v);
			}
			break;
			case R.id.pieDesformalizar:
			// This mirrors pieFormalizar: offline in flow 1, the flow switches to 4 and goes to
			// the route list.
			if (1 == flujo && !NetworkUtils.isOnline(this)) {
				putValue("flow", 4);
				navigateTo(this, SeleccionTrayectoListaFormActivity.class);
			} else {
				super.onClick(v);
			}
			break;
			default:
				super.onClick(v);
				break;
			}
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	// Capturo el evento backButton para volver a la pantalla que corresponda
	@Override
	public void onBackPressed() {
		// A visible Asociar button means the screen was set up for flow 2 (search). Otherwise it
		// came from the list of abonos.
		if (findViewById(R.id.botonAsociar).getVisibility() == View.VISIBLE) {
			// vuelvo donde me corresponda
			if (associated) {
				// Vengo a ver los datos del abono asociado, vuelvo al menú de
				// abonos
				putValue("flow", 0);
				navigateTo(this, MenuPrincipalAbonoActivity.class);
			} else {
				// Vengo de una búsqueda de abono, vuelvo al buscarAbono
				navigateTo(this, BuscarAbonoActivity.class);
			}
		} else
			// Vengo de la lista de abonos, vuelvo a la lista
			navigateTo(this, ListaAbonosActivity.class);
	}

	/**
	 * Muestra el diálogo de aviso tras asociar el abono
	 */
	@Override
	public void showAlertDialog() {
		// This closes the ProgressManager indicator shown by the Asociar click before the
		// non-cancelable confirmation appears.
		ProgressManager.getInstance().dismiss();
		// Creamos un manejador de la ventana de alerta
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.stAlert01).setCancelable(false)
				.setPositiveButton(R.string.stAlertBtOk, new AlertOkListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.stAlertTitulo);
		alert.setIcon(R.drawable.icon);
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Asocia el abono actual a un usuario
	 */
	private void associateAbono() throws AppException {
		try {
			// Construimos la Request
			UserSession sesion = (UserSession) getValue("user");
			Abono abono = (Abono) getValue("abono");
			AssociationResult aResult = this.associationManager
					.buildAssociation(sesion, abono);

			// Informamos a Adobe de la acción
			com.adobe.mobile.a.b("Confirmación de asociación de abono",
					null);
			// associated is set only after associate() returns without throwing.
			this.associationHandler.associate(aResult);
			this.associated = true;
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * AsyncTask que asocia el abono al usuario en segundo plano. En el caso de
	 * fallo, controlamos la excepción para mostrar el error en el hilo de la
	 * aplicación
	 */
	private class AssociateTask extends
			BaseAsyncTask<DatosAbonoActivity, Void, AppException> {
		// Variables que permite mostrar el progreso
		private ProgressDialog progressDialog;
		// Actividad padre
		private DatosAbonoActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Mostramos el diálogo de progreso de conexión
			progressDialog = ProgressDialog.show(DatosAbonoActivity.this, null,
					getString(R.string.stAlertProcesando), true);
		}

		@Override
		protected Void doInBackground(DatosAbonoActivity... params) throws AppException {
			// activity is assigned only here, so onPostExecute and onError depend on
			// doInBackground having started.
			this.activity = params[0];
			try {
				this.activity.associateAbono();
				return null;
			} catch (AppException e) {
				throw e;
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			// Marcamos el abono como asociado
			associated = true;
			// Two indicators are open during association: this dialog and the ProgressManager one
			// that showAlertDialog closes.
			progressDialog.dismiss();
			// El botón de asociar se oculta y aparece el de continuar
			showAlertDialog();
			// The flow must become 1 before setupButtons reads it, so that Asociar is hidden and
			// Continuar shown.
			putValue("flow", 1);
			try {
				setupButtons();
			} catch (AppException e) {
				// Vuelco la excepción
				activity.showError(e);
			}
		}

		@Override
		protected void onError(AppException exception) {
			// Cerramos el diálogo de progreso
			progressDialog.dismiss();
			ProgressManager.getInstance().dismiss();
			// Error code "stError07" gets the offline timeout dialog; any other code is shown as a
			// normal error.
			if (exception.getErrorCode().equals("stError07")) {
				DatosAbonoActivity.this.showOfflineTimeoutDialog(DatosAbonoActivity.this,
						DatosAbonoActivity.class.toString());
			} else
				// Vuelco la excepción
				activity.showError(exception);
		}
	}
}
