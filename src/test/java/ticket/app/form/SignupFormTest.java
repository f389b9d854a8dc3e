/*
 * Checks the two sign-up screens by typing into their compound fields, tapping the submit button
 * and reading the message bar. On the first screen, whether the document number is refused depends
 * on the document type chosen in its picker, and the phone number is checked too. Once every field
 * is valid, that screen starts the additional screen with the entered user under the dataregister
 * extra. The second screen is started directly with an empty User and checks the password's length
 * and that each pair of entries match. The shared helper assertRefused lets the previous message
 * expire before each tap, so a stale message can't pass for the new one.
 */
package ticket.app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ticket.Screens.drainStarted;
import static ticket.Screens.message;
import static ticket.Screens.tap;
import static ticket.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import com.garsanor.services.model.user.User;
import com.garsanor.ticket.R;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ticket.TestBackend;
import ticket.ui.signup.SignupActivity;
import ticket.ui.signup.additional.AdditionalSignup;

/** The checks of the two sign-up screens: what they refuse, and the message each refusal shows. */
@RunWith(RobolectricTestRunner.class)
public class SignupFormTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void personalDataIsCheckedByTheDocumentTypeAndTheSpanishPrefix() throws Exception {
        TestBackend.device();
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(signup, R.id.component_name, R.id.editTextPicker, "Eva Maria");
        type(signup, R.id.component_surname, R.id.editTextPicker, "De la Fuente");
        type(signup, R.id.component_phone, R.id.secondEditTextPicker, "612345678");
        // Clears the activities started so far, so the check after the submit tap sees only what
        // that tap started.
        drainStarted(signup);

        // A passport number is no DNI; chosen as a passport it passes
        type(signup, R.id.component_document, R.id.secondEditTextPicker, "AB123456");
        assertRefused(signup, com.garsanor.wsm.R.string.alertaDocumentoFormato);
        ((NumberPicker) signup.findViewById(R.id.component_document).findViewById(R.id.pickerCustom)).setValue(1);
        type(signup, R.id.component_document, R.id.secondEditTextPicker, "AB1234567");
        // With every field valid, the tap must start AdditionalSignup instead of showing a
        // message.
        tap(signup.findViewById(R.id.component_btnregistro));
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(AdditionalSignup.class.getName(), next.getComponent().getClassName());
        // Names keep their inner spaces
        User user = (User) next.getSerializableExtra("dataregister");
        assertEquals("Eva Maria", user.getName());
        assertEquals("De la Fuente", user.getFirstLastName());

        // The phone prefix starts at Spain's, whose numbers start with 6, 7, 8 or 9
        type(signup, R.id.component_phone, R.id.secondEditTextPicker, "512345678");
        assertRefused(signup, com.garsanor.wsm.R.string.alertaTelefonoFormatoIncorrecto);
    }

    @Test
    public void thePasswordNeedsEightToSixteenWithUpperLowerAndDigitAndTheCodesMustMatch() throws Exception {
        TestBackend.device();
        // The additional screen is started with an empty User under dataregister, the key the
        // first screen uses, so it can be tested without going through the first screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdditionalSignup.class).putExtra("dataregister", new User());
        AdditionalSignup additional = Robolectric.buildActivity(AdditionalSignup.class, intent).setup().get();
        type(additional, R.id.regsegcomponent_emailcont, R.id.editTextPicker, "eva@example.com");
        // bb12345678 is ten characters, within the length, but has no upper-case letter. It still
        // gets the length message, so that one message covers the whole password rule.
        type(additional, R.id.regsegcomponent_passwordcont, R.id.editTextPicker, "bb12345678");
        type(additional, R.id.regsegcomponent_passwordcont, R.id.secondEditTextPicker, "bb12345678");
        type(additional, R.id.regsegcomponent_codpagcont, R.id.editTextPicker, "4321");
        type(additional, R.id.regsegcomponent_codpagcont, R.id.secondEditTextPicker, "4321");
        assertRefused(additional, com.garsanor.wsm.R.string.alertaPassLength);

        // Bb1234567890123456 is 18 characters, two past sixteen, so it is refused even though it
        // has upper case, lower case and digits.
        type(additional, R.id.regsegcomponent_passwordcont, R.id.editTextPicker, "Bb1234567890123456");
        type(additional, R.id.regsegcomponent_passwordcont, R.id.secondEditTextPicker, "Bb1234567890123456");
        assertRefused(additional, com.garsanor.wsm.R.string.alertaPassLength);

        type(additional, R.id.regsegcomponent_passwordcont, R.id.editTextPicker, "Bb12345678");
        type(additional, R.id.regsegcomponent_passwordcont, R.id.secondEditTextPicker, "Bb12345678");
        // Only the confirmation of the payment code changes. With the password now valid, the
        // mismatch is the only refusal left.
        type(additional, R.id.regsegcomponent_codpagcont, R.id.secondEditTextPicker, "4322");
        assertRefused(additional, com.garsanor.wsm.R.string.alertaNoCoincideClave);
    }

    /** Tapping the screen's button (once the last message has gone) shows the message and goes nowhere. */
    private static void assertRefused(Activity activity, int message) throws InterruptedException {
        // The submit button's id differs between the two screens, so it is chosen by the
        // activity's class.
        int button = activity instanceof SignupActivity ? R.id.component_btnregistro : R.id.component_btnregistrocont;
        // Advancing the main looper three seconds lets the previous message clear. The
        // empty-message check below fails if that message is still showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", message(activity));
        tap(activity.findViewById(button));
        // idle() runs the work the click posted, so the message is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(message), message(activity));
        // A refusal must also start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
