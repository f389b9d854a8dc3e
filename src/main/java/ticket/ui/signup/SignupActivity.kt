/*
 * Collects the signup form from its text fields and pickers, copies the values into the shared
 * SignupForm object, and builds a User from them. A click on the register button takes one of two
 * paths. For a new account it starts AdditionalSignup with that User. When the launching intent
 * sets isUserToComplete, it merges that User with the one held by UserManager and sends it through
 * UserManager.completeUserData. The Dagger component must inject this activity in onCreate before
 * the injected fields are read, and every edit to the five text fields reruns
 * SignupForm.validateEmptyFields.
 */
package ticket.ui.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatImageButton
import com.garsanor.services.model.user.MobilePhone
import com.garsanor.services.model.user.PersonalDocument
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.api.UserApi
import ticket.app.constants.Constants
import ticket.app.form.SignupForm
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.user.UserManager
import ticket.ui.signup.additional.AdditionalSignup
import ticket.ui.signup.di.DaggerSignupComponent
import ticket.ui.signup.di.SignupComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.accesibility.Accesibility
import com.garsanor.ticket.R as TicketR

class SignupActivity : AppCompat(), View.OnClickListener {

    @Inject
    lateinit var interactor: SignupInteractor

    @Inject
    lateinit var userApi: UserApi

    var dataregister = HashMap<String, String>()

    lateinit var activity: Activity
    /**
     * Reused across clicks: fieldUser and completeUserData overwrite its fields each time instead
     * of building a new User, so values set by an earlier click, such as cards set to null, stay
     * on it.
     */
    var user = User()
    /**
     * Chooses which path the register button takes; it is read once from the launch intent in
     * onCreate and is false when the intent has no extras or no such key.
     */
    var isUserToComplete = false

    /**
     * Built on first access from the App's appComponent and this activity; the cast requires the
     * application object to be an App.
     */
    val component: SignupComponent by lazy {
        DaggerSignupComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        // Stored so the text watcher can pass the activity to SignupForm.validateEmptyFields.
        activity = this
        // Fills interactor and userApi; both are lateinit and throw if read before this call.
        component.inject(this)

        findViewById<ToolBarCustom>(TicketR.id.default_toolbar_registro).findViewById<AppCompatImageButton>(TicketR.id.btnReturnToolBar).setOnClickListener(this)
        Accesibility.setContentDescription(findViewById<Button>(TicketR.id.component_btnregistro), findViewById<Button>(TicketR.id.component_btnregistro).getText().toString(), getString(R.string.lblBoton))
        findViewById<Button>(TicketR.id.component_btnregistro).setOnClickListener(this)
        // The phone and document fields use the second edit text of their TicketTextField, while
        // the three name fields use the first; all five share one watcher.
        findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<EditText>(TicketR.id.secondEditTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.component_document).findViewById<EditText>(TicketR.id.secondEditTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.component_lastname).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.component_surname).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        findViewById<TicketTextField>(TicketR.id.component_name).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().addTextChangedListener(textWatcher)
        // Changing the phone country picker empties the number field, and through the watcher that
        // also reruns the empty-field check.
        findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<NumberPicker>(TicketR.id.pickerCustom).setOnValueChangedListener { _, _, _ ->
            findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<EditText>(TicketR.id.secondEditTextPicker).getEditText().setText("")
        }

        val extras = intent.extras
        isUserToComplete = extras?.getBoolean("isUserToComplete") ?: false
    }

    /**
     * Declared below onCreate but initialized when the activity object is constructed, so it
     * already exists when onCreate registers it. All three callbacks run the same check, so a
     * single keystroke triggers it three times.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            SignupForm.validateEmptyFields(activity)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            SignupForm.validateEmptyFields(activity)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            SignupForm.validateEmptyFields(activity)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Views are matched by identity against fresh findViewById lookups; any other view
            // matches no branch and the click does nothing.
            findViewById<ToolBarCustom>(TicketR.id.default_toolbar_registro).findViewById<AppCompatImageButton>(TicketR.id.btnReturnToolBar) -> onBackPressed()
            findViewById<Button>(TicketR.id.component_btnregistro) -> {
                if(isUserToComplete)
                    completeUserData()
                else
                    signup()
            }
        }


    }

    /** Realiza el registro del usuario
     * Primero setea los datos
     * Genera el objeto usuario
     * Abre la pantalla de registro adicional
     */
    private fun signup() {
        // Clicks are ignored while the button is not clickable.
        if (findViewById<Button>(TicketR.id.component_btnregistro).isClickable) {
            // setData must run first because it fills SignupForm, which validateFields is given
            // and fieldUser reads.
            setData()
            if (SignupForm.validateFields(this)) {
                fieldUser()
                val intent = Intent(this, AdditionalSignup::class.java)
                // The User travels to AdditionalSignup under the key dataregister; no request is
                // sent from this screen on this path.
                intent.putExtra("dataregister", user)
                startActivity(intent)
            }
        }

    }

    /** Completa los datos del usuario ya registrado y los envia */
    private fun completeUserData() {
        if (findViewById<Button>(TicketR.id.component_btnregistro).isClickable) {
            setData()
            if (SignupForm.validateFields(this)) {
                fieldUser()
                // If UserManager has no user, this block is skipped and the User is sent with only
                // the form values, its document type left as the raw picker label set by
                // fieldUser.
                UserManager.user?.let {
                    user.communicationAcceptance = it.communicationAcceptance
                    user.thirdPartyAcceptance = it.thirdPartyAcceptance
                    user.email = it.email
                    user.terminalCode = it.terminalCode
                    user.password = it.password

                    // Set to null, so the User passed to completeUserData carries no cards or
                    // frequent travellers.
                    user.cards = null
                    user.frequentTravellers = null

                    val document = PersonalDocument()
                    // Maps the document picker's displayed label to a type constant: Pasaporte or
                    // Passport gives the passport constant, and DNI and NIE give their own. Any
                    // other label leaves the type a new PersonalDocument starts with.
                    if(findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).value] == "Pasaporte"
                            || findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).value] == "Passport")
                        document.type = Constants.CTE_TIPO_DOCUMENTO_PASAPORTE
                    else if(findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).value] == "DNI")
                        document.type = Constants.CTE_TIPO_DOCUMENTO_DNI
                    else if(findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).value] == "NIE")
                        document.type = Constants.CTE_TIPO_DOCUMENTO_NIE

                    // The number comes from SignupForm.documento, which setData has already
                    // stripped of spaces.
                    document.number = SignupForm.documento
                    user.personalDocument = document
                }
                // Reached whether or not UserManager held a user, but only after validation has
                // passed.
                UserManager.completeUserData(userApi, user, this)
            }
        }

    }

    /** recoge los datos de los elementos y los guarda en un objeto usuario */
    private fun fieldUser() {
        user.name = SignupForm.nombre
        user.firstLastName = SignupForm.primerApe
        user.secondLastName = SignupForm.segundoApe

        val document = PersonalDocument()
        // Unlike completeUserData, the type here is the picker's displayed label itself, for
        // example DNI, not a constant.
        document.type = findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_document).findViewById<NumberPicker>(TicketR.id.pickerCustom).value]
        document.number = SignupForm.documento
        user.personalDocument = document

        val phone = MobilePhone()
        // The country code is likewise the phone picker's displayed label at its current index.
        phone.countryCode = findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<NumberPicker>(TicketR.id.pickerCustom).displayedValues[findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<NumberPicker>(TicketR.id.pickerCustom).value]
        phone.nationalNumber = SignupForm.telefono
        user.mobilePhone = phone
    }

    /** setear los datos en el formulario al objeto form */
    private fun setData() {
        // Names keep inner spaces, e.g. "Ana Maria", and only surrounding whitespace is trimmed.
        // Every space is removed from the document and phone number.
        SignupForm.nombre = findViewById<TicketTextField>(TicketR.id.component_name).findViewById<EditText>(TicketR.id.editTextPicker).text().trim()
        SignupForm.primerApe = findViewById<TicketTextField>(TicketR.id.component_surname).findViewById<EditText>(TicketR.id.editTextPicker).text().trim()
        SignupForm.segundoApe = findViewById<TicketTextField>(TicketR.id.component_lastname).findViewById<EditText>(TicketR.id.editTextPicker).text().trim()
        // replace removes only the space character, so for example 12 345 678Z becomes 12345678Z.
        SignupForm.documento = findViewById<TicketTextField>(TicketR.id.component_document).findViewById<EditText>(TicketR.id.secondEditTextPicker).text().replace(" ", "")
        SignupForm.telefono = findViewById<TicketTextField>(TicketR.id.component_phone).findViewById<EditText>(TicketR.id.secondEditTextPicker).text().replace(" ", "")
    }
}
