/*
 * Renders every ticket of the trip stored under "listadoviajes" as one page of a ViewFlipper, and
 * runs the follow-up actions on a ticket: annulment, change, loyalty points, delay lookup,
 * full-screen barcode, calendar copy and passbook download. onCreate wires the main page's
 * buttons, then inicializarVista reads the trip and starts RefreshTask, whose onSuccess calls
 * mostrarBillete to fill page 0 from the first ticket and inflate one extra page for each further
 * ticket. The shared index indiceBillete tracks the page on screen; swipes, dot taps, onClick and
 * the passbook code all read it. Server work runs in BaseAsyncTask subclasses that pass data to
 * other screens through putValue and getValue. A change runs CambioValidateTask, then
 * CambioVueltaTask, then opens MainActivity.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.document.Document;
import com.garsanor.wsm.bean.application.document.TicketLine;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.application.tempo.TempoCard;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.Card;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.bill.TicketBillRetrieval;
import com.garsanor.wsm.bean.ws.bill.TicketRecord;
import com.garsanor.wsm.bean.ws.modification.TicketModification;
import com.garsanor.wsm.bean.ws.request.CardQueryRequest;
import com.garsanor.wsm.bean.ws.request.ChangeRequest;
import com.garsanor.wsm.bean.ws.request.PassbookEntry;
import com.garsanor.wsm.bean.ws.request.PassbookPassenger;
import com.garsanor.wsm.bean.ws.request.PassbookPassengers;
import com.garsanor.wsm.bean.ws.request.PassbookRequest;
import com.garsanor.wsm.bean.ws.request.PassbookResponse;
import com.garsanor.wsm.bean.ws.station.StationRequest;
import com.garsanor.wsm.bean.ws.validation.TravelValidation;
import com.garsanor.wsm.client.api.ConfirmationService;
import com.garsanor.wsm.client.impl.AnnulmentClient;
import com.garsanor.wsm.menu.OptionItem;
import com.garsanor.wsm.menu.OptionsDialog;
import com.garsanor.wsm.service.AssociationService;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DatosMisViajesActivity extends IntermediateActivity implements View.OnClickListener, OptionsDialog.OnOptionSelectedListener {
	/**
	 * Set in mostrarBillete from the "flow" value it finds there. They are only ever set to true
	 * in this class, never lowered. onKeyDown reads all five, and flow20 also hides the menu
	 * buttons.
	 */
	private Boolean flow20 = false;
	private Boolean flow28 = false;
	private Boolean flow29 = false;
	private Boolean flow30 = false;
	private Boolean flow31 = false;

	/**
	 * Bitmap of the last decoded barcode. onClick decodes it again from the current ticket before
	 * passing it to FullscreenBarcodeActivity.
	 */
	private Bitmap barcodeBitmap;
	/**
	 * Ticket the actions work on. mostrarBillete leaves it on the last ticket it rendered, so
	 * onClick resets it from indiceBillete first. openPartnerApp uses it as it stands.
	 */
	private TicketBean billeteActual;
	/**
	 * Zero-based position of the ticket shown in the flipper. Swipes and cambiaLayout move it one
	 * step at a time. onClick and onPassbookClick index viajes.getBilletes() with it.
	 */
	public int indiceBillete = 0;
	/**
	 * mostrarBillete overwrites this with the real ticket count before any swipe can use it as the
	 * upper bound.
	 */
	public int totalBilletes = 2;
	/**
	 * viajes is the trip on screen: read from "listadoviajes", changed by onOpcionSeleccionada and
	 * replaced by onActivityResult. compraViajes is built by CambioValidateTask for the change
	 * purchase, and CambioVueltaTask hands it to MainActivity.
	 */
	private TripBean viajes, compraViajes;
	/**
	 * Set to true once ExtractoTask has opened the conditions page. While it is true,
	 * mostrarBillete draws the conditions text in rgb(127, 0, 127). Touches on that text reset it,
	 * and so does a render with more than one ticket.
	 */
	public boolean extractoAbierto = false;
	/**
	 * Builds the web-service requests for every task. PassbookNominativoTask replaces it with a
	 * new instance.
	 */
	private AssociationService requestBuilder;
	/**
	 * Runs the requests. It is created with this activity in onCreate, before any task can use it.
	 */
	private ConfirmationService service;
	/**
	 * Guards inicializarVista so the header, the trip and RefreshTask are set up at most once per
	 * instance.
	 */
	private boolean inicializado = false;
	private ViewFlipper flipper;
	/**
	 * True when the session user name, trimmed, equals "INVITADO". It only picks the header icon
	 * colour.
	 */
	private Boolean invitado;
	/**
	 * Holds the passbook button of the page configured last, because each extra page in
	 * mostrarBillete overwrites it.
	 */
	private Button passbookButton;

	/**
	 * Raised when a change starts from this screen. It is passed to buildChangeRequest and
	 * buildCardsRequest, and the same flag is also stored under "cambioDesdeDetalle".
	 */
	private Boolean cambioDesdeDetalle = false;

	/**
	 * setupButtons runs before inicializarVista so page 0's listeners are in place when it
	 * renders. service and requestBuilder are created before the first task starts, because every
	 * task reads these fields.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detalle_billete);
		setupButtons();
		service = new AnnulmentClient(this);
		requestBuilder = new AssociationService();
		compraViajes = new TripBean();
		inicializarVista();
	}

	/**
	 * Returns true only when flow is 6, 29, 30 or 31 and at least one ticket has state "V". Any
	 * other flow, or a missing one, returns false.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = false;
		boolean esVenta = false;
		Integer actividadOrigen = (Integer) this.getValue("flow");
		if (actividadOrigen != null) {
			switch (actividadOrigen.intValue()) {
			case 6:
			case 29:
			case 30:
			case 31:
				int i = 0;
				// The scan stops at the first ticket in state "V". An empty list leaves esVenta
				// false.
				while (!esVenta && i < this.viajes.getBilletes().size()) {
					String p = this.viajes.getBilletes().get(i).getEstado();
					if (p.equals("V")) {
						esVenta = true;
					}
					i++;
				}
				if (esVenta) {
					result = true;
				}
				break;
			}
		}
		return result;
	}

	/**
	 * The two items repeat what onOpcionSeleccionada does for TYPE 1 and 2, except that this path
	 * does not remove tickets in state "A".
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		List<TicketBean> tickets;

		boolean result = false;

		switch (item.getItemId()) {
		case R.id.menu_item_anulacion:
			// flow 13 and "anulacionDesdeDetalle" go into the shared state before CancelacionTask
			// starts, so they are already set while the task builds its request.
			this.putValue("flow", 13);
			this.putValue("anulacionDesdeDetalle", true);
			new CancelacionTask().execute(this);
			result = true;
			break;
		case R.id.menu_item_cambio:
			cambioDesdeDetalle = true;
			// The first ticket's origin and destination codes are stored for the change flow. An
			// empty or null list leaves those keys as they were.
			tickets = viajes.getBilletes();
			if (tickets != null && tickets.size() > 0) {
				this.putValue("ORIGEN_CODE", tickets.get(0).getCodigoOrigen());
				this.putValue("DESTINO_CODE", tickets.get(0).getCodigoDestino());
			}
			this.putValue("flow", 18);
			this.putValue("cambioDesdeDetalle", true);

			// Validation starts only when the user accepts the change conditions. The dialog has
			// just that one button and cannot be cancelled.
			AlertDialog.Builder dialogoCambios = new AlertDialog.Builder(this);
			dialogoCambios.setTitle(getResources().getString(R.string.condicionesCambioTitle));
			dialogoCambios.setMessage(getResources().getString(R.string.mensajeCondicionesCambio));
			dialogoCambios.setPositiveButton(getString(R.string.alertAccept), new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					new CambioValidateTask().execute(DatosMisViajesActivity.this);
				}
			});

			AlertDialog alert = dialogoCambios.create();
			alert.setIcon(R.drawable.icon);
			alert.setCancelable(false);
			alert.show();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	/**
	 * Starts the activity named in AppConfig by explicit component, with the launcher category. It
	 * passes billeteActual's ticket number, arrival date, and origin and destination codes as
	 * extras.
	 */
	public void openPartnerApp() {
		try {
			Intent i = new Intent();
			String partnerPack = AppConfig.partnerPackage;
			String partnerAct = AppConfig.partnerActivity;
			i.setComponent(new ComponentName(partnerPack, partnerAct));
			i.addCategory(Intent.CATEGORY_LAUNCHER);

			i.putExtra("FORM_NUM_BILLETE", billeteActual.getNumeroBillete());
			i.putExtra("FORM_FECHA_VIAJE", billeteActual.getFechaLlegada());
			i.putExtra("FORM_COD_ORIGEN", billeteActual.getCodigoOrigen());
			i.putExtra("FORM_COD_DESTINO", billeteActual.getCodigoDestino());
			startActivity(i);
		} catch (Exception e) {
			// Any failure to start it, including the app not being installed, falls back to the
			// store's market: link. When no app handles that link, it falls back to the store web
			// page. An error from that last start is not caught here.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.partnerPackage)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AppConfig.partnerPackage)));
			}
		}
	}

	/**
	 * Handles the OptionsDialog built in configurarBotonMenu, whose items carry ids 1, 2 and 3.
	 * TYPE 1 annuls through CancelacionTask, TYPE 3 opens the partner app, and TYPE 2 starts a
	 * change after the conditions dialog.
	 */
	@Override
	public void onOpcionSeleccionada(OptionsDialog dialog, int posidonActiva, int TYPE) {

		List<TicketBean> tickets;

		if (TYPE == 1) {
			this.putValue("flow", 13);
			this.putValue("anulacionDesdeDetalle", true);
			new CancelacionTask().execute(this);
		} else if (TYPE == 3) {
			openPartnerApp();
		} else if (TYPE == 2) {
			cambioDesdeDetalle = true;
			tickets = viajes.getBilletes();
			if (tickets != null && tickets.size() > 0) {
				this.putValue("ORIGEN_CODE", tickets.get(0).getCodigoOrigen());
				this.putValue("DESTINO_CODE", tickets.get(0).getCodigoDestino());
			}
			this.putValue("flow", 18);
			this.putValue("cambioDesdeDetalle", true);
			// Before the dialog, every ticket in state "A" is removed from viajes itself through
			// the iterator. numeroBilletes drops by one for each removal, so the change works only
			// on the remaining tickets. For example, three tickets with one in state "A" leave two
			// tickets and numeroBilletes "2".
			Iterator<TicketBean> i = tickets.iterator();
			while (i.hasNext()) {
				TicketBean o = i.next();
				if (o.getEstado().equals("A")) {
					i.remove();
					// numeroBilletes is parsed and rewritten on each removal, so it must hold a
					// number whenever a ticket in state "A" is present.
					Integer numeroTickets = Integer.parseInt(viajes.getNumeroBilletes());
					numeroTickets = numeroTickets - 1;
					viajes.setNumeroBilletes(numeroTickets.toString());
				}
			}

			AlertDialog.Builder dialogoCambios = new AlertDialog.Builder(this);
			dialogoCambios.setTitle(getResources().getString(R.string.condicionesCambioTitle));
			dialogoCambios.setMessage(getResources().getString(R.string.mensajeCondicionesCambio));
			dialogoCambios.setPositiveButton(getString(R.string.alertAccept), new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					new CambioValidateTask().execute(DatosMisViajesActivity.this);
				}
			});

			AlertDialog alert = dialogoCambios.create();
			alert.setIcon(R.drawable.icon);
			alert.setCancelable(false);
			alert.show();

		}
	}

	/**
	 * Asks the server which tickets of the trip can be annulled or changed and stores them as
	 * TripBeans under "anulacionAdapter". It then opens ListaBilletesAnulacionTrayectoActivity, or
	 * shows the server's message when the response carries an error code.
	 */
	class CancelacionTask extends BaseAsyncTask<DatosMisViajesActivity, Void, AppException> {

		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;
		private ChangeRequest peticion;
		private TicketBillRetrieval respuesta;
		private DatosMisViajesActivity actividadExterna;

		private CancelacionTask() {
			actividadExterna = DatosMisViajesActivity.this;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The progress dialog is shown before the background step. onSuccess and onFailure
			// each dismiss it.
			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesActivity... parameters) throws AppException {
			TripBean viaje;
			List<TripBean> annulTravels = new ArrayList<TripBean>();
			String contractNumber;
			this.actividad = parameters[0];
			try {
				// The first ticket's locator becomes the trip's contract number, and the annulment
				// request is built from viajes after that.
				contractNumber = viajes.getBilletes().get(0).getLocalizador();
				viajes.setNumeroContrato(contractNumber);
				this.peticion = requestBuilder.buildAnnulmentRequest(this.actividad, viajes);

				this.respuesta = service.queryAnnulment(this.peticion);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				throw new AppException("stError00");
			} catch (ParseException e) {
				e.printStackTrace();
				throw new AppException("stError00");
			}
			// With no response, or with an error code, the list stays empty, but it is still
			// stored under "anulacionAdapter" below.
			if (this.respuesta != null) {
				if (this.respuesta.getCodigoError() == null) {
					if (this.respuesta.getBilletesCambio() != null) {
						int i = 0;
						// Change records are added first and annulment records after them. A
						// record whose operation type is empty gets "00001" in the change list and
						// "00002" in the annulment list. A type set by the server is kept.
						for (TicketRecord val : this.respuesta.getBilletesCambio()) {
							viaje = new TripBean();
							viaje = requestBuilder.toTripBean(val);
							if (viaje.getTipoOperacion() == null) {
								viaje.setTipoOperacion("00001");
							}
							annulTravels.add(viaje);
							i++;
						}
					}
					if (this.respuesta.getBilletesAnulacion() != null) {
						int i = 0;
						for (TicketRecord val : this.respuesta.getBilletesAnulacion()) {
							viaje = new TripBean();
							viaje = requestBuilder.toTripBean(val);
							if (viaje.getTipoOperacion() == null) {
								viaje.setTipoOperacion("00002");
							}
							annulTravels.add(viaje);
							i++;
						}
					}
				}
			}
			// The list goes into the shared state from the background step, before onSuccess
			// decides where to go.
			this.actividad.putValue("anulacionAdapter", annulTravels);
			return null;
		}

		@Override
		protected void onSuccess(final Void result) {

			dialogo.dismiss();

			// A response with an error code shows only the server's message and the screen stays.
			// Without one, viajes is handed on under "listadoviajes" and the annulment list opens.
			if (this.respuesta.getCodigoError() != null) {

				AlertDialog.Builder builder = new AlertDialog.Builder(DatosMisViajesActivity.this);
				builder.setMessage(this.respuesta.getMensaje()).setCancelable(false)
						.setPositiveButton(R.string.stAlertBtOk, new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {

							}
						});

				AlertDialog alert = builder.create();
				alert.setTitle(R.string.alertWarning);
				alert.setIcon(R.drawable.icon);
				alert.setCancelable(false);
				alert.show();

			} else {
				DatosMisViajesActivity.this.putValue("listadoviajes", viajes);

				this.actividad.navigateTo(DatosMisViajesActivity.this, ListaBilletesAnulacionTrayectoActivity.class);
			}
		}

		@Override
		protected void onFailure(final AppException ex) {
			dialogo.dismiss();

			// Code stError07 goes to handleExpiredSession and every other code goes to showError.
			// All the tasks in this class split failures the same way.
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}
	}

	/**
	 * Second step of a change. It loads the station list and builds outbound and, for type "IV",
	 * return TicketBeans from the "travelValidate" result, then prepares viajes and opens
	 * MainActivity. The class is raw-typed and runs as execute(task, compraViajes), so params[1]
	 * is compraViajes.
	 */
	private class CambioVueltaTask extends BaseAsyncTask {

		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;
		List<Station> estaciones;
		TripBean ida, vuelta;
		TravelValidation validacion;
		TicketBean billeteIda = null;
		String fecha, hora;

		@Override
		protected Object runInBackground(final Object[] paramArrayOfParams) {
			// The background step only fetches stations. The trip it returns is the one passed in,
			// which is unchanged.
			return cargarEstaciones(paramArrayOfParams);
		}

		@Override
		protected void onFailure(final Exception excepcionFatal) {
			mostrarErrorEstaciones((AppException) excepcionFatal);
		}

		@Override
		protected void onSuccess(final Object result) {
			onEstacionesCargadas((TripBean) result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// actividad must be set here, before the background step, because cargarEstaciones
			// builds the stations request from it.
			actividad = DatosMisViajesActivity.this;
			dialogo = ProgressDialog.show(actividad, null, getString(R.string.stAlertCargandoEstaciones), true);
			ida = new TripBean();
			vuelta = new TripBean();

			billeteIda = new TicketBean();
			// CambioValidateTask stores this value before it starts this task, so it is never
			// stale at this point.
			validacion = (TravelValidation) getValue("travelValidate");
		}

		protected TripBean cargarEstaciones(final Object... params) {

			StationRequest pe = requestBuilder.buildStationsRequest(this.actividad);

			estaciones = service.getStations(pe);
			// Returns the second execute argument untouched. onSuccess casts it back to TripBean.
			return (TripBean) params[1];
		}

		protected void onEstacionesCargadas(final TripBean viaje) {

			// The station list is stored for later screens. Each station whose code matches the
			// validation's origin or destination fills in the outbound ticket's code and name.
			// With no match, those fields stay unset.
			putValue("listaEstaciones", estaciones);
			for (Station estacion : estaciones) {
				if (estacion.getCodigo().equals(validacion.getCodigoOrigen())) {
					billeteIda.setCodigoOrigen(estacion.getCodigo());
					billeteIda.setNombreOrigen(estacion.getNombre());
				}
				if (estacion.getCodigo().equals(validacion.getCodigoDestino())) {
					billeteIda.setCodigoDestino(estacion.getCodigo());
					billeteIda.setNombreDestino(estacion.getNombre());
				}
			}
			ida.setNumeroBilletes(validacion.getNumeroBilletes());
			vuelta.setNumeroBilletes(validacion.getNumeroBilletes());

			// Lo rellenamos con la informacion de la validacion

			billeteIda.setIda(true);

			if (ida.getBilletes() == null) {
				ida.setBilletes(new ArrayList<TicketBean>());

			}

			// Slashes in the outbound date become hyphens, so dd/MM/yyyy turns into dd-MM-yyyy.
			// The departure time is fixed at 00:00.
			fecha = validacion.getFechaIda().replaceAll("/", "-");
			hora = "00:00";
			billeteIda.setFechaSalida(fecha);
			billeteIda.setHoraSalida(hora);

			ida.getBilletes().add(billeteIda);

			// With a count of exactly "2", the same TicketBean object is added twice, so both
			// entries share every later change. Any other count leaves a single entry.
			if (ida.getNumeroBilletes().equals("2")) {
				ida.getBilletes().add(billeteIda);
			}

			// Only trip type "IV" builds a return ticket. It uses getFechaVuelta with hyphens and
			// a fixed time of 23:59, and swaps origin and destination relative to the outbound
			// ticket.
			if (validacion.getTipoTrayecto().equals("IV")) {

				if (vuelta.getBilletes() == null) {
					vuelta.setBilletes(new ArrayList<TicketBean>());

				}

				TicketBean billeteVuelta = new TicketBean();
				fecha = validacion.getFechaVuelta();
				fecha = fecha.replace("/", "-");
				// The value stored under "horaVuelta" is the return date string with hyphens, not
				// a time.
				putValue("horaVuelta", fecha);
				hora = "23:59";
				billeteVuelta.setIda(false);
				billeteVuelta.setHoraSalida(hora);
				billeteVuelta.setFechaSalida(fecha);
				billeteVuelta.setCodigoOrigen(billeteIda.getCodigoDestino());
				billeteVuelta.setCodigoDestino(billeteIda.getCodigoOrigen());

				vuelta.getBilletes().add(billeteVuelta);

				// "viajeCompraVuelta" is stored only when the count is "2". Otherwise the return
				// trip built above is not stored anywhere.
				if (vuelta.getNumeroBilletes().equals("2")) {

					vuelta.getBilletes().add(billeteVuelta);

					putValue("viajeCompraVuelta", vuelta);

				}
			}

			// comprarVuelta is set to false and the outbound trip is stored under "viajeCompra" at
			// this point. Further down, viajes is stored under the same key.
			putValue("comprarVuelta", new Boolean(false));

			putValue("viajeCompra", ida);

			// firstTimeHelp gets 18, the same number the change flow stores as "flow".
			Integer ayuda = 18;
			putValue("firstTimeHelp", ayuda);

			dialogo.dismiss();
			int total;
			int restados;
			// Every ticket of viajes loses its tariff code and change data. viajes then gets the
			// first ticket's locator as its contract number.
			for (TicketBean o : viajes.getBilletes()) {
				o.setCodigoTarifa(null);
				o.setDatosCambio(null);
			}
			viajes.setNumeroContrato(viajes.getBilletes().get(0).getLocalizador());
			// The ticket count minus numeroRestados, or minus 0 when that is null. For example,
			// "3" and "1" give numeroBilletes "2" and numeroRestados "1". A non-numeric string
			// throws NumberFormatException here.
			total = Integer.valueOf(validacion.getNumeroBilletes());
			if (validacion.getNumeroRestados() != null) {
				restados = Integer.valueOf(validacion.getNumeroRestados());
				total = total - restados;
			} else {
				restados = 0;
			}
			viajes.setNumeroBilletes(Integer.toString(total));
			viajes.setNumeroRestados(Integer.toString(restados));
			// This write replaces the outbound trip stored under "viajeCompra" a few lines up.
			putValue("viajeCompra", viajes);
			putValue("flow", 6);
			// MainActivity receives compraViajes in its extras, not viajes, together with
			// VOLVER_A_LISTA_TRENES set to 29.
			Bundle bundleExtras = new Bundle();

			bundleExtras.putSerializable("viajeCompra", compraViajes);
			bundleExtras.putInt("VOLVER_A_LISTA_TRENES", 29);
			Intent intentWiwo = new Intent(DatosMisViajesActivity.this, MainActivity.class);
			intentWiwo.putExtras(bundleExtras);
			startActivity(intentWiwo);
		}

		protected void mostrarErrorEstaciones(final AppException ex) {
			dialogo.dismiss();
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}
	}

	/**
	 * First step of a change. It validates the change with the server, builds compraViajes with
	 * one TicketBean per validated ticket and stores the validation under "travelValidate". When
	 * no error was flagged, it starts CambioVueltaTask.
	 */
	class CambioValidateTask extends BaseAsyncTask<DatosMisViajesActivity, Void, AppException> {
		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;
		private ChangeRequest peticion;
		private TripBean listado;
		private TravelValidation validacion;
		private boolean huboError = false;
		private List<TicketBean> tickets = new ArrayList<TicketBean>();

		private CambioValidateTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, getString(R.string.stAlertCargando), true);
			// Reset on each run. onSuccess uses it to choose between starting CambioVueltaTask and
			// showing a warning.
			huboError = false;
		}

		@Override
		protected Void runInBackground(final DatosMisViajesActivity... parameters) throws AppException {
			// Any error of this block reaches onFailure; one that is not an AppException as stError00.
			try {
				try {
					this.actividad = parameters[0];

					// The trip under "listadoviajes" is the one validated, not the viajes field.
					listado = (TripBean) getValue("listadoviajes");
					peticion = requestBuilder.buildChangeRequest(this.actividad, cambioDesdeDetalle);

					// The operation type the server returns is written onto listado before
					// compraViajes is built from it. It is also set on compraViajes explicitly
					// further down.
					validacion = service.validateChange(listado, peticion, onlineMode, this.actividad);
					listado.setTipoOperacion(validacion.getTipoOperacion());

					compraViajes = new TripBean(listado);

					// An invalid result, or one that carries an error, shows a dialog through
					// runOnUiThread and raises huboError. The method still goes on to build
					// compraViajes, and onSuccess then shows a second warning instead of
					// continuing.
					if ((!validacion.esValida()) || (validacion.getError() != null)) {
						runOnUiThread(new Runnable() {
							public void run() {
								AlertDialog.Builder builder = new AlertDialog.Builder(DatosMisViajesActivity.this);
								builder.setMessage(R.string.stError07).setCancelable(false)
										.setPositiveButton(CambioValidateTask.this.actividad.getString(R.string.alertAccept), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(final DialogInterface dialog, final int id) {

											}
										});
								AlertDialog alert = builder.create();
								alert.setTitle(CambioValidateTask.this.actividad.getString(R.string.err_msg_travel_chng));
								alert.setIcon(R.drawable.icon);
								alert.setCancelable(false);
								alert.show();
							}
						});
						huboError = true;

					}

					// CambioVueltaTask.onPreExecute reads this value, so it has to be stored even
					// when huboError is set.
					putValue("travelValidate", validacion);

					// One TicketBean is built per validated ticket. The count comes from the
					// server's numeroBilletes, not from the size of listado.
					final int tamanio = Integer.parseInt(validacion.getNumeroBilletes());
					TicketBean paso;
					TicketBean modelo;

					int modificacion = 0;
					for (int i = 0; i < tamanio; i++) {
						paso = new TicketBean();
						// Each new ticket copies route, times, date and locator from listado's
						// first ticket. When listado has no tickets, the trip-level fields are
						// used instead, and only that path also copies the tariff code.
						if (listado != null && listado.getBilletes() != null && !listado.getBilletes().isEmpty()) {
							modelo = listado.getBilletes().get(0);

						} else {
							modelo = null;

						}
						if (modelo != null) {

							paso.setHoraLlegada(modelo.getHoraLlegada());
							paso.setCodigoDestino(modelo.getCodigoDestino());
							paso.setNombreDestino(modelo.getNombreDestino());
							paso.setCodigoOrigen(modelo.getCodigoOrigen());
							paso.setNombreOrigen(modelo.getNombreOrigen());
							paso.setHoraSalida(modelo.getHoraSalida());
							paso.setFechaSalida(modelo.getFechaSalida());
							paso.setLocalizador(modelo.getLocalizador());
						} else {
							paso.setCodigoTarifa(listado.getCodigoTarifa());
							paso.setHoraLlegada(listado.getHoraLlegada());
							paso.setCodigoDestino(listado.getCodigoDestino());
							paso.setNombreDestino(listado.getNombreDestino());
							paso.setCodigoOrigen(listado.getCodigoOrigen());
							paso.setNombreOrigen(listado.getNombreOrigen());
							paso.setHoraSalida(listado.getHoraSalida());
							paso.setFechaSalida(listado.getFechaSalida());
							paso.setLocalizador(listado.getLocalizador());
						}

						// Modifications are matched in list order. The cursor moves only when the
						// next modification's position equals the current index as a string. For
						// example, positions "0" and "2" over three tickets attach to tickets 0
						// and 2. A modification whose position is already behind the index is
						// never reached, and the ones after it are skipped too.
						if ((validacion.getModificaciones() != null) && (modificacion < validacion.getModificaciones().size()) && (!validacion.getModificaciones().isEmpty())) {
							if ((validacion.getModificaciones().get(modificacion) != null) && (((TicketModification) validacion.getModificaciones().get(modificacion)).getPosicion() != null)
									&& (((TicketModification) validacion.getModificaciones().get(modificacion)).getPosicion().equalsIgnoreCase(Integer.toString(i)))) {
								paso.setModificacion(((TicketModification) validacion.getModificaciones().get(modificacion)).getValor());
								paso.setPosicionModificacion(((TicketModification) validacion.getModificaciones().get(modificacion)).getPosicion());
								modificacion++;
							}
						}

						// Every ticket takes the validated payment modality when the server sent
						// payment data.
						if (validacion.getPago() != null) {
							paso.setModalidadPago(validacion.getPago().getModalidad());
						}
						tickets.add(paso);
					}
					if (validacion.getPago() != null) {
						// For MODALIDAD_PAGO_MULTI_AVE payments, the key is stored in the form
						// PasswordEncoder produces. An encoding failure is only printed and leaves
						// the key unset.
						if ((validacion.getPago().getModalidad() != null) && (validacion.getPago().getModalidad().equals(AppConfig.MODALIDAD_PAGO_MULTI_AVE))) {
							try {
								compraViajes.setClaveMultiAve(PasswordEncoder.encode(validacion.getPago()
										.getClave()));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}
					compraViajes.setBilletes(tickets);
					int total;
					int restados;
					// Same arithmetic as in CambioVueltaTask: the count minus numeroRestados, or
					// minus 0 when that is null.
					total = Integer.valueOf(validacion.getNumeroBilletes());
					if (validacion.getNumeroRestados() != null) {
						restados = Integer.valueOf(validacion.getNumeroRestados());
						total = total - restados;
					} else {
						restados = 0;
					}
					compraViajes.setNumeroBilletes(Integer.toString(total));
					compraViajes.setNumeroRestados(Integer.toString(restados));
					compraViajes.setTipoOperacion(validacion.getTipoOperacion());
					// The contract number comes from the first built ticket. With a count of 0,
					// get(0) throws and the error reaches onFailure as stError00.
					compraViajes.setNumeroContrato(compraViajes.getBilletes().get(0).getLocalizador());
				} catch (AppException ex) {
					huboError = true;
					dialogo.dismiss();
					throw ex;

				}
			} catch (Throwable error) {
				throw error instanceof AppException ? (AppException) error : new AppException("stError00");
			}
			return null;
		}

		@Override
		protected void onSuccess(final Void result) {
			if (!huboError) {
				try {
					// compraViajes is passed as the second parameter, which CambioVueltaTask's
					// background step returns as its result.
					new CambioVueltaTask().execute(this, compraViajes);
				} catch (final Exception e) {

					AlertDialog.Builder builder = new AlertDialog.Builder(DatosMisViajesActivity.this);
					builder.setMessage(R.string.stError07).setCancelable(false)
							.setPositiveButton(getString(R.string.alertAccept), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog, final int id) {

								}
							});
					AlertDialog alert = builder.create();
					alert.setTitle(getString(R.string.err_msg_train_page));
					alert.setIcon(R.drawable.icon);
					alert.setCancelable(false);
					alert.show();
				}
			} else {
				AlertDialog alertCancela = new AlertDialog.Builder(DatosMisViajesActivity.this).create();
				alertCancela.setTitle(this.actividad.getString(R.string.alertWarning));
				alertCancela.setMessage(actividad.getString(R.string.err_msg_travel_chng));
				alertCancela.setButton(actividad.getString(R.string.alertAccept), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

				alertCancela.setIcon(R.drawable.icon);
				alertCancela.setCancelable(false);
				alertCancela.show();
			}

			// The dialog is dismissed after either branch has shown its follow-up.
			dialogo.dismiss();
		}

		@Override
		protected void onFailure(final AppException ex) {
			dialogo.dismiss();
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}
	}

	/**
	 * Fetches the user's cards for a change. With none, it warns, and accepting the warning still
	 * runs CambioValidateTask. Otherwise it stores the first card under "listadotarjetas" and
	 * continues at once.
	 */
	class TarjetasTask extends BaseAsyncTask<DatosMisViajesActivity, List<Card>, AppException> {

		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;
		private CardQueryRequest peticion;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected List<Card> runInBackground(final DatosMisViajesActivity... parameters) {
			List<Card> respuesta = new ArrayList<Card>();
			this.actividad = parameters[0];
			try {
				this.peticion = requestBuilder.buildCardsRequest(this.actividad, cambioDesdeDetalle);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			respuesta = service.getCards(this.peticion);

			return respuesta;
		}

		@Override
		protected void onSuccess(final List<Card> result) {

			// A null or empty result takes the warning path. Only the first card of a longer list
			// is kept.
			if (result == null || result.size() < 1) {
				AlertDialog.Builder cambiosNoHabilitados = new AlertDialog.Builder(DatosMisViajesActivity.this);
				cambiosNoHabilitados.setTitle(actividad.getResources().getString(R.string.alertaTituloCompra));
				cambiosNoHabilitados.setMessage(actividad.getResources().getString(R.string.alertaCambioSinTarjeta));
				cambiosNoHabilitados.setPositiveButton((actividad.getString(R.string.alertAccept)), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						new CambioValidateTask().execute(DatosMisViajesActivity.this);

					}
				});

				AlertDialog alert = cambiosNoHabilitados.create();
				alert.setIcon(R.drawable.icon);

				alert.setCancelable(false);

				alert.show();
			} else {
				this.actividad.putValue("listadotarjetas", result.get(0));
				new CambioValidateTask().execute(this.actividad);
			}
			dialogo.dismiss();
		}

		@Override
		protected void onFailure(final AppException ex) {
			dialogo.dismiss();
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}

	}

	/**
	 * The background step does nothing. The task only wraps mostrarBillete between showing and
	 * dismissing a progress dialog.
	 */
	private class RefreshTask extends BaseAsyncTask<DatosMisViajesActivity, Void, AppException> {

		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, getString(R.string.stAlertProcesando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesActivity... params) {
			actividad = params[0];

			return null;
		}

		@Override
		protected void onSuccess(final Void result) {

			// The view is filled before the dialog goes. mostrarBillete reports its own errors, so
			// onFailure is not reached from the rendering.
			actividad.mostrarBillete();
			dialogo.dismiss();
		}

		@Override
		protected void onFailure(final AppException ex) {
			dialogo.dismiss();
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}
	}

	/**
	 * Opens the local extracto.html page in WebBrowserActivity behind a short progress dialog.
	 */
	class ExtractoTask extends BaseAsyncTask<DatosMisViajesActivity, Void, AppException> {

		private ProgressDialog dialogo;
		private DatosMisViajesActivity actividad;

		@Override
		protected void onPreExecute() {
			// The url goes into the shared state before the dialog appears, so it is already in
			// place when onSuccess navigates.
			putValue("url", "file:///android_asset/extracto.html");

			super.onPreExecute();

			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesActivity... parameters) {
			return null;
		}

		@Override
		protected void onSuccess(final Void result) {

			navigateTo(DatosMisViajesActivity.this, WebBrowserActivity.class);
			// Marks the conditions as opened. The next render of mostrarBillete shows this by
			// recolouring the conditions text.
			extractoAbierto = true;
			dialogo.dismiss();
		}

		@Override
		protected void onFailure(final AppException ex) {
			dialogo.dismiss();
			if (ex.getCodigo().equals("stError07")) {
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, DatosMisViajesActivity.class.toString());
			} else {
				this.actividad.showError(ex);
			}
		}
	}

	/**
	 * Fills page 0 from the first ticket. With more than one ticket, it then rebuilds one flipper
	 * page per further ticket, applying most of the same rules to the inflated layout. Any
	 * exception stops the rendering where it happens and is shown through showError with its
	 * message.
	 */
	private void mostrarBillete() {
		try {

			// The current time is truncated to the minute by formatting and parsing it again. It
			// is then compared with ticket dates parsed in the same pattern.
			Date date = DateUtils.parse(DateUtils.format(new Date(), "dd-MM-yyyy HH:mm"), "dd-MM-yyyy HH:mm");

			// Only the flag that matches the current flow is raised. None is lowered, so flags
			// raised by an earlier render stay set.
			Integer actividadOrigen = (Integer) this.getValue("flow");
			if (20 == actividadOrigen.intValue()) {
				flow20 = true;
			} else if (28 == actividadOrigen.intValue()) {
				flow28 = true;
			} else if (29 == actividadOrigen.intValue()) {
				flow29 = true;
			} else if (30 == actividadOrigen.intValue()) {
				flow30 = true;
			} else if (31 == actividadOrigen.intValue()) {
				flow31 = true;

			}

			// The first ticket always goes on page 0. An empty ticket list throws here, which
			// reaches the outer catch.
			final TicketBean billete = viajes.getBilletes().get(0);

			int total = viajes.getBilletes().size();
			TextView tex = (TextView) findViewById(R.id.cabecera_numero_billetes);

			// The header counts from 1. With three tickets, page 0 shows "Detalle billete 1/3" and
			// the loop below gives "2/3" and "3/3". A single ticket shows no count.
			if(viajes.getBilletes().size()>1){
				tex.setText("Detalle billete "+String.valueOf(1)+"/"+String.valueOf(total));
			}else{
				tex.setText("Detalle billete");
			}
			// The same ticket is stored under "billete". The loop below overwrites both this field
			// and that key with each extra ticket, so they end on the last ticket.
			billeteActual = billete;
			putValue("billete", billete);
			Button botonCopiarAgenda = (Button) findViewById(R.id.botonCopiarAgenda);
			passbookButton = (Button) findViewById(R.id.btnPassbook);
			// The passbook button is hidden when there is no passbook URL, when the state is "A",
			// or when isPassbookEnabled is false. Otherwise a tap works on the ticket at
			// indiceBillete, which is the page on screen.
			if (billete.getUrlPassbook() == null || "A".equals(billete.getEstado()) || !isPassbookEnabled()) {
				passbookButton.setVisibility(View.GONE);
			} else {
				passbookButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						onPassbookClick();
					}
				});
			}

			Button fidelizaButton = (Button) findViewById(R.id.btn_detail_fidelizar);
			fidelizaButton.setOnClickListener(this);
			LinearLayout fila = (LinearLayout) findViewById(R.id.tableRowBotonesAnular);
			// Tariff GL021 hides the annul row and makes the loyalty button invisible while
			// keeping its space.
			if (billete.getCodigoTarifa().equals("GL021")) {
				fidelizaButton.setVisibility(View.INVISIBLE);
				fila.setVisibility(View.GONE);
			}else {
				fidelizaButton.setVisibility(View.VISIBLE);
			}

			// Departure and arrival are rebuilt from their date and time strings. Slashes are
			// turned into hyphens so the strings fit the dd-MM-yyyy HH:mm pattern.
			Date fechaSalida = DateUtils.parse(billete.getFechaSalida().replace("/", "-") + " " + billete.getHoraSalida(), "dd-MM-yyyy HH:mm");
			Date fechaLlegada = DateUtils.parse(billete.getFechaLlegada().replace("/", "-") + " " + billete.getHoraLlegada(), "dd-MM-yyyy HH:mm");

			TextView salidaday = (TextView) findViewById(R.id.detallesBilleteSalida);
			TextView llegadaday = (TextView) findViewById(R.id.detallesBilleteLlegada);
			Button menuButton = (Button) findViewById(R.id.btn_menu);

			configurarBotonMenu(menuButton);

			// Once the current minute is after departure, the annul row and the calendar, loyalty
			// and menu buttons are hidden and both times turn red. Otherwise they show, with the
			// times in grey rgb(98, 100, 105).
			if (date.after(fechaSalida)) {
				findViewById(R.id.tableRowBotonesAnular).setVisibility(View.GONE);

				botonCopiarAgenda.setVisibility(android.view.View.GONE);
				fidelizaButton.setVisibility(View.GONE);
				salidaday.setTextColor(Color.rgb(255, 0, 0));
				llegadaday.setTextColor(Color.rgb(255, 0, 0));
				menuButton.setVisibility(View.GONE);
			} else {
				findViewById(R.id.tableRowBotonesAnular).setVisibility(View.VISIBLE);

				botonCopiarAgenda.setVisibility(android.view.View.VISIBLE);
				salidaday.setTextColor(Color.rgb(98, 100, 105));
				llegadaday.setTextColor(Color.rgb(98, 100, 105));
				menuButton.setVisibility(View.VISIBLE);
			}

			// Flow 20 never shows the menu button, whatever the dates say.
			if (flow20) {
				menuButton.setVisibility(View.GONE);
			}
			ImageView barcode = (ImageView) findViewById(R.id.detallesFormBarcode);
			Button puntualidadButton = (Button) findViewById(R.id.btn_puntualidad);

			// The delay button follows its own time window, computed in
			// configurarBotonPuntualidad.
			configurarBotonPuntualidad(puntualidadButton, fechaSalida, fechaLlegada, billete);

			barcode.setImageBitmap(decodificarCodigoBarras(billete.getCodigoBarras()));
			barcodeBitmap = decodificarCodigoBarras(billete.getCodigoBarras());
			TextView tvNumBillete = (TextView) findViewById(R.id.detallesBilleteNumBillete);
			TextView tvNumLoc = (TextView) findViewById(R.id.detalleBilleteNumLoc);
			TextView tvOrigen = (TextView) findViewById(R.id.detallesBilleteOrigen);
			TextView tvDestino = (TextView) findViewById(R.id.detallesBilleteDestino);
			TextView tvTren = (TextView) findViewById(R.id.detallesBilleteValTren);
			TextView tvCoche = (TextView) findViewById(R.id.detallesBilleteValCoche);
			TextView tvAsiento = (TextView) findViewById(R.id.detallesBilleteValAsiento);
			TextView tvClase = (TextView) findViewById(R.id.detallesBilleteValueClase);
			TextView tvTipoMenu = (TextView) findViewById(R.id.detallesBilleteValMenu);
			TextView tvBilleteIdaAValue = (TextView) findViewById(R.id.billeteIdaValue);
			TextView tvBilleteIdaALabel = (TextView) findViewById(R.id.billeteIdaLabel);
			TextView tvOcupacionLabel = (TextView) findViewById(R.id.detallesBilleteLabelOcupacion);
			TextView tvOcupacion = (TextView) findViewById(R.id.detallesBilleteValOcupacion);
			TextView tvAnden = (TextView) findViewById(R.id.detallesBilleteValAnden);

			// Occupation and outbound-ticket rows hide together with their labels when the value
			// is null.
			if (billete.getOcupacion() != null) {

				tvOcupacion.setText(billete.getDescripcionOcupacion());
			} else {
				tvOcupacion.setVisibility(TextView.GONE);
				tvOcupacionLabel.setVisibility(View.GONE);
			}
			if (billete.getBilleteIda() != null) {

				tvBilleteIdaAValue.setText(billete.getBilleteIda());
			} else {
				tvBilleteIdaAValue.setVisibility(TextView.GONE);
				tvBilleteIdaALabel.setVisibility(View.GONE);
			}
			// The coupon row shows only when the ticket has a coupon code.
			if (billete.getCodigoCupon() != null) {

				((LinearLayout) findViewById(R.id.linearCouponCode)).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.detallesBilleteCouponCode)).setText(billete.getCodigoCupon());
			} else {
				((LinearLayout) findViewById(R.id.linearCouponCode)).setVisibility(View.GONE);
			}

			// Without a menu, both its label and value are hidden. Otherwise the value is the menu
			// type, then a space, then the detail, or the type alone when there is no detail.
			if (!billete.tieneMenu()) {
				((TextView) findViewById(R.id.detallesBilleteLabelMenu)).setVisibility(View.GONE);
				tvTipoMenu.setVisibility(TextView.GONE);
			} else if (billete.getDetalleMenu() != null) {

				tvTipoMenu.setText(billete.getTipoMenu() + " " + billete.getDetalleMenu());

			} else if (billete.getDetalleMenu() != null) {

				tvTipoMenu.setText(billete.getTipoMenu() + billete.getDetalleMenu());

			} else {
				tvTipoMenu.setText(billete.getTipoMenu());
			}

			TextView userName = (TextView) findViewById(R.id.detallesBilleteUserName);
			TextView linkedTicket = (TextView) findViewById(R.id.detallesBilletelinkedTicket);
			TextView lblUserName = (TextView) findViewById(R.id.lblDetallesBilleteUserName);
			TextView lblLinkedTicket = (TextView) findViewById(R.id.lblDetallesBilletelinkedTicket);

			// The passenger's name shows only when getNominativo and getMostrarPasajero are both
			// "1". A null second surname is replaced by an empty string, and the linked ticket
			// shows only when present.
			if (billete.getNominativo() != null && billete.getNominativo().equals("1") && billete.getMostrarPasajero().equals("1")) {
				userName.setVisibility(View.VISIBLE);
				lblUserName.setVisibility(View.VISIBLE);
				userName.setText(billete.getPasajero().getNombre() + " " + billete.getPasajero().getPrimerApellido() + " "
						+ (billete.getPasajero().getSegundoApellido() != null ? billete.getPasajero().getSegundoApellido() : ""));

				if (billete.getBilleteVinculado() == null) {
					linkedTicket.setVisibility(View.GONE);
					lblLinkedTicket.setVisibility(View.GONE);
				} else {
					linkedTicket.setVisibility(View.VISIBLE);
					lblLinkedTicket.setVisibility(View.VISIBLE);
					linkedTicket.setText(billete.getBilleteVinculado());
				}

			} else {
				userName.setVisibility(View.GONE);
				lblUserName.setVisibility(View.GONE);
				linkedTicket.setVisibility(View.GONE);
				lblLinkedTicket.setVisibility(View.GONE);
			}

			TextView tvPMR = (TextView) findViewById(R.id.detallesBilletePMR);
			TextView tvLblPMR = (TextView) findViewById(R.id.detallesBilleteLabelPMR);
			// The PMR row shows type and detail joined by a hyphen, and only when esPmr is true.
			if (!billete.esPmr()) {
				tvLblPMR.setVisibility(TextView.GONE);
				tvPMR.setVisibility(TextView.GONE);
			} else {
				tvLblPMR.setVisibility(View.VISIBLE);
				tvPMR.setVisibility(View.VISIBLE);
				tvPMR.setText(billete.getPmrTipo() + "-" + billete.getPmrDetalle());

			}

			TextView tvTarifa = (TextView) findViewById(R.id.detallesBilleteTarifa);
			TextView tvCercanias = (TextView) findViewById(R.id.detallesBilleteValCercanias);
			if (!billete.tieneCercanias()) {
				tvCercanias.setVisibility(TextView.GONE);
			} else {
				tvCercanias.setVisibility(TextView.VISIBLE);
				tvCercanias.setText(billete.getCercanias());
			}
			// variables para numero de tarjeta
			TextView tvCodTarjeta = (TextView) findViewById(R.id.detallesBilleteCodTarjeta);
			TextView codTarjeta = (TextView) findViewById(R.id.detallesBilleteLabelCreditCard);
			// With a payment modality, the card code is shown and the label is chosen by modality.
			// Modality "14" shows its label alone with weight 1 and hides the code, and any
			// unlisted modality hides both. Without a modality, esPagoTarjeta decides; when it is
			// false, a non-empty card code still shows both fields.
			if (billete.getModalidadPago() != null && !billete.getModalidadPago().isEmpty()) {
				tvCodTarjeta.setText(billete.getCodigoTarjeta());
				if (billete.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_T_CREDITO)) {
					codTarjeta.setText(getString(R.string.modalidadPagoTCredito));
				} else if (billete.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_TEMPO)) {
					codTarjeta.setText(getString(R.string.modalidadPagoTempo));
				} else if (billete.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_MULTI_AVE)) {
					codTarjeta.setText(getString(R.string.modalidadPagoMultiAVE));
				} else if (billete.getModalidadPago().equals("14")) {
					codTarjeta.setText(getString(R.string.modalidadPagoPaypal));
					tvCodTarjeta.setVisibility(View.GONE);
					codTarjeta.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

				} else {
					tvCodTarjeta.setVisibility(TextView.GONE);
					codTarjeta.setVisibility(TextView.GONE);
				}
			} else {
				if (!billete.esPagoTarjeta()) {

					if (billete.getCodigoTarjeta() != null && !billete.getCodigoTarjeta().isEmpty()) {
						codTarjeta.setVisibility(View.VISIBLE);
						tvCodTarjeta.setVisibility(TextView.VISIBLE);
						tvCodTarjeta.setText(billete.getCodigoTarjeta());
					} else {
						codTarjeta.setVisibility(TextView.GONE);
						tvCodTarjeta.setVisibility(View.GONE);
					}

				} else {
					codTarjeta.setVisibility(TextView.VISIBLE);
					tvCodTarjeta.setVisibility(TextView.VISIBLE);
					tvCodTarjeta.setText(billete.getCodigoTarjeta());
				}
			}

			TextView tvTotal = (TextView) findViewById(R.id.detallesBilleteValTotal);
			TextView tvIVA = (TextView) findViewById(R.id.detallesBilleteValIVA);
			TextView tvFechaEmision = (TextView) findViewById(R.id.detallesBilleteValFechaEmision);
			ImageView tvAnulado = (ImageView) findViewById(R.id.anulado_view);
			View v = (View) findViewById(R.id.tableRowBotonesAnular);
			// State "A" shows the overlay at alpha 85 on ImageView's 0 to 255 scale and hides
			// every action. Otherwise the annul row comes back only while departure is still
			// ahead.
			if ("A".equals(billete.getEstado())) {
				tvAnulado.setVisibility(View.VISIBLE);
				tvAnulado.setAlpha(85);
				v.setVisibility(View.GONE);
				botonCopiarAgenda.setVisibility(android.view.View.GONE);
				fidelizaButton.setVisibility(View.GONE);
				menuButton.setVisibility(View.GONE);
			} else {
				if (date.before(fechaSalida)) {
					v.setVisibility(View.VISIBLE);
				}
				botonCopiarAgenda.setVisibility(android.view.View.VISIBLE);
				tvAnulado.setVisibility(View.GONE);

			}
			LinearLayout llt = (LinearLayout) findViewById(R.id.textForTicket);
			if ((billete.getLineasTexto() == null) || (billete.getLineasTexto().size() == 0)) {
				llt.setVisibility(android.view.View.GONE);

			} else {

				// Lines are added only when the child count differs from the line count, so
				// re-rendering the same ticket does not repeat them. For example, two lines into
				// an empty layout add two views, and the next render finds 2 and adds none.
				if (llt.getChildCount() != billete.getLineasTexto().size()) {
					for (TicketLine line : billete.getLineasTexto()) {
						TextView tv2 = new TextView(this);
						tv2.setPadding(10, 1, 0, 0);
						tv2.setText(line.getTexto());
						ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						tv2.setLayoutParams(lp);
						llt.addView(tv2);
					}

				}

			}

			tvNumBillete.setText(billete.getNumeroBillete());

			tvNumLoc.setText(billete.getLocalizador());

			// The route line joins origin and destination names with " >> ". The destination is
			// also written to its own field below.
			tvOrigen.setText(billete.getNombreOrigen() + " >> " + billete.getNombreDestino());

			// Incluir hora partida-llegada tanto en el flipper como en la lista
			salidaday.setText(billete.getFechaSalida() + " " + billete.getHoraSalida());
			llegadaday.setText(billete.getFechaLlegada() + " " + billete.getHoraLlegada());

			tvDestino.setText(billete.getNombreDestino());
			tvTren.setText(billete.getTipoTren() + " " + billete.getNumeroTren());
			tvCoche.setText(billete.getCoche());
			tvAsiento.setText(billete.getAsiento());
			tvClase.setText(billete.getClase());
			tvTarifa.setText(billete.getNombreTarifa() + " (" + billete.getCodigoTarifa() + ")");

			// Si la alerta es '1' en el XML, la mostramos

			if (billete.getIndicadorAlerta() != null && billete.getIndicadorAlerta().equals("1")) {

				LinearLayout vrLayout = (LinearLayout) findViewById(R.id.alertVRLayout);
				TextView text = (TextView) findViewById(R.id.alertVR);

				vrLayout.setVisibility(View.VISIBLE);
				text.setText(billete.getTextoAlerta());

			} else {
				((LinearLayout) findViewById(R.id.alertVRLayout)).setVisibility(View.GONE);
			}

			// Si las caracteristicas estan presentes en el XML, las mostramos
			TextView labelCaracteristicas = (TextView) findViewById(R.id.detallesBilleteLabelCaracteristicas);
			LinearLayout layoutCaracteristicas = (LinearLayout) findViewById(R.id.detallesBilleteLayoutCaracteristicas);

			// The characteristics are rebuilt from scratch on each render, because removeAllViews
			// first clears the ones added before.
			if ((billete.getCaracteristicas() != null) && (billete.getCaracteristicas().size() != 0)) {
				labelCaracteristicas.setVisibility(View.VISIBLE);
				layoutCaracteristicas.setVisibility(View.VISIBLE);
				layoutCaracteristicas.removeAllViews();
				for (String caracteristica : billete.getCaracteristicas()) {
					TextView textView = new TextView(this);

					textView.setText(caracteristica);

					layoutCaracteristicas.addView(textView);

				}
			} else {
				layoutCaracteristicas.setVisibility(View.GONE);
				labelCaracteristicas.setVisibility(View.GONE);
			}
			// Si los documentos estan presentes en el XML, las mostramos
			TextView tvDocs = (TextView) findViewById(R.id.detallesBilleteDocsValue);
			TextView tvDocs2 = (TextView) findViewById(R.id.detallesBilleteDocsDescripcion);
			TextView tvLabelDocs = (TextView) findViewById(R.id.detallesBilleteLabelDocs);
			// mostrarDocumentos lists the documents in rows. An empty list hides the whole
			// section, and getDocumentos must not return null.
			if (billete.getDocumentos().size() == 0) {
				((TextView) findViewById(R.id.detallesBilleteLabelDocs)).setVisibility(View.GONE);
				tvDocs.setVisibility(View.GONE);
				tvDocs2.setVisibility(View.GONE);
			} else {
				tvLabelDocs.setVisibility(View.VISIBLE);
				mostrarDocumentos(billete.getDocumentos(), tvDocs2, tvDocs);
				tvDocs.setVisibility(View.VISIBLE);
				tvDocs2.setVisibility(View.VISIBLE);
			}
			TextView tvLabelTotal = (TextView) findViewById(R.id.detallesBilleteLabelTotal);
			TextView tvLabelIVA = (TextView) findViewById(R.id.detallesBilleteLabelIVA);

			// For tariffs GL493, GL487, GL491, GL489 and GL799, the price and tax fields and the
			// loyalty and menu buttons are hidden. For any other tariff, the total is shown in
			// euros, or in the R.string.puntos unit without a tax line for TEMPO or PUNTOS
			// payments.
			if (billete.getCodigoTarifa().equals("GL493") || billete.getCodigoTarifa().equals("GL487") || billete.getCodigoTarifa().equals("GL491") || billete.getCodigoTarifa().equals("GL489")|| billete.getCodigoTarifa().equals("GL799")) {
				tvTotal.setVisibility(View.GONE);
				tvIVA.setVisibility(View.GONE);
				tvLabelTotal.setVisibility(View.GONE);
				tvLabelIVA.setVisibility(View.GONE);
				fidelizaButton.setVisibility(View.GONE);
				menuButton.setVisibility(View.GONE);
			}else {
				String text2 = "€";
				if (billete.getModalidadPago() != null && (billete.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_TEMPO) || billete.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_PUNTOS))) {
					text2 = getString(R.string.puntos);
					tvIVA.setVisibility(View.GONE);
					tvLabelIVA.setVisibility(View.GONE);
				}
				tvTotal.setText(billete.getImporteTotal() + " " + text2);
				tvIVA.setText(billete.getIva() + " €");
			}

			tvFechaEmision.setText(billete.getFechaEmision());
			// A null or blank platform hides both the field and its label.
			if ((billete.getAnden() == null) || (billete.getAnden().trim().equalsIgnoreCase(""))) {
				tvAnden.setVisibility(TextView.GONE);
				((TextView) findViewById(R.id.detallesBilleteLabelAnden)).setVisibility(View.GONE);
			} else {
				tvAnden.setText(billete.getAnden());
			}
			// A getMostrarPrecio of false hides price and tax even where the tariff rules showed
			// them. null leaves them as they are.
			if ((billete.getMostrarPrecio() != null) && (!billete.getMostrarPrecio().booleanValue())) {

				tvTotal.setVisibility(View.GONE);
				tvIVA.setVisibility(View.GONE);

				final TextView etiquetaTotal = (TextView) findViewById(R.id.detallesBilleteLabelTotal);
				final TextView etiquetaIVA = (TextView) findViewById(R.id.detallesBilleteLabelIVA);

				etiquetaTotal.setVisibility(View.GONE);
				etiquetaIVA.setVisibility(View.GONE);
			}

			TextView txtCondiciones = (TextView) findViewById(R.id.detallesBilleteCondiciones);
			// Each touch event on the conditions text resets extractoAbierto and starts
			// ExtractoTask. Returning false lets the text handle the event as well.
			txtCondiciones.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					extractoAbierto = false;
					new ExtractoTask().execute(DatosMisViajesActivity.this);
					return false;
				}
			});
			if (extractoAbierto)
				txtCondiciones.setTextColor(Color.rgb(127, 0, 127));

			LayoutInflater inflater = LayoutInflater.from(this);
			// totalBilletes is refreshed here, which bounds the forward swipe. The counter label
			// appears only for more than one ticket.
			totalBilletes = viajes.getBilletes().size();
			if (totalBilletes > 1) {
				TextView tv = (TextView) findViewById(R.id.numBillete);
				tv.setText(Integer.toString(indiceBillete + 1) + "/" + totalBilletes);
				tv.setVisibility(View.VISIBLE);
			}
			// The block below builds the extra pages. A single ticket leaves the flipper with page
			// 0 only.
			if (viajes.getBilletes().size() > 1) {
				extractoAbierto = false;
				LinearLayout layoutImagenes = (LinearLayout) findViewById(R.id.list_tickets_layout);
				int countImages = 1;
				// The dot indicator layout is hidden, although dots are still added below and
				// updated by swipes and taps.
				layoutImagenes.setVisibility(View.GONE);
				ScrollView scroll = (ScrollView) findViewById(R.id.widgetscroll);
				boolean isFirst = true;
				// countHeader starts at 1 for page 0, and each extra page raises it before writing
				// its header.
				int countHeader = 1;
				// Pages from an earlier render are dropped so they are built again from the
				// current trip.
				flipper.removeViews(1, flipper.getChildCount() - 1);
				for (TicketBean o : viajes.getBilletes()) {
					// The first ticket is already on page 0, so the loop skips it and inflates a
					// new page for each further ticket.
					if (!isFirst) {
						billeteActual = o;
						putValue("billete", o);
						ScrollView scrollView = (ScrollView) inflater.inflate(R.layout.include_detalle_billete_scroll, null);
						Button botonCopiarAgenda2 = (Button) scrollView.findViewById(R.id.botonCopiarAgenda);
						botonCopiarAgenda2.setOnClickListener(this);
						// Each page's passbook button overwrites the field, so after the loop it
						// points at the last page's button.
						passbookButton = (Button) scrollView.findViewById(R.id.btnPassbook);

						Button fidelizaButton2 = (Button) scrollView.findViewById(R.id.btn_detail_fidelizar);
						fidelizaButton2.setOnClickListener(this);
						LinearLayout fila2 = (LinearLayout) scrollView.findViewById(R.id.tableRowBotonesAnular);
						// From here on v is this page's own annul row, so the main page keeps the
						// first ticket's state.
						v = fila2;
						if (o.getCodigoTarifa().equals("GL021")) {
							fidelizaButton2.setVisibility(View.INVISIBLE);
							fila2.setVisibility(View.GONE);
						}else {
							fidelizaButton2.setVisibility(View.VISIBLE);
						}

						if (o.getUrlPassbook() == null || "A".equals(o.getEstado()) || !isPassbookEnabled()) {
							passbookButton.setVisibility(View.GONE);
						} else {
							passbookButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(final View v) {
									onPassbookClick();
								}
							});
						}

						Date fi = DateUtils.parse(o.getFechaSalida().replace("/", "-") + " " + o.getHoraSalida(), "dd-MM-yyyy HH:mm");

						Date sd = DateUtils.parse(o.getFechaLlegada().replace("/", "-") + " " + o.getHoraLlegada(), "dd-MM-yyyy HH:mm");

						TextView salida = (TextView) scrollView.findViewById(R.id.detallesBilleteSalida);
						TextView llegada = (TextView) scrollView.findViewById(R.id.detallesBilleteLlegada);
						fidelizaButton2.setOnClickListener(this);

						Button menuButton2 = (Button) scrollView.findViewById(R.id.btn_menu);
						configurarBotonMenu(menuButton2);
						// Same departure rule as on page 0, applied to this page's own annul row
						// and buttons.
						if (date.after(fi)) {
							v.setVisibility(View.GONE);
							botonCopiarAgenda2.setVisibility(android.view.View.GONE);
							fidelizaButton2.setVisibility(View.GONE);
							salida.setTextColor(Color.rgb(255, 0, 0));
							llegada.setTextColor(Color.rgb(255, 0, 0));
							menuButton2.setVisibility(View.GONE);
						} else {
							v.setVisibility(View.VISIBLE);
							botonCopiarAgenda2.setVisibility(android.view.View.VISIBLE);
							salida.setTextColor(Color.rgb(98, 100, 105));
							llegada.setTextColor(Color.rgb(98, 100, 105));
							menuButton2.setVisibility(View.VISIBLE);
						}

						// Flow 20 hides the menu on every extra page, as it does on page 0.
						if (flow20) {
							menuButton2.setVisibility(View.GONE);
						}

						Button puntualidadButton2 = (Button) scrollView.findViewById(R.id.btn_puntualidad);
						configurarBotonPuntualidad(puntualidadButton2, fi, sd, o);

						ImageView barcode2 = (ImageView) scrollView.findViewById(R.id.detallesFormBarcode);
						barcode2.setImageBitmap(decodificarCodigoBarras(o.getCodigoBarras()));
						// Extra barcodes get their listener here. Page 0's barcode got its
						// listener in setupButtons.
						barcode2.setOnClickListener(this);
						// countHeader is raised before use, so the second ticket reads 2 of the
						// total.
						countHeader = countHeader + 1;

						String headerText = "Detalle billete " + String.valueOf(countHeader) + "/" + String.valueOf(total);
						TextView headerView = (TextView) scrollView.findViewById(R.id.cabecera_numero_billetes);
						headerView.setText(headerText);

						ImageView tvAnulado2 = (ImageView) scrollView.findViewById(R.id.anulado_view);
						if ("A".equals(o.getEstado())) {
							tvAnulado2.setVisibility(View.VISIBLE);
							tvAnulado2.setAlpha(85);
							v.setVisibility(View.GONE);
							botonCopiarAgenda2.setVisibility(android.view.View.GONE);
							fidelizaButton2.setVisibility(View.GONE);
							menuButton2.setVisibility(View.GONE);
						} else {
							if (date.before(fi)) {
								v.setVisibility(View.VISIBLE);
							}
							botonCopiarAgenda2.setVisibility(android.view.View.VISIBLE);
							tvAnulado2.setVisibility(View.GONE);
						}

						LinearLayout llt3 = (LinearLayout) scrollView.findViewById(R.id.textForTicket);
						if ((o.getLineasTexto() == null) || (o.getLineasTexto().size() == 0)) {
							llt3.setVisibility(android.view.View.GONE);
						} else {
							// A freshly inflated page starts empty, so every text line is added
							// without the count check that page 0 needs.
							for (TicketLine line : o.getLineasTexto()) {
								TextView tv2 = new TextView(this);
								tv2.setPadding(10, 1, 0, 0);
								tv2.setText(line.getTexto());
								ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								tv2.setLayoutParams(lp);
								llt3.addView(tv2);

							}
						}
						TextView tvNumBillete2 = (TextView) scrollView.findViewById(R.id.detallesBilleteNumBillete);

						TextView tvNumLoc2 = (TextView) scrollView.findViewById(R.id.detalleBilleteNumLoc);

						TextView tvOrigen2 = (TextView) scrollView.findViewById(R.id.detallesBilleteOrigen);

						TextView tvDestino2 = (TextView) scrollView.findViewById(R.id.detallesBilleteDestino);

						TextView tvTren2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValTren);

						TextView tvCoche2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValCoche);

						TextView tvAsiento2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValAsiento);

						TextView tvClase2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValueClase);
						TextView tvTipoMenu4 = (TextView) scrollView.findViewById(R.id.detallesBilleteValMenu);
						TextView tvBilleteIdaAValue2 = (TextView) scrollView.findViewById(R.id.billeteIdaValue);
						TextView tvBilleteIdaALabel2 = (TextView) scrollView.findViewById(R.id.billeteIdaLabel);
						TextView tvOcupacionLabel2 = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelOcupacion);
						TextView tvOcupacion2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValOcupacion);
						TextView tvAnden2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValAnden);

						if (o.getOcupacion() != null) {

							tvOcupacion2.setText(o.getDescripcionOcupacion());
						} else {
							tvOcupacion2.setVisibility(TextView.GONE);
							tvOcupacionLabel2.setVisibility(View.GONE);
						}
						if (o.getBilleteIda() != null) {

							tvBilleteIdaAValue2.setText(o.getBilleteIda());
						} else {
							tvBilleteIdaAValue2.setVisibility(TextView.GONE);
							tvBilleteIdaALabel2.setVisibility(View.GONE);
						}
						if (!o.tieneMenu()) {
							((TextView) scrollView.findViewById(R.id.detallesBilleteLabelMenu)).setVisibility(View.GONE);
							tvTipoMenu4.setVisibility(TextView.GONE);
						} else if (o.getDetalleMenu() != null) {

							// Here type and detail are joined with no space between them.
							tvTipoMenu4.setText(o.getTipoMenu() + o.getDetalleMenu());

						} else {
							tvTipoMenu4.setText(o.getTipoMenu());
						}
						TextView userName2 = (TextView) scrollView.findViewById(R.id.detallesBilleteUserName);
						TextView linkedTicket2 = (TextView) scrollView.findViewById(R.id.detallesBilletelinkedTicket);
						TextView lblUserName2 = (TextView) scrollView.findViewById(R.id.lblDetallesBilleteUserName);
						TextView lblLinkedTicket2 = (TextView) scrollView.findViewById(R.id.lblDetallesBilletelinkedTicket);

						if (o.getNominativo() != null && o.getNominativo().equals("1") && o.getMostrarPasajero().equals("1")) {
							userName2.setVisibility(View.VISIBLE);
							lblUserName2.setVisibility(View.VISIBLE);
							userName2.setText(o.getPasajero().getNombre() + " " + o.getPasajero().getPrimerApellido() + " "
									+ (o.getPasajero().getSegundoApellido() != null ? o.getPasajero().getSegundoApellido() : ""));

							if (o.getBilleteVinculado() == null) {
								linkedTicket2.setVisibility(View.GONE);
								lblLinkedTicket2.setVisibility(View.GONE);
							} else {
								linkedTicket2.setVisibility(View.VISIBLE);
								lblLinkedTicket2.setVisibility(View.VISIBLE);
								linkedTicket2.setText(o.getBilleteVinculado());
							}

						} else {
							userName2.setVisibility(View.GONE);
							lblUserName2.setVisibility(View.GONE);
							linkedTicket2.setVisibility(View.GONE);
							lblLinkedTicket2.setVisibility(View.GONE);
						}
						TextView tvPMR4 = (TextView) scrollView.findViewById(R.id.detallesBilletePMR);
						if (!o.esPmr()) {
							((TextView) scrollView.findViewById(R.id.detallesBilleteLabelPMR)).setVisibility(View.GONE);
							tvPMR4.setVisibility(TextView.GONE);
						} else {
							tvPMR4.setText(o.getPmrTipo() + "-" + o.getPmrDetalle());

						}
						if (o.getCodigoCupon() != null) {

							((LinearLayout) scrollView.findViewById(R.id.linearCouponCode)).setVisibility(View.VISIBLE);
							((TextView) scrollView.findViewById(R.id.detallesBilleteCouponCode)).setText(o.getCodigoCupon());
						} else {
							((LinearLayout) scrollView.findViewById(R.id.linearCouponCode)).setVisibility(View.GONE);
						}

						TextView tvTarifa4 = (TextView) scrollView.findViewById(R.id.detallesBilleteTarifa);
						TextView labelCaracteristicas2 = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelCaracteristicas);
						LinearLayout layoutCaracteristicas4 = (LinearLayout) scrollView.findViewById(R.id.detallesBilleteLayoutCaracteristicas);

						// Characteristics on an extra page are added directly, since the new page
						// has none yet.
						if (o.getCaracteristicas() == null || o.getCaracteristicas().size() == 0) {
							layoutCaracteristicas4.setVisibility(View.GONE);
							labelCaracteristicas2.setVisibility(View.GONE);
						} else {
							labelCaracteristicas2.setVisibility(View.VISIBLE);
							layoutCaracteristicas4.setVisibility(View.VISIBLE);
							for (String caracteristica : o.getCaracteristicas()) {
								TextView textView = new TextView(this);
								textView.setText(caracteristica);

								layoutCaracteristicas4.addView(textView);

							}
						}
						TextView tvLabelDocs4 = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelDocs);
						TextView tvDocs4 = (TextView) scrollView.findViewById(R.id.detallesBilleteDocsValue);
						TextView tvDocs24 = (TextView) scrollView.findViewById(R.id.detallesBilleteDocsDescripcion);
						// Documents go through mostrarDocumentos as on page 0, while this page is
						// not yet in the flipper.
						if (o.getDocumentos().size() == 0) {
							((TextView) scrollView.findViewById(R.id.detallesBilleteLabelDocs)).setVisibility(View.GONE);
							tvDocs4.setVisibility(View.GONE);
							tvDocs24.setVisibility(View.GONE);
						} else {
							tvLabelDocs4.setVisibility(View.VISIBLE);
							mostrarDocumentos(o.getDocumentos(), tvDocs24, tvDocs4);
							tvDocs4.setVisibility(View.VISIBLE);
							tvDocs24.setVisibility(View.VISIBLE);
						}

						TextView tvCercanias4 = (TextView) scrollView.findViewById(R.id.detallesBilleteValCercanias);
						if (!o.tieneCercanias()) {
							tvCercanias4.setVisibility(TextView.GONE);
						} else {
							tvCercanias4.setText(o.getCercanias());
						}
						TextView tvCodTarjeta2 = (TextView) scrollView.findViewById(R.id.detallesBilleteCodTarjeta);
						TextView codTarjeta3 = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelCreditCard);
						// The label choice matches page 0, except for the fallbacks. An unlisted
						// modality leaves both fields showing, and without a modality they are
						// hidden only when there is neither a card payment nor a card code.
						if (o.getModalidadPago() != null && !o.getModalidadPago().isEmpty()) {

							tvCodTarjeta2.setText(o.getCodigoTarjeta());
							if (o.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_T_CREDITO)) {
								codTarjeta3.setText(getString(R.string.modalidadPagoTCredito));
							} else if (o.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_TEMPO)) {
								codTarjeta3.setText(getString(R.string.modalidadPagoTempo));
							} else if (o.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_MULTI_AVE)) {
								codTarjeta3.setText(getString(R.string.modalidadPagoMultiAVE));
							} else if (o.getModalidadPago().equals("14")) {
								codTarjeta3.setText(getString(R.string.modalidadPagoPaypal));
								tvCodTarjeta2.setVisibility(View.GONE);
								codTarjeta3.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

							}
						} else {
							if (!o.esPagoTarjeta()) {

								if (o.getCodigoTarjeta() != null && !o.getCodigoTarjeta().isEmpty()) {
									tvCodTarjeta2.setText(o.getCodigoTarjeta());
								} else {
									codTarjeta3.setVisibility(TextView.GONE);
									tvCodTarjeta2.setVisibility(View.GONE);
								}

							} else {
								tvCodTarjeta2.setText(o.getCodigoTarjeta());
							}
						}

						TextView tvTotal2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValTotal);
						TextView tvIVA2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValIVA);
						TextView tvFechaEmision2 = (TextView) scrollView.findViewById(R.id.detallesBilleteValFechaEmision);

						tvNumBillete2.setText(o.getNumeroBillete());

						tvNumLoc2.setText(o.getLocalizador());

						tvOrigen2.setText(o.getNombreOrigen() + " >> " + o.getNombreDestino());

						// Incluir hora partida-llegada tanto en el flipper
						// como en la lista
						salida.setText(o.getFechaSalida() + " " + o.getHoraSalida());
						llegada.setText(o.getFechaLlegada() + " " + o.getHoraLlegada());

						tvDestino2.setText(o.getNombreDestino());
						tvTren2.setText(o.getTipoTren() + " " + o.getNumeroTren());
						tvCoche2.setText(o.getCoche());
						tvAsiento2.setText(o.getAsiento());

						tvClase2.setText(o.getClase());
						tvTarifa4.setText(o.getNombreTarifa() + " (" + o.getCodigoTarifa() + ")");
						if (o.getIndicadorAlerta() != null && o.getIndicadorAlerta().equals("1")) {

							LinearLayout vrLayout = (LinearLayout) scrollView.findViewById(R.id.alertVRLayout);
							TextView text = (TextView) scrollView.findViewById(R.id.alertVR);
							vrLayout.setVisibility(View.VISIBLE);
							text.setText(o.getTextoAlerta());
						} else {
							((LinearLayout) scrollView.findViewById(R.id.alertVRLayout)).setVisibility(View.GONE);
						}

						// On an extra page, only tariff GL493 hides the price and tax fields.
						// Other tariffs show them, in points and without tax for TEMPO or PUNTOS
						// payments.
						if (!o.getCodigoTarifa().equals("GL493")) {
							String textt = "€";
							if (o.getModalidadPago() != null && (o.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_TEMPO) || o.getModalidadPago().equals(AppConfig.MODALIDAD_PAGO_PUNTOS))) {
								textt = getString(R.string.puntos);
								tvIVA2.setVisibility(View.GONE);
								((TextView) scrollView.findViewById(R.id.detallesBilleteLabelIVA)).setVisibility(View.GONE);
							}
							tvTotal2.setText(o.getImporteTotal() + " " + textt);
							tvIVA2.setText(o.getIva() + " €");
						} else {

							tvTotal2.setVisibility(View.GONE);
							tvIVA2.setVisibility(View.GONE);
							final TextView etiquetaTotal = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelTotal);
							final TextView etiquetaIVA = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelIVA);

							etiquetaTotal.setVisibility(View.GONE);
							etiquetaIVA.setVisibility(View.GONE);

						}

						tvFechaEmision2.setText(o.getFechaEmision());
						if ((o.getAnden() == null) || (o.getAnden().trim().equalsIgnoreCase(""))) {
							tvAnden2.setVisibility(TextView.GONE);
							((TextView) scrollView.findViewById(R.id.detallesBilleteLabelAnden)).setVisibility(View.GONE);
						} else {
							tvAnden2.setText(o.getAnden());
						}
						if ((o.getMostrarPrecio() != null) && (!o.getMostrarPrecio())) {

							tvTotal2.setVisibility(View.GONE);
							tvIVA2.setVisibility(View.GONE);

							final TextView etiquetaTotal = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelTotal);
							final TextView etiquetaIVA = (TextView) scrollView.findViewById(R.id.detallesBilleteLabelIVA);

							etiquetaTotal.setVisibility(View.GONE);
							etiquetaIVA.setVisibility(View.GONE);
						}

						// This sets a listener on page 0's conditions text again. Each call
						// replaces the previous listener with an identical one.
						txtCondiciones.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {
								extractoAbierto = false;
								new ExtractoTask().execute(DatosMisViajesActivity.this);
								return false;
							}
						});
						if (extractoAbierto)
							txtCondiciones.setTextColor(Color.rgb(127, 0, 127));
						// The page joins the flipper only after it is filled. Touches on it, and
						// on page 0's scroll view, go to a TouchSwipeListener.
						flipper.addView(scrollView);
						scrollView.setOnTouchListener(new TouchSwipeListener());
						final View conditionsView = scrollView.findViewById(R.id.detallesBilleteCondiciones);
						// The extra page's conditions text consumes every touch by returning true,
						// so tapping it does not open the conditions.
						conditionsView.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {
								return true;
							}
						});
						scroll.setOnTouchListener(new TouchSwipeListener());
						inflater = LayoutInflater.from(layoutImagenes.getContext());

						// One dot is added per extra page. Tags run imageList1, imageList2 and so
						// on, matching the ticket's index in the list, and an existing tag is
						// reused rather than added twice.
						if (layoutImagenes.findViewWithTag("imageList" + countImages) == null) {
							ImageView image = (ImageView) inflater.inflate(R.layout.include_img_circle_list, null);
							image.setTag("imageList" + countImages);
							image.setImageResource(R.drawable.icon_circle_empty);
							layoutImagenes.addView(image);
						}
						countImages = countImages + 1;
						// configurarBotonMenu runs a second time on the same button, building a
						// new OptionsDialog and listener.
						configurarBotonMenu(menuButton2);

					}
					isFirst = false;
				}
				// Dropping the pages may have moved the flipper back to the main page.
				flipper.setDisplayedChild(indiceBillete);
			}

		} catch (Exception ex) {
			// Any failure while rendering is turned into an AppException carrying the original
			// message, and the rest of the view stays as it was.
			AppException exception = new AppException(ex.getMessage());
			showError(exception);

		}
	}

	/**
	 * Shows the delay button only from two hours before departure to four hours after arrival,
	 * with both ends excluded, and never for state "A". For example, leaving at 10:00 and arriving
	 * at 12:30 keeps it visible strictly between 08:00 and 16:30. A null button is ignored.
	 */
	private void configurarBotonPuntualidad(final Button puntualidadButton, Date fechaSalida, Date fechaLlegada, TicketBean o) {
		Calendar fechaActual = Calendar.getInstance();
		Calendar fechaSalida2 = Calendar.getInstance();
		Calendar fechaLlegada2 = Calendar.getInstance();
		fechaSalida2.setTime(fechaSalida);

		// Calendar.HOUR moves the copy by whole hours. The ticket's own dates are not touched.
		fechaSalida2.add(Calendar.HOUR, -2);
		fechaLlegada2.setTime(fechaLlegada);
		fechaLlegada2.add(Calendar.HOUR, + 4);

		if (puntualidadButton != null) {
			if (fechaActual.after(fechaSalida2) && fechaActual.before(fechaLlegada2) && !"A".equals(o.getEstado())) {

				puntualidadButton.setVisibility(View.VISIBLE);

				// onClick picks the ticket from indiceBillete, not from the page that holds this
				// button.
				puntualidadButton.setOnClickListener(this);

			} else {

				puntualidadButton.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * Each document adds one two-column row to the grandparent of tvDocs2, replacing the row a
	 * previous render of that page added for the same position. Both columns have zero
	 * width and weight 1 against a weight sum of 2, so they split the width evenly. Document code
	 * "0012" hides the annul row of the page that holds tvDocs2.
	 */
	private void mostrarDocumentos(List<Document> documents, TextView tvDocs2, TextView tvDocs) {
		int i;
		// For an extra page, this runs before the page is added to the flipper. getRootView then
		// returns the inflated page itself, so the lookup finds that page's own annul row.
		View v = (View) tvDocs2.getRootView().findViewById(R.id.tableRowBotonesAnular);
		for (i = 0; i < documents.size(); i++) {
			Document doc = documents.get(i);
			// The grandparent of tvDocs2 is looked up on every pass. It must be a LinearLayout, or
			// the cast throws.
			LinearLayout parentLayout = (LinearLayout) tvDocs2.getParent().getParent();
			LinearLayout layout = new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setWeightSum(2.00f);

			TextView nameView = new TextView(this);
			TextView descriptionView = new TextView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1f;

			nameView.setPadding(0, 1, 5, 0);
			nameView.setText(doc.getNombre());
			descriptionView.setText(doc.getDescripcion());
			descriptionView.setPadding(0, 1, 5, 0);
			layout.addView(nameView, lp);
			layout.addView(descriptionView, lp);

			// A row from an earlier render of the same page is replaced, not repeated.
			layout.setTag("documento" + i);
			parentLayout.removeView(parentLayout.findViewWithTag("documento" + i));
			parentLayout.addView(layout);

			if ("0012".equals(doc.getCodigo())) {
				v.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Moves the flipper one page toward the tapped dot, whose tag is "imageList" followed by a
	 * number. For example, tag "imageList3" gives 3; with indiceBillete at 1, the next page shows
	 * and the index becomes 2, so a far dot needs several taps.
	 */
	public void cambiaLayout(View v) {
		ImageView image = (ImageView) v;
		String tag = image.getTag().toString();
		int pos = Integer.valueOf(tag.substring("imageList".length(), tag.length()));
		LinearLayout layoutImagenes = (LinearLayout) findViewById(R.id.list_tickets_layout);
		// The tapped dot is filled at once, and the dot of the page being left is emptied.
		image.setImageResource(R.drawable.icon_circle_2);
		if (pos < indiceBillete) {
			String imga = "imageList" + indiceBillete;
			indiceBillete--;
			ImageView imageb = (ImageView) layoutImagenes.findViewWithTag(imga);
			imageb.setImageResource(R.drawable.icon_circle_empty);
			flipper.setInAnimation(animacionEntradaIzquierda());
			flipper.setOutAnimation(animacionSalidaDerecha());
			flipper.showPrevious();
		} else if (pos > indiceBillete) {
			String imga = "imageList" + indiceBillete;
			indiceBillete++;
			ImageView imageb = (ImageView) layoutImagenes.findViewWithTag(imga);
			imageb.setImageResource(R.drawable.icon_circle_empty);
			flipper.setInAnimation(animacionEntradaDerecha());
			flipper.setOutAnimation(animacionSalidaIzquierda());
			flipper.showNext();
		}
	}

	@Override
	public void onClick(final View v) {

		try {
			// Every action below works on the ticket on screen. An index outside the list throws
			// into the generic catch.
			billeteActual = viajes.getBilletes().get(indiceBillete);

			switch (v.getId()) {
			case R.id.btn_puntualidad:
				this.putValue("lastActivity", 6);
				this.putValue("flow", 27);
				this.putValue("ticketRetraso", billeteActual.getNumeroBillete());
				this.putValue("trenRetraso", null);
				this.navigateTo(this, ListaRetrasosEstacionActivity.class);

				break;
			case R.id.btn_detail_fidelizar:
				// When point purchases are off, the error is built from the string resource id
				// written as text.
				if (AppConfig.compraPuntosDisponible == false) {
					showError(new AppException(Integer.toString(R.string.compra_puntos_no_disponible), false));
				} else {
					// The progress indicator is shown before leaving for FidelizaTempoActivity.
					// The ticket number travels inside a TempoCard stored under "tempo".
					ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
					TempoCard tempo = new TempoCard();
					tempo.setNumeroBillete(billeteActual.getNumeroBillete());
					putValue("tempo", tempo);
					putValue("flow", 21);
					navigateTo(this, FidelizaTempoActivity.class);
				}
				break;
			case R.id.btn_config:
				this.showContactDialog();
				break;
			case R.id.btn_help:
				this.putValue("url", "file:///android_asset/misviajes_detalle.html");
				this.putValue("flow", 0);
				this.navigateTo(this, WebBrowserActivity.class);
				break;
			case R.id.iconUserHeader:
				this.putValue("flow", 0);
				this.navigateTo(this, LoginActivity.class);

				break;
			case R.id.detallesFormBarcode:
				this.putValue("flow", 0);

				// The barcode is decoded again from the current ticket and sent as a Bitmap extra.
				Intent intent = new Intent(this, FullscreenBarcodeActivity.class);
				barcodeBitmap = decodificarCodigoBarras(billeteActual.getCodigoBarras());
				intent.putExtra("barcode", barcodeBitmap);
				startActivity(intent);
				break;
			case R.id.botonCopiarAgenda:

				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

				// Both outcomes are thrown as AppException so the catch below shows the message.
				// stAlert02 follows a true result from copiarEnAgenda and stAlert05 a false one.
				if (FormalizationService.copiarEnAgenda(this, billeteActual)) {
					throw new AppException("stAlert02", false);
				} else {
					throw new AppException("stAlert05", false);
				}
			default:
				super.onClick(v);
			}
		} catch (AppException ex) {
			v.setEnabled(true); // Rehabilitamos el boton
			showError(ex);
		} catch (Exception ex) {
			AppException exception = new AppException(ex.getMessage());
			showError(exception);
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
		// The menu key clicks page 0's menu button, and only while that button is visible.
		case KeyEvent.KEYCODE_MENU:
			Button menu = (Button) findViewById(R.id.btn_menu);
			if (menu.getVisibility() == View.VISIBLE)
				menu.performClick();
			break;
		case KeyEvent.KEYCODE_BACK:
			// From flows 20 and 28, back clears all shared state except the session user, returns
			// to MenuPcpalActivity and finishes. From flows 29, 30 and 31, it opens
			// ListaViajesActivity with flow 6. In every case super.onKeyDown still runs
			// afterwards.
			if (!this.flow20 && !this.flow28) {

				if (this.flow29 || this.flow30) {
					this.putValue("flow", 6);
					this.navigateTo(this, ListaViajesActivity.class);
				} else if (this.flow31) {
					this.putValue("flow", 6);
					this.navigateTo(this, ListaViajesActivity.class);

				}
			} else {
				UserSession aux = (UserSession) this.getValue("user");
				this.clearState();
				this.putValue("user", aux);
				this.navigateToClearing(this, MenuPcpalActivity.class);
				finish();

			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A result whose extras hold a trip under "listadoviajes" replaces viajes and rebuilds the
		// pages. This is how the trip updated by PassbookNominativoActivity comes back here.
		// Results without such a trip change nothing.
		if (data != null) {

			final Bundle bundle = data.getExtras();
			TripBean listado = null;
			listado = (TripBean) bundle.get("listadoviajes");
			if (listado != null) {
				this.viajes = listado;
				this.mostrarBillete();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	private void inicializarVista() {
		if (!this.inicializado) {

			// Rellenamos lo comun
			this.setSubmenuText(R.string.cabeceraDetalleAbono);

			this.setHeaderText(R.string.menuMisViajes);

			this.putValue("lastActivity", 13);
			// The user stored under "user" must be present here, and its name is compared after
			// trimming.
			if (((UserSession) getValue("user")).getNombreUsuario().trim().equals("INVITADO")) {
				invitado = true;
			} else {
				invitado = false;
			}
			Button userBoton = (Button) findViewById(R.id.iconUserHeader);
			userBoton.setOnClickListener(this);

			if (this.invitado)
				userBoton.setBackgroundResource(R.drawable.icon_user_grey);
			else {
				userBoton.setBackgroundResource(R.drawable.icon_user_green);

			}
			// flipper must be assigned before cargarDatos, because mostrarBillete adds and removes
			// pages on it.
			flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
			viajes = (TripBean) this.getValue("listadoviajes");
			this.cargarDatos();
			inicializado = true;
		}
	}

	/**
	 * Only starting RefreshTask is guarded here. Errors during the rendering are handled inside
	 * mostrarBillete.
	 */
	private void cargarDatos() {
		try {
			new RefreshTask().execute(this);

		} catch (Exception ex) {
			AppException exception = new AppException(ex.getMessage());
			showError(exception);

		}
	}

	/**
	 * Listeners for page 0 only. Extra pages get theirs in mostrarBillete, and the menu button
	 * gets its own in configurarBotonMenu.
	 */
	private void setupButtons() {

		final Button copyButton = (Button) findViewById(R.id.botonCopiarAgenda);
		copyButton.setOnClickListener(this);

		final Button configButton = (Button) findViewById(R.id.btn_config);
		configButton.setOnClickListener(this);

		final Button fidelizaButton = (Button) findViewById(R.id.btn_detail_fidelizar);
		fidelizaButton.setOnClickListener(this);

		final Button helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);

		final ImageView barcode = (ImageView) findViewById(R.id.detallesFormBarcode);

		barcode.setOnClickListener(this);

	}

	/**
	 * getUrlDescarga is preferred, with getUrlPassbook as the fallback when it is empty. The value
	 * "WSB" with passbookWsbActivo on fetches the passbook from the server: named tickets ("1")
	 * through PassbookNominativoTask, others through PassbookNominativoActivity started for a
	 * result. Any other value is opened as a URI with ACTION_VIEW.
	 */
	final void onPassbookClick() {
		Boolean $return = false;
		String canal = viajes.getBilletes().get(indiceBillete).getUrlDescarga();

		if (canal == null || canal.isEmpty()) {
			canal = viajes.getBilletes().get(indiceBillete).getUrlPassbook();
		}
		$return = canal.equals("WSB") && AppConfig.passbookWsbActivo ? false : true;

		if (!$return) {
			if (viajes.getBilletes().get(indiceBillete).getNominativo() != null && viajes.getBilletes().get(indiceBillete).getNominativo().equals("1")) {

				new PassbookNominativoTask(((UserSession) this.getValue("user")), this.viajes, indiceBillete).execute(this);

			} else {
				// The index and the ticket are stored both in the shared state and in the intent
				// extras. The result comes back through onActivityResult.
				this.putValue("scrollViewActual", indiceBillete);
				this.putValue("BUNDLE_PASSBOOK_NOMINATIVO", this.viajes.getBilletes().get(indiceBillete));
				Intent intent = new Intent(this, PassbookNominativoActivity.class);
				intent.putExtra("flow", 6);
				intent.putExtra("scrollViewActual", indiceBillete);
				intent.putExtra("BUNDLE_PASSBOOK_NOMINATIVO", (Serializable) this.viajes.getBilletes().get(indiceBillete));
				intent.putExtra("user", ((UserSession) this.getValue("user")));
				intent.putExtra("listadoviajes", this.viajes);
				startActivityForResult(intent, 0);
			}
		} else {
			final Intent viewIntent = new Intent("android.intent.action.VIEW");

			viewIntent.setData(Uri.parse(canal));
			try {
				startActivity(viewIntent);
			} catch (ActivityNotFoundException ex) {
				AppException exp = new AppException(ex.getMessage());
				showError(exp);
			}
		}
	}

	/*
	 * decodificarCodigoBarras(): convertimos la cadena en Base64 que contiene
	 * el codigo de barras del viaje, en una imagen del mismo. Se devuelve el
	 * bitmap.
	 */
	public Bitmap decodificarCodigoBarras(final String codigoBarras) {
		// Returns null when the string is not valid Base64 or the bytes are not an image. A null
		// input also ends in the catch.
		Bitmap barcodeImage = null;
		try {
			final byte[] decodedBarcode = Base64.decode(codigoBarras, Base64.DEFAULT);
			barcodeImage = BitmapFactory.decodeByteArray(decodedBarcode, 0, decodedBarcode.length);
		} catch (final Exception ex) {
			ex.getMessage();
		}

		return barcodeImage;
	}

	/**
	 * Asks the server for a passbook for one named ticket. It then writes the returned URLs into
	 * that ticket, makes the updated trip this activity's result and opens the link.
	 */
	private class PassbookNominativoTask extends BaseAsyncTask<DatosMisViajesActivity, PassbookResponse, AppException> {

		private ProgressDialog dialogo;
		private PassbookRequest peticion;
		private DatosMisViajesActivity actividad;
		private UserSession usuario;
		private TripBean viaje;
		private int indice;

		public PassbookNominativoTask(final UserSession user, final TripBean viaje, final int indice) {
			super();
			this.usuario = user;
			this.viaje = viaje;
			this.indice = indice;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialogo = ProgressDialog.show(DatosMisViajesActivity.this, null, DatosMisViajesActivity.this.getString(R.string.stAlertProcesando), true);
			this.actividad = DatosMisViajesActivity.this;
		}

		@Override
		protected PassbookResponse runInBackground(final DatosMisViajesActivity... parameters) {
			// The request carries a single passenger, built from the ticket at indice.
			PassbookPassengers listaPasajeros = new PassbookPassengers();
			PassbookPassenger pasajero = new PassbookPassenger();
			pasajero.setNombre(this.viaje.getBilletes().get(indice).getPasajero().getNombre());
			pasajero.setPrimerApellido(this.viaje.getBilletes().get(indice).getPasajero().getPrimerApellido());
			pasajero.setSegundoApellido(this.viaje.getBilletes().get(indice).getPasajero().getSegundoApellido());
			pasajero.setTipoDocumento(this.viaje.getBilletes().get(indice).getPasajero().getTipoDocumento());
			pasajero.setNumeroDocumento(this.viaje.getBilletes().get(indice).getPasajero().getNumeroDocumento());
			pasajero.setEmail(this.viaje.getBilletes().get(indice).getPasajero().getEmail());
			pasajero.setNumeroBillete(this.viaje.getBilletes().get(indice).getNumeroBillete());

			listaPasajeros.add(pasajero);
			// The activity's requestBuilder field is replaced by a new instance at this point.
			requestBuilder = new AssociationService();
			this.peticion = requestBuilder.buildPassbookRequest(this.usuario, this.viaje, listaPasajeros);

			PassbookResponse respuesta = new AnnulmentClient(this.actividad).getPassbook(this.peticion);
			return respuesta;
		}

		@Override
		protected void onSuccess(final PassbookResponse result) {
			dialogo.dismiss();
			dialogo = null;
			Intent intent = new Intent();

			// Only the first passbook entry of the response is used. Its URLs are written into the
			// ticket, so later taps use them directly.
			this.viaje.getBilletes().get(indice).setUrlPassbook(((PassbookEntry) result.getResultado().getPassbooks().get(0)).getUrlPassbook());
			this.viaje.getBilletes().get(indice).setUrlDescarga(((PassbookEntry) result.getResultado().getPassbooks().get(0)).getUrlDescarga());

			intent.putExtra("listadoviajes", this.viaje);
			putValue("listadoviajes", this.viaje);

			// The updated trip is also set as the activity's result under "listadoviajes", with
			// result code 0.
			DatosMisViajesActivity.this.setResult(0, intent);
			this.abrirEnlace(result);
		}

		@Override
		protected void onFailure(final AppException excepcionFatal) {
			dialogo.dismiss();
			dialogo = null;

			if (excepcionFatal.getCodigo().equals("stError07")) {
				// Here the class name passed to handleExpiredSession is
				// PassbookNominativoActivity's, not this activity's.
				DatosMisViajesActivity.this.handleExpiredSession(DatosMisViajesActivity.this, PassbookNominativoActivity.class.toString());
			} else {
				DatosMisViajesActivity.this.showError(excepcionFatal);
			}

		}

		/**
		 * Opens the first entry's download URL, or its passbook URL when the download one is
		 * empty. When no app can view it, the error is shown instead.
		 */
		public void abrirEnlace(final PassbookResponse passbook) {

			String canal = ((PassbookEntry) passbook.getResultado().getPassbooks().get(0)).getUrlDescarga();

			if (canal == null || canal.isEmpty()) {
				canal = ((PassbookEntry) passbook.getResultado().getPassbooks().get(0)).getUrlPassbook();
			}

			final Intent intent = new Intent("android.intent.action.VIEW");

			intent.setData(Uri.parse(canal));
			try {
				DatosMisViajesActivity.this.startActivity(intent);
			} catch (final ActivityNotFoundException ex) {
				AppException exception = new AppException(ex.getMessage());
				DatosMisViajesActivity.this.showError(exception);
			}
		}

	}

	/**
	 * Turns a horizontal drag into a page change. The start point is kept on ACTION_DOWN and
	 * compared on ACTION_UP. The listener always returns false, so the view still receives the
	 * events.
	 */
	public class TouchSwipeListener implements View.OnTouchListener {
		public float downX, downY;

		@Override
		public boolean onTouch(final View arg0, final MotionEvent arg1) {
			switch (arg1.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = arg1.getX();
				downY = arg1.getY();
				break;
			case MotionEvent.ACTION_UP:
				float upX = arg1.getX();
				float upY = arg1.getY();

				float x = downX - upX;
				float y = downY - upY;
				// A swipe needs more than 100 px horizontally and less than 100 px vertically. x
				// is start minus end, so a leftward drag is positive and shows the next page. For
				// example, down at 400 and up at 250 gives 150, which moves forward if
				// indiceBillete + 1 is below totalBilletes.
				if (Math.abs(x) > 100 && Math.abs(y) < 100) {
					if (x > 0 && indiceBillete + 1 < totalBilletes) {
						LinearLayout layoutImagenes = (LinearLayout) findViewById(R.id.list_tickets_layout);
						ImageView image = (ImageView) layoutImagenes.findViewWithTag("imageList" + indiceBillete);
						image.setImageResource(R.drawable.icon_circle_empty);
						indiceBillete = indiceBillete + 1;

						image = (ImageView) layoutImagenes.findViewWithTag("imageList" + indiceBillete);
						image.setImageResource(R.drawable.icon_circle_2);
						flipper.setInAnimation(animacionEntradaDerecha());
						flipper.setOutAnimation(animacionSalidaIzquierda());
						flipper.showNext();
						TextView tv = (TextView) findViewById(R.id.numBillete);

						tv.setText(Integer.toString(indiceBillete + 1) + "/" + totalBilletes);
						tv.setVisibility(View.VISIBLE);
					}
				}
				if (Math.abs(x) > 100 && Math.abs(y) < 100) {
					// A rightward drag gives a negative x and moves back one page unless page 0 is
					// already showing. Dots and the counter label are updated just as for the
					// forward move.
					if (x < 0 && indiceBillete > 0) {
						LinearLayout layoutImagenes = (LinearLayout) findViewById(R.id.list_tickets_layout);
						ImageView image = (ImageView) layoutImagenes.findViewWithTag("imageList" + indiceBillete);
						image.setImageResource(R.drawable.icon_circle_empty);
						indiceBillete = indiceBillete - 1;
						image = (ImageView) layoutImagenes.findViewWithTag("imageList" + indiceBillete);
						image.setImageResource(R.drawable.icon_circle_2);
						flipper.setInAnimation(animacionEntradaIzquierda());
						flipper.setOutAnimation(animacionSalidaDerecha());
						flipper.showPrevious();
						TextView tv = (TextView) findViewById(R.id.numBillete);
						tv.setText(Integer.toString(indiceBillete + 1) + "/" + totalBilletes);
						tv.setVisibility(View.VISIBLE);
					}
				}
				break;
			}
			return false;
		}

	}

	/**
	 * Slides in from one full parent width to the right over 500 ms. Forward moves pair it with
	 * animacionSalidaIzquierda.
	 */
	private Animation animacionEntradaDerecha() {
		Animation inFromRightAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRightAnimation.setDuration(500);
		inFromRightAnimation.setInterpolator(new AccelerateInterpolator());
		return inFromRightAnimation;
	}

	/**
	 * Slides out by one full parent width to the left over 500 ms, accelerating.
	 */
	private Animation animacionSalidaIzquierda() {
		Animation outToLeftAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		outToLeftAnimation.setDuration(500);
		outToLeftAnimation.setInterpolator(new AccelerateInterpolator());
		return outToLeftAnimation;
	}

	/**
	 * Slides in from one full parent width to the left. Backward moves pair it with
	 * animacionSalidaDerecha.
	 */
	private Animation animacionEntradaIzquierda() {
		Animation inFromLeftAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeftAnimation.setDuration(500);
		inFromLeftAnimation.setInterpolator(new AccelerateInterpolator());
		return inFromLeftAnimation;
	}

	/**
	 * Slides out by one full parent width to the right over 500 ms, accelerating.
	 */
	private Animation animacionSalidaDerecha() {

		Animation outToRightAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		outToRightAnimation.setDuration(500);
		outToRightAnimation.setInterpolator(new AccelerateInterpolator());
		return outToRightAnimation;
	}

	/*
	 * Configura el boton de menu: si el viaje tiene algun billete vendido
	 * muestra un dialogo con las opciones de anulacion, cambio y atencion; en
	 * flujos no previstos oculta el boton.
	 */
	private void configurarBotonMenu(final Button menuButton) {

		// The options apply only in flows 6, 29, 30 and 31. A missing flow leaves the button
		// untouched.
		Integer actividadOrigen = (Integer) this.getValue("flow");
		if (actividadOrigen != null) {
			switch (actividadOrigen.intValue()) {
			case 6:
			case 29:
			case 30:
			case 31:
				List<TicketBean> tickets = viajes.getBilletes();
				int i = 0;
				boolean esVenta = false;
				// The scan stops at the first ticket in state "V". A null list leaves esVenta
				// false.
				while (!esVenta && tickets != null && i < tickets.size()) {
					String p = tickets.get(i).getEstado();
					if (p.equals("V")) {
						esVenta = true;
					}
					i++;
				}
				// The item ids 1, 2 and 3 are the values onOpcionSeleccionada tests as TYPE.
				if (esVenta) {
					Drawable anulIcon = getResources().getDrawable(R.drawable.icone_anulacion);
					OptionItem cancelOption = new OptionItem(1, "", anulIcon); // Anulacion

					Drawable cambioIcon = getResources().getDrawable(R.drawable.icone_cambiar);
					OptionItem changeOption = new OptionItem(2, "", cambioIcon); // Cambio de viaje

					Drawable ATIcon = getResources().getDrawable(R.drawable.ic_atendo);
					OptionItem atendoOption = new OptionItem(3, "", ATIcon);

					final OptionsDialog optionsDialog = new OptionsDialog(this, 0);
					optionsDialog.addItem(cancelOption);
					optionsDialog.addItem(changeOption);
					optionsDialog.addItem(atendoOption);
					optionsDialog.setOnOptionSelectedListener(this);

					// A new OptionsDialog is built for each button. When no ticket is in state
					// "V", the button gets no listener here.
					menuButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							optionsDialog.show();
						}
					});
				}
				break;
			default:
				menuButton.setVisibility(View.GONE);
				break;
			}
		}
	}
}
