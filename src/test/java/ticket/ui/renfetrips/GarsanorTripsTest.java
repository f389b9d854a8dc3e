/*
 * Drives the app under Robolectric from the main menu to the trips screen, against a test backend.
 * The test reads the screen's configured buttons from JSON and turns each title into text through
 * the app's resources. It checks that the list shows those titles in the same order. It then taps
 * one button and checks the link that button opens.
 */
package ticket.ui.renfetrips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ticket.MenuSteps.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.garsanor.ticket.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ticket.Screens;
import ticket.TestBackend;
import ticket.ui.renfetrips.data.GarsanorTripsConfigModel;
import ticket.utilidades.cellGenerator.CellButton;
import ticket.utilidades.cellGenerator.GetFromJSON;

@RunWith(RobolectricTestRunner.class)
public class GarsanorTripsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The Trips menu lists its configured links and a tap opens the link's intent. */
    @Test
    public void listsConfiguredLinksAndOpensTheTappedOne() throws Exception {
        TestBackend.device();
        GarsanorTripsActivity trips = fromMenu(main(), "menuItemGarsanorViajes", GarsanorTripsActivity.class);
        List<String> configured = new ArrayList<>();
        for (CellButton button : GetFromJSON.INSTANCE.getButtons(trips, GarsanorTripsConfigModel.class).getButtons()) {
            // The configured title is a resource name, not display text, so getIdentifier resolves
            // it in the app's package. An unknown name yields 0, and getString(0) then throws,
            // which fails the test right here.
            configured.add(trips.getString(trips.getResources().getIdentifier(button.getTitle(), null, trips.getPackageName())));
        }
        View list = laidOut(trips.findViewById(R.id.buttonListGarsanorTrips));
        List<String> shown = new ArrayList<>();
        for (View title : all(list, R.id.txtoPcpalBtnCell)) {
            shown.add(((TextView) title).getText().toString());
        }
        // List equality checks size and order, so a missing, extra or reordered button fails this
        // assertion.
        assertEquals(configured, shown);
        // Index 2 is the third button, so the expected URL below ties that position in the
        // configuration to urlRVTrenMasHotel. Reordering the configured buttons breaks this
        // assertion.
        Screens.tap(all(list, R.id.componentBtnMenu).get(2));
        // Robolectric gives null here when no activity was started, so a tap that opens nothing
        // fails with a NullPointerException on the next line.
        Intent link = shadowOf(trips).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(trips.getString(R.string.urlRVTrenMasHotel), link.getDataString());
    }
}
