/*
 * Navigation helpers: launch opens ConfigurationActivity from an activity, and closeAllOpenMain
 * only delegates to MainRouter.closeAllActivitiesAndLaunch.
 */
package ticket.ui.configuration

import android.app.Activity
import android.content.Intent
import ticket.ui.main.MainRouter

object ConfigurationRouter {

    fun launch(context: Activity) {
        context.startActivity(Intent(context, ConfigurationActivity::class.java))
    }

     fun closeAllOpenMain(activity: Activity) {
        MainRouter.closeAllActivitiesAndLaunch(activity)
    }

}
