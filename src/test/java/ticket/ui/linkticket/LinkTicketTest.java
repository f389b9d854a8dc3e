package ticket.ui.linkticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.TicketsSteps.myTrips;
import static ticket.TicketsSteps.next;
import static ticket.TicketsSteps.until;
import static ticket.TicketsSteps.tap;
import static ticket.TicketsSteps.texts;
import static ticket.TicketsSteps.trips;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.garsanor.ticket.R;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.TestBackend;
import ticket.TicketsSteps;
import ticket.datamanager.TravelInfo;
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
    private static LinkTicketActivity link(String ticketNumber, String origin, String destination, LocalDate day) throws Exception {
        MainActivity main = TicketsSteps.home();
        main.presenter.onClick("menuItemAsociarBillete");
        LinkTicketActivity link = next(main, LinkTicketActivity.class);
        ((EditText) link.findViewById(R.id.ticketNumber).findViewById(R.id.editTextCompuest)).setText(ticketNumber);
        station(link, R.id.originStation, "stationCode", origin);
        station(link, R.id.arrivalStation, "destinationStationCode", destination);
        tap(link.findViewById(R.id.linkTicketDate).findViewById(R.id.editTextCompuest));
        until("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        tap(link.findViewById(R.id.btn_link_ticket));
        return link;
    }

    /** Taps a station field and hands back what the station search returns for the chosen station. */
    private static void station(Activity link, int field, String codeKey, String code) throws Exception {
        tap(link.findViewById(field).findViewById(R.id.editTextCompuest));
        Intent search = shadowOf(link).getNextStartedActivity();
        Intent chosen = new Intent(search);
        chosen.putExtra("stationType", search.getStringExtra("stationType"));
        chosen.putExtra(codeKey, code);
        chosen.putExtra("stationDescription", code);
        shadowOf(link).receiveResult(search, Activity.RESULT_OK, chosen);
    }

    @Test
    public void linkingAnotherPurchasesTicketAddsItToMyTrips() throws Exception {
        TestBackend.device();
        TicketsSteps.signUp();
        assertEquals(View.VISIBLE, myTrips().findViewById(R.id.constraint_no_tickets).getVisibility());

        // The seed's guest purchase LOC0001: ticket T000000001, Madrid - Barcelona in three days.
        LinkTicketActivity link = link("T000000001", "10000", "50000", LocalDate.now().plusDays(3));
        until("the ticket linked", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("asociado a tu cuenta"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton));
        TicketDetailActivity detail = next(link, TicketDetailActivity.class);
        detail.onEnterAnimationComplete();
        until("the ticket cards", () -> TicketsSteps.card(detail) != null);
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("LOC0001"));

        List<String> locators = new ArrayList<>();
        for (TravelInfo trip : trips(myTrips())) {
            locators.add(trip.getPurchaseTicketCode());
        }
        assertEquals(List.of("LOC0001"), locators);
    }

    @Test
    public void linkingAnUnknownTicketShowsTheServersError() throws Exception {
        TestBackend.device();
        TicketsSteps.signUp();

        LinkTicketActivity link = link("T999999999", "10000", "50000", LocalDate.now().plusDays(3));

        View content = link.findViewById(android.R.id.content);
        until("the server's error", () -> texts(content).contains("No se ha encontrado ningún billete con esos datos"));
    }
}
