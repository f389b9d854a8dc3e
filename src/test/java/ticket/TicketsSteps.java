package ticket;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.stations.StationsManager;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.mytickets.TicketsActivity;
import ticket.ui.mytickets.adapter.AdapterMyTickets;
import ticket.ui.ticketdetail.TicketDetailActivity;

/**
 * "Mis viajes" as a user reaches it: tickets bought as the purchase screens buy them, then the
 * home menu's way to the list and to a trip's detail.
 */
public final class TicketsSteps {

    private TicketsSteps() {
    }

    /**
     * Buys, for the logged-in user, one seat on the first train of the day between two stations,
     * daysAhead from today, paid with the saved card "Mi VISA" and the payment code. Returns the
     * locator.
     */
    public static String buy(String from, String to, int daysAhead) throws Exception {
        TestPurchase.chooseFirstTrain(from, to, TestPurchase.goDate(daysAhead), 1);
        return TestPurchase.bookWithSavedCard(UserRealmManager.INSTANCE.getUser());
    }

    /** The home menu as the launcher leaves it, once the app has its stations. */
    public static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(main, () -> StationsManager.INSTANCE.getAllStations() != null);
        Screens.drainStarted(main);
        return main;
    }

    /** Home menu, "Mis viajes": the list screen once its enter animation is over. */
    public static TicketsActivity myTrips() throws InterruptedException {
        MainActivity main = home();
        main.onClick("menuItemMisViajes");
        return AfterSaleSteps.next(main, TicketsActivity.class);
    }

    /** The locators of the trips the list shows, as its rows hold them (month headers left out), in their order. */
    public static List<String> locators(TicketsActivity tickets) {
        List<String> locators = new ArrayList<>();
        for (Map<Integer, Object> row : rows(tickets)) {
            if (row.get(2) != null) {
                locators.add(((TravelInfo) row.get(2)).getPurchaseTicketCode());
            }
        }
        return locators;
    }

    private static List<Map<Integer, Object>> rows(TicketsActivity tickets) {
        RecyclerView list = tickets.findViewById(com.garsanor.ticket.R.id.recyclerView_items_tickets);
        return ((AdapterMyTickets) list.getAdapter()).getItems();
    }

    /** Taps the list's row of a purchase and opens the detail it starts, once its ticket cards are shown. */
    public static TicketDetailActivity detail(TicketsActivity tickets, String locator) throws InterruptedException {
        RecyclerView list = tickets.findViewById(com.garsanor.ticket.R.id.recyclerView_items_tickets);
        List<Map<Integer, Object>> rows = rows(tickets);
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get(2) != null && locator.equals(((TravelInfo) rows.get(i).get(2)).getPurchaseTicketCode())) {
                at = i;
            }
        }
        int row = at;
        list.scrollToPosition(row);
        Screens.waitFor(tickets, () -> list.findViewHolderForAdapterPosition(row) != null);
        PurchaseSteps.tap(list.findViewHolderForAdapterPosition(row).itemView);
        TicketDetailActivity detail = Screens.next(tickets, TicketDetailActivity.class);
        detail.onEnterAnimationComplete();
        Screens.waitFor(detail, () -> card(detail) != null);
        return detail;
    }

    /** The first ticket card of a detail screen, or null while none is shown. */
    public static View card(TicketDetailActivity detail) {
        ViewPager2 pager = detail.findViewById(com.garsanor.ticket.R.id.ticketCardList);
        return ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
    }

    public static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** A form field's input, whether the field holds it directly or inside the app's own EditText. */
    public static android.widget.EditText input(Activity activity, int field, int input) {
        View view = activity.findViewById(field).findViewById(input);
        return view instanceof android.widget.EditText ? (android.widget.EditText) view : ((ticket.components.edittext.EditText) view).getEditText();
    }
}
