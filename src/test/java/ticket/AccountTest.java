/*
 * Drives the real screens under Robolectric against a test backend started once for the class, as
 * a user would: typing into components, tapping, then building the next screen from the intent the
 * last one started. home() removes any stored user before building the home screen, and newEmail
 * gives each account a new address, so no test depends on another test's order. Waits on
 * background work go through waitFor, and outcomes are read from the stored Realm user and from
 * the resource behind the home toolbar icon.
 */
package ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ticket.Screens.drainStarted;
import static ticket.Screens.message;
import static ticket.Screens.tap;
import static ticket.Screens.type;
import static ticket.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.garsanor.services.model.user.User;
import com.garsanor.services.utils.KeyOfuscator;
import com.garsanor.ticket.R;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ticket.components.toolbar.ToolBarCustom;
import ticket.datamanager.user.UserRealmManager;
import ticket.ui.login.LoginActivity;
import ticket.ui.main.MainActivity;
import ticket.ui.signup.SignupActivity;
import ticket.ui.signup.additional.AdditionalSignup;

/**
 * The account flows, from the home screen's login icon: sign up, log in, complete the
 * profile, log off. Each test starts logged off and uses a new e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests in the run; together with the clock reading in newEmail, it keeps
     * addresses apart even within one test.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    /**
     * Typed into both password fields at sign-up and used again to log in; registerElsewhere sends
     * it through ofuscateKey.
     */
    private static final String PASSWORD = "Bb12345678";

    @BeforeClass
    public static void backend() throws Exception {
        // Must be running before any screen is built, since the screens call it.
        TestBackend.start();
    }

    @Test
    public void signUpLogOffAndLogInAgain() throws Exception {
        MainActivity home = home();
        AdditionalSignup additional = openAdditionalSignup(home);
        String email = newEmail();
        fillAdditional(additional, email);
        tap(additional.findViewById(R.id.component_btnregistrocont));
        // Continuing from the second screen finishes it once the server has answered; the intent
        // it leaves is the home screen, which is rebuilt here to check the logged-in icon.
        waitFor(additional, additional::isFinishing);
        Intent next = shadowOf(additional).getNextStartedActivity();
        ActivityController<MainActivity> signedUp = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals(R.mipmap.ic_logged, loginIcon(signedUp.get()));
        User user = UserRealmManager.INSTANCE.getUser();
        assertEquals(email, user.getEmail());
        // Neither the document type nor the phone prefix is typed by the test, yet the stored user
        // must carry them.
        assertEquals("0021", user.getPersonalDocument().getType());
        assertEquals("+34", user.getMobilePhone().getCountryCode());

        // Log off: the icon asks to confirm, the user goes away
        tap(homeLoginButton(signedUp.get()));
        // Confirming and then idling the main looper lets the posted log off run before the user
        // and the icon are checked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserRealmManager.INSTANCE.existsUser(null, false));
        assertEquals(R.mipmap.ic_not_logged, loginIcon(signedUp.get()));

        LoginActivity login = openLogin(signedUp.get());
        logIn(login, email, PASSWORD);
        waitFor(login, login::isFinishing);
        // The same home instance is paused and resumed, as when login closes over it, before its
        // icon is read again.
        signedUp.pause().resume();
        assertEquals(R.mipmap.ic_logged, loginIcon(signedUp.get()));
        assertEquals(email, UserRealmManager.INSTANCE.getUser().getEmail());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsStored() throws Exception {
        LoginActivity login = openLogin(home());
        logIn(login, "ana@example.com", "Zz98765432");
        String refusal = login.getString(com.garsanor.wsm.R.string.failLogin);
        // The refusal shows as the screen's message; the test waits until it equals the failLogin
        // text.
        waitFor(login, () -> refusal.equals(message(login)));
        assertFalse(login.isFinishing());
        assertFalse(UserRealmManager.INSTANCE.existsUser(null, false));
    }

    @Test
    public void anEmptyEmailIsRefusedBySignUpForm() throws Exception {
        AdditionalSignup additional = openAdditionalSignup(home());
        fillAdditional(additional, "");
        // Clears the intents started so far, so the null check below sees only what the tap
        // starts.
        drainStarted(additional);
        // With an empty e-mail the continue button is not clickable, but a tap still shows the
        // e-mail alert and opens nothing.
        assertFalse(additional.findViewById(R.id.component_btnregistrocont).isClickable());
        tap(additional.findViewById(R.id.component_btnregistrocont));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(additional.getString(com.garsanor.wsm.R.string.alertaEmail), message(additional));
        assertFalse(additional.isFinishing());
        assertNull(shadowOf(additional).getNextStartedActivity());
    }

    @Test
    public void logInWithoutProfileAsksToCompleteIt() throws Exception {
        String email = newEmail();
        // The server account has no profile fields, passed as an empty string.
        registerElsewhere(email, PASSWORD, "");
        LoginActivity login = openLogin(home());
        logIn(login, email, PASSWORD);
        waitFor(login, login::isFinishing);
        // Login finishes without storing a user and opens sign-up instead; the user exists, with
        // the typed name and document, only after the personal data are sent.
        assertFalse(UserRealmManager.INSTANCE.existsUser(null, false));
        Intent next = shadowOf(login).getNextStartedActivity();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        fillPersonalData(signup);
        tap(signup.findViewById(R.id.component_btnregistro));
        waitFor(signup, signup::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        User user = UserRealmManager.INSTANCE.getUser();
        assertEquals(email, user.getEmail());
        assertEquals("Eva", user.getName());
        assertEquals("0021", user.getPersonalDocument().getType());
        assertEquals("12345678Z", user.getPersonalDocument().getNumber());
    }

    @Test
    public void thirdPartyConsentIsKeptOnTheDeviceAfterLogIn() throws Exception {
        String email = newEmail();
        // The extra fields give a complete profile plus consent, so login stores the user and the
        // consent flag must survive.
        registerElsewhere(email, PASSWORD, ",\"name\":\"Eva\",\"personalDocument\":{\"type\":\"0021\",\"number\":\"12345678Z\"},\"thirdPartyAcceptance\":true");
        LoginActivity login = openLogin(home());
        logIn(login, email, PASSWORD);
        waitFor(login, login::isFinishing);
        assertTrue(UserRealmManager.INSTANCE.getUser().getThirdPartyAcceptance());
    }

    // ---- the steps, as the user takes them ----

    /** The home screen, logged off. */
    private static MainActivity home() throws InterruptedException {
        // Each test passes through here, so each starts with no stored user; StartApp.settle runs
        // after setup and before any tap.
        TestBackend.device();
        UserRealmManager.INSTANCE.removeUser();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        return home;
    }

    private static LoginActivity openLogin(MainActivity home) throws InterruptedException {
        // Without this, getNextStartedActivity could return an intent queued while home was set up
        // instead of the one the tap starts.
        drainStarted(home);
        tap(homeLoginButton(home));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void logIn(LoginActivity login, String email, String password) throws InterruptedException {
        // Each field is the inner edit text of its component, found by the component id and then
        // the picker id.
        type(login, R.id.userComponent, R.id.editTextPicker, email);
        type(login, R.id.passwordComponent, R.id.editTextPicker, password);
        tap(login.findViewById(R.id.button_login));
    }

    /** Home → log in → sign up → personal data → the second sign-up screen. */
    private static AdditionalSignup openAdditionalSignup(MainActivity home) throws InterruptedException {
        LoginActivity login = openLogin(home);
        // Sign-up opens from the login screen, and its first screen must be filled and sent to
        // reach the second.
        tap(login.findViewById(R.id.signup_button_login));
        Intent next = shadowOf(login).getNextStartedActivity();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        fillPersonalData(signup);
        tap(signup.findViewById(R.id.component_btnregistro));
        next = shadowOf(signup).getNextStartedActivity();
        return Robolectric.buildActivity(AdditionalSignup.class, next).setup().get();
    }

    private static void fillPersonalData(SignupActivity signup) {
        type(signup, R.id.component_name, R.id.editTextPicker, "Eva");
        type(signup, R.id.component_surname, R.id.editTextPicker, "Marin");
        type(signup, R.id.component_document, R.id.secondEditTextPicker, "12345678Z");
        type(signup, R.id.component_phone, R.id.secondEditTextPicker, "612345678");
    }

    private static void fillAdditional(AdditionalSignup additional, String email) {
        type(additional, R.id.regsegcomponent_emailcont, R.id.editTextPicker, email);
        type(additional, R.id.regsegcomponent_passwordcont, R.id.editTextPicker, PASSWORD);
        // The same password goes again into the second field of the password component, and the
        // payment code is typed twice the same way.
        type(additional, R.id.regsegcomponent_passwordcont, R.id.secondEditTextPicker, PASSWORD);
        type(additional, R.id.regsegcomponent_codpagcont, R.id.editTextPicker, "4321");
        type(additional, R.id.regsegcomponent_codpagcont, R.id.secondEditTextPicker, "4321");
    }

    /** A user the server has (signed up elsewhere): an e-mail, a password and the JSON fields in more ("" for no profile). */
    private static void registerElsewhere(String email, String password, String more) throws Exception {
        // Built by hand: the e-mail and password are placed between quotes with nothing escaped,
        // and more must be empty or start with a comma. With more empty, the body holds just the
        // e-mail and password fields.
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + KeyOfuscator.INSTANCE.ofuscateKey(password) + "\"" + more + "}";
        // The host property is joined straight to the path, so it has to end with a slash.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("garsanor.ws.host") + "wsmRestApi/v1/user").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer but 200 fails the test before any screen opens.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    // ---- helpers ----

    private static String newEmail() {
        return "eva" + SEQ.incrementAndGet() + "." + System.nanoTime() + "@example.com";
    }

    static ImageView homeLoginButton(MainActivity home) {
        return ((ToolBarCustom) home.findViewById(R.id.mainToolbar)).getToolBarButton();
    }

    /**
     * The shadow records the resource the drawable was created from; comparing it with ic_logged
     * and ic_not_logged tells which state the home screen shows.
     */
    static int loginIcon(MainActivity home) {
        return shadowOf(homeLoginButton(home).getDrawable()).getCreatedFromResId();
    }
}
