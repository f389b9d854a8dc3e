/*
 * Shows the purchase menu as a RecyclerView of buttons read from JSON and forwards taps to
 * PurchaseMenuPresenter as string actions. onCreate sets the layout, wires the toolbar button,
 * injects the presenter through the lazy component, binds itself, fills the list, and then lets
 * the presenter style the toolbar.
 */
package ticket.ui.purchase.menu

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.purchase.menu.adapter.PurchaseMenuAdapter
import ticket.ui.purchase.menu.data.PurchaseMenuModel
import ticket.ui.purchase.menu.di.DaggerPurchaseMenuComponent
import ticket.ui.purchase.menu.di.PurchaseMenuComponent
import ticket.ui.purchase.menu.di.PurchaseMenuModule
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.cellGenerator.GetFromJSON
import ticket.utilidades.interfaces.OnClickCell

class PurchaseMenuActivity : AppCompat(), OnClickCell {

    lateinit var context: Context
    @Inject lateinit var presenter: PurchaseMenuPresenter

    /**
     * Built on first access; the cast fails unless the Application is an App.
     */
    val component: PurchaseMenuComponent by lazy {
        DaggerPurchaseMenuComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .plus(PurchaseMenuModule())
            .build()
    }

    private fun initPurchaseItems() {
        findViewById<RecyclerView>(com.garsanor.ticket.R.id.buttonListPurchase).layoutManager = LinearLayoutManager(this)
        val buttons = GetFromJSON.getButtons(this, PurchaseMenuModel::class.java)
        val buttonsModel = presenter.getButtonsModel(buttons)
        findViewById<RecyclerView>(com.garsanor.ticket.R.id.buttonListPurchase).adapter = PurchaseMenuAdapter(buttonsModel, this)
    }

    override fun onClick(value: String?) {
        presenter.onClick(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        // The lambda reads presenter only on a tap, after inject has run later in onCreate.
        findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.purchaseToolbar).getToolBarButton().setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                presenter.onBackPress()
            }
        }

        // Must run before bindView and initPurchaseItems, which both use the lateinit presenter.
        component.inject(this)

        presenter.bindView(activity = this)
        initPurchaseItems()
        // Last step: styles the toolbar title and sets the return button listener.
        presenter.initView()
    }

    override fun onPause() {
        super.onPause()
        // Plays the exit animation only when the activity is actually closing.
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

}
