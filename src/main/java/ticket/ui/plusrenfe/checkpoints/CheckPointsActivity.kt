/*
 * Hosts the points-check screen. onCreate inflates the layout, builds the Dagger component from
 * the application's AppComponent, injects the presenter, hands itself to that presenter and lets
 * it wire the form. Each resume reports a screen view to Analytics.
 */
package ticket.ui.plusrenfe.checkpoints

import android.os.Bundle
import com.adobe.mobile.Analytics
import com.garsanor.ticket.R
import ticket.app.App
import ticket.app.constants.Constants
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.plusrenfe.checkpoints.di.CheckPointsComponent
import ticket.ui.plusrenfe.checkpoints.di.DaggerCheckPointsComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import javax.inject.Inject

class CheckPointsActivity : AppCompat() {

    @Inject lateinit var presenter: CheckPointsPresenter

    /**
     * Built on first access and then reused for this activity; it needs application to be App.
     */
    val component: CheckPointsComponent by lazy {
        DaggerCheckPointsComponent
            .builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .build()
    }

    private fun initView() {
        onListenerCreate()
    }

    private fun onListenerCreate() {
        findViewById<ToolBarCustom>(R.id.toolbarCheckPoints).getToolBarButton().setOnClickListener {
            // Back navigation runs only when DebounceOnClickListener.performClick returns true.
            if(DebounceOnClickListener.performClick(it)){
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_check_points)
        // Injection must come first because presenter is lateinit, and bindView and initListeners
        // need the inflated layout to find their views.
        component.inject(this)
        presenter.bindView(this)
        presenter.initListeners()
        initView()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackState(Constants.OMNITURE_VENTANA_CONSULTA_PUNTOS, null)
    }
}
