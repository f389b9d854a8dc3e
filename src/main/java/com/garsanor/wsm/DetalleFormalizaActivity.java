/*
 * Shows the details of one formalized trip of a pass: route, train, times, seat, passenger,
 * tariff, documents, extra ticket texts and a barcode loaded in the background. init reads the
 * user session and the formalization from the shared value store, wires the header and barcode
 * buttons, then calls fillDetailViews, which fills every field and decides which optional rows and
 * buttons are visible. Most taps go through onClick, which writes a "flow" value to the store and
 * navigates to another screen. The passbook button goes through openTicketOrPassbook, whose result
 * comes back in onActivityResult and refills the views. Two background tasks run on the activity,
 * one generating the barcode bitmap and one opening the online ticket link; every failure is
 * wrapped in AppException and shown with showError.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.billete.Document;
import com.garsanor.wsm.bean.application.billete.TicketLine;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.remote.barcode.BarcodeData;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.service.api.AbonoService;
import com.garsanor.wsm.service.impl.AbonoServiceImpl;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Actividad que muestra los detalles de un billete formalizado.
 * 
 */

public class DetalleFormalizaActivity extends IntermediateActivity {

	/**
	 * Gestor del servicio de abonos.
	 */
	private AbonoService abonoService;
	/**
	 * Builder de los datos del barcode.
	 */
	private AbonoRequestBuilder requestBuilder;

	/**
	 * Indica si el usuario es invitado.
	 */
	private Boolean isGuest;

	/**
	 * Texto de la tarifa mostrada.
	 */
	private String tariffText;

	/**
	 * Formalizaci\u00F3n.
	 */
	private Formalizacion formalizacion;

	/**
	 * bitmap del barcode.
	 */
	private Bitmap barcodeBitmap;

	/**
	 * Direcci\u00F3n web del formato Passbook.
	 */
	private String passbookUrl;

	/**
	 * Posici\u00F3n actual del scroll.
	 */
	public int scrollPosition = 0;

	public int defaultFlow = 2;

	/**
	 * Indica si ya se ha visitado el enlace del billete.
	 */
	public boolean linkVisited = false;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detalles_formaliza);
		// The layout must be set before init, because init and the methods it calls look up views
		// by id.
		init();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Inicializa los servicios y rellena la vista.
	 * 
	 */
	private void init() {

		try {
			// The service is built with this activity as its context and is later used off the
			// main thread by BarcodeLoadTask.
			this.abonoService = new AbonoServiceImpl(this);
			this.requestBuilder = new AbonoRequestBuilder();

			// Una activity necesitar\u00E1 saber cu\u00E1l fue la \u00FAltima activity que
			// la
			// llam\u00F3.
			putValue("lastActivity", Integer.valueOf(22));

			// The session stored under "user" is cast without a check; if it or its user type is
			// missing, the resulting exception is caught below and shown as an error.
			UserSession userSession = (UserSession) getValue("user");

			// isGuest is true only when the trimmed user type equals "INVITADO". It must be set
			// before setupButtons, which unboxes it to choose the header icon and would throw on
			// null.
			if ((userSession.getUserType().trim()).equals("INVITADO")) {
				isGuest = true;
			} else {
				isGuest = false;
			}

			setupButtons();

			// The field must hold the formalization before fillDetailViews runs, since that method
			// dereferences it throughout.
			formalizacion = (Formalizacion) getValue("formalizacion");

			fillDetailViews();

		} catch (AppException ae) {

			// Errors are shown rather than rethrown, so the screen stays open with whatever views
			// were filled before the failure.
			showError(ae);

		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}

	}

	/**
	 * Registers the activity itself as click listener, so these taps all land in onClick; the
	 * punctuality button is registered separately by updatePuntualidadButton.
	 */
	private void setupButtons() {
		((Button) findViewById(R.id.botonCopiarAgenda)).setOnClickListener(this);

		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(this);

		Button userButton = (Button) findViewById(R.id.iconUserHeader);
		userButton.setOnClickListener(this);

		// Guests get the grey header icon and other users the green one.
		if (isGuest) {
			userButton.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			userButton.setBackgroundResource(R.drawable.icon_user_green);
		}

		((ImageView) findViewById(R.id.detallesFormBarcode)).setOnClickListener(this);

	}

	/**
	 * Receives the result of the passbook screen started in openTicketOrPassbook and redraws the
	 * details when a formalization comes back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (intent != null) {
			Bundle bundle = intent.getExtras();
			// The extra key matches the one openTicketOrPassbook uses when sending the
			// formalization out; when no formalization is returned the current views are left
			// unchanged.
			Formalizacion formalizacion = (Formalizacion) bundle.get("listadoviajes");
			if (formalizacion != null) {
				this.formalizacion = formalizacion;
				try {
					// Refilling rebuilds visibility, texts and the barcode from the returned
					// object, starting a new barcode task.
					fillDetailViews();
				} catch (AppException ae) {

					showError(ae);

				} catch (Exception e) {
					showError(new AppException(e.getMessage()));
				}
			}
		}

		// The superclass still receives every result, whether or not a formalization was handled
		// here.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Chooses how to show the ticket: an external viewer for passbookUrl, or the in-app passbook
	 * screen.
	 */
	final void openTicketOrPassbook() {
		String sistemaCompra = null;
		sistemaCompra = formalizacion.getSistemaCompra();
		// The purchase system is preferred; the emission system is used only when the purchase
		// system is null or empty.
		if (null == sistemaCompra || sistemaCompra.isEmpty()) {
			sistemaCompra = formalizacion.getSistemaEmision();
		}
		// Only a system equal to "WSB" with passbook enabled in AppConfig opens the in-app screen;
		// any other value opens the URL.
		boolean showOldTicket = !(sistemaCompra.equals("WSB") && AppConfig.passbookEnabled);
		if (showOldTicket) {
			Intent i = new Intent("android.intent.action.VIEW");
			// passbookUrl was set from the barcode data in fillDetailViews; the passbook button is
			// wired only when that URL is non-blank.
			i.setData(Uri.parse(passbookUrl));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException nVae) {
				// Thrown when no installed app can handle the VIEW intent for the URL; it is shown
				// as an error instead of crashing.
				showError(new AppException(nVae.getMessage()));
			}
		} else {
			// The scroll position is written both to the store and to the intent so the next
			// screen can restore it either way.
			putValue("scrollViewActual", this.scrollPosition);
			Intent pkpassbookIntent = new Intent(this, PassbookNominativoActivity.class);
			pkpassbookIntent.putExtra("flow", 3);
			pkpassbookIntent.putExtra("scrollViewActual", this.scrollPosition);
			pkpassbookIntent.putExtra("user", (UserSession) getValue("user"));
			pkpassbookIntent.putExtra("listadoviajes", formalizacion);
			// Started for a result so onActivityResult can pick up a changed formalization.
			startActivityForResult(pkpassbookIntent, 0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {

		try {
			// These are read from the store on every click, not from the field, so a formalization
			// set only by onActivityResult is not what the handlers below use.
			Formalizacion formalizacion = (Formalizacion) getValue("formalizacion");
			Abono abono = (Abono) getValue("abono");
			
			switch (v.getId()) {

			case R.id.btn_puntualidad:
				putValue("lastActivity", Integer.valueOf(6));
				putValue("flow", Integer.valueOf(27));
				putValue("bundle_aux", true);
				// The ticket number is stored for the delay screen and the train value is cleared
				// so that screen searches by ticket.
				putValue("ticketRetraso", formalizacion.getNumBillete());
				putValue("trenRetraso", null);

				navigateTo(this, ListaRetrasosEstacionActivity.class);

				break;

			// Configuracion.
			case R.id.btn_config:
				showContactDialog();
				break;

			// Ayuda
			case R.id.btn_help:
				// Para la web de ayuda pasamos la url y el flow a 0
				putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
				// The help page is a bundled asset file opened in the in-app browser.
				putValue("flow", Integer.valueOf(0));
				navigateTo(this, WebBrowserActivity.class);
				break;
				
				
				// Bot\u00F3n de usuario.
			case R.id.iconUserHeader:
				putValue("flow", 0);
				navigateTo(this, LoginActivity.class);
				break;
				
			case R.id.detallesFormBarcode:
				putValue("flow", 0);
				Intent i = new Intent(this, FullscreenBarcodeActivity.class);
				// barcodeBitmap stays null until BarcodeLoadTask succeeds, so a tap before then
				// sends a null extra.
				i.putExtra("barcode", barcodeBitmap);
				startActivity(i);
				break;
				
			case R.id.botonCopiarAgenda:
					// A progress indicator is shown before the calendar copy runs.
					ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
					// When the formalization's origin code differs from the pass's origin code the
					// trip runs in the reverse direction, so origin and destination are swapped
					// before copying.
					if (formalizacion.getCodigoOrigen().equals(abono.getCodigoOrigen())) {
						formalizacion.setOrigen(abono.getOrigen());
						formalizacion.setDestino(abono.getDestino());
					} else {
						formalizacion.setOrigen(abono.getDestino());
						formalizacion.setDestino(abono.getOrigen());
					}
					
					// Both outcomes end by throwing an AppException, so the success or failure
					// message is displayed through the catch block below.
					if (FormalizationService.copyToAgenda(this, formalizacion)){
						throw new AppException("stAlert02", false);
					} else {
						throw new AppException("stAlert05", false);
					}

			case R.id.pieDesformalizar:
				putValue("flow", Integer.valueOf(4));
				navigateTo(this, ConfirmaFormalizaActivity.class);
				break;

			default:
				super.onClick(v);
				break;
			}

		} catch (AppException ae) {
			// The tapped view is re-enabled before showing the message, so it can be used again.
			v.setEnabled(true);
			showError(ae);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}

	}

	/**
	 * Rellena la vista con los datos de la formalizacion recibida.
	 * 
	 * @throws AppException
	 * 
	 */
	private void fillDetailViews() throws AppException {
		// Fills every view from the formalization field and the pass in the store; any exception
		// inside is rewrapped as AppException for the caller to show.
		try {
			// Obtenemos la fecha actual
			String strFechaActual = DateUtils.formatDate(new Date(), "dd-MM-yyyy HH:mm");
			Date fechaActual;
			// Formatting the current time and parsing it back drops seconds and milliseconds, so
			// the comparison with departure below works at minute precision.
			fechaActual = DateUtils.parseDate(strFechaActual, "dd-MM-yyyy HH:mm");
			
			Abono abono = (Abono) getValue("abono");

			// El layout padre de la fila de los documentos
			LinearLayout rowDocsLayout = (LinearLayout) findViewById(R.id.rowDocsForm);
			final TextView trayecto = (TextView) findViewById(R.id.trayecto);
			final TextView tren = (TextView) findViewById(R.id.detallesFormTren);
			final TextView salida = (TextView) findViewById(R.id.detallesFormSalida);
			final TextView llegada = (TextView) findViewById(R.id.detallesFormLlegada);
			final TextView clase = (TextView) findViewById(R.id.detallesFormValClase);
			final TextView coche = (TextView) findViewById(R.id.detallesFormValCoche);
			final TextView plaza = (TextView) findViewById(R.id.detallesFormValPlaza);

			final Button copiarAgendaButton = (Button) findViewById(R.id.botonCopiarAgenda);

			// Num abono.
			final TextView numAbono = (TextView) findViewById(R.id.detallesFormNumAbono);
			// The pass is dereferenced here without a null check, so a missing pass ends the whole
			// fill with an error.
			numAbono.setText(abono.getNumAbono());

			// En and\u00E9n mostrar el valor
			if (formalizacion.getAnden() != null && !formalizacion.getAnden().trim().isEmpty()) {
				((TextView) findViewById(R.id.detallesBilleteValAnden)).setText(formalizacion.getAnden());
			} else {
				// ocultar label and val
				((TextView) findViewById(R.id.detallesBilleteValAnden)).setVisibility(View.GONE);
				((TextView) findViewById(R.id.detallesBilleteLabelAnden)).setVisibility(View.GONE);
			}

			// Slashes are turned into dashes so a date written with slashes still matches the dash
			// pattern.
			Date fechaSalidaTicket = DateUtils.parseDate(formalizacion.getFechaSalida().replace("/", "-"),
					"yyyy-MM-dd HH:mm:ss.S");
			Date fechaLlegadaTicket = DateUtils.parseDate(formalizacion.getFechaLlegada().replace("/", "-"),
					"yyyy-MM-dd HH:mm:ss.S");

			updatePuntualidadButton(((Button) findViewById(R.id.btn_puntualidad)), fechaSalidaTicket, fechaLlegadaTicket, formalizacion);
			
			// Once departure has passed the copy button is made INVISIBLE, which keeps its space
			// in the layout, unlike GONE.
			if (fechaActual.after(fechaSalidaTicket)){
				copiarAgendaButton.setVisibility(View.INVISIBLE);
			}

			final TextView billete = (TextView) findViewById(R.id.detallesFormValBillete);
			final TextView localizador = (TextView) findViewById(R.id.detalesFormValLocalizador);
			final TextView fechaEmision = (TextView) findViewById(R.id.detalesFormValFechaEmision);
			final TextView dni = (TextView) findViewById(R.id.detallesFormDNI);
			final TextView menu = (TextView) findViewById(R.id.detallesFormMenu);
			final TextView pmr = (TextView) findViewById(R.id.detallesFormPMR);
			final TextView tarifa = (TextView) findViewById(R.id.detallesFormTarifa);
			final TextView documentos = (TextView) findViewById(R.id.detallesFormDocumentos);
			final TextView cercanias = (TextView) findViewById(R.id.detallesFormCercanias);
			final TextView labelMenu = (TextView) findViewById(R.id.detallesFormLabelMenu);
			final TextView labelPMR = (TextView) findViewById(R.id.detallesFormLabelPMR);
			final TextView labelDocumentos = (TextView) findViewById(R.id.detallesFormLabelDocs);
			final TextView usuario = (TextView) findViewById(R.id.detallesFormUserName);
			
			// A name on the formalization wins; otherwise the passenger is taken from the pass's
			// passenger list or, if that list is empty, from the pass holder.
			if (formalizacion.getNombre() != null){
				usuario.setText(formalizacion.getNombre() + " " + formalizacion.getApellidos());
			} else {
				if (abono != null && abono.getPasajeros() != null && !abono.getPasajeros().isEmpty()) {
					int idx = 0;
					// The stored flow decides where the passenger index comes from: the
					// formalization for flows 1 and 4, the pass otherwise.
					int flow = (Integer) getValue("flow");
					if (flow != 1 && flow != 4){
						try {
							// A non-numeric index falls back to the first passenger; for example
							// "2" selects the third entry and "x" selects the first.
							idx = Integer.parseInt(abono.getIndicePasajero());
						} catch (NumberFormatException nfe) {
							idx = 0;
						}
					} else {
						try {
							idx = Integer.parseInt(formalizacion.getIndicePasajero());
						} catch (NumberFormatException nfe) {
							idx = 0;
						}
					}
					// An index past the end of the list throws, which the outer catch turns into
					// an AppException.
					usuario.setText(abono.getPasajeros().get(idx).toString());
				} else {
					usuario.setText(abono.getNombre() + " " + abono.getApellidos());
				}
			}
			

			final TextView url = (TextView) findViewById(R.id.detallesFormUrl);
			final TextView tarjeta = (TextView) findViewById(R.id.detallesFormTarjeta);
			final ImageView barcode = (ImageView) findViewById(R.id.detallesFormBarcode);

			// Muestra el men\u00FA si lo ha recibido.
			if (formalizacion.tieneMenu() == false) {
				// Both the label and the value are hidden when there is no menu.
				labelMenu.setVisibility(View.GONE);
				menu.setVisibility(View.GONE);
			} else {
				menu.setText(formalizacion.getMenu());
			}

			billete.setText(formalizacion.getNumBillete());
			localizador.setText(formalizacion.getLocalizador());

			// The issue date keeps only the day, month and year in the dd/MM/yyyy form.
			fechaEmision.setText(DateUtils.convertFormat(formalizacion.getFechaEmision(), "yyyy-MM-dd HH:mm:ss.SSS",
					"dd/MM/yyyy"));
			
			// The document id falls back to the one on the pass when the formalization has none.
			if (formalizacion.getDni() != null){
				dni.setText(formalizacion.getDni());
			} else {
				dni.setText(abono.getDni());
			}

			// A description of one character or less is replaced by the pass's description, so a
			// tariff with an empty description still shows one.
			if (formalizacion.getDescripcionTarifa().length() > 1) {
				tarifa.setText(formalizacion.getTarifa() + " - " + formalizacion.getDescripcionTarifa());
			} else {
				tarifa.setText(formalizacion.getTarifa() + " - " + abono.getDescripcionTarifa());
			}

			// The final tariff text shown is kept trimmed in the field.
			tariffText = tarifa.getText().toString().trim();

			// The alert block is shown only when the flag is exactly "1"; a null flag hides it.
			if (formalizacion.getAlertaVR() != null && formalizacion.getAlertaVR().equals("1")) {
				LinearLayout alertVRLayout = (LinearLayout) findViewById(R.id.alertVRLayout);
				((TextView) findViewById(R.id.alertVR)).setText(formalizacion.getTextoAlertaVR());
				alertVRLayout.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) findViewById(R.id.alertVRLayout)).setVisibility(View.GONE);
			}

			final TextView labelPmr = (TextView) findViewById(R.id.detallesFormLabelPMR);
			if (formalizacion.tienePmr() == false) {
				((TextView) findViewById(R.id.detallesFormLabelPMR)).setVisibility(View.GONE);
				labelPmr.setVisibility(View.GONE);
			} else {
				((TextView) findViewById(R.id.detallesFormLabelPMR)).setVisibility(View.VISIBLE);
				labelPmr.setVisibility(View.VISIBLE);
				// With both PMR values the text is "origin-destination"; with only one, that one
				// is shown.
				if (formalizacion.getPmrOrigen() != null && formalizacion.getPmrDestino() != null) {
					pmr.setText(formalizacion.getPmrOrigen() + "-" + formalizacion.getPmrDestino());
				} else if (formalizacion.getPmrOrigen() != null) {
					pmr.setText(formalizacion.getPmrOrigen());
				} else {
					pmr.setText(formalizacion.getPmrDestino());
				}
			}
			
			((TextView) findViewById(R.id.detallesFormLabelDocs)).setVisibility(View.GONE);
			// Documents start hidden and are shown again only when a list is present.
			documentos.setVisibility(View.GONE);

			if (formalizacion.getDocumentos() == null) {
				((TextView) findViewById(R.id.detallesFormLabelDocs)).setVisibility(View.GONE);
				documentos.setVisibility(View.GONE);
			} else {
				labelDocumentos.setVisibility(View.VISIBLE);

				// The document list is turned into one line per document by buildDocumentsText.
				String docsString = buildDocumentsText(formalizacion.getDocumentos());

				documentos.setVisibility(View.VISIBLE);
				documentos.setText(docsString);
			}

			// Cercanias
			final TextView compraCercanias = (TextView) findViewById(R.id.detallesFormCercanias);

			// The Cercanías row is hidden when the formalization has none; otherwise it shows the
			// value.
			if (formalizacion.tieneCercanias() == false) {
				compraCercanias.setVisibility(View.GONE);
			} else {
				compraCercanias.setText(formalizacion.getCercanias());
			}

			// Tarjeta.
			final TextView tarjetaTextView = (TextView) findViewById(R.id.detallesFormTarjeta);
			// The card label and value are hidden together when there is no card.
			if (formalizacion.tieneTarjeta() == false) {
				((TextView) findViewById(R.id.detallesFormLabelTarjeta)).setVisibility(View.GONE);
				tarjetaTextView.setVisibility(View.GONE);
			} else {
				tarjetaTextView.setText(formalizacion.getTarjeta());
			}

			String fechaSalidaTicket1 = DateUtils.convertFormat(formalizacion.getFechaSalida(),
					"yyyy-MM-dd HH:mm:ss.S", "dd/MM/yyyy");
			
			// Rellenamos el trayecto... el abono puede ser inverso.
			if (formalizacion.getCodigoOrigen().equals(abono.getCodigoOrigen())){
				// The route is written in the pass's own direction when the origin codes match,
				// and reversed otherwise.
				trayecto.setText(abono.getOrigen() + " - " + abono.getDestino());
			} else {
				trayecto.setText(abono.getDestino() + " - " + abono.getOrigen());
			}

			//Si se trata de un Abono Servicios, que tenga destino
			if(abono != null && abono.getAbonoServicios() != null && abono.getAbonoServicios().equals("1")){
				// For a services pass with the flag "1", the formalization's own origin and
				// destination replace the route set above.
				trayecto.setText(formalizacion.getOrigen() + " - " + formalizacion.getDestino());
			}
			
			
			tren.setText(formalizacion.getTipoTren() + " " + formalizacion.getNumTren());
			// Times are shown as day, month, year, hour and minute, dropping the seconds of the
			// source value.
			salida.setText(DateUtils.convertFormat(formalizacion.getFechaSalida(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy HH:mm"));
			llegada.setText(DateUtils.convertFormat(formalizacion.getFechaLlegada(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy HH:mm"));
			clase.setText(formalizacion.getClase());
			coche.setText(formalizacion.getCoche());
			plaza.setText(formalizacion.getPlaza());

			LinearLayout linearContainer = (LinearLayout) findViewById(R.id.textForTicket);
			// The extra ticket text block is hidden when there are no lines.
			if (formalizacion.getTextosBillete() == null || formalizacion.getTextosBillete().size() == 0)
				linearContainer.setVisibility(View.GONE);
			else {
				// Lazy init. Creamos las vistas solo si no existen ya el
				// l\u00EDnea.
				if (linearContainer.getChildCount() != formalizacion.getTextosBillete().size()) {
					// Views are rebuilt only when the number of children differs from the number
					// of lines, so a refill with the same count keeps the existing views.
					linearContainer.removeAllViews();

					for (TicketLine line : formalizacion.getTextosBillete()) {
						TextView textView = new TextView(this);
						textView.setMinLines(1);
						// Each line is a plain TextView capped at 270 pixels wide.
						textView.setMaxWidth(270);
						textView.setPadding(10, 1, 0, 0);
						textView.setText(line.getTexto());
						linearContainer.addView(textView);
					}
				}
			}

			TextView linkToOnline = (TextView) findViewById(R.id.detallesFormUrl);

			// The underline span covers the whole current text of the link view.
			SpannableString content = new SpannableString(linkToOnline.getText().toString());
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			linkToOnline.setText(content);

			// Para controlar el color del enlace si ya se ha visitado
			linkToOnline.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The visit task starts only when the finger is lifted, not on press or move.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						LinkVisitTask task = new LinkVisitTask();
						task.execute(DetalleFormalizaActivity.this);
					}
					// Returning false lets the view keep handling the touch normally.
					return false;
				}
			});

			// Color del link si ya se ha visitado
			if (linkVisited) {
				TextView tv = (TextView) findViewById(R.id.detallesFormUrl);
				// A link already visited in this activity instance is drawn in purple.
				tv.setTextColor(Color.rgb(127, 0, 127));
			}

			// Cargamos el barcode.
			BarcodeData barcodeData = requestBuilder.buildBarcodeData(formalizacion);
			// The passbook URL is taken from the same barcode data before the task starts, so
			// openTicketOrPassbook can use it right away.
			passbookUrl = barcodeData.getPassbookUrl();
			BarcodeLoadTask barcodeLoadTask = new BarcodeLoadTask(barcodeData, barcode);
			// The barcode is generated off the main thread; this activity is passed as the task's
			// parameter.
			barcodeLoadTask.execute(this);

			final Button btnPassbook = (Button) findViewById(R.id.btnPassbook);
			// Mostramos el bot\u00F3n solo si tenemos la direcci\u00F3n web para el
			// formato Passbook.
			if (barcodeData.getPassbookUrl() != null && !barcodeData.getPassbookUrl().trim().isEmpty()) {
				// The passbook button acts only when the barcode data carries a non-blank URL;
				// otherwise it is removed from the layout.
				btnPassbook.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openTicketOrPassbook();
					}
				});
			} else {
				btnPassbook.setVisibility(View.GONE);
			}

			// linked ticket.
			TextView labelLinkedTicket = (TextView) findViewById(R.id.lblDetallesFormalizalinkedTicket);
			TextView linkedTicket = (TextView) findViewById(R.id.detallesFormalizalinkedTicket);

			// The linked ticket row is shown only for a non-empty value.
			if (formalizacion != null && formalizacion.getLinkedTicket() != null
					&& !formalizacion.getLinkedTicket().isEmpty()) {
				labelLinkedTicket.setVisibility(View.VISIBLE);
				linkedTicket.setVisibility(View.VISIBLE);
				linkedTicket.setText(formalizacion.getLinkedTicket());
			} else {
				labelLinkedTicket.setVisibility(View.GONE);
				linkedTicket.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Every failure, including null pointers from missing data, reaches the caller as an
			// AppException carrying the original message.
			throw new AppException(e.getMessage());
		}

	}

	/**
	 * Opens the online ticket page in the in-app browser behind a progress dialog and records that
	 * the link was visited.
	 */
	class LinkVisitTask extends BaseAsyncTask<DetalleFormalizaActivity, Void, AppException> {

		 private ProgressDialog progressDialog;
         private DetalleFormalizaActivity owner;

         @Override
         protected void onPreExecute() {
                 super.onPreExecute();
                 // The indeterminate dialog is shown on the main thread before the background
                 // step.
                 progressDialog = ProgressDialog.show(DetalleFormalizaActivity.this,null,
                		 
                                 getString(R.string.stAlertCargando), true);
         }

         @Override
		protected Void runInBackground(DetalleFormalizaActivity... params) {
			// The background step does no work and returns null, so the task goes straight to
			// onSuccess unless BaseAsyncTask reports an error.
			return null;
         }

         @Override
         protected void onSuccess(Void result) {
        
                 // Flow 0 is stored before navigating to the browser screen.
                 putValue("flow", 0);

                 navigateTo(DetalleFormalizaActivity.this, WebBrowserActivity.class);
        
                 // The visited flag is read by fillDetailViews the next time it fills the screen,
                 // which then colours the link.
                 linkVisited = true;
                 progressDialog.dismiss();
         }

         @Override
         protected void onError(AppException ae) {
                 progressDialog.dismiss();
                 // An error with code "stError07" relaunches this activity; any other error is
                 // shown to the user.
                 if (ae.getCode().equals("stError07")) {
                         relaunchActivity(DetalleFormalizaActivity.this,
                                         DetalleFormalizaActivity.class.toString());
                 } else {
                         DetalleFormalizaActivity.this.showError(ae);
                 }

         }
	}
	
	/**
	 * Task para cargar el barcode en segundo plano.
	 * 
	 * 
	 */
	private class BarcodeLoadTask extends BaseAsyncTask<DetalleFormalizaActivity, Bitmap, AppException> {
		/**
		 * Generates the barcode image for the given data off the main thread and places it in the
		 * given ImageView when done.
		 */
		private BarcodeData barcodeData;

		private DetalleFormalizaActivity activity;

		private ImageView barcodeView;

		private ProgressDialog progressDialog;

		public BarcodeLoadTask(BarcodeData barcodeData, ImageView barcode) {
			super();
			this.barcodeData = barcodeData;
			this.barcodeView = barcode;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(DetalleFormalizaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Bitmap runInBackground(DetalleFormalizaActivity... params) {
			// The activity from the parameters is kept for onError; it is set only when the
			// background step runs.
			activity = params[0];
			// Bitmap generation is delegated to the pass service with the barcode data given at
			// construction.
			return abonoService.generateBarcode(barcodeData, activity);
		}

		@Override
		protected void onSuccess(Bitmap result) {
			// guarda el bitmap y setea la vista con el barcode
			barcodeBitmap = result;
			// The bitmap is also stored in the outer field so the fullscreen view can reuse it.
			barcodeView.setImageBitmap(barcodeBitmap);
			progressDialog.dismiss();
		}

		@Override
		protected void onError(AppException ae) {
			progressDialog.dismiss();
			// An error with code "stError07" relaunches the activity; any other error is shown
			// through the activity from the background step.
			if (ae.getCode().equals("stError07")) {
				relaunchActivity(DetalleFormalizaActivity.this, DetalleFormalizaActivity.class.toString());
			} else {
				activity.showError(ae);
			}
		}

	}

	/**
	 * Back does not go to the previous screen: it shows progress, stores flow 7 and navigates to
	 * the pass main menu, and the superclass method is never called.
	 */
	@Override
	public void onBackPressed()
	{
		ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
		putValue("flow", 7);
		navigateTo(DetalleFormalizaActivity.this, MenuPrincipalAbonoActivity.class);
	}
	
	/**
	 * Joins documents into one string, one per line, with the type before the number when the type
	 * is non-empty. For example, a document with type "A" and number "1" followed by one with no
	 * type and number "2" gives "A 1\n2".
	 */
	private String buildDocumentsText(List<Document> docs) {
		StringBuffer buffer = new StringBuffer(); 
		int size = docs.size();
		int i = 1;
		for (Document doc : docs) {
			if (doc.getTipoDocumento() != null && !doc.getTipoDocumento().equals("")){
				buffer.append(doc.getTipoDocumento());
				buffer.append(" ");
			} 
			buffer.append(doc.getNumeroDocumento());
			// The newline goes between entries only, so the last entry has no trailing line break;
			// an empty list gives an empty string.
			if (i < size){
				buffer.append("\n");
			}
			i++;
		}
		
		return buffer.toString();
	}

	// Pone el bot\u00F3n de puntualidad visible o invisible
	// dependiendo de la fecha. Se muestra desde 2 horas antes de la hora de
	// salida hasta 4 horas despues de la llegada del servicio
	private void updatePuntualidadButton(Button btnPuntualidad, Date fechaSalida,
			Date fechaLlegada, Formalizacion formalizacion) {
		// Computes the window in which the punctuality button is shown and wires it only inside
		// that window.
		Calendar now = Calendar.getInstance();
		Calendar dateInit = Calendar.getInstance();
		Calendar dateEnd = Calendar.getInstance();
		dateInit.setTime(fechaSalida);
		// Field 10 is Calendar.HOUR, so these steps move departure back two hours and arrival
		// forward four hours.
		dateInit.add(10, -2);
		dateEnd.setTime(fechaLlegada);
		dateEnd.add(10, 4);

		if (btnPuntualidad != null) {
			// Both bounds are exclusive: for a departure at 10:00 and arrival at 12:30 the button
			// shows strictly between 08:00 and 16:30, and at exactly 16:30 it is hidden.
			if (now.after(dateInit) && now.before(dateEnd)) // Mostramos el
															// bot\u00F3n intervalo
															// [salida-2 horas,
															// llegada+4 horas]
			{
				btnPuntualidad.setVisibility(View.VISIBLE);
				btnPuntualidad.setOnClickListener(this);
			} else
			// Ocultamos el botón fuera del rango [salida-2 horas, llegada + 4
			// horas]
			{
				btnPuntualidad.setVisibility(View.GONE);
			}
		}

	}
}
