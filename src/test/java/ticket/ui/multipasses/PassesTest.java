/*
 * Exercises the season-pass screens under Robolectric, always with the seeded user logged in: the
 * list of passes and a pass's detail, linking a pass by its code and holder's document, booking a
 * trip on a pass with a seat picked on the plan, and annulling a booked trip. Navigation goes
 * through the MenuSteps helpers: a click, then settle, then next to take the started activity, and
 * laidOut before reading a list. The helpers passesMenu, myPasses, row, chooseTrain and taken
 * build on one another. The trips-taken count that taken reads is how the tests see that booking
 * uses one trip and annulling gives it back.
 */
package ticket.ui.multipasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.MenuSteps.*;
import static ticket.Screens.texts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.ui.multipasses.annulment.AnnulmentMultipassDetail;
import ticket.ui.multipasses.detail.MultipassesDetailActivity;
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity;
import ticket.ui.multipasses.formalice.summary.FormaliceSummaryActivity;
import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormaliceActivity;
import ticket.ui.multipasses.link.LinkMultipassesActivity;
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity;
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PassesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; each test still gets a new device and login through passesMenu.
        TestBackend.start();
    }

    /** My passes, from the home menu's "Mis abonos", the seeded user logged in. */
    private static MultipassesActivity passesMenu() throws Exception {
        // Each call starts over with a new device and a fresh login, so the tests can call it and
        // myPasses again mid-test to reload the lists.
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        return fromMenu(main(), "menuItemMisAbonos", MultipassesActivity.class);
    }

    /** "Consultar mis abonos": the list of the user's passes. */
    private static MyMultipassesActivity myPasses() throws Exception {
        MultipassesActivity menu = passesMenu();
        // The menu entry is clicked by its name; settle follows so the started activity is there
        // for next.
        menu.onClick("myMultipasses");
        settle();
        MyMultipassesActivity mine = next(menu, MyMultipassesActivity.class);
        // A RecyclerView creates its child views only when laid out, so the list is laid out here
        // before row reads its children.
        laidOut(mine.findViewById(R.id.recyclerView_items_multipasses));
        return mine;
    }

    /** The row of a pass (by its purchase code) in the list of my passes. */
    private static View row(MyMultipassesActivity mine, String pass) {
        RecyclerView list = mine.findViewById(R.id.recyclerView_items_multipasses);
        // Only the children currently laid out are searched; a pass without a laid-out row fails
        // with the list's whole text in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(pass)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(pass + " not in " + texts(list));
    }

    /** My passes lists the user's pass with its trips; its detail shows the pass and its holder. */
    @Test
    public void myPassesListsThePassAndItsDetail() throws Exception {
        MyMultipassesActivity mine = myPasses();
        String shown = texts(row(mine, "PA0000001"));
        // The (?s) flag lets .* cross line breaks, so the pattern asks for a line that is only the
        // trips count out of ten, such as "3/10".
        assertTrue(shown, shown.contains("Abono 10 viajes") && shown.contains("MADRID") && shown.matches("(?s).*\\n\\d+/10\\n.*"));
        row(mine, "PA0000001").performClick();
        settle();
        MultipassesDetailActivity detail = next(mine, MultipassesDetailActivity.class);
        // The holder's data shows only after "show more" is clicked, and the panel is laid out
        // again afterwards so the new views are measured before being read.
        View info = laidOut(detail.findViewById(R.id.multipassMoreInfo));
        info.findViewById(R.id.btnShowMore).performClick();
        shown = texts(laidOut(detail.findViewById(R.id.multipassMoreInfo)));
        // The expanded panel must show the holder's document number and full name.
        assertTrue(shown, shown.contains("12345678Z") && shown.contains("Lopez Ruiz Ana"));
    }

    /** A pass is linked with its code and holder's document, confirmed, and then listed with its trips; a wrong document gets the server's message. */
    @Test
    public void linkedPassIsListedWithItsTrips() throws Exception {
        MultipassesActivity menu = passesMenu();
        menu.onClick("linkSeasonTicket");
        LinkMultipassesActivity link = next(menu, LinkMultipassesActivity.class);
        ((EditText) link.findViewById(R.id.code_link_multipass).findViewById(R.id.editTextCompuest)).setText("AB0000002");
        ((EditText) link.findViewById(R.id.document_link_multipass).findViewById(R.id.secondEditTextPicker)
                .findViewById(R.id.editTextCompuest)).setText("87654321X");
        link.findViewById(R.id.btn_check_link_multipass_points).performClick();
        settle();
        String shown = texts(link.getWindow().getDecorView());
        assertTrue(shown, shown.contains("El documento no corresponde al abono"));
        ((EditText) link.findViewById(R.id.document_link_multipass).findViewById(R.id.secondEditTextPicker)
                .findViewById(R.id.editTextCompuest)).setText("12345678Z");
        link.findViewById(R.id.btn_check_link_multipass_points).performClick();
        settle();
        shown = texts(link.getWindow().getDecorView());
        assertTrue(shown, shown.contains("El abono se ha asociado a tu cuenta."));
        // The linked pass appears in the list under its purchase code PA0000002, not the AB0000002
        // code typed to link it, with none of its twenty trips taken.
        shown = texts(row(myPasses(), "PA0000002"));
        assertTrue(shown, shown.contains("Abono 20 viajes") && shown.contains("0/20"));
    }

    /** Booking a trip with the pass, its seat picked on the plan, gives a ticket and takes one trip; the pass's detail shows the trip with its QR and puts it in the calendar. */
    @Test
    public void bookingATripTakesOneTrip() throws Exception {
        MultipassesActivity menu = passesMenu();
        // The booking entry opens the same list of passes, where choosing a row leads to the
        // booking form rather than the detail.
        menu.onClick("formalice");
        settle();
        MyMultipassesActivity mine = next(menu, MyMultipassesActivity.class);
        // The trips taken before booking, to compare after it.
        int taken = taken(mine, "PA0000001");
        row(mine, "PA0000001").performClick();
        settle();
        // The trip is booked two days ahead on the first train of the list.
        FormaliceSummaryActivity summary = chooseTrain(next(mine, FormaliceMultipassesActivity.class), 2);
        ((CheckBox) summary.findViewById(R.id.checkGraphicSelectionMultipass)).setChecked(true);
        summary.findViewById(R.id.formalice_button_continue).performClick();
        settle();
        GraphicalSelectionActivity seats = next(summary, GraphicalSelectionActivity.class);
        // Picks the sixth seat cell of the car list; its text is the seat code, which must later
        // appear on the ticket.
        View seat = all(laidOut(seats.findViewById(R.id.car_list)), R.id.layout_seat).get(5);
        String seatCode = texts(seat).trim();
        seat.performClick();
        seats.findViewById(R.id.next_graphical_button).performClick();
        settle();
        // Back on the summary, a second continue makes the booking and opens the ticket.
        summary.findViewById(R.id.formalice_button_continue).performClick();
        settle();
        String ticket = texts(laidOut(next(summary, TicketDetailActivity.class).getWindow().getDecorView()));
        assertTrue(ticket, ticket.contains("AVE 03101") && ticket.contains(seatCode));

        mine = myPasses();
        // Booking takes exactly one trip from the pass.
        assertEquals(taken + 1, taken(mine, "PA0000001"));
        row(mine, "PA0000001").performClick();
        settle();
        MultipassesDetailActivity detail = next(mine, MultipassesDetailActivity.class);
        View card = laidOut(detail.findViewById(R.id.ticketCardList));
        // The trip's card in the pass detail must carry a QR image.
        assertNotNull(((ImageView) card.findViewById(R.id.ticketQR)).getDrawable());
        detail.findViewById(R.id.action_calendar).performClick();
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        // The calendar entry is an insert intent whose begin time is 07:00 on the trip's day, two
        // days ahead, in the device's time zone; the ticket shows train 03101.
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(LocalDate.now().plusDays(2).atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    /** The formalise screen: the day some days ahead, continue, the first train of the list; returns the summary. */
    private static FormaliceSummaryActivity chooseTrain(FormaliceMultipassesActivity form, int daysAhead) throws Exception {
        // The date field opens a DatePickerDialog, taken as the latest dialog once settled.
        form.findViewById(R.id.formaliceDate).findViewById(R.id.editTextCompuest).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        // Months in DatePicker are zero-based, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.formalice_button_continue).performClick();
        settle();
        TrainsMultipassFormaliceActivity trains = next(form, TrainsMultipassFormaliceActivity.class);
        ((RecyclerView) laidOut(trains.findViewById(R.id.trains_formalice_list))).getChildAt(0)
                .findViewById(R.id.formalice_button).performClick();
        settle();
        return next(trains, FormaliceSummaryActivity.class);
    }

    /** Annulling a trip booked with the pass gives the trip back. */
    @Test
    public void annullingATripGivesItBack() throws Exception {
        MyMultipassesActivity mine = myPasses();
        int taken = taken(mine, "PA0000001");
        row(mine, "PA0000001").performClick();
        settle();
        MultipassesDetailActivity detail = next(mine, MultipassesDetailActivity.class);
        // This booking starts from the pass detail's action rather than from the menu, and
        // chooseTrain books three days ahead.
        detail.findViewById(R.id.action_fidelizar).performClick();
        FormaliceSummaryActivity summary = chooseTrain(next(detail, FormaliceMultipassesActivity.class), 3);
        summary.findViewById(R.id.formalice_button_continue).performClick();
        settle();
        String ticket = texts(laidOut(next(summary, TicketDetailActivity.class).getWindow().getDecorView()));
        // The ticket number is taken as a whole line of digits starting with 72; its group is kept
        // to find the same trip on the annulment screen.
        Matcher code = Pattern.compile("\\n(72\\d+)\\n").matcher(ticket);
        assertTrue(ticket, code.find());
        assertEquals(taken + 1, taken(myPasses(), "PA0000001"));

        MultipassesActivity menu = passesMenu();
        // The annulment entry opens the list of passes again, where choosing a row leads to the
        // annulment detail.
        menu.onClick("cancelSeassonTicket");
        settle();
        mine = next(menu, MyMultipassesActivity.class);
        laidOut(mine.findViewById(R.id.recyclerView_items_multipasses));
        row(mine, "PA0000001").performClick();
        settle();
        AnnulmentMultipassDetail annul = next(mine, AnnulmentMultipassDetail.class);
        View cards = laidOut(annul.findViewById(R.id.ticketMultipassList));
        // Every travel card whose text holds the booked ticket number is clicked; the confirmation
        // dialog is then accepted.
        for (View card : all(cards, R.id.container_travel)) {
            if (texts(card).contains(code.group(1))) {
                card.performClick();
            }
        }
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String annulled = texts(laidOut(next(annul, TicketDetailActivity.class).getWindow().getDecorView()));
        // The annulled ticket's detail shows the same number and the annulled state.
        assertTrue(annulled, annulled.contains(code.group(1)) && annulled.contains("Billete anulado"));
        // Annulling gives the trip back, so the count returns to what it was before booking.
        assertEquals(taken, taken(myPasses(), "PA0000001"));
    }

    /** The trips taken of a pass in the list of my passes ("taken/trips"). */
    private static int taken(MyMultipassesActivity mine, String pass) {
        // Takes the first line that begins with digits followed by a slash: a row line "3/10"
        // gives 3. Only the part before the slash is read.
        Matcher m = Pattern.compile("\\n(\\d+)/").matcher(texts(row(mine, pass)));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }
}
