/*
 * Drives the link-ticket screen under Robolectric against the seeded backend. The private helper
 * link opens it from the home menu, types a ticket number, picks stations and a day, and taps
 * send; each test then checks what followed. A seeded ticket from another purchase ends up in its
 * detail and in my trips, a form without stations starts nothing, and an unknown number shows the
 * server's message. Every test registers a device and signs up a new user first, so my trips
 * starts empty.
 */
package ticket.ui.linkticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.PurchaseSteps.tap;
import static ticket.Screens.next;
import static ticket.Screens.texts;
import static ticket.Screens.waitFor;
import static ticket.TicketsSteps.myTrips;
import static ticket.TicketsSteps.locators;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import com.garsanor.ticket.R;
import java.time.LocalDate;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.TicketsSteps;
import ticket.ui.main.MainActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;

/** "Asociar billete": a ticket bought elsewhere, found by its number, stations and day. */
@RunWith(RobolectricTestRunner.class)
public class LinkTicketTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Home menu, "Asociar billete", the form filled in and sent. */
    private static LinkTicketActivity link(String ticketNumber, String from, String to, LocalDate day) throws Exception {
        // The menu item is clicked by its name, and next takes the activity that the click
        // started.
        MainActivity main = TicketsSteps.home();
        main.onClick("menuItemAsociarBillete");
        LinkTicketActivity link = next(main, LinkTicketActivity.class);
        ((EditText) link.findViewById(R.id.ticketNumber).findViewById(R.id.editTextCompuest)).setText(ticketNumber);
        // A null station skips the picker and leaves that field empty, which is what the
        // no-stations test relies on.
        if (from != null) PurchaseSteps.station(link, R.id.originStation, from);
        if (to != null) PurchaseSteps.station(link, R.id.arrivalStation, to);
        // Tapping the date field opens a DatePickerDialog asynchronously; waitFor polls until it
        // is the latest dialog shown.
        tap(link.findViewById(R.id.linkTicketDate).findViewById(R.id.editTextCompuest));
        assertTrue("the date picker", waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the LocalDate month is lowered by one: month 3 is
        // passed as 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // Sends the form; the helper returns the screen without waiting, leaving each test to wait
        // for its own outcome.
        tap(link.findViewById(R.id.btn_link_ticket));
        return link;
    }

    @Test
    public void linkingAnotherPurchasesTicketAddsItToMyTrips() throws Exception {
        TestBackend.device();
        TestUser.signUp();
        // A freshly signed-up user has no trips, so the empty-list view shows before linking.
        assertEquals(View.VISIBLE, myTrips().findViewById(R.id.constraint_no_tickets).getVisibility());

        // The seed's guest purchase LOC0001: ticket T000000001, Madrid - Barcelona in three days.
        LinkTicketActivity link = link("T000000001", "MADRID", "BARCELONA", LocalDate.now().plusDays(3));
        assertTrue("the ticket linked", waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("asociado a tu cuenta")));
        // The success dialog must be accepted before the detail screen is opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton));
        TicketDetailActivity detail = next(link, TicketDetailActivity.class);
        // The test reports the detail's enter animation as complete itself and only then waits for
        // the ticket cards.
        detail.onEnterAnimationComplete();
        assertTrue("the ticket cards", waitFor(() -> TicketsSteps.card(detail) != null));
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("LOC0001"));

        // My trips now holds exactly the linked ticket's locator and nothing else.
        assertEquals(List.of("LOC0001"), locators(myTrips()));
    }

    @Test
    public void linkingWithoutStationsSendsNothing() throws Exception {
        TestBackend.device();
        TestUser.signUp();
        // The link manager is a singleton that may still hold a previous test's stations, so both
        // are cleared to leave the form without any.
        LinkTicketManager.INSTANCE.setOriginStationCode(null);
        LinkTicketManager.INSTANCE.setDestinationStationCode(null);

        LinkTicketActivity link = link("T000000001", null, null, LocalDate.now().plusDays(3));

        // Sending nothing is shown by no activity being started and the link screen staying open.
        assertNull(shadowOf(link).getNextStartedActivity());
        assertFalse(link.isFinishing());
    }

    @Test
    public void linkingAnUnknownTicketShowsTheServersError() throws Exception {
        TestBackend.device();
        TestUser.signUp();

        LinkTicketActivity link = link("T999999999", "MADRID", "BARCELONA", LocalDate.now().plusDays(3));

        // The server's message for an unknown ticket is shown on the link screen itself.
        assertTrue("the server's error", waitFor(() -> Screens.message(link).contains("No se ha encontrado ningún billete con esos datos")));
    }
}
