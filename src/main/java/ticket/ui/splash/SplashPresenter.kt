package ticket.ui.splash

import android.app.Activity
import android.os.Handler

import javax.inject.Inject

class SplashPresenter @Inject constructor() {

    @Inject
    lateinit var interactor: SplashInteractor

    lateinit var splashActivity: Activity

    companion object {
        /**
         * Delay in milliseconds before leaving the splash screen, so 600 ms.
         */
        const val SPLASH_DISPLAY_TIME = 600L
    }


    /**
     * Binds the splash view to this presenter
     * @param splashActivity
     */
    fun bindView(splashActivity: SplashActivity) {
        this.splashActivity = splashActivity
    }

    /**
     * Opens the next screen once the splash delay has passed
     */
    fun onViewCreated() {
        // Each call posts its own delayed navigation. Handler() binds to the calling thread's
        // Looper, so this must be called from the main thread.
        Handler().postDelayed({
            if (splashActivity.isFinishing || splashActivity.isDestroyed) {
                return@postDelayed
            }
            //Analizamos si debemos ir directamente a una pantalla u otra
            if (splashActivity.intent.getBooleanExtra("fromRH", false)) {
                SplashRouter.openTravelSelector(splashActivity)
            } else {
                SplashRouter.openMain(splashActivity)
            }
        }, SPLASH_DISPLAY_TIME)
    }

}
