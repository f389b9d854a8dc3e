package ticket.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.garsanor.services.wear.model.BilleteCortoWear;
import com.garsanor.services.wear.model.ListadoBilletesWear;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.gson.Gson;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import ticket.GarsanorTicketAndroidWearService;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.TicketsSteps;

/**
 * The watch companion (Wear OS): the watch's messages reach the service the manifest declares, and
 * it answers with data items. Robolectric has no Play services to take the items, so the data
 * client's put fails there unseen; the test reads each item as the code hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class WearServiceTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Records each PutDataRequest the code makes from a PutDataMapRequest (named in robolectric.properties). */
    @Implements(PutDataMapRequest.class)
    public static class HandedOver {
        static final List<PutDataRequest> ITEMS = new CopyOnWriteArrayList<>();
        @RealObject private PutDataMapRequest real;

        @Implementation
        protected PutDataRequest asPutDataRequest() {
            PutDataRequest item = reflector(Made.class, real).asPutDataRequest();
            ITEMS.add(item);
            return item;
        }

        @ForType(PutDataMapRequest.class)
        interface Made {
            @Direct
            PutDataRequest asPutDataRequest();
        }
    }

    /** A message from the watch on a path, as Play services hands it to the listener service. */
    private static void fromWatch(String path) throws Exception {
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://watch" + path))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        Service service = Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(Service.class), intent).create().get();
        ((GarsanorTicketAndroidWearService) service).onMessageReceived(new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return new byte[0]; }
            public String getSourceNodeId() { return "watch"; }
        });
    }

    /** The watch asks for the ticket list and gets the logged-in user's tickets as JSON. */
    @Test
    public void ticketListMessagePutsTheUsersTicketsAsJson() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        String locator = TicketsSteps.buy("10000", "30000", 12);
        HandedOver.ITEMS.clear();

        fromWatch("/getListadoBilletes");

        assertTrue("a data item put", Screens.waitFor(() -> !HandedOver.ITEMS.isEmpty()));
        PutDataRequest item = HandedOver.ITEMS.get(0);
        assertEquals("/getListadoBilletes", item.getUri().getPath());
        String json = DataMap.fromByteArray(item.getData()).getString("WEAR_MAP_LISTADO_BILLETES");
        ListadoBilletesWear list = new Gson().fromJson(json, ListadoBilletesWear.class);
        assertEquals(json, 0, list.getCodError());
        BilleteCortoWear bought = null;
        for (BilleteCortoWear ticket : list.getListadoBilletes()) {
            assertTrue(json, !"LOC0001".equals(ticket.getCodLocalizador()));
            if (locator.equals(ticket.getCodLocalizador())) {
                bought = ticket;
            }
        }
        assertTrue(json, bought != null && "MADRID".equals(bought.getOrigen()) && bought.getIdViaje() != null);
    }

    /** Before a language is chosen in settings, the watch is sent the phone's language. */
    @Test
    public void localeMessageBeforeAnyChoicePutsThePhonesLanguage() throws Exception {
        HandedOver.ITEMS.clear();

        fromWatch("/getLocale");

        String json = DataMap.fromByteArray(HandedOver.ITEMS.get(0).getData()).getString("WEAR_MAP_LOCALE");
        Locale sent = new Gson().fromJson(json, Locale.class);
        assertTrue(json, sent != null && Locale.getDefault().getLanguage().equals(sent.getLanguage()));
    }
}
