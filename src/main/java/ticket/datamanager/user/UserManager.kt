package ticket.datamanager.user

import android.app.Activity
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.KeyOfuscator
import com.garsanor.wsm.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.api.RESTManager
import ticket.app.api.UserApi
import ticket.app.dialog.LoadingManager
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.ui.login.LoginActivity
import ticket.ui.main.MainRouter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.signup.SignupActivity
import ticket.ui.signup.SignupRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * Operaciones REST del Usuario: inicio de sesión, datos del perfil y código de pago. Lo que se
 * guarda del Usuario pasa por [UserRealmManager]. Retrofit responde en otro hilo, así que cada
 * respuesta se trata en el hilo de la pantalla.
 */
object UserManager {

    /**
     * Usuario que ha iniciado sesión con el perfil a medias, hasta que SignupActivity lo completa
     */
    var user: User? = null

    /**
     * Inicia sesión con la llamada dada. Con éxito guarda el Usuario, o abre el registro para
     * completar su perfil si le faltan el nombre o el documento. Los códigos de verificación por
     * SMS piden el código; cualquier otro error muestra su descripción.
     * @param params parámetros enviados; su contraseña (ofuscada) es la que se guarda
     */
    fun getUser(call: Call<User>, params: HashMap<String, String>, activity: LoginActivity) {
        call.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) = activity.runOnUiThread {
                LoadingManager.dismiss()
                val loggedUser = response.body()
                if (response.isSuccessful && loggedUser != null) {
                    // Las credenciales SOAP llevan la contraseña tal como se envió
                    loggedUser.password = params["password"]
                    if (loggedUser.name.isNullOrEmpty() || loggedUser.personalDocument?.number.isNullOrEmpty()) {
                        user = loggedUser
                        SignupRouter.launchForUserComplete(activity)
                        activity.finish()
                    } else {
                        UserRealmManager.saveUser(loggedUser)
                        activity.presenter.loginSuccess()
                    }
                } else if (response.errorBody() != null) {
                    val error = response.errorBody()!!.string()
                    val code = try { JSONObject(error).optString("code") } catch (e: Exception) { "" }
                    if (code == WSMException.SMS_SENT_LOGIN || WSMException.smsLoginErrorCodes.contains(code)) {
                        activity.presenter.validateSMS(JSONObject(error))
                    } else if (response.code() == 401) {
                        activity.presenter.incorrectPassword()
                    } else {
                        RESTManager.errorResponse(error, activity)
                    }
                } else {
                    activity.presenter.webProblem()
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) = activity.runOnUiThread {
                LoadingManager.dismiss()
                activity.presenter.webProblem()
            }
        })
    }

    /**
     * Envía los datos del perfil del Usuario; con éxito lo guarda y vuelve al inicio
     */
    fun completeUserData(userApi: UserApi, user: User, activity: SignupActivity) {
        val request = HashMap<String, Any>()
        // Solo se envían los campos con valor
        mapOf("name" to user.name, "firstLastName" to user.firstLastName, "secondLastName" to user.secondLastName,
                "personalDocument" to user.personalDocument, "mobilePhone" to user.mobilePhone, "email" to user.email,
                "terminalCode" to user.terminalCode, "password" to user.password,
                "communicationAcceptance" to user.communicationAcceptance, "thirdPartyAcceptance" to user.thirdPartyAcceptance)
                .forEach { (key, value) -> if (value != null) request[key] = value }

        userApi.completeUser(request).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) = activity.runOnUiThread {
                val completedUser = response.body()
                if (response.isSuccessful && completedUser != null) {
                    // Como en el registro, se guarda la contraseña enviada
                    completedUser.password = user.password
                    UserRealmManager.saveUser(completedUser)
                    this@UserManager.user = null
                    MainRouter.closeAllActivitiesAndLaunch(activity)
                } else if (response.errorBody() != null) {
                    RESTManager.errorResponse(response.errorBody()!!.string(), activity)
                } else {
                    SnackbarNotification.info(activity, activity.getString(R.string.errrWebService))
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) = activity.runOnUiThread {
                SnackbarNotification.info(activity, activity.getString(R.string.errrWebService))
            }
        })
    }

    /**
     * Asocia el código de pago a la cuenta del Usuario. Con éxito lo guarda, cierra el diálogo y
     * la compra en curso sigue con ese código.
     * @param password contraseña del Usuario, tal como la ha escrito
     */
    fun associatePaymentCode(activity: Activity, dialog: BottomSheetDialog, userApi: UserApi, paymentCode: String, password: String) {
        val userData = UserRealmManager.getUser()
        val request = HashMap<String, String>()
        request["paymentCode"] = paymentCode
        request["password"] = KeyOfuscator.ofuscateKey(password.trim())
        request["cdgoTerminal"] = userData.terminalCode ?: ""

        userApi.paymentCodeAssociate(BaseConstuctor.getRESTHeaders(), request).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) = activity.runOnUiThread {
                LoadingManager.dismiss()
                if (response.isSuccessful) {
                    userData.paymentCode = paymentCode
                    userData.paymentCodeActivated = true
                    UserRealmManager.saveUser(userData)
                    PurchaseManager.userHavePaymentCode = true
                    dialog.dismiss()
                    response.body()?.get("description")?.asString?.let { SnackbarNotification.info(activity, it) }
                } else {
                    RESTManager.errorResponse(response.errorBody()?.string() ?: "", activity)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) = activity.runOnUiThread {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
            }
        })
    }

    /**
     * True si hay un Usuario guardado; nunca lanza el login
     */
    fun userExists(): Boolean {
        return UserRealmManager.existsUser(null, false)
    }

    /**
     * True si queda algún turno de cafetería libre
     */
    fun isCoffeFree(turns: List<CoffeChecking>): Boolean {
        return turns.any { it.free }
    }
}
