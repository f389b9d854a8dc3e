/*
 * Calls, in one test, the three services the home screen uses and checks each one against the
 * backend's data. The banner call returns directly. The other-apps call fills a shared singleton
 * list and is polled until that list is set. The update call is a suspend function, run to
 * completion from Java with runBlocking.
 */
package ticket.datamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.garsanor.services.model.update.UpdateApp;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ticket.TestBackend;
import ticket.datamanager.banner.BannerConstructor;
import ticket.datamanager.banner.BannerSvcImpl;
import ticket.datamanager.banner.model.InfoBanner;
import ticket.datamanager.moreapps.MoreAppsManager;
import ticket.datamanager.moreapps.MoreAppsThread;
import ticket.datamanager.updateapp.UpdateAppDataManager;

/** What the home screen asks on entry: the banners, the other apps and the update text. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void homeScreenServices() throws Exception {
        TestBackend.device();
        // The banner request is built with all three arguments null and sent with a null second
        // argument. Only the first banner is checked.
        InfoBanner banner = BannerSvcImpl.INSTANCE.bannerWSService(new BannerConstructor().construirBannerInBean(null, null, null), null)
                .getInfoBanner().get(0);
        assertEquals("Ofertas", banner.getName());
        assertTrue(banner.getImg(), banner.getImg().startsWith("http://127.0.0.1:"));

        // The shared list is cleared first, so the null check in the loop waits for this fetch and
        // not for a value left by another test.
        MoreAppsManager.INSTANCE.setArrMoreApps(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoreAppsThread.INSTANCE.getInfoApp(activity, false);
        // Polls up to 50 times, 100 ms apart, idling the main looper each time: about five seconds
        // before the read below fails.
        for (int i = 0; i < 50 && MoreAppsManager.INSTANCE.getArrMoreApps() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Horarios", MoreAppsManager.INSTANCE.getArrMoreApps().get(0).getName());

        // The app's version is the current one: no update text, so no "download the new app" popup.
        UpdateApp update = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UpdateAppDataManager.INSTANCE.getAppUpdate(continuation));
        assertEquals("MENSAJE_RENFETICKET", update.getKey());
        assertEquals("", update.getContent());
    }
}
