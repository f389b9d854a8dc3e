/*
 * Checks the timetable services against the seeded test backend: a day's train search for a
 * purchase, the same search run through the change flow for a ticket's day, and a pass's train
 * catalogue and a train's route. The backend starts once for the class. Each test first registers
 * a device and signs up a new user, because the searches run as that user. DAY feeds every search,
 * and the helpers day and departures turn it and the answers into values the asserts can compare.
 */
package ticket.datamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsanor.services.model.user.User;
import io.realm.RealmList;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import ticket.TestBackend;
import ticket.TestPurchase;
import ticket.TestUser;
import ticket.datamanager.change.ChangeTicketsManager;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.trains.TrainRESTServices;
import ticket.datamanager.trains.model.TrainServices;
import ticket.datamanager.trains.model.route.RouteStation;
import ticket.datamanager.trains.model.route.RouteTrainBean;
import ticket.datamanager.trains.model.trains.TrenBean;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.trains.model.rest.TrainListResponse;
import ticket.ui.purchase.purchase.PurchaseManager;

/** The timetable services: the train list of a day (purchase and change), a pass's train catalogue and a train's route. */
@RunWith(RobolectricTestRunner.class)
public class TrainServicesTest {

    /**
     * day() reads only the first ten characters of this value with LocalDate.parse's ISO form, so
     * whatever TestPurchase.goDate gives must begin with a yyyy-MM-dd date.
     */
    private static final String DAY = TestPurchase.goDate(8);

    @BeforeClass
    public static void backend() throws Exception {
        // This runs once for the whole class, not per test, which is why each test registers its
        // own device and user.
        TestBackend.start();
    }

    /** The search gives the seeded trains of that day in departure order; where no train runs, the error's description. */
    @Test
    public void searchGivesTheSeededTrainsOfTheDay() throws Exception {
        TestBackend.device();
        TestUser.signUp();
        // Searches from station 10000 to 50000 on DAY; only the successful body is read here.
        Response<TrainListResponse> found = TestPurchase.search("10000", "50000", DAY, 1);
        // departures reduces each train to "code HH:mm", so this list fixes both which seeded
        // trains come back and their departure order; the same trains in another order fail.
        assertEquals(List.of("03101 07:00", "03121 09:30", "03141 14:00", "03161 18:30"), departures(found.body().getTrainListOutward()));
        // The answer writes its dates day first with dashes (dd-MM-yyyy), while DAY is ISO, so the
        // day is reformatted before comparing.
        assertTrue(found.body().getTrainListOutward().get(0).getOriginDate().startsWith(day().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));

        // No seeded train runs from 60000 to 50000 that day, so the call is expected to fail with
        // an error body.
        Response<TrainListResponse> none = TestPurchase.search("60000", "50000", DAY, 1);
        assertFalse(none.isSuccessful());
        // The error body is read once as a string and only checked for a JSON "description" key,
        // not for its wording.
        assertTrue(none.errorBody().string().contains("\"description\""));
    }

    /** A change searches the day of the ticket being changed (as my trips gives it) in the change flow. */
    @Test
    public void changeSearchGivesTheTrainsOfTheTicketsDay() throws Exception {
        TestBackend.device();
        TestUser.signUp();
        TicketInfo ticket = new TicketInfo();
        ticket.setOriginTrainStationCode("70000");
        ticket.setArrivalTrainStationCode("10000");
        // The ticket's day is written dd/MM/yyyy with slashes, the form my trips gives, and the
        // change search takes its day from this ticket.
        ticket.setTravelDate(day().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        TravelInfo travel = new TravelInfo();
        travel.setNumberOfTickets("1");
        travel.setNumberOfChildren("0");
        travel.setTickets(new RealmList<>());
        travel.getTickets().add(ticket);
        // The change search reads the travel from this shared singleton, so it must be set before
        // getTrainListToChange is called.
        ChangeTicketsManager.INSTANCE.setTravelToChange(travel);
        CompletableFuture<Response<TrainListResponse>> answer = new CompletableFuture<>();
        // The call answers asynchronously: TestPurchase.into completes the future with the
        // response, and get below waits at most 20 seconds before throwing a TimeoutException.
        TrainRESTServices.INSTANCE.getTrainListToChange(TestPurchase.purchaseApi(), TestPurchase.into(answer));
        assertEquals(List.of("02072 09:00", "02092 17:00"), departures(answer.get(20, TimeUnit.SECONDS).body().getTrainListOutward()));
    }

    /** A pass's train catalogue lists the day's trains of the stretch; a train's route marks where the stretch starts and ends. */
    @Test
    public void catalogueAndRoute() throws Exception {
        TestBackend.device();
        User user = TestUser.signUp();
        // PurchaseManager is a shared singleton, so it is reset before origin, destination and day
        // are set for the catalogue request.
        PurchaseManager.INSTANCE.resetInstance();
        PurchaseManager.INSTANCE.setOriginStationCode("10000");
        PurchaseManager.INSTANCE.setDestinationStationCode("60000");
        PurchaseManager.INSTANCE.setGoDate(DAY);
        List<String> catalogue = new ArrayList<>();
        // Three calls chain here: construirTrenInBean builds the request from the user,
        // getTrainCatalogueList fetches the pass's catalogue, and getTrainListFromCatalogue keeps
        // the trains of DAY.
        for (TrenBean train : TrainServices.INSTANCE.getTrainListFromCatalogue(
                TrainServices.INSTANCE.getTrainCatalogueList(TrainServices.INSTANCE.construirTrenInBean(user)), DAY)) {
            catalogue.add(train.getTrainCode() + " " + train.getDepartureHour() + "-" + train.getArrivalHour());
        }
        assertEquals(List.of("02071 08:00-09:45", "02091 13:00-14:45"), catalogue);

        // Asks for train 03101's route with the stretch from 20000 to 40000; the first route in
        // the answer is read.
        RouteTrainBean route = TrainServices.INSTANCE.getRouteList(TrainServices.INSTANCE.buildTrainRoute("03101", "20000", "40000", DAY))
                .getRouteTrain().get(0);
        List<String> stops = new ArrayList<>();
        for (RouteStation stop : route.getRouteStation()) {
            // The stop flags come back as strings, so they are compared with "true".equals, which
            // also counts a null flag as unset.
            stops.add(stop.getStationCode() + ("true".equals(stop.isCheckStationDeparture()) ? " from" : "")
                    + ("true".equals(stop.isCheckStationArrival()) ? " to" : ""));
        }
        // The route lists every stop of the train, 10000 to 50000, but only the stretch's first
        // stop is marked "from" and only its last "to"; 30000 in between carries neither.
        assertEquals(List.of("10000", "20000 from", "30000", "40000 to", "50000"), stops);
    }

    private static LocalDate day() {
        return LocalDate.parse(DAY.substring(0, 10));
    }

    private static List<String> departures(List<ScheduleModel> trains) {
        List<String> out = new ArrayList<>();
        for (ScheduleModel train : trains) {
            // substring(11) drops the ten-character dd-MM-yyyy date and the space after it, so an
            // origin date ending in 07:00 gives "07:00".
            out.add(train.getTrainCode() + " " + train.getOriginDate().substring(11));
        }
        return out;
    }
}
