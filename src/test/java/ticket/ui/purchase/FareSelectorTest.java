/*
 * Checks the fare selector that follows the train list in a purchase, where each passenger gets a
 * fare and the total under price_include follows from train prices, fares and extras. The first
 * three tests sign in as the seeded user, fill the travel selector with travel, search, tap a
 * price and open the selector with fareSelector. chooseFare picks a fare from the sheet a
 * passenger's field opens, and recalculate asks for the prices again and waits for the new total.
 * The last test signs out and expects the login screen instead.
 */
package ticket.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.login.LoginActivity;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;

/** Fares per passenger on the chosen trains, and the price they come to. */
@RunWith(RobolectricTestRunner.class)
public class FareSelectorTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void twoAdultsAndAChildPayTheirFares() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TrainSelectorActivity trains = PurchaseSteps.search(travel("barcelona", 2, 1, false));
        PurchaseSteps.tap(firstPrice(trains));
        RaltaVioActivity fareSelector = fareSelector(trains);
        RecyclerView passengers = fareSelector.findViewById(R.id.passenger_list);
        // Two adults and one child chosen on the travel selector give three rows in
        // passenger_list.
        assertEquals(3, passengers.getAdapter().getItemCount());
        // AVE 03101 Madrid - Barcelona in Turista: 165 min at 0.20 €/min, 33,00 € a General fare.
        assertEquals("99,00€", total(fareSelector));

        // Row 2 is the third passenger, the child; the rows exist only because fareSelector laid
        // the list out, otherwise getChildAt returns null.
        chooseFare(passengers.getChildAt(2), R.id.fare_selector_go, "Nino de 4 a 13 anos");
        // The total changes only after the button asks for the prices again, so the new figure is
        // awaited rather than read at once.
        recalculate(fareSelector, "85,80€");
        // The child's fare is 0.60 of the General one: 2 × 33,00 + 19,80.
        assertEquals("85,80€", total(fareSelector));
    }

    @Test
    public void aChildsFareOnAReturnTripIsTakenOnBothLegs() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TrainSelectorActivity outward = PurchaseSteps.search(travel("sevilla", 1, 1, true));
        PurchaseSteps.tap(firstPrice(outward));
        TrainSelectorActivity back = PurchaseSteps.trains(outward);
        PurchaseSteps.tap(firstPrice(back));
        RaltaVioActivity fareSelector = fareSelector(back);
        // AVE 02071 Madrid - Sevilla and AVE 02072 back: 150 min each, 30,00 € in Turista.
        assertEquals("120,00€", total(fareSelector));

        View child = ((RecyclerView) fareSelector.findViewById(R.id.passenger_list)).getChildAt(1);
        chooseFare(child, R.id.fare_selector_go, "Nino de 4 a 13 anos");
        // The return field takes the outward fare without a tap of its own, so the test waits for
        // it to start with "Nino de 4" before checking the full name.
        Screens.waitFor(() -> text(child, R.id.fare_selector_return).startsWith("Nino de 4"));
        assertEquals("Nino de 4 a 13 anos", text(child, R.id.fare_selector_return));
        // With the child at 0.60 of 30,00 € on each leg: 2 × 30,00 for the adult plus 2 × 18,00
        // for the child gives 96,00 €.
        recalculate(fareSelector, "96,00€");
        assertEquals("96,00€", total(fareSelector));
    }

    @Test
    public void aJourneyPreferenceChosenOnTheTrainIsPriced() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TrainSelectorActivity trains = PurchaseSteps.search(travel("barcelona", 1, 0, false));
        View fare = firstFare(trains);
        PurchaseSteps.tap(fare);
        RecyclerView preferences = fare.findViewById(R.id.list_extras);
        // The preference list is a nested RecyclerView, so it has no child views to search until
        // it is laid out.
        PurchaseSteps.layout(preferences);
        for (int i = 0; i < preferences.getChildCount(); i++) {
            // Each row whose description starts with "Viaje con mascota" has its checkbox tapped;
            // with no such row nothing is checked and the total stays at 33,00 €.
            if (text(preferences.getChildAt(i), R.id.extra_description).startsWith("Viaje con mascota")) {
                PurchaseSteps.tap(preferences.getChildAt(i).findViewById(R.id.checkbox_train_extra));
            }
        }
        PurchaseSteps.tap(fare.findViewById(R.id.price_button));
        // 33,00 € for the seat and 10,00 € for travelling with a pet.
        assertEquals("43,00€", total(fareSelector(trains)));
    }

    @Test
    public void choosingATrainWithoutSigningInAsksToSignIn() throws Exception {
        TestBackend.device();
        // With the stored user removed, tapping a price must start LoginActivity instead of the
        // fare selector.
        UserRealmManager.INSTANCE.removeUser();
        TrainSelectorActivity trains = PurchaseSteps.search(travel("barcelona", 1, 0, false));
        PurchaseSteps.tap(firstPrice(trains));
        assertTrue(Screens.started(trains, LoginActivity.class));
    }

    /** The travel selector filled for a trip from Madrid tomorrow (and back the day after). */
    private static TravelSelectorActivity travel(String to, int adults, int children, boolean back) throws Exception {
        TravelSelectorActivity travel = PurchaseSteps.travelSelector("madrid", to);
        if (back) {
            // The go-and-return box is ticked before the return date is set two days ahead.
            PurchaseSteps.tap(travel.findViewById(R.id.checkGoReturn));
            PurchaseSteps.date(travel, R.id.returnDate, 2);
        }
        ((NumberPicker) travel.findViewById(R.id.adultsPicker).findViewById(R.id.picker_component)).setValue(adults);
        ((NumberPicker) travel.findViewById(R.id.childsPicker).findViewById(R.id.picker_component)).setValue(children);
        return travel;
    }

    /** The first class of the first train listed, with its fare. */
    private static View firstFare(TrainSelectorActivity trains) {
        // Only the first train row and its first fare are used; the inner list_fares must be laid
        // out before its rows exist.
        RecyclerView fares = ((RecyclerView) trains.findViewById(R.id.list_trains)).getChildAt(0).findViewById(R.id.list_fares);
        PurchaseSteps.layout(fares);
        return fares.getChildAt(0);
    }

    /** The price of the first class of the first train listed. */
    private static View firstPrice(TrainSelectorActivity trains) {
        return firstFare(trains).findViewById(R.id.price_button);
    }

    /** The fare selector the train list opens once fares and prices have come back. */
    private static RaltaVioActivity fareSelector(TrainSelectorActivity trains) throws Exception {
        RaltaVioActivity fareSelector = Screens.next(trains, RaltaVioActivity.class);
        // Called directly, as the screen would be once its entry animation ends, and before the
        // passenger list is laid out for the tests to read.
        fareSelector.onEnterAnimationComplete();
        PurchaseSteps.layout(fareSelector.findViewById(R.id.passenger_list));
        return fareSelector;
    }

    /** Taps a passenger's fare field and picks the fare so named in the sheet it opens. */
    private static void chooseFare(View passenger, int fieldId, String fare) throws Exception {
        PurchaseSteps.tap(PurchaseSteps.field(passenger, fieldId));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.info_sheet_list);
        PurchaseSteps.layout(choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Titles must match exactly; each matching row is tapped, and with none the fare stays
            // as it was and the awaited total never comes.
            if (text(choices.getChildAt(i), R.id.title).equals(fare)) {
                PurchaseSteps.tap(choices.getChildAt(i).findViewById(R.id.infoButton));
            }
        }
    }

    /** Taps the button, which now asks for the prices again, and waits for the total expected. */
    private static void recalculate(RaltaVioActivity fareSelector, String expected) throws Exception {
        PurchaseSteps.tap(fareSelector.findViewById(R.id.next_fare_button));
        Screens.waitFor(() -> expected.equals(total(fareSelector)));
    }

    private static String total(RaltaVioActivity fareSelector) {
        return text(fareSelector.findViewById(R.id.price_include), R.id.fare_price);
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        TextView field = view.findViewById(R.id.editTextCompuest);
        // Compound fields keep their text in an inner editTextCompuest; otherwise the view with
        // the id is read as a TextView itself, and anything else fails the cast.
        return (field != null ? field : (TextView) view).getText().toString();
    }
}
