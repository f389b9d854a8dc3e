package ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.ticket.R;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ticket.datamanager.price.PriceManager;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.ancillary.AncillaryManager;
import ticket.ui.main.MainActivity;
import ticket.ui.purchase.menu.PurchaseMenuActivity;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorRouter;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;
import ticket.utilidades.FechasUtilidad;

/**
 * The steps of a purchase: the home menu's purchase entry, the state the travel and train selectors
 * leave in PurchaseManager (filled by the app's own train list, fare and price services), the fare
 * selector itself, then the summary's ways to pay and its buy.
 */
public final class PaySteps {

    private PaySteps() {
    }

    /** Home → "Comprar billetes" → "Horarios y compra" (sets the purchase type); returns the home screen. */
    public static MainActivity purchaseMenu() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClick("menuItemMisBilletes");
        PurchaseMenuActivity menu = next(main, PurchaseMenuActivity.class);
        menu.onClick("timeTablePurchase");
        // the travel selector it opens is played by oneWay
        nextIntent(menu, TravelSelectorActivity.class);
        return main;
    }

    /**
     * What the travel and train selectors leave for a one-way trip of one adult on the first train of
     * the day daysAhead from today: the search, the chosen train, class and fare, then the fares and
     * the price the fare selector opens with.
     */
    public static void oneWay(String from, String to, int daysAhead) throws Exception {
        PurchaseManager pm = PurchaseManager.INSTANCE;
        // TravelSelectorPresenter: stations, date, passengers; TrainSelectorPresenter.next on the first class of the first train
        ScheduleModel train = TestPurchase.chooseFirstTrain(from, to, TestPurchase.goDate(daysAhead), 1);
        pm.setAdults("1");
        pm.setChildren("0");
        pm.setGoAndReturnChecked(false);
        pm.setNewFareGo(false);
        pm.setOriginStationTrainDescriptionSelected(train.getOriginStation().getLargeDescription());
        pm.setArrivalStationTrainDescriptionSelected(train.getArrivalStation().getLargeDescription());
        pm.setTrainDescriptionGoSelected(train.getTrainDescription());
        pm.setHourArrivalGoSelected(FechasUtilidad.Companion.getHourFromStringDate(train.getArrivalDate(), FechasUtilidad.Companion.getFORMATOFECHA5()));
        pm.setClassDescriptionGoSelected(train.getClassTrain().get(0).getClassDescription());
        pm.setFeatureCodeGoSelected("");
        // RaltaVioThread.getFareTask, then PriceThread.priceTask
        PriceManager.INSTANCE.setPrices(TestPurchase.price(UserRealmManager.INSTANCE.getUser(), false));
    }

    /**
     * The fare selector as PriceThread opens it (TrainSelectorRouter.openRaltaVio), shown with the
     * default fare for each passenger; returns it once the extras the train offers are known.
     */
    public static RaltaVioActivity fareSelector(Activity from) throws InterruptedException {
        TrainSelectorRouter.INSTANCE.openRaltaVio(from, false);
        RaltaVioActivity fares = next(from, RaltaVioActivity.class);
        fares.onEnterAnimationComplete();
        PurchaseSteps.layout(fares.findViewById(R.id.passenger_list));
        assertTrue("extras offered", waitFor(() -> AncillaryManager.INSTANCE.getGoAncillaries() != null));
        return fares;
    }

    /** The summary's payment method: the list of ways to pay, with the user's cards. */
    public static PaymentActivity paymentMethods(SummaryActivity summary) throws Exception {
        tap(summary.findViewById(R.id.payment_method_constraint));
        PaymentActivity payment = next(summary, PaymentActivity.class);
        RecyclerView cards = payment.findViewById(R.id.cards_list);
        assertTrue(waitFor(() -> cards.getAdapter() != null));
        PurchaseSteps.layout(payment.getWindow().getDecorView());
        return payment;
    }

    /** The shown part of a payment row whose label reads text. */
    public static View row(PaymentActivity payment, int part, int label, String text) {
        RecyclerView cards = payment.findViewById(R.id.cards_list);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View view = cards.getChildAt(i).findViewById(part);
            if (view != null && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view.findViewById(label)).getText())) return view;
        }
        throw new AssertionError("no payment row " + text + " in\n" + Screens.texts(cards));
    }

    /** Types into the shown input dialog (payment code, document) and accepts it. */
    public static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.first_edittext)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The payment list closes once the price for the chosen way is back; the summary shows again. */
    public static void back(PaymentActivity payment, ActivityController<SummaryActivity> summary) throws Exception {
        assertTrue(waitFor(payment::isFinishing));
        summary.pause().resume();
        MenuSteps.settle();
    }

    /** The summary's "Continuar", then "Comprar" in the conditions dialog. */
    public static void buy(SummaryActivity summary) throws Exception {
        tap(summary.findViewById(R.id.next_graphical_button));
        MenuSteps.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        MenuSteps.settle();
    }

    /** Pays with a saved card (by its alias), the payment code typed, and buys: the summary's steps above in turn. */
    public static void buyWithCard(ActivityController<SummaryActivity> summary, String alias, String paymentCode) throws Exception {
        PaymentActivity payment = paymentMethods(summary.get());
        tap(row(payment, R.id.constraint_credit_card, R.id.label_credit_card_alias, alias));
        answer(paymentCode);
        back(payment, summary);
        buy(summary.get());
    }

    /** Runs the main looper until done holds, letting background work come back (15 s at most). */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The screen the given one starts next (waiting for it), built from its intent and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return open(from, type).get();
    }

    /** Like next, keeping the screen's controller (to bring it back to the front later). */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup();
    }

    /** The intent the given screen starts next (waiting for it), which must open the given type. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(from)) != null);
        Intent intent = found[0];
        assertNotNull(from.getClass().getSimpleName() + " started no screen; it shows:\n" + Screens.texts(from.getWindow().getDecorView()), intent);
        assertNotNull(from.getClass().getSimpleName() + " started " + intent, intent.getComponent());
        assertEquals(from.getClass().getSimpleName() + " started another screen", type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started, leaving out the system's permission requests; null when none. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Taps a view, leaving the app's click debounce behind first. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(400);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
