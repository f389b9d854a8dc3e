/*
 * Covers the travel selector and the train list it leads to: one-way and return searches, station
 * swapping and memory, refused searches, a link opening the selector, and the station search with
 * its filter and paging. Each test prepares the device and drives the selector through
 * PurchaseSteps, then reads a list as text. Screens.texts joins view texts with newlines, so a run
 * of lines such as number, name, departure, origin, arrival and destination pins one train's card
 * in that order.
 */
package ticket.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;
import ticket.ui.search.StationsSearchActivity;
import ticket.ui.splash.SplashActivity;

/** Searching the trains between two stations on a day, one way or return. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void oneWaySearchListsTheTrainsWithTimesAndPrices() throws Exception {
        TestBackend.device();
        TrainSelectorActivity trains = PurchaseSteps.search(PurchaseSteps.travelSelector("madrid", "barcelona"));
        String shown = Screens.texts(trains.findViewById(R.id.list_trains));
        // AVE 03101 leaves Madrid at 07:00 and reaches Barcelona 165 minutes later: 0.20 €/min.
        assertTrue(shown, shown.contains("03101\nAVE 03101\n07:00\nMadrid - Central\n09:45\nBarcelona - Central\n"
                + "Turista General\n33,00€\nPreferente General\n49,50€\n"));
        // AVE 03121 takes 155 minutes, 09:30 to 12:05, so 31,00 €.
        assertTrue(shown, shown.contains("03121\nAVE 03121\n09:30\nMadrid - Central\n12:05\nBarcelona - Central\n"
                + "Turista General\n31,00€\n"));
        // Four trains are listed for this day, of which only the first two are checked by text.
        assertEquals(4, ((RecyclerView) trains.findViewById(R.id.list_trains)).getAdapter().getItemCount());
    }

    @Test
    public void returnTripListsTheTrainsOfBothLegs() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector("madrid", "sevilla");
        PurchaseSteps.tap(travel.findViewById(R.id.checkGoReturn));
        // The go-and-return box is ticked before the return date is set.
        PurchaseSteps.date(travel, R.id.returnDate, 3);
        TrainSelectorActivity outward = PurchaseSteps.search(travel);
        String there = Screens.texts(outward.findViewById(R.id.list_trains));
        assertTrue(there, there.contains("02071\nAVE 02071\n08:00\nMadrid - Central\n10:30\nSevilla - Central\n"));
        assertTrue(there, there.contains("02091\nAVE 02091\n13:00\n"));

        RecyclerView list = outward.findViewById(R.id.list_trains);
        View fares = list.getChildAt(0).findViewById(R.id.list_fares);
        PurchaseSteps.layout(fares);
        // Choosing a price on the outward list is what leads to the return list, which
        // PurchaseSteps.trains then takes as the next train list.
        PurchaseSteps.tap(((RecyclerView) fares).getChildAt(0).findViewById(R.id.price_button));
        TrainSelectorActivity back = PurchaseSteps.trains(outward);
        String title = ((TextView) back.findViewById(R.id.selectorOriginToolbar).findViewById(R.id.titleToolBar)).getText().toString();
        assertEquals("Selecciona el tren de vuelta", title);
        String shown = Screens.texts(back.findViewById(R.id.list_trains));
        // AVE 02072 runs 150 minutes, 09:00 to 11:30, so 30,00 € in Turista.
        assertTrue(shown, shown.contains("02072\nAVE 02072\n09:00\nSevilla - Central\n11:30\nMadrid - Central\n"
                + "Turista General\n30,00€\n"));
        assertTrue(shown, shown.contains("02092\nAVE 02092\n17:00\n"));
    }

    @Test
    public void swappingTheStationsSearchesTheOtherWay() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector("madrid", "sevilla");
        PurchaseSteps.tap(travel.findViewById(R.id.changeStations));
        // The swap shows at once in the origin field, before any search.
        assertEquals("SEVILLA", ((TextView) PurchaseSteps.field(travel, R.id.originStation)).getText().toString());
        String shown = Screens.texts(PurchaseSteps.search(travel).findViewById(R.id.list_trains));
        assertTrue(shown, shown.contains("02072\nAVE 02072\n09:00\nSevilla - Central\n11:30\nMadrid - Central\n"));
    }

    @Test
    public void theSelectorOpensWithTheStationsLastSearched() throws Exception {
        TestBackend.device();
        PurchaseSteps.search(PurchaseSteps.travelSelector("zaragoza", "lleida"));
        // Opened with no stations given, the selector must show the pair of the earlier search, so
        // the last search outlives its screen.
        TravelSelectorActivity again = PurchaseSteps.travelSelector();
        assertEquals("ZARAGOZA", ((TextView) PurchaseSteps.field(again, R.id.originStation)).getText().toString());
        assertEquals("LLEIDA", ((TextView) PurchaseSteps.field(again, R.id.destinationStation)).getText().toString());
    }

    @Test
    public void aRouteWithoutTrainsIsRefusedWithTheServersMessage() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector("alicante", "valencia");
        // The button is tapped directly rather than through PurchaseSteps.search, because no train
        // list must open; the message is awaited on the selector itself.
        PurchaseSteps.tap(travel.findViewById(R.id.btn_travel_selector));
        String message = "No hay trenes para el trayecto y la fecha elegidos";
        Screens.waitFor(() -> Screens.texts(travel.getWindow().getDecorView()).contains(message));
        assertTrue(Screens.texts(travel.getWindow().getDecorView()).contains(message));
        assertFalse(Screens.started(travel, TrainSelectorActivity.class));
    }

    @Test
    public void stationSearchMatchesAnyPartOfTheNameInAnyCase() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        StationsSearchActivity search = openSearch(travel, R.id.originStation);
        SearchView query = search.findViewById(R.id.stationSearchView);
        RecyclerView list = search.findViewById(R.id.stationList);
        // Setting the query without submitting filters the list as typed; settle and layout are
        // needed before its rows can be read.
        query.setQuery("Ar", false);
        Screens.settle();
        PurchaseSteps.layout(list);
        // Matching is inside names and ignores case: the query's lower-case "r" matches the "R" in
        // GUADALAJARA and ZARAGOZA.
        assertEquals("GUADALAJARA\nZARAGOZA\nBARCELONA\nCARTAGENA\nTARRAGONA\n", Screens.texts(list));
        query.setQuery("", false);
        // Clearing the query brings back all 51 stations.
        assertEquals(51, list.getAdapter().getItemCount());
    }

    @Test
    public void scrollingASearchToItsEndAddsNoOtherStation() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        StationsSearchActivity search = openSearch(travel, R.id.originStation);
        RecyclerView list = search.findViewById(R.id.stationList);
        ((SearchView) search.findViewById(R.id.stationSearchView)).setQuery("e", false);
        // 28 of the 51 stations have an "e", more than a 600 px high list shows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // A fixed 1080 × 600 px layout shows only part of the 28 rows, so scrolling by 100000 px
        // reaches the end and gives the list its chance to load more.
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        Screens.settle();
        // The count stays at 28: reaching the end of a filtered list adds no station outside the
        // filter.
        assertEquals(28, list.getAdapter().getItemCount());

        // The search opened again starts from the first page of all the stations.
        StationsSearchActivity again = openSearch(travel, R.id.destinationStation);
        assertEquals(51, ((RecyclerView) again.findViewById(R.id.stationList)).getAdapter().getItemCount());
    }

    @Test
    public void searchWithoutAnAdultIsRefused() throws Exception {
        TestBackend.device();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        ((NumberPicker) travel.findViewById(R.id.adultsPicker).findViewById(R.id.picker_component)).setValue(0);
        ((NumberPicker) travel.findViewById(R.id.childsPicker).findViewById(R.id.picker_component)).setValue(1);
        // Zero adults with one child is the mix under test; stations and date are still filled so
        // only the passenger count stands in the way.
        PurchaseSteps.station(travel, R.id.originStation, "madrid");
        PurchaseSteps.station(travel, R.id.destinationStation, "barcelona");
        PurchaseSteps.date(travel, R.id.goDate, 1);
        View button = travel.findViewById(R.id.btn_travel_selector);
        PurchaseSteps.tap(button);
        Screens.settle();
        assertFalse(Screens.started(travel, TrainSelectorActivity.class));
        // The button reports being disabled through its text container's content description, and
        // the tap opens no train list.
        assertEquals("botón desactivado", button.findViewById(R.id.containerButtonText).getContentDescription().toString());
    }

    @Test
    public void timetableAppLinkOpensTheSelectorWithTheStationsFilled() throws Exception {
        TestBackend.device();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The extras carry both station names and codes and tomorrow's date, formatted dd-MM-yyyy
        // HH:mm with Locale.US so the digits stay ASCII whatever the default locale.
        Intent link = new Intent().putExtra("fromRH", true)
                .putExtra("estacionIdaRH", "MADRID").putExtra("originStationCode", "10000")
                .putExtra("estacionVueltaRH", "ZARAGOZA").putExtra("destinationStationCode", "30000")
                .putExtra("fechaRH", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(tomorrow.getTime()));
        // The link enters at the splash screen, which must pass it on to the travel selector with
        // both stations filled in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        TravelSelectorActivity travel = Screens.next(splash, TravelSelectorActivity.class);
        assertEquals("MADRID", ((TextView) PurchaseSteps.field(travel, R.id.originStation)).getText().toString());
        assertEquals("ZARAGOZA", ((TextView) PurchaseSteps.field(travel, R.id.destinationStation)).getText().toString());
        TrainSelectorActivity trains = PurchaseSteps.search(travel);
        String shown = Screens.texts(trains.findViewById(R.id.list_trains));
        assertTrue(shown, shown.contains("03101\nAVE 03101\n07:00\nMadrid - Central\n08:20\nZaragoza - Central\n"));
        // 07:00 to 08:20 matches the Zaragoza stop of AVE 03101 on the route screen; the MD train
        // shows "Compra en estación" where a price would be.
        assertTrue(shown, shown.contains("18301\nMD 18301\n10:15\nMadrid - Central\n13:05\nZaragoza - Central\nCompra en estación\n"));
    }

    /** Taps one of the selector's station fields and opens the station search it starts. */
    private static StationsSearchActivity openSearch(TravelSelectorActivity travel, int field) throws Exception {
        PurchaseSteps.tap(PurchaseSteps.field(travel, field));
        // Robolectric records a started intent without launching it, so the search screen is built
        // and set up from the recorded intent.
        return Robolectric.buildActivity(StationsSearchActivity.class,
                shadowOf(travel).getNextStartedActivityForResult().intent).setup().get();
    }
}
