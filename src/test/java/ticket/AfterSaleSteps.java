package ticket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.services.model.user.User;
import com.garsanor.services.utils.KeyOfuscator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.ViajeConstructor;
import ticket.datamanager.booking.BookingServices;
import ticket.datamanager.fare.FareManager;
import ticket.datamanager.fare.FareServices;
import ticket.datamanager.infoticket.TicketInfoDetailService;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.mytickets.MyTicketsServices;
import ticket.datamanager.price.PriceManager;
import ticket.datamanager.price.PriceServices;
import ticket.datamanager.ticket.TicketDetailManager;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.splash.SplashActivity;
import ticket.utilidades.Listed;

/** After-sale steps: the app started, the seed user logged in, tickets bought, a trip's detail opened. */
public final class AfterSaleSteps {

    private AfterSaleSteps() {
    }

    /** Splash, then the home menu it opens. */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Logs the seed user in through the app's user service and keeps her as the login screen does. */
    public static User login() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "ana@example.com");
        params.put("password", KeyOfuscator.INSTANCE.ofuscateKey("Aa12345678"));
        User user = GarsanorTicketApplication.Companion.getUserApi().loginUser(params).execute().body();
        assertNotNull("logged in", user);
        user.setPassword(params.get("password"));
        UserRealmManager.INSTANCE.saveUser(user);
        return user;
    }

    /**
     * Buys places tickets of a fare on a train, daysAhead from today, through the purchase flow's
     * services (fares, price, booking), paid with the saved card and the payment code. Returns the locator.
     */
    public static String buy(String train, String origin, String destination, int daysAhead, int places, String fare) throws Exception {
        User user = UserRealmManager.INSTANCE.getUser();
        PurchaseManager p = PurchaseManager.INSTANCE;
        p.resetInstance();
        p.setOriginStationTrainSelected(origin);
        p.setArrivalStationTrainSelected(destination);
        p.setGoDate(LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        p.setTrainCodeGoSelected(train);
        p.setClassCodeGoSelected("T");
        p.setOccupancyGoCode("SE");
        p.setOperatorCodeGo("AV");
        p.setProductCodeGo("AVE");
        p.setPlacesNumber(String.valueOf(places));
        p.setNumberChildsUnderFour("0");
        p.setGoAndReturnChecked(false);
        p.setFareCodeGoSelected(fare);
        FareManager.INSTANCE.setFareList(FareServices.INSTANCE.getFare(FareServices.INSTANCE.buildFareListIn(user)));
        PriceManager.INSTANCE.setPrices(PriceServices.INSTANCE.getPriceFromWS(PriceServices.INSTANCE.purchaseBuildPricesIn(user, false, false, false)));
        p.setTypeCardSelected("02");
        p.setAliasCardSelected("Mi VISA");
        p.setPaymentCodeWrote("1234");
        String locator = BookingServices.INSTANCE.bookingService(BookingServices.INSTANCE.buildBooking(user)).getCdgoLocaliza();
        assertNotNull("bought", locator);
        return locator;
    }

    /** The trip of my trips (as the list asks the server for it) bought under locator. */
    public static TravelInfo trip(String locator) throws Exception {
        List<TravelInfo> trips = MyTicketsServices.INSTANCE.getViajeFromWs(ViajeConstructor.INSTANCE.construirViajeInBean(null));
        for (TravelInfo t : trips) {
            if (locator.equals(t.getPurchaseTicketCode())) {
                return t;
            }
        }
        return null;
    }

    /** The tickets of a trip as its detail asks the server for them. */
    public static List<TicketInfo> tickets(TravelInfo trip) throws Exception {
        return TicketInfoDetailService.INSTANCE.getDetailFromWs(
                TicketInfoDetailService.INSTANCE.buildTravelDetailIn(null, trip, Listed.TypeTicket.MyTickets.getValue())).getTickets();
    }

    /** Opens a trip's detail as a row of my trips does. */
    public static <T extends Activity> T detail(Activity from, TravelInfo trip, Class<T> type) throws Exception {
        TicketDetailManager.INSTANCE.retrieveTicketDetail(from, trip, Listed.TypeTicket.MyTickets.getValue());
        return next(from, type);
    }

    /** Waits for the activity's next started screen and builds it from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        StringBuilder others = new StringBuilder();
        boolean opened = waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; others.append(i).append(' ')) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        if (!opened) {
            fail("opens " + type.getSimpleName() + "; started: " + others + "; message: " + message(from));
        }
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        activity.onEnterAnimationComplete();
        settle();
        return activity;
    }

    /** Lets background calls come back and the main thread run, until done or 10 s have passed. */
    public static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** A few rounds of background work and main-thread idling. */
    public static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the message bar laid over a screen, once shown (null if none comes). */
    public static String message(Activity activity) throws Exception {
        waitFor(() -> bar(activity) != null);
        return bar(activity) == null ? null : bar(activity).getText().toString().trim();
    }

    private static TextView bar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    /** The row of a list at position, scrolled into the screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view, past the app's click debounce. */
    public static void tap(View view) throws Exception {
        Thread.sleep(400);
        view.performClick();
        settle();
    }
}
