/*
 * Runs the seat-picking step of a ticket purchase or exchange, one leg at a time. onCreate reads
 * the trips, trains, fares, price, payment data and flags from the launching intent, works out how
 * many seats the outbound or return leg needs and shows a PlazaSeatFragment for it. The fragment
 * calls back here for the live seat list of the current leg, the needed count, the header text and
 * the arrow button state. Accepting either opens a second fragment for the return leg or hands
 * both legs to the presenter or the payment screen. The buyingReturn flag decides which leg, list
 * and fragment tag every method uses.
 */
package com.garsanor.wsm.vlm.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.garsanor.wsm.DatosMisViajesActivity;
import com.garsanor.wsm.DatosMisViajesCombinadoActivity;
import com.garsanor.wsm.R;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.bean.application.purchase.Card;
import com.garsanor.wsm.bean.application.purchase.TripBean;
import com.garsanor.wsm.bean.application.trenes.PlazaBean;
import com.garsanor.wsm.bean.application.trenes.TrainBean;
import com.garsanor.wsm.bean.service.payment.PaymentResult;
import com.garsanor.wsm.bean.service.price.PriceBean;
import com.garsanor.wsm.bean.service.reservation.ReservationConfirmation;
import com.garsanor.wsm.bean.service.stationrequest.response.ReservationError;
import com.garsanor.wsm.bean.service.ticketinfo.FareSelection;
import com.garsanor.wsm.bean.service.tickets.TicketPurchaseResult;
import com.garsanor.wsm.vlm.dialogs.DialogHelper;
import com.garsanor.wsm.vlm.fragments.PlazaSeatFragment;
import com.garsanor.wsm.vlm.helpers.BookingSessionHelper;
import com.garsanor.wsm.vlm.helpers.BundleFactory;
import com.garsanor.wsm.vlm.presenter.PurchasePresenter;
import com.garsanor.wsm.vlm.presenter.PurchasePresenterImpl;
import com.garsanor.wsm.vlm.view.SeatSelectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeleccionGraficaActivity extends FragmentActivity implements SeatSelectionView {

	/**
	 * Static, so every instance and any other class sees the same value; set to true on each
	 * onCreate and set to false in aceptarView once every leg has its seats and the flow moves on
	 * to payment, purchase or exchange.
	 */
	public static boolean isSelectingSeats = true;

	private ProgressDialog loadingDialog;
	/**
	 * Seats the user must pick for the current leg, computed as passengers minus pre-selected
	 * seats; recomputed each time the leg changes, in startReturnTrip and onBackPressed.
	 */
	private int seatsNeeded;
	/**
	 * Created empty in onCreate and handed out live through getCurrentSeats, so selections made
	 * elsewhere land directly in this list and in returnSeats.
	 */
	private ArrayList<PlazaBean> outboundSeats;
	private ArrayList<PlazaBean> returnSeats;
	/**
	 * True while the return leg is on screen; starts from the "comprarVuelta" extra, set by
	 * startReturnTrip and cleared by onBackPressed.
	 */
	boolean buyingReturn = false;
	TripBean outboundTrip;
	private TripBean returnTrip;
	private TrainBean outboundTrain, returnTrain;
	private List<FareSelection> outboundTariffs, returnTariffs;
	private PriceBean priceInfo;
	private TextView headerText;
	private View nextButton;
	private View prevButton;
	private Card purchaseData;
	private String paymentMode;
	PurchasePresenter presenter;
	private boolean pendingReturn = false;
	boolean isExchange = false;
	private boolean isMultiTicketWithTopUp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compra_seleccion_grafica_activity);
		isSelectingSeats = true;
		Bundle params = getIntent().getExtras();
		if (params != null) {
			outboundTrip = (TripBean) params.getSerializable("viajeCompra");
			returnTrip = (TripBean) params.getSerializable("viajeCompraVuelta");

			outboundTrain = (TrainBean) params.getSerializable("train");
			returnTrain = (TrainBean) params.getSerializable("trenVuelta");

			outboundTariffs = (List<FareSelection>) params.getSerializable("tarifaIda");
			returnTariffs = (List<FareSelection>) params.getSerializable("tarifaVuelta");
			priceInfo = (PriceBean) params.getSerializable("precio");
			isExchange = params.getBoolean("isCambio");
			buyingReturn = params.getBoolean("comprarVuelta");
			purchaseData = (Card) params
					.getSerializable("purchasingData");
			paymentMode = params.getString("BUNDLE_MODO_PAGO");
			isMultiTicketWithTopUp = params.getBoolean("BUNDLE_IS_COMPRA_MULTIAVE_CON_RECARGA");
		}
		outboundSeats = new ArrayList<PlazaBean>();
		returnSeats = new ArrayList<PlazaBean>();
		headerText = (TextView) findViewById(R.id.textoCabecera);
		nextButton = findViewById(R.id.next_button);
		prevButton = findViewById(R.id.prev_button);
		if (!buyingReturn) {
			// Example: 3 passengers with "1" pre-selected need 2 seats; a non-numeric pre-selected
			// value counts as 0, so all 3 are needed.
			int preSelectedSeats = 0;
			try {
				preSelectedSeats = Integer.parseInt(outboundTrip.getPreSelectedSeats());
			} catch (NumberFormatException e) {
				// if no numeric value, stay 0
			}
			seatsNeeded = outboundTrip.getPassengers().size() - preSelectedSeats;
		} else {
			int preSelectedSeats = 0;
			try {
				preSelectedSeats = Integer.parseInt(returnTrip.getPreSelectedSeats());
			} catch (NumberFormatException e) {
				// if no numeric value, stay 0
			}
			seatsNeeded = returnTrip.getPassengers().size() - preSelectedSeats;
		}
		PlazaSeatFragment newFragment = new PlazaSeatFragment();
		// Passes the launch extras, unchanged, to the new fragment through g.
		newFragment.g(getIntent().getExtras());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// Replace whatever is in the fragment_container view with this
		// fragment,
		// and add the transaction to the back stack so the user can navigate
		// back
		transaction.b(R.id.frgContenedorPag, newFragment,
				"COMPRA_SELECCION_PLAZAS_IDA");
		// This tag must match the one findSeatFragment and onBackPressed look up for the outbound
		// leg.
		transaction.addToBackStack("COMPRA_SELECCION_PLAZAS_IDA");
		// Commit the transaction
		transaction.a();
		// The presenter is only used from aceptarView, after the fragment is set up.
		presenter = new PurchasePresenterImpl(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	@Override
	public Context getViewContext() {
		// Returns the application context, not this activity, so it is not tied to the activity's
		// lifetime.
		return getApplicationContext();
	}

	@Override
	public FragmentActivity getHostActivity() {
		return this;
	}

	@Override
	public void showLoading() {
		loadingDialog = ProgressDialog.show(this, null,
				getString(R.string.stAlertCargando), false);
	}

	@Override
	public void hideLoading() {
		loadingDialog.dismiss();
	}

	public void showMessage(String msg) {
		DialogHelper.showMessage(getSupportFragmentManager(), msg);
	}

	@Override
	public void showError(AppException appException) {
		DialogHelper.showError(
				this, getSupportFragmentManager(), appException);

	}

	@Override
	public void onReservationError(ReservationError error) {
	}

	@Override
	public void onReservationConfirmed(ReservationConfirmation data) {
		// Only the outbound trip receives the reservation code, even on a round trip.
		outboundTrip.setReservationCode(data.getReservationCode());
		showConfirmationDialog();
	}

	private void showConfirmationDialog() {
		DialogFragment newFragment = new ReservationConfirmationDialogFragment(this);
		newFragment.b(false);

		newFragment.show(getSupportFragmentManager(),
				"CONFIRMACION_RESERVA_DIALOG_FRAGMENT");
	}

	@Override
	public void onPaymentConfirmed(PaymentResult data) {
		outboundTrip.setReservationCode(data.getReservationCode());
		// Same as a confirmed reservation, but the outbound trip also gets status "00001" before
		// the dialog appears.
		outboundTrip.setStatus("00001");
		showConfirmationDialog();
	}

	@Override
	public void onTicketsPurchased(TicketPurchaseResult tickets) {

		// The target screen is chosen from the first ticket alone; an empty ticket list makes
		// get(0) throw IndexOutOfBoundsException.
		Bundle returnBundle = BundleFactory.createTicketsBundle(
				getApplicationContext(), tickets, isExchange);
		Intent misViajesIntent = null;
		// Special case for joint tickets
		if (tickets.getTickets().get(0).isCombined()) {
			misViajesIntent = new Intent(this,
					DatosMisViajesCombinadoActivity.class);
		} else {
			misViajesIntent = new Intent(this, DatosMisViajesActivity.class);
		}

		misViajesIntent.putExtras(returnBundle);
		startActivity(misViajesIntent);

	}

	/**
	 * The flag must change first so getCurrentSeats and findSeatFragment switch to the return leg;
	 * the return list is cleared so a second visit to the return leg starts with no seats.
	 */
	public void startReturnTrip() {
		buyingReturn = true;
		seatsNeeded = seatsToPick(returnTrip);
		if (returnSeats != null) {
			returnSeats.clear();
		}
		Bundle newBundle = new Bundle();
		newBundle.putSerializable("viajeCompra", outboundTrip);
		newBundle.putSerializable("viajeCompraVuelta", returnTrip);
		newBundle.putSerializable("train", outboundTrain);
		newBundle.putSerializable("trenVuelta", returnTrain);
		newBundle.putSerializable("precio", priceInfo);
		newBundle.putBoolean("isCambio", isExchange);
		newBundle.putString("BUNDLE_MODO_PAGO", paymentMode);
		newBundle.putSerializable("purchasingData", purchaseData);
		// Stored as a boxed Boolean, which Bundle.getBoolean can still read back.
		newBundle.putSerializable("comprarVuelta", buyingReturn);
		PlazaSeatFragment newFragment = new PlazaSeatFragment();
		newFragment.g(newBundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// Replace whatever is in the fragment_container view with this
		// fragment,
		// and add the transaction to the back stack so the user can navigate
		// back
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		transaction.b(R.id.frgContenedorPag, newFragment,
				"COMPRA_SELECCION_PLAZAS_VUELTA");
		transaction.addToBackStack("COMPRA_SELECCION_PLAZAS_VUELTA");
		transaction.a();

	}

	/**
	 * Sends both legs, both seat lists, fares and payment data to MainActivity with the
	 * FLOW_FROM_SELECCION_GRAFICA_TO_PAYPAL flag set; no result comes back to this activity.
	 */
	public void goToPayment() {
		Bundle newBundle = new Bundle();
		newBundle.putSerializable("viajeCompra", outboundTrip);
		newBundle.putSerializable("viajeCompraVuelta", returnTrip);
		newBundle.putSerializable("train", outboundTrain);
		newBundle.putSerializable("trenVuelta", returnTrain);
		newBundle.putSerializable("tarifaIda", (Serializable) outboundTariffs);
		newBundle.putSerializable("tarifaVuelta",
				(Serializable) returnTariffs);
		newBundle.putSerializable("precio", priceInfo);
		newBundle.putBoolean("isCambio", isExchange);
		newBundle.putString("BUNDLE_MODO_PAGO", paymentMode);
		newBundle.putSerializable("purchasingData", purchaseData);
		newBundle.putSerializable("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA",
				outboundSeats);
		newBundle.putSerializable("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA",
				returnSeats);
		newBundle.putBoolean(
				"FLOW_FROM_SELECCION_GRAFICA_TO_PAYPAL", true);
		Intent i = new Intent(this, MainActivity.class);
		i.putExtras(newBundle);
		this.startActivity(i);
	}

	@Override
	public void showSeatSelectionError() {
		DialogFragment newFragment2 = new SeatErrorDialogFragment(this);
		newFragment2.b(false);
		newFragment2.show(getSupportFragmentManager(),
				"ERROR_MOSTRAR_DETALLE_BILLETE_DIALOG_FRAGMENT");
	}

	@Override
	public void showOccupiedSeatsError() {
		DialogFragment newFragment = new OccupiedSeatsDialogFragment(this);
		newFragment.b(false);
		newFragment.show(getSupportFragmentManager(),
				"ERROR_ASIENTOS_OCUPADOS_DIALOG_FRAGMENT");
	}

	@Override
	public void onBackPressed() {
		Fragment myFragment = getSupportFragmentManager().findFragmentByTag("COMPRA_SELECCION_PLAZAS_IDA");
		// When the outbound fragment is found and its y() returns true, the whole activity closes
		// instead of popping a fragment.
		if (myFragment != null && myFragment.y()) {
			finish();
		} else {
			// Resets the leg and seat count before popping, so the outbound fragment that comes
			// back sees the outbound list and count.
			buyingReturn = false;
			if (outboundTrip != null) {
				seatsNeeded = seatsToPick(outboundTrip);
			}
			super.onBackPressed();
		}
	}

	/**
	 * Same count as onCreate. Example: 2 passengers with "3" pre-selected gives -1, so the size
	 * check in aceptarView never blocks.
	 */
	private int seatsToPick(TripBean trip) {
		int preSelectedSeats = 0;
		try {
			preSelectedSeats = Integer.parseInt(trip.getPreSelectedSeats());
		} catch (NumberFormatException e) {
			// if no numeric value, stay 0
		}
		return trip.getPassengers().size() - preSelectedSeats;
	}

	public ArrayList<PlazaBean> getCurrentSeats() {
		// Returns the live list, not a copy, so the presenter and goToPayment see whatever the
		// fragment added.
		return buyingReturn ? returnSeats : outboundSeats;
	}

	public int getSeatsNeeded() {
		return seatsNeeded;
	}

	public void setHeaderText(String headerTxt) {
		headerText.setText(headerTxt);
	}

	public void nextItemView(View v) {
		// Does nothing when no fragment with the current leg's tag is found.
		PlazaSeatFragment currentFragment = findSeatFragment();
		if (currentFragment != null) {
			currentFragment
					.nextItemView(v);
		}
	}

	public void prevItemView(View v) {
		PlazaSeatFragment currentFragment = findSeatFragment();
		if (currentFragment != null) {
			currentFragment
					.prevItemView(v);
		}
	}

	public void aceptarView(View v) {
		try {
			// Runs before any check; an AppException from it or from the presenter ends in the
			// error dialog.
			BookingSessionHelper.refreshSession(
					getApplicationContext(), true);

			// Example: seatsNeeded 2 with one seat chosen shows the warning text, " 2" and the
			// plural word; with seatsNeeded 1 the singular word is used. Picking more seats than
			// needed is not blocked here.
			if (getCurrentSeats() == null
					|| getCurrentSeats().size() < seatsNeeded) {
				StringBuilder warningMsg = new StringBuilder(
						getString(R.string.aviso_num_seleccion_plazas));
				warningMsg.append(" " + seatsNeeded);
				if (seatsNeeded > 1) {
					warningMsg.append(" "
							+ getString(R.string.aviso_num_plazas));
				} else {
					warningMsg.append(" " + getString(R.string.aviso_num_plaza));
				}
				showMessage(warningMsg.toString());
				return;
			}

			// True when the current leg is the last one: a one-way trip on its outbound leg, or a
			// round trip on its return leg.
			if ((!buyingReturn && returnTrip == null)
					|| (buyingReturn && returnTrip != null)) {

				isSelectingSeats = false;

				// Payment mode "14" continues on the payment screen
			if (paymentMode.equals("14")) {
					// An exchange with nothing left to pay skips the payment screen
					if (isExchange && outboundTrip.getAmountToPay().equals("0,00")) {
						// Only the exact text "0,00" counts as nothing to pay; any other amount
						// text goes to goToPayment.
						presenter.exchange(
								getApplicationContext(),
								outboundTrip, returnTrip, outboundTrain,
								returnTrain, outboundTariffs, returnTariffs,
								purchaseData, paymentMode, outboundSeats,
								returnSeats, priceInfo,
								isMultiTicketWithTopUp);
					} else {
						goToPayment();
					}

				} else {

					// Other payment modes call the presenter directly, with purchase for a new
					// ticket and exchange when the "isCambio" flag was set; both receive the same
					// arguments.
					if (!isExchange) {
						presenter.purchase(
								getApplicationContext(),
								outboundTrip, returnTrip, outboundTrain,
								returnTrain, outboundTariffs, returnTariffs,
								purchaseData, paymentMode, outboundSeats,
								returnSeats, priceInfo,
								isMultiTicketWithTopUp);
					} else {
						presenter.exchange(
								getApplicationContext(),
								outboundTrip, returnTrip, outboundTrain,
								returnTrain, outboundTariffs, returnTariffs,
								purchaseData, paymentMode, outboundSeats,
								returnSeats, priceInfo,
								isMultiTicketWithTopUp);
					}

				}
			} else {
				// A round trip still on its outbound leg moves on to the return leg.
				startReturnTrip();
			}
		} catch (AppException e) {
			showError(e);

		}
	}

	public void updateNavButtons(int currentItem, int neededSeats) {
		// Example with neededSeats 3: item 0 hides prev and shows next, item 1 shows both, item 2
		// hides next.
		if (currentItem == neededSeats - 1) {
			nextButton.setVisibility(View.INVISIBLE);
		} else
			nextButton.setVisibility(View.VISIBLE);
		if (currentItem == 0) {
			prevButton.setVisibility(View.INVISIBLE);
		} else
			prevButton.setVisibility(View.VISIBLE);

		// With one seat or fewer, both arrows are hidden, overriding the checks above.
		if (neededSeats <= 1) {
			nextButton.setVisibility(View.INVISIBLE);
			prevButton.setVisibility(View.INVISIBLE);
		}
	}

	public void clearSeatSelection() {
		PlazaSeatFragment currentFragment = findSeatFragment();
		if (currentFragment != null) {
			currentFragment.clearSelection();
		}
	}

	private PlazaSeatFragment findSeatFragment() {
		// Casts the fragment found under the current leg's tag; returns null when no fragment has
		// that tag.
		return buyingReturn ? (PlazaSeatFragment) getSupportFragmentManager()
				.findFragmentByTag("COMPRA_SELECCION_PLAZAS_VUELTA")
				: (PlazaSeatFragment) getSupportFragmentManager().findFragmentByTag(
						"COMPRA_SELECCION_PLAZAS_IDA");
	}
}
