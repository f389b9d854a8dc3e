/*
 * Runs the payment step of a trip purchase or change, with flow 18 marking a change as the "CMB"
 * requests and the change header show. It reads the trip, the user session and the flow from
 * shared values, then loads the user's cards and Tempo aliases in background tasks. The user pays
 * by credit card, Tempo card or, when AppConfig enables it, PayPal. Whichever field box is visible
 * is the state that later steps branch on: validation, the "purchasingData" bean, and the choice
 * between PaymentTask, PurchaseTask and seat selection. Task results are stored under
 * "listadoviajes" before a confirmation dialog or the next screen is shown.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.payment.PaymentResult;
import com.garsanor.wsm.bean.application.purchase.Card;
import com.garsanor.wsm.bean.application.purchase.TripBean;
import com.garsanor.wsm.bean.application.tempo.TempoBean;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.service.change.ChangePaymentRequest;
import com.garsanor.wsm.bean.service.change.ChangePaymentResponse;
import com.garsanor.wsm.bean.service.formaliza.model.FormalizaParams;
import com.garsanor.wsm.bean.service.formaliza.model.FormalizaResponse;
import com.garsanor.wsm.bean.service.payment.PaymentRequest;
import com.garsanor.wsm.bean.service.payment.PaypalIn;
import com.garsanor.wsm.bean.service.payment.PaypalOut;
import com.garsanor.wsm.bean.service.payment.PurchaseDataBean;
import com.garsanor.wsm.bean.service.query.CardQueryRequest;
import com.garsanor.wsm.bean.service.query.ChangeRequest;
import com.garsanor.wsm.bean.service.user.UserDataRequest;
import com.garsanor.wsm.client.api.ConfirmationService;
import com.garsanor.wsm.client.api.RequestFactory;
import com.garsanor.wsm.client.impl.AnnulmentClient;
import com.garsanor.wsm.client.impl.FormalizaClient;
import com.garsanor.wsm.client.impl.ServerClient;
import com.garsanor.wsm.init.AppInitializer;
import com.garsanor.wsm.request.AssociationService;
import com.garsanor.wsm.request.DataSource;
import com.garsanor.wsm.request.RequestBuilder;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles both its own button clicks and dialog button clicks, and passes most navigation through
 * the base activity's value store (putValue and getValue).
 */
public class PagoTarjetaActivity extends IntermediateActivity implements View.OnClickListener {

	private LinearLayout			tarjetaCreditoBox;
	private LinearLayout			codTransBox;
	LinearLayout					tarjetaTempoBox;
	LinearLayout					paypalBox;
	LinearLayout					paypalInfoField;
	TextView						txtInfoAbonar;
	TextView						txtInfoCobrar;
	TextView						aliasLabel;
	private EditText				nifField;
	EditText						aliasField;
	/**
	 * Alias sent with a Tempo payment; submitPayment fills it from the alias field only when it is
	 * still empty and ind is 0 or numCardsUser + 1.
	 */
	String							tempoAlias;
	private ImageView				chipIcon;
	private ConfirmationService		pagoService;
	private AssociationService		sessionService;
	private ConfirmPurchaseTask		mViewServerWaitTask;
	/**
	 * Set in PurchaseTask.onSuccess from the first ticket's date and train, and read in
	 * PaymentTask.onSuccess to decide whether to formalize before handleResult.
	 */
	private boolean					formalizationRequired;
	/**
	 * Chooses the branch in both PaymentTask.runInBackground and handleResult: R.id.btnPagar for a
	 * payment, 4 for fetching and showing the trip detail.
	 */
	public int						accion;
	/**
	 * Card used for credit-card and PayPal change payments; taken from "listadotarjetas" or from
	 * the card selection screen's result.
	 */
	Card							selectedCard;
	private TripBean				viaje;
	private EditText				cvvField;
	private EditText				codGarsanorField;
	TextView						expiryDateText;
	TextView						cardNumberText;
	private TextView				codGarsanorText;
	private TextView				cvvText;
	private Boolean					guest;
	String							selectedCardAlias;
	/**
	 * Written on the background thread by CheckSeatTask and read on the UI thread by CheckSeatTask
	 * and LoadCardsTask to show the seat-selection layer.
	 */
	private boolean					graficaVisible;
	private Button					expensesButton;
	private AlertDialog				dialog;
	Spinner							spinner;
	Spinner							tempoSpinner;
	Spinner							paySpinner;
	/**
	 * Same value as the case 4 branches of handleResult and PaymentTask.
	 */
	private final int				ticketDetailAction	= 4;
	/**
	 * Number of real cards from the last load, not counting the placeholder row; submitPayment
	 * compares ind with this count plus one.
	 */
	private int						numCardsUser		= 0;
	int								ind					= 0;
	/**
	 * Read from the "flow" value in init; 18 switches the screen to the change variant (header,
	 * expenses button, "CMB" requests, no placeholder rows).
	 */
	int								flow				= 0;

	/**
	 * Static entry point to the private showNoCreditDialog for callers that hold only the activity
	 * reference.
	 */
	static void openNoCreditDialog(PagoTarjetaActivity activity, View view) {

		activity.showNoCreditDialog(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.pago_tarjeta_y_puntos);
		// All views are bound before init runs, because setupButtons and the tasks started from
		// init use these fields.
		tarjetaCreditoBox = (LinearLayout) findViewById(R.id.campos_tarjeta_credito);
		this.codTransBox = (LinearLayout) findViewById(R.id.caja_cod_transacciones);
		spinner = (Spinner) findViewById(R.id.spinnerTarjetas);
		paySpinner = (Spinner) findViewById(R.id.spinnerMetodoPago);
		tempoSpinner = (Spinner) findViewById(R.id.spinnerTempoAlias);
		tarjetaTempoBox = (LinearLayout) findViewById(R.id.campos_tarjeta_tempo);
		paypalBox = (LinearLayout) findViewById(R.id.campos_paypal);

		expiryDateText = (TextView) findViewById(R.id.pagoValueFechaCad);
		cardNumberText = (TextView) findViewById(R.id.txtNumTarjetaValue);
		codGarsanorText = (TextView) findViewById(R.id.editCodGarsanor);
		cvvText = (TextView) findViewById(R.id.editCVV);
		aliasLabel = (TextView) findViewById(R.id.labelTempoAlias);
		nifField = (EditText) findViewById(R.id.valorTempoNif);
		aliasField = (EditText) findViewById(R.id.valorTempoAlias);

		paypalInfoField = (LinearLayout) findViewById(R.id.infoPaypalCobros);
		txtInfoAbonar = (TextView) findViewById(R.id.txtInfoAbonar);
		txtInfoCobrar = (TextView) findViewById(R.id.txtInfoCobrar);
		chipIcon = (ImageView) findViewById(R.id.icono_tarjeta);

		init();

		AppInitializer.initialize(this);

	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	/**
	 * Initialize the variables in screen.
	 */
	private void init() {

		try {
			// Records this screen under "lastActivity" with the value 6.
			putValue("lastActivity", Integer.valueOf(6));
			setSubmenuText(R.string.compraTarjeta);
			setHeaderText(R.string.horariosComprar);
			// Unboxing a missing "flow" value throws a NullPointerException, which the catch below
			// turns into an error dialog.
			flow = (Integer) getValue("flow");
			FlowManager.applyFlow(flow, this);

			// The trimmed user type "INVITADO" marks a guest. It must be set before setupButtons,
			// which picks the header icon colour from it.
			if (((UserSession) getValue("user")).getUserType().trim().equals("INVITADO")) {
				guest = true;

			} else {
				guest = false;
			}
			pagoService = new AnnulmentClient(this);
			sessionService = new AssociationService();
			viaje = (TripBean) getValue("viajeCompra");

			// A card already held is kept; otherwise the card stored under "listadotarjetas" is
			// used, which may also be null.
			if (selectedCard == null) {

				selectedCard = (Card) getValue("listadotarjetas");
			}

			switch (flow) {

				case 18:
					this.setHeaderText(R.string.cabeceraFlujoCambio);
					break;
				default:
					break;
			}

			// setupButtons needs viaje for the price text. loadCards only starts a task, so the
			// spinners are filled later, in LoadCardsTask.onSuccess.
			setupButtons();
			loadCards();

			// Check if seat selection is available or not

			new CheckSeatTask().execute(this);
		} catch (Exception e) {
			// Any failure in init, including the casts above, is reported through showError
			// instead of ending the activity.
			this.showError(new AppException(e.getMessage()));
		}

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Re-enables the expenses button, which navigateByButton disables when tapped, so it works
		// again after returning from the costs screen; findViewById returns null if the layout
		// lacks it.
		expensesButton = (Button) findViewById(R.id.btnGastos);
		if (expensesButton != null) {

			expensesButton.setEnabled(true);
		}

	}

	private void loadCards() {

		new LoadCardsTask().execute(this);
	}

	private void setupButtons() {

		// The expenses button is wired and shown only in the change flow.
		if (flow == 18) {

			expensesButton = (Button) findViewById(R.id.btnGastos);
			expensesButton.setOnClickListener(this);
			expensesButton.setVisibility(View.VISIBLE);
		}
		Button iconUser = (Button) findViewById(R.id.iconUserHeader);
		iconUser.setOnClickListener(this);
		if (guest) {

			iconUser.setBackgroundResource(R.drawable.icon_user_grey);
		} else {

			iconUser.setBackgroundResource(R.drawable.icon_user_green);
		}

		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		((Button) findViewById(R.id.btnPagar)).setOnClickListener(this);
		TextView tvprecio = (TextView) findViewById(R.id.pagoPrecioValue);

		// The price string is shown with the currency string appended, e.g. "12,50" followed by
		// the moneda resource.
		tvprecio.setText(viaje.getPrice()
				+ getResources().getString(R.string.moneda));

		((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		try {
			// Resets the base-class flags for each click and stores the button id so that
			// navigateByButton and the dialog callback can replay it.
			this.offlineFlag = false;
			this.connectionRequired = true;
			this.clickedButtonId = v.getId();
			switch (v.getId()) {

				// Pay shows the progress indicator and sets accion so that PaymentTask and
				// handleResult later take the payment branch.
				case R.id.btnPagar:
					ProgressManager.getInstance().show(this,
							getString(R.string.stAlertCargando));
					accion = R.id.btnPagar;
					this.offlineFlag = false;
					break;
				default:

					try {

						// Other buttons go to the base navigation first; an AppException there is
						// only printed.
						super.navigateByButton(v.getId());
					} catch (AppException ae) {

						ae.printStackTrace();
					}

					break;

			}

			// While connectionRequired is still true, ensureConnection runs and then this class's
			// navigateByButton handles the stored id; for the pay button that is where validation
			// and submission happen.
			if (this.connectionRequired) {
				ensureConnection(offlineFlag);
				navigateByButton(clickedButtonId);

			}

		} catch (AppException ee) {

			this.showError(ee);

		} catch (Exception e) {

			this.showError(new AppException(e.getMessage()));
		}

	}

	@Override
	protected void navigateByButton(int id) throws AppException {

		try {
			switch (id) {
				case R.id.btnPagar:

					String errorCampos;

					// The CVV and code fields are looked up here so validation reads the current
					// views.
					this.cvvField = (EditText) findViewById(R.id.editCVV);
					this.codGarsanorField = (EditText) findViewById(R.id.editCodGarsanor);

					// A null result means every check passed; otherwise the first error message is
					// shown and nothing is submitted.
					errorCampos = validatePaymentFields();
					if (errorCampos == null) {
						submitPayment();
					} else {
						showPurchaseAlert(errorCampos);
					}
					break;
				case R.id.btnGastos:

					ProgressManager.getInstance().show(this,
							getString(R.string.stAlertCargando));
					// Disabled until onResume, so repeated taps do not start several navigations
					// to the costs screen.
					expensesButton.setEnabled(false);
					// Flow is reset to 0 before leaving for an unrelated screen, so that screen
					// does not treat itself as part of a purchase or change.
					putValue("flow", Integer.valueOf(0));

					navigateTo(PagoTarjetaActivity.this,
							CostsDialogActivity.class);
					break;
				case R.id.btn_config:
					showContactDialog();
					break;
				case R.id.btn_help:
					putValue("url",
							"file:///android_asset/horarios_compra_pago_help.html");
					putValue("flow", Integer.valueOf(0));
					navigateTo(PagoTarjetaActivity.this,
							com.garsanor.wsm.WebBrowserActivity.class);
					break;
				case R.id.iconUserHeader:
					putValue("flow", Integer.valueOf(0));
					navigateTo(PagoTarjetaActivity.this, LoginActivity.class);
					break;
				case R.id.pieInicio:
					putValue("flow", Integer.valueOf(0));
					navigateTo(PagoTarjetaActivity.this, MenuPcpalActivity.class);
					break;
				case R.id.pieCompra:
					// The purchase footer restarts trip selection: flow 12, MainActivity with
					// VOLVER_A_SELECCION_VIAJE set, and this activity finished.
					putValue("flow", Integer.valueOf(12));
					Intent intent = new Intent(this,
							MainActivity.class);

					Bundle extras = new Bundle();
					extras.putBoolean(
							"VOLVER_A_SELECCION_VIAJE",
							true);
					intent.putExtras(extras);
					startActivity(intent);
					finish();
					break;
				case R.id.pieCambio:
					// The change footer sets flow 18 before opening the list of trips to change.
					putValue("flow", Integer.valueOf(18));

					navigateTo(PagoTarjetaActivity.this, ListaCambioViajesActivity.class);
					break;

			}
		} catch (Exception e) {

			// Every exception is rethrown as an AppException with the same message, which callers
			// show through showError.
			throw new AppException(e.getMessage());
		}

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		try {
			// The base class handles the dialog first. On the positive button the stored button id
			// is replayed and a PaymentTask is started.
			super.onClick(dialog, which);
			switch (which) {

				case AlertDialog.BUTTON_POSITIVE:
					navigateByButton(clickedButtonId);
					new PaymentTask().execute(this);

					break;

			}
		} catch (AppException ee) {

			this.showError(ee);

		} catch (Exception e) {

			this.showError(new AppException(e.getMessage()));
		}

	}

	/**
	 * Called by PaymentTask.onSuccess with that task's result, branching on accion.
	 */
	public void handleResult(Object result) {

		switch (accion) {

			case 4:

				// The result here is the TripBean returned by requestTripDetail.
				TripBean trip = (TripBean) result;
				List<Object> tickets = new ArrayList<Object>();
				tickets.addAll(trip.getTickets());
				// ConfirmPurchaseTask saves the tickets in the background while navigation goes on
				// at once: combined trips open the combined detail screen, others the single-trip
				// one.
				mViewServerWaitTask = new ConfirmPurchaseTask();
				mViewServerWaitTask.execute(tickets);
				if (trip.isCombined()) {
					navigateTo(PagoTarjetaActivity.this,
							DatosMisViajesCombinadoActivity.class);
				} else {
					navigateTo(PagoTarjetaActivity.this,
							DatosMisViajesActivity.class);
				}
				break;

			case R.id.btnPagar:
				// After a payment, a confirmation dialog is shown; its OK button is handled by
				// ShowTripDetailsListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.confCompra);
				builder.setMessage(R.string.verDetalle);

				// Add the button, an “OK” button with its
				// behavior
				builder.setPositiveButton(R.string.stAlertBtOk,
						new ShowTripDetailsListener(this));
				// create and show
				dialog = builder.create();
				// Not cancelable, so back or outside taps cannot dismiss it; only OK closes it.
				dialog.setCancelable(false);
				dialog.setIcon(R.drawable.icon);
				dialog.show();

				break;
		}

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode,
			final Intent data) {

		// Request code 12 returns the card chosen on the card selection screen under
		// "userCardSelect". It is stored as "listadotarjetas" and the card list is reloaded; other
		// codes are ignored.
		switch (requestCode) {
			case 12:

				if (resultCode == RESULT_OK) {

					this.selectedCard = (Card) data.getExtras().get(
							"userCardSelect");
					putValue("listadotarjetas", this.selectedCard);// tarjeta
																	// seleccionada
																	// en la ventana
					// de seleccion de tarjeta
					loadCards();

				}
				break;
			default:

				break;

		}

	}

	/**
	 * Outside the change flow, a placeholder row with the cabeceraTarjeta alias comes first, so
	 * position 0 means no card is chosen, as validatePaymentFields expects. With 2 cards and flow
	 * 12 the rows are [placeholder, c1, c2] and numCardsUser becomes 2. A null list gives an empty
	 * spinner and leaves numCardsUser unchanged.
	 */
	private void setupCardSpinner(ArrayList<Card> cardList) {

		Card item;
		ArrayList<Card> spinner1List = new ArrayList<Card>();
		if (cardList != null) {

			if (flow != 18) {

				item = new Card();
				item.setAlias((this.getString(R.string.cabeceraTarjeta)));
				spinner1List.add(item);
			}

			spinner1List.addAll(cardList);

			this.numCardsUser = cardList.size();

		}

		ArrayAdapter<Card> adapter = new ArrayAdapter<Card>(PagoTarjetaActivity.this,
				android.R.layout.simple_spinner_item,
				spinner1List);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// reload the spinner with new values
		spinner.setAdapter(adapter);
		// Selecting a row is handled by CardSelectedListener.
		spinner.setOnItemSelectedListener(new CardSelectedListener(this));

	}

	/**
	 * In the change flow the Tempo spinner is left empty; otherwise addTempoAliases fills it with
	 * a header row followed by the user's aliases.
	 */
	private void setupAliasSpinner() {

		ArrayList<Card> tipoTiempo = new ArrayList<Card>();

		if (flow != 18) {

			addTempoAliases(tipoTiempo);
		}

		ArrayAdapter<Card> adapter = new ArrayAdapter<Card>(PagoTarjetaActivity.this,
				android.R.layout.simple_spinner_item,
				tipoTiempo);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tempoSpinner.setAdapter(adapter);
		tempoSpinner.setOnItemSelectedListener(new AliasSelectedListener(this));

	}

	/**
	 * Positions are fixed: 0 credit card, 1 Tempo, and 2 PayPal only when AppConfig.COBRO_PAYPAL
	 * is set. LoadCardsTask.onFailure relies on 1 being Tempo.
	 */
	private void setupPaymentSpinner(boolean visible) {

		ArrayList<String> spinner2List = new ArrayList<String>();
		spinner2List.add("Tarjeta Credito");
		spinner2List.add("Tarjeta Tempo");
		if (AppConfig.COBRO_PAYPAL == true) {
			spinner2List.add("Paypal");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(PagoTarjetaActivity.this,
				android.R.layout.simple_spinner_item,
				spinner2List);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// reload the spinner with new values
		this.paySpinner.setAdapter(adapter);
		// The visible flag is passed on to PaymentMethodSelectedListener; LoadCardsTask passes
		// true on success and false when only Tempo is allowed.
		paySpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(
				this,
				visible));

	}

	/**
	 * Returns the first error message, or null when the visible payment box is complete. The
	 * PayPal box needs no fields. The credit-card box checks, in order: CVV present, CVV at least
	 * 3 trimmed characters (e.g. "12" gives the cvv_menos_3_digitos message), code present, a card
	 * chosen outside the change flow, then card number and expiry date shown. The Tempo box checks
	 * alias, then NIF.
	 */
	private String validatePaymentFields() {

		String errCampos = null;
		if (this.paypalBox.getVisibility() == View.VISIBLE) {
			;
		} else {
			// The credit-card checks apply whenever the Tempo box is GONE, the same test
			// submitPayment uses to pick the credit-card branch.
			if (tarjetaTempoBox.getVisibility() == View.GONE) {

				if (this.cvvField == null || (cvvField.getText().toString().trim().equals("")))
					errCampos = getString(R.string.pago_tarjeta_error_campo_cvv);
				else if (this.cvvField.getText().toString().trim().length() < 3)
					errCampos = getString(R.string.pago_tarjeta_error_campo_cvv_menos_3_digitos);
				else if (this.codGarsanorField == null || codGarsanorField.getText().toString().trim().equals(""))
					errCampos = getString(R.string.pago_tarjeta_error_campo_cod_garsanor);
				else {
					Spinner spinner1 = (Spinner) findViewById(R.id.spinnerTarjetas);
					Integer position = spinner1.getSelectedItemPosition();
					if (flow != 18 && (position == null || position.equals(0)))
						errCampos = getString(R.string.pago_tarjeta_error_seleccione_tarjeta);
					else {
						// Card number and expiry date are shown text; empty text counts as no card
						// chosen.
						String tarjetaNumber = ((TextView) findViewById(R.id.txtNumTarjetaValue)).getText().toString();
						if (tarjetaNumber == null || tarjetaNumber.equals(""))
							errCampos = getString(R.string.pago_tarjeta_error_seleccione_tarjeta);
						else {
							String fecha = ((TextView) findViewById(R.id.pagoValueFechaCad)).getText().toString();
							if (fecha == null || fecha.equals(""))
								errCampos = getString(R.string.pago_tarjeta_error_seleccione_tarjeta);
						}
					}
				}
			}

			else {

				if (this.aliasField == null || (aliasField.getText().toString().trim().equals(""))) {

					// The alias error wording follows the label: the alias message when the label
					// reads pagoAlias, otherwise the card-number message.
					errCampos = (aliasLabel.getText().toString().equals(getString(R.string.pagoAlias)) ? getString(R.string.pago_tempo_error_campo_alias)
							: getString(R.string.pago_tempo_error_campo_numtarjeta));

				} else if (this.nifField == null || nifField.getText().toString().trim().equals(""))
					errCampos = getString(R.string.pago_tempo_error_campo_dni);
			}
		}

		return errCampos;

	}

	/**
	 * Builds a Yes/No warning whose message is two strings joined by a space; the answers go to
	 * NoCreditYesListener and NoCreditNoListener.
	 */
	private void showNoCreditDialog(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(v.getResources().getString(R.string.alertWarning));
		builder.setMessage(v.getResources()
				.getString(R.string.strMsgNoCredit) + " " + v.getResources().getString(R.string.card_user_fault));
		builder.setPositiveButton(v.getResources().getString(R.string.yes),
				new NoCreditYesListener(this));
		builder.setNegativeButton(v.getResources().getString(R.string.no),
				new NoCreditNoListener(this));

		builder.create().show();
	}

	/**
	 * Adds the pago_con_puntos_tempo header row first, then one Card per Tempo alias in the
	 * session. A null alias list becomes empty so only the header is shown, and errors while
	 * reading the session are ignored.
	 */
	private void addTempoAliases(ArrayList<Card> tipoTiempo) {

		Card tempoItem;
		tempoItem = new Card();
		tempoItem.setAlias((this.getString(R.string.pago_con_puntos_tempo)));
		tipoTiempo.add(tempoItem);
		List<TempoBean> tempoAliases = null;
		UserSession us;
		try {
			us = (UserSession) getValue("user");
			tempoAliases = us.getTempoAliases();

			if (tempoAliases == null) {

				tempoAliases = new ArrayList<TempoBean>();
			}
		} catch (Exception e) {
		}

		for (TempoBean tempo : tempoAliases) {

			tipoTiempo.add(toCardItem(tempo));
		}

	}

	/**
	 * Wraps a Tempo alias in a Card with alias, Tempo number and NIF set and the credit-card
	 * fields null, so the Tempo spinner can use the same Card adapter type.
	 */
	private Card toCardItem(TempoBean tempo) {

		Card aux = new Card();

		aux.setExpiryDate(null);
		aux.setDocument(null);
		aux.setNumber(null);

		aux.setAlias(tempo.getAlias());
		aux.setTempoNumber(tempo.getCardNumber());
		aux.setNif(tempo.getNif());
		return aux;
	}

	/**
	 * Saves the given ticket list under "ConfirmacionCompra" through NetworkUtils behind a
	 * progress dialog. Errors while saving are swallowed, so onSuccess only dismisses the dialog.
	 */
	private class ConfirmPurchaseTask extends BaseAsyncTask<List<Object>, Object, AppException> {

		private ArrayList<Object>	recordset;
		private ProgressDialog		progressD;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressD = ProgressDialog.show(PagoTarjetaActivity.this, null, getString(R.string.stAlertCargando), true);

		}

		@Override
		protected Object runInBackground(List<Object>... params) {

			// handleResult passes an ArrayList, so this cast holds for its calls.
			recordset = (ArrayList<Object>) params[0];
			try {
				NetworkUtils.saveRecords(recordset, "ConfirmacionCompra");

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onSuccess(Object result) {

			progressD.dismiss();

		}

		@Override
		protected void onFailure(AppException exception) {

			progressD.dismiss();
			// Error code "stError07" opens the offline timeout dialog; any other error is shown
			// directly.
			if (exception.getErrorCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoTarjetaActivity.this, PagoTarjetaActivity.class.toString());
			} else {
				showError(exception);
			}

		}

	}

	/**
	 * Asks FormalizaClient whether seat selection is available for the parameters built from the
	 * activity extras, and stores the answer in graficaVisible.
	 */
	private class CheckSeatTask extends BaseAsyncTask<PagoTarjetaActivity, Object, AppException> {

		private PagoTarjetaActivity	activity;
		private ProgressDialog		progressD;
		private RequestFactory		requestFactory;
		private DataSource			dataSource;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressD = ProgressDialog.show(PagoTarjetaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Object runInBackground(PagoTarjetaActivity... PagoTarjetaActivitys) {

			FormalizaResponse result;
			activity = PagoTarjetaActivitys[0];

			try {

				dataSource = new DataSource();
				requestFactory = new FormalizaClient(activity);
				FormalizaParams formalizaParams = dataSource.buildFormalizaParams(activity.extras);
				result = requestFactory.checkSeatSelection(formalizaParams);

				// Only the result "1" enables seat selection; any other value hides it.
				if (result.getResult().equals("1")) {

					graficaVisible = true;
				} else {

					graficaVisible = false;

				}
			} catch (android.net.ParseException e) {

				e.printStackTrace();
				// On a parse failure the task returns null and graficaVisible keeps its previous
				// value.
				result = null;
			} catch (ParseException e) {

				e.printStackTrace();
				result = null;
			}

			return result;
		}

		@Override
		protected void onSuccess(Object result) {

			progressD.dismiss();

			if (graficaVisible) {

				findViewById(R.id.capaSeleccionAsiento).setVisibility(View.VISIBLE);
			} else {

				// INVISIBLE hides the seat-selection layer but keeps its space in the layout.
				findViewById(R.id.capaSeleccionAsiento).setVisibility(View.INVISIBLE);
			}

		}

		@Override
		protected void onFailure(AppException exception) {

			progressD.dismiss();
			if (exception.getErrorCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoTarjetaActivity.this, PagoTarjetaActivity.class.toString());
			} else {
				activity.showError(exception);
			}

		}

	}

	/**
	 * Runs the change payment, used in flow 18 and for a PayPal change whose price is "0,00".
	 */
	class PurchaseTask extends BaseAsyncTask<PagoTarjetaActivity, ChangePaymentResponse, AppException> {

		private PagoTarjetaActivity		activity;
		private ProgressDialog			progressD;
		private ChangePaymentRequest	sRequest;
		private ChangePaymentResponse	pay;

		private PurchaseTask() {
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressD = ProgressDialog.show(PagoTarjetaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected ChangePaymentResponse runInBackground(PagoTarjetaActivity... params) {

			activity = params[0];

			// The request is built from the activity's current state. With the PayPal box visible
			// its purchase data is replaced by a new bean that carries the selected card's alias,
			// its document as validation code, and card type "14".
			sRequest = sessionService.buildChangePaymentRequest(activity);

			if (paypalBox.getVisibility() == View.VISIBLE) {

				PurchaseDataBean payPal = new PurchaseDataBean();

				sRequest.setPurchaseData(payPal);

				sRequest.getPurchaseData().setCardAlias(selectedCard.getAlias());
				sRequest.getPurchaseData().setValidationCode(selectedCard.getDocument());
				sRequest.getPurchaseData().setCardType("14");
			}

			pay = pagoService.requestChangePayment(sRequest);

			return pay;
		}

		@Override
		protected void onSuccess(ChangePaymentResponse result) {

			TicketBean ticket;

			// Copies the locator from the response and sets operation code "00001" on the trip
			// before it is stored under "listadoviajes".
			viaje.setLocator(result.getLocator());
			viaje.setOperationCode("00001");
			try {
				ticket = (TicketBean) viaje.getTickets().get(0);

				// A ticket whose date fails to parse leaves formalizationRequired unchanged.
				if (ticket != null)
					formalizationRequired = FormalizationService.needsFormalization(PagoTarjetaActivity.this, ticket.getDate(), ticket.getTrain());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			putValue("listadoviajes", viaje); // guardamos el id
			// Non-cancelable change confirmation; OK is handled by PurchaseOkListener, and the
			// progress dialog is dismissed only after the dialog is shown.
			AlertDialog.Builder builder = new AlertDialog.Builder(PagoTarjetaActivity.this);
			builder.setTitle(R.string.confCambio);
			builder.setMessage(R.string.verDetalle);

			// Add the button, an “OK” button with its behavior
			builder.setPositiveButton(R.string.stAlertBtOk, new PurchaseOkListener(this));
			// create and show
			AlertDialog dialog = builder.create();
			dialog.setIcon(R.drawable.icon);
			dialog.setCancelable(false);
			dialog.show();
			progressD.dismiss();

		}

		@Override
		protected void onFailure(AppException exception) {

			progressD.dismiss();
			if (exception.getErrorCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoTarjetaActivity.this, PagoTarjetaActivity.class.toString());
			} else
				activity.showError(exception);

		}

	}

	/**
	 * Loads the user's cards and, if needed, the Tempo aliases, then builds all three spinners on
	 * the UI thread.
	 */
	private class LoadCardsTask extends BaseAsyncTask<PagoTarjetaActivity, List<Card>, AppException> {

		private PagoTarjetaActivity	activity;
		private ProgressDialog		progressD;
		private CardQueryRequest	qRequest;
		private AppException		loadError;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressD = ProgressDialog.show(PagoTarjetaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected List<Card> runInBackground(PagoTarjetaActivity... params) {

			ArrayList<Card> emptyResponse = new ArrayList<Card>();
			activity = params[0];
			List<Card> response;
			try {

				qRequest = sessionService.buildCardQueryRequest(activity);

				// In the change flow the query uses operation type "CMB" and the trip's ticket id.
				if (flow == 18) {
					qRequest.setOperationType("CMB");
					qRequest.setTicketId(viaje.getTicketId());
				}

				response = pagoService.requestCards(qRequest);

			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
				loadError = new AppException(e.getMessage());
				// Package-name and parse errors do not fail the task: loadError is kept and an
				// empty list returned, so onSuccess still builds the spinners and then shows the
				// error.
				return emptyResponse;
			} catch (android.net.ParseException e) {

				e.printStackTrace();
				loadError = new AppException(e.getMessage());
				return emptyResponse;
			}

			// Runs only when the card query succeeded. Aliases missing from the session are
			// fetched from the server and saved back under "user" before onSuccess calls
			// setupAliasSpinner, which reads them; errors here are only printed.
			try {

				// Load the user's Tempo aliases if they are not stored yet
				UserSession us = (UserSession) getValue("user");
				List<TempoBean> tempoAliases = us.getTempoAliases();

				if (tempoAliases == null || tempoAliases.isEmpty()) {
					UserDataRequest serRequest = new RequestBuilder().buildUserDataRequest(us);
					us.setTempoAliases(new ServerClient(PagoTarjetaActivity.this).requestUserData(serRequest,
							PagoTarjetaActivity.this).getTempoAliases());
					putValue("user", us);
				}

			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			} catch (android.net.ParseException e) {

				e.printStackTrace();
			}

			return response;
		}

		@Override
		protected void onSuccess(List<Card> result) {

			progressD.dismiss();

			if (graficaVisible) {

				findViewById(R.id.capaSeleccionAsiento).setVisibility(View.VISIBLE);
			}

			setupCardSpinner((ArrayList<Card>) result);
			setupAliasSpinner();
			setupPaymentSpinner(true);

			ArrayList<Card> cards = (ArrayList<Card>) result;

			// With exactly one card it is preselected: index 1 skips the placeholder row outside
			// the change flow, while in flow 18 index 0 is chosen and both card and payment
			// spinners are locked.
			if (cards.size() == 1) {
				if (flow != 18) {
					spinner.setSelection(1);
				} else {
					spinner.setSelection(0);
					spinner.setEnabled(false);
					paySpinner.setEnabled(false);
				}
			}

			if (loadError != null) {
				activity.showError(loadError);
			}

		}

		@Override
		protected void onFailure(AppException exception) {

			progressD.dismiss();
			// Error code "VL76" switches to Tempo-only payment: no card rows, payment spinner
			// built with visible false, Tempo fields shown and Tempo (position 1) selected.
			if (exception.getErrorCode().equals("VL76")) {
				setupPaymentSpinner(false);
				setupCardSpinner(null);// null --> para no tener cargadas las tarjetas de
										// credito
				setupAliasSpinner();// muestra el spinner solo en tempo.
				showTempoFields();
				paySpinner.setSelection(1);

			} else if (exception.getErrorCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoTarjetaActivity.this, PagoTarjetaActivity.class.toString());
			} else {
				activity.showError(exception);
			}
		}

	}

	/**
	 * Runs the purchase payment or, with accion 4, fetches the trip detail; other accion values
	 * return null.
	 */
	class PaymentTask extends BaseAsyncTask<PagoTarjetaActivity, Object, AppException> {

		PagoTarjetaActivity			activity;
		private ProgressDialog		progressD;
		private PaymentRequest		payRequest;
		private PaymentResult		pay;
		private PaypalIn			paypaRequest;
		private PaypalOut			paypalResponse;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressD = ProgressDialog.show(PagoTarjetaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Object runInBackground(PagoTarjetaActivity... params) {

			Object response = null;
			activity = params[0];

			switch (activity.accion) {

				case 4:

					// Trip detail: the stored trip and a change request (null reference replaced
					// by "") go to requestTripDetail in online mode, and the returned TripBean
					// replaces "listadoviajes".
					TripBean tb = (TripBean) getValue("viajeCompra");
					TripBean respuesta = new TripBean();
					putValue("listadoviajes", viaje);
					ChangeRequest request = sessionService.buildChangeRequest(activity);
					if (request.getReference() == null) {
						request.setReference("");
					}
					respuesta = pagoService.requestTripDetail(tb, request, VL_ON_LINE_MODE, activity);

					putValue("listadoviajes", respuesta);
					response = respuesta;
					break;

				case R.id.btnPagar:

					if (paypalBox.getVisibility() == View.VISIBLE) {

						// The price is compared as the exact string "0,00"; any other text, e.g.
						// "12,50", goes through PayPal.
						if (!viaje.getPrice().equals(
								"0,00")) {

							paypaRequest = sessionService.buildPaypalRequest(activity);

							// Changes send "CMB" with ticket id and change reference; new
							// purchases send "VNT".
							if (flow == 18) {
								paypaRequest.setOperationType("CMB");
								paypaRequest.setTicketId(viaje.getTicketId());
								paypaRequest.setChangeReference(viaje.getChangeReference());
							} else {
								paypaRequest.setOperationType("VNT");
							}

							paypalResponse = pagoService.requestPaypal(paypaRequest);
							putValue("listadoviajes", viaje);
							// Request and response are stored for PagoPaypalActivity, which
							// onSuccess opens next.
							putValue("BUNDLE_PAYPALIN", paypaRequest);
							putValue("BUNDLE_PAYPALOUT", paypalResponse);
							response = paypalResponse;

						} else {
							// A zero-price PayPal order takes the direct payment path, like the
							// card branches, and the returned locator is copied onto the trip.
							payRequest = sessionService.buildPaymentRequest(activity);
							pay = pagoService.requestPayment(payRequest);
							viaje.setLocator(pay.getLocator());
							putValue("listadoviajes", viaje); // guardamos el id
							response = pay;
						}

					}

					else {

						payRequest = sessionService.buildPaymentRequest(activity);

						pay = pagoService.requestPayment(payRequest);
						viaje.setLocator(pay.getLocator());
						putValue("listadoviajes", viaje); // guardamos el id
						response = pay;
					}
					break;
			}

			return response;
		}

		@Override
		protected void onSuccess(Object obj) {

			// Repeats the background PayPal test, so a non-zero PayPal order opens
			// PagoPaypalActivity with "sel_graf" false instead of calling handleResult.
			if (paypalBox.getVisibility() == View.VISIBLE && !viaje.getPrice().equals(
					"0,00")) {

				progressD.dismiss();
				putValue("sel_graf", Boolean.valueOf(false));// paypal sin grafica
				activity.navigateTo(PagoTarjetaActivity.this, PagoPaypalActivity.class);
			}

			else {

				// When PurchaseTask has flagged formalization, the first ticket of the returned
				// trip is formalized before handleResult runs.
				if (formalizationRequired) {

					TripBean aux = (TripBean) obj;

					try {

						FormalizationService.formalize(PagoTarjetaActivity.this, (TicketBean) aux.getTickets().get(0));
					} catch (ParseException e) {

						e.printStackTrace();
					}

				}

				activity.handleResult(obj);

				progressD.dismiss();
			}

		}

		@Override
		protected void onFailure(AppException exception) {

			progressD.dismiss();

			if (exception.getErrorCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoTarjetaActivity.this, PagoTarjetaActivity.class.toString());
			} else {
				// A failed trip-detail fetch hides the shared progress indicator and shows a
				// non-cancelable error whose OK is handled by ErrorDialogOkListener; other
				// failures use showError.
				if (activity.accion == 4) {

					ProgressManager.getInstance().hide();
					alertBuilder = new AlertDialog.Builder(PagoTarjetaActivity.this);

					// Set the dialog title
					alertBuilder.setTitle(getString(R.string.stAlertTitulo))
							.setNeutralButton(getString(R.string.stAlertBtOk),
									new ErrorDialogOkListener(this));

					alertBuilder.setMessage(getString(R.string.error_mostrar_detalle_billete_desde_compra));

					// Create the AlertDialog object and show it
					AlertDialog dialog = alertBuilder.create();
					dialog.setCancelable(false);
					dialog.show();
				} else
					activity.showError(exception);
			}
		}
	}

	/**
	 * These three methods keep exactly one payment box visible. The rest of the class branches on
	 * paypalBox being VISIBLE and tarjetaTempoBox being GONE, so it relies on them. The
	 * transaction-code box is INVISIBLE for Tempo and PayPal, keeping its layout space.
	 */
	final void showCardFields() {

		chipIcon.setImageResource(R.drawable.chip_tarjeta);
		tarjetaTempoBox.setVisibility(View.GONE);
		tarjetaCreditoBox.setVisibility(View.VISIBLE);
		paypalBox.setVisibility(View.GONE);
		codTransBox.setVisibility(View.VISIBLE);

	}

	final void showTempoFields() {

		chipIcon.setImageResource(R.drawable.chip_tempo);
		tarjetaTempoBox.setVisibility(View.VISIBLE);
		tarjetaCreditoBox.setVisibility(View.GONE);
		paypalBox.setVisibility(View.GONE);
		codTransBox.setVisibility(View.INVISIBLE);

	}

	final void showPaypalFields() {

		chipIcon.setImageResource(R.drawable.paypal_icon);
		tarjetaTempoBox.setVisibility(View.GONE);
		tarjetaCreditoBox.setVisibility(View.GONE);
		paypalBox.setVisibility(View.VISIBLE);
		codTransBox.setVisibility(View.INVISIBLE);

	}

	/**
	 * Chooses the payment path from the visible box. Each path shows seat selection first when its
	 * checkbox is checked, and otherwise starts PurchaseTask or PaymentTask depending on the flow.
	 */
	private void submitPayment() {

		CheckBox selGraficaBox;
		if (paypalBox.getVisibility() == View.VISIBLE) {

			// PayPal carries no card data, so any earlier purchase data is cleared.
			putValue("purchasingData", null);
			selGraficaBox = ((CheckBox) findViewById(R.id.checkBoxSelGrafica));

			if (flow == 18) {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				} else {

					// In the change flow a non-zero PayPal price goes through PaymentTask's PayPal
					// request, while "0,00" goes through PurchaseTask.
					if (!viaje.getPrice().equals(
							"0,00")) {
						new PaymentTask().execute(PagoTarjetaActivity.this);
					} else {

						new PurchaseTask().execute(PagoTarjetaActivity.this);
					}
				}
			} else {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				}

				else
					new PaymentTask().execute(PagoTarjetaActivity.this);
			}
		} else if (tarjetaTempoBox.getVisibility() == View.GONE) {

			PurchaseDataBean compra = new PurchaseDataBean();
			compra.setValidationCode(cvvField.getText().toString());
			compra.setGarsanorCode(codGarsanorField.getText().toString());
			// The alias comes from selectedCardAlias, while the number comes from selectedCard;
			// card type "02" marks a credit card.
			compra.setCardAlias(selectedCardAlias);

			compra.setCardNumber(this.selectedCard.getNumber());
			compra.setCardType("02");// tipo de tarjeta
			putValue("purchasingData", compra);// se lleva a la siguiente activity

			selGraficaBox = ((CheckBox) findViewById(R.id.checkBoxSelGrafica));

			if (flow == 18) {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				}

				else
					new PurchaseTask().execute(PagoTarjetaActivity.this);
			} else {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				} else
					new PaymentTask().execute(PagoTarjetaActivity.this);

			}

		} else {// tarjeta tempó

			PurchaseDataBean compra = new PurchaseDataBean();

			compra.setGarsanorCode(null);
			compra.setCardNumber(null);
			// For Tempo, the NIF travels in the validation code field, and the Garsanor code and card
			// number are left null.
			compra.setValidationCode(nifField.getText().toString());

			// The typed alias is used only when ind is 0 or one past the card count, e.g. ind 0 or
			// 4 with 3 cards, and tempoAlias is still empty.
			if (ind == 0 || ind == numCardsUser + 1) {

				if (tempoAlias == null || tempoAlias.isEmpty())

					tempoAlias = aliasField.getText().toString();
			}

			compra.setCardAlias(tempoAlias);

			// Card type "11" marks a Tempo card in the purchase data.
			compra.setCardType("11");// tarjeta tempo

			putValue("purchasingData", compra);// se lleva a la siguiente activity

			selGraficaBox = ((CheckBox) findViewById(R.id.checkBoxSelGrafica));

			if (flow == 18) {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				}

				else
					new PurchaseTask().execute(PagoTarjetaActivity.this);
			} else {

				if (selGraficaBox != null && selGraficaBox.isChecked()) {

					navigateTo(PagoTarjetaActivity.this, SeleccionGraficaActivity.class);

				} else
					new PaymentTask().execute(PagoTarjetaActivity.this);
			}
		}

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		// The progress indicator is shown after the base back handling, while the previous screen
		// loads.
		ProgressManager.getInstance().show(this,
				getString(R.string.stAlertCargando));

	}

}
