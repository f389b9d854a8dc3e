package ticket;

import com.garsanor.services.model.user.PersonalDocument;
import com.garsanor.services.model.user.User;
import com.garsanor.services.utils.KeyOfuscator;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ticket.app.App;
import ticket.app.constants.Constants;
import ticket.datamanager.TravelInfo;
import ticket.datamanager.booking.BookingServices;
import ticket.datamanager.booking.model.BookingTicketOutBean;
import ticket.datamanager.fare.FareManager;
import ticket.datamanager.fare.FareServices;
import ticket.datamanager.price.PriceServices;
import ticket.datamanager.stations.StationsManager;
import ticket.datamanager.trains.TrainRESTServices;
import ticket.datamanager.trains.model.rest.ClassTrainModel;
import ticket.datamanager.trains.model.rest.FareModel;
import ticket.datamanager.trains.model.rest.OcupationModel;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.trains.model.rest.TrainListResponse;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.main.MainActivity;
import ticket.ui.mytickets.TicketsActivity;
import ticket.ui.mytickets.adapter.AdapterMyTickets;
import ticket.ui.ticketdetail.TicketDetailActivity;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.utilidades.FechasUtilidad;

/**
 * What my-trips tests need: a logged-in user (kept as the login keeps it), tickets bought through
 * the app's own purchase steps (train search, fares, price, booking), and the way a user goes from
 * the home menu to "Mis viajes" and a trip's detail.
 */
public final class TicketsSteps {
    /** The seeded user; her saved card "Mi VISA" pays with payment code 1234. */
    public static final String ANA = "ana@example.com";

    private TicketsSteps() {
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in as LoginInteractor does and keeps the user as UserManager.getUser does on success,
     * once the user logged in before has logged off (MainPresenter.onLoginClicked).
     */
    public static User logIn(String email, String password) throws IOException {
        UserRealmManager.INSTANCE.removeUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("username", email);
        params.put("password", KeyOfuscator.INSTANCE.ofuscateKey(password));
        Response<User> response = app().getAppComponent().getUserApi().loginUser(params).execute();
        User user = response.body();
        if (user == null) {
            throw new IOException("login refused: " + response.code());
        }
        user.setPassword(params.get("password"));
        UserRealmManager.INSTANCE.saveUser(user);
        return UserRealmManager.INSTANCE.getUser();
    }

    public static User logInAna() throws IOException {
        return logIn(ANA, "Aa12345678");
    }

    /** Signs up a new user (a fresh e-mail) as SignupInteractor does and keeps them logged in. */
    public static User signUp() throws IOException {
        UserRealmManager.INSTANCE.removeUser();
        User user = new User();
        user.setEmail("t" + System.nanoTime() + "@example.com");
        user.setPassword(KeyOfuscator.INSTANCE.ofuscateKey("Bb12345678"));
        user.setName("Luis");
        user.setFirstLastName("Gil");
        PersonalDocument document = new PersonalDocument();
        document.setType("0021");
        document.setNumber("11111111H");
        user.setPersonalDocument(document);
        Response<User> response = app().getAppComponent().getUserApi().registerUser(user).execute();
        User saved = response.body();
        if (saved == null) {
            throw new IOException("sign-up refused: " + response.code());
        }
        saved.setPassword(user.getPassword());
        UserRealmManager.INSTANCE.saveUser(saved);
        return UserRealmManager.INSTANCE.getUser();
    }

    /**
     * Buys one seat on the first train of the day between two stations, daysAhead from today, as
     * the purchase screens do: the travel selector's search, the train selector's choice, the
     * fares and the price, then the booking paid with the saved card and the payment code.
     * Returns the locator.
     */
    public static String buy(String from, String to, int daysAhead) throws Exception {
        User user = UserRealmManager.INSTANCE.getUser();
        PurchaseManager pm = PurchaseManager.INSTANCE;
        pm.resetInstance();
        pm.setOriginStationCode(from);
        pm.setDestinationStationCode(to);
        pm.setGoDate(LocalDate.now().plusDays(daysAhead) + " 00:00:00.0");
        pm.setPlacesNumber("1");
        pm.setNumberChildsUnderFour("0");
        CompletableFuture<Response<TrainListResponse>> answer = new CompletableFuture<>();
        TrainRESTServices.INSTANCE.getTrainList(app().getAppComponent().getPurchaseApi(), new Callback<TrainListResponse>() {
            @Override
            public void onResponse(Call<TrainListResponse> call, Response<TrainListResponse> response) {
                answer.complete(response);
            }

            @Override
            public void onFailure(Call<TrainListResponse> call, Throwable t) {
                answer.completeExceptionally(t);
            }
        });
        ScheduleModel train = answer.get(20, TimeUnit.SECONDS).body().getTrainListOutward().get(0);
        ClassTrainModel klass = train.getClassTrain().get(0);
        OcupationModel occupation = klass.getOcupations().get(0);
        FareModel fare = occupation.getFares().get(0);
        pm.setOriginStationTrainSelected(train.getOriginStation().getStationCode());
        pm.setArrivalStationTrainSelected(train.getArrivalStation().getStationCode());
        pm.setTrainCodeGoSelected(train.getTrainCode());
        pm.setOriginDateGo(train.getOriginDate());
        pm.setArrivalDateGo(train.getArrivalDate());
        pm.setHourOriginGoSelected(FechasUtilidad.Companion.getHourFromStringDate(train.getOriginDate(),
                FechasUtilidad.Companion.getFORMATOFECHA5()));
        pm.setClassCodeGoSelected(klass.getClassCode());
        pm.setFareCodeGoSelected(fare.getFareCode());
        pm.setOccupancyGoCode(occupation.getOcupationCode());
        pm.setComercialClassGoSelected(fare.getBusinessClass());
        pm.setControlClassGoSelected(fare.getControlClass());
        pm.setOperatorCodeGo(train.getTrainOperator());
        pm.setProductCodeGo(train.getTrainProductCode());
        pm.setTrainGroupCodeGo(fare.getTrainGroupCode());
        FareManager.INSTANCE.setFareList(FareServices.INSTANCE.getFare(FareServices.INSTANCE.buildFareListIn(user)));
        PriceServices.INSTANCE.getPriceFromWS(PriceServices.INSTANCE.purchaseBuildPricesIn(user, false, false, false));
        pm.setTypeCardSelected(Constants.INSTANCE.getMETODO_PAGO_TARJETA_CREDITO());
        pm.setAliasCardSelected("Mi VISA");
        pm.setPaymentCodeWrote("1234");
        BookingTicketOutBean booking = BookingServices.INSTANCE.bookingService(BookingServices.INSTANCE.buildBooking(user));
        if (booking.getErrorCode() != null) {
            throw new IOException("booking refused: " + booking.getErrorCode() + " " + booking.getErrorDescription());
        }
        return booking.getCdgoLocaliza();
    }

    /**
     * Runs what the main thread has to run until the condition holds, background calls coming back
     * meanwhile; fails after 20 s.
     */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user's tap: the app ignores taps closer than 350 ms to the last one (DebounceOnClickListener). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(400);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Builds the activity of the given type the given one starts next, passing over other intents (e.g. the permission request). */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
                intent = shadowOf(from).peekNextStartedActivity();
            }
            return intent != null;
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The home menu as the launcher leaves it, once the app has its stations. */
    public static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the stations", () -> StationsManager.INSTANCE.getAllStations() != null);
        return main;
    }

    /** Home menu, "Mis viajes": the list screen once its enter animation is over. */
    public static TicketsActivity myTrips() throws InterruptedException {
        MainActivity main = home();
        main.presenter.onClick("menuItemMisViajes");
        TicketsActivity tickets = next(main, TicketsActivity.class);
        tickets.onEnterAnimationComplete();
        shadowOf(Looper.getMainLooper()).idle();
        return tickets;
    }

    /** The trips the list shows, as its rows hold them (headers left out), in their order. */
    public static List<TravelInfo> trips(TicketsActivity tickets) {
        List<TravelInfo> trips = new java.util.ArrayList<>();
        for (Map<Integer, Object> row : rows(tickets)) {
            if (row.get(2) != null) {
                trips.add((TravelInfo) row.get(2));
            }
        }
        return trips;
    }

    static List<Map<Integer, Object>> rows(TicketsActivity tickets) {
        RecyclerView list = tickets.findViewById(com.garsanor.ticket.R.id.recyclerView_items_tickets);
        return ((AdapterMyTickets) list.getAdapter()).getItems();
    }

    /** Taps the list's row of a purchase and opens the detail it starts, once its ticket cards are shown. */
    public static TicketDetailActivity detail(TicketsActivity tickets, String locator) throws InterruptedException {
        RecyclerView list = tickets.findViewById(com.garsanor.ticket.R.id.recyclerView_items_tickets);
        List<Map<Integer, Object>> rows = rows(tickets);
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get(2) != null && locator.equals(((TravelInfo) rows.get(i).get(2)).getPurchaseTicketCode())) {
                at = i;
            }
        }
        int row = at;
        list.scrollToPosition(row);
        until("the row of " + locator, () -> list.findViewHolderForAdapterPosition(row) != null);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        TicketDetailActivity detail = next(tickets, TicketDetailActivity.class);
        detail.onEnterAnimationComplete();
        until("the ticket cards", () -> card(detail) != null);
        return detail;
    }

    /** The first ticket card of a detail screen. */
    public static View card(TicketDetailActivity detail) {
        androidx.viewpager2.widget.ViewPager2 pager = detail.findViewById(com.garsanor.ticket.R.id.ticketCardList);
        return ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
    }

    /** A text field's input, as the form screens nest it. */
    public static android.widget.EditText input(Activity activity, int field, int input) {
        View view = activity.findViewById(field).findViewById(input);
        return view instanceof android.widget.EditText ? (android.widget.EditText) view : ((ticket.components.edittext.EditText) view).getEditText();
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        StartApp.collect(view, texts);
        return texts.toString();
    }
}
