/*
 * Searches Madrid to Lleida, taps the station area of the first train listed and checks the route
 * screen it opens: the train's name, number and trip time, then every stop with its role and times
 * in order.
 */
package ticket.ui.purchase;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.ui.purchase.purchase.trainroute.TrainRouteActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;

/** The stops of a train from the train list. */
@RunWith(RobolectricTestRunner.class)
public class TrainRouteTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aTrainsRouteListsItsStops() throws Exception {
        TestBackend.device();
        TrainSelectorActivity trains = PurchaseSteps.search(PurchaseSteps.travelSelector("madrid", "lleida"));
        RecyclerView list = trains.findViewById(R.id.list_trains);
        PurchaseSteps.tap(list.getChildAt(0).findViewById(R.id.constraint_stations));
        TrainRouteActivity route = Screens.next(trains, TrainRouteActivity.class);
        route.onEnterAnimationComplete();
        PurchaseSteps.layout(route.findViewById(R.id.routes_stations_list));
        String shown = Screens.texts(route.getWindow().getDecorView());
        // The time covers the searched stretch, 07:00 to 09:05 at Lleida, so 2 h 5 min, not the 2
        // h 45 min to Barcelona.
        assertTrue(shown, shown.contains("AVE 03101\n03101\n2 h 5 min\n"));
        // Origin and destination show one time each; stops in between show two, equal here.
        assertTrue(shown, shown.contains("MADRID\nEstación de origen\n07:00\nGUADALAJARA\nParada\n07:25\n07:25\n"
                + "ZARAGOZA\nParada\n08:20\n08:20\nLLEIDA\nParada\n09:05\n09:05\nBARCELONA\nEstación de destino\n09:45\n"));
    }
}
