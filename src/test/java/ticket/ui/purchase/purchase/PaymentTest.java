/*
 * Tests the purchase from extras through summary and payment under Robolectric. extras logs a seed
 * user in, runs a one-way search and leaves the fare selector; summary continues to the summary
 * screen. Tests then add extras, pick a seat, or pay by saved card, points card, new card, PayPal
 * or a newly set payment code. The WebView loads nothing, so gateway and paypalAnswers make the
 * HTTP requests themselves and pass each redirect to the WebView client. BackendServer.paid is set
 * only around the paying attempt and reset in finally.
 */
package ticket.ui.purchase.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.PaySteps.answer;
import static ticket.PaySteps.back;
import static ticket.PaySteps.buy;
import static ticket.PaySteps.paymentMethods;
import static ticket.PaySteps.row;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.garsanor.ticket.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UseCase;
import com.lorlavan.tpvvinapplibrary.UseCaseHandler;
import com.lorlavan.tpvvinapplibrary.remote.ApiClient;
import com.lorlavan.tpvvinapplibrary.remote.HttpConnection;
import com.lorlavan.tpvvinapplibrary.webviewPayment.signature.SignatureFetcher;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ticket.MenuSteps;
import ticket.PaySteps;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.components.ticketTextField.TicketTextField;
import ticket.datamanager.graphicalselection.GraphicalSelectionService;
import ticket.datamanager.graphicalselection.model.CarBean;
import ticket.datamanager.graphicalselection.model.SeatAuxBean;
import ticket.datamanager.graphicalselection.model.SeatOutBean;
import ticket.datamanager.graphicalselection.model.TrainInfoInBean;
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean;
import ticket.datamanager.lorlavan.LorlavanWebView;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.ticket.TicketInfoManager;
import ticket.datamanager.ticket.model.AncillariesBean;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.ancillary.AncillaryActivity;
import ticket.ui.main.MainActivity;
import ticket.ui.mytickets.TicketsActivity;
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionActivity;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.paypal.PaypalActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;
import ticket.utilidades.Listed;

/**
 * Extras, seats, the summary and each way to pay, from the home menu's purchase entry (the
 * travel and train selectors' state driven as they leave it, then the fare selector) against the
 * backend stand-in. Seed users: Ana (saved card "Mi VISA", payment code 1234, Plus card "mi tarjeta"
 * for document 12345678Z) and Luis (saved card "Mi MASTER", no payment code yet).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Runs once for the class; extras resets the device for each test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void buysOneWayWithSavedCard() throws Exception {
        // The card alias and payment code given to buyWithCard must match the seed user's saved
        // card and code.
        ActivityController<SummaryActivity> summary = summary(extras("ana@example.com", "10000", "30000", 3));
        PaySteps.buyWithCard(summary, "Mi VISA", "1234");
        TicketDetailActivity detail = PaySteps.next(summary.get(), TicketDetailActivity.class);
        // The booking response's locator has to be the purchase code of the trip the detail now
        // shows.
        String locator = PurchaseManager.INSTANCE.getBookingResponse().getCdgoLocaliza();
        // The detail is opened as a booking; -1 is only the default used when the extra is
        // missing.
        assertEquals(Listed.TypeTicket.Booking.getValue(), detail.getIntent().getIntExtra("type", -1));
        assertEquals(locator, TicketInfoManager.INSTANCE.getTravelBean().getPurchaseTicketCode());
        assertEquals("03101", TicketInfoManager.INSTANCE.getTravelBean().getTickets().get(0).getTrainCode());
        // A fresh main screen opens my trips from its menu. Settling and a layout pass come before
        // its texts are searched for the new locator.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onClick("menuItemMisViajes");
        TicketsActivity trips = PaySteps.next(home, TicketsActivity.class);
        trips.onEnterAnimationComplete();
        MenuSteps.settle();
        PurchaseSteps.layout(trips.getWindow().getDecorView());
        assertTrue(Screens.texts(trips.getWindow().getDecorView()).contains(locator));
    }

    @Test
    public void extrasAndChosenSeatPaidWithPlusPoints() throws Exception {
        AncillaryActivity extras = extras("ana@example.com", "10000", "50000", 4);
        // Both extras are added before the summary, whose graphical-selection box must then be
        // ticked because seat choice was among them.
        addExtra(extras, "Eleccion de plaza");
        addExtra(extras, "Menu a bordo");
        ActivityController<SummaryActivity> summary = summary(extras);
        assertTrue(((android.widget.CheckBox) summary.get().findViewById(R.id.checkGraphicSelection)).isChecked());
        PaymentActivity payment = paymentMethods(summary.get());
        // The points card is picked by alias, and the document number is then given to the prompt
        // that follows.
        PaySteps.tap(row(payment, R.id.constraint_garsanor_card, R.id.label_point_card_alias, "mi tarjeta"));
        answer("12345678Z");
        back(payment, summary);
        // With seat choice bought, this button leads to the seat map instead of paying.
        PaySteps.tap(summary.get().findViewById(R.id.next_graphical_button));
        GraphicalSelectionActivity seats = PaySteps.next(summary.get(), GraphicalSelectionActivity.class);
        seats.onEnterAnimationComplete();
        PurchaseSteps.layout(seats.getWindow().getDecorView());
        // Taps the first free seat found; its coach and seat codes are then read from
        // PurchaseManager to compare with the issued ticket.
        PaySteps.tap(freeSeat(seats));
        SeatOutBean seat = PurchaseManager.INSTANCE.getSelectedGoSeats().get(0);
        String coach = seat.getCarCode(), code = seat.getSeatCode();
        PaySteps.tap(seats.findViewById(R.id.next_graphical_button));
        // Confirming the seat closes the map, and the summary is paused and resumed as it would be
        // when returning to it.
        assertTrue(seats.isFinishing());
        summary.pause().resume();
        // the seat map of this train, asked again after the purchase
        TrainInfoInBean seatMap = GraphicalSelectionService.INSTANCE.buildGraphicalSelectionGo(UserRealmManager.INSTANCE.getUser());
        PaySteps.tap(summary.get().findViewById(R.id.next_graphical_button));
        PaySteps.next(summary.get(), TicketDetailActivity.class);
        TicketInfo ticket = TicketInfoManager.INSTANCE.getTravelBean().getTickets().get(0);
        // The ticket must carry exactly the coach and seat chosen on the map.
        assertEquals(coach + " " + code, ticket.getCoachNumber() + " " + ticket.getSeatCode());
        StringBuilder bought = new StringBuilder();
        for (AncillariesBean a : ticket.getAncillaries()) bought.append(a.getAncillaryId()).append(' ');
        // The ticket's ancillary ids in order, each followed by a space: the seat choice first,
        // then the on-board menu.
        assertEquals("SEAT SN01 ", bought.toString());
        // Asking for the map again after purchase must show the bought seat's state as "false".
        assertEquals("false", seatState(seatMap, coach, code));
    }

    @Test
    public void anExtraAddedAndTakenOffAgainLeavesTheSheetTotalAtZero() throws Exception {
        AncillaryActivity extras = extras("ana@example.com", "10000", "50000", 4);
        // Only laid-out children are scanned, so the extra's row must already be on screen.
        RecyclerView list = extras.findViewById(R.id.ancillary_list);
        for (int i = 0; i < list.getChildCount(); i++)
            if ("Menu a bordo".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.ancillary_title)).getText()))
                PaySteps.tap(list.getChildAt(i).findViewById(R.id.ancillary_button));
        assertTrue(PaySteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        PurchaseSteps.layout(sheet.getWindow().getDecorView());
        View passenger = ((RecyclerView) sheet.findViewById(R.id.ancillary_price_list)).getChildAt(0);
        // One unit for the first passenger makes the sheet total that extra's price, and one
        // subtract brings it back to "0,00€", so the total follows the count.
        passenger.findViewById(R.id.plus).performClick();
        assertEquals("12,50€", ((TextView) sheet.findViewById(R.id.ancillary_price)).getText().toString());
        passenger.findViewById(R.id.subtract).performClick();
        assertEquals("0,00€", ((TextView) sheet.findViewById(R.id.ancillary_price)).getText().toString());
    }

    @Test
    public void newCardDeclinedByTheGatewayThenPaid() throws Exception {
        // The new-card row sits under the cards header, and choosing it asks for the payment code.
        ActivityController<SummaryActivity> summary = summary(extras("ana@example.com", "10000", "60000", 5));
        PaymentActivity payment = paymentMethods(summary.get());
        PaySteps.tap(row(payment, R.id.default_header, R.id.default_header_label_cards, payment.getString(com.garsanor.wsm.R.string.newCreditCard)));
        answer("1234");
        back(payment, summary);
        // First attempt: the gateway answers with its error page, and the summary then shows the
        // library's error text.
        buy(summary.get());
        assertTrue(gateway(summary.get()).contains(summary.get().getString(com.garsanor.wsm.R.string.lorlavanError)));
        buy(summary.get());
        // Set only around the second attempt and reset in finally, so it cannot carry over into
        // later tests.
        BackendServer.paid = true;
        try {
            gateway(summary.get());
        } finally {
            BackendServer.paid = false;
        }
        PaySteps.next(summary.get(), TicketDetailActivity.class);
        // The trip now shown carries this booking's locator.
        assertEquals(PurchaseManager.INSTANCE.getBookingResponse().getCdgoLocaliza(), TicketInfoManager.INSTANCE.getTravelBean().getPurchaseTicketCode());
    }

    @Test
    public void paypalUnpaidThenPaid() throws Exception {
        ActivityController<SummaryActivity> summary = summary(extras("ana@example.com", "70000", "10000", 5));
        PaymentActivity payment = paymentMethods(summary.get());
        PaySteps.tap(row(payment, R.id.constraint_paypal, R.id.label_paypal_alias, "PayPal"));
        back(payment, summary);
        buy(summary.get());
        PaypalActivity paypal = PaySteps.next(summary.get(), PaypalActivity.class);
        // The first PayPal round ends on the error page: the screen finishes with the generic
        // error and starts nothing.
        paypalAnswers(paypal);
        assertTrue(paypal.isFinishing());
        assertEquals(paypal.getString(com.garsanor.wsm.R.string.error_generico), Screens.message(paypal));
        assertNull(PaySteps.started(paypal));
        buy(summary.get());
        // A second purchase opens a fresh PayPal screen, and this time it is answered while paid
        // is set.
        PaypalActivity again = PaySteps.next(summary.get(), PaypalActivity.class);
        BackendServer.paid = true;
        try {
            paypalAnswers(again);
        } finally {
            BackendServer.paid = false;
        }
        PaySteps.next(again, TicketDetailActivity.class);
        assertEquals(PurchaseManager.INSTANCE.getBookingResponse().getCdgoLocaliza(), TicketInfoManager.INSTANCE.getTravelBean().getPurchaseTicketCode());
    }

    @Test
    public void wrongPaymentCodeShowsTheServersError() throws Exception {
        ActivityController<SummaryActivity> summary = summary(extras("ana@example.com", "30000", "50000", 6));
        PaySteps.buyWithCard(summary, "Mi VISA", "9999");
        // The server's message is awaited in the summary's texts, and no activity starts.
        assertTrue(PaySteps.waitFor(() -> Screens.texts(summary.get().getWindow().getDecorView()).contains("El código de pago no es correcto")));
        assertNull(PaySteps.started(summary.get()));
    }

    @Test
    public void paymentCodeAssociatedDuringTheBooking() throws Exception {
        // This seed user has no payment code, so paying with the saved card asks for one to be
        // created in a sheet.
        ActivityController<SummaryActivity> summary = summary(extras("luis@example.com", "20000", "30000", 6));
        PaymentActivity payment = paymentMethods(summary.get());
        PaySteps.tap(row(payment, R.id.constraint_credit_card, R.id.label_credit_card_alias, "Mi MASTER"));
        back(payment, summary);
        buy(summary.get());
        assertTrue(PaySteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The new code is typed twice, then the account password.
        type(sheet, R.id.payment_code, "4321");
        type(sheet, R.id.payment_code_second, "4321");
        type(sheet, R.id.password_payment_code, "Aa12345678");
        PaySteps.tap(sheet.findViewById(R.id.confirm_payment_code));
        // The sheet closes once the code is saved, and the stored user then holds "4321".
        assertTrue(PaySteps.waitFor(() -> !sheet.isShowing()));
        assertEquals("4321", UserRealmManager.INSTANCE.getUser().getPaymentCode());
        // Buying again with the code now set reaches the new ticket's detail.
        buy(summary.get());
        PaySteps.next(summary.get(), TicketDetailActivity.class);
    }

    /** Logs in, goes to the purchase and leaves the fare selector for the extras of a one-way trip. */
    private static AncillaryActivity extras(String user, String from, String to, int daysAhead) throws Exception {
        // The device reset and login come before the purchase menu opens, so the search runs for
        // that user.
        TestBackend.device();
        TestUser.logIn(user, "Aa12345678");
        MainActivity main = PaySteps.purchaseMenu();
        PaySteps.oneWay(from, to, daysAhead);
        ticket.ui.purchase.purchase.raltavio.RaltaVioActivity fares = PaySteps.fareSelector(main);
        PaySteps.tap(fares.findViewById(R.id.next_fare_button));
        AncillaryActivity extras = PaySteps.next(fares, AncillaryActivity.class);
        // The enter animation callback, settling and a layout pass all run before returning, so
        // callers can find the extras list's rows.
        extras.onEnterAnimationComplete();
        MenuSteps.settle();
        PurchaseSteps.layout(extras.getWindow().getDecorView());
        return extras;
    }

    /** The extra's "Añadir", one for the passenger in its sheet, then the sheet's add. */
    private static void addExtra(AncillaryActivity extras, String name) throws Exception {
        RecyclerView list = extras.findViewById(R.id.ancillary_list);
        View button = null;
        // The last laid-out row whose title matches provides the button; if none matches, button
        // stays null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.ancillary_title)).getText()))
                button = list.getChildAt(i).findViewById(R.id.ancillary_button);
        PaySteps.tap(button);
        assertTrue(PaySteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        PurchaseSteps.layout(sheet.getWindow().getDecorView());
        RecyclerView passengers = sheet.findViewById(R.id.ancillary_price_list);
        // Adds one unit for the first passenger only, confirms with the sheet's add button, then
        // lays out the extras screen again.
        passengers.getChildAt(0).findViewById(R.id.plus).performClick();
        PaySteps.tap(sheet.findViewById(R.id.ancillary_sheet_add));
        PurchaseSteps.layout(extras.getWindow().getDecorView());
    }

    /** The extras screen's "Continuar": the summary. */
    private static ActivityController<SummaryActivity> summary(AncillaryActivity extras) throws Exception {
        PaySteps.tap(extras.findViewById(R.id.next_ancillary_button));
        // The controller is returned instead of the activity, so a test can drive the summary's
        // lifecycle, as the seat test does with pause and resume.
        ActivityController<SummaryActivity> summary = PaySteps.open(extras, SummaryActivity.class);
        MenuSteps.settle();
        return summary;
    }

    /**
     * The composite field's inner edit text is clicked before its text is set, as a user focusing
     * it would do.
     */
    private static void type(Dialog dialog, int field, String text) {
        ((TicketTextField) dialog.findViewById(field)).findViewById(R.id.editTextCompuest).performClick();
        ((EditText) ((TicketTextField) dialog.findViewById(field)).findViewById(R.id.editTextCompuest)).setText(text);
    }

    /**
     * The payment page. Robolectric's WebView loads nothing, so the host's part is played here: once
     * LorlavanWebView has posted its signed form (its client is set then), the same form, signed again
     * by the library from the same configuration, goes to the payment page URL of the stand-in, and
     * the page it redirects to is handed to the WebView's client. Returns the summary's texts after.
     */
    private static String gateway(SummaryActivity summary) throws Exception {
        LorlavanWebView page = PaySteps.next(summary, LorlavanWebView.class);
        WebView webView = page.findViewById(com.lorlavan.tpvvinapplibrary.R.id.wv_webviewPayment);
        // The WebView client being set marks that the page has posted its form; if the wait fails,
        // the message lists the page's texts.
        assertTrue(Screens.texts(page.getWindow().getDecorView()), PaySteps.waitFor(() -> shadowOf(webView).getWebViewClient() != null));
        // A one-slot array lets the callback, which can only capture effectively final variables,
        // hand back the signed form.
        byte[][] form = new byte[1][];
        // The library's own signature use case builds the form bytes; onError leaves the slot
        // empty, so the wait below fails.
        new UseCaseHandler().execute(new SignatureFetcher(new ApiClient(new HttpConnection())), new SignatureFetcher.SignatureRequest(),
                new UseCase.UseCaseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        form[0] = ((SignatureFetcher.SignatureOutcome) response).signature;
                    }

                    @Override
                    public void onError(Object response) {
                    }
                });
        assertTrue(PaySteps.waitFor(() -> form[0] != null));
        // the payment page of the environment LorlavanServices sets ("2"), at the stand-in
        HttpURLConnection post = (HttpURLConnection) new URL(TPVVConfiguration.gatewayUrl("https://payments.example/pay/realizarPago")).openConnection();
        // Redirects are not followed, so the Location of the 302 can be given to the WebView
        // client as the loaded page would give it.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form[0]);
        // A 302 means the form was taken and the reply is a redirect whose target the app must
        // handle.
        assertEquals(302, post.getResponseCode());
        // The client returning true and the payment screen finishing show that the app took over
        // the reply URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, post.getHeaderField("Location")));
        assertTrue(page.isFinishing());
        MenuSteps.settle();
        // Texts are read only after settling, so whatever the reply led to is on the summary.
        return Screens.texts(summary.getWindow().getDecorView());
    }

    /** PayPal's page: the stand-in's checkout redirects to the reply or error page the app watches for. */
    private static void paypalAnswers(PaypalActivity paypal) throws Exception {
        WebView browser = paypal.findViewById(R.id.paypal_browser);
        // Fetches the URL the WebView was last asked to load, without following redirects; its 302
        // target goes to onPageStarted, where the app checks for its reply and error pages.
        HttpURLConnection get = (HttpURLConnection) new URL(shadowOf(browser).getLastLoadedUrl()).openConnection();
        get.setInstanceFollowRedirects(false);
        assertEquals(302, get.getResponseCode());
        shadowOf(browser).getWebViewClient().onPageStarted(browser, get.getHeaderField("Location"), null);
        MenuSteps.settle();
    }

    /** A free seat of the map shown (its tap area). */
    private static View freeSeat(GraphicalSelectionActivity seats) {
        // Breadth-first walk from the coach list. A seat layout counts as free when its upper or
        // lower availability mark is visible, and the first one met is returned.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(seats.findViewById(R.id.car_list));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getId() == R.id.layout_seat && view.findViewById(R.id.seat_available_up).getVisibility() == View.VISIBLE) return view;
            if (view.getId() == R.id.layout_seat && view.findViewById(R.id.seat_available_down).getVisibility() == View.VISIBLE) return view;
            if (view instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
        }
        // Reached only after the whole view tree has been walked without any visible free seat.
        throw new AssertionError("no free seat shown");
    }

    /** The seat's state on the train's seat map, asked again through the app's seat service. */
    private static String seatState(TrainInfoInBean request, String coach, String code) throws Exception {
        // Matches the coach code, then walks each row for the seat code; returns null when no
        // coach or seat matches.
        TrainInfoOutBean map = GraphicalSelectionService.INSTANCE.getGraphicalSelection(request);
        for (CarBean car : map.getCarsList())
            if (coach.equals(car.getCarCode()))
                for (SeatAuxBean row : car.getSeatMatList())
                    for (SeatOutBean seat : row.getSeatBeanList())
                        if (code.equals(seat.getSeatCode())) return seat.getSeatState();
        return null;
    }
}
