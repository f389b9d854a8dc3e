/*
 * Second step of signup. It collects an email, a password with its confirmation, and a purchase
 * code with its confirmation. It merges these with the personal data already held in SignupForm
 * into a User and asks SignupPresenter to register it. onCreate injects the Dagger component,
 * binds the presenter, reads a User from the launching intent and attaches one shared text watcher
 * to all five inputs. Each edit copies the inputs into AdditionalSignupForm and turns the register
 * button on only when none is empty. The toolbar back button and the register button both report
 * to onClick.
 */
package ticket.ui.signup.additional

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.garsanor.services.model.user.MobilePhone
import com.garsanor.services.model.user.PersonalDocument
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.KeyOfuscator
import com.garsanor.wsm.R
import com.garsanor.ticket.R as TicketR
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.form.AdditionalSignupForm
import ticket.app.form.SignupForm
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.signup.SignupPresenter
import ticket.ui.signup.di.DaggerSignupComponent
import ticket.ui.signup.di.SignupComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed
import ticket.utilidades.accesibility.Accesibility

class AdditionalSignup : AppCompat(), View.OnClickListener {

    @Inject
    lateinit var presenter: SignupPresenter

    /**
     * Built lazily on first access, which is the inject call in onCreate, so application and
     * appComponent are ready by then.
     */
    val component : SignupComponent by lazy { DaggerSignupComponent.builder().appComponent((application as App).appComponent).activity(this).build() }
    /**
     * Replaced in onCreate by the User passed under the dataregister extra.
     */
    var user : User = User()

    /**
     * One watcher instance serves all five inputs, and every callback reruns the full check, so
     * the button state follows each keystroke in any field.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            validateEmptyFields()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            validateEmptyFields()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            validateEmptyFields()
        }
    }

    /**
     * Reads every input again from the window's root view, so the button state never depends on
     * which field fired.
     */
    private fun validateEmptyFields() {
        /**
         * Get all field from Text FIELD
         */
        val rootView = window.decorView.rootView
        // Spaces are removed anywhere in the text, not only at the ends, so "a b" is stored as
        // "ab" and an input of only spaces counts as empty.
        AdditionalSignupForm.email = rootView.findViewById<TicketTextField>(TicketR.id.regsegcomponent_emailcont).findViewById<EditText>(TicketR.id.editTextPicker).text().replace(" ","")
        AdditionalSignupForm.password = rootView.findViewById<TicketTextField>(TicketR.id.regsegcomponent_passwordcont).findViewById<EditText>(TicketR.id.editTextPicker).text().replace(" ","")
        // Each confirmation input lives in the same TicketTextField as its first value and is
        // found by secondEditTextPicker instead of editTextPicker.
        AdditionalSignupForm.secondPassword = rootView.findViewById<TicketTextField>(TicketR.id.regsegcomponent_passwordcont).findViewById<EditText>(TicketR.id.secondEditTextPicker).text().replace(" ","")
        AdditionalSignupForm.purchaseCode = rootView.findViewById<TicketTextField>(TicketR.id.regsegcomponent_codpagcont).findViewById<EditText>(TicketR.id.editTextPicker).text().replace(" ","")
        AdditionalSignupForm.secondPurchaseCode = rootView.findViewById<TicketTextField>(TicketR.id.regsegcomponent_codpagcont).findViewById<EditText>(TicketR.id.secondEditTextPicker).text().replace(" ","");

        /**
         * Validate if all the fields ar informed
         */
        if (!AdditionalSignupForm.email!!.contentEquals("")
                && !AdditionalSignupForm.password!!.contentEquals("")
                && !AdditionalSignupForm.secondPassword!!.contentEquals("")
                && !AdditionalSignupForm.purchaseCode!!.contentEquals("")
                && !AdditionalSignupForm.secondPurchaseCode!!.contentEquals("")) {
            /**
             * If all the fields are informed
             */
            findViewById<Button>(TicketR.id.component_btnregistrocont).styleButton(Listed.Buttons.PlainON.style)
            // Clickability changes together with the style, so the register branch of onClick is
            // reached only while all five values are non-empty.
            findViewById<Button>(TicketR.id.component_btnregistrocont).isClickable = true
        } else {
            /**
             * If not all the fields are informed
             */
            findViewById<Button>(TicketR.id.component_btnregistrocont).styleButton(Listed.Buttons.PlainOFF.style)
            findViewById<Button>(TicketR.id.component_btnregistrocont).isClickable = false
        }
    }

    /**
     * Compares the clicked view by identity with views looked up again on each click, and ignores
     * any other view.
     */
    override fun onClick(view: View?) {
        if(view == findViewById<ToolBarCustom>(TicketR.id.default_toolbar_registrocont).findViewById<AppCompatImageButton>(TicketR.id.btnReturnToolBar)){
            onBackPressed()
        } else if (view == findViewById<Button>(TicketR.id.component_btnregistrocont)) {
            // validateFields receives this activity and alone decides whether registration goes
            // ahead; when it returns false nothing is sent.
            if(AdditionalSignupForm.validateFields(this)) {

                // Builds a new User from this screen's values in AdditionalSignupForm and the
                // earlier step's values in SignupForm.
                val user = User()
                user.email = AdditionalSignupForm.email
                // Only the password goes through KeyOfuscator.ofuscateKey, after trim; the email
                // and the purchase code go as typed, minus their spaces.
                user.password =  KeyOfuscator.ofuscateKey((AdditionalSignupForm.password!!.trim()))
                user.paymentCode = AdditionalSignupForm.purchaseCode

                user.name = SignupForm.nombre
                user.firstLastName = SignupForm.primerApe
                user.secondLastName = SignupForm.segundoApe
                val phoneData = MobilePhone()
                phoneData.nationalNumber = SignupForm.telefono
                phoneData.countryCode = SignupForm.telefonoPref
                user.mobilePhone = phoneData
                val personalDocument = PersonalDocument()
                // The chosen document label is compared with the first three entries of
                // elementosTipoDocum. A label equal to entry 1 gives CTE_TIPO_DOCUMENTO_PASAPORTE.
                // A label matching none leaves the type unset, while the number is still copied.
                if (SignupForm.typeDoc == resources.getStringArray(R.array.elementosTipoDocum)[0])
                    personalDocument.type = Constants.CTE_TIPO_DOCUMENTO_DNI
                else if (SignupForm.typeDoc == resources.getStringArray(R.array.elementosTipoDocum)[1])
                    personalDocument.type = Constants.CTE_TIPO_DOCUMENTO_PASAPORTE
                else if (SignupForm.typeDoc == resources.getStringArray(R.array.elementosTipoDocum)[2])
                    personalDocument.type = Constants.CTE_TIPO_DOCUMENTO_NIE
                personalDocument.number = SignupForm.documento
                user.personalDocument = personalDocument
                // The username is the same value as the email.
                user.username = AdditionalSignupForm.email

                // The presenter passes the user to the interactor together with the activity it
                // stored in bindView.
                presenter.register(user)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_additional_signup)
        // Injection must come before bindView, because presenter is a lateinit field filled by
        // component.inject.
        component.inject(this)
        presenter.bindView(this)

        // LinkMovementMethod lets the links inside the info text respond to taps.
        findViewById<TextView>(TicketR.id.txt_info_usuario_signup).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(TicketR.id.txt_info_usuario_signup).setLinksClickable(true)
        // The cast throws if the launching intent has no User under dataregister.
        user  = intent.getSerializableExtra("dataregister") as User

        /**
         * Set Toolbar back button listener
         */
        findViewById<ToolBarCustom>(TicketR.id.default_toolbar_registrocont).findViewById<AppCompatImageButton>(TicketR.id.btnReturnToolBar).setOnClickListener(this)

        /**
         * Add the text watcher to every field
         */
        findViewById<TicketTextField>(TicketR.id.regsegcomponent_emailcont).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.regsegcomponent_passwordcont).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.regsegcomponent_passwordcont).findViewById<EditText>(TicketR.id.secondEditTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.regsegcomponent_codpagcont).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.regsegcomponent_codpagcont).findViewById<EditText>(TicketR.id.secondEditTextPicker).getEditText().addTextChangedListener(textWatcher)

        /**
         * Set Listener On Components for Accessibility
         */
        Accesibility.setContentDescription(findViewById<Button>(TicketR.id.component_btnregistrocont), findViewById<Button>(TicketR.id.component_btnregistrocont).getText().toString(), getString(R.string.lblBoton))
        // The description set just above joins the button's own text with the lblBoton string, and
        // the button shares onClick with the toolbar back button.
        findViewById<Button>(TicketR.id.component_btnregistrocont).setOnClickListener(this)
    }

}
