/*
 * Runs the ticket-purchase trip form: the user picks origin and destination stations in
 * autocomplete fields, an outbound date, an optional return date and a passenger count. On
 * Continue the form is validated, turned into outbound and return trip beans, stored in the shared
 * session and followed by the train list screen. onCreate clears the purchase keys, then init
 * reads the station list, any stored trip and dates, fills the station fields from the favourites
 * flow (flow 14) or from stored values, and wires every view. onClick records the pressed button
 * id in flow and calls navigateByButton, and the dialog's positive button replays that id. The
 * date pickers report back through onActivityResult with request codes 0 and 1.
 */
package com.garsanor.wsm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.impl.AnnulmentClient;
import com.garsanor.wsm.store.AbonoStore;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for choosing a trip to buy; it listens to its own buttons and keeps its state in the
 * session through getValue and putValue.
 */
public class SeleccionViajeActivity extends IntermediateActivity implements
		View.OnClickListener {

	/**
	 * Public static flags shared by every instance; this class only resets them to false, in
	 * onCreate and onResume.
	 */
	public static boolean procesando = false;
	public static boolean procesandoVuelta = false;
	private ConfirmationService presentador;
	private AssociationService modelo;
	/**
	 * Starts empty, but init replaces it with the list stored in the session under
	 * listaEstaciones; both the station names and the code lookups come from it.
	 */
	private List<Station> listaEstaciones = new ArrayList<Station>();

	EditText campoNumPasajeros;

	private Spinner spinnerNinosMenores;

	private CheckBox checkIdaVuelta;

	private String origenCompra;
	private String destinoCompra;
	private String fechaIda;
	String fechaVuelta;
	/**
	 * Millisecond timestamps of the chosen dates; validarFormulario compares them to reject a
	 * return that falls before the outbound trip.
	 */
	private Long fechaMilisVuelta;
	Long fechaMilisIda;

	int diaSeleccionadoIda;
	int diaSeleccionadoVuelta;

	/**
	 * Names offered by the autocomplete fields, built by cargarEstaciones; esEstacionValida checks
	 * typed text against this list.
	 */
	private List<String> nombresEstaciones;
	private TripBean viajeIda;

	TripBean viajeVuelta;
	/**
	 * origenSeleccionado and destinoSeleccionado hold the station names that buildPurchaseTrips
	 * looks up; numPasajeros is a string in which only "2" means two passengers.
	 */
	String origenSeleccionado, destinoSeleccionado, numPasajeros;

	AbonoStore favoritosRepo;

	AutoCompleteTextView campoOrigen;
	AutoCompleteTextView campoDestino;
	Button btnFechaIda;
	Button btnFechaVuelta;

	/**
	 * True when the round-trip option is on; buildPurchaseTrips builds a return trip only then.
	 */
	Boolean idaVuelta = false;
	/**
	 * Lets the non-favourites path fill the station fields only on the first init of this
	 * instance.
	 */
	private boolean primeraCarga = true;
	/**
	 * Set when arriving from favourites so that cargarEstaciones keeps the station texts that
	 * restaurarEstaciones wrote; cargarEstaciones resets it.
	 */
	private boolean desdeFavoritos = false;
	private Boolean esInvitado;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.compra_billete);
		// Default passenger count; init replaces it when the session holds numPas.
		this.numPasajeros = "1";

		SeleccionViajeActivity.procesando = false;
		SeleccionViajeActivity.procesandoVuelta = false;

		// Limpiamos la sesión.
		limpiarSesion();

		// limpiarSesion runs first, so the purchase keys it writes as null are already reset when
		// init reads fechaIda, fechaVuelta, origenCompra, destinoCompra and numPas; viajeCompra
		// and listaEstaciones are not among them.
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	// Inicializamos la pantalla con los datos guardados en sesión.
	private void init() {
		// Reads the session, decides how the station fields are filled, then builds the views; any
		// failure becomes an AppException and is shown with showError instead of being thrown.
		try {
			// Asignamos a la cabecera de la activity el titulo
			// correspondiente
			this.setSubmenuText(R.string.seleccionBillete);
			setHeaderText(R.string.horariosComprar);

			// Registers flow 12, the purchase flow value that this screen writes back to the
			// session after visiting help or favourites.
			FlowManager.FlujoAplicacion(12, this);

			// A null lastActivity makes intValue throw, and the generic catch below shows that as
			// an error. When the previous screen recorded 3, the outbound millis saved by
			// buildPurchaseTrips are read back.
			if (((Integer) this.getValue("lastActivity")).intValue() == 3) {
				this.fechaMilisIda = (Long) this.getValue("fechaMilisIda");
			}

			// Records 2 as lastActivity, overwriting the value just read.
			this.putValue("lastActivity", Integer.valueOf(2));

			final Integer flowaux = (Integer) getValue("flow");

			// A user whose trimmed name is INVITADO is treated as a guest; inicializarVistas then
			// greys the user icon and hides favourites.
			if (((UserSession) getValue("user")).getUsuario().trim()
					.equals("INVITADO")) {
				esInvitado = true;
			} else {
				esInvitado = false;
			}
			presentador = new AnnulmentClient(this);
			modelo = new AssociationService();

			// Any train lists stored by an earlier search are set to null.
			this.putValue("listaTrenesIda", null);
			this.putValue("listaTrenesVuelta", null);

			this.listaEstaciones = (ArrayList<Station>) this
					.getValue("listaEstaciones");
			viajeIda = (TripBean) getValue("viajeCompra");
			this.origenCompra = (String) this.getValue("origenCompra");
			this.destinoCompra = (String) this.getValue("destinoCompra");
			this.fechaIda = (String) this.getValue("fechaIda");
			this.fechaVuelta = (String) this.getValue("fechaVuelta");
			// Stored dates may use dashes; they are turned into slashes so that both the button
			// text and DateUtils.parse use the dd/MM/yyyy HH:mm form.
			if (this.fechaIda != null) {
				this.fechaIda = this.fechaIda.replace("-", "/");
				this.fechaMilisIda = DateUtils.parse(this.fechaIda,
						"dd/MM/yyyy HH:mm").getTime();
			}
			if (this.fechaVuelta != null) {
				this.fechaVuelta = this.fechaVuelta.replace("-", "/");
				this.fechaMilisVuelta = DateUtils.parse(this.fechaVuelta,
						"dd/MM/yyyy HH:mm").getTime();
			}
			if (this.getValue("numPas") != null) {
				this.numPasajeros = (String) this.getValue("numPas");
			}

			/*
			 * Si venimos de la activity Mis Favoritos, restauramos las
			 * estaciones del viaje seleccionado.
			 */
			if (14 == flowaux.intValue()) {
				// Flow 14 is written by the favourites button. restaurarEstaciones must run first,
				// while flow is still 14; cargarEstaciones then installs the name adapter and,
				// with desdeFavoritos set, keeps the restored texts.
				desdeFavoritos = true;

				this.restaurarEstaciones();

				this.cargarEstaciones();

				// Volvemos a poner el flujo de compra de billete porque se ha
				// modificado el valor de "flow" al venir de la activity
				// ListaFavoritos
				putValue("flow", Integer.valueOf(12));

			} else if (this.primeraCarga) {

				// The fields are filled from the stored origin and destination, or from the stored
				// trip, only on the first init of this instance.
				this.cargarEstaciones();

				this.primeraCarga = false;
			}

			// inicializarVistas assigns btnFechaIda and checkIdaVuelta, so it must run before they
			// are used below.
			this.inicializarVistas();
			this.btnFechaIda.setClickable(true);

			if (this.checkIdaVuelta.isChecked()) {
				this.btnFechaVuelta.setClickable(true);
			}

		} catch (final AppException e) {
			// Lanzamos el mecanismo de view de errores.
			showError(e);
		} catch (final Exception e) {
			// Lanzamos el mecanismo de view de errores con un mensaje
			// genérico.
			showError(new AppException(e.getMessage()));
		}
	}

	@Override
	public void onClick(final View v) {
		// Stores the pressed button id in flow so the retry dialog can replay it. Only help,
		// continue and favourites are handled here; each shows the loading notice and sets
		// offlineFlag before ensureConnection.
		try {
			this.offlineFlag = false;
			this.gestionarBoton = true;
			this.flow = v.getId();

			switch (v.getId()) {
			case R.id.btn_help:
				// Mostramos el aviso de carga.
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				this.offlineFlag = true;
				break;
			case R.id.btnSelViajeContinuar:
				// Mostramos el aviso de carga.
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				this.offlineFlag = true;
				break;
			case R.id.btnSelFav:
				// Mostramos el aviso de carga.
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				this.offlineFlag = true;
				break;
			default:
				// Other ids go to the parent, and gestionarBoton false keeps this method from
				// navigating as well.
				super.onClick(v);
				this.gestionarBoton = false;
				break;
			}

			// Si el botón se gestiona en esta activity:
			if (this.gestionarBoton) {
				// ensureConnection runs before navigation; if it throws, navigation is skipped and
				// the catch below shows the error.
				this.ensureConnection(this.offlineFlag);
				// Se continua con la navegación a la activity indicada.
				this.navigateByButton(this.flow);
			}
		} catch (final Exception e) {
			// An AppException keeps its own message; any other exception is wrapped using its
			// message.
			if (e instanceof AppException) {
				// Lanzamos el mecanismo de view de errores.
				showError((AppException) e);
			} else {
				// Lanzamos el mecanismo de view de errores con un mensaje
				// genérico.
				showError(new AppException(e.getMessage()));
			}
		}
	}

	@Override
	protected void navigateByButton(final int idButton) {

		// Checked AppExceptions leave through relanzar without being declared, so callers catch
		// Exception and pass it to showError.
		try {
			switch (idButton) {
			case R.id.iconUserHeader:
				this.putValue("flow", Integer.valueOf(0));

				navigateTo(this, LoginActivity.class);
				break;
			case R.id.btn_help:
				// Help opens the bundled HTML page in the browser screen under flow 0; flow is set
				// back to 12 right after navigateTo returns.
				this.putValue("url",
						"file:///android_asset/horarios_compra_estaciones_help.html");
				this.putValue("flow", Integer.valueOf(0));
				navigateTo(this, WebBrowserActivity.class);

				// Volvemos a poner el flujo de compra de billete porque se ha
				// modificado el valor de "flow" al abrir la ayuda
				this.putValue("flow", Integer.valueOf(12));

				break;
			case R.id.btn_config:
				this.showContactDialog();
				break;
			case R.id.btnSelViajeContinuar:
				// validarFormulario returns null only when every check passes, and on that path it
				// has already copied the trimmed station names and dates into the fields that
				// buildPurchaseTrips reads.
				final String error = this.validarFormulario();

				if (error == null) {
					// The dates are stored exactly as the buttons show them, in dd/MM/yyyy HH:mm
					// form, overwriting what init or onActivityResult stored.
					this.putValue("fechaIda", this.btnFechaIda.getText()
							.toString());

					if (this.idaVuelta) {
						this.putValue("fechaVuelta", this.btnFechaVuelta
								.getText().toString());
					}

					// viajeCompra and viajeCompraVuelta are written before the same-station check,
					// so those session values change even when the check below throws.
					this.buildPurchaseTrips();

					// Equal trimmed names raise an AppException, which relanzar passes to the
					// caller's showError.
					if (this.origenSeleccionado.equals(this.destinoSeleccionado)) {
						throw new AppException("stAlertEstaciones", false);
					}

					navigateTo(this, ListaTrenesCompraActivity.class);
					// finish removes this screen, so going back from the train list does not
					// return to it.
					finish();
				} else {
					// A validation message is shown as an alert instead of navigating.
					this.showPurchaseAlert(error);
				}

				break;
			case R.id.deleteCompraOrigenBtn:
				// The clear buttons only empty the field text; the selected-name fields keep their
				// value until validation copies the texts again.
				this.campoOrigen.setText("");
				break;
			case R.id.deleteCompraDestinoBtn:
				this.campoDestino.setText("");
				break;
			case R.id.btnSelFav:
				// init treats flow 14 as arriving from favourites and restores the stations from
				// the stored trip; flow is reset to 12 once navigateTo returns.
				this.putValue("flow", Integer.valueOf(14));
				navigateTo(this, ListaFavoritosActivity.class);

				// Volvemos a poner el flujo de compra de billete porque se ha
				// modificado el valor de "flow" al ir a la activity
				// ListaFavoritos
				this.putValue("flow", Integer.valueOf(12));

				break;
			default:
				super.navigateByButton(idButton);
				break;
			}
		} catch (final AppException e) {
			// relanzar never returns; the throw keyword is only there for the compiler.
			throw relanzar(e);
		} catch (final Exception e) {
			throw relanzar(new AppException(e.getMessage()));
		}
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		try {
			// On the positive button the last handled button id in flow is run again through
			// navigateByButton, for example Continue.
			super.onClick(dialog, id);
			switch (id) {
			case DialogInterface.BUTTON_POSITIVE:
				// Reintentamos la acción del último botón pulsado.
				this.navigateByButton(this.flow);
				break;
			default:
				break;
			}
		} catch (final Exception e) {
			if (e instanceof AppException) {
				// Lanzamos el mecanismo de view de errores.
				showError((AppException) e);
			} else {
				// Lanzamos el mecanismo de view de errores con un mensaje
				// genérico.
				showError(new AppException(e.getMessage()));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The date buttons become clickable again each time the screen resumes, the return button
		// only when round trip is checked, and the static processing flags are reset with them.
		this.btnFechaIda.setClickable(true);

		if (this.checkIdaVuelta.isChecked()) {
			this.btnFechaVuelta.setClickable(true);
		}
		SeleccionViajeActivity.procesando = false;
		SeleccionViajeActivity.procesandoVuelta = false;
	}

	private void buildPurchaseTrips() throws AppException {
		// Turns the validated form into TicketBeans. The outbound trip is reused from the session
		// when present and created otherwise, and a return trip is created only for round trips.
		// Any exception, such as a null date reaching substring, becomes an AppException.
		try {
			final TicketBean ticketIda = new TicketBean();
			TicketBean ticketVuelta = null;

			if (this.viajeIda == null) {
				this.viajeIda = new TripBean();
			}
			if (this.idaVuelta) {
				this.viajeVuelta = new TripBean();
			}

			// For one-way trips viajeCompraVuelta is set to null in the session, so no return trip
			// from an earlier attempt is carried forward.
			if (!this.idaVuelta) {
				this.viajeVuelta = null;
				this.putValue("viajeCompraVuelta", this.viajeVuelta);
			}

			// Station names must match the selected names exactly. When none matches, the ticket
			// gets no codes and ORIGEN_CODE and DESTINO_CODE keep their previous session value.
			for (Station estacion : listaEstaciones) {
				if (estacion.getNombre().equals(this.origenSeleccionado)) {
					ticketIda.setCodigoOrigen(estacion.getCodigo());
					ticketIda.setNombreOrigen(this.origenSeleccionado);
					this.putValue("ORIGEN_CODE", estacion.getCodigo());
				}

				if (estacion.getNombre().equals(this.destinoSeleccionado)) {
					ticketIda.setCodigoDestino(estacion.getCodigo());
					ticketIda.setNombreDestino(this.destinoSeleccionado);
					this.putValue("DESTINO_CODE", estacion.getCodigo());
				}
			}

			// Any count other than "2" is stored as "1", so the trip carries only 1 or 2.
			if (!this.numPasajeros.equals("2")) {
				// Guardamos la información relativa al número de pasajeros.
				this.viajeIda.setNumPasajeros("1");
			} else {
				this.viajeIda.setNumPasajeros("2");
			}

			ticketIda.setIda(true);

			if (this.viajeIda.getBilletes() == null) {
				this.viajeIda.setBilletes(new ArrayList<TicketBean>());
			}

			String fechaA;

			// fechaIda has the form dd/MM/yyyy HH:mm: characters 0 to 9 are the date, index 10 is
			// the space and substring(11) gives HH:mm. A shorter string throws
			// StringIndexOutOfBoundsException.
			final String fechaI = this.fechaIda.substring(0, 10);
			fechaA = this.fechaIda.substring(11);

			// The ticket keeps the date with dashes. init turns dashes back into slashes
			// before parsing.
			ticketIda.setFecha(fechaI.replace("/", "-"));
			ticketIda.setHora(fechaA);
			this.viajeIda.getBilletes().add(ticketIda);

			// For two passengers the same TicketBean instance is added again, so the list holds
			// two references to one ticket.
			if (this.viajeIda.getNumPasajeros().equals("2")) {
				this.viajeIda.getBilletes().add(ticketIda);
			}

			// The return ticket swaps the outbound station codes and splits fechaVuelta the same
			// way as the outbound date; its station names are not set.
			if (this.idaVuelta) {

				this.viajeVuelta.setNumPasajeros(this.viajeIda.getNumPasajeros());

				if (this.viajeVuelta.getBilletes() == null) {
					this.viajeVuelta.setBilletes(new ArrayList<TicketBean>());
				}
				ticketVuelta = new TicketBean();
				final String fechaV = this.fechaVuelta.substring(0, 10)
						.replace("/", "-");
				// The horaVuelta key receives the return date part written with dashes, not the
				// time.
				this.putValue("horaVuelta", fechaV);
				fechaA = this.fechaVuelta.substring(11);

				ticketVuelta.setIda(false);
				ticketVuelta.setHora(fechaA);
				ticketVuelta.setFecha(fechaV);

				ticketVuelta.setCodigoOrigen(ticketIda.getCodigoDestino());
				ticketVuelta.setCodigoDestino(ticketIda.getCodigoOrigen());
				this.viajeVuelta.getBilletes().add(ticketVuelta);

				if (this.viajeVuelta.getNumPasajeros().equals("2")) {
					this.viajeVuelta.getBilletes().add(ticketVuelta);
				}

				this.putValue("viajeCompraVuelta", this.viajeVuelta);
			}

			// comprarVuelta is stored as false on every build that reaches this point.
			this.putValue("comprarVuelta", new Boolean(false));

			// The outbound millis are stored so init can read them back when
			// lastActivity is 3.
			this.putValue("fechaMilisIda", this.fechaMilisIda);
			this.putValue("viajeCompra", this.viajeIda);
		} catch (final Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	private void inicializarVistas() throws AppException {
		// Looks up each control, attaches listeners and fills the controls from the fields that
		// init loaded, after setting flow to 12.
		try {

			// Establecemos el flujo de compra de billete
			this.putValue("flow", Integer.valueOf(12));

			final Button mostrarFavoritoBtn = (Button) this
					.findViewById(R.id.btnSelFav);

			mostrarFavoritoBtn.setOnClickListener(this);

			final UserSession usuario = (UserSession) this.getValue("user");

			// Cambiar el color del icono del header en función
			// de si el usuario es una invitado o un usuario logueado.

			final Button user = (Button) this.findViewById(R.id.iconUserHeader);

			user.setOnClickListener(this);

			// Guests never see the favourites button; a logged-in user sees it only when
			// AbonoStore returns a non-empty list for that user name.
			if (esInvitado) {
				user.setBackgroundResource(R.drawable.icon_user_grey);

				// Ocultamos el botón de favoritos
				mostrarFavoritoBtn.setVisibility(View.GONE);
			} else {
				user.setBackgroundResource(R.drawable.icon_user_green);

				favoritosRepo = new AbonoStore(this);
				List<TripBean> lista = favoritosRepo.getFavoritos(usuario.getUsuario());

				/*
				 * Ocultamos el botón "Mis Favoritos" si no hay ninguno cargado.
				 */
				if ((lista == null) || lista.isEmpty()) {
					mostrarFavoritoBtn.setVisibility(View.GONE);
				} else {
					mostrarFavoritoBtn.setVisibility(View.VISIBLE);
				}
			}

			this.campoNumPasajeros = (EditText) this
					.findViewById(R.id.btnNumViajeros);
			if (this.numPasajeros != null) {
				this.campoNumPasajeros.setText(this.numPasajeros);
			}

			this.campoNumPasajeros
					.setOnTouchListener(new CampoNumPasajerosTouchListener(this));

			final Button ComprarBtn = (Button) this
					.findViewById(R.id.btnSelViajeContinuar);

			ComprarBtn.setOnClickListener(this);

			final Button btn_config = (Button) this.findViewById(R.id.btn_config);

			btn_config.setOnClickListener(this);

			final Button btn_help = (Button) this.findViewById(R.id.btn_help);

			btn_help.setOnClickListener(this);

			// Establecemos la escucha para borrar el autocompletado origen
			final Button deleteCompraOrigenBtn = (Button) this
					.findViewById(R.id.deleteCompraOrigenBtn);

			deleteCompraOrigenBtn.setOnClickListener(this);
			final Button deleteCompraDestinoBtn = (Button) this
					.findViewById(R.id.deleteCompraDestinoBtn);

			deleteCompraDestinoBtn.setOnClickListener(this);

			this.campoOrigen = (AutoCompleteTextView) this
					.findViewById(R.id.spinnerCompraEstOrigen);

			// Ocultamos el desplegable
			this.campoOrigen.dismissDropDown();

			this.campoOrigen
					.setOnItemClickListener(new OrigenItemClickListener(this));

			this.campoDestino = (AutoCompleteTextView) this
					.findViewById(R.id.spinnerCompraEstDestino);

			// Ocultamos el desplegable
			this.campoDestino.dismissDropDown();
			this.campoDestino
					.setOnItemClickListener(new DestinoItemClickListener(this));

			// The trip read by init is written back unchanged, which is null when none was stored.
			this.putValue("viajeCompra", this.viajeIda);

			this.btnFechaIda = (Button) this.findViewById(R.id.selFechaValueFechaIda);

			if (this.fechaIda != null) {
				this.btnFechaIda.setText(this.fechaIda);
			}
			this.btnFechaIda.setOnClickListener(new FechaIdaClickListener(this));

			this.checkIdaVuelta = (CheckBox) this.findViewById(R.id.checkBoxIV);

			// A stored return date ticks round trip, enables its controls and wires the return
			// button; otherwise btnFechaVuelta is not assigned here.
			if (this.fechaVuelta != null) {
				this.checkIdaVuelta.setChecked(true);
				this.habilitarVuelta(true);
				this.idaVuelta = true;
				this.btnFechaVuelta = (Button) this
						.findViewById(R.id.selFechaValueHoraVuelta);
				this.btnFechaVuelta.setEnabled(true);
				this.btnFechaVuelta
						.setOnClickListener(new FechaVueltaClickListener(this));
				this.btnFechaVuelta.setText(this.fechaVuelta);
			}


			this.checkIdaVuelta
					.setOnCheckedChangeListener(new IdaVueltaCheckListener(this));

			this.spinnerNinosMenores = (Spinner) this
					.findViewById(R.id.spinnerNumNinosMenores);

			// ArrayAdapter para el Spinner del número de niños
			final List<Integer> listaNumeroNinos = new ArrayList<Integer>();

			// The children spinner offers 0 to 4, and any value above 0 makes validarFormulario
			// return an error.
			for (int i = 0; i <= 4; i++) {
				listaNumeroNinos.add(Integer.valueOf(i));
			}

			final ArrayAdapter<Integer> ninosMenoresArrayAdapter = new ArrayAdapter<Integer>(
					this, android.R.layout.simple_spinner_item, listaNumeroNinos);

			ninosMenoresArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			this.spinnerNinosMenores.setAdapter(ninosMenoresArrayAdapter);
			this.spinnerNinosMenores
					.setOnItemSelectedListener(new NinosMenoresSelectedListener(
							this));
		} catch (final Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	final void habilitarVuelta(final boolean habilitar) {

		// Enables or disables the return-date label and button together; the button is looked up
		// by id each time, so this works even before btnFechaVuelta is assigned.
		final TextView textVuelta = (TextView) this
				.findViewById(R.id.textViewFechaVuelta);
		final Button btnFechaVuelta = (Button) this
				.findViewById(R.id.selFechaValueHoraVuelta);

		if (habilitar) {
			textVuelta.setEnabled(true);
			btnFechaVuelta.setEnabled(true);
		} else {
			textVuelta.setEnabled(false);
			btnFechaVuelta.setEnabled(false);
		}
	}

	// Construimos los componentes gráficos que contendrán la información
	// de las estaciones recibidas por pantalla.
	private void cargarEstaciones() throws AppException {

		// Builds the name list in station order; both autocomplete fields share one adapter over
		// it.
		this.nombresEstaciones = new ArrayList<String>();

		try {
			for (Station estacion : listaEstaciones) {
				this.nombresEstaciones.add(estacion.getNombre());
			}

			final ArrayAdapter<String> adapterEstaciones = new EstacionAdapter(
					this, this, R.layout.my_spinner_style, this.nombresEstaciones);

			this.campoOrigen = (AutoCompleteTextView) this
					.findViewById(R.id.spinnerCompraEstOrigen);

			this.campoDestino = (AutoCompleteTextView) this
					.findViewById(R.id.spinnerCompraEstDestino);

			adapterEstaciones
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			campoOrigen.setAdapter(adapterEstaciones);
			campoDestino.setAdapter(adapterEstaciones);

			// Outside the favourites path, the fields are filled from origenCompra and
			// destinoCompra when both exist, and otherwise from the first ticket of the stored
			// trip. An empty ticket list makes get(0) throw, and that is rethrown as an
			// AppException.
			if (!this.desdeFavoritos) {

				if ((this.origenCompra != null) && (this.destinoCompra != null)) {

					campoOrigen.setText(this.origenCompra);
					campoDestino.setText(this.destinoCompra);

					this.origenSeleccionado = this.origenCompra;
					this.destinoSeleccionado = this.destinoCompra;
				} else if ((this.viajeIda != null)
						&& (this.viajeIda.getBilletes() != null)
						&& (((TicketBean) this.viajeIda.getBilletes().get(0)).getNombreOrigen() != null)) {
				
				
					campoOrigen.setText(((TicketBean) this.viajeIda.getBilletes().get(0))
							.getNombreOrigen());
					campoDestino.setText(((TicketBean) this.viajeIda.getBilletes()
							.get(0)).getNombreDestino());
					this.origenSeleccionado = ((TicketBean) this.viajeIda
							.getBilletes().get(0)).getNombreOrigen();
					this.destinoSeleccionado = ((TicketBean) this.viajeIda
							.getBilletes().get(0)).getNombreDestino();

				}
			}

			// Resetting the flag makes later calls fill the fields again.
			this.desdeFavoritos = false;
		} catch (final Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	private void restaurarEstaciones() throws AppException {
		// Acts only while flow is 14: it sets a filtering adapter on both fields and fills them
		// with the names whose codes match the stored trip's origin and destination codes.
		try {

			final Integer flowaux = (Integer) getValue("flow");

			if ((flowaux != null)
					&& (14 == flowaux.intValue())) {

				this.campoOrigen = (AutoCompleteTextView) this
						.findViewById(R.id.spinnerCompraEstOrigen);

				this.campoDestino = (AutoCompleteTextView) this
						.findViewById(R.id.spinnerCompraEstDestino);

				final ArrayAdapter<String> adapterEstaciones = new EstacionFiltroAdapter(
						this, this, R.layout.my_spinner_style,
						this.nombresEstaciones);

				adapterEstaciones
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				campoOrigen.setAdapter(adapterEstaciones);
				campoDestino.setAdapter(adapterEstaciones);

				TripBean viajeOld = (TripBean) this.getValue("viajeCompra");

				// With no stored trip, or with codes that match no station, the fields keep their
				// current text.
				if (viajeOld != null) {
					for (Station estacion : listaEstaciones) {
						if (estacion.getCodigo().equals(viajeOld.getCodigoOrigen())) {
							campoOrigen.setText(estacion.getNombre());

							this.origenSeleccionado = estacion.getNombre();
						}

						if (estacion.getCodigo().equals(viajeOld.getCodigoDestino())) {
							campoDestino.setText(estacion.getNombre());

							this.destinoSeleccionado = estacion.getNombre();
						}
					}
				}

			}
		} catch (final Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	// Recogemos la fecha seleccionada para la ida (0) o la vuelta (1).
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the outbound date picker and 1 the return picker. Only results equal to
		// RESULT_OK (-1) are read, so a cancelled picker leaves the dates unchanged.
		switch (requestCode) {
		case (0): {

			if (resultCode == 0 - 1) {
				this.fechaIda = data.getExtras().getString("date").toString();
				this.btnFechaIda.setText(this.fechaIda);
				this.putValue("fechaIda", this.fechaIda);

				// Bundle.getLong returns 0 when the key is absent, so a missing fechaMilis keeps
				// the previous timestamp instead of clearing it.
				if (data.getExtras().getLong("fechaMilis") != 0) {
					this.fechaMilisIda = data.getExtras().getLong("fechaMilis");
				}

				this.diaSeleccionadoIda = data.getExtras().getInt(
						"daySelectedIda");

			}

			break;
		}

		case (1): {
			if (resultCode == 0 - 1) {
				this.fechaVuelta = data.getExtras().getString("date").toString();
				this.btnFechaVuelta.setText(this.fechaVuelta);
				this.putValue("fechaVuelta", this.fechaVuelta);
				if (data.getExtras().getLong("fechaMilisVuelta") != 0) {
					this.fechaMilisVuelta = data.getExtras().getLong(
							"fechaMilisVuelta");
				}

				this.diaSeleccionadoVuelta = data.getExtras().getInt(
						"daySelectedVuelta");
			}
			break;
		}
		}
	}

	// Al pulsar el botón atrás volvemos al menú principal de billetes.
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back clears the purchase keys and the stored trip, restores flow 12 and opens the main
		// tickets menu; the key event is still passed to super.onKeyDown afterwards.
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Limpiamos la sesión
			this.limpiarSesion();

			this.putValue("viajeCompra", null);

			this.putValue("flow", Integer.valueOf(12));

			navigateTo(this, MenuPrincipalBilletesActivity.class);

			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Limpiamos los datos de la sesión.
	 */
	private void limpiarSesion() {
		// Writes null for each purchase key and leaves viajeCompra, listaEstaciones, user and flow
		// untouched.
		this.putValue("fechaIda", null);
		this.putValue("fechaVuelta", null);
		this.putValue("viajeCompraVuelta", null);
		this.putValue("destinoCompra", null);
		this.putValue("origenCompra", null);
		this.putValue("numPas", null);
		this.putValue("listaTrenesIda", null);
		this.putValue("listaTrenesVuelta", null);
		this.putValue("ORIGEN_CODE", null);
		this.putValue("DESTINO_CODE", null);
		this.putValue("horaVuelta", null);
		this.putValue("fechaMilisIda", null);
		this.putValue("origenCompra", null);
	}

	/**
	 * Valida el formulario de la pantalla.
	 * 
	 * @return el mensaje de error correspondiente si algún campo no tiene
	 *         informado un parámetro correcto.
	 * @throws AppException
	 *             si se produce un error
	 */
	private String validarFormulario() throws AppException {
		// The checks run in a fixed order and the first failure wins: origin empty or unknown,
		// destination empty or unknown, same station, missing outbound date, missing return date,
		// return before outbound, outbound before today, then children.
		String error = null;

		try {
			/* --- VALIDACIÓN ESTACIÓN ORIGEN --- */
			if (this.campoOrigen.getText() == null
					|| this.campoOrigen.getText().toString().trim().equals("")) {
				error = getResources()
						.getString(R.string.sel_viaje_error_campo_ida);
			} else if (!esEstacionValida(this.campoOrigen.getText().toString())) {
				error = getResources().getString(
						R.string.aviso_estacion_origen_invalida);

			}
			/* --- VALIDACIÓN ESTACIÓN DESTINO --- */
			else if (this.campoDestino.getText() == null
					|| this.campoDestino.getText().toString().trim()
							.equals("")) {
				error = getResources().getString(
						R.string.sel_viaje_error_campo_vuelta);
			} else if (!esEstacionValida(this.campoDestino.getText().toString())) {
				error = getResources().getString(
						R.string.aviso_estacion_destino_invalida);
			} else if (this.campoOrigen.getText().toString()
					.equals(this.campoDestino.getText().toString())) {
				error = this.getResources().getString(
						R.string.sel_viaje_error_campo_trayecto_igual);
				/* --- VALIDACIÓN FECHA IDA --- */
			} else if (this.btnFechaIda.getText() == null
					|| this.btnFechaIda.getText().toString().equals("")) {
				error = this.getResources().getString(
						R.string.sel_viaje_error_campo_fecha_ida);

			} else if (this.checkIdaVuelta.isChecked()
					&& (this.btnFechaVuelta.getText() == null || this.btnFechaVuelta
							.getText().toString().equals(""))) {
				error = this.getResources().getString(
						R.string.sel_viaje_error_campo_fecha_vuelta);
			} else if (this.checkIdaVuelta.isChecked()
					&& (this.fechaMilisVuelta < this.fechaMilisIda)) {
				error = this.getResources().getString(
						R.string.sel_viaje_error_fechas);
			} else {

				// Both calendars take year, month and day from Date getters and keep the current
				// time of day, so before compares days. A departure earlier today has the same day
				// and passes, while yesterday fails.
				final Calendar fechaActualCal = Calendar.getInstance();
				final Date fechaActual = new Date();
				fechaActualCal.set(fechaActual.getYear(),
						fechaActual.getMonth(), fechaActual.getDate());

				final Calendar fechaIdaCal = Calendar.getInstance();
				final Date fechaIdaDate = DateUtils.parse(this.btnFechaIda
						.getText().toString(), "dd/MM/yyyy HH:mm");
				fechaIdaCal.set(fechaIdaDate.getYear(),
						fechaIdaDate.getMonth(), fechaIdaDate.getDate());

				if (fechaIdaCal.before(fechaActualCal)) {
					error = this
							.getResources()
							.getString(
									R.string.sel_viaje_error_fechas_fecha_ida_anterior_actual);
				} else {

					// The trimmed names and date texts are copied into the fields only here, after
					// the date check, and they are copied even when the children check then
					// returns an error.
					this.origenSeleccionado = this.campoOrigen.getText()
							.toString().trim();
					this.destinoSeleccionado = this.campoDestino.getText()
							.toString().trim();

					this.fechaIda = this.btnFechaIda.getText().toString()
							.trim();

					if (this.checkIdaVuelta.isChecked()) {
						this.fechaVuelta = this.btnFechaVuelta.getText()
								.toString();
					}

					/* --- VALIDACIÓN SPINNER NUMERO DE NIÑOS --- */
					// Si se ha seleccionado algún niño menor mostramos el
					// mensaje de validación correspondiente.

					if (Integer.parseInt(this.spinnerNinosMenores
							.getSelectedItem().toString()) > 0) {
						// Selecting any child blocks the purchase with this message.
						error = this.getResources().getString(
								R.string.sel_viaje_error_num_ninos_menores);
					}
				}

			}

			return error;

		} catch (final Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Valida si la estación representada por el nombre es válida.
	 * 
	 * @param nombreEstacion
	 *            el nombre de la estación a validar.
	 * @return true si es está correctamente informada.
	 */
	private boolean esEstacionValida(final String nombreEstacion) {
		// Matches the untrimmed text exactly and case-sensitively, so a valid name followed by a
		// trailing space fails.
		boolean res = false;

		for (String nombre : nombresEstaciones) {
			if (nombre.equals(nombreEstacion)) {
				res = true;
				break;
			}

		}

		return res;
	}

	// Relanza la excepción recibida sin necesidad de declararla.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException relanzar(final Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so a checked AppException passes
		// through unchecked; the cast is erased and the original exception object is thrown
		// unchanged.
		throw (T) thrown;
	}

}
