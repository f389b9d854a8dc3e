/*
 * Checks how the trip list is grouped by running ticketListWithHeader on trips built by trip().
 * The helper rows() flattens each result into strings, so each test compares a single list. A
 * header shows as its text in brackets and a trip as its locator. The second test flips the user's
 * show-cancelled setting on the UserRealmManager singleton and clears the user in a finally block,
 * so the setting cannot leak into later tests.
 */
package ticket.utilidades;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ticket.TestBackend;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.user.UserRealmManager;

/** How "Mis viajes" lays out the trips it is given: month headers, annulled trips last. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsAdapterUtilsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static TravelInfo trip(String locator, String date, int tickets, int annulled) {
        TravelInfo trip = new TravelInfo();
        trip.setPurchaseTicketCode(locator);
        trip.setTravelDate(date);
        // TravelInfo holds the ticket counts as strings, so the ints are converted before they are
        // set.
        trip.setNumberOfTickets(String.valueOf(tickets));
        trip.setNumTicketsAnulled(String.valueOf(annulled));
        return trip;
    }

    /** Each row as the list shows it: a header's text, or a trip's locator. */
    private static List<String> rows(List<TravelInfo> trips) {
        TestBackend.device();
        // A plain Activity, built through its lifecycle by Robolectric, is enough for the activity
        // argument ticketListWithHeader takes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (Map<Integer, Object> row : MyTicketsAdapterUtils.INSTANCE.ticketListWithHeader(trips, activity)) {
            // Row maps are told apart by key: key 1 holds a header's text and key 2 holds the
            // TravelInfo of a trip row.
            rows.add(row.containsKey(1) ? "[" + row.get(1) + "]" : ((TravelInfo) row.get(2)).getPurchaseTicketCode());
        }
        return rows;
    }

    @Test
    public void eachMonthOfEachYearStartsItsOwnHeader() {
        // Trip A's date uses dashes, yet its header reads 20/12/2026, so both separators must
        // parse alike. A and B share December 2026 under one header taken from the first trip.
        // December 2027 gets a new header, so the year counts as well as the month.
        List<String> rows = rows(List.of(trip("A", "20-12-2026", 1, 0), trip("B", "28/12/2026", 1, 0),
                trip("C", "03/12/2027", 1, 0), trip("D", "05/01/2028", 1, 0)));

        assertEquals(List.of("[20/12/2026]", "A", "B", "[03/12/2027]", "C", "[05/01/2028]", "D"), rows);
    }

    @Test
    public void fullyAnnulledTripsComeLastUnderTheirHeaderOnlyWhenTheUserShowsThem() {
        // A has 2 of 2 tickets annulled and is fully annulled. B has only 1 of 2 annulled, so it
        // stays with the normal trips in both cases.
        List<TravelInfo> trips = List.of(trip("A", "20/12/2026", 2, 2), trip("B", "28/12/2026", 2, 1));
        UserRealmManager.INSTANCE.setShowCancelledTickets(false);
        assertEquals(List.of("[28/12/2026]", "B"), rows(trips));

        UserRealmManager.INSTANCE.setShowCancelledTickets(true);
        try {
            // With the setting on, A comes after B under its own annulled header instead of under
            // the December header.
            assertEquals(List.of("[28/12/2026]", "B", "[Billetes anulados]", "A"), rows(trips));
        } finally {
            UserRealmManager.INSTANCE.removeUser();
        }
    }
}
