/*
 * Opens the train selector, and the route and RaltaVio screens, from a caller's context.
 * Coroutines launched here use the main dispatcher under a job that cancel() replaces. launch
 * shows a loading dialog, then starts TrainSelectorActivity with an enter transition on the main
 * thread, then dismisses the dialog.
 */
package ticket.ui.purchase.purchase.trainselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.dialog.LoadingManager
import ticket.datamanager.moreapps.MoreAppsThread
import ticket.datamanager.trains.model.route.RouteTrainOutBean
import ticket.ui.purchase.purchase.raltavio.RaltaVioRouter
import ticket.ui.purchase.purchase.trainroute.TrainRouteRouter

object TrainSelectorRouter : CoroutineScope  {
    /**
     * cancel() stops every coroutine launched here, and the job is then recreated, so later
     * launches in this scope run.
     */
    private var job: Job = Job() // Empty job
    fun cancel() {
        job.cancel()
        job = Job()
    }
    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Main + job)

    fun launch(context: Context) {

        // This coroutine's context is merged with MoreAppsThread's, so startActivity is wrapped in
        // withContext(Dispatchers.Main) to run on the main thread regardless.
        launch(MoreAppsThread.coroutineContext) {

            val message = context.getString(R.string.cargando)

            // Both casts require context to be an Activity, and any other Context throws
            // ClassCastException.
            LoadingManager.defaultLoading(context as Activity, true, message)

            withContext(Dispatchers.Main) {

                context.startActivity(Intent(context, TrainSelectorActivity::class.java))
                (context as Activity).overridePendingTransition(R.animator.enter, R.animator.exit)
            }

            LoadingManager.dismiss()
        }
    }

    fun openTrainRoute(context: Context, trainRoute : RouteTrainOutBean) = TrainRouteRouter.launch(context, trainRoute)
    fun openRaltaVio(context: Activity, isChange : Boolean) = RaltaVioRouter.launch(context, isChange)
}
