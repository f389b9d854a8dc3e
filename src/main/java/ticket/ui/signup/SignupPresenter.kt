/*
 * Connects the additional signup screen to SignupInteractor. bindView stores the activity and
 * makes this object the interactor's presenter. register forwards the user, and the other methods
 * answer with a snackbar or with navigation.
 */
package ticket.ui.signup

import android.app.Activity
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.ui.main.MainRouter
import ticket.ui.signup.additional.AdditionalSignup
import ticket.utilidades.SnackbarNotification

class SignupPresenter @Inject
constructor() {

    @Inject
    lateinit var interactor: SignupInteractor

    var registerActivity: Activity? = null

    fun onViewCreated() {
        // Nothing now
    }

    fun bindView(additionalSignup: AdditionalSignup) {
        // bindView must run before register or any snackbar method, because those use
        // registerActivity with !! and throw while it is still null.
        registerActivity = additionalSignup
        interactor.presenter = this
    }

    fun register(user: User) {
        interactor.register(user, this.registerActivity!!)
    }

    fun incorrectUser() {
        SnackbarNotification.info(registerActivity!!, registerActivity!!.getString(R.string.incorrectUser));
    }

    fun incorrectPassword() {
        SnackbarNotification.info(registerActivity!!, registerActivity!!.getString(R.string.incorrectPass));
    }

    fun webProblem() {
        // This message is read from the application context instead of the activity.
        SnackbarNotification.info(registerActivity!!, App.context.getString(R.string.errrWebService));
    }

    fun signupSuccess() {
        // MainRouter clears the activity stack and opens the main screen, starting from the signup
        // activity.
        MainRouter.closeAllActivitiesAndLaunch(registerActivity!!)
    }

    fun onBackClicked() {
        registerActivity?.finish()
    }
}
