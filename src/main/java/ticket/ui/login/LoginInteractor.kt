/*
 * Builds the login parameters from name, password and optional SMS code, shows a loading dialog
 * and hands the API login call to UserManager; presenter must be set by LoginPresenter.bindView
 * before login runs.
 */
package ticket.ui.login

import com.garsanor.services.utils.KeyOfuscator
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.api.UserApi
import ticket.app.dialog.LoadingManager
import ticket.datamanager.user.UserManager

/**
 * Clase iteractor de la capa login
 */
class LoginInteractor
@Inject constructor() {



    // Set by LoginPresenter.bindView, not injected; login reads presenter.loginActivity from it.
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var userApi: UserApi

    fun login(userName: String, password: String, smsCode:String, activity: LoginActivity){
        // If the name or password is empty, nothing happens: no dialog and no request.
        if(userName.isNotEmpty() && password.isNotEmpty()) {
            val ofuscatedKey = KeyOfuscator.ofuscateKey(password.trim())
            val loginParams = HashMap<String,String>()
            loginParams["username"] = userName.trim()
            loginParams["password"] = ofuscatedKey
            // Only a retry from the SMS dialog passes a code; other calls pass "".
            if (smsCode.isNotEmpty()) {
                loginParams["verificationCode"] = smsCode
            }
            LoadingManager.defaultLoading(
                    presenter.loginActivity,
                    true,
                    presenter.loginActivity.applicationContext.getString(R.string.cargando)
            )
            UserManager.getUser(userApi.loginUser(loginParams),loginParams,activity)
        }
    }

}
