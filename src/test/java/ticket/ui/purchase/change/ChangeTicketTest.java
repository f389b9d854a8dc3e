/*
 * Walks the ticket change flow under Robolectric. A trip is bought and its detail's change action
 * is confirmed through change. One test then follows a later train through fares, extras and the
 * summary to payment by payment code. The other checks the refusal shown for a fare that cannot be
 * changed. Expected amounts are read from the TicketInfoManager and PriceManager singletons before
 * and after the change. Both the old and the new locator are then looked up among the user's
 * trips.
 */
package ticket.ui.purchase.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ticket.AfterSaleSteps.next;
import static ticket.PurchaseSteps.tap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import java.math.BigDecimal;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.AfterSaleSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.price.PriceManager;
import ticket.datamanager.ticket.TicketInfoManager;
import ticket.ui.ancillary.AncillaryActivity;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.change.adapter.ChangeTrainsAdapter;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.ticketdetail.TicketDetailActivity;

/** From a ticket's detail → change: another train, its fare, pay the difference → the new ticket. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTicketTest {

    /**
     * Runs once before any test, so every test shares one started backend and each test resets the
     * device itself.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The bottom bar's change action, and the change conditions accepted. */
    private static void change(TicketDetailActivity detail) throws Exception {
        // The conditions dialog is the latest one shown after this tap, so it is accepted straight
        // away through its positive button.
        tap(detail.findViewById(R.id.action_change));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void changingToALaterTrainChargesTheDifferenceUnderANewLocator() throws Exception {
        TestBackend.device();
        MainActivity main = AfterSaleSteps.start();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String locator = AfterSaleSteps.buy("03121", "10000", "30000", 6, 1, "GL000");
        TicketDetailActivity detail = AfterSaleSteps.detail(main, locator);
        // The old fare is kept now, because after the change TicketInfoManager's trip holds the
        // new ticket instead.
        BigDecimal oldPrice = new BigDecimal(TicketInfoManager.INSTANCE.getTravelBean().getTickets().get(0).getPrice());

        change(detail);
        // The sheet shows up only later, so the test waits until the latest dialog has its list,
        // then picks the first ticket and accepts.
        Screens.waitFor(detail, () -> ShadowDialog.getLatestDialog().findViewById(R.id.info_sheet_list) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(AfterSaleSteps.row(sheet.findViewById(R.id.info_sheet_list), 0));
        tap(sheet.findViewById(R.id.acceptButton));

        ChangeActivity trains = next(detail, ChangeActivity.class);
        RecyclerView list = trains.findViewById(R.id.recycler_change_trains);
        // Scans the offered trains for code "03141"; there is no bound, so the train has to be in
        // the list or get fails with an index error.
        int later = 0;
        while (!"03141".equals(((ChangeTrainsAdapter) list.getAdapter()).getItems().get(later).getTrainCode())) {
            later++;
        }
        RecyclerView fares = AfterSaleSteps.row(list, later).findViewById(R.id.list_fares);
        // The first fare of that train's row opens the fare selector.
        tap(AfterSaleSteps.row(fares, 0).findViewById(R.id.price_button));

        RaltaVioActivity fareSelector = next(trains, RaltaVioActivity.class);
        tap(fareSelector.findViewById(R.id.next_fare_button));
        AncillaryActivity extras = next(fareSelector, AncillaryActivity.class);
        tap(extras.findViewById(R.id.next_ancillary_button));
        SummaryActivity summary = next(extras, SummaryActivity.class);
        // Read as text before paying, in the form "7,00€", to compare with the computed difference
        // plus fee.
        String toPay = ((TextView) summary.findViewById(R.id.summary_price_include).findViewById(R.id.fare_price)).getText().toString();
        // Paying opens a choice dialog whose neutral button leads to payment code entry; that
        // dialog is awaited before the code is typed.
        tap(summary.findViewById(R.id.next_graphical_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.waitFor(summary, () -> ShadowDialog.getLatestDialog().findViewById(R.id.first_edittext) != null);
        AlertDialog code = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.first_edittext)).setText("1234");
        code.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Success lands on a ticket detail, and TicketInfoManager's trip is now the changed one.
        next(summary, TicketDetailActivity.class);
        TicketInfo now = TicketInfoManager.INSTANCE.getTravelBean().getTickets().get(0);
        // A change issues a new locator rather than keeping the old booking's.
        assertNotEquals(locator, now.getPurchaseTicketCode());
        assertEquals("03141", now.getTrainCode());
        // Change costs use a comma decimal. For example, old 20.00, new 27.50 and fee "1,50" give
        // 7.50 + 1.50 = 9.00, which is formatted back as "9,00€" and compared with the summary
        // text.
        BigDecimal fee = new BigDecimal(PriceManager.INSTANCE.getPrices().getChangeDataPrice().getChangeCosts().replace(',', '.'));
        BigDecimal difference = new BigDecimal(now.getPrice()).subtract(oldPrice);
        // The sign must be positive: the later train has to cost more, or the difference-plus-fee
        // check would not test a charge.
        assertEquals(1, difference.signum());
        assertEquals(difference.add(fee).toPlainString().replace('.', ',') + "€", toPay);
        // The old locator no longer resolves to a trip, while the new one does.
        assertNull("the old trip is gone from my trips", AfterSaleSteps.trip(locator));
        assertNotNull(AfterSaleSteps.trip(now.getPurchaseTicketCode()));
    }

    @Test
    public void aFareThatAllowsNoChangeIsRefusedBeforeAnyTrainIsOffered() throws Exception {
        TestBackend.device();
        MainActivity main = AfterSaleSteps.start();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // Same purchase as the other test except for the last argument, which gives a fare the
        // change check rejects.
        String locator = AfterSaleSteps.buy("03121", "10000", "30000", 6, 1, "GL050");
        TicketDetailActivity detail = AfterSaleSteps.detail(main, locator);
        change(detail);
        // The refusal appears on the detail itself once the conditions are accepted, and no train
        // list is started.
        assertEquals(detail.getString(R.string.error_ningun_ticket_cambio), AfterSaleSteps.message(detail));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
