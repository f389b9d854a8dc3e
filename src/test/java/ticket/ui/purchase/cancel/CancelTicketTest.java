/*
 * Drives ticket cancellation end to end under Robolectric against the test backend. Each test buys
 * a fresh trip, opens its detail in cancel mode through cancelMode, picks a passenger's card with
 * choose and moves on to the confirmation screen. annulElsewhere calls the annulment services
 * directly, so the server later refuses the same ticket. The assertions read state that the
 * TicketInfoManager and CancelManager singletons hold between screens. The backend is started once
 * for the whole class.
 */
package ticket.ui.purchase.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ticket.AfterSaleSteps.next;
import static ticket.PurchaseSteps.tap;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.garsanor.ticket.R;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ticket.AfterSaleSteps;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.components.textView.TextView;
import ticket.datamanager.BaseConstuctor;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.anulacion.AnnulmentPriceInBean;
import ticket.datamanager.cancel.CancelServices;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.ticket.TicketInfoManager;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;

/** A ticket's detail → cancel: the passengers to annul, the refund, confirm. */
@RunWith(RobolectricTestRunner.class)
public class CancelTicketTest {

    /**
     * Runs once before any test, so every test shares one started backend and each test then calls
     * TestBackend.device() itself.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A fresh purchase's detail from my trips, then its bottom bar's cancel action: the detail in cancel mode. */
    private static TicketDetailActivity cancelMode(int places) throws Exception {
        // The app is started and the user logged in before buying, so the purchase is made as that
        // user and its detail can be found by locator.
        MainActivity main = AfterSaleSteps.start();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // places sets how many passengers the trip has; the returned locator is what the detail is
        // looked up by.
        String locator = AfterSaleSteps.buy("03141", "10000", "30000", 5, places, "GL000");
        TicketDetailActivity detail = AfterSaleSteps.detail(main, locator);
        tap(detail.findViewById(R.id.action_cancel));
        // The cancel action starts another TicketDetailActivity, so the caller gets that started
        // screen from next rather than the one it tapped.
        return next(detail, TicketDetailActivity.class);
    }

    /** Taps a passenger's ticket card, choosing it for the annulment. */
    private static void choose(TicketDetailActivity cancel, int passenger) throws Exception {
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, so the passenger's
        // card is reached as a row of that; passenger is a zero-based position.
        RecyclerView cards = (RecyclerView) ((ViewPager2) cancel.findViewById(R.id.ticketCardList)).getChildAt(0);
        tap(AfterSaleSteps.row(cards, passenger));
    }

    @Test
    public void cancellingOneOfTwoPassengersShowsTheServersRefundAndAnnulsOnlyThatTicket() throws Exception {
        TestBackend.device();
        TicketDetailActivity cancel = cancelMode(2);
        // Copied before any cancellation step, so the later checks read the first ticket's fare
        // and purchase code as they were at purchase.
        List<TicketInfo> tickets = new ArrayList<>(TicketInfoManager.INSTANCE.getTravelBean().getTickets());
        choose(cancel, 0);
        tap(cancel.findViewById(R.id.button_princ_cancel));

        ConfirmCancelationActivity confirm = next(cancel, ConfirmCancelationActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.recycler_confirm_details_price);
        // The trip has two passengers, but only the chosen one is listed for annulment.
        assertEquals("one passenger to annul", 1, rows.getAdapter().getItemCount());
        View row = AfterSaleSteps.row(rows, 0);
        // The refund is taken from the server's response and not written as a fixed amount; its
        // decimal separator is a comma, so "12,34" becomes 12.34 before BigDecimal parses it
        // below.
        String refund = CancelManager.INSTANCE.getAnnulmentTravelOutBean().getTotalReturnAmount();
        assertEquals(refund + " €", ((TextView) row.findViewById(R.id.txtreturnCancelationPrice)).getTextView().getText().toString());
        // A refund that differs from the ticket's price means the fare keeps part of it.
        assertNotEquals("the fare keeps a part", 0, new BigDecimal(tickets.get(0).getPrice()).compareTo(new BigDecimal(refund.replace(',', '.'))));

        tap(confirm.findViewById(R.id.btn_cancel_ticket));
        // Confirming returns to the main screen; the trip is then fetched again by purchase code
        // to see what the server recorded.
        next(confirm, MainActivity.class);
        TravelInfo trip = AfterSaleSteps.trip(tickets.get(0).getPurchaseTicketCode());
        assertEquals("1", trip.getNumTicketsAnulled());
        List<TicketInfo> after = AfterSaleSteps.tickets(trip);
        // The first ticket, the chosen one, and the second, left alone, must now carry different
        // state codes.
        assertEquals("A", after.get(0).getStateCode());
        assertEquals("V", after.get(1).getStateCode());
    }

    @Test
    public void aTicketTheServerWillNotAnnulShowsItsMessageAtEitherStep() throws Exception {
        TestBackend.device();
        TicketDetailActivity cancel = cancelMode(1);
        // Read before any screen changes, so the expected refusal message can be built from this
        // ticket's code.
        String code = TicketInfoManager.INSTANCE.getTravelBean().getTickets().get(0).getTicketCode();
        choose(cancel, 0);
        tap(cancel.findViewById(R.id.button_princ_cancel));
        ConfirmCancelationActivity confirm = next(cancel, ConfirmCancelationActivity.class);

        // The annulment happens only after the confirmation screen has opened, so it is the
        // confirm tap that meets the refusal.
        annulElsewhere(code);
        tap(confirm.findViewById(R.id.btn_cancel_ticket));
        assertEquals("El billete " + code + " no se puede anular", AfterSaleSteps.message(confirm));
        // On refusal no activity is started, and the confirmation screen stays in place.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // Finishing the confirmation leaves cancel mode on top. Tapping cancel again asks the
        // server a second time, and the same refusal appears before any confirmation opens.
        confirm.finish();
        tap(cancel.findViewById(R.id.button_princ_cancel));
        assertEquals("El billete " + code + " no se puede anular", AfterSaleSteps.message(cancel));
    }

    /** The same user annuls the ticket on another phone meanwhile, through the app's annulment services. */
    private static void annulElsewhere(String ticketCode) throws Exception {
        // The request is built the way the app builds it: credentials from the stored user and the
        // ticket code as the outward cancelled-ticket string.
        AnnulmentPriceInBean in = new AnnulmentPriceInBean();
        in.setUserData(BaseConstuctor.INSTANCE.buildCredentialData(UserRealmManager.INSTANCE.getUser()));
        in.setOutwardCancelledTicketStr(ticketCode + ";;");
        // The annulment details are fetched first and handed to processAnnulment, the same order
        // the two service calls take in the app.
        CancelServices.INSTANCE.processAnnulment(in, true, CancelServices.INSTANCE.getDetailsAnnulment(in));
    }
}
