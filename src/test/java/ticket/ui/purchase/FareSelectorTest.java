package ticket.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.login.LoginActivity;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;

/** J11: fares per passenger on the chosen train, and the price they come to. */
@RunWith(RobolectricTestRunner.class)
public class FareSelectorTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void twoAdultsAndAChildPayTheirFares() throws Exception {
        TestBackend.device();
        PurchaseSteps.signIn("ana@example.com", "Aa12345678");
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        PurchaseSteps.station(travel, R.id.originStation, "madrid");
        PurchaseSteps.station(travel, R.id.destinationStation, "barcelona");
        PurchaseSteps.date(travel, R.id.goDate, 1);
        ((NumberPicker) travel.findViewById(R.id.adultsPicker).findViewById(R.id.picker_component)).setValue(2);
        ((NumberPicker) travel.findViewById(R.id.childsPicker).findViewById(R.id.picker_component)).setValue(1);
        TrainSelectorActivity trains = PurchaseSteps.search(travel);
        PurchaseSteps.tap(firstPrice(trains));

        RaltaVioActivity fareSelector = Screens.next(trains, RaltaVioActivity.class);
        fareSelector.onEnterAnimationComplete();
        RecyclerView passengers = fareSelector.findViewById(R.id.passenger_list);
        PurchaseSteps.layout(passengers);
        assertEquals(3, passengers.getAdapter().getItemCount());
        // AVE 03101 Madrid - Barcelona in Turista: 165 min at 0.20 €/min, 33,00 € a General fare.
        assertEquals("99,00€", total(fareSelector));

        PurchaseSteps.tap(PurchaseSteps.field(passengers.getChildAt(2), R.id.fare_selector_go));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView choices = sheet.findViewById(R.id.info_sheet_list);
        PurchaseSteps.layout(choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View choice = choices.getChildAt(i);
            if (((TextView) choice.findViewById(R.id.title)).getText().toString().startsWith("Nino de 4")) {
                PurchaseSteps.tap(choice.findViewById(R.id.infoButton));
            }
        }
        PurchaseSteps.tap(fareSelector.findViewById(R.id.next_fare_button));
        Screens.waitFor(() -> "85,80€".equals(total(fareSelector)));
        // The child's fare is 0.60 of the General one: 2 × 33,00 + 19,80.
        assertEquals("85,80€", total(fareSelector));
    }

    @Test
    public void aReturnTripIsPricedLegByLeg() throws Exception {
        TestBackend.device();
        PurchaseSteps.signIn("ana@example.com", "Aa12345678");
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        PurchaseSteps.station(travel, R.id.originStation, "madrid");
        PurchaseSteps.station(travel, R.id.destinationStation, "sevilla");
        PurchaseSteps.date(travel, R.id.goDate, 1);
        PurchaseSteps.tap(travel.findViewById(R.id.checkGoReturn));
        PurchaseSteps.date(travel, R.id.returnDate, 2);
        TrainSelectorActivity outward = PurchaseSteps.search(travel);
        PurchaseSteps.tap(firstPrice(outward));
        TrainSelectorActivity back = PurchaseSteps.trains(outward);
        PurchaseSteps.tap(firstPrice(back));

        RaltaVioActivity fareSelector = Screens.next(back, RaltaVioActivity.class);
        fareSelector.onEnterAnimationComplete();
        RecyclerView passengers = fareSelector.findViewById(R.id.passenger_list);
        PurchaseSteps.layout(passengers);
        String shown = Screens.texts(passengers);
        System.out.println(Screens.texts(fareSelector.getWindow().getDecorView()));
        // AVE 02071 Madrid - Sevilla and AVE 02072 back: 150 min each in Turista.
        assertTrue(shown, shown.contains("30,00\n30,00\n"));
        assertEquals("60,00€", total(fareSelector));
    }

    @Test
    public void choosingATrainWithoutSigningInAsksToSignIn() throws Exception {
        TestBackend.device();
        UserRealmManager.INSTANCE.removeUser();
        TravelSelectorActivity travel = PurchaseSteps.travelSelector();
        PurchaseSteps.station(travel, R.id.originStation, "madrid");
        PurchaseSteps.station(travel, R.id.destinationStation, "barcelona");
        PurchaseSteps.date(travel, R.id.goDate, 1);
        TrainSelectorActivity trains = PurchaseSteps.search(travel);
        PurchaseSteps.tap(firstPrice(trains));
        assertTrue(Screens.started(trains, LoginActivity.class));
    }

    /** The price of the first class of the first train listed. */
    private static View firstPrice(TrainSelectorActivity trains) {
        RecyclerView fares = ((RecyclerView) trains.findViewById(R.id.list_trains)).getChildAt(0).findViewById(R.id.list_fares);
        PurchaseSteps.layout(fares);
        return fares.getChildAt(0).findViewById(R.id.price_button);
    }

    private static String total(RaltaVioActivity fareSelector) {
        return ((TextView) fareSelector.findViewById(R.id.price_include).findViewById(R.id.fare_price)).getText().toString();
    }
}
