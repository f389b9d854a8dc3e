package ticket;

import android.provider.Settings;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import backend.BackendServer;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in once per JVM on a free loopback port and points the app's web
 * services at it (RSConst reads garsanor.ws.host, the payment library garsanor.gateway.host).
 * Call it before the application is created, e.g. from a @BeforeClass.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = new BackendServer();
        int port = server.start(0);
        System.setProperty("garsanor.ws.host", "http://127.0.0.1:" + port + "/");
        System.setProperty("garsanor.gateway.host", "http://127.0.0.1:" + port);
    }

    /** The running stand-in (after start()), to read what it recorded. */
    public static BackendServer server() {
        return server;
    }

    /**
     * What a phone has and Robolectric leaves unset: the device's ANDROID_ID, and the library
     * content providers Android would create at start (Robolectric creates none).
     */
    public static void device() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d");
    }
}
