/*
 * Shows a list of link rows taken from the JSON config and hands row taps to the presenter.
 * onCreate builds the component on first use, injects the presenter, binds itself to it, and has
 * the presenter turn the config into the rows the adapter shows. The adapter gets this activity,
 * so a tapped row can call onClick with its id. The toolbar button goes back, and a finishing
 * screen plays the reverse transition.
 */
package ticket.ui.renfetrips

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.renfetrips.adapter.GarsanorTripsAdapter
import ticket.ui.renfetrips.data.GarsanorTripsConfigModel
import ticket.ui.renfetrips.di.DaggerGarsanorTripsComponent
import ticket.ui.renfetrips.di.GarsanorTripsComponent
import ticket.ui.renfetrips.di.GarsanorTripsModule
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.cellGenerator.GetFromJSON

class GarsanorTripsActivity : AppCompat() {

    @Inject
    lateinit var presenter: GarsanorTripsPresenter

    /**
     * Built on first read, which is the inject call in onCreate; the application must be App, or
     * the cast throws.
     */
    val component: GarsanorTripsComponent by lazy {
        DaggerGarsanorTripsComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .plus(GarsanorTripsModule())
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garsanor_trips)

        // Injection must come before bindView, because presenter is a lateinit injected field.
        component.inject(this)
        presenter.bindView(this)

        // The rows are read from the "buttonsGarsanorTrips" key of the JSON config.
        val buttons = presenter.getButtonsModel(GetFromJSON.getButtons(this, GarsanorTripsConfigModel::class.java))
        val list = findViewById<RecyclerView>(com.garsanor.ticket.R.id.buttonListGarsanorTrips)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = GarsanorTripsAdapter(buttons, this)

        val toolbar = findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.toolbarGarsanorTrips)
        // The title is forced to white, whatever the toolbar's own style is.
        toolbar.findViewById<TextView>(com.garsanor.ticket.R.id.titleToolBar).setTextColor(ContextCompat.getColor(this, android.R.color.white))
        toolbar.getToolBarButton().setOnClickListener {
            // Repeated taps are debounced so back is not triggered twice.
            if (DebounceOnClickListener.performClick(it)) onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs only when leaving for good: opening a link also pauses this screen, but without
        // finishing it, so no transition runs then.
        if (isFinishing)
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
    }

    /**
     * Rows report their id here; the presenter decides where it leads.
     */
    fun onClick(id: String?) {
        presenter.onClick(id)
    }
}
