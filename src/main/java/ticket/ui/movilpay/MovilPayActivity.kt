/*
 * Screen where the user enters or scans a purchase code and submits it for mobile payment. On
 * creation it builds its Dagger component from the application's AppComponent, injects the
 * presenter and binds itself to it. It then wires the toolbar back button, a text watcher that
 * switches the pay button's style, the QR image and the pay button. Clicks are forwarded to
 * MovilPayPresenter, which hands the network call to MovilPayInteractor. A code passed in the
 * "codeQr" extra prefills the field.
 */
package ticket.ui.movilpay

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.movilpay.di.DaggerMovilPayComponent
import ticket.ui.movilpay.di.MovilPayComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed
import ticket.utilidades.accesibility.Accesibility
import com.garsanor.ticket.R as TicketR

class MovilPayActivity : AppCompat() {
    lateinit var context: Context

    @Inject
    lateinit var presenter: MovilPayPresenter

    /**
     * Built lazily on first access, so the application must already hold its AppComponent when
     * onCreate reaches inject; the activity itself is bound into the graph.
     */
    val component: MovilPayComponent by lazy {
        DaggerMovilPayComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movil_pay)

        // Injection has to happen before bindView, since presenter is a lateinit field and reading
        // it earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        presenter.bindView(this)

        val toolbar = findViewById<ToolBarCustom>(TicketR.id.purchaseToolbarQR)
        val returnButtonView = toolbar.findViewById<AppCompatImageButton>(TicketR.id.btnReturnToolBar)
        returnButtonView.setOnClickListener { onBackPressed() }

        // All three callbacks read the field's current text rather than their arguments and apply
        // the same rule: empty text styles the pay button PlainOFF, anything else PlainON. For
        // example, typing one character switches it to PlainON, and deleting it again returns
        // PlainOFF.
        val watcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.let {
                    if (it.isEmpty()){
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainOFF.style)
                    } else{
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainON.style)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.let {
                    if (it.isEmpty()){
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainOFF.style)
                    } else{
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainON.style)
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
                findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.let {
                    if (it.isEmpty()){
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainOFF.style)
                    } else{
                        findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainON.style)
                    }
                }

            }
        }

        findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).addTextChangedListener(watcher)

        // The watcher is attached before this setText, so prefilling from the extra also runs the
        // watcher, which keeps the button PlainON for a non-empty code; with no extra the button
        // starts as PlainOFF.
        val code_qr = intent.getStringExtra("codeQr")
        if (code_qr != null) {
            findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainON.style)
            findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText(code_qr)
        } else {
            findViewById<Button>(TicketR.id.btn_movil_pay).styleButton(Listed.Buttons.PlainOFF.style)
        }

        findViewById<ImageView>(TicketR.id.qr_ticket_purchase).setOnClickListener { view ->
            presenter.onclick(view.id)
        }

        // The activity is stored in MovilPayManager before the request starts, replacing any
        // activity stored by an earlier click.
        findViewById<Button>(TicketR.id.btn_movil_pay).setOnClickListener {
            MovilPayManager.movilpayActivity = this
            presenter.callMovilPay()
        }

        // Gives the pay button an accessibility description built from its label plus the lblBoton
        // string.
        Accesibility.setContentDescription(
            findViewById<Button>(TicketR.id.btn_movil_pay),
            findViewById<Button>(TicketR.id.btn_movil_pay).getText(),
            getString(R.string.lblBoton)
        )
    }
}
