/*
 * Drives the watch link end to end. A ticket is bought for a logged-in user, the provider service
 * is built and asked to connect, and the socket it keeps is fed JSON requests as if from the
 * watch. Each answer is taken from the socket's sent queue, decoded as UTF-8 JSON and checked
 * field by field. Both requests share one socket, so each answer is polled off the queue before
 * the next request is sent, which keeps the head of the queue the answer just asked for.
 */
package ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The Samsung watch: it connects to the provider service and asks, on channel 104, for the user's tickets. */
@RunWith(RobolectricTestRunner.class)
public class TizenSocketTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void allTicketsRequestSendsTheUsersTicketsOnChannel104() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        // The purchase's locator is kept so the answer's ticket list can be searched for exactly
        // this purchase, rather than trusting a position in the list.
        String locator = TicketsSteps.buy("10000", "20000", 12);
        GarsanorTizenProviderService service = Robolectric.buildService(GarsanorTizenProviderService.class).create().get();

        // The watch connects: the accessory framework asks the service, which accepts and keeps the socket.
        service.onServiceConnectionRequested(new SAPeerAgent());
        // The socket is read from the service's private field by reflection, so this line depends
        // on the field keeping the name mConnectionHandler.
        GarsanorTicketTizenSocket socket = ReflectionHelpers.getField(service, "mConnectionHandler");
        socket.onReceive(GarsanorTicketTizenSocket.CHANNEL_ID, "{\"request\":\"all_tickets\",\"from\":\"watch\"}".getBytes(StandardCharsets.UTF_8));

        // The answer may come after onReceive returns, so the test waits for the sent queue to
        // fill instead of reading it at once.
        assertTrue("an answer sent", Screens.waitFor(() -> !socket.getSent().isEmpty()));
        // poll removes the answer, so after the second request the live-train answer is the only
        // item left to read.
        SASocket.Sent sent = socket.getSent().poll();
        assertEquals(104, sent.channelId);
        JSONObject answer = new JSONObject(new String(sent.data, StandardCharsets.UTF_8));
        assertEquals("all_tickets", answer.getString("response"));
        assertEquals(0, answer.getInt("codError"));
        JSONArray tickets = answer.getJSONArray("listadoBilletes");
        JSONObject bought = null;
        for (int i = 0; i < tickets.length(); i++) {
            // optString gives an empty string for a ticket without a locator, so such tickets
            // never match and the search doesn't throw.
            if (locator.equals(tickets.getJSONObject(i).optString("codLocalizador"))) {
                bought = tickets.getJSONObject(i);
            }
        }
        assertNotNull(answer.toString(), bought);

        // The live train the watch names, not the first ticket's train, is answered.
        socket.onReceive(GarsanorTicketTizenSocket.CHANNEL_ID, "{\"request\":\"train_live\",\"from\":\"watch\",\"codeTrain\":\"18301\",\"codeOrigin\":\"10000\",\"codeArrival\":\"30000\"}".getBytes(StandardCharsets.UTF_8));
        assertTrue("a live train answer sent", Screens.waitFor(() -> !socket.getSent().isEmpty()));
        JSONObject live = new JSONObject(new String(socket.getSent().poll().data, StandardCharsets.UTF_8));
        JSONArray stations = live.getJSONArray("listadoEstaciones");
        assertTrue(live.toString(), stations.length() > 0);
        // Every station must carry the requested train code 18301, which shows the answer follows
        // codeTrain from the request.
        for (int i = 0; i < stations.length(); i++) {
            assertEquals(live.toString(), "18301", stations.getJSONObject(i).getString("codTren"));
        }
    }
}
