/*
 * Shows a menu of button cells and hands taps to the presenter. In onCreate the layout is set, the
 * lazily built Dagger component injects the presenter, the presenter is bound to this activity,
 * and then the list and toolbar are set up. Button data comes from GetFromJSON, passes through the
 * presenter and interactor, and reaches PlusGarsanorAdapter, which reports taps back through
 * onClick.
 */
package ticket.ui.plusrenfe.menu

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsanor.ticket.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_plus_garsanor.*
import ticket.app.App
import ticket.ui.plusrenfe.menu.data.PlusGarsanorModel
import ticket.ui.plusrenfe.menu.di.DaggerPlusGarsanorComponent
import ticket.ui.plusrenfe.menu.di.PlusGarsanorComponent
import ticket.ui.purchase.menu.adapter.PlusGarsanorAdapter
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.cellGenerator.GetFromJSON
import ticket.utilidades.interfaces.OnClickCell

class PlusGarsanorActivity : AppCompat(),OnClickCell{

    /**
     * Built on first access, which is the inject call in onCreate; the application must be an App
     * or the cast throws.
     */
    val component: PlusGarsanorComponent by lazy {
        DaggerPlusGarsanorComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()

    }

    lateinit var context: Context

    @Inject
    lateinit var presenter: PlusGarsanorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_plus_garsanor)
        // Must run before the presenter is used, since presenter is lateinit and is set only here.
        component.inject(this)
        presenter.bindView(this)
        initPlusGarsanorButtons()
        initView()
    }

    private fun initPlusGarsanorButtons(){
        buttonListPlusGarsanor.layoutManager = LinearLayoutManager(this)
        // The returned PlusGarsanorModel supplies the buttons the adapter shows as list cells.
        val plusGarsanorModel = GetFromJSON.getButtons(this, PlusGarsanorModel::class.java)
        val buttons = presenter.getButtonsModel(plusGarsanorModel)
        buttonListPlusGarsanor.adapter = PlusGarsanorAdapter(buttons,this)
    }

    private fun initView() {
        toolbarPlusGarsanor.findViewById<TextView>(R.id.titleToolBar).setTextColor(ContextCompat.getColor(this,android.R.color.white))
        onListenerCreate()
    }

    private fun onListenerCreate() {
        toolbarPlusGarsanor.getToolBarButton().setOnClickListener {
            // Going back happens only when performClick returns true for this view.
            if (DebounceOnClickListener.performClick(it)) {
                onBackPressed()
            }
        }
    }

    override fun onClick(from: String?) {
        presenter.onClick(from)
    }

}
