/*
 * Navigation entry points for the multipass step. launch opens FormaliceMultipassesActivity with
 * enter and exit animations, and the other two methods hand off to the station search and train
 * selection routers.
 */
package ticket.ui.multipasses.formalice

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.garsanor.wsm.R

import ticket.ui.multipasses.formalice.trains.TrainsMultipassFormaliceRouter
import ticket.ui.search.StationsSearchRouter

object FormaliceMultipassesRouter {

    fun launch(context : Activity) {
        context.startActivity(Intent(context, FormaliceMultipassesActivity::class.java))
        // Called after startActivity so the custom transition applies to this launch.
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun searchStations(context: Context, stationType: String) {
        StationsSearchRouter.launch(context, stationType)
    }

    fun goFormaliceTrains(activity: Activity) {
        TrainsMultipassFormaliceRouter.launch(activity)
    }

}
