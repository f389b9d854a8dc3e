/*
 * Exercises the punctuality screen opened from the home menu, with its station, train number and
 * ticket tabs. tab selects one tab and returns the view of the fragment the pager holds for it.
 * Each test fills a tab and presses the activity's shared btn_puntualidad button, then reads what
 * follows: a new PunctualityActivity listing trains, the train's route, or a message on the same
 * screen. One test recreates the screen, as a rotation does, and checks its station field still
 * takes a pick.
 */
package ticket.ui.puntualidad;

import static org.junit.Assert.assertTrue;
import static ticket.MenuSteps.*;
import static ticket.Screens.texts;

import android.view.View;
import android.widget.EditText;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ticket.ui.puntualidad.listpuntualidad.tabs.MyViewPageStateAdapter;
import ticket.ui.purchase.purchase.trainroute.TrainRouteActivity;
import com.garsanor.ticket.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import ticket.TestBackend;
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity;

@RunWith(RobolectricTestRunner.class)
public class PunctualityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The home menu's punctuality screen. */
    private static PunctualityActivity punctuality() throws Exception {
        TestBackend.device();
        return fromMenu(main(), "menuItemPuntualidadTrenes", PunctualityActivity.class);
    }

    /** The view of one of the screen's tabs, once selected. */
    private static View tab(PunctualityActivity tabs, int index) throws Exception {
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(index).select();
        // Settling lets the selection finish so the tab's fragment has a view; requireView throws
        // IllegalStateException if it has none.
        settle();
        return ((MyViewPageStateAdapter) ((ViewPager2) tabs.findViewById(R.id.view_pager)).getAdapter()).getActiveFragment(index).requireView();
    }

    /** The station tab lists the trains at the station with the stand-in's delays. */
    @Test
    public void stationListsItsTrainsWithDelays() throws Exception {
        PunctualityActivity tabs = punctuality();
        // The station tab is the one shown first, so its field is reached from the activity
        // without calling tab; it is clicked before pickStation chooses a station for it.
        tabs.findViewById(R.id.first_textfield_station).findViewById(R.id.editTextCompuest).performClick();
        pickStation(tabs, "30000", "ZARAGOZA");
        tabs.findViewById(R.id.btn_puntualidad).performClick();
        settle();
        // The result opens as a new PunctualityActivity rather than updating this one, so the list
        // is read from the next screen.
        PunctualityActivity result = next(tabs, PunctualityActivity.class);
        String shown = texts(laidOut(result.findViewById(R.id.recycler_puntuality)));
        // Both halves matter: 03102 must be listed with "+12min 10:57", and 02071, the
        // Madrid–Sevilla train of the purchase tests, must not appear for Zaragoza.
        assertTrue(shown, shown.contains("+12min 10:57") && shown.contains("AVE 03102") && !shown.contains("AVE 02071"));
    }

    /** The train tab takes a train number and its stretch, and opens the train's route with its stops. */
    @Test
    public void trainNumberShowsItsStops() throws Exception {
        PunctualityActivity tabs = punctuality();
        // Index 1 is the train tab; its fields live in the fragment's view, while the search
        // button and the station picker stay on the activity.
        View train = tab(tabs, 1);
        ((EditText) train.findViewById(R.id.first_textfield_train).findViewById(R.id.editTextCompuest)).setText("03101");
        train.findViewById(R.id.second_textfield_train).findViewById(R.id.editTextCompuest).performClick();
        pickStation(tabs, "10000", "MADRID");
        train.findViewById(R.id.third_textfield_train).findViewById(R.id.editTextCompuest).performClick();
        pickStation(tabs, "50000", "BARCELONA");
        tabs.findViewById(R.id.btn_puntualidad).performClick();
        settle();
        TrainRouteActivity route = next(tabs, TrainRouteActivity.class);
        String shown = texts(laidOut(route.findViewById(R.id.routes_stations_list)));
        assertTrue(shown, shown.contains("GUADALAJARA") && shown.contains("LLEIDA"));
    }

    /** The screen is rebuilt with its tabs when it is recreated, as after a rotation, and still takes a station. */
    @Test
    public void recreatedScreenKeepsItsTabs() throws Exception {
        // The controller builds another activity from the intent the menu screen was started with,
        // so recreate acts on a screen whose lifecycle this test drives; screen.get then returns
        // the rebuilt instance.
        ActivityController<PunctualityActivity> screen = Robolectric.buildActivity(PunctualityActivity.class, punctuality().getIntent()).setup();
        settle();
        screen.recreate();
        settle();
        PunctualityActivity tabs = screen.get();
        tabs.findViewById(R.id.first_textfield_station).findViewById(R.id.editTextCompuest).performClick();
        pickStation(tabs, "70000", "SEVILLA");
        assertTrue(texts(tabs.findViewById(R.id.first_textfield_station)).contains("SEVILLA"));
    }

    /** The ticket tab shows the punctuality of the ticket's train; an unknown ticket gets the server's message. */
    @Test
    public void ticketCodeShowsItsTrain() throws Exception {
        PunctualityActivity tabs = punctuality();
        // Index 2 is the ticket tab; the same EditText is used for both codes because the unknown
        // ticket leaves the user on this screen.
        EditText code = tab(tabs, 2).findViewById(R.id.first_textfield_train).findViewById(R.id.editTextCompuest);
        code.setText("T000000009");
        tabs.findViewById(R.id.btn_puntualidad).performClick();
        settle();
        String shown = texts(tabs.getWindow().getDecorView());
        assertTrue(shown, shown.contains("No se ha encontrado el billete"));
        code.setText("T000000001");
        tabs.findViewById(R.id.btn_puntualidad).performClick();
        settle();
        shown = texts(laidOut(next(tabs, PunctualityActivity.class).findViewById(R.id.recycler_puntuality)));
        // T000000001 is also the ticket credited in the points tests; here it must lead to AVE
        // 03141 and not to AVE 03101.
        assertTrue(shown, shown.contains("AVE 03141") && !shown.contains("AVE 03101"));
    }
}
