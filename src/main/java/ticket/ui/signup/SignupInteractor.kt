/*
 * Sends a User to the registration endpoint. The response then becomes either a snackbar message
 * or a saved user followed by a presenter callback. It also offers regex checks for DNI, NIE,
 * passport, name and phone strings. register is the public entry, and because the request is
 * enqueued asynchronously its outcome is seen only in the callbacks.
 */
package ticket.ui.signup

import android.app.Activity
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.App
import ticket.app.api.UserApi
import ticket.datamanager.user.UserRealmManager
import ticket.ui.base.BaseInteractor
import ticket.utilidades.SnackbarNotification

class SignupInteractor @Inject constructor() : BaseInteractor() {
    @Inject
    lateinit var userApi: UserApi
    /**
     * Must be assigned before a successful response arrives, because the callback calls
     * signupSuccess on it.
     */
    lateinit var presenter: SignupPresenter


    /** Llama al servicio de registro pasandole por parametro el objeto usuario */
    private fun getSignupWs(user: User, activity: Activity) {

        userApi.registerUser(user).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                // The error body is checked before isSuccessful, so any response carrying one
                // shows its extracted message.
                if (response.errorBody() != null) {
                    // Takes the text after description":" and strips quotes and braces, so
                    // {"code":1,"description":"Bad data"} yields Bad data; if the marker is
                    // absent, substringAfter returns the whole body.
                    val error = response.errorBody()!!.string()
                        .substringAfter("description\":\"")
                        .replace("\"", "")
                        .replace("}", "")
                    SnackbarNotification.info(activity, error)
                } else if (response.isSuccessful) {
                    // A successful response with an empty body does nothing.
                    if (response.body() != null) {
                        val savedUser: User = response.body()!!
                        // The password from the request is copied onto the returned User before it
                        // is stored, so the saved copy keeps it.
                        savedUser.password = user.password
                        UserRealmManager.saveUser(savedUser)
                        presenter.signupSuccess()
                    }
                } else {
                    SnackbarNotification.info(activity, App.context.getString(R.string.errrWebService))
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                SnackbarNotification.info(activity, App.context.getString(R.string.errrWebService))
            }
        })
    }

    /** funcion que valida DNI*/
    fun esValidoDNI(dni: String): Boolean {
        // Eight digits then one letter, for example 12345678Z; the letter is not checked against
        // the digits.
        val regex = "^[0-9]{8}[A-Za-z]{1}$"
        val p = Pattern.compile(regex)

        val m = p.matcher(dni)
        return m.matches()
    }

    /** funcion que valida NIE */
    fun esValidoNIE(nie: String): Boolean {
        // matches() tests the whole input, so X1234567L passes and X1234567LL does not.
        val regex = "^[xyzXYZ][0-9]{7}[A-Za-z]{1}"
        val p = Pattern.compile(regex)

        val m = p.matcher(nie)
        return m.matches()
    }

    /** funcion que valida nombre */
    fun esValidoNombre(nombre: String): Boolean {
        // Allows ASCII letters, the listed accented letters, hyphen, diaeresis, apostrophe and
        // whitespace; the star lets an empty string pass.
        val regex = "^[a-zA-Zñ" +
                "ÑçÇ" +
                "áàâä" +
                "ÁÀÂÄ" +
                "éèêë" +
                "ÉÈÊË" +
                "íìîï" +
                "ÍÌÎÏ" +
                "óòôö" +
                "ÓÒÔÖ" +
                "úùû" +
                "ÚÙÛ" +
                "üÜ" +
                "\\-\\¨\\'\\s]*$"

        val p = Pattern.compile(regex)

        val m = p.matcher(nombre)
        return m.matches()
    }

    /** funcion que valida pasaporte */
    fun esValidoPasaporte(pasaporte: String): Boolean {
        val regex = "^[0-9a-zA-Z]+$"
        val p = Pattern.compile(regex)

        val m = p.matcher(pasaporte)
        return m.matches()
    }

    /** funcion que valida telefono */
    fun esValidoTelefono(telefono: String): Boolean {
        // After 9 to 15 digits, the first digit must be 6, 8 or 9, or 7 not followed by 0:
        // 612345678 passes, while 701234567 and 512345678 fail. Indexing the second digit is in
        // range because at least nine digits matched.
        val regex = "^[0-9]{9,15}$"
        val p = Pattern.compile(regex)

        val m = p.matcher(telefono)
        if (!m.matches()) return false
        return (telefono[0] == '6') || (telefono[0] == '7' && telefono[1] != '0') || (telefono[0] == '8') || (telefono[0] == '9')

    }

    /** funcion para llamar al servicio **/
    public fun register(user: User, activity: Activity) {
        getSignupWs(user, activity)
    }
}
