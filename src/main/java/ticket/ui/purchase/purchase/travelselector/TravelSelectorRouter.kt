/*
 * Starts the travel selector and the screens reached from it through Android intents.
 */
package ticket.ui.purchase.purchase.travelselector

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.ui.purchase.purchase.trainselector.TrainSelectorRouter
import ticket.ui.search.StationsSearchRouter

/**
 *  Router to travel selector module
 */
object TravelSelectorRouter {


    /**
     * Launch Travel Selector Activity
     *
     * @param context
     */
    fun launch(context: Activity){
        context.startActivity(Intent(context, TravelSelectorActivity::class.java))
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /**
     * Closes the calling activity, then opens the travel selector with the given values as extras;
     * the key names must match those TravelSelectorActivity.onCreate reads, and null values are
     * stored as given.
     */
    fun launchFromRH(activity: Activity, fromRH: Boolean, originStationDesc: String?, originStationCode: String?, destinationStationDesc: String?, destinationStationCode: String?, date: String?) {
        activity.finish()
        val intent = Intent(activity, TravelSelectorActivity::class.java)
        intent.putExtra("fromRH", fromRH)
        intent.putExtra("originStationCode", originStationCode)
        intent.putExtra("originStationDesc", originStationDesc)
        intent.putExtra("destinationStationCode", destinationStationCode)
        intent.putExtra("destinationStationDesc", destinationStationDesc)
        intent.putExtra("date", date)
        activity.startActivity(intent)
        // The transition is overridden after startActivity, the same order launch uses.
        activity.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun goTrains(activity: Activity) {
        TrainSelectorRouter.launch(activity)
    }

    fun searchStations(activity: TravelSelectorActivity, stationType: String){
        StationsSearchRouter.launch(activity, stationType)
    }

    /**
     * Closes the calling activity and opens a new travel selector without overriding the
     * transition.
     */
    fun myTicketsLaunch(activity: Activity){
        activity.finish()
        activity.startActivity(Intent(activity, TravelSelectorActivity::class.java))
    }

}
