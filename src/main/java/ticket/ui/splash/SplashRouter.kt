/*
 * Stateless navigation helpers for the splash screen. They open either the main screen or the
 * travel selector, using data read from the launching intent.
 */
package ticket.ui.splash

import android.app.Activity
import android.content.Intent

import ticket.ui.main.MainActivity
import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter

object SplashRouter {

    fun openMain(activity: Activity) {
        //Creamos y lanzamos la pantalla principal
        val mainIntent = Intent(activity, MainActivity::class.java)
        activity.startActivity(mainIntent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish()
    }

    /**
     * Forwards the fromRH flag and five string extras unchanged; any missing string extra arrives
     * as null.
     */
    fun openTravelSelector(activity: Activity)
            = TravelSelectorRouter.launchFromRH(activity,
                                                activity.intent.getBooleanExtra("fromRH", false),
                                                activity.intent.getStringExtra("estacionIdaRH"),
                                                activity.intent.getStringExtra("originStationCode"),
                                                activity.intent.getStringExtra("estacionVueltaRH"),
                                                activity.intent.getStringExtra("destinationStationCode"),
                                                activity.intent.getStringExtra("fechaRH"))

}
