/*
 * Drives the points screens of the Plus menu with Robolectric against the test backend, logged in
 * as the seeded user. plusMenu opens the menu for each test. check fills the card and document
 * fields of the balance screen, submits them and returns all the text shown on screen and in
 * dialogs. points pulls the balance out of that text. One test credits a ticket twice and checks
 * the balance grew by exactly what the first crediting reported; the other checks a malformed
 * document is stopped on the phone and another holder's by the server.
 */
package ticket.ui.plusrenfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ticket.MenuSteps.*;
import static ticket.Screens.texts;

import android.view.View;
import android.widget.EditText;
import com.garsanor.ticket.R;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusPointsTest {
    private static final String CARD = "7000000000001";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The Plus menu ("Puntos Plus") of the home screen, with the seeded user logged in. */
    private static PlusGarsanorActivity plusMenu() throws Exception {
        TestBackend.device();
        TestUser.logIn(TestUser.ANA, TestUser.ANA_PASSWORD);
        return fromMenu(main(), "menuItemPuntosTempo", PlusGarsanorActivity.class);
    }

    /**
     * Each field is a compound view, so the text goes into its inner editTextCompuest and replaces
     * whatever was there.
     */
    private static void type(View field, String text) {
        ((EditText) field.findViewById(R.id.editTextCompuest)).setText(text);
    }

    /** Asks the points of the card with the given document (the picker left at DNI); returns what the screen shows. */
    private static String check(CheckPointsActivity check, String document) throws Exception {
        type(check.findViewById(R.id.plusGarsanorCardNumber), CARD);
        type(check.findViewById(R.id.plusGarsanorCardDocument).findViewById(R.id.secondEditTextPicker), document);
        check.findViewById(R.id.btn_check_points).performClick();
        settle();
        // Dialog texts come first and window texts after, so a message is found whether the app
        // shows it in a dialog or on the screen itself.
        return dialogTexts() + texts(check.getWindow().getDecorView());
    }

    private static int points(String shown) {
        Matcher m = Pattern.compile("Puntos disponibles: (\\d+)").matcher(shown);
        // The shown text is the assertion message, so a failure prints what the screen said; only
        // the first match is read, so "Puntos disponibles: 120" gives 120.
        assertTrue(shown, m.find());
        return Integer.parseInt(m.group(1));
    }

    /** A card shows its points; crediting a ticket adds that ticket's points once, a second time gives the server's message. */
    @Test
    public void ticketPointsAreCreditedToTheCardOnce() throws Exception {
        PlusGarsanorActivity plus = plusMenu();
        plus.onClick("plusGarsanorCheckBalance");
        int before = points(check(next(plus, CheckPointsActivity.class), "12345678Z"));

        plus.onClick("plusGarsanorFidelizar");
        LinkPlusGarsanorActivity link = next(plus, LinkPlusGarsanorActivity.class);
        type(link.findViewById(R.id.linkPlusGarsanorTicketNumber), "T000000001");
        link.findViewById(R.id.btn_check_points).performClick();
        settle();
        // The earned count is captured from this first dialog, and the matcher keeps its group
        // after later dialogs replace it, so it can be added to the first balance at the end.
        Matcher earned = Pattern.compile("Has obtenido (\\d+) puntos").matcher(dialogTexts());
        assertTrue(dialogTexts(), earned.find());

        // This time both card and ticket are filled, and the same ticket must be turned down with
        // the server's message instead of being credited again.
        type(link.findViewById(R.id.linkPlusGarsanorCardNumber), CARD);
        type(link.findViewById(R.id.linkPlusGarsanorTicketNumber), "T000000001");
        link.findViewById(R.id.btn_check_points).performClick();
        settle();
        String again = texts(link.getWindow().getDecorView());
        assertTrue(again, again.contains("Los puntos de este billete ya se han acumulado"));

        plus.onClick("plusGarsanorCheckBalance");
        int after = points(check(next(plus, CheckPointsActivity.class), "12345678Z"));
        // For example, a balance of 100 and "Has obtenido 33 puntos" must give 133; a second
        // crediting would have shown as 166.
        assertEquals(before + Integer.parseInt(earned.group(1)), after);
    }

    /** A document of the wrong form is refused on the phone; another holder's document by the server. */
    @Test
    public void pointsNeedTheCardHoldersDocument() throws Exception {
        PlusGarsanorActivity plus = plusMenu();
        plus.onClick("plusGarsanorCheckBalance");
        CheckPointsActivity check = next(plus, CheckPointsActivity.class);
        String shown = check(check, "1234");
        assertTrue(shown, shown.contains(check.getString(com.garsanor.wsm.R.string.alertaDocumentoFormato)));
        shown = check(check, "87654321X");
        assertTrue(shown, shown.contains("El documento no corresponde a la tarjeta"));
    }
}
