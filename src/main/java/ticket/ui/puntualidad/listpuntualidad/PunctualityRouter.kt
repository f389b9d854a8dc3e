/*
 * Static entry points for the puntuality flow: starting the loading work, opening
 * PunctualityActivity and opening the station search.
 */
package ticket.ui.puntualidad.listpuntualidad

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.datamanager.puntuality.PuntualityThread
import ticket.ui.search.StationsSearchRouter

object PunctualityRouter {
    fun launch(activity: Activity) {
        // The loading dialog is shown with the localized loading text before the thread is
        // started.
        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        PuntualityThread.puntualThread(activity, null, false)
    }

    fun launchStationsPuntuallity(context: Activity, chargeStations: Boolean) {
        val intent = Intent(context, PunctualityActivity::class.java)
        // The flag reaches PunctualityActivity as the "chargeStations" extra; the custom
        // transition is applied right after startActivity.
        intent.putExtra("chargeStations", chargeStations)
        context.startActivity(intent)
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun searchStations(context: Context, stationType: String) {
        StationsSearchRouter.launch(context, stationType)
    }
}
