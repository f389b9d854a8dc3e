package ticket.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.garsanor.services.utils.RSConst
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.login.di.DaggerLoginComponent
import ticket.ui.login.di.LoginComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility
import com.garsanor.ticket.R

/**
 * Activity que lanza la pantalla del login
 *
 *
 * se lanza desde [LoginRouter]
 * @see LoginPresenter
 * @see SnackbarNotification
 */
class LoginActivity : AppCompat(), View.OnClickListener {

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Stays null when Google Play services are unavailable, so any use of it has to handle null.
     */
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * Garantiza la inicialización del componente "perezoso"
     * En este caso se declara lazy para la inicialización del componente en la primera llamada
     * al mismo. Es necesaria la instancia del [AppComponent] y de la [Activity]
     */
    val component: LoginComponent by lazy {
        // Built on first access. The application must be an App instance to supply appComponent,
        // and this activity is bound into the graph.
        DaggerLoginComponent
                .builder()
                .appComponent((this.application as App).appComponent)
                .activity(this)
                .build()
    }

    private fun initGoogleSignInClient() {
        // Without Play services no client is created and googleSignInClient stays null.
        if (!isGooglePlayServicesAvailable()) return

        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        // presenter.loginActivity is only set by bindView, so this must run after
        // presenter.bindView in onCreate.
        googleSignInClient = GoogleSignIn.getClient(presenter.loginActivity,googleSignInOptions)
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other status is treated as missing.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    /**
     * Método interno que inicia sesión con las credenciales recuperadas del usuario
     * @param credential objeto que contiene las credenciales del usuario
     * @see Credential
     */
    private fun onCredentialRetrieved(credential: Credential) {
        // Credentials that carry an account type are ignored. Only id and password pairs trigger
        // an automatic login, sent with no SMS code.
        if (credential.accountType == null) {//Solo credenciales de usuario y contraseña, sin tipo de cuenta
            presenter.login(credential.id, credential.password!!, "")
        }
    }

    /**
     * Método interno donde se inicializan todos los listener de la pantalla
     */
    private fun onListenerCreate() {
        // Botón de regreso anterior
        findViewById<ToolBarCustom>(R.id.default_toolbar_login).getToolBarButton().setOnClickListener {
            // The debounce check drops repeated taps so the back action runs once.
            if (DebounceOnClickListener.performClick(it)) {
                onBackPressed()
            }
        }
        // Each button's accessibility description is built from its visible text plus the lblBoton
        // string.
        Accesibility.setContentDescription(findViewById<Button>(R.id.signup_button_login), findViewById<Button>(R.id.signup_button_login).getText().toString(),getString(com.garsanor.wsm.R.string.lblBoton))
        Accesibility.setContentDescription(findViewById<Button>(R.id.button_login), findViewById<Button>(R.id.button_login).getText().toString(),getString(com.garsanor.wsm.R.string.lblBoton))
        // Botón de signup
        findViewById<Button>(R.id.signup_button_login).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                LoginRouter.signup(this)
            }
        }
        // Botón del login
        findViewById<Button>(R.id.button_login).setOnClickListener {
            // Debounced so a double tap does not send two login requests.
            if (DebounceOnClickListener.performClick(it)) {
                login()
            }
        }
        // Abre la página para recuperar la contraseña
        findViewById<AppCompatTextView>(R.id.textview_forgot_password_login).setOnClickListener {
            // Opens the password change URL in whichever app handles ACTION_VIEW. Unlike the
            // buttons, this link is not debounced.
            ContextCompat.startActivity(
                    this,
                    Intent(Intent.ACTION_VIEW, Uri.parse(RSConst.CHANGE_USER_PASSWORD_URL)),
                    null)
        }
    }

    /**
     * Asks Smart Lock for a saved password and logs in straight away on success. A failed request
     * is silently ignored.
     */
    private fun requestStoredCredential() {
        if (!isGooglePlayServicesAvailable()) return

        val credentialsClient = Credentials.getClient(this)
        credentialsClient.request(
                CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build()
        ).addOnCompleteListener(object : OnCompleteListener<CredentialRequestResponse> {
            override fun onComplete(task: Task<CredentialRequestResponse>) {
                if (task.isSuccessful) {
                    onCredentialRetrieved(task.result?.credential!!)
                }
            }
        })
    }

    /**
     * @see LoginPresenter.login
     */
    fun login() {
        // An empty SMS code means a plain login, because the interactor only adds the verification
        // code when it is non-empty.
        presenter.login(findViewById<TicketTextField>(R.id.userComponent).findViewById<EditText>(R.id.editTextPicker).text(), findViewById<TicketTextField>(R.id.passwordComponent).findViewById<EditText>(R.id.editTextPicker).text(), "")
    }

    /**
     * Used by the two-step dialog. It resends the current user and password fields together with
     * the code that was entered.
     */
    fun loginWithSMSCode(smsCode:String) {
        presenter.login(findViewById<TicketTextField>(R.id.userComponent).findViewById<EditText>(R.id.editTextPicker).text(), findViewById<TicketTextField>(R.id.passwordComponent).findViewById<EditText>(R.id.editTextPicker).text(), smsCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // El resultado de Smart Lock no requiere ninguna acción
        when (requestCode) {
            // SMART_LOCK_READ results are consumed with no action, and other request codes fall
            // through untouched.
            Constants.SMART_LOCK_READ -> Unit
        }
    }

    /**
     * Handler del click en la pantalla que permite llamar al login
     * @see LoginRouter
     */
    override fun onClick(v: View?) {
        // Views are matched by reference against freshly looked-up views. No debounce applies on
        // this path.
        if (v == findViewById<ToolBarCustom>(R.id.default_toolbar_login).findViewById<AppCompatImageButton>
                (R.id.btnReturnToolBar))
            onBackPressed()
        else if (v == findViewById<Button>(R.id.signup_button_login))
            LoginRouter.signup(this)
        else if (v == findViewById<Button>(R.id.button_login))
            presenter.login(findViewById<TicketTextField>(R.id.userComponent).findViewById<EditText>(R.id.editTextPicker).text(), findViewById<TicketTextField>(R.id.passwordComponent)
                    .findViewById<EditText>(R.id.editTextPicker).text(), "")
    }


    /**
     * Método interno que lanza las funciones necesarias antes de que la pantalla se renderice
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_login)
        // "isRegister" is set by LoginRouter.launch. When it is true, the registration
        // confirmation is shown as the screen opens.
        if (intent.getBooleanExtra("isRegister", false))
            SnackbarNotification.info(this, getString(com.garsanor.wsm.R.string.msg_usuario_registrado))
        // Order matters here. inject must come before any use of presenter, and bindView must come
        // before anything that reads presenter.loginActivity, including initGoogleSignInClient.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()
        onListenerCreate()
        initGoogleSignInClient()
        // Runs on every onCreate, so a recreated activity requests stored credentials again.
        requestStoredCredential()
    }

}
