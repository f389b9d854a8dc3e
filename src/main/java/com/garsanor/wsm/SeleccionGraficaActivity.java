/*
 * Lets the user pick seats on a train's car layout, then hands the selection to formalization, a
 * change payment or a purchase, chosen by the "flow" value kept with getValue and putValue.
 * initViews picks the outbound or return leg from the static returnTripPending flag and starts
 * CargaMatrizTask, and CargaMatrizCallback parses the result into one car matrix per ViewPager
 * page. On a round trip, aceptarView stores the outbound seats, sets returnTripPending and opens
 * this same activity again for the return leg, and only the second pass calls procesarCompra. The
 * inner tasks and callbacks call services in the background, store their results under shared keys
 * and navigate to detail, PayPal or error screens.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ab;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.BaseFragmentActivity;
import com.garsanor.wsm.admin.IntermediateFragmentActivity;
import com.garsanor.wsm.bean.application.abonos.Abono;
import com.garsanor.wsm.bean.application.abonos.Formalizacion;
import com.garsanor.wsm.bean.application.billetes.TicketBean;
import com.garsanor.wsm.bean.application.compra.ResultadoCompra;
import com.garsanor.wsm.bean.application.trenes.MatrizTrenBean;
import com.garsanor.wsm.bean.application.trenes.PlazaBean;
import com.garsanor.wsm.bean.application.trenes.TrainBean;
import com.garsanor.wsm.bean.application.usuario.UserSession;
import com.garsanor.wsm.bean.application.viajes.BeanCard;
import com.garsanor.wsm.bean.application.viajes.TripBean;
import com.garsanor.wsm.bean.ws.cambio.PaymentRequest;
import com.garsanor.wsm.bean.ws.cambio.PaymentResult;
import com.garsanor.wsm.bean.ws.compra.DatosCompra;
import com.garsanor.wsm.bean.ws.compra.PaypalRequest;
import com.garsanor.wsm.bean.ws.compra.PaypalResponse;
import com.garsanor.wsm.bean.ws.consulta.ChangeRequest;
import com.garsanor.wsm.bean.ws.formalizacion.FormalizaRequest;
import com.garsanor.wsm.bean.ws.grafica.respuesta.ReservationError;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.services.api.AbonoService;
import com.garsanor.wsm.services.api.AnnulmentClient;
import com.garsanor.wsm.services.impl.AbonoServiceImpl;
import com.garsanor.wsm.services.impl.AnnulmentClientImpl;
import com.garsanor.wsm.tasks.compra.CompraEncadenadaTask;
import com.garsanor.wsm.tasks.compra.CompraListener;
import com.garsanor.wsm.tasks.matriz.CargaMatrizListener;
import com.garsanor.wsm.tasks.matriz.CargaMatrizTask;
import com.garsanor.wsm.tasks.viaje.ViajeTask;
import com.garsanor.wsm.tasks.viaje.ViajeTaskListener;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.MatrizTrenParser;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Actividad de selección gráfica de asientos sobre la matriz de coches del tren,
 * previa a la compra, al cambio o a la formalización de billetes.
 */
public class SeleccionGraficaActivity extends IntermediateFragmentActivity {

	private final String className = this.getClass().getName();

	/**
	 * Assigned only in CargaMatrizCallback.onSuccess, after the car matrix has loaded, together
	 * with matrizTrenes and adaptadorPaginas.
	 */
	private ViewPager pagerTrenes;
	private PagerAdapter adaptadorPaginas;

	/**
	 * Seats picked for the leg shown in this instance; initViews creates it empty and
	 * CargaMatrizCallback.onSuccess replaces it, restoring the stored outbound list on the
	 * outbound pass.
	 */
	private ArrayList<PlazaBean> plazasSeleccionadas;
	/**
	 * Parsed from viajeActual in initViews; aceptarView blocks continuing until at least this many
	 * seats are in plazasSeleccionadas.
	 */
	public int numPlazas; // numero de plazas a seleccionar
	private ArrayList<MatrizTrenBean> matrizTrenes;
	/**
	 * viajeActual is whichever of viajeIda and viajeVuelta this instance is seating, chosen by
	 * returnTripPending in initViews.
	 */
	private TripBean viajeIda, viajeVuelta, viajeActual;

	View botonSiguiente;
	View botonAnterior;

	/**
	 * Set only in ActualizarViajeTask.onSuccess from FormalizationService.comprobarCambioFecha;
	 * when true the ticket alarm is updated.
	 */
	private boolean fechaCambiada;

	/**
	 * Set true by CompraTask.onSuccess so the following ActualizarViajeTask runs the date-change
	 * check.
	 */
	private boolean fechaModificada;

	/**
	 * Static; while true, initViews skips starting the car matrix load.
	 */
	public static boolean gridLoaded = false;

	/**
	 * Reset to true in every onCreate and cleared in aceptarView just before procesarCompra;
	 * CargaMatrizCallback shows the help dialog only while it is true.
	 */
	public static boolean showHelpDialog = true;
	/**
	 * Static so it survives the navigation that opens a new instance of this activity for the
	 * return leg; true means the instance being built seats the return trip. It is cleared by
	 * onBackPressed, ejecutarCompra, the chained purchase and a finished formalization.
	 */
	public static boolean returnTripPending = false;
	
	/**
	 * Builds the payment and PayPal requests sent by CompraTask and ReservaPaypalTask.
	 */
	private AssociationService bookingService;
	/**
	 * Replaced with a new AnnulmentClientImpl inside each background task before use.
	 */
	private AnnulmentClient webService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_slide_pager);
		// Each new instance, including the one opened for the return leg, starts with the help
		// dialog enabled.
		showHelpDialog = true;

		this.initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * Reads both trips from shared values, sets the header text by leg and seat count, and
	 * rewrites the first ticket's departure date in place from dd/MM/yyyy to dd-MM-yyyy on the
	 * ticket object returned by getValue. It then fixes numPlazas and starts the matrix load.
	 */
	private void initViews() {

		this.botonSiguiente = findViewById(R.id.next_button);
		this.botonAnterior = findViewById(R.id.prev_button);
		bookingService = new AssociationService();

		this.plazasSeleccionadas = new ArrayList<PlazaBean>();

		// viajes de ida y de vuelta de la compra
		this.viajeIda = (TripBean) this.getValue("viajeCompra");
		this.viajeVuelta = (TripBean) this.getValue("viajeCompraVuelta");

		// The return branch needs viajeVuelta stored under "viajeCompraVuelta"; it is only reached
		// after aceptarView set the flag on a round trip.
		if (returnTripPending) {
			TextView headerTxt = (TextView) findViewById(R.id.textoCabecera);
			// Seat counts are text; "2" gives the plural header and "1" the singular one. A
			// non-numeric value throws from parseInt, which is outside the try below.
			if (Integer.parseInt(this.viajeVuelta.getNumPlazas()) > 1) {
				headerTxt.setText(getText(R.string.seleccion_grafica_select_plazas_vuelta).toString());
			} else {
				headerTxt.setText(getText(R.string.seleccion_grafica_select_plaza_vuelta).toString());
			}
			String fSalida = DateUtils.formatDate(((TicketBean) this.viajeVuelta.getBilletes().get(0)).getFechaSalida(),
					"dd/MM/yyyy",
					"dd-MM-yyyy");
			((TicketBean) this.viajeVuelta.getBilletes().get(0)).setFechaSalida(fSalida);
			this.viajeActual = this.viajeVuelta;
		} else {
			TextView headerTxt = (TextView) findViewById(R.id.textoCabecera);
			// No return trip means a one-way heading; otherwise the outbound-specific heading is
			// used.
			if (this.viajeVuelta == null) {
				if (Integer.parseInt(this.viajeIda.getNumPlazas()) > 1) {
					headerTxt.setText(getText(R.string.seleccion_grafica_select_plazas).toString());
				} else {
					headerTxt.setText(getText(R.string.seleccion_grafica_select_plaza).toString());
				}
			} else {
				if (Integer.parseInt(this.viajeIda.getNumPlazas()) > 1) {
					headerTxt.setText(getText(R.string.seleccion_grafica_select_plazas_ida).toString());
				} else {
					headerTxt.setText(getText(R.string.seleccion_grafica_select_plaza_ida).toString());
				}
			}
			String fSalida = DateUtils.formatDate(((TicketBean) this.viajeIda.getBilletes().get(0)).getFechaSalida(),
					"dd/MM/yyyy",
					"dd-MM-yyyy");
			((TicketBean) this.viajeIda.getBilletes().get(0)).setFechaSalida(fSalida);
			this.viajeActual = this.viajeIda;
		}

		// The required seat count always comes from the leg being seated, so each leg of a round
		// trip is checked against its own count.
		this.numPlazas = Integer.parseInt(this.viajeActual.getNumPlazas());

		// Any exception while creating or starting the task is wrapped in an AppException with the
		// same message and shown.
		try {
			if (!gridLoaded) {
				new CargaMatrizTask(this, this.viajeActual, new CargaMatrizCallback()).start();
			}

		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	/**
	 * Lanza la consulta del viaje comprado para mostrar su detalle
	 */
	final void prepararFormalizacion() {
		UserSession user = (UserSession) this.getValue("user");
		TripBean viajeCompra = (TripBean) this.getValue("viajeCompra");

		ViajeCallback viajeCallback = new ViajeCallback();

		ViajeTask c = new ViajeTask(this, user, viajeCompra, onlineMode, viajeCallback);
		c.start();
	}

	/**
	 * After the default back handling, a pending return leg flag is cleared so the next load of
	 * this screen seats the outbound leg. Only when nothing was pending and the flow is 3 does it
	 * also open the formalization confirmation screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Integer flow = (Integer) this.getValue("flow");
		if (returnTripPending) {
			returnTripPending = false;
		} else {
			if (flow.intValue() == 3) {
				// vuelve a la confirmación de la formalización
				navigateTo(this, ConfirmaFormalizaActivity.class);
			}
		}
	}

	/**
	 * Hides the next button on the last page and the previous button on the first page. With 3
	 * cars, index 0 hides only previous and index 2 hides only next; the final check hides both
	 * when there are one or zero cars.
	 */
	public void actualizarBotones(int indexActual) {
		if (indexActual == matrizTrenes.size() - 1) {
			this.botonSiguiente.setVisibility(View.INVISIBLE);
		} else {
			this.botonSiguiente.setVisibility(View.VISIBLE);
		}

		if (indexActual == 0) {
			this.botonAnterior.setVisibility(View.INVISIBLE);
		} else {
			this.botonAnterior.setVisibility(View.VISIBLE);
		}

		if (matrizTrenes.size() <= 1) {
			this.botonSiguiente.setVisibility(View.INVISIBLE);
			this.botonAnterior.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Bound to the accept button. With too few seats it shows a warning built from the required
	 * count, for example numPlazas 2 and one seat picked gives the count 2 followed by the plural
	 * word.
	 */
	public void aceptarView(View view) {

		if (this.plazasSeleccionadas == null || this.plazasSeleccionadas.size() < this.numPlazas) {
			String aviso = getString(R.string.aviso_num_seleccion_plazas) + " " + this.numPlazas;
			if (this.numPlazas > 1) {
				aviso += " " + getString(R.string.aviso_num_plazas);
			} else {
				aviso += " " + getString(R.string.aviso_num_plaza);
			}
			this.showPurchaseAlert(aviso);
		} else {
			// Second pass of a round trip: the return seats are stored next to the outbound ones
			// and the whole operation starts.
			if (returnTripPending) {
				this.putValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA", this.plazasSeleccionadas);
				showHelpDialog = false;
				procesarCompra();
			} else {
				// First pass of a round trip: only the outbound seats are saved and this activity
				// is reopened for the return leg; procesarCompra is not called yet.
				if (viajeVuelta != null) {
					// hay vuelta
					returnTripPending = true;
					this.putValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA", this.plazasSeleccionadas);
					navigateTo(this, SeleccionGraficaActivity.class);
				} else {
					// One-way trip: the outbound seats are the whole selection, so the operation
					// starts right away.
					this.putValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA", this.plazasSeleccionadas);
					showHelpDialog = false;
					procesarCompra();
				}
			}
		}
	}

	/**
	 * Lanza la compra, el cambio o la formalización según el flujo actual
	 */
	private void procesarCompra() {
		ProgressManager.getInstance().show(SeleccionGraficaActivity.this,
				this.getResources().getString(R.string.stAlertProcesando));

		// ejecutar compra
		UserSession userLocal = (UserSession) this.getValue("user");
		TripBean viajeIdaLocal = (TripBean) this.getValue("viajeCompra");
		TripBean viajeVueltaLocal = (TripBean) this.getValue("viajeCompraVuelta");
		DatosCompra datosCompra = (DatosCompra) this.getValue("purchasingData");
		TrainBean trenVuelta = (TrainBean) this.getValue("trenVuelta");
		Boolean comprarVuelta = (Boolean) this.getValue("comprarVuelta");
		String hora = (String) this.getValue("horaVuelta");
		ArrayList<PlazaBean> seleccion = (ArrayList<PlazaBean>) this
				.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
		ArrayList<PlazaBean> plazaSeleccionadaVuelta = (ArrayList<PlazaBean>) this
				.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA");

		Integer flow = (Integer) this.getValue("flow");

		// Unboxing requires "flow" to be stored; the formalization task reads its own data from
		// shared values, so the locals above are not passed to it.
		if (flow.intValue() == 3) {
			// formalización de las plazas seleccionadas
			new FormalizarTask().execute(this);

		} else if (flow.intValue() == 18 || flow.intValue() == 29) {

			// The price is compared as text, so only the exact string "0,00" counts as free.
			if (datosCompra == null && !viajeIdaLocal.getPrecio().equals("0,00")) {
				// sin datos de compra y con importe: se paga por paypal
				ejecutarCompra(SeleccionGraficaActivity.this, userLocal, viajeIdaLocal, viajeVueltaLocal, datosCompra,
						trenVuelta, comprarVuelta, hora, new CompraCallback(), seleccion, plazaSeleccionadaVuelta);

			} else {
				// encadenar llamadas
				new CompraTask().execute(SeleccionGraficaActivity.this);
			}
		} else {

			// si tiene una compra previa la encadeno
			if (datosCompra == null) {
				ejecutarCompra(SeleccionGraficaActivity.this, userLocal, viajeIdaLocal, viajeVueltaLocal, datosCompra,
						trenVuelta, comprarVuelta, hora, new CompraCallback(), seleccion, plazaSeleccionadaVuelta);
			} else {
				// A purchase with stored DatosCompra reuses that data in a chained purchase
				// instead of PayPal.
				CompraEncadenadaTask c = new CompraEncadenadaTask(this, userLocal, viajeIdaLocal, viajeVueltaLocal,
						datosCompra, trenVuelta, comprarVuelta, hora, new CompraCallback(), seleccion,
						plazaSeleccionadaVuelta);

				// Cleared before starting so that a later opening of this screen seats the
				// outbound leg first.
				returnTripPending = false;
				
				c.start();
			}
		}
	}

	/**
	 * Avanza al siguiente tren de la lista si existe
	 * 
	 * @param view
	 */
	public void nextItemView(View view) {
		// Moving past either end is harmless because ViewPager clamps the requested index to the
		// existing pages.
		if (matrizTrenes != null && matrizTrenes.size() > 1) {
			pagerTrenes.setCurrentItem(pagerTrenes.getCurrentItem() + 1);
		}

	}

	/**
	 * Retrocede al anterior tren de la lista si existe
	 * 
	 * @param view
	 */
	public void prevItemView(View view) {
		if (matrizTrenes != null && matrizTrenes.size() > 1) {
			pagerTrenes.setCurrentItem(pagerTrenes.getCurrentItem() - 1);
		}

	}

	/**
	 * Devuelve a su estado libre todos los asientos marcados como seleccionados en las páginas del pager
	 */
	public void checkConnection() {
		for (int i = 0; i < pagerTrenes.getChildCount(); i++) {
			View view = pagerTrenes.getChildAt(i);
			LinearLayout tren = (LinearLayout) view.findViewById(R.id.tren);
			for (int j = 0; j < tren.getChildCount(); j++) {
				View fila = tren.getChildAt(j);
				LinearLayout filasAsientos = (LinearLayout) fila.findViewById(R.id.filaAsientos);
				if (filasAsientos != null) {
					for (int k = 0; k < filasAsientos.getChildCount(); k++) {
						// The page view is no longer needed once tren has been found, so the
						// variable is reused for each seat view.
						view = filasAsientos.getChildAt(k);
						TextView nAsiento = (TextView) view.findViewById(R.id.nAsiento);
						ImageView check = (ImageView) view.findViewById(R.id.imagenTipoAsiento);
						if (nAsiento != null) {
							String estado = (String) check.getTag();
							if (estado != null && estado.equals("SELECCIONADO_UP")) {
								check.setImageDrawable(this.getResources().getDrawable(R.drawable.libre_up));
							} else if (estado != null && estado.equals("SELECCIONADO_DOWN")) {
								check.setImageDrawable(this.getResources().getDrawable(R.drawable.libre_down));
							} else if (estado != null && estado.equals("SELECCIONADO_MESA_UP")) {
								check.setImageDrawable(this.getResources().getDrawable(R.drawable.mesa_libre_up));
							} else if (estado != null && estado.equals("SELECCIONADO_MESA_DOWN")) {
								check.setImageDrawable(
										this.getResources().getDrawable(R.drawable.mesa_libre_down));
							}
							// Any non-null tag is cleared, even one that is not among the four
							// selected states, whose image is then left as it was.
							if (estado != null) {
								check.setTag(null);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Devuelve las plazas seleccionadas
	 * 
	 * @return
	 */
	public ArrayList<PlazaBean> getPlazasSeleccionadas() {
		// Returns the field itself, not a copy, so changes made through it are what aceptarView
		// counts.
		return this.plazasSeleccionadas;
	}

	/**
	 * 
	 * @return numero de plazas a seleccionar
	 */
	public int getNumPlazas() {
		return numPlazas;
	}

	// ---------- TASK CLASS IMPLEMENTATIONS----------

	class ViajeCallback implements ViajeTaskListener {

		@Override
		public void onSuccess(TripBean viaje) {

			// Flow 20 and "listadoviajes" are set before navigating so the detail screen receives
			// the queried trip.
			SeleccionGraficaActivity.this.putValue("flow", 20);
			SeleccionGraficaActivity.this.putValue("listadoviajes", viaje);
			// Combined trips have their own detail screen.
			if (viaje.isCombinado()) {
				navigateTo(SeleccionGraficaActivity.this, DatosMisViajesCombinadoActivity.class);
			} else {
				navigateTo(SeleccionGraficaActivity.this, DatosMisViajesActivity.class);
			}
		}

		@Override
		public void onError(AppException e) {
			// Hides the progress shown by procesarCompra, then shows a dialog that cannot be
			// cancelled; its only button calls navigateTo with this class's toString text.
			ProgressManager.getInstance().hide();
			alertBuilder = new AlertDialog.Builder(SeleccionGraficaActivity.this);
			alertBuilder.setTitle(getString(R.string.stAlertTitulo));
			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk), new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
							SeleccionGraficaActivity.this.getClass().toString());
				}

			});

			AlertDialog alert;
			alertBuilder.setMessage(getString(R.string.error_mostrar_detalle_billete_desde_compra));
			alert = alertBuilder.create();
			alert.setCancelable(false);
			alert.show();
		}

	}

	/**
	 * Receives the result of PayPal-free purchases started by procesarCompra and
	 * CompraEncadenadaTask.
	 */
	class CompraCallback implements CompraListener {

		@Override
		public void onSuccess(ResultadoCompra resultado) {
			TripBean viajeCompra = (TripBean) SeleccionGraficaActivity.this.getValue("viajeCompra");
			// The operation code from the result is written into the stored outbound trip, which
			// is also stored as "listadoviajes".
			viajeCompra.setCodigoOperacion(resultado.getCodigoOperacion());
			SeleccionGraficaActivity.this.putValue("listadoviajes", viajeCompra);
			AlertDialog.Builder builder = new AlertDialog.Builder(SeleccionGraficaActivity.this);
			builder.setTitle(R.string.confCompra);
			builder.setMessage(R.string.verDetalle);
			builder.setPositiveButton(R.string.stAlertBtOk, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The detail query only starts once the user confirms the purchase dialog.
					prepararFormalizacion();
				}
			});
			AlertDialog alert = builder.create();
			alert.setIcon(R.drawable.icon);
			alert.show();
		}

		@Override
		public void onError(AppException e) {
			// Comparing from the literal side also handles a null code, which falls through to
			// showError.
			if ("VL61".equals(e.getCode())) {
				// el asiento seleccionado ya está ocupado
				AlertDialog.Builder builder = new AlertDialog.Builder(SeleccionGraficaActivity.this);
				builder.setTitle(getResources().getString(R.string.alertaTituloCompra));
				builder.setMessage(R.string.alerta_asiento_ocupado);
				builder.setNeutralButton(getString(R.string.stAlertBtOk), new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Dismissing leaves the user on this screen with the current selection, so
						// other seats can be chosen and accepted again.
						dialog.dismiss();
					}
				});
				builder.create().show();
			} else {
				SeleccionGraficaActivity.this.showError(e);
			}
		}

	}

	/**
	 * Runs after a successful change payment: it asks the service for the updated trip, stores it
	 * as "listadoviajes", checks whether the departure date changed and opens the trip detail
	 * screen.
	 */
	class ActualizarViajeTask extends BaseAsyncTask<SeleccionGraficaActivity, TripBean, AppException> {
		SeleccionGraficaActivity activity;
		private ProgressDialog progressDialog;
		private AbonoRequestBuilder builder = new AbonoRequestBuilder();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionGraficaActivity.this,
					null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected TripBean runInBackground(SeleccionGraficaActivity... params) throws AppException {
			activity = params[0];
			TripBean viaje = (TripBean) SeleccionGraficaActivity.this.getValue("listadoviajes");
			TripBean viajeBD;
			ChangeRequest request;
			viajeBD = new TripBean();
			request = builder.buildChangeRequest(activity);
			// A null reason is sent as an empty string.
			if (request.getMotivo() == null) {
				request.setMotivo("");
			}

			// petición al servicio para obtener el viaje actualizado
			webService = new AnnulmentClientImpl(activity);
			viajeBD = webService.actualizarViaje(viaje, request, onlineMode, activity);

			// Stored here in the background so the detail screen finds the updated trip rather
			// than the one sent.
			SeleccionGraficaActivity.this.putValue("listadoviajes", viajeBD);

			return viajeBD;
		}

		@Override
		protected void onSuccess(TripBean viaje) {

			try {
				TicketBean billete = (TicketBean) viaje.getBilletes().get(0);
				// fechaCambiada stays false unless CompraTask set fechaModificada.
				if (fechaModificada && billete != null) {
					fechaCambiada = FormalizationService.comprobarCambioFecha(SeleccionGraficaActivity.this,
							billete.getHoraSalida(), billete.getFechaSalida());
				}
				if (fechaCambiada) { // actualizada alarma sobre proximo billete
					FormalizationService.actualizarAlarma(SeleccionGraficaActivity.this, billete);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			SeleccionGraficaActivity.this.putValue("flow", 20);
			if (viaje.isCombinado()) {
				navigateTo(activity, DatosMisViajesCombinadoActivity.class);
			} else {
				navigateTo(activity, DatosMisViajesActivity.class);
			}

			// The loading dialog is dismissed only after navigation has been requested.
			progressDialog.dismiss();

		}

		@Override
		protected void onError(AppException e) {
			progressDialog.dismiss();
			// The code "stError07" reopens this activity instead of showing the error dialog.
			if (e.getCode().equals("stError07")) {
				SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
						SeleccionGraficaActivity.class.toString());
			} else {
				ProgressManager.getInstance().hide();
				alertBuilder = new AlertDialog.Builder(SeleccionGraficaActivity.this);
				alertBuilder.setTitle(getString(R.string.stAlertTitulo));
				alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk), new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
								SeleccionGraficaActivity.this.getClass().toString());
					}

				});

				AlertDialog alert;
				alertBuilder.setMessage(getString(R.string.error_mostrar_detalle_billete_desde_compra));
				alert = alertBuilder.create();
				alert.setCancelable(false);
				alert.show();
			}
		}

	}

	/**
	 * Implementación de la petición de formalización de billetes.
	 * 
	 */
	private class FormalizarTask extends BaseAsyncTask<SeleccionGraficaActivity, Void, AppException> {

		/**
		 * Set from the execute argument in runInBackground and used afterwards for flow checks,
		 * navigation and errors.
		 */
		private SeleccionGraficaActivity activity;
		private AbonoService service;
		private AbonoRequestBuilder builder;

		@Override
		protected void onPreExecute() {
			// el progreso ya se muestra al lanzar la tarea
		}

		@Override
		protected Void runInBackground(SeleccionGraficaActivity... params) throws AppException {
			this.activity = params[0];

			ejecutarFormalizacion();

			return null;
		}

		@Override
		protected void onSuccess(Void result) {
			// The flow decides between the formalization detail screen and the other detail
			// screen; only flow 3 clears the trip and seat keys so a later visit starts with no
			// pending purchase.
			if (3 == (Integer) activity.getValue("flow")) {
				// libero el viaje de compras para que no compre más
				SeleccionGraficaActivity.this.putValue("viajeCompra", null);
				SeleccionGraficaActivity.this.putValue("viajeCompraVuelta", null);
				SeleccionGraficaActivity.this.putValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA", null);
				SeleccionGraficaActivity.this.putValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA", null);
				activity.navigateTo(activity, DetalleFormalizaActivity.class);
			} else {
				activity.navigateTo(activity, DetalleDesformalizaActivity.class);
			}

			// CERRAR TICKET
			Formalizacion formalizacion = (Formalizacion) SeleccionGraficaActivity.this
					.getValue("formalizacion");
			// Wrapped in a list because CerrarTicketTask takes one list parameter.
			List<Object> campo = new ArrayList<Object>();
			campo.add(formalizacion);
			new CerrarTicketTask().execute(campo);

			// Hides the progress indicator shown by procesarCompra, since this task shows none of
			// its own.
			ProgressManager.getInstance().hide();

		}

		@Override
		protected void onError(AppException e) {
			ProgressManager.getInstance().hide();
			// The code "stError07" reopens this activity; other errors are shown over it.
			if (e.getCode().equals("stError07")) {
				SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
						SeleccionGraficaActivity.class.toString());
			} else {
				activity.showError(e);
			}

		}

		/**
		 * Ejecuta el servicio Formalizar billetes.
		 * 
		 */
		private void ejecutarFormalizacion() throws AppException {
			builder = new AbonoRequestBuilder();
			service = new AbonoServiceImpl(activity);

			try {
				final Abono abono = (Abono) SeleccionGraficaActivity.this
						.getValue("abono");
				final UserSession user = (UserSession) SeleccionGraficaActivity.this
						.getValue("user");
				final Formalizacion formalizacion = (Formalizacion) SeleccionGraficaActivity.this
						.getValue("formalizacion");

				List<PlazaBean> plazaSeleccionada = (List<PlazaBean>) SeleccionGraficaActivity.this
						.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
				// The return seats are appended to a copy of the stored outbound list, so the
				// request holds both legs and the outbound key keeps only the outbound seats.
				if (SeleccionGraficaActivity.returnTripPending) {
					plazaSeleccionada = new ArrayList<PlazaBean>(plazaSeleccionada);
					plazaSeleccionada
							.addAll((List<PlazaBean>) SeleccionGraficaActivity.this
									.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA"));
				}

				final FormalizaRequest request = builder.buildFormalizaRequest(user, abono, formalizacion,
						plazaSeleccionada);
				// Se ejecuta el servicio. Si hay alguna excepción se encapsula
				// en una AppException.
				final Formalizacion response = service.formalizar(request);

				// Se guarda el objeto resultante de la operación para
				// pasarlo a la siguiente actividad.
				SeleccionGraficaActivity.this.putValue("formalizacion",
						response);
				// Cleared only after the service call succeeds; on failure the flag keeps its
				// value.
				returnTripPending = false;

			} catch (final AppException e) {
				throw e;
			} catch (final Exception e) {
				throw new AppException(e.getMessage());
			}

		}

	}

	/**
	 * Implementación de la petición de cambio de billetes. Si se recibe un error la ejecución se detiene de forma
	 * controlada en onError
	 * 
	 */
	class CompraTask
			extends
			BaseAsyncTask<BaseFragmentActivity, PaymentResult, AppException> {

		private BaseFragmentActivity activity;
		private ProgressDialog progressDialog;
		private PaymentRequest paymentRequest;
		private PaymentResult paymentResult;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionGraficaActivity.this,
					null, getString(R.string.stAlertCargando), true);

		}

		@Override
		protected PaymentResult runInBackground(BaseFragmentActivity... params) throws AppException {

			this.activity = params[0];

			ArrayList<PlazaBean> plazaSeleccionada = (ArrayList<PlazaBean>) SeleccionGraficaActivity.this
					.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
			ArrayList<PlazaBean> plazaSeleccionadaVuelta = (ArrayList<PlazaBean>) SeleccionGraficaActivity.this
					.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA");

			// Both seat lists are read from shared values; the return list is absent on one-way
			// trips.
			paymentRequest = bookingService.buildPaymentRequest(this.activity, plazaSeleccionada,
					plazaSeleccionadaVuelta);

			webService = new AnnulmentClientImpl(this.activity);

			// With no stored DatosCompra, a new one is filled from the stored card under
			// "listadotarjetas" with the fixed application code "14".
			if (((DatosCompra) SeleccionGraficaActivity.this
					.getValue("purchasingData")) == null) {
				// sin datos de compra previos se rellenan con los de la tarjeta
				DatosCompra container = null;
				container = new DatosCompra();
				paymentRequest.setDatosCompra(container);
				BeanCard card = (BeanCard) SeleccionGraficaActivity.this
						.getValue("listadotarjetas");

				paymentRequest.getDatosCompra().setNumeroTarjeta(card.getNumeroTarjeta());
				paymentRequest.getDatosCompra().setFechaCaducidad(card.getFechaCaducidad());
				paymentRequest.getDatosCompra().setCodigoAplicacion("14");
			}
			// The result is both kept in paymentResult and returned to onSuccess.
			paymentResult = webService.enviarPago(paymentRequest);
			return paymentResult;

		}

		@Override
		protected void onSuccess(PaymentResult result) {
			// viajeActual is the leg seated in this instance, so on a round trip the return leg
			// receives the operation code and state "00001".
			viajeActual.setCodigoOperacion(result.getCodigoOperacion());
			viajeActual.setCodigoEstado("00001");
			// Makes the next ActualizarViajeTask check whether the departure date changed.
			fechaModificada = true;
			SeleccionGraficaActivity.this.putValue("listadoviajes", viajeActual);
			final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(SeleccionGraficaActivity.this);
			AlertDialog alert;
			alertBuilder.setTitle(R.string.confCambio);
			alertBuilder.setMessage(R.string.verDetalle);

			alertBuilder.setPositiveButton(R.string.stAlertBtOk, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The updated trip is fetched only when the user confirms the change dialog.
					new ActualizarViajeTask().execute(SeleccionGraficaActivity.this);
				}
			});

			alert = alertBuilder.create();
			alert.setIcon(R.drawable.icon);
			// dialogo modal: no se puede cerrar con el botón atrás
			alert.setCancelable(false);
			alert.show();

			progressDialog.dismiss();
		}

		@Override
		protected void onError(AppException e) {
			progressDialog.dismiss();
			// The code "stError07" reopens this activity; other errors are shown.
			if (e.getCode().equals("stError07")) {
				SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
						SeleccionGraficaActivity.class.toString());
			} else {
				SeleccionGraficaActivity.this.showError(e);
			}

		}

	}

	class CargaMatrizCallback implements CargaMatrizListener {

		/**
		 * Rebuilds the selection, parses the response into car matrices and sets up the pager
		 * starting at the car index given by the response.
		 */
		@Override
		public void onSuccess(ReservationError response) {
			plazasSeleccionadas = new ArrayList<PlazaBean>();

			// The stored outbound seats are restored only on the outbound pass, so the return pass
			// always starts empty.
			if (SeleccionGraficaActivity.this
					.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA") != null && !returnTripPending) {
				plazasSeleccionadas = (ArrayList<PlazaBean>) SeleccionGraficaActivity.this
						.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
			}
			try {
				MatrizTrenParser sa = null;
				sa = new MatrizTrenParser();
				matrizTrenes = sa.parse(response);

				pagerTrenes = (ViewPager) findViewById(R.id.pager);
				adaptadorPaginas = new TrenesPagerAdapter(getSupportFragmentManager(), matrizTrenes);
				pagerTrenes.setAdapter(adaptadorPaginas);
				pagerTrenes.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					@Override
					public void onPageScrolled(int position, float positionOffset,
							int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						// Keeps the next and previous buttons in step with the page the user
						// swipes to.
						actualizarBotones(position);

					}

				});

				// The starting car index comes from the response as text. A parse failure, like
				// any error in this block, is logged and shown to the user.
				int currentItem = Integer.parseInt(response.getIndiceActual());
				// Called directly so the buttons are right even if no page-change event fires for
				// the starting index.
				actualizarBotones(currentItem);
				pagerTrenes.setCurrentItem(currentItem);

				// The help dialog appears on the first load of each instance, because onCreate
				// resets the flag.
				if (SeleccionGraficaActivity.showHelpDialog) {
					new SeleccionGraficaHelpDialogFragment().show(getSupportFragmentManager(),
							"SeleccionGraficaHelpDialogFragment");
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError(new AppException(e.getMessage()));
			}
		}

		@Override
		public void onError(AppException e) {
			// Load failures are shown and no pager is created, so matrizTrenes stays null.
			showError(e);

		}

	}

	/**
	 * Starts the PayPal reservation for a purchase or change; activity is used for the final
	 * navigation and callback is stored in the task.
	 */
	public void ejecutarCompra(final IntermediateFragmentActivity activity,
			final UserSession user,
			final TripBean viajeIda, final TripBean viajeVuelta, final DatosCompra datosCompra,
			final TrainBean tren, final Boolean comprar, final String hora, final CompraListener callback,
			ArrayList<PlazaBean> seleccion,
			ArrayList<PlazaBean> seleccionVuelta) {

		// Cleared before the PayPal flow so a later opening of this screen seats the outbound leg
		// first.
		returnTripPending = false;
		// is going to paypal
		ReservaPaypalTask task = new ReservaPaypalTask(activity, user, viajeIda, viajeVuelta, datosCompra, tren,
				comprar,
				hora, callback, seleccion, seleccionVuelta);

		task.execute();
	}


	/**
	 * Builds and sends the PayPal request in the background, stores the trip, request and response
	 * under shared keys, and opens the PayPal payment screen.
	 */
	private class ReservaPaypalTask extends BaseAsyncTask<SeleccionGraficaActivity, PaypalResponse, AppException> {

		private ProgressDialog progressDialog;
		private CompraListener callback;
		private IntermediateFragmentActivity activity;
		private UserSession user;
		private TripBean viajeIda, viajeVuelta;
		private DatosCompra datosCompra;
		private TrainBean tren;
		private Boolean comprar;
		private String hora;
		private ArrayList<PlazaBean> seleccion;
		private ArrayList<PlazaBean> seleccionVuelta;
		private PaypalResponse response;
		private PaypalRequest request;


		ReservaPaypalTask(IntermediateFragmentActivity activity,
				final UserSession user,
				final TripBean viajeIda, final TripBean viajeVuelta, final DatosCompra datosCompra,
				final TrainBean tren, final Boolean comprar, final String hora, final CompraListener callback,
				ArrayList<PlazaBean> seleccion, ArrayList<PlazaBean> seleccionVuelta) {
			this.callback = callback;
			this.activity = activity;
			this.user = user;
			this.viajeIda = viajeIda;
			this.viajeVuelta = viajeVuelta;
			this.datosCompra = datosCompra;
			this.tren = tren;
			this.comprar = comprar;
			this.hora = hora;
			this.seleccion = seleccion;
			this.seleccionVuelta = seleccionVuelta;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionGraficaActivity.this, null,
					getString(R.string.stAlertCargando), true);

		}

		@Override
		protected PaypalResponse runInBackground(SeleccionGraficaActivity... params) throws AppException {

			request = bookingService.buildPaypalRequest(user, viajeIda, viajeVuelta, datosCompra, tren,
					comprar, hora, seleccion, seleccionVuelta);
			// Flows 18 and 29 send type "CMB" with the change code and id from the outbound trip;
			// all other flows send "VNT".
			Integer flow = (Integer) getValue("flow");
			if (flow.intValue() != 18 && flow.intValue() != 29) {
				request.setTipoOperacion("VNT");
			} else {
				request.setTipoOperacion("CMB");
				request.setCodigoCambio(viajeIda.getCodigoCambio());
				request.setIdCambio(viajeIda.getIdCambio());
			}

			webService = new AnnulmentClientImpl(activity);
			response = webService.enviarPaypal(request);

			// Stored so PagoPaypalActivity can read the trip, the response and the request sent.
			putValue("listadoviajes", viajeIda);
			putValue("BUNDLE_PAYPALOUT", response);
			putValue("BUNDLE_PAYPALIN", request);

			return response;

		}

		@Override
		protected void onSuccess(PaypalResponse result) {

			progressDialog.dismiss();
			// Set before navigating so the payment screen can read it.
			putValue("sel_graf", true);
			activity.navigateTo(SeleccionGraficaActivity.this, PagoPaypalActivity.class);

		}

		@Override
		protected void onError(AppException e) {
			progressDialog.dismiss();
			// The code "stError07" reopens this activity; other errors are shown.
			if (e.getCode().equals("stError07")) {
				SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
						SeleccionGraficaActivity.class.toString());
			} else {
				SeleccionGraficaActivity.this.showError(e);
			}

		}

	}


	/**
	 * Supplies one CocheFragment per parsed car matrix, each with a title and its matrix as
	 * arguments.
	 */
	public class TrenesPagerAdapter extends ab {

		ArrayList<MatrizTrenBean> matrices;

		public TrenesPagerAdapter(FragmentManager fm, ArrayList<MatrizTrenBean> trenes) {
			super(fm);
			matrices = trenes;
		}

		@Override
		public Fragment getItem(int position) {
			// Only consulted when the first ticket has neither a description nor a train name.
			Formalizacion currentFormalizacion = (Formalizacion) getValue("formalizacion");
			Fragment fragment = new CocheFragment();
			Bundle b = new Bundle();
			// The title is the car name plus the first available train label: ticket description,
			// then ticket train name, then the formalization's train name. Car "3" with
			// description "X" gives "3 >> X"; with no label at all it is just "3".
			if (((TicketBean) viajeActual.getBilletes().get(0)).getDescripcionTren() != null) {
				b.putString("N_TREN",
						matrices.get(position).getNombreCoche() + " >> "
								+ ((TicketBean) viajeActual.getBilletes().get(0)).getDescripcionTren());
			} else if (((TicketBean) viajeActual.getBilletes().get(0)).getNombreTren() != null) {
				b.putString("N_TREN",
						matrices.get(position).getNombreCoche() + " >> "
								+ ((TicketBean) viajeActual.getBilletes().get(0)).getNombreTren());
			} else if (currentFormalizacion != null && currentFormalizacion.getNombreTren() != null) {
				b.putString("N_TREN",
						matrices.get(position).getNombreCoche() + " >> " + currentFormalizacion.getNombreTren());
			} else {
				b.putString("N_TREN", matrices.get(position).getNombreCoche());
			}
			// The car matrix travels to the fragment as a Parcelable under "MATRIZ_COCHE".
			b.putParcelable("MATRIZ_COCHE", matrices.get(position));
			fragment.setArguments(b);
			return fragment;

		}

		@Override
		public int getCount() {
			// The same list that matrizTrenes holds, so the page count matches actualizarBotones'
			// bounds.
			return matrices.size();
		}

	}


	/**
	 * 
	 * Cierra los tickets despues de realizar una formalización
	 * 
	 * 
	 */
	private class CerrarTicketTask extends BaseAsyncTask<List<Object>, Object, AppException> {
		private ProgressDialog progressDialog;
		/**
		 * lista de formalizaciones cuyos tickets se cierran
		 */
		private ArrayList<Object> tickets;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SeleccionGraficaActivity.this, null,
					getString(R.string.stAlertCargando), true);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Object runInBackground(List<Object>... params) {
			this.tickets = (ArrayList<Object>) params[0];

			try {
				// Failures of the close call are caught and dropped, and the task returns null
				// either way.
				NetworkUtils.callService(tickets,
						"CloseTicket");
			} catch (Exception e) {
				// se ignoran los errores al cerrar el ticket
			}
			return null;
		}

		@Override
		protected void onSuccess(Object result) {
			progressDialog.dismiss();

		}

		@Override
		protected void onError(AppException e) {
			progressDialog.dismiss();
			// The code "stError07" navigates to ConfirmaFormalizaActivity's class text; other
			// errors only dismiss the dialog.
			if (e.getCode().equals("stError07")) {
				SeleccionGraficaActivity.this.navigateTo(SeleccionGraficaActivity.this,
						ConfirmaFormalizaActivity.class.toString());
			}

		}

	}
}
