/*
 * Renders the detail of a combined trip in which each ticket of the TripBean stored under
 * "listadoviajes" owns two consecutive segments. Ticket 0 fills the layout's own page, and every
 * later ticket gets an inflated scroll page appended to a ViewFlipper. onCreate wires the header,
 * and initView loads the trips and starts LoadTicketsTask, whose onSuccess calls showTripDetails.
 * currentIndex is the shared cursor: swipes and dot taps move it together with the flipper, and
 * onClick and openPassbook read it to pick the ticket acted on.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.garsanor.wsm.bean.application.detail.Document;
import com.garsanor.wsm.bean.application.detail.TicketLine;
import com.garsanor.wsm.bean.application.detail.TripSegment;
import com.garsanor.wsm.bean.application.loyalty.TempoCard;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.ws.request.PassbookRequest;
import com.garsanor.wsm.bean.ws.request.PassbookResponse;
import com.garsanor.wsm.bean.ws.request.PassbookResult;
import com.garsanor.wsm.bean.ws.request.PassengerData;
import com.garsanor.wsm.bean.ws.request.PassengerList;
import com.garsanor.wsm.bean.ws.request.TripsRequest;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.ws.service.ConfirmationService;
import com.garsanor.wsm.ws.serviceimpl.AnnulmentClient;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

/**
 * Trips, user and flow travel between screens through the getValue/putValue calls of
 * IntermediateActivity. The activity implements OnClickListener so that init can register the
 * activity itself on the header and action buttons.
 */
public class DatosMisViajesCombinadoActivity extends IntermediateActivity implements View.OnClickListener {

	/**
	 * Created in onCreate as an AnnulmentClient. Only LoadTripsTask uses it, to fetch a fresh trip
	 * list.
	 */
	private ConfirmationService tripService;
	/**
	 * Builds calendar events for the agenda button and the trips request for LoadTripsTask. Its
	 * updateSegment is called before each page's segment fields are filled.
	 */
	private AbonoRequestBuilder ticketHelper;
	/**
	 * Trip being shown: read from "listadoviajes" in initView and replaced in onActivityResult.
	 * Rendering expects two segments per ticket, ticket k using segments 2k and 2k+1.
	 */
	private TripBean trips;
	/**
	 * Must be set before init() runs, because init unboxes it to choose the header icon and would
	 * throw on a null Boolean.
	 */
	private Boolean isGuest;

	/**
	 * Zero-based index of the displayed ticket. The swipe and dot handlers keep it equal to the
	 * flipper's displayed child and to the "imageList"+index dot tag.
	 */
	public int currentIndex = 0;
	/**
	 * Upper bound for forward swipes. The starting 2 is replaced by the real ticket count in
	 * showTripDetails.
	 */
	public int ticketCount = 2;
	/**
	 * Set by ExtractoTask after it opens the extract page. While true, a render colours the
	 * conditions text purple, and a multi-ticket render resets it to false.
	 */
	public boolean extractoOpened = false;
	/**
	 * Holds one child per ticket: child 0 is the layout's own page, and later children are
	 * inflated in showTripDetails.
	 */
	private ViewFlipper ticketFlipper;

	/**
	 * True when the flow value at creation is 28. The back key then clears shared state, keeps
	 * only the user, and returns to MenuPcpalActivity.
	 */
	private Boolean returnToMainMenu = false;
	/**
	 * Set by showTripDetails when flow is 32. The back key consults it only when returnToMainMenu
	 * is false.
	 */
	private Boolean returnToTicketList = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detalle_billete_combinado);

		// Unboxes the shared "flow" value; only 28 arms the return to the main menu on back.
		if (28 == (Integer) getValue("flow")) {
			returnToMainMenu = true;
		}

		// The user type is trimmed before the comparison, so padded "INVITADO" still counts as
		// guest. Any other type is treated as a signed-in user.
		if (((UserSession) getValue("user")).getUserType().trim().equals("INVITADO")) {
			this.isGuest = true;
		} else {
			this.isGuest = false;
		}

		// Establece Header
		init();

		ticketHelper = new AbonoRequestBuilder();
		// Both helpers are built before initView starts the task chain that uses them.
		tripService = new AnnulmentClient(this);

		putValue("lastActivity", 14);

		initView();
	}

	/**
	 * Accepts any request and result code. The page re-renders only when the extras carry a
	 * non-null TripBean under "listadoviajes", the key openPassbook also puts on the intent it
	 * starts for result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (intent != null) {
			Bundle extras = intent.getExtras();
			TripBean ta = (TripBean) extras.get("listadoviajes");
			if (ta != null) {
				trips = ta;
				// Re-rendering can repeat without stacking content. showTripDetails drops flipper
				// pages past the first, and it adds main-page text lines, document rows and dots
				// only after count or tag checks.
				showTripDetails();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Registers this activity for the agenda, config, loyalty, help and header user buttons, all
	 * routed to onClick. The user icon turns grey for guests and green otherwise.
	 */
	private void init() {
		Button botonCopiarAgendaCombinado = (Button) findViewById(R.id.botonCopiarAgendaCombinado);
		botonCopiarAgendaCombinado.setOnClickListener(this);
		Button botoncambiaConfiguracion = (Button) findViewById(R.id.btn_config);
		botoncambiaConfiguracion.setOnClickListener(this);
		Button btn_detail_fidelizar = (Button) findViewById(R.id.btn_detail_fidelizar);
		btn_detail_fidelizar.setOnClickListener(this);
		Button botonayuda = (Button) findViewById(R.id.btn_help);
		botonayuda.setOnClickListener(this);

		Button iconoUsuario = (Button) findViewById(R.id.iconUserHeader);
		iconoUsuario.setOnClickListener(this);
		if (this.isGuest) {
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_green);
		}
	}

	/**
	 * Acts on the ticket at currentIndex, not always on the first ticket.
	 */
	final void openPassbook() {

		// Prefers passbookUrl and falls back to passbookLink when the URL is null or empty, the
		// same order PassbookTask.openPassbookUrl follows.
		String url = trips.getTickets().get(currentIndex).getPassbookUrl(); // url de Passbook del billete

		if (url == null || url.isEmpty()) {
			url = trips.getTickets().get(currentIndex).getPassbookLink();
		}

		// Equivalent to url.equals("WSB") && AppConfig.wsbPassbookEnabled. For example, "WSB" with
		// the flag off is treated as an ordinary URL and handed to ACTION_VIEW.
		Boolean esPseudoPassbook = (url.equals("WSB") ? AppConfig.wsbPassbookEnabled ? true : false : false);

		if (!esPseudoPassbook) {// Si url = "WSB" no es un Pass de verdad sino un flujo para menus(Android) y un
			// spinner (iOS)
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// When no installed app handles the URL, the ActivityNotFoundException is shown as an
			// error instead of ending the activity.
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				showError(new AppException(e.getMessage()));
			}
		} else {
			// A null nominativo takes the same hand-off to PassbookNominativoActivity as any value
			// other than "1".
			if (trips.getTickets().get(currentIndex).getNominativo() != null) {
				if (trips.getTickets().get(currentIndex).getNominativo().equals("1")) {
					// Billete nominativo: se pide el passbook al servicio antes de abrirlo
					new PassbookTask((UserSession)getValue("user"), trips, currentIndex).execute(this);
				}
			else {
					// Guardar para variable global para interface nominativo
					putValue("scrollViewActual", currentIndex);
					// Index and ticket go both into shared values and into extras. The activity is
					// started for result with request code 0, so updated trips return through
					// onActivityResult.
					putValue("BUNDLE_PASSBOOK_NOMINATIVO", (TicketBean) trips.getTickets().get(currentIndex));
					Intent intentNominativo = new Intent(DatosMisViajesCombinadoActivity.this, PassbookNominativoActivity.class);
					intentNominativo.putExtra("flow", 6);
					intentNominativo.putExtra("scrollViewActual", currentIndex);
					intentNominativo.putExtra("BUNDLE_PASSBOOK_NOMINATIVO", (Serializable) trips.getTickets().get(currentIndex));
					intentNominativo.putExtra("user", (UserSession)getValue("user"));
					intentNominativo.putExtra("listadoviajes", trips);
					startActivityForResult(intentNominativo, 0);
				}
			} else {
				putValue("scrollViewActual", currentIndex);
				putValue("BUNDLE_PASSBOOK_NOMINATIVO", (TicketBean) trips.getTickets().get(currentIndex));
				Intent intentNominativo = new Intent(DatosMisViajesCombinadoActivity.this, PassbookNominativoActivity.class);
				intentNominativo.putExtra("flow", 6);
				intentNominativo.putExtra("scrollViewActual", currentIndex);
				intentNominativo.putExtra("BUNDLE_PASSBOOK_NOMINATIVO", (Serializable) trips.getTickets().get(currentIndex));
				intentNominativo.putExtra("user", (UserSession)getValue("user"));
				intentNominativo.putExtra("listadoviajes", trips);
				startActivityForResult(intentNominativo, 0);
			}
		}
	}

	/**
	 * The whole switch runs inside one try. An AppException re-enables the clicked view and is
	 * shown; any other exception is wrapped with its message.
	 */
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_detail_fidelizar:
				// Solo si la compra con puntos está disponible
				if (AppConfig.pointsPurchaseAvailable) {
					ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
					// The TempoCard carries only the current ticket's number. flow is set to 21
					// before FidelizaTempoActivity opens.
					TempoCard tempo = new TempoCard();
					TicketBean ticketBean = (TicketBean) trips.getTickets().get(currentIndex);
					tempo.setNumBillete(ticketBean.getNumBillete());
					putValue("tempo", tempo);
					putValue("flow", 21);
					navigateTo(this, FidelizaTempoActivity.class);
				} else {
					// The message code passed here is the resource id of
					// compra_puntos_no_disponible, written as decimal text.
					showError(new AppException(Integer.toString(R.string.compra_puntos_no_disponible), false));
				}
				break;

			case R.id.botonCopiarAgendaCombinado:

				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

				boolean agenda = false;

				// Every segment of the trip, across all tickets, is added to the calendar. agenda
				// turns true if any single add returns false.
				for (TripSegment desglose : trips.getSegments()) {
					// añade el trayecto al calendario
					if (FormalizationService.addToCalendar(this, ticketHelper.buildCalendarEvent(desglose)) == false) {
						agenda = true;
					}
				}

				// Both outcomes leave through an exception, so no break is needed. The catch shows
				// "stAlert05" when at least one segment failed and "stAlert02" when all succeeded,
				// which includes an empty segment list.
				if (agenda != false) {
					throw new AppException("stAlert05", false);
				} else {
					throw new AppException("stAlert02", false);
				}

			case R.id.btn_config:
				showContactDialog();
				break;

			case R.id.btn_help:
				// Launch help buttons screen
				putValue("url", "file:///android_asset/misviajes_detalle.html");
				// WebBrowserActivity loads the bundled asset named in "url", with flow reset to 0.
				putValue("flow", 0);
				navigateTo(DatosMisViajesCombinadoActivity.this, WebBrowserActivity.class);
				break;

			case R.id.iconUserHeader:
        	// flow is reset to 0 before LoginActivity opens.
        	putValue("flow", 0);
        	navigateTo(DatosMisViajesCombinadoActivity.this, LoginActivity.class);
				break;

			default:
				// Ids not listed here go to the parent class's click handler.
				super.onClick(v);
			}
		} catch (AppException e) {
			v.setEnabled(true);
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	protected void onStart() {
		super.onStart();
	}

	/**
	 * ticketFlipper must be found before loadTickets, because showTripDetails adds pages to it and
	 * moves its displayed child.
	 */
	private void initView() {
		super.setSubmenuText(R.string.cabeceraDetalleAbono);
		super.setHeaderText(R.string.menuMisViajes);

		ticketFlipper = (ViewFlipper) findViewById(R.id.viewFlipperCombinado);

		// The list is taken from shared state. A relaunch by LoadTripsTask picks up the refreshed
		// list here.
		trips = (TripBean) getValue("listadoviajes");
		loadTickets();
	}


	// Callback method executed when a key is down
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whichever branch runs, super.onKeyDown still receives the key afterwards.
		// returnToMainMenu wins when both flags are set.
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (returnToMainMenu) {
					// The user is read before clearState and put back afterwards, so the main menu
					// starts from an empty store that still holds the session.
					UserSession user = (UserSession) getValue("user");
					clearState();
					putValue("user", user);
					navigateToClearing(DatosMisViajesCombinadoActivity.this, MenuPcpalActivity.class);
					finish();
				} else if (returnToTicketList) {
					// flow is set to 6 before ListaViajesActivity opens.
					putValue("flow", 6);
					navigateTo(DatosMisViajesCombinadoActivity.this, ListaViajesActivity.class);
					break;
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	// -------------------------------------------------------------------------
	// Cargado de datos

	private void loadTickets() {
		// Only exceptions raised while starting the task are caught here. Failures inside the task
		// reach LoadTicketsTask.onError.
		try {
			new LoadTicketsTask().execute(this);
		} catch (final Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	/**
	 * Main-page lookups go through the activity and extra-page lookups through scrollExterno, so
	 * the same ids resolve to different views. Any exception stops rendering at that point and is
	 * shown by the final catch, for example fewer than two segments per ticket.
	 */
	private void showTripDetails() {
		try {
			// Round-tripping the current time through "dd-MM-yyyy HH:mm" drops seconds, so
			// departures are compared by minute. At 10:15:40 the value becomes 10:15, and a 10:15
			// departure is not yet "after", so its buttons stay visible.
			Date TodayDate = DateUtils.parse(DateUtils
					.format(new Date(), "dd-MM-yyyy HH:mm"), "dd-MM-yyyy HH:mm");

			// Unboxes flow again; 32 makes the back key return to the ticket list.
			int FlowFlag = (Integer) getValue("flow");
			if (32 == FlowFlag){
				returnToTicketList = true;
			}

			// The main page always shows ticket 0, whatever currentIndex is. currentIndex only
			// chooses the flipper child displayed at the end.
			TicketBean ticket = trips.getTickets().get(0);
			int total_billetes = trips.getTickets().size();
			ticketHelper.updateSegment(trips.getSegments().get(0), trips, 0);
			TextView numeroBilletes = (TextView) findViewById(R.id.cabecera_numero_billetes);
			// With three tickets the header reads "Detalle billete 1/3". A single ticket gets the
			// bare title.
			if (trips.getTickets().size()>1) {
				numeroBilletes.setText("Detalle billete " + String.valueOf(1) + "/" + String.valueOf(total_billetes));
			}
			else {
				numeroBilletes.setText("Detalle billete");
			}

			// Ticket 0 is stored under "billete" regardless of which page is displayed.
			putValue("billete", ticket);
			// Fila de documentos
			LinearLayout ticketDocumentLayout = (LinearLayout) findViewById(R.id.rowDocumentsCombinado);

			Button botonCopiarAgenda = (Button) findViewById(R.id.botonCopiarAgendaCombinado);

			Button botonPassbook = (Button) findViewById(R.id.btnPassbook);
			// The pass button needs a link, a state other than "A" and a live connection.
			// Otherwise it is removed from the layout.
			if (ticket.getPassbookLink() != null && !"A".equals(ticket.getEstado()) && checkConnection()) {
				// Instantiate an OnClickListener
				View.OnClickListener passbookListener = new PassbookButtonListener(this);
				// Use the defined OnClickListener
				botonPassbook.setOnClickListener(passbookListener);
			} else {
				botonPassbook.setVisibility(View.GONE);
			}

			Button btn_detail_fidelizar = (Button) findViewById(R.id.btn_detail_fidelizar);

			// Dates arrive with '/' separators and are rewritten to '-' to match the parse
			// pattern, then joined with the departure time.
			Date tmpInterval = DateUtils.parse(ticket.getFechaSalida().replace("/", "-") + " "
					+ ticket.getHoraSalida(), "dd-MM-yyyy HH:mm");

			TextView detallesTituloHoraSalida = (TextView) findViewById(R.id.detallesBilleteValFSalidaCombinado);
			TextView detallesTituloHoraLlegada = (TextView) findViewById(R.id.detallesBilleteValLlegadaCombinado);

			View buttonsTileLayout = findViewById(R.id.tableRowBotonesAnular);
			// First pass on the action buttons: a passed departure hides the cancel row, agenda
			// and loyalty buttons and turns both times red. The state check further down can hide
			// the buttons again.
			if (TodayDate.after(tmpInterval)) {
				buttonsTileLayout.setVisibility(View.GONE);
				botonCopiarAgenda.setVisibility(View.GONE);
				btn_detail_fidelizar.setVisibility(View.GONE);
				detallesTituloHoraSalida.setTextColor(Color.rgb(0xFF, 0x00, 0x00));
				detallesTituloHoraLlegada.setTextColor(Color.rgb(0xFF, 0x00, 0x00));
			} else {
				buttonsTileLayout.setVisibility(View.VISIBLE);
				botonCopiarAgenda.setVisibility(View.VISIBLE);
				btn_detail_fidelizar.setVisibility(View.VISIBLE);
				detallesTituloHoraSalida.setTextColor(Color.rgb(0x62, 0x64, 0x69));
				detallesTituloHoraLlegada.setTextColor(Color.rgb(0x62, 0x64, 0x69));
			}


			ImageView imagen = (ImageView) findViewById(R.id.detallesFormBarcodeCombinado);
			// decodeBarcode returns null for text it cannot decode, which leaves the image view
			// empty.
			imagen.setImageBitmap(decodeBarcode(ticket.getBarcode()));
			TextView detallesNumBillete = (TextView) findViewById(R.id.detallesBilleteNumBilleteCombinado);
			TextView detallesNumLocal = (TextView) findViewById(R.id.detalleBilleteNumLocCombinado);
			TextView detallesOrigenDestino = (TextView) findViewById(R.id.detallesBilleteValOrigenCombinado);
			TextView detallesDestino = (TextView) findViewById(R.id.detallesBilleteValDestinoCombinado);
			TextView detallesTren = (TextView) findViewById(R.id.detallesBilleteValTrenCombinado);
			TextView detallesCoche = (TextView) findViewById(R.id.detallesBilleteValCocheCombinado);
			TextView detallesAsiento = (TextView) findViewById(R.id.detallesBilleteValAsientoCombinado);
			TextView detallesClase = (TextView) findViewById(R.id.detallesBilleteValueClaseCombinado);
			TextView detallesAndenHidden =  (TextView) findViewById(R.id.detallesBilleteValAndenCombinado);

			// The headline route spans the whole trip, from segment 0's origin to segment 1's
			// destination. The fields that follow describe only the first leg.
			detallesOrigenDestino.setText(trips.getSegments().get(0).getOrigen() + " >> " +trips.getSegments().get(1).getDestino());
			detallesTituloHoraSalida.setText(trips.getSegments().get(0).getFechaSalida() + " " + trips.getSegments().get(0).getHoraSalida());
			detallesTituloHoraLlegada.setText(
					trips.getSegments().get(0).getFechaLlegada() + " " + trips.getSegments().get(0).getHoraLlegada());

			detallesDestino.setText(trips.getSegments().get(0).getDestino());
			detallesTren.setText(trips.getSegments().get(0).getTipoTren()+ " " + trips.getSegments().get(0).getNumTren());
			detallesCoche.setText(trips.getSegments().get(0).getCoche());
			detallesAsiento.setText(trips.getSegments().get(0).getAsiento());
			detallesClase.setText(trips.getSegments().get(0).getClase());
			// The platform comes from the ticket, not from a segment, so both legs show the same
			// value. A null or blank platform hides the value and its label.
			if (ticket.getAnden() == null || ticket.getAnden().trim().equalsIgnoreCase("")) {
				detallesAndenHidden.setVisibility(View.GONE);
				((TextView) findViewById(R.id.detallesBilleteLabelAndenCombinado)).setVisibility(View.GONE);
			} else {
				detallesAndenHidden.setText(ticket.getAnden());
			}

			TextView detallesOrigenDestino1 = (TextView) findViewById(R.id.detallesBilleteValOrigenCombinado1);
			TextView detallesValFSalida2 = (TextView) findViewById(R.id.detallesBilleteValOrigenCombinado2);
			TextView detallesDestino1 = (TextView) findViewById(R.id.detallesBilleteValDestinoCombinado1);
			TextView detallesTituloHoraSalida2 = (TextView) findViewById(R.id.detallesBilleteValFSalidaCombinado2);
			TextView detallesTituloHoraLlegada2 = (TextView) findViewById(R.id.detallesBilleteValLlegadaCombinado2);
			TextView detallesDestino2 = (TextView) findViewById(R.id.detallesBilleteValDestinoCombinado2);
			TextView detallesTren2 = (TextView) findViewById(R.id.detallesBilleteValTrenCombinado2);
			TextView detallesCoche2 = (TextView) findViewById(R.id.detallesBilleteValCocheCombinado2);
			TextView detallesAsiento2 = (TextView) findViewById(R.id.detallesBilleteValAsientoCombinado2);
			TextView detallesClase2 = (TextView) findViewById(R.id.detallesBilleteValueClaseCombinado2);
			TextView detallesAndenHidden2 =  (TextView) findViewById(R.id.detallesBilleteValAndenCombinado2);


			// Each leg also gets its own "origin >> destination" label, from segments 0 and 1.
			detallesOrigenDestino1.setText(trips.getSegments().get(0).getOrigen() + " >> " + trips.getSegments().get(0).getDestino());
			detallesValFSalida2.setText(trips.getSegments().get(1).getOrigen()  + " >> " +trips.getSegments().get(1).getDestino());

			detallesTituloHoraSalida2.setText(trips.getSegments().get(1).getFechaSalida() + " " +trips.getSegments().get(1).getHoraSalida());
			detallesTituloHoraLlegada2.setText(trips.getSegments().get(1).getFechaLlegada() + " " +trips.getSegments().get(1).getHoraLlegada());
			detallesDestino2.setText(trips.getSegments().get(1).getDestino());
			detallesTren2.setText(trips.getSegments().get(1).getTipoTren() + " " +trips.getSegments().get(1).getNumTren());
			detallesCoche2.setText(trips.getSegments().get(1).getCoche());
			detallesAsiento2.setText(trips.getSegments().get(1).getAsiento());
			detallesClase2.setText(trips.getSegments().get(1).getClase());

			TextView billeteIdaValue = (TextView) findViewById(R.id.billeteIdaValue);
			TextView billeteIdaLabel = (TextView) findViewById(R.id.billeteIdaLabel);


			if (ticket.getAnden() == null || ticket.getAnden().trim().equalsIgnoreCase("")) {
				detallesAndenHidden2.setVisibility(View.GONE);
				((TextView) findViewById(R.id. detallesBilleteLabelAndenCombinado2)).setVisibility(View.GONE);
			} else {
			detallesAndenHidden2.setText(ticket.getAnden());
			}

			// Only a null billeteIda hides the row; an empty string still shows it.
			if (ticket.getBilleteIda() != null) {
				billeteIdaValue.setText(ticket.getBilleteIda());
			} else {
				billeteIdaValue.setVisibility(View.GONE);
				billeteIdaLabel.setVisibility(View.GONE);
			}
			TextView detallesTituloMenu = (TextView) findViewById(R.id.detallesBilleteMenuCombinado);
			// When a menu detail exists it is appended to the menu text with no separator.
			if (!ticket.hasMenu()) {
				TextView detallesTituloLabelMenu =  (TextView) findViewById(R.id.detallesBilleteLabelMenuCombinado);
				detallesTituloLabelMenu.setVisibility(View.GONE);
				detallesTituloMenu.setVisibility(View.GONE);
			} else {
				if(ticket.getMenuDetalle()!=null){
					detallesTituloMenu.setText( ticket.getMenu()+ ticket.getMenuDetalle());
				}
				else{
					detallesTituloMenu.setText(ticket.getMenu());
				}
			}

			//USER PASSBOOK
			TextView detallesBilleteUserName = (TextView) findViewById(R.id.detallesBilleteUserName);
			TextView detallesBilletelinkedTicket = (TextView) findViewById(R.id.detallesBilletelinkedTicket);
			TextView label_detallesBilleteUserName = (TextView) findViewById(R.id.lblDetallesBilleteUserName);
			TextView label_detallesBilletelinkedTicket = (TextView) findViewById(R.id.lblDetallesBilletelinkedTicket);

			// The passenger name shows only when both nominativo and nominativoActivo equal "1",
			// built as nombre, apellido1 and apellido2 joined by single spaces. The linked-ticket
			// row also needs a non-null linked ticket.
			if (ticket.getNominativo()!=null && ticket.getNominativo().equals("1") && ticket.getNominativoActivo().equals("1")) {
				detallesBilleteUserName.setVisibility(View.VISIBLE);
				label_detallesBilleteUserName.setVisibility(View.VISIBLE);

				detallesBilleteUserName.setText(ticket.getPassenger().getNombre() + " " + ticket.getPassenger().getApellido1() + " " + ticket.getPassenger().getApellido2());
				if (ticket.getLinkedTicket() == null){
					detallesBilletelinkedTicket.setVisibility(View.GONE);
					label_detallesBilletelinkedTicket.setVisibility(View.GONE);
				} else {
					detallesBilletelinkedTicket.setVisibility(View.VISIBLE);
					label_detallesBilletelinkedTicket.setVisibility(View.VISIBLE);
					detallesBilletelinkedTicket.setText(ticket.getLinkedTicket());
				}
			} else {
				detallesBilleteUserName.setVisibility(View.GONE);
				label_detallesBilleteUserName.setVisibility(View.GONE);
				detallesBilletelinkedTicket.setVisibility(View.GONE);
				label_detallesBilletelinkedTicket.setVisibility(View.GONE);
			}

			//------------------------------------------------------------------
			TextView detallesTituloPMR = (TextView) findViewById(R.id.detallesBilletePMRCombinado);
			if (!ticket.hasPmr()) {
				TextView detallesTituloLabelPMR =  (TextView) findViewById(R.id.detallesBilleteLabelPMRCombinado);
				detallesTituloLabelPMR.setVisibility(View.GONE);
				detallesTituloPMR.setVisibility(View.GONE);
			} else {
				// The PMR text is the code and its detail joined by "-".
				detallesTituloPMR.setText(ticket.getPmr() + "-" + ticket.getPmrDetalle());
			}
			TextView detallesTituloTarifa = (TextView) findViewById(R.id.detallesBilleteTarifaCombinado);
			TextView detallesTituloDocs = (TextView) findViewById(R.id.detallesBilleteDocsCombinado);

			if (ticket.getDocuments().size() == 0) {
				detallesTituloDocs.setVisibility(View.GONE);
				TextView detallesTituloLabelDocs =  (TextView) findViewById(R.id.detallesBilleteLabelDocsCombinado);
				detallesTituloLabelDocs.setVisibility(View.GONE);

			}

			TextView detallesCercanias = (TextView) findViewById(R.id.detallesBilleteValCercaniasCombinado);
			if (!ticket.hasCercanias()) {
				detallesCercanias.setVisibility(View.GONE);
			} else {
				detallesCercanias.setText(ticket.getCercanias());
			}

			// Método de pago
			TextView detallesTituloCodTarjeta =  (TextView) findViewById(R.id.detallesBilleteCodTarjetaCombinado);

			TextView detallesTituloLabelCreditCard = (TextView) findViewById(R.id.detallesBilleteLabelCreditCardCombinado);


			// With no payment mode, the card code shows when hasCardPayment is true or the code is
			// non-empty; otherwise the label and value are hidden. With a mode, the code is set
			// and the label takes that mode's string. A mode matching none of the four checks
			// keeps the layout's label.
			if (null == ticket.getModalidadPago() || ticket.getModalidadPago().isEmpty()) {

				if (!ticket.hasCardPayment()) {

					// Método de pago
					if (ticket.getCodTarjeta() != null && !ticket.getCodTarjeta().isEmpty()) {
						detallesTituloCodTarjeta.setText( ticket.getCodTarjeta());
					} else {
						detallesTituloLabelCreditCard.setVisibility(View.GONE);
						detallesTituloCodTarjeta.setVisibility(View.GONE);

					}

				} else {
					detallesTituloCodTarjeta.setText( ticket.getCodTarjeta());
				}

			} else {
				detallesTituloCodTarjeta.setText(ticket.getCodTarjeta());
				if (ticket.getModalidadPago().equals(AppConfig.modalidadPagoTCredito)) {
					detallesTituloLabelCreditCard.setText(getString(R.string.modalidadPagoTCredito));
				} else if (ticket.getModalidadPago().equals(AppConfig.modalidadPagoTempo)) {
					detallesTituloLabelCreditCard.setText(getString(R.string.modalidadPagoTempo));
				} else if (ticket.getModalidadPago().equals(AppConfig.modalidadPagoMultiAVE)) {
					detallesTituloLabelCreditCard.setText(getString(R.string.modalidadPagoMultiAVE));
				} else if (ticket.getModalidadPago().equals("14")) {
					detallesTituloLabelCreditCard.setText(getString(R.string.modalidadPagoPaypal));
					TableLayout.LayoutParams params = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT,
							1.0f);
					detallesTituloLabelCreditCard.setLayoutParams(params);
					detallesTituloCodTarjeta.setVisibility(View.GONE);
				}
			}


			TextView detallesTitulValTotal = (TextView) findViewById(R.id.detallesBilleteValTotalCombinado);
			TextView detallesTitulValIva = (TextView) findViewById(R.id.detallesBilleteValIVACombinado);
			TextView detallesTitulFechaEmi = (TextView) findViewById(R.id.detallesBilleteValFechaEmisionCombinado);

			detallesTituloTarifa.setText(ticket.getTarifa() + " (" + ticket.getTarifa()+ ")");

			ImageView imgBilleteAnulado = (ImageView) findViewById(R.id.anulado_view_combinado);
			// State "A" wins over the date: the overlay shows at alpha 0x55, 85 of 255, and the
			// action buttons hide. Otherwise the buttons come back only if the departure has not
			// passed, so visible buttons need both a non-"A" state and a future departure.
			if ("A".equals(ticket.getEstado())) {
				imgBilleteAnulado.setVisibility(View.VISIBLE);
				imgBilleteAnulado.setAlpha(0x55);
				buttonsTileLayout.setVisibility(View.GONE);
				botonCopiarAgenda.setVisibility(View.GONE);
				btn_detail_fidelizar.setVisibility(View.GONE);
			} else {
				imgBilleteAnulado.setVisibility(View.GONE);
				if (!TodayDate.after(tmpInterval)) {
					buttonsTileLayout.setVisibility(View.VISIBLE);
					botonCopiarAgenda.setVisibility(View.VISIBLE);
					btn_detail_fidelizar.setVisibility(View.VISIBLE);
				}
			}

			LinearLayout imgLayout = (LinearLayout) findViewById(R.id.textForTicket);

			// 8 is the value of View.GONE. Lines are added only when the container's child count
			// differs from the line count, so a repeat render with the same lines adds nothing.
			if (ticket.getTextLines() == null || ticket.getTextLines().size() == 0) {
				imgLayout.setVisibility(8);
			} else {
				if (imgLayout.getChildCount() != ticket.getTextLines().size()) {
					Iterator<TicketLine> ticketLine = ticket.getTextLines().iterator();
					while (ticketLine.hasNext()) {
						TicketLine desglose = (TicketLine) ticketLine.next();
						TextView tv = new TextView(this);
						tv.setMinLines(1);
						tv.setMaxWidth(270);
						tv.setPadding(10, 1, 0, 0);
						tv.setText(desglose.getTexto());

						imgLayout.addView(tv);
					}
				}
			}


			detallesNumBillete.setText(ticket.getNumBillete());
			detallesNumLocal.setText(ticket.getLocalizador());
			// ----------------------------------------------------------------------
			// Características del ticket
			TextView detallesTituloLabelCaracteristicas = (TextView) findViewById(R.id.detallesBilleteLabelCaracteristicas);
			LinearLayout ticketCaracteristicas = (LinearLayout) findViewById(R.id.detallesBilleteLayoutCaracteristicas);

			// One new TextView per characteristic string is appended. The label and container are
			// shown only for a non-empty list.
			if (ticket.getCaracteristicas() != null && ticket.getCaracteristicas().size() != 0) {
				detallesTituloLabelCaracteristicas.setVisibility(View.VISIBLE);
				ticketCaracteristicas.setVisibility(View.VISIBLE);
				for (String caracteristica_ : ticket.getCaracteristicas()) {
					TextView tvCaracteristica = new TextView(this);
					tvCaracteristica.setText(caracteristica_);
					ticketCaracteristicas.addView(tvCaracteristica);
				}

			} else {

				ticketCaracteristicas.setVisibility(View.GONE);
				detallesTituloLabelCaracteristicas.setVisibility(View.GONE);
			}
			// ----------------------------------------------------------------------

			if (ticket.getDocuments() != null && ticket.getDocuments().size() == 0) {
				detallesTituloDocs.setVisibility(View.GONE);
				TextView detallesTituloLabelDocs = (TextView) findViewById(R.id.detallesBilleteLabelDocsCombinado);
				detallesTituloLabelDocs.setVisibility(View.GONE);

			}

			// Codigo para añadir los documentos adicionales a lo largo del
			// proceso
			if ((((LinearLayout) ticketDocumentLayout.getParent()).getChildCount()-4) != ticket
					.getDocuments().size()) {
				Iterator<Document> docsListIterator = ticket.getDocuments().iterator();
				int numeroNodos = 3;
				while (docsListIterator.hasNext()) {
					Document document = docsListIterator.next();

					LinearLayout ticketDocumentLayoutAux = (LinearLayout) ticketDocumentLayout
							.getParent();
					TextView tv = new TextView(this);
					TextView tv1 = new TextView(this);
					LinearLayout ticketNewDocumentLayout = new LinearLayout(
							this);
					tv.setText(document.getNombre());
					tv.setPadding(30, 1, 0, 0);
					tv.setMaxWidth(250);
					tv.setMaxLines(2);
					tv1.setText(document.getValor());
					ticketNewDocumentLayout.addView(tv);
					ticketNewDocumentLayout.addView(tv1);

					ticketDocumentLayoutAux.addView(ticketNewDocumentLayout,
							numeroNodos);
					numeroNodos = numeroNodos + 1;
				}

			}

			// ----------------------------------------------------------------------
			String moneda = "\u20ac";
			// Tempo or points payment replaces the euro sign with the "puntos" string and hides
			// the VAT value and label. A total of "120" therefore reads "120 €" or "120" followed
			// by the points word.
			if (ticket.getModalidadPago() != null
					&& (ticket.getModalidadPago().equals(AppConfig.modalidadPagoTempo)
							|| ticket.getModalidadPago().equals(AppConfig.modalidadPagoPuntos))) {
				moneda = getString(R.string.puntos);
				detallesTitulValIva.setVisibility(View.GONE);
				TextView tx = (TextView) findViewById(R.id.detallesBilleteLabelIVACombinado);
				tx.setVisibility(View.GONE);
			}
			detallesTitulValTotal.setText(ticket.getTotal() + " " + moneda);
			detallesTitulValIva.setText(ticket.getIva());

			/*
			 * Si el billete no debe mostrar el importe se ocultan
			 * - el valor del total
			 * - el valor del IVA y
			 * - las etiquetas correspondientes.
			 */
			if (ticket.getMostrarImporte() != null) {
				// A null mostrarImporte leaves the amounts visible; only an explicit false hides
				// them.
				if (ticket.getMostrarImporte() == false) {
					detallesTitulValTotal.setVisibility(View.GONE);
					detallesTitulValIva.setVisibility(View.GONE);
					
					TextView tx = (TextView) findViewById(R.id.detallesBilleteLabelTotalCombinado);
					tx.setVisibility(View.GONE);
					
					tx = (TextView) findViewById(R.id.detallesBilleteLabelIVACombinado);
					tx.setVisibility(View.GONE);
					
				}
			}

			detallesTitulFechaEmi.setText(ticket.getFechaEmision());



			// ----------------------------------------------------------------------
			TextView detallesTituloCondiciones = (TextView) findViewById(R.id.detallesBilleteCondicionesCombinado);

			// The multi-ticket loop below swaps this listener for CombinedConditionsTouchListener
			// on each extra ticket.
			detallesTituloCondiciones.setOnTouchListener(new ConditionsTouchListener(DatosMisViajesCombinadoActivity.this));

			// This check runs before the multi-ticket block resets extractoOpened. The main page
			// therefore keeps the purple colour from an earlier extract visit.
			if (extractoOpened) {
				detallesTituloCondiciones.setTextColor(Color.rgb(0x7F, 0x00,
						0x7F));
			}

			// ----------------------------------------------------------------------
			// Relleno del lateral bolitas de la lista
			// ----------------------------------------------------------------------

			int desgloseIndex = 2;
			// ----------------------------------------------------------------------
			// COMIENZO DE TICKETS POR SU ESTADO INICIAL
			// [Inflater es para cargar los campos nuevos que hay en otro
			// archivo]
			LayoutInflater inflater = LayoutInflater.from(this);
			// ----------------------------------------------------------------------

			ticketCount = trips.getTickets().size();
			// The counter reads currentIndex+1 over the count, for example "2/3" while the second
			// of three tickets is displayed.
			if (ticketCount > 1) {

				TextView detalleNumero = (TextView) findViewById(R.id.numBillete);

				detalleNumero.setText(Integer.toString((currentIndex + 1)) + "/" + ticketCount);
				detalleNumero.setVisibility(View.VISIBLE);
			}

			// Only trips with more than one ticket get extra pages and dots. A single ticket
			// leaves the flipper with just the layout page.
			if (trips.getTickets().size() > 1) {
				extractoOpened = false;
				// Pages from an earlier render are dropped so they are built again from the
				// current trips.
				if (ticketFlipper.getChildCount() > 1) {
					ticketFlipper.removeViews(1, ticketFlipper.getChildCount() - 1);
				}
				LinearLayout numero = (LinearLayout) findViewById(R.id.list_tickets_layout);
				// The dots container is set to GONE (8) even though dots are still added to it
				// below.
				numero.setVisibility(8);
				Iterator iterator = trips.getTickets().iterator();
				int indice = 1;
				// billetePrincipal skips ticket 0, whose content already sits in flipper child 0.
				// indice is the flipper index of the page being built and starts at 1.
				boolean billetePrincipal = true;
				while (iterator.hasNext()) {

					TicketBean ticket2 = (TicketBean) iterator.next();
					if (!billetePrincipal) {
						ScrollView scrollExterno = (ScrollView) inflater.inflate(R.layout.include_detalle_billete_combinado_scroll, null);
						// Each page compares its own ticket's departure with the same
						// minute-precision TodayDate.
						Date tmpInterval2 = DateUtils.parse(ticket2.getFechaSalida().replace("/", "-") + " " +ticket2.getHoraSalida(), "dd-MM-yyyy HH:mm");
						TextView detallesHoraSalidaScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValFSalidaCombinado);
						TextView detallesHoraLlegadaScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValLlegadaCombinado);
						// From here on the action views are this page's own, so the main page keeps
						// the first ticket's state.
						buttonsTileLayout = scrollExterno.findViewById(R.id.tableRowBotonesAnular);
						botonCopiarAgenda = (Button) scrollExterno.findViewById(R.id.botonCopiarAgendaCombinado);
						btn_detail_fidelizar = (Button) scrollExterno.findViewById(R.id.btn_detail_fidelizar);

						if (TodayDate.after(tmpInterval2)) {
							buttonsTileLayout.setVisibility(View.GONE);
							botonCopiarAgenda.setVisibility(View.GONE);
							btn_detail_fidelizar.setVisibility(View.GONE);
							detallesHoraSalidaScroll.setTextColor(Color.rgb(0xFF, 0x00, 0x00));
							detallesHoraLlegadaScroll.setTextColor(Color.rgb(0xFF, 0x00, 0x00));
						} else {
							buttonsTileLayout.setVisibility(View.VISIBLE);
							botonCopiarAgenda.setVisibility(View.VISIBLE);
							btn_detail_fidelizar.setVisibility(View.VISIBLE);
							detallesHoraSalidaScroll.setTextColor(Color.rgb(0x62, 0x64, 0x69));
							detallesHoraLlegadaScroll.setTextColor(Color.rgb(0x62, 0x64, 0x69));
						}


						ImageView barcodeView = 	(ImageView)scrollExterno.findViewById(R.id.detallesFormBarcodeCombinado);
						// For an extra page the helper receives that page's first segment, still
						// with index 0.
						ticketHelper.updateSegment(trips.getSegments().get(desgloseIndex), trips, 0);
						barcodeView.setImageBitmap(decodeBarcode(ticket2.getBarcode()));


						//PASSBOOK
						Button botonPassbookScroll = (Button) scrollExterno.findViewById(R.id.btnPassbook);

						// Same three conditions as the main pass button, but clicks go to
						// CombinedPassbookButtonListener.
						if (ticket2.getPassbookLink() != null && !"A".equals(ticket2.getEstado()) && checkConnection()) {
							// Instantiate an OnClickListener
							View.OnClickListener passbookListener = new CombinedPassbookButtonListener(this);
							// Use the defined OnClickListener
							botonPassbookScroll.setOnClickListener(passbookListener);
						} else {
							botonPassbookScroll.setVisibility(View.GONE);
						}
						//PASSBOOK

						int totalBilletes= indice+1;
						String ticketCountLabel = "Detalle billete " + String.valueOf(totalBilletes) + "/" + String.valueOf(total_billetes);
						TextView numeroBilletes_2 = (TextView) scrollExterno.findViewById(R.id.cabecera_numero_billetes);
					  numeroBilletes_2.setText(ticketCountLabel);


						//AnuladoImageView
						ImageView imgBilleteAnulado2 = (ImageView) scrollExterno.findViewById(R.id.anulado_view_combinado);
						if ("A".equals(ticket2.getEstado())) {
							imgBilleteAnulado2.setVisibility(View.VISIBLE);
							imgBilleteAnulado2.setAlpha(0x55);
							buttonsTileLayout.setVisibility(View.GONE);
							botonCopiarAgenda.setVisibility(View.GONE);
							btn_detail_fidelizar.setVisibility(View.GONE);
						} else {
							imgBilleteAnulado2.setVisibility(View.GONE);
							if (!TodayDate.after(tmpInterval2)) {
								buttonsTileLayout.setVisibility(View.VISIBLE);
								botonCopiarAgenda.setVisibility(View.VISIBLE);
								btn_detail_fidelizar.setVisibility(View.VISIBLE);
							}
						}

						LinearLayout imgLayout2 = (LinearLayout) scrollExterno.findViewById(R.id.textForTicket);
						// A freshly inflated page has no earlier lines, so text lines are added
						// without the count check the main page uses.
						if (ticket2.getTextLines() == null || ticket2.getTextLines().size() == 0) {
						  imgLayout2.setVisibility(8);
						} else {
							Iterator<TicketLine> ticketLine = ticket2.getTextLines().iterator();
							while (ticketLine.hasNext()) {
								TicketLine desglose = (TicketLine) ticketLine.next();
								TextView tv = new TextView(this);
								tv.setMinLines(1);
								tv.setMaxWidth(270);
								tv.setPadding(10, 1, 0, 0);
								tv.setText(desglose.getTexto());
								imgLayout2.addView(tv);
							}
						}



						TextView detallesNumBillete2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteNumBilleteCombinado);
						TextView detallesNumLocal2 = (TextView) scrollExterno.findViewById(R.id.detalleBilleteNumLocCombinado);
						TextView detallesOrigenDestino2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValOrigenCombinado);
						TextView detallesDestinoScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValDestinoCombinado);
						TextView detallesTrenScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValTrenCombinado);
						TextView detallesCocheScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValCocheCombinado);
						TextView detallesAsientoScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValAsientoCombinado);
						TextView detallesClaseScroll = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValueClaseCombinado);
						TextView detallesAndenScroll =  (TextView) scrollExterno.findViewById(R.id.detallesBilleteValAndenCombinado);

						// The page headline runs from this ticket's first segment origin to its
						// second segment's destination.
						detallesOrigenDestino2.setText(trips.getSegments().get(desgloseIndex).getOrigen() + " >> "+trips.getSegments().get(desgloseIndex + 1).getDestino());
						detallesHoraSalidaScroll.setText(
								trips.getSegments().get(desgloseIndex).getFechaSalida() + " "+
										trips.getSegments().get(desgloseIndex).getHoraSalida());

						detallesHoraLlegadaScroll.setText(
								trips.getSegments().get(desgloseIndex).getFechaLlegada() + " " + trips.getSegments().get(desgloseIndex).getHoraLlegada());

						detallesDestinoScroll.setText(trips.getSegments().get(desgloseIndex).getDestino());
						detallesTrenScroll.setText(
								trips.getSegments().get(desgloseIndex).getTipoTren()+ " "+
										trips.getSegments().get(desgloseIndex).getNumTren());
						detallesCocheScroll.setText(trips.getSegments().get(desgloseIndex).getCoche());
						detallesAsientoScroll.setText(trips.getSegments().get(desgloseIndex).getAsiento());
						detallesClaseScroll.setText(trips.getSegments().get(desgloseIndex).getClase());

						if (ticket2.getAnden() == null || ticket2.getAnden().trim().equalsIgnoreCase("")) {
							detallesAndenScroll.setVisibility(View.GONE);
							((TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelAndenCombinado)).setVisibility(View.GONE);
						} else {
							detallesAndenScroll.setText(ticket2.getAnden());
						}

						TextView detallesOrigenDestino1_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValOrigenCombinado1);
						detallesOrigenDestino1_2.setText(
								trips.getSegments().get(desgloseIndex).getOrigen() + " >> "+
										trips.getSegments().get(desgloseIndex).getDestino());

						// Segundo trayecto del billete
						desgloseIndex++;

						// After the increment above, the lookups below read the ticket's second
						// segment.
						TextView detallesValFSalida2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValOrigenCombinado2);
						TextView detallesTituloHoraSalida2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValFSalidaCombinado2);
						TextView detallesTituloHoraLlegada2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValLlegadaCombinado2);
						TextView detallesDestino2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValDestinoCombinado2);
						TextView detallesTren2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValTrenCombinado2);
						TextView detallesCoche2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValCocheCombinado2);
						TextView detallesAsiento2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValAsientoCombinado2);
						TextView detallesClase2_2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValueClaseCombinado2);
						TextView detallesAndenHidden2_2 =  (TextView) scrollExterno.findViewById(R.id.detallesBilleteValAndenCombinado2);

						detallesValFSalida2_2.setText(
								trips.getSegments().get(desgloseIndex).getOrigen()	+ " >> "+
								trips.getSegments().get(desgloseIndex).getDestino());

						detallesTituloHoraSalida2_2.setText(
								trips.getSegments().get(desgloseIndex).getFechaSalida() + " "+ trips.getSegments().get(desgloseIndex).getHoraSalida());
						detallesTituloHoraLlegada2_2.setText(trips.getSegments().get(desgloseIndex).getFechaLlegada() + " "+ trips.getSegments().get(desgloseIndex).getHoraLlegada());
						detallesDestino2_2.setText(trips.getSegments().get(desgloseIndex).getDestino());
						detallesTren2_2.setText(trips.getSegments().get(desgloseIndex).getTipoTren() + " "+ trips.getSegments().get(desgloseIndex).getNumTren());
						detallesCoche2_2.setText(trips.getSegments().get(desgloseIndex).getCoche());
						detallesAsiento2_2.setText(trips.getSegments().get(desgloseIndex).getAsiento());
						detallesClase2_2.setText(trips.getSegments().get(desgloseIndex).getClase());

						if (ticket2.getAnden() == null || ticket2.getAnden().trim().equalsIgnoreCase("")) {
							detallesAndenHidden2_2.setVisibility(View.GONE);
							((TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelAndenCombinado2)).setVisibility(View.GONE);
						} else {
							detallesAndenHidden2_2.setText(ticket2.getAnden());
						}
						// The second increment moves to the next ticket's first segment. With
						// three tickets, ticket 1 uses segments 2 and 3 and ticket 2 uses 4 and 5,
						// so the trip needs twice as many segments as tickets.
						desgloseIndex++;

						TextView billeteIdaValue_2 = (TextView) scrollExterno.findViewById(R.id.billeteIdaValue);
						TextView billeteIdaLabel_2 = (TextView) scrollExterno.findViewById(R.id.billeteIdaLabel);

						if (ticket2.getBilleteIda() != null) {
							billeteIdaValue_2.setText(ticket2.getBilleteIda());
						} else {
							billeteIdaValue_2.setVisibility(View.GONE);
							billeteIdaLabel_2.setVisibility(View.GONE);
						}

						TextView detallesTituloMenu2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteMenuCombinado);
						if (!ticket2.hasMenu()) {
							TextView detallesTituloLabelMenu2 =  (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelMenuCombinado);
							detallesTituloLabelMenu2.setVisibility(View.GONE);
							detallesTituloMenu2.setVisibility(View.GONE);
						} else {
							if(ticket2.getMenuDetalle()!=null){
								detallesTituloMenu2.setText( ticket2.getMenu()+ ticket2.getMenuDetalle());
							}
							else{
								detallesTituloMenu2.setText(ticket2.getMenu());
							}
						}

						//------USER PASSBOOK
						TextView detallesBilleteUserName2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteUserName);
						TextView detallesBilletelinkedTicket2 = (TextView) scrollExterno.findViewById(R.id.detallesBilletelinkedTicket);
						TextView label_detallesBilleteUserName2 = (TextView) scrollExterno.findViewById(R.id.lblDetallesBilleteUserName);
						TextView label_detallesBilletelinkedTicket2 = (TextView) scrollExterno.findViewById(R.id.lblDetallesBilletelinkedTicket);

						if (ticket2.getNominativo()!=null && ticket2.getNominativo().equals("1") && ticket2.getNominativoActivo().equals("1")) {
							detallesBilleteUserName2.setVisibility(View.VISIBLE);
							label_detallesBilleteUserName2.setVisibility(View.VISIBLE);

							detallesBilleteUserName2.setText(ticket2.getPassenger().getNombre() + " " + ticket2.getPassenger().getApellido1() + " " + ticket2.getPassenger().getApellido2());
							if (ticket2.getLinkedTicket() == null) {
								detallesBilletelinkedTicket2.setVisibility(View.GONE);
								label_detallesBilletelinkedTicket2.setVisibility(View.GONE);
							} else {
								detallesBilletelinkedTicket2.setVisibility(View.VISIBLE);
								label_detallesBilletelinkedTicket2.setVisibility(View.VISIBLE);
								detallesBilletelinkedTicket2.setText(ticket2.getLinkedTicket());
							}
						} else {
							detallesBilleteUserName2.setVisibility(View.GONE);
							label_detallesBilleteUserName2.setVisibility(View.GONE);
							detallesBilletelinkedTicket2.setVisibility(View.GONE);
							label_detallesBilletelinkedTicket2.setVisibility(View.GONE);
						}
						//------------------------------------------------------

						TextView detallesTituloPMR2 = (TextView) scrollExterno.findViewById(R.id.detallesBilletePMRCombinado);
						if (!ticket2.hasPmr()) {
							TextView detallesTituloLabelPMR2 =  (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelPMRCombinado);
							detallesTituloLabelPMR2.setVisibility(View.GONE);
							detallesTituloPMR2.setVisibility(View.GONE);
						} else {
							detallesTituloPMR2.setText(ticket2.getPmr() + "-" + ticket2.getPmrDetalle());
						}

						TextView detallesTituloTarifa2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteTarifaCombinado);
						detallesTituloTarifa2.setText(ticket2.getTarifa() + " (" + ticket2.getTarifa()+ ")");
						TextView detallesTituloDocs2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteDocsCombinado);

						if (ticket2.getDocuments().size() == 0) {
							detallesTituloDocs2.setVisibility(View.GONE);
							TextView detallesTituloLabelDocs =  (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelDocsCombinado);
							detallesTituloLabelDocs.setVisibility(View.GONE);

						}

						TextView detallesCercanias2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValCercaniasCombinado);
						if (!ticket2.hasCercanias()) {
							detallesCercanias2.setVisibility(View.GONE);
						} else {
							detallesCercanias2.setText(ticket2.getCercanias());
						}

						// Forma de pago
						TextView detallesTituloCodTarjeta2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteCodTarjetaCombinado);
						TextView detallesTituloLabelCreditCard2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelCreditCardCombinado);

						// Same payment-row rules as the main page, applied to this page's views.
						if (null == ticket2.getModalidadPago() || ticket2.getModalidadPago().isEmpty()) {

							if (!ticket2.hasCardPayment()) {
								if (ticket2.getCodTarjeta() != null && !ticket2.getCodTarjeta().isEmpty()) {
									String codTransaccion = ticket2.getCodTarjeta();
									detallesTituloCodTarjeta2.setText(codTransaccion);
								} else {
									detallesTituloLabelCreditCard2.setVisibility(View.GONE);
									detallesTituloCodTarjeta2.setVisibility(View.GONE);
								}

							} else {
								detallesTituloCodTarjeta2.setText( ticket2.getCodTarjeta());
							}

						} else {
							detallesTituloCodTarjeta2.setText( ticket2.getCodTarjeta());
							if (ticket2.getModalidadPago().equals(AppConfig.modalidadPagoTCredito)) {
								detallesTituloLabelCreditCard2.setText(getString(R.string.modalidadPagoTCredito));
							} else if (ticket2.getModalidadPago().equals(AppConfig.modalidadPagoTempo)) {
								detallesTituloLabelCreditCard2.setText(getString(R.string.modalidadPagoTempo));
							} else if (ticket2.getModalidadPago().equals(AppConfig.modalidadPagoMultiAVE)) {
								detallesTituloLabelCreditCard2.setText(getString(R.string.modalidadPagoMultiAVE));
							} else if (ticket2.getModalidadPago().equals("14")) {
								detallesTituloLabelCreditCard2.setText(getString(R.string.modalidadPagoPaypal));
								TableLayout.LayoutParams params = new TableLayout.LayoutParams(
										TableLayout.LayoutParams.WRAP_CONTENT,
										TableLayout.LayoutParams.WRAP_CONTENT,
										1.0f);
								detallesTituloLabelCreditCard2.setLayoutParams(params);
								detallesTituloCodTarjeta2.setVisibility(View.GONE);
							}
						}


						TextView detallesTitulValTotal2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValTotalCombinado);
						TextView detallesTituloIva2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValIVACombinado);
						TextView detallesFechaEmi2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteValFechaEmisionCombinado);

						detallesNumBillete2.setText(ticket2.getNumBillete());
						detallesNumLocal2.setText(ticket2.getLocalizador());
						// This replaces the tarifa text set earlier on this page, so extra pages
						// end up showing the tariff description.
						detallesTituloTarifa2.setText(ticket2.getTarifaDescripcion());
						//----------------------------------------------------------------------
						// Características del ticket
						TextView detallesTituloLabelCaracteristicas2 = (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelCaracteristicas);
						LinearLayout ticketCaracteristicas2 = (LinearLayout) scrollExterno.findViewById(R.id.detallesBilleteLayoutCaracteristicas);

						if (ticket2.getCaracteristicas() != null && ticket2.getCaracteristicas().size() != 0) {
							detallesTituloLabelCaracteristicas2.setVisibility(View.VISIBLE);
							ticketCaracteristicas2.setVisibility(View.VISIBLE);
							for (String caracteristica_ : ticket2.getCaracteristicas()) {
								TextView tvCaracteristica = new TextView(this);
								tvCaracteristica.setText(caracteristica_);
								ticketCaracteristicas2.addView(tvCaracteristica);
							}

						} else {

							ticketCaracteristicas2.setVisibility(View.GONE);
							detallesTituloLabelCaracteristicas2.setVisibility(View.GONE);
						}
						//----------------------------------------------------------------------
						// Codigo para añadir los documentos adicionales a lo largo del proceso

						LinearLayout ticketDocumentLayoutCombinado2 = (LinearLayout) scrollExterno.findViewById(R.id.rowDocumentsCombinado);
						// Same child-count-minus-4 check and insertion from index 3 as on the main
						// page, applied to this page's documents row.
						if ((((LinearLayout) ticketDocumentLayoutCombinado2.getParent()).getChildCount()-4) !=  ticket2
								.getDocuments().size()) {
							Iterator<Document> docsListIterator = ticket2.getDocuments().iterator();
							int numeroNodos = 3;
							while (docsListIterator.hasNext()) {
								Document document = docsListIterator.next();

								LinearLayout ticketDocumentLayoutAux2 = (LinearLayout) ticketDocumentLayoutCombinado2.getParent();
								TextView tv = new TextView(this);
								TextView tv1 = new TextView(this);
								LinearLayout ticketNewDocumentLayout2 = new LinearLayout(this);
								tv.setText(document.getNombre());
								tv.setPadding(30, 1, 0, 0);
								tv.setMaxWidth(250);
								tv.setMaxLines(2);
								tv1.setText(document.getValor());
								ticketNewDocumentLayout2.addView(tv);
								ticketNewDocumentLayout2.addView(tv1);

								ticketDocumentLayoutAux2.addView(ticketNewDocumentLayout2, numeroNodos);
								numeroNodos = numeroNodos + 1;
							}

						}
						// ----------------------------------------------------------------------
						String moneda2 = "\u20ac";
						// Same currency rule as the main page: Tempo or points payment shows the
						// points word and hides VAT.
						if (ticket2.getModalidadPago() != null && (ticket2.getModalidadPago().equals(AppConfig.modalidadPagoTempo) || ticket2.getModalidadPago().equals(AppConfig.modalidadPagoPuntos))) {
							moneda2 = getString(R.string.puntos);
							detallesTituloIva2.setVisibility(View.GONE);
							TextView tx = (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelIVACombinado);
							tx.setVisibility(View.GONE);
						}

						detallesTitulValTotal2.setText(ticket2.getTotal() + " " + moneda2);
						detallesTituloIva2.setText(ticket2.getIva());

						/*
						 * Si el billete no debe mostrar el importe se ocultan
						 * - el valor del total
						 * - el valor del IVA y
						 * - las etiquetas correspondientes.
						 */
						if (ticket2.getMostrarImporte() != null) {
							if (ticket2.getMostrarImporte() == false) {
								detallesTitulValTotal2.setVisibility(View.GONE);
								detallesTituloIva2.setVisibility(View.GONE);
								
								TextView tx = (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelTotalCombinado);
								tx.setVisibility(View.GONE);
								
								tx = (TextView) scrollExterno.findViewById(R.id.detallesBilleteLabelIVACombinado);
								tx.setVisibility(View.GONE);
								
							}
						}
						detallesFechaEmi2.setText(ticket2.getFechaEmision());

						// ----------------------------------------------------------------------

						// Set swipe listeners for the first ticket (to allow
						// swipe on inflated views)
						detallesTituloCondiciones.setOnTouchListener(new CombinedConditionsTouchListener(DatosMisViajesCombinadoActivity.this));
						if (extractoOpened) {
							detallesTituloCondiciones.setTextColor(Color.rgb(
									0x7F, 0x00, 0x7F));
						}
						// Pages are appended in ticket order, so flipper child k shows ticket k
						// and matches currentIndex.
						ticketFlipper.addView(scrollExterno);
						// ----------------------------------------------------------------------
						// COMIENZO DE TICKETS POR SU ESTADO INICIAL 2
						// ----------------------------------------------------------------------

						scrollExterno.setOnTouchListener(new TicketSwipeListener());
						// The page's own conditions and agenda views get separate touch listeners
						// bound to this activity.
						scrollExterno.findViewById(R.id.detallesBilleteCondicionesCombinado)
								.setOnTouchListener(
									new ScrollConditionsTouchListener(
											DatosMisViajesCombinadoActivity.this
													));
						
						scrollExterno.findViewById(R.id.botonCopiarAgendaCombinado)
								.setOnTouchListener(
										new CopyAgendaTouchListener(
												DatosMisViajesCombinadoActivity.this
														));
						
						ScrollView scroll = (ScrollView) findViewById(R.id.widgetscrollCombinado);
						scroll.setOnTouchListener(new TicketSwipeListener());
						inflater = LayoutInflater.from(numero.getContext());
		                // Dots are looked up by tag "imageList"+indice and created only when
		                // missing, so re-renders add none twice. This loop creates indices 1 to
		                // N−1.
		                if (numero.findViewWithTag("imageList"+indice) == null) {
			                ImageView ticketNumber = (ImageView) inflater.inflate(R.layout.include_img_circle_list, null);
			                ticketNumber.setTag("imageList"+indice);
			                ticketNumber.setImageResource(R.drawable.icon_circle_empty);
		                  numero.addView(ticketNumber);
		                }

		                indice += 1;

						}
					billetePrincipal = false;
				}
				// After the rebuild the flipper returns to currentIndex, so a re-render from
				// onActivityResult keeps the ticket that was showing.
				if (ticketFlipper.getDisplayedChild() != currentIndex) {
					ticketFlipper.setDisplayedChild(currentIndex);
				}
			}

		} catch (final Exception e) {
			// Views filled before the failure keep their content; only the message is shown.
			showError(new AppException(e.getMessage()));

		}

	}

	/**
	 * The tapped dot's tag "imageListN" is parsed to N; for example, "imageList2" gives 2.
	 * Whatever the distance, currentIndex moves one step toward N and the flipper shows the
	 * neighbouring page. The dot for the old index is emptied and the tapped dot is filled.
	 */
	public void cambiaLayout(View v) {
		ImageView img = (ImageView) v;
		String layoutName = img.getTag().toString();
		int layout = Integer.valueOf(layoutName.substring("imageList".length(), layoutName.length())).intValue();
		LinearLayout numero = (LinearLayout) findViewById(R.id.list_tickets_layout);
		img.setImageResource(R.drawable.icon_circle_2);
		if (layout < currentIndex) {
			String actual = "imageList" + currentIndex;
			currentIndex = currentIndex - 1;
			img = (ImageView) numero.findViewWithTag(actual);
			img.setImageResource(R.drawable.icon_circle_empty);
			ticketFlipper.setInAnimation(slideInFromLeft());
			ticketFlipper.setOutAnimation(slideOutToRight());
			ticketFlipper.showPrevious();
		  }
		else if (layout > currentIndex) {
			String actual = "imageList" + currentIndex;
			currentIndex = currentIndex + 1;
			img = (ImageView) numero.findViewWithTag(actual);
			img.setImageResource(R.drawable.icon_circle_empty);
			ticketFlipper.setInAnimation(slideInFromRight());
			ticketFlipper.setOutAnimation(slideOutToLeft());
			ticketFlipper.showNext();
		  }
	}

	/**
	 * Enters from one parent width to the right (1.0) and ends in place, over 500 ms with an
	 * accelerating curve. It is paired with slideOutToLeft for forward moves.
	 */
	private Animation slideInFromRight() {
		TranslateAnimation slideInFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInFromRight.setDuration(500);
		slideInFromRight.setInterpolator(new AccelerateInterpolator());
		return slideInFromRight;
	}

	/**
	 * Leaves from in place to one parent width to the left (-1.0); it is the outgoing half of a
	 * forward move.
	 */
	private Animation slideOutToLeft() {
		TranslateAnimation slideOutToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutToLeft.setDuration(500);
		slideOutToLeft.setInterpolator(new AccelerateInterpolator());
		return slideOutToLeft;
	}

	/**
	 * Enters from one parent width to the left; it is paired with slideOutToRight for backward
	 * moves.
	 */
	private Animation slideInFromLeft() {
		TranslateAnimation slideInFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInFromLeft.setDuration(500);
		slideInFromLeft.setInterpolator(new AccelerateInterpolator());
		return slideInFromLeft;
	}

	/**
	 * Leaves toward one parent width to the right; it is the outgoing half of a backward move.
	 */
	private Animation slideOutToRight() {
		TranslateAnimation slideOutToRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutToRight.setDuration(500);
		slideOutToRight.setInterpolator(new AccelerateInterpolator());
		return slideOutToRight;
	}

	/**
	 * Turns horizontal swipes into ticket changes. Each instance keeps the start point of its own
	 * gesture in startX and startY.
	 */
	private  class TicketSwipeListener implements View.OnTouchListener {
		public float startX;
		public float startY;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			float endX;
			float endY;
			float swipeLenX;
			float swipeLenY;
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX=  event.getX();
				startY = event.getY();
				break;
			case MotionEvent.ACTION_UP:

				endX=  event.getX();
				endY = event.getY();
				
				// A positive swipeLenX means the finger moved left. It counts as a swipe only when
				// horizontal travel exceeds 100 px and vertical travel stays under 100 px.
				// Example: down at x 400 and up at x 250 gives 150, so the next ticket shows.
				swipeLenX = startX - endX ;
				swipeLenY = startY - endY;
				  if (Math.abs(swipeLenX) > 100 && Math.abs(swipeLenY) <100 ) {
						// Moves forward only while another ticket exists. The current dot is
						// emptied, currentIndex advances, the new dot is filled and the counter
						// text is rewritten.
						if (swipeLenX>0 && currentIndex+1 <ticketCount ) {//izquierda
							  LinearLayout numero = (LinearLayout) findViewById(R.id.list_tickets_layout);
							  
							  ImageView img = (ImageView)numero.findViewWithTag("imageList"+currentIndex);
							  img.setImageResource(R.drawable.icon_circle_empty);
							  currentIndex =  currentIndex+1;
							  img = (ImageView)numero.findViewWithTag("imageList"+currentIndex);
							  img.setImageResource(R.drawable.icon_circle_2);
							  ticketFlipper.setInAnimation(slideInFromRight());
							  ticketFlipper.setOutAnimation(slideOutToLeft());
							  ticketFlipper.showNext();
							  TextView detalleNumero = (TextView) findViewById(R.id.numBillete);
							  detalleNumero.setText(Integer.toString((currentIndex+1)) + "/"+ticketCount);
							  detalleNumero.setVisibility(View.VISIBLE);
						}
						// Moves backward only from index 1 upward. The sign test keeps this branch
						// and the forward one exclusive.
						if (swipeLenX <0 && currentIndex >0 ) {//derecha
							  LinearLayout numero = (LinearLayout) findViewById(R.id.list_tickets_layout);

							  ImageView img = (ImageView)numero.findViewWithTag("imageList"+currentIndex);
							  img.setImageResource(R.drawable.icon_circle_empty);
							  currentIndex =  currentIndex-1;
							  img = (ImageView)numero.findViewWithTag("imageList"+currentIndex);
							  img.setImageResource(R.drawable.icon_circle_2);
							  ticketFlipper.setInAnimation(slideInFromLeft());
							  ticketFlipper.setOutAnimation(slideOutToRight());
							  ticketFlipper.showPrevious();
							  TextView detalleNumero = (TextView) findViewById(R.id.numBillete);
							  detalleNumero.setText(Integer.toString((currentIndex+1)) + "/"+ticketCount);
							  detalleNumero.setVisibility(View.VISIBLE);
	
						}
						
				}	
				break;
			}
			// Returning false leaves the event unconsumed, so the scroll view underneath still
			// scrolls.
			return false;
		}

		
	}

	
	/**
	 * Decodes Base64 text to bytes, then to a bitmap. Any exception leaves the result null, and
	 * BitmapFactory also returns null for bytes it cannot decode, so callers get null rather than
	 * an exception.
	 */
	public Bitmap decodeBarcode(final String str) {
		byte[] decodedString;
		Bitmap decodedByte = null;
		try {
			decodedString = Base64.decode(str, Base64.DEFAULT);
			decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
		} catch (final Exception e) {
			e.getMessage();
		}
		return decodedByte;
	}

	@Override
	public void showAlertDialog() {
		// Cancellation is disabled on both the builder and the dialog, so the user must choose
		// accept or cancel.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.messageReloadTicket)
				.setCancelable(false)
				.setPositiveButton(R.string.buttonAcceptReloadTicket,
						new ReloadTicketAcceptListener(
								this))
				.setNegativeButton(R.string.buttonCancelReloadTicket,
						new ReloadTicketCancelListener(this));
		final AlertDialog alert = builder.create();
		alert.setTitle(R.string.alertWarning);
		alert.setIcon(R.drawable.icon);
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * runInBackground only stores the activity. The real work is showTripDetails in onSuccess,
	 * framed by a progress dialog.
	 */
	private class LoadTicketsTask extends
			BaseAsyncTask<DatosMisViajesCombinadoActivity, Void, AppException> {

		private DatosMisViajesCombinadoActivity activity;
		private ProgressDialog progressDialog;

		// ------------------------------------------------------------
		// AsyncTask callbacks

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					DatosMisViajesCombinadoActivity.this, null,
					getString(R.string.stAlertProcesando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesCombinadoActivity... params) {

			this.activity = params[0];
			return null;
		}

		@Override
		protected void onSuccess(final Void v) {

			// Rendering finishes before the dialog closes. The reload prompt appears only when
			// AppConfig reports a pending reload that has not been dismissed.
			activity.showTripDetails();
			progressDialog.dismiss();

			if (AppConfig.ticketReloadPending && !AppConfig.ticketReloadDismissed) {
				showAlertDialog();
			}
		}

		@Override
		protected void onError(final AppException e) {
			progressDialog.dismiss();
			// Code "stError07" gets the offline timeout dialog naming this activity; any other
			// code goes to showError.
			if (e.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(
						DatosMisViajesCombinadoActivity.this,
						DatosMisViajesCombinadoActivity.class.toString());
			} else {
				activity.showError(e);
			}
		}
	}

	/**
	 * Fetches a pass for one named ticket. The constructor captures session, trips and ticket
	 * index, so later changes to currentIndex do not alter the request.
	 */
	private class PassbookTask  extends
		BaseAsyncTask<DatosMisViajesCombinadoActivity, PassbookResponse, AppException> {
		private DatosMisViajesCombinadoActivity activity;
		private ProgressDialog progressDialog;
		private UserSession session;
		private TripBean trips;
		private int ticketIndex;
		private AssociationService association;
		private PassbookRequest request;

		public PassbookTask(UserSession us, TripBean tb, int index) {
			super();
			this.session = us;
			this.trips = tb;
			this.ticketIndex = index;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					DatosMisViajesCombinadoActivity.this, null,
					getString(R.string.stAlertProcesando), true);
			// The activity is taken from the enclosing instance here, because runInBackground does
			// not read its params.
			this.activity = DatosMisViajesCombinadoActivity.this;
		}

		@Override
		protected PassbookResponse runInBackground(final DatosMisViajesCombinadoActivity... params) {
			// The request carries one passenger, copied field by field from the ticket's
			// passenger, plus the ticket number.
			PassengerList passengers = new PassengerList();
			PassengerData user = new PassengerData();
			user.setNombre(trips.getTickets().get(ticketIndex).getPassenger().getNombre()); 	// Name
			user.setApellido1(trips.getTickets().get(ticketIndex).getPassenger().getApellido1()); 	// Surname 1
			user.setApellido2(trips.getTickets().get(ticketIndex).getPassenger().getApellido2()); 	// Surname 2
			user.setTipoDocumento(trips.getTickets().get(ticketIndex).getPassenger().getTipoDocumento()); 	// Document type
			user.setNumDocumento(trips.getTickets().get(ticketIndex).getPassenger().getNumDocumento()); 	// Document number
			user.setFechaNacimiento(trips.getTickets().get(ticketIndex).getPassenger().getFechaNacimiento()); 	// birthdate
			user.setNumBillete(trips.getTickets().get(ticketIndex).getNumBillete()); 		// ticket number

			passengers.add(user);

			PassbookResponse passbook = null;
			association = new AssociationService();

			// building the request
			request = association.buildRequest(this.session, this.trips, passengers);

			AnnulmentClient as = new AnnulmentClient(this.activity);

			// getting the result
			passbook = as.getPassbook(request);
			return passbook;
		}
		@Override
		protected void onSuccess(PassbookResponse result) {

			progressDialog.dismiss();
			progressDialog = null;
			Intent intent = new Intent();
			// Only the first pass in the response is used. Its link and URL are written onto the
			// ticket, so a later openPassbook finds them on the ticket itself.
			this.trips.getTickets().get(this.ticketIndex)
					.setPassbookLink(((PassbookResult) result.getData().getPasses().get(0)).getLink());
			this.trips.getTickets().get(this.ticketIndex)
					.setPassbookUrl(((PassbookResult) result.getData().getPasses().get(0)).getUrl());
			intent.putExtra("listadoviajes", this.trips);

			// The updated trips go both to shared state and into the result intent, with
			// RESULT_CANCELED as the result code.
			putValue("listadoviajes", this.trips);
			setResult(RESULT_CANCELED, intent);

			openPassbookUrl(result);
		}

		@Override
		protected void onError(AppException e) {
			progressDialog.dismiss();
			progressDialog = null;
			// The timeout dialog here names PassbookNominativoActivity rather than this activity.
			if (e.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(
				DatosMisViajesCombinadoActivity.this,
				PassbookNominativoActivity.class.toString());
			} else {
				showError(e);
			}
		}

		/**
		 * Same preference as openPassbook: the URL first, and the link when the URL is null or
		 * empty.
		 */
		public void openPassbookUrl(PassbookResponse result) {
			String url = ((PassbookResult) result.getData().getPasses().get(0)).getUrl();

			if (url == null || url.isEmpty()) {
				url = (((PassbookResult) result.getData().getPasses().get(0)).getLink());
			}

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				showError(new AppException(e.getMessage()));
			}
		}
	}

	/**
	 * Reloads the trip list from the service and reopens this screen with it.
	 */
	class LoadTripsTask
		extends BaseAsyncTask<DatosMisViajesCombinadoActivity, Void, AppException> {

		private ProgressDialog progressDialog;

		private DatosMisViajesCombinadoActivity activity;
		private TripsRequest request;
		// TripBean
		private TripBean trips;
		// ------------------------------------------------------------
		// AsyncTask callbacks
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					DatosMisViajesCombinadoActivity.this, null,
					getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesCombinadoActivity... params) {
			try {
				activity = params[0];
				// Reading the stored list first leaves trips defined if the request throws. The
				// field shadows the activity's trips, so a new list reaches the screen only
				// through "listadoviajes".
				trips = (TripBean) getValue("listadoviajes");
				// Construcción de la petición
				this.request = ticketHelper.buildTripsRequest(this.activity);
				trips = tripService.getTrips(this.request, this.activity);
				putValue("listadoviajes", trips);
			} catch (AppException e) {
				// los errores se ignoran; onSuccess comprueba la conexión
			} catch (Throwable e) {
				// los errores se ignoran; onSuccess comprueba la conexión
			}
			return null;
		}

		@Override
		protected void onSuccess(final Void v) {
			// onlineMode chooses the outcome. Online reopens this activity, which reads the stored
			// list in initView; offline shows a connection alert that cannot be cancelled.
			if (onlineMode) {
				trips = (TripBean) getValue("listadoviajes");
				activity.navigateTo(DatosMisViajesCombinadoActivity.this, DatosMisViajesCombinadoActivity.class);
				progressDialog.dismiss();
			} else {
				progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(DatosMisViajesCombinadoActivity.this);
				builder.setMessage(R.string.stNoInternetTitulo)
						.setCancelable(false)
						.setPositiveButton(
								"Aceptar",
								new NoInternetAcceptListener(this));
				AlertDialog alert = builder.create();
				alert.setTitle("Error de conexi\u00f3n");
				alert.setIcon(R.drawable.icon);
				alert.setCancelable(false);
				alert.show();

			}
		}

		@Override
		protected void onError(final AppException e) {
			progressDialog.dismiss();
			// Same handling as in the other tasks: "stError07" gets the offline timeout dialog,
			// and anything else goes to showError.
			if (e.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(
						DatosMisViajesCombinadoActivity.this,
						DatosMisViajesCombinadoActivity.class.toString());
			} else {
				activity.showError(e);
			}
		}

	}

	/**
	 * Opens the local extracto page in WebBrowserActivity. runInBackground does nothing, so the
	 * task only puts a progress dialog in front of the navigation.
	 */
	class ExtractoTask
	extends BaseAsyncTask<DatosMisViajesCombinadoActivity, Void, AppException> {

		private ProgressDialog progressDialog;
		private DatosMisViajesCombinadoActivity activity;


		// ------------------------------------------------------------
		// AsyncTask callbacks
		@Override
		protected void onPreExecute() {
			// Página que mostrará el navegador
			putValue("url", "file:///android_asset/extracto.html");

			// "url" is set before the dialog so that WebBrowserActivity finds the extract page
			// when onSuccess navigates.
			super.onPreExecute();
			progressDialog = ProgressDialog.show(DatosMisViajesCombinadoActivity.this,
					null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(final DatosMisViajesCombinadoActivity... params) {
			return null;
		}

		@Override
		protected void onSuccess(final Void v) {

			navigateTo(DatosMisViajesCombinadoActivity.this, WebBrowserActivity.class);

			// The flag makes the next render colour the conditions text purple.
			extractoOpened = true;

			progressDialog.dismiss();
		}

		@Override
		protected void onError(final AppException e) {
			progressDialog.dismiss();
			// Same timeout-or-error handling as LoadTicketsTask.
			if (e.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(
						DatosMisViajesCombinadoActivity.this,
						DatosMisViajesCombinadoActivity.class.toString());
			} else {
				activity.showError(e);
			}
		}

	}



}
