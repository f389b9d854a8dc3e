package ticket.ui.movilpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;
import com.garsanor.ticket.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import ticket.MenuSteps;
import ticket.PaySteps;
import ticket.PurchaseSteps;
import ticket.Screens;
import ticket.TestBackend;
import ticket.TestUser;
import ticket.ui.main.MainActivity;
import ticket.ui.movilpay.qr.ScanActivity;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;

/** A commuter ticket paid by a station's QR code, from the home menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovilPayTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** An empty code gets the server's refusal and opens nothing; the typed code of a seeded station is bought with Ana's saved card. */
    @Test
    public void typedStationCodeBuysTheCommuterTicket() throws Exception {
        MovilPayActivity pay = movilPay(TestUser.ANA);
        PaySteps.tap(pay.findViewById(R.id.btn_movil_pay));
        MenuSteps.settle();
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).contains("El código no corresponde a ningún billete"));
        assertNull(PaySteps.started(pay));
        code(pay).setText("QRMAD01");
        PaySteps.tap(pay.findViewById(R.id.btn_movil_pay));
        ActivityController<SummaryActivity> summary = PaySteps.open(pay, SummaryActivity.class);
        PurchaseSteps.layout(summary.get().getWindow().getDecorView());
        String shown = Screens.texts(summary.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("QRMAD01") && shown.contains("3,40€"));
        PaySteps.buyWithCard(summary, "Mi VISA", "1234");
        MainActivity home = PaySteps.next(pay, MainActivity.class);
        assertTrue(PaySteps.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("Localizador")));
        Matcher sold = Pattern.compile("Localizador (\\S+)\\. Válido hoy").matcher(Screens.texts(home.getWindow().getDecorView()));
        assertTrue(sold.find());
        assertEquals("ana@example.com ************4242", TestBackend.server().sale(sold.group(1)));
    }

    /** Luis (saved card "Mi MASTER", no payment code) is asked for no code; buying with his card gets the server's V256 message. */
    @Test
    public void userWithoutPaymentCodeGetsTheServersMessage() throws Exception {
        MovilPayActivity pay = movilPay("luis@example.com");
        code(pay).setText("QRMAD01");
        PaySteps.tap(pay.findViewById(R.id.btn_movil_pay));
        ActivityController<SummaryActivity> summary = PaySteps.open(pay, SummaryActivity.class);
        PaymentActivity payment = PaySteps.paymentMethods(summary.get());
        PaySteps.tap(PaySteps.row(payment, R.id.constraint_credit_card, R.id.label_credit_card_alias, "Mi MASTER"));
        PaySteps.back(payment, summary);
        PaySteps.buy(summary.get());
        assertTrue(PaySteps.waitFor(() -> Screens.texts(pay.getWindow().getDecorView()).contains("No tiene código de pago. Asocie uno para pagar.")));
    }

    /** The camera's decoded code reaches a new code screen, as the scanner hands it on. */
    @Test
    public void scannedCodeFillsTheCodeScreen() throws Exception {
        MovilPayActivity pay = movilPay(TestUser.ANA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PaySteps.tap(pay.findViewById(R.id.qr_ticket_purchase));
        ScanActivity scan = PaySteps.next(pay, ScanActivity.class);
        scan.handleResult(new Result("QRMAD01", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scan.isFinishing());
        assertEquals("QRMAD01", code(PaySteps.next(scan, MovilPayActivity.class)).getText().toString());
    }

    /** The given seeded user logged in, then the home menu's mobile payment. */
    private static MovilPayActivity movilPay(String user) throws Exception {
        TestBackend.device();
        TestUser.logIn(user, TestUser.ANA_PASSWORD);
        return MenuSteps.fromMenu(MenuSteps.main(), "menuItemCercaniasPagoMovil", MovilPayActivity.class);
    }

    private static TextView code(MovilPayActivity pay) {
        return pay.findViewById(R.id.edt_movil_pay).findViewById(R.id.editTextCompuest);
    }
}
