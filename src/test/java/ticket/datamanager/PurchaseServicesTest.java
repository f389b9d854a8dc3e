/*
 * Runs whole purchases through the app's service objects and the shared PurchaseManager singleton,
 * without screens. Each test logs in or signs up, then uses TestPurchase to choose and price a
 * train. It sets the payment method on PM, books, and then reads the result back through my trips,
 * the ticket detail or the seat map. PayPal and the card gateway are checked by reading redirect
 * targets over plain HTTP. BackendServer.paid is switched on only around the steps that must see a
 * completed payment and is reset in finally, so later tests start unpaid. The helpers at the end
 * wrap the lookups the tests share.
 */
package ticket.datamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.garsanor.services.model.user.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.lorlavan.tpvvinapplibrary.webviewPayment.data.signature.AnswerUrlReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ticket.TestBackend;
import ticket.TestPurchase;
import ticket.TestUser;
import ticket.app.App;
import ticket.app.constants.Constants;
import ticket.datamanager.anulacion.AnnulmentPriceInBean;
import ticket.datamanager.booking.BookingServices;
import ticket.datamanager.booking.model.BookingTicketOutBean;
import ticket.datamanager.cancel.CancelServices;
import ticket.datamanager.graphicalselection.GraphicalSelectionService;
import ticket.datamanager.graphicalselection.model.CarBean;
import ticket.datamanager.graphicalselection.model.SeatAuxBean;
import ticket.datamanager.graphicalselection.model.SeatOutBean;
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean;
import ticket.datamanager.infoticket.TicketInfoDetailService;
import ticket.datamanager.lorlavan.DatosLorlavanOut;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.mytickets.MyTicketsServices;
import ticket.datamanager.paypal.PaypalService;
import ticket.datamanager.price.models.PriceCalculateOutBean;
import ticket.datamanager.user.TravelerServices;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.cancel.CancelManager;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.utilidades.WSMException;

/**
 * The purchase's SOAP services (fares, price, seat map, saved cards, booking, PayPal) and the ones
 * that show what was bought (my trips, ticket detail), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseServicesTest {

    /**
     * Shared purchase state. Tests write the chosen seats, payment method and card into it before
     * booking.
     */
    private static final PurchaseManager PM = PurchaseManager.INSTANCE;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The booking paid with a saved card and the payment code shows in my trips, and its seat is taken. */
    @Test
    public void bookingWithSavedCardShowsInMyTripsWithItsSeatTaken() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // A main activity is built only to ask whether the logged-in user has saved cards, which
        // the saved-card payment below relies on.
        assertTrue(TravelerServices.INSTANCE.userHaveCards(Robolectric.buildActivity(MainActivity.class).setup().get()));
        TestPurchase.chooseFirstTrain("10000", "50000", TestPurchase.goDate(6), 1);
        PriceCalculateOutBean price = TestPurchase.price(ana, false);
        // The price comes back as a formatted string with a decimal comma.
        assertEquals("33,00", price.getTotalPrice());

        // The train must allow seat choice ("1") before its seat map is asked for.
        assertEquals("1", GraphicalSelectionService.INSTANCE.checkGraphicalSelection(
                GraphicalSelectionService.INSTANCE.buildCheckGraphicalSelection(ana)).getAllowGraphicalSelection());
        // The first free seat is chosen. freeSeats has already set its coach code, which the
        // comparisons below use.
        SeatOutBean seat = freeSeats(ana).get(0);
        // Seat choice is switched on and the seat is put in a mutable list, so the booking carries
        // that seat.
        PM.setShowGraphicalSeatSelection(true);
        PM.setSelectedGoSeats(new ArrayList<>(List.of(seat)));
        TestPurchase.payWithSavedCard("1234");
        BookingTicketOutBean booking = TestPurchase.book(ana);
        // A null error code means success. If it isn't null, the error description becomes the
        // failure message.
        assertNull(booking.getErrorDescription(), booking.getErrorCode());

        TicketInfo listed = myTrip(booking.getCdgoLocaliza()).getTickets().get(0);
        TicketInfo ticket = detail(booking.getCdgoLocaliza());
        // Coach and seat are joined with a slash, so one assertion checks both, first in the trip
        // list and then in the detail.
        assertEquals(seat.getCarCode() + "/" + seat.getSeatCode(), listed.getCoachNumber() + "/" + listed.getSeatCode());
        assertEquals(seat.getCarCode() + "/" + seat.getSeatCode(), ticket.getCoachNumber() + "/" + ticket.getSeatCode());
        // Asked again after the booking, the map must not offer the booked seat as free.
        for (SeatOutBean free : freeSeats(ana)) {
            assertFalse(free.getCarCode().equals(seat.getCarCode()) && free.getSeatCode().equals(seat.getSeatCode()));
        }
    }

    /** Once cancelled, a trip shows in my trips only when the user has asked to see cancelled tickets. */
    @Test
    public void cancelledTripShowsOnlyWhenAsked() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TestPurchase.chooseFirstTrain("20000", "30000", TestPurchase.goDate(7), 1);
        TestPurchase.price(ana, false);
        TestPurchase.payWithSavedCard("1234");
        String locator = TestPurchase.book(ana).getCdgoLocaliza();
        TravelInfo trip = myTrip(locator);
        // Every ticket of the trip is marked for cancelling before the cancellation request is
        // built from the trip.
        CancelManager.INSTANCE.setTravelsToCancel(new ArrayList<>(trip.getTickets()));
        CancelServices.INSTANCE.buildDetailAnnulment(ana, trip);
        AnnulmentPriceInBean cancel = CancelManager.INSTANCE.getTravelsCancelInBean();
        // The cancellation's details are fetched for the request and passed in with it, and then
        // the cancellation is processed.
        CancelServices.INSTANCE.processAnnulment(cancel, true, CancelServices.INSTANCE.getDetailsAnnulment(cancel));

        // Cancelled trips are hidden by default, so my trips no longer lists this one.
        assertNull(myTrip(locator));
        UserRealmManager.INSTANCE.setShowCancelledTickets(true);
        // With the flag on, the trip is listed again and counts one cancelled ticket.
        assertEquals("1", myTrip(locator).getNumTicketsAnulled());
    }

    /** A wrong payment code is refused (VL67), and so is a booking whose price changed since it was quoted (VL13). */
    @Test
    public void bookingRefusesAWrongPaymentCodeAndAChangedPrice() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TestPurchase.chooseFirstTrain("50000", "10000", TestPurchase.goDate(6), 1);
        TestPurchase.price(ana, false);
        // 9999 is not the payment code that lets the other bookings here succeed (1234).
        TestPurchase.payWithSavedCard("9999");
        assertEquals("VL67", TestPurchase.book(ana).getErrorCode());

        // Adding a go feature after pricing makes the booking's price differ from the quoted one.
        PM.addGoFeature("PM");
        TestPurchase.payWithSavedCard("1234");
        assertEquals("VL13", TestPurchase.book(ana).getErrorCode());
    }

    /** Paying with the Plus points card: the price comes in points and the tickets are issued as paid with it. */
    @Test
    public void bookingWithPlusPoints() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TestPurchase.chooseFirstTrain("10000", "20000", TestPurchase.goDate(5), 1);
        // The points card is set as the payment method, with its number and the holder's document,
        // before pricing.
        PM.setTypeCardSelected(Constants.INSTANCE.getMETODO_PAGO_TARJETA_TEMPO());
        PM.setCardCode("7000000000001");
        PM.setPointCardDocumentWrote("12345678Z");
        // The total is in points, so it is a whole number with no decimal comma.
        assertEquals("50", TestPurchase.price(ana, true).getTotalPrice());
        BookingTicketOutBean booking = TestPurchase.book(ana);
        assertNull(booking.getErrorDescription(), booking.getErrorCode());
        // The ticket detail records the points card as the payment method.
        assertEquals(Constants.INSTANCE.getMETODO_PAGO_TARJETA_TEMPO(), detail(booking.getCdgoLocaliza()).getModalidadPago());
    }

    /** PayPal (billing): the token's checkout answers the error page and the booking is refused; paid, it books. */
    @Test
    public void paypalBooksOnlyWhenPaid() throws Exception {
        TestBackend.device();
        User user = TestUser.signUp();
        TestPurchase.chooseFirstTrain("70000", "10000", TestPurchase.goDate(4), 1);
        TestPurchase.price(user, false);
        PM.setTypeCardSelected(Constants.INSTANCE.getMETODO_PAGO_PAYPAL());
        // The PayPal session is fetched and kept on PM, where its checkout URL is read below.
        PM.setPaypalInfo(PaypalService.INSTANCE.getPaypalFromWs(PaypalService.INSTANCE.buidPaypalInBean()));
        // While unpaid, the checkout URL redirects to the error page.
        assertTrue(redirect(PM.getPaypalInfo().getUrl(), null).endsWith("/vol/error.jsp"));
        // Booking before payment is refused with VL70.
        assertEquals("VL70", TestPurchase.book(user).getErrorCode());

        // paid is a static flag that other tests also see, so it is reset in finally even if the
        // assertion fails.
        BackendServer.paid = true;
        try {
            // Once paid, the same URL redirects to an address without "error" in it, and the
            // booking below then goes through.
            assertFalse(redirect(PM.getPaypalInfo().getUrl(), null).contains("error"));
        } finally {
            BackendServer.paid = false;
        }
        BookingTicketOutBean booking = TestPurchase.book(user);
        assertNull(booking.getErrorDescription(), booking.getErrorCode());
    }

    /** A new card paid on the gateway's page: the page's answer carries what the booking reports of the payment. */
    @Test
    public void gatewayPageAnswerBooksTheCardPayment() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TestPurchase.chooseFirstTrain("60000", "70000", TestPurchase.goDate(5), 1);
        TestPurchase.price(ana, false);
        // A new card: method "02" with the payment code typed; the gateway's data asked as LorlavanServices asks it.
        TestPurchase.payWithSavedCard("1234");
        // The request carries the session's terminal code, the user's credentials, the sale flow
        // and the payment code, under the field names the gateway-data call uses.
        HashMap<String, String> request = new HashMap<>();
        request.put("codTerminal", ana.getTerminalCode());
        request.put("usuarioId", ana.getEmail());
        request.put("usuarioPas", ana.getPassword());
        request.put("flujo", Constants.INSTANCE.getFLUJO_VENTA());
        request.put("codPin", "1234");
        // The call is executed synchronously, and its JSON body is mapped onto DatosLorlavanOut
        // with Gson.
        JsonObject data = ((App) RuntimeEnvironment.getApplication()).getAppComponent().getLorlavanApi()
                .solicitarDatosLorlavan(request).execute().body();
        DatosLorlavanOut sent = new Gson().fromJson(data, DatosLorlavanOut.class);

        BackendServer.paid = true;
        String answer;
        try {
            // The form the payment screen posts once the gateway has signed it.
            answer = redirect(System.getProperty("garsanor.gateway.host") + "/pay/realizarPago", "order=" + sent.getIdLorlavan()
                    + "&amount=" + sent.getImporte() + "&currency=" + sent.getCodigoTipoMoneda() + "&merchantCode=" + sent.getCodigoComercio()
                    + "&terminal=" + sent.getTerminalComercio());
        } finally {
            BackendServer.paid = false;
        }
        // A paid order must redirect to the OK answer URL named in the gateway data.
        assertTrue(answer, answer.startsWith(sent.getUrlRespuestaOk()));
        // The answer URL is parsed into the payment result the booking reports.
        ResultResponse result = new AnswerUrlReader().read(answer);
        // The card booking is built from the user, the parsed result and the gateway data
        // together.
        BookingTicketOutBean booking = BookingServices.INSTANCE.bookingService(BookingServices.INSTANCE.buildCreditCardBooking(ana, result, sent));
        assertNull(booking.getErrorDescription(), booking.getErrorCode());
        // The booked ticket's card number must be the one the gateway's answer carried.
        assertEquals(result.getCardNumber(), detail(booking.getCdgoLocaliza()).getCreditCardNumber());
    }

    /** The free seats of the chosen train's seat map, each with its coach as the seat map screen sets it. */
    private static List<SeatOutBean> freeSeats(User user) {
        // The seat map of the outbound train for the user's current choice.
        TrainInfoOutBean map = GraphicalSelectionService.INSTANCE.getGraphicalSelection(
                GraphicalSelectionService.INSTANCE.buildGraphicalSelectionGo(user));
        assertNull(map.getErrorCode());
        List<SeatOutBean> free = new ArrayList<>();
        for (CarBean car : map.getCarsList()) {
            for (SeatAuxBean row : car.getSeatMatList()) {
                for (SeatOutBean seat : row.getSeatBeanList()) {
                    // Every seat, free or not, is given its coach's code, so callers can compare
                    // coach and seat together.
                    seat.setCarCode(car.getCarCode());
                    // A seat is free when its state is the string "true". Any other value,
                    // including null, leaves it out.
                    if ("true".equals(seat.getSeatState())) {
                        free.add(seat);
                    }
                }
            }
        }
        return free;
    }

    /** The user's trip of that purchase in my trips (MyTicketsServices, as MyTicketsThread asks), or null; VL21 is "no trips". */
    private static TravelInfo myTrip(String locator) throws Exception {
        List<TravelInfo> trips;
        try {
            // Asks for all the user's trips with a null argument; the list is then searched for
            // the locator.
            trips = MyTicketsServices.INSTANCE.getViajeFromWs(ViajeConstructor.INSTANCE.construirViajeInBean(null));
        } catch (Exception e) {
            // Only a WSMException carrying the no-tickets code means there are no trips. Any other
            // failure is rethrown.
            if (!(e instanceof WSMException) || !Constants.INSTANCE.getNO_TICKETS_ERROR().equals(((WSMException) e).code)) {
                throw e;
            }
            return null;
        }
        for (TravelInfo trip : trips) {
            if (locator.equals(trip.getPurchaseTicketCode())) {
                return trip;
            }
        }
        return null;
    }

    /**
     * Looks up the purchase's detail by its locator and returns only the first ticket.
     */
    private static TicketInfo detail(String locator) throws Exception {
        HashMap<String, String> detailOf = new HashMap<>();
        detailOf.put("purchaseTicketCode", locator);
        TravelInfo travel = TicketInfoDetailService.INSTANCE.getDetailFromWs(TicketInfoDetailService.INSTANCE.buildTravelDetailIn(detailOf));
        assertNotNull(travel);
        return travel.getTickets().get(0);
    }

    /** Where a page sends the browser: GET (or POST of a form), without following the redirect. */
    private static String redirect(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header can be read. Any status other than
        // 302 fails the test.
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            // With a form, the request becomes a POST whose URL-encoded body is written before the
            // response code is read.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(302, connection.getResponseCode());
        // Returns the redirect target, which each caller checks.
        return connection.getHeaderField("Location");
    }
}
