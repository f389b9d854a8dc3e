package ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.services.model.user.User;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.ViajeConstructor;
import ticket.datamanager.infoticket.TicketInfoDetailService;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.mytickets.MyTicketsServices;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.mytickets.TicketsActivity;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.splash.SplashActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;
import ticket.utilidades.Listed;

/** Cancel and change steps: the app as the launcher starts it, tickets bought, a trip's detail from my trips. */
public final class AfterSaleSteps {

    private AfterSaleSteps() {
    }

    /** The splash screen, then the home menu it opens (the splash hands the services to the rest of the app). */
    public static MainActivity start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MainActivity main = Screens.next(splash, MainActivity.class);
        Screens.settle();
        Screens.drainStarted(main);
        return main;
    }

    /**
     * Buys, for the logged-in user, places seats of a fare on a train between two stations,
     * daysAhead from today, paid with the saved card "Mi VISA" and the payment code. Returns the locator.
     */
    public static String buy(String train, String from, String to, int daysAhead, int places, String fare) throws Exception {
        User user = UserRealmManager.INSTANCE.getUser();
        for (ScheduleModel t : TestPurchase.search(from, to, TestPurchase.goDate(daysAhead), places).body().getTrainListOutward()) {
            if (train.equals(t.getTrainCode())) {
                TestPurchase.choose(t);
            }
        }
        PurchaseManager.INSTANCE.setFareCodeGoSelected(fare);
        return TestPurchase.bookWithSavedCard(user);
    }

    /** Home menu, "Mis viajes", the purchase's row: its detail, once its ticket cards are shown. */
    public static TicketDetailActivity detail(MainActivity main, String locator) throws InterruptedException {
        main.onClick("menuItemMisViajes");
        return TicketsSteps.detail(next(main, TicketsActivity.class), locator);
    }

    /** The screen the given one starts next, built from its intent, once its enter animation is over. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        T screen = Screens.next(from, type);
        screen.onEnterAnimationComplete();
        Screens.waitFor(() -> true);
        return screen;
    }

    /** The message the screen shows, once it shows one. */
    public static String message(Activity activity) throws InterruptedException {
        Screens.waitFor(activity, () -> !Screens.message(activity).isEmpty());
        return Screens.message(activity);
    }

    /** The row of a list at a position, scrolled into the screen. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The purchase's trip as my trips gets it from the server now, or null when my trips no longer lists it. */
    public static TravelInfo trip(String locator) throws Exception {
        for (TravelInfo t : MyTicketsServices.INSTANCE.getViajeFromWs(ViajeConstructor.INSTANCE.construirViajeInBean(null))) {
            if (locator.equals(t.getPurchaseTicketCode())) {
                return t;
            }
        }
        return null;
    }

    /** A trip's tickets as its detail gets them from the server now. */
    public static List<TicketInfo> tickets(TravelInfo trip) throws Exception {
        return TicketInfoDetailService.INSTANCE.getDetailFromWs(
                TicketInfoDetailService.INSTANCE.buildTravelDetailIn(null, trip, Listed.TypeTicket.MyTickets.getValue())).getTickets();
    }
}
