/*
 * Starts TrainRouteActivity with the route passed as a serializable extra, under the key the
 * activity reads back in onCreate.
 */
package ticket.ui.purchase.purchase.trainroute

import android.content.Context
import android.content.Intent
import ticket.datamanager.trains.model.route.RouteTrainOutBean

object TrainRouteRouter {

    fun launch(context: Context,
               trainRoute: RouteTrainOutBean) {

        val intent = Intent(context, TrainRouteActivity::class.java).apply {
            putExtra("trainRoute", trainRoute)
        }
        context.startActivity(intent)

    }

}
