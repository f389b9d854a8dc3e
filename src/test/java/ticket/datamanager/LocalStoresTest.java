/*
 * Exercises the app's local Realm stores, and the services that feed them, through the app's own
 * managers rather than its screens. Stations are fetched through the SOAP service and saved. Trips
 * and the user are written, read back and removed. The watch link is driven through a service
 * subclass that captures its socket, and payment-code association is checked through the message
 * bar of a running main activity. The tests share the backend started once per class, so each
 * finds its own data by locator or by content instead of assuming an empty store.
 */
package ticket.datamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.garsanor.services.model.StationBean;
import com.garsanor.services.model.user.Card;
import com.garsanor.services.model.user.User;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;
import io.realm.RealmList;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ticket.GarsanorTicketTizenSocket;
import ticket.GarsanorTizenProviderService;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestPurchase;
import ticket.TestUser;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.mytickets.TicketsRealmManager;
import ticket.datamanager.stations.StationsRealmManager;
import ticket.datamanager.stations.StationsService;
import ticket.datamanager.stations.model.TrainStationInBean;
import ticket.datamanager.user.UserManager;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;

/**
 * What the app keeps on the phone (Realm: stations, tickets, the user), the SOAP client under the
 * stations call, the watch link and the message bar, each through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The stations the service gives are kept, read back, and dated today. */
    @Test
    public void stationsFromTheServiceAreKept() throws Exception {
        TestBackend.device();
        // buildTrainStation gives the default request. The reply is null when the call fails, as
        // the next test checks.
        List<StationBean> fetched = StationsService.INSTANCE.getStationsListFromService(StationsService.INSTANCE.buildTrainStation());
        assertNotNull(fetched);
        // The first station is checked by its code and description, joined with a space.
        assertEquals("10000 MADRID", fetched.get(0).getCode() + " " + fetched.get(0).getDescription());
        StationsRealmManager.INSTANCE.saveStations(fetched);
        assertTrue(StationsRealmManager.INSTANCE.existStations());
        // Comparing the code lists in order checks that saveStations keeps every station and that
        // getStations returns them in the same order.
        assertEquals(codes(fetched), codes(StationsRealmManager.INSTANCE.getStations()));
        // The stations were just saved, so the store is not yet older than a month.
        assertFalse(StationsRealmManager.INSTANCE.isMoreThanMonthFromDate());
    }

    /** A reply with an error code and no stations is a failed call, not an empty list to keep. */
    @Test
    public void stationsErrorReplyIsAFailure() throws Exception {
        TestBackend.device();
        TrainStationInBean request = StationsService.INSTANCE.buildTrainStation();
        // Blanking only the application code is enough to get the error reply.
        request.setApplicationCode("");
        assertNull(StationsService.INSTANCE.getStationsListFromService(request));
    }

    /** A trip kept after its detail is read is listed once per purchase, stamped, and removed by its locator. */
    @Test
    public void keptTripsAreListedAndRemoved() {
        TestBackend.device();
        // nanoTime makes the locator unique, so trips kept by other tests don't match it.
        String locator = "LOC" + System.nanoTime();
        TicketsRealmManager.INSTANCE.saveTicket(trip(locator, "T1"));
        // Saving again under the same locator replaces the first trip. Only one entry is found,
        // and it holds T2, not T1.
        TicketsRealmManager.INSTANCE.saveTicket(trip(locator, "T2"));
        assertTrue(TicketsRealmManager.INSTANCE.existTicket(locator));
        List<TravelInfo> kept = new ArrayList<>();
        for (TravelInfo travel : TicketsRealmManager.INSTANCE.getTickets()) {
            if (locator.equals(travel.getPurchaseTicketCode())) {
                kept.add(travel);
            }
        }
        assertEquals(1, kept.size());
        assertEquals("T2", kept.get(0).getTickets().get(0).getTicketCode());
        // The stamp is non-empty even though trip() never sets it, so saveTicket must set it when
        // storing.
        assertFalse(kept.get(0).getTickets().get(0).getLastTimeDDBB().isEmpty());
        TicketsRealmManager.INSTANCE.removeTicket(locator);
        assertFalse(TicketsRealmManager.INSTANCE.existTicket(locator));
    }

    /** The user kept at log-in is read back with its session, payment code and points card; log-out removes it. */
    @Test
    public void userKeptAtLogInIsReadBackAndRemoved() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        User kept = UserRealmManager.INSTANCE.getUser();
        assertEquals(TestUser.ANA, kept.getEmail());
        // A non-empty terminal code shows that the session returned at log-in was kept with the
        // user.
        assertFalse(kept.getTerminalCode().isEmpty());
        assertTrue(UserRealmManager.INSTANCE.hasUserPaymentCode());
        List<String> cards = new ArrayList<>();
        for (Card card : UserRealmManager.INSTANCE.getUserCards()) {
            cards.add(card.getCardNumber());
        }
        // The points card is looked up among all the user's cards, not by position.
        assertTrue(cards.contains("7000000000001"));
        // The show-cancelled flag is set and read back while the user still exists, before
        // removeUser runs.
        UserRealmManager.INSTANCE.setShowCancelledTickets(true);
        assertTrue(UserRealmManager.INSTANCE.isCancelledTicketEnabled());
        UserRealmManager.INSTANCE.removeUser();
        // After removeUser, UserManager reports no user, so the store and the manager agree.
        assertFalse(UserManager.INSTANCE.userExists());
    }

    /** A watch that connects and asks for the tickets gets the user's trips on the app's channel. */
    @Test
    public void watchGetsTheTrips() throws Exception {
        TestBackend.device();
        User ana = TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // A trip three days ahead is bought, so the user has at least this ticket for the watch to
        // receive.
        TestPurchase.chooseFirstTrain("10000", "30000", TestPurchase.goDate(3), 1);
        TestPurchase.price(ana, false);
        TestPurchase.payWithSavedCard("1234");
        String locator = TestPurchase.book(ana).getCdgoLocaliza();
        assertNotNull(locator);

        WatchLink agent = Robolectric.buildService(WatchLink.class).create().get();
        // The connection request leads to onServiceConnectionResponse, which runs WatchLink's
        // override and fills its socket field.
        agent.onServiceConnectionRequested(new SAPeerAgent());
        agent.socket.onReceive(GarsanorTicketTizenSocket.CHANNEL_ID, "{\"request\":\"all_tickets\",\"from\":\"w1\"}".getBytes(StandardCharsets.UTF_8));
        SASocket.Sent sent = null;
        // Each round idles the main looper and then waits up to 100 ms for an answer: up to 100
        // rounds, about ten seconds in all.
        for (int i = 0; i < 100 && sent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sent = agent.socket.getSent().poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(sent);
        assertEquals(GarsanorTicketTizenSocket.CHANNEL_ID, sent.channelId);
        // The raw JSON text is searched for the locator field, so this check passes only if the
        // bought trip appears in the answer.
        assertTrue(new String(sent.data, StandardCharsets.UTF_8).contains("\"codLocalizador\":\"" + locator + "\""));
    }

    /** The payment code sheet's answer is shown in the message bar: the refusal's description, then the confirmation. */
    @Test
    public void paymentCodeAnswersShowInTheMessageBar() throws Exception {
        TestBackend.device();
        // A freshly signed-up user has no payment code, so the first association starts from none.
        TestUser.signUp();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        // A two-digit code is refused. The bar shows the refusal's description, which contains
        // "cifras", and no code is stored.
        UserManager.INSTANCE.associatePaymentCode(activity, sheet, TestUser.userApi(), "12", "Bb12345678");
        Screens.waitFor(activity, () -> Screens.message(activity).contains("cifras"));
        assertFalse(UserRealmManager.INSTANCE.hasUserPaymentCode());

        // With a four-digit code the association succeeds, and the stored user then reports a
        // payment code.
        UserManager.INSTANCE.associatePaymentCode(activity, sheet, TestUser.userApi(), "4321", "Bb12345678");
        Screens.waitFor(activity, () -> Screens.message(activity).contains("asociado"));
        assertTrue(UserRealmManager.INSTANCE.hasUserPaymentCode());
    }

    /** The Samsung provider service, keeping the socket it opens for the watch (as its own field does). */
    public static class WatchLink extends GarsanorTizenProviderService {
        /**
         * Null until the service's connection response has run; set there to the socket the
         * service opened.
         */
        GarsanorTicketTizenSocket socket;

        @Override
        public void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
            // The parent runs first, so the service handles the connection as usual before the
            // socket is captured.
            super.onServiceConnectionResponse(peerAgent, socket, result);
            // The cast expects a GarsanorTicketTizenSocket; any other socket type would throw
            // ClassCastException here.
            this.socket = (GarsanorTicketTizenSocket) socket;
        }
    }

    /**
     * Builds a minimal trip under the given locator: a new RealmList holding one ticket that has
     * only its code set.
     */
    private static TravelInfo trip(String locator, String ticketCode) {
        TicketInfo ticket = new TicketInfo();
        ticket.setTicketCode(ticketCode);
        TravelInfo travel = new TravelInfo();
        travel.setPurchaseTicketCode(locator);
        travel.setTickets(new RealmList<>());
        travel.getTickets().add(ticket);
        return travel;
    }

    /**
     * Maps stations to their codes, so two lists can be compared with equals.
     */
    private static List<String> codes(List<StationBean> stations) {
        List<String> out = new ArrayList<>();
        for (StationBean station : stations) {
            out.add(station.getCode());
        }
        return out;
    }
}
