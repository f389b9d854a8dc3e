/*
 * Screen that lists multipass buttons read from a JSON config and forwards taps to
 * MultipassesPresenter, which routes to the chosen flow. onCreate builds the Dagger component,
 * injects the presenter and binds itself before anything else touches the presenter. It then reads
 * the shortcut flag, loads the buttons through the presenter into a MultipassesAdapter and wires
 * the toolbar. Opened as a shortcut, it jumps straight to the my-multipasses flow, and back
 * navigation relaunches the main screen instead of returning to the previous one.
 */
package ticket.ui.multipasses

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import javax.inject.Inject

import ticket.app.App
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.main.MainRouter
import ticket.ui.multipasses.adapter.MultipassesAdapter
import ticket.ui.multipasses.data.MultipassesConfigModel
import ticket.ui.multipasses.di.DaggerMultipassesComponent
import ticket.ui.multipasses.di.MultipassesComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.cellGenerator.GetFromJSON
import ticket.utilidades.interfaces.OnClickCell

class MultipassesActivity : AppCompat(), OnClickCell {

    @Inject
    lateinit var presenter: MultipassesPresenter

    lateinit var toolbar: ToolBarCustom

    lateinit var context: Context

    /**
     * Set from the launch extras in onCreate. It changes both startup, which auto-opens
     * myMultipasses, and onBackPressed.
     */
    var isShortCut: Boolean = false

    //=================================================================================================
    // DI
    //=================================================================================================
    val component: MultipassesComponent by lazy {
        // Built lazily on first access from onCreate, when application is available. The
        // application must be an App exposing appComponent.
        DaggerMultipassesComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    //=================================================================================================
    // LIFECYCLE
    //=================================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multipasses)

        // Injection must come before bindView, because presenter is lateinit and reading it
        // earlier throws.
        component.inject(this)
        presenter.bindView(this)

        // A missing extras bundle or a missing key both yield false.
        isShortCut = intent.extras != null && intent.extras!!.getBoolean("isShorCut", false)

        if (isShortCut)
            // Runs before the button list is set up, so the next screen is started from within
            // onCreate.
            presenter.onClick("myMultipasses")

        findViewById<RecyclerView>(com.garsanor.ticket.R.id.buttonListMultipasses).layoutManager = LinearLayoutManager(this)

        // The button config is deserialized into MultipassesConfigModel, then copied into a list
        // by the presenter.
        val listbuttons: MultipassesConfigModel = GetFromJSON.getButtons(this, MultipassesConfigModel::class.java)

        val buttons = presenter.getButtonsModel(listbuttons)

        // This activity is passed as the OnClickCell, so a cell tap reaches onClick below with the
        // button id.
        findViewById<RecyclerView>(com.garsanor.ticket.R.id.buttonListMultipasses).adapter = MultipassesAdapter(buttons, this)

        initView()

    }

    override fun onBackPressed() {
        // In shortcut mode, back closes all activities and launches the main screen through
        // MainRouter.
        if (isShortCut) MainRouter.closeAllActivitiesAndLaunch(this)
        else super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is applied only when the activity is finishing, not when it just goes
        // to the background.
        if (isFinishing)
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
    }

    private fun initView() {

        findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.toolbarMultipasses).findViewById<TextView>(com.garsanor.ticket.R.id.titleToolBar)
                .setTextColor(ContextCompat.getColor(this, android.R.color.white))

        onListenerCreate()

    }

    private fun onListenerCreate() {

        findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.toolbarMultipasses).getToolBarButton().setOnClickListener {
            // performClick filters repeated taps, and back is handled only when it returns true.
            if (DebounceOnClickListener.performClick(it)) onBackPressed()
        }
    }

    override fun onClick(id: String?) {
        presenter.onClick(id)
    }

}
