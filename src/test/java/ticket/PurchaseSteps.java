package ticket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import java.util.Calendar;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import ticket.datamanager.stations.StationsManager;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.menu.PurchaseMenuActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;
import ticket.ui.search.StationsSearchActivity;

/** The steps of a purchase as a user takes them, from the home menu on. */
public final class PurchaseSteps {

    private PurchaseSteps() {
    }

    /** Home menu → "Comprar billetes" → "Horarios y compra": the travel selector. */
    public static TravelSelectorActivity travelSelector() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("stations loaded", Screens.waitFor(() -> StationsManager.INSTANCE.getAllStations() != null));
        main.onClick("menuItemMisBilletes");
        PurchaseMenuActivity menu = Screens.next(main, PurchaseMenuActivity.class);
        menu.onClick("timeTablePurchase");
        return Screens.next(menu, TravelSelectorActivity.class);
    }

    /** The travel selector with its two stations searched and picked, going tomorrow. */
    public static TravelSelectorActivity travelSelector(String from, String to) throws InterruptedException {
        TravelSelectorActivity travel = travelSelector();
        station(travel, R.id.originStation, from);
        station(travel, R.id.destinationStation, to);
        date(travel, R.id.goDate, 1);
        return travel;
    }

    /** Taps a view, leaving the app's click debounce (350 ms) behind first. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(400);
        view.performClick();
        Screens.waitFor(() -> true);
    }

    /** The text field inside one of the selector's fields. */
    public static View field(Activity activity, int fieldId) {
        return field(activity.getWindow().getDecorView(), fieldId);
    }

    /** The text field inside one of the fields under root. */
    public static View field(View root, int fieldId) {
        return root.findViewById(fieldId).findViewById(R.id.editTextCompuest);
    }

    /** Taps a station field, searches query in the station search and picks the first station found. */
    public static void station(Activity travel, int fieldId, String query) throws InterruptedException {
        tap(field(travel, fieldId));
        IntentForResult asked = shadowOf(travel).getNextStartedActivityForResult();
        shadowOf(travel).getNextStartedActivity();
        StationsSearchActivity search = Robolectric.buildActivity(StationsSearchActivity.class, asked.intent).setup().get();
        ((SearchView) search.findViewById(R.id.stationSearchView)).setQuery(query, false);
        RecyclerView list = search.findViewById(R.id.stationList);
        layout(list);
        list.getChildAt(0).performClick();
        shadowOf(travel).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Taps a date field and picks the day daysAhead from today in the date dialog. */
    public static void date(TravelSelectorActivity travel, int fieldId, int daysAhead) throws InterruptedException {
        tap(field(travel, fieldId));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
    }

    /** Taps the search button and opens the train list it leads to. */
    public static TrainSelectorActivity search(TravelSelectorActivity travel) throws InterruptedException {
        tap(travel.findViewById(R.id.btn_travel_selector));
        return trains(travel);
    }

    /** The train list the given screen opens, shown once its entry animation is over. */
    public static TrainSelectorActivity trains(Activity from) throws InterruptedException {
        TrainSelectorActivity trains = Screens.next(from, TrainSelectorActivity.class);
        trains.onEnterAnimationComplete();
        layout(trains.findViewById(R.id.list_trains));
        return trains;
    }

    /** Measures and lays out a list so that its rows exist, as a shown screen would. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
