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
import com.garsanor.services.model.user.User;
import com.garsanor.services.utils.KeyOfuscator;
import com.garsanor.ticket.R;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import ticket.app.App;
import ticket.datamanager.fare.FareManager;
import ticket.datamanager.fare.FareServices;
import ticket.datamanager.price.PriceManager;
import ticket.datamanager.price.PriceServices;
import ticket.datamanager.trains.TrainRESTServices;
import ticket.datamanager.trains.model.rest.ClassTrainModel;
import ticket.datamanager.trains.model.rest.FareModel;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.trains.model.rest.TrainListResponse;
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

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Logs in as LoginInteractor does and keeps the user as UserManager.getUser does on success. */
    public static User logIn(String email, String password) throws Exception {
        // the one logged-in user the app keeps: the last one logs off first
        UserRealmManager.INSTANCE.removeUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("username", email);
        params.put("password", KeyOfuscator.INSTANCE.ofuscateKey(password));
        Response<User> response = app().getAppComponent().getUserApi().loginUser(params).execute();
        User user = response.body();
        assertNotNull("login refused: " + response.code(), user);
        user.setPassword(params.get("password"));
        UserRealmManager.INSTANCE.saveUser(user);
        return UserRealmManager.INSTANCE.getUser();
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
        // TravelSelectorPresenter: stations, date, passengers
        pm.setOriginStationCode(from);
        pm.setDestinationStationCode(to);
        pm.setGoDate(LocalDate.now().plusDays(daysAhead) + " 00:00:00.0");
        pm.setAdults("1");
        pm.setChildren("0");
        pm.setPlacesNumber("1");
        pm.setNumberChildsUnderFour("0");
        pm.setGoAndReturnChecked(false);
        // TrainSelectorPresenter.next on the first class of the first train
        CompletableFuture<Response<TrainListResponse>> answer = new CompletableFuture<>();
        TrainRESTServices.INSTANCE.getTrainList(TestPurchase.purchaseApi(), TestPurchase.into(answer));
        TrainListResponse trains = answer.get(20, TimeUnit.SECONDS).body();
        assertNotNull("no train list", trains);
        ScheduleModel train = trains.getTrainListOutward().get(0);
        ClassTrainModel klass = train.getClassTrain().get(0);
        FareModel fare = klass.getOcupations().get(0).getFares().get(0);
        pm.setNewFareGo(false);
        pm.setOriginStationTrainSelected(train.getOriginStation().getStationCode());
        pm.setArrivalStationTrainSelected(train.getArrivalStation().getStationCode());
        pm.setOriginStationTrainDescriptionSelected(train.getOriginStation().getLargeDescription());
        pm.setArrivalStationTrainDescriptionSelected(train.getArrivalStation().getLargeDescription());
        pm.setTrainCodeGoSelected(train.getTrainCode());
        pm.setTrainDescriptionGoSelected(train.getTrainDescription());
        pm.setOriginDateGo(train.getOriginDate());
        pm.setArrivalDateGo(train.getArrivalDate());
        pm.setHourOriginGoSelected(FechasUtilidad.Companion.getHourFromStringDate(train.getOriginDate(), FechasUtilidad.Companion.getFORMATOFECHA5()));
        pm.setHourArrivalGoSelected(FechasUtilidad.Companion.getHourFromStringDate(train.getArrivalDate(), FechasUtilidad.Companion.getFORMATOFECHA5()));
        pm.setClassCodeGoSelected(klass.getClassCode());
        pm.setClassDescriptionGoSelected(klass.getClassDescription());
        pm.setFareCodeGoSelected(fare.getFareCode());
        pm.setOccupancyGoCode(klass.getOcupations().get(0).getOcupationCode());
        pm.setComercialClassGoSelected(fare.getBusinessClass());
        pm.setControlClassGoSelected(fare.getControlClass());
        pm.setOperatorCodeGo(train.getTrainOperator());
        pm.setProductCodeGo(train.getTrainProductCode());
        pm.setTrainGroupCodeGo(fare.getTrainGroupCode());
        pm.setFeatureCodeGoSelected("");
        // RaltaVioThread.getFareTask, then PriceThread.priceTask
        User user = UserRealmManager.INSTANCE.getUser();
        FareManager.INSTANCE.setFareList(FareServices.INSTANCE.getFare(FareServices.INSTANCE.buildFareListIn(user)));
        PriceManager.INSTANCE.setPrices(PriceServices.INSTANCE.getPriceFromWS(PriceServices.INSTANCE.purchaseBuildPricesIn(user, false, false, false)));
    }

    /**
     * The fare selector as PriceThread opens it (TrainSelectorRouter.openRaltaVio), shown with the
     * default fare for each passenger; returns it once the extras the train offers are known.
     */
    public static RaltaVioActivity fareSelector(Activity from) throws InterruptedException {
        TrainSelectorRouter.INSTANCE.openRaltaVio(from, false);
        RaltaVioActivity fares = next(from, RaltaVioActivity.class);
        fares.onEnterAnimationComplete();
        layout(fares.findViewById(R.id.passenger_list));
        assertTrue("extras offered", waitFor(() -> AncillaryManager.INSTANCE.getGoAncillaries() != null));
        return fares;
    }

    /** The summary's payment method: the list of ways to pay, with the user's cards. */
    public static PaymentActivity paymentMethods(SummaryActivity summary) throws Exception {
        tap(summary.findViewById(R.id.payment_method_constraint));
        PaymentActivity payment = next(summary, PaymentActivity.class);
        RecyclerView cards = payment.findViewById(R.id.cards_list);
        assertTrue(waitFor(() -> cards.getAdapter() != null));
        layout(payment.getWindow().getDecorView());
        return payment;
    }

    /** The shown part of a payment row whose label reads text. */
    public static View row(PaymentActivity payment, int part, int label, String text) {
        RecyclerView cards = payment.findViewById(R.id.cards_list);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View view = cards.getChildAt(i).findViewById(part);
            if (view != null && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view.findViewById(label)).getText())) return view;
        }
        throw new AssertionError("no payment row " + text + " in\n" + texts(cards));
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
        settle();
    }

    /** The summary's "Continuar", then "Comprar" in the conditions dialog. */
    public static void buy(SummaryActivity summary) throws Exception {
        tap(summary.findViewById(R.id.next_graphical_button));
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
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

    /** Lets the screen's background calls come back (3 s). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        assertNotNull(from.getClass().getSimpleName() + " started no screen; it shows:\n" + texts(from.getWindow().getDecorView()), intent);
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

    /** Measures and lays out a view so that its list rows exist, as a shown screen would. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts the visible views under root show, one a line. */
    public static String texts(View root) {
        return Screens.texts(root);
    }
}
