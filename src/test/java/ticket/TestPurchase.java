package ticket;

import com.garsanor.services.model.user.User;
import java.io.IOException;
import java.time.LocalDate;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ticket.app.App;
import ticket.app.api.PurchaseApi;
import ticket.app.constants.Constants;
import ticket.datamanager.booking.BookingServices;
import ticket.datamanager.booking.model.BookingTicketOutBean;
import ticket.datamanager.fare.FareManager;
import ticket.datamanager.fare.FareServices;
import ticket.datamanager.price.PriceServices;
import ticket.datamanager.price.models.PriceCalculateOutBean;
import ticket.datamanager.trains.TrainRESTServices;
import ticket.datamanager.trains.model.rest.ClassTrainModel;
import ticket.datamanager.trains.model.rest.FareModel;
import ticket.datamanager.trains.model.rest.OcupationModel;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.trains.model.rest.TrainListResponse;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.utilidades.FechasUtilidad;

/**
 * The purchase steps the screens take, through the app's own services and the PurchaseManager
 * state they read: the travel selector's search, the train selector's choice, the fares and the
 * price of the fare screen.
 */
public final class TestPurchase {

    private TestPurchase() {
    }

    public static PurchaseApi purchaseApi() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getPurchaseApi();
    }

    /** A day ahead of today, as the travel selector keeps the go date (FORMATOFECHA1). */
    public static String goDate(int daysAhead) {
        return LocalDate.now().plusDays(daysAhead) + " 00:00:00.0";
    }

    /** The travel selector's fields for a one-way search, then the train list (TrainRESTServices). */
    public static Response<TrainListResponse> search(String from, String to, String goDate, int places) throws Exception {
        PurchaseManager pm = PurchaseManager.INSTANCE;
        pm.resetInstance();
        pm.setOriginStationCode(from);
        pm.setDestinationStationCode(to);
        pm.setGoDate(goDate);
        pm.setPlacesNumber(String.valueOf(places));
        pm.setNumberChildsUnderFour("0");
        CompletableFuture<Response<TrainListResponse>> answer = new CompletableFuture<>();
        TrainRESTServices.INSTANCE.getTrainList(purchaseApi(), into(answer));
        return answer.get(20, TimeUnit.SECONDS);
    }

    /** A Retrofit callback that completes the future with the response. */
    public static <T> Callback<T> into(CompletableFuture<Response<T>> answer) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.complete(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                answer.completeExceptionally(t);
            }
        };
    }

    /** What the train selector keeps when the first class of a train is tapped (TrainSelectorPresenter.next). */
    public static void choose(ScheduleModel train) {
        PurchaseManager pm = PurchaseManager.INSTANCE;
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
    }

    /** Searches and chooses the first train of the day. */
    public static ScheduleModel chooseFirstTrain(String from, String to, String goDate, int places) throws Exception {
        ScheduleModel train = search(from, to, goDate, places).body().getTrainListOutward().get(0);
        choose(train);
        return train;
    }

    /** The fares as RaltaVioThread loads them, then the price the fare screen asks (PriceServices). */
    public static PriceCalculateOutBean price(User user, boolean withPoints) throws Exception {
        FareManager.INSTANCE.setFareList(FareServices.INSTANCE.getFare(FareServices.INSTANCE.buildFareListIn(user)));
        return PriceServices.INSTANCE.getPriceFromWS(PriceServices.INSTANCE.purchaseBuildPricesIn(user, false, withPoints, false));
    }

    /** The payment screen's choice of the saved card "Mi VISA", with the payment code typed. */
    public static void payWithSavedCard(String paymentCode) {
        PurchaseManager.INSTANCE.setTypeCardSelected(Constants.INSTANCE.getMETODO_PAGO_TARJETA_CREDITO());
        PurchaseManager.INSTANCE.setAliasCardSelected("Mi VISA");
        PurchaseManager.INSTANCE.setPaymentCodeWrote(paymentCode);
    }

    /** The booking of what PurchaseManager holds (BookingServices, as BookingManager sends it). */
    public static BookingTicketOutBean book(User user) throws Exception {
        return BookingServices.INSTANCE.bookingService(BookingServices.INSTANCE.buildBooking(user));
    }

    /** The chosen train priced, then booked paid with the saved card "Mi VISA" and the payment code; returns the locator. */
    public static String bookWithSavedCard(User user) throws Exception {
        price(user, false);
        payWithSavedCard("1234");
        BookingTicketOutBean booking = book(user);
        if (booking.getErrorCode() != null) {
            throw new IOException("booking refused: " + booking.getErrorCode() + " " + booking.getErrorDescription());
        }
        return booking.getCdgoLocaliza();
    }
}
