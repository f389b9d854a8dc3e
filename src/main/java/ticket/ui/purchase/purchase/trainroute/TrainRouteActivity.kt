/*
 * Shows one train's route. onCreate reads a RouteTrainOutBean from the launch intent into the
 * trainRoute field. The header texts and the station list are filled only after the enter
 * animation has finished. If no route came in, the activity closes itself. The toolbar back button
 * and the system back button both just finish it.
 */
package ticket.ui.purchase.purchase.trainroute

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.trains.model.route.RouteTrainOutBean
import ticket.ui.purchase.purchase.trainroute.adapter.TrainRouteAdapter
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener

class TrainRouteActivity : AppCompat() {


    var trainRoute: RouteTrainOutBean? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_route)


        TextViewCompat.setTextAppearance(
                findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.route_train_type), R.style.BoldTheme)

        // The extra key must match the one TrainRouteRouter writes; if the extra is missing,
        // trainRoute stays null.
        trainRoute = intent.getSerializableExtra("trainRoute") as RouteTrainOutBean?

        findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.train_route_toolbar).getToolbar()
                .findViewById<AppCompatImageButton>(com.garsanor.ticket.R.id.btnReturnToolBar)
                .setOnClickListener {
                    // Ignores repeated taps
                    if (DebounceOnClickListener.performClick(it)) {
                        finish()
                    }
                }

    }

    override public fun onBackPressed() {
        finish()
    }

    public override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Only the first routeTrain entry is shown, and it must be non-null. The elvis branch
        // calls finish() only when trainRoute is null, because the let block ends in a Unit call
        // and so never yields null.
        trainRoute?.let {
            findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.route_train_type).text = it.routeTrain!![0]!!.trainDesc
            findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.route_train_code).text = it.routeTrain!![0]!!.trainCode
            findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.route_train_duration).text = it.routeTrain!![0]!!.travelTime

            findViewById<RecyclerView>(com.garsanor.ticket.R.id.routes_stations_list).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(com.garsanor.ticket.R.id.routes_stations_list).adapter =
                    TrainRouteAdapter(it.routeTrain!![0]!!.routeStation, this)
            findViewById<RecyclerView>(com.garsanor.ticket.R.id.routes_stations_list).setHasFixedSize(true)
        } ?: finish()


    }
}
