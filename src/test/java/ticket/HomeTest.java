/*
 * Robolectric tests of the home area, each run against TestBackend, which is started once for the
 * class and prepared again per test by TestBackend.device(). A test builds MainActivity directly
 * through home() or from the intent the splash starts, lets background calls return with
 * StartApp.settle, then checks views, dialogs and the intents the screen starts. Taps go through
 * tap, which waits out the app's double-tap guard before clicking. The settings test changes the
 * saved user and the default Locale, which are global, so it restores both in a finally block.
 */
package ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.garsanor.services.model.user.User;
import com.garsanor.ticket.R;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ticket.datamanager.moreapps.MoreAppsManager;
import ticket.datamanager.stations.StationsRealmManager;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.help.HelpActivity;
import ticket.ui.main.MainActivity;
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity;
import ticket.ui.splash.SplashActivity;

/** The home area on the Spanish test phone, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before any test, so the backend is shared by all tests in the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Skips the splash: the activity goes straight through create, start and resume, and settle
     * lets the calls it starts come back before anything is read.
     */
    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        return main;
    }

    /** A tap as the user makes it: after the app's 350 ms guard against double taps. */
    private static void tap(View view) throws InterruptedException {
        // Sleeping moves the wall clock and idleFor moves the main looper's clock, so both are 400
        // ms on, past the 350 ms guard, whichever one the app reads.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        view.performClick();
        // Runs what the click posted, so the caller's assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheMenuTheStandInBannerAndNoUpdateNotice() throws Exception {
        TestBackend.device();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash's delayed start fire; the next line builds the
        // home screen from the intent it queued.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        StartApp.settle();

        RecyclerView menu = main.findViewById(R.id.buttonList);
        assertEquals(10, menu.getAdapter().getItemCount());
        assertEquals("Comprar billetes", ((TextView) menu.getChildAt(0).findViewById(R.id.txtoPcpalBtnCell)).getText().toString());
        ImageView banner = main.findViewById(R.id.imgBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("ofertas", banner.getContentDescription());
        // The banner image arrives in the background, so its width is read only once a drawable is
        // set.
        Screens.waitFor(() -> banner.getDrawable() != null);
        assertEquals(320, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
        // Both counts come from data loaded at start: 4 sibling apps and 51 stations.
        assertEquals(4, MoreAppsManager.INSTANCE.getArrMoreApps().size());
        assertEquals(51, StationsRealmManager.INSTANCE.getStations().size());
        // the app sends version 89, the stand-in's minimum: no notice
        assertNull(main.getDeprecationPopupWindow());
    }

    @Test
    public void backDuringTheSplashOpensNoScreen() throws Exception {
        TestBackend.device();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the one-second delay runs out, so no screen is queued once it has
        // passed.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSiblingAppFromMoreAppsOpensItsStorePageOrTheApp() throws Exception {
        TestBackend.device();
        MainActivity main = home();
        RecyclerView menu = main.findViewById(R.id.buttonList);
        // Position 9 is the last of the ten cells; scrolling first makes its view holder exist.
        menu.scrollToPosition(9);
        StartApp.settle();
        View moreApps = menu.findViewHolderForAdapterPosition(9).itemView;
        // Tapping the cell's header shows the list of sibling apps.
        tap(moreApps.findViewById(R.id.constraint_more_apps));
        RecyclerView apps = moreApps.findViewById(R.id.list_more_apps);
        View horarios = apps.getChildAt(0);
        assertEquals("Horarios", ((TextView) horarios.findViewById(R.id.btn_text)).getText().toString());

        tap(horarios);
        // The package has no launcher activity yet, so the tap opens its store page with
        // ACTION_VIEW.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garsanor.renfehorarios", store.getDataString());

        // Registering a launcher activity for the package lets the package manager resolve it, so
        // the same tap now starts that activity instead.
        ComponentName installed = new ComponentName("com.garsanor.renfehorarios", "com.garsanor.renfehorarios.Start");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(installed);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(installed, launcher);
        tap(horarios);
        assertEquals(installed, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void settingsShowCancelledTicketsLanguageAndSignOff() throws Exception {
        TestBackend.device();
        // The language change below may alter the default Locale, so it is kept here and restored
        // in finally.
        Locale phone = Locale.getDefault();
        User user = new User();
        // nanoTime makes the email differ on each run.
        user.setEmail("settings." + System.nanoTime() + "@example.com");
        UserRealmManager.INSTANCE.saveUser(user);
        try {
            MainActivity main = home();
            main.onClick("menuItemConfig");
            StartApp.settle();
            SwitchCompat showCancelled = ShadowDialog.getLatestDialog().findViewById(R.id.switch_show_annulled);
            assertEquals(View.VISIBLE, showCancelled.getVisibility());
            assertFalse(showCancelled.isChecked());
            tap(showCancelled);
            assertTrue(UserRealmManager.INSTANCE.isCancelledTicketEnabled());

            ((AppCompatSpinner) ShadowDialog.getLatestDialog().findViewById(R.id.config_idioma_app)).setSelection(2);
            StartApp.settle();
            Intent relaunch = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
            MainActivity english = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
            StartApp.settle();
            assertEquals(new Locale("en", "US"), english.getResources().getConfiguration().getLocales().get(0));
            RecyclerView menu = english.findViewById(R.id.buttonList);
            assertEquals("Buy tickets", ((TextView) menu.getChildAt(0).findViewById(R.id.txtoPcpalBtnCell)).getText().toString());

            english.onClick("menuItemConfig");
            StartApp.settle();
            assertEquals("Show cancelled tickets", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_annuled_text)).getText().toString());
            // Still checked in the relaunched screen: the switch read the setting saved through
            // UserRealmManager rather than the old dialog's state.
            assertTrue(((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.switch_show_annulled)).isChecked());
            // Signing off removes the saved user and closes the settings dialog, as the next two
            // asserts check.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.config_sign_off));
            assertFalse(UserRealmManager.INSTANCE.existsUser(null, false));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Removing the user keeps later tests from starting signed in or with cancelled
            // tickets shown.
            UserRealmManager.INSTANCE.removeUser();
            Locale.setDefault(phone);
        }
    }

    @Test
    public void helpOpensThePageOfTheScreenAndInfoListsTheLinks() throws Exception {
        TestBackend.device();
        MainActivity main = home();
        tap(main.findViewById(R.id.imgHelpToolBar));
        Intent help = shadowOf(main).getNextStartedActivity();
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // The page is an asset chosen by screen and language: the home page with the _es suffix.
        assertEquals("file:///android_asset/home_help_es.html", shadowOf((WebView) page.findViewById(R.id.browser)).getLastLoadedUrl());
        assertEquals("Ayuda: menú principal", ((TextView) page.findViewById(R.id.titleToolBar)).getText().toString());

        tap(main.findViewById(R.id.imgInfoToolBar));
        RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.info_sheet_list);
        // The info toolbar icon opens a sheet, read through the latest dialog, listing 9 links.
        assertEquals(9, links.getAdapter().getItemCount());
    }

    /** The punctuality screen's help: its title is keyed by the screen's class name, like its page. */
    @Test
    public void helpOfThePunctualityScreenHasItsTitleAndPage() throws Exception {
        TestBackend.device();
        MainActivity main = home();
        main.onClick("menuItemPuntualidadTrenes");
        StartApp.settle();
        // Built from the intent the menu cell queued, so it opens with the extras the app sets.
        PunctualityActivity punctuality = Robolectric.buildActivity(PunctualityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(punctuality.findViewById(R.id.imgHelpToolBar));
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, shadowOf(punctuality).getNextStartedActivity()).setup().get();
        // The asset name follows the screen's class name plus the language suffix, unlike the home
        // page's name.
        assertEquals("file:///android_asset/PantallaPuntualidadTrenes_es.html", shadowOf((WebView) page.findViewById(R.id.browser)).getLastLoadedUrl());
        assertEquals("Ayuda: puntualidad", ((TextView) page.findViewById(R.id.titleToolBar)).getText().toString());
    }
}
