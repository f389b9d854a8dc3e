package ticket.ui.login

import android.annotation.SuppressLint
import android.widget.EditText
import com.garsanor.wsm.R
import javax.inject.Inject
import org.json.JSONObject
import ticket.utilidades.AlertManager
import ticket.utilidades.SnackbarNotification

/**
 * Clase que gobierna toda la lógica de la pantalla. Desde aquí se llaman a todas
 * las funciones para dejar las clases limpias y con el código simplificado
 * Todo el código que se va a llamar desde el presenter debe ser público para visibilidad desde otras clases
 */
class LoginPresenter
@Inject constructor() {

    @Inject
    lateinit var interactor: LoginInteractor

    lateinit var loginActivity: LoginActivity

    fun bindView(loginActivity: LoginActivity) {
        this.loginActivity = loginActivity
        // Gives the interactor its back-reference to this presenter. This must happen before any
        // call to login.
        interactor.presenter = this
    }

    fun onViewCreated() {}

    /**
     * Contraseña incorrecta
     */
    fun incorrectPassword(){
       // Wrong password and wrong user both show the same failLogin message.
       SnackbarNotification.info(loginActivity,loginActivity.getString(R.string.failLogin))
    }

    /**
     * Usuario incorrecto
     */
    fun incorrectUser(){
        SnackbarNotification.info(loginActivity,loginActivity.getString(R.string.failLogin))
    }

    /**
     * llama a la función de inicio de sesión desde el interactor
     * @param user Usuario/Mail para iniciar sesión
     * @param password Contraseña del usuario
     * @param smsCode Código de verificación recibido por SMS, vacío si no hay
     * @see LoginActivity.login
     * @see LoginInteractor.login
     * @see ticket.datamanager.user.UserManager
     */
    fun login(user: String, password: String, smsCode: String) {
        interactor.login(user, password, smsCode, loginActivity)
    }



    /**
     * Éxito al iniciar sesión
     */
    fun loginSuccess(){
       LoginRouter.closeAndHomeMessage(loginActivity)
    }

    /**
     * Muestra el diálogo de verificación en dos pasos para introducir el código recibido por SMS
     * @param responseJson respuesta del servidor con la descripción a mostrar
     */
    @SuppressLint("ResourceType")
    fun validateSMS(responseJson: JSONObject) {
        // Posted to the UI thread so callers on other threads can still show the dialog.
        loginActivity.runOnUiThread {
            // The response must hold a string under "description", otherwise get or the cast
            // throws.
            val builder = AlertManager.inputDialogDefault(
                    loginActivity.getString(R.string.twoStepVerification),
                    responseJson.get("description") as String,
                    loginActivity.resources.getString(R.string.allowedOnlyNumbers),
                    128,
                    6,
                    loginActivity,
                    ""
            )
            var dialog = builder.create()
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
            // An empty code closes the dialog without retrying the login.
            builder.setPositiveButton(R.string.alertAccept) { _, _ ->
                if (dialog.findViewById<EditText>(com.garsanor.ticket.R.id.first_edittext)!!.text.toString().isNotEmpty()) {
                    loginActivity.loginWithSMSCode(dialog.findViewById<EditText>(com.garsanor.ticket.R.id.first_edittext)!!.text.toString())
                }
            }
            // Cancel only dismisses the dialog, and no login is retried.
            builder.setNegativeButton(R.string.cancel) { _, _ -> }
            dialog = builder.create()
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
            dialog.show()
        }
    }

    /**
     * Muestra un aviso de error web
     */
    fun webProblem(){
      SnackbarNotification.info(loginActivity,loginActivity.getString(R.string.tryLater))
    }

}
