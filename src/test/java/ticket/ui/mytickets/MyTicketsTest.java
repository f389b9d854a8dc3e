/*
 * Covers my trips with the seeded user logged in: the list's order and pull-to-refresh, a ticket's
 * detail with its QR and calendar entry, per-card spoken descriptions, a restaurant turn, extras
 * bought after the sale, the wallet pass, and the list shown without a network. Tickets come from
 * TicketsSteps.buy or TestPurchase, both returning the locator; TicketsSteps.detail opens a
 * locator's detail from my trips and card gives its ticket card. The private helpers read the
 * app's views: text unwraps the app's own text view, decode reads a QR image back with ZXing, and
 * savedCard and rowsWith search recycler lists.
 */
package ticket.ui.mytickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.PurchaseSteps.tap;
import static ticket.Screens.next;
import static ticket.Screens.texts;
import static ticket.Screens.waitFor;
import static ticket.TicketsSteps.buy;
import static ticket.TicketsSteps.card;
import static ticket.TicketsSteps.detail;
import static ticket.TicketsSteps.input;
import static ticket.TicketsSteps.myTrips;
import static ticket.TicketsSteps.shown;
import static ticket.TicketsSteps.locators;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.garsanor.ticket.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ticket.TestBackend;
import ticket.TestPurchase;
import ticket.TestUser;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.ancillary.AncillaryActivity;
import ticket.ui.passbook.PassbookActivity;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;

/** "Mis viajes": the list, a trip's detail and what it offers (restaurant turn, extras, wallet). */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; every test registers a device and logs in again.
        TestBackend.start();
    }

    @Test
    public void myTripsListsTheBoughtTicketsSoonestFirst() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // The last argument is how many days ahead the trip is; the later trip is bought first, so
        // the asserted order comes from the travel day, not from the order of purchase.
        String later = buy("10000", "20000", 9);
        String sooner = buy("10000", "30000", 2);

        List<String> locators = locators(myTrips());

        assertTrue(locators.toString(), locators.contains(sooner) && locators.contains(later));
        // The sooner trip must come before the later one.
        assertTrue(locators.toString(), locators.indexOf(sooner) < locators.indexOf(later));
    }

    @Test
    public void pullingTheListDownShowsATicketBoughtMeanwhile() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        buy("10000", "20000", 10);
        TicketsActivity tickets = myTrips();
        String meanwhile = buy("10000", "20000", 11);
        // A ticket bought after the list was opened is not in it until a refresh.
        assertTrue(!locators(tickets).contains(meanwhile));

        SwipeRefreshLayout refresh = tickets.findViewById(R.id.refreshTickets);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, standing for the pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // The reload is asynchronous, so the new locator is polled for.
        assertTrue("the refreshed list", waitFor(() -> locators(tickets).contains(meanwhile)));
    }

    @Test
    public void detailShowsLocatorTrainSeatAndAQrOfTheTicket() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String locator = buy("10000", "30000", 3);

        TicketDetailActivity detail = detail(myTrips(), locator);

        View card = card(detail);
        String ticket = text(card, R.id.ticketNumber);
        String coach = text(card, R.id.trainCarNumber);
        String seat = text(card, R.id.ticketSeatCode);
        assertEquals(locator, text(detail.getWindow().getDecorView(), R.id.titleLocator));
        assertEquals("03101", text(card, R.id.trainNumber));
        // The seat is two digits and a letter A to D, such as "07C".
        assertTrue(seat, seat.matches("\\d\\d[A-D]"));
        // ticket, origin, destination, day, train, coach and seat padded to 3, fare digits, locator
        String day = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("ddMMyy"));
        // The coach number is zero-padded to three digits, so coach "5" becomes "005"; the
        // stations and train are the ones bought, and the day is three days ahead in ddMMyy.
        String expected = ticket + "10000" + "30000" + day + "03101" + String.format("%03d", Integer.parseInt(coach)) + seat + "000" + locator;
        // The QR drawn on the card is decoded back and must match the whole payload exactly.
        assertEquals(expected, decode((ImageView) card.findViewById(R.id.ticketQR)));

        // Tapping the QR opens a fullscreen dialog showing the ticket number and the same payload.
        tap(card.findViewById(R.id.ticketQR));
        Dialog fullscreen = ShadowDialog.getLatestDialog();
        assertTrue(texts(fullscreen.getWindow().getDecorView()), texts(fullscreen.getWindow().getDecorView()).contains(ticket));
        assertEquals(expected, decode((ImageView) fullscreen.findViewById(R.id.fullscreenQR)));
        fullscreen.dismiss();

        tap(detail.findViewById(R.id.action_calendar));
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The calendar insert begins at 07:00 on the travel day in the device's time zone, the
        // departure of train 03101.
        assertEquals(LocalDate.now().plusDays(3).atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void eachTicketCardIsReadOutWithOnlyItsOwnTicket() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // The last argument 2 makes a booking of two passengers, as in the extras test, so the
        // detail has a second card.
        TestPurchase.chooseFirstTrain("10000", "30000", TestPurchase.goDate(12), 2);
        String locator = TestPurchase.bookWithSavedCard(UserRealmManager.INSTANCE.getUser());
        TicketDetailActivity detail = detail(myTrips(), locator);
        // ViewPager2's first child is its inner RecyclerView; the second card's holder exists only
        // once bound, hence the wait.
        RecyclerView cards = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.ticketCardList)).getChildAt(0);
        assertTrue("the second card", waitFor(() -> cards.findViewHolderForAdapterPosition(1) != null));

        String second = cards.findViewHolderForAdapterPosition(1).itemView.getContentDescription().toString();
        // The second card's description starts with " billete 2 ", leading space included, and
        // must not mention the first ticket.
        assertTrue(second, second.startsWith(" billete 2 "));
        assertTrue(second, !second.contains("billete 1"));
    }

    /** The text of one of the app's own text views (ticket.components.textView.TextView). */
    private static String text(View parent, int id) {
        // The app's text view wraps a platform TextView, reached through getTextView.
        return ((ticket.components.textView.TextView) parent.findViewById(id)).getTextView().getText().toString();
    }

    private static String decode(ImageView qr) throws Exception {
        // Only a BitmapDrawable works here; the pixels are copied row by row into an ARGB array
        // for ZXing.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and decodes; it throws if no QR
        // code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void bookingARestaurantTurnMarksItOnTheTicket() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String locator = buy("10000", "30000", 5);
        View card = card(detail(myTrips(), locator));
        // The restaurant button shows only once the ticket's options have loaded, so it is polled
        // for.
        assertTrue("the restaurant button", waitFor(() -> shown(card.findViewById(R.id.button_coffe_reservation))));

        tap(card.findViewById(R.id.button_coffe_reservation));
        RecyclerView turns = ShadowDialog.getLatestDialog().findViewById(R.id.coffe_turns_recyclerview);
        View turn = null;
        // The first visible turn of the dialog's list is taken; if none is visible, turn stays
        // null and the next line fails.
        for (int i = 0; i < turns.getChildCount() && turn == null; i++) {
            if (turns.getChildAt(i).getVisibility() == View.VISIBLE) {
                turn = turns.getChildAt(i);
            }
        }
        String hours = ((TextView) turn.findViewById(R.id.turn_hour)).getText().toString();
        tap(turn);

        TextView reserved = card.findViewById(R.id.button_coffe_reserved);
        assertTrue("the turn booked", waitFor(() -> shown(reserved)));
        // The booked label must end with the turn's first five characters.
        assertTrue(reserved.getText() + " / " + hours, reserved.getText().toString().endsWith(hours.substring(0, 5)));
        // The server keeps it: the ticket opened again shows the turn reserved.
        TextView again = card(detail(myTrips(), locator)).findViewById(R.id.button_coffe_reserved);
        assertTrue("the turn shown as reserved", waitFor(() -> shown(again)));
        assertTrue(again.getText().toString(), again.getText().toString().endsWith(hours.substring(0, 5)));
    }

    @Test
    public void extrasBoughtAfterTheSaleShowOnTheTicket() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        TestPurchase.chooseFirstTrain("10000", "30000", TestPurchase.goDate(4), 2);
        String locator = TestPurchase.bookWithSavedCard(UserRealmManager.INSTANCE.getUser());
        TicketDetailActivity detail = detail(myTrips(), locator);
        View extrasIcon = detail.findViewById(R.id.ticketDetailsToolbar).findViewById(R.id.imgAncillaries);
        // The extras icon in the toolbar appears only once loaded.
        assertTrue("the extras icon", waitFor(() -> shown(extrasIcon)));

        tap(extrasIcon);
        AncillaryActivity extras = next(detail, AncillaryActivity.class);
        // The test reports the enter animation as complete itself before waiting for the offer
        // list.
        extras.onEnterAnimationComplete();
        RecyclerView offer = extras.findViewById(R.id.ancillary_list);
        assertTrue("the extras offered", waitFor(() -> texts(offer).contains("Menu a bordo")));
        // The first offer's button opens a sheet with its price rows.
        tap(offer.getChildAt(0).findViewById(R.id.ancillary_button));
        assertTrue("the extra's price", waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ancillary_price_list) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One unit is added on each of the first two price rows, then the sheet's add and the
        // screen's next are pressed.
        tap(((RecyclerView) sheet.findViewById(R.id.ancillary_price_list)).getChildAt(0).findViewById(R.id.plus));
        tap(((RecyclerView) sheet.findViewById(R.id.ancillary_price_list)).getChildAt(1).findViewById(R.id.plus));
        tap(sheet.findViewById(R.id.ancillary_sheet_add));
        tap(extras.findViewById(R.id.next_ancillary_button));

        // The summary: the saved card, with the payment code, pays the extra of both passengers.
        ActivityController<SummaryActivity> summary = Robolectric.buildActivity(SummaryActivity.class,
                shadowOf(extras).getNextStartedActivity()).setup();
        tap(summary.get().findViewById(R.id.summary_payment_include).findViewById(R.id.payment_method_constraint));
        PaymentActivity payment = next(summary.get(), PaymentActivity.class);
        // The summary is paused and stopped while the payment screen is used, then restarted and
        // resumed, as on returning to it, so it shows the chosen card.
        summary.pause().stop();
        RecyclerView cards = payment.findViewById(R.id.cards_list);
        assertTrue("the saved card", waitFor(() -> savedCard(cards) != null));
        tap(savedCard(cards));
        // The saved card asks for the payment code in a dialog before it is chosen.
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.first_edittext)).setText("1234");
        tap(pin.getButton(DialogInterface.BUTTON_POSITIVE));
        summary.restart().resume();
        // The resumed summary shows the total for the extras of both passengers.
        assertTrue(texts(summary.get().getWindow().getDecorView()), texts(summary.get().getWindow().getDecorView()).contains("25,00"));
        tap(summary.get().findViewById(R.id.next_graphical_button));
        // The confirmation dialog is accepted through its neutral button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));

        TicketDetailActivity after = next(summary.get(), TicketDetailActivity.class);
        after.onEnterAnimationComplete();
        // The new ticket detail must show a row "Servicio adicional 1" inside its dropdown lists.
        assertTrue("the ticket with its extra", waitFor(() -> card(after) != null && !rowsWith(card(after), "Servicio adicional 1").isEmpty()));
        assertTrue(texts(after.getWindow().getDecorView()), texts(after.getWindow().getDecorView()).contains(locator));
        tap(rowsWith(card(after), "Servicio adicional 1").get(0));
        assertTrue(texts(card(after)), texts(card(after)).contains("Menu a bordo"));
    }

    private static View savedCard(RecyclerView cards) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Returns the first shown card row in the payment list, or null while the saved cards
            // have not loaded.
            View row = cards.getChildAt(i).findViewById(R.id.constraint_credit_card);
            if (shown(row)) {
                return row;
            }
        }
        return null;
    }

    private static List<View> rowsWith(View card, String text) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = card.findViewById(R.id.ticketDetailsList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only some detail rows have a dropdown list; for the others inner is null and the
            // inner loop is skipped.
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.dropdownList);
            for (int j = 0; inner != null && j < inner.getChildCount(); j++) {
                if (texts(inner.getChildAt(j)).contains(text)) {
                    // The clickable ticket-info view of the matching row is collected, not the row
                    // itself.
                    rows.add(inner.getChildAt(j).findViewById(R.id.componentTicketInfo));
                }
            }
        }
        return rows;
    }

    @Test
    public void walletOpensThePassOfTheTicket() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String locator = buy("10000", "30000", 6);
        TicketDetailActivity detail = detail(myTrips(), locator);
        String ticket = text(card(detail), R.id.ticketNumber);

        tap(detail.findViewById(R.id.action_wallet));
        PassbookActivity passbook = next(detail, PassbookActivity.class);
        // The wallet form takes name, surname, document and email; the document field sits inside
        // a picker component.
        input(passbook, R.id.passbookName, R.id.editTextCompuest).setText("Ana");
        input(passbook, R.id.passbookSurname, R.id.editTextCompuest).setText("Lopez");
        input(passbook, R.id.passbookDocument, R.id.secondEditTextPicker).setText("12345678Z");
        input(passbook, R.id.passbookEmail, R.id.editTextCompuest).setText(TestUser.ANA);
        tap(passbook.findViewById(R.id.btn_generate_passbook));

        // The pass is opened asynchronously as a view intent, so it is polled for before it is
        // taken.
        assertTrue("the pass opened", waitFor(() -> shadowOf(passbook).peekNextStartedActivity() != null));
        Intent view = shadowOf(passbook).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The pass's address ends with the ticket number shown on the card.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/passbook/" + ticket));
        // The pass is fetched from the backend, and its text must end with the typed name and
        // surname, the document and the email, each on its own line.
        String pass = new String(new URL(view.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(pass, pass.endsWith("Ana Lopez\n12345678Z\n" + TestUser.ANA + "\n"));
    }

    @Test
    public void offlineMyTripsListsTheTripsSavedWhenTheirDetailWasOpened() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String seen = buy("10000", "20000", 7);
        String unseen = buy("10000", "20000", 8);
        // Only this locator's detail is opened; the unseen ticket never is.
        detail(myTrips(), seen);

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app take the offline path; the old network is
        // restored in finally so later tests run online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            TicketsActivity offline = myTrips();
            List<String> locators = locators(offline);
            assertTrue(locators.toString(), locators.contains(seen));
            // Offline, my trips lists the ticket whose detail was opened and not the other one.
            assertTrue(locators.toString(), !locators.contains(unseen));
            TicketDetailActivity detail = detail(offline, seen);
            // The offline detail shows its local indicator and still the ticket's train.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.btnlocal).getVisibility());
            assertTrue(texts(card(detail)), texts(card(detail)).contains("03101"));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
