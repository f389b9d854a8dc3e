/*
 * Screen used for two steps of changing a ticket, chosen by the FLOW extra: with FLOW_CHANGE it
 * shows trains for the change, and otherwise it lists the user's tickets to pick from. The
 * activity builds its Dagger component lazily, injects itself, and then hands itself to
 * ChangePresenter, which drives what the view shows.
 */
package ticket.ui.purchase.change

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import com.garsanor.wsm.R
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.change.di.ChangeComponent
import ticket.ui.purchase.change.di.ChangeModule
import ticket.ui.purchase.change.di.DaggerChangeComponent
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AppCompat

class ChangeActivity : AppCompat() {

    val component: ChangeComponent by lazy {
        (application as App).run {
            DaggerChangeComponent.builder()
                    .appComponent(appComponent)
                    .activity(this@ChangeActivity)
                    .plus(ChangeModule())
                    .build()
        }
    }

    @Inject
    lateinit var purchaseApi: PurchaseApi

    @Inject
    lateinit var presenter: ChangePresenter

    lateinit var context: Context

    private fun getTrains() {
        presenter.putTrains()
    }

    fun convertManager() {
        presenter.convertManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change)
        // Injection must come before bindView, because presenter is lateinit and stays unset until
        // inject runs.
        component.inject(this)
        presenter.bindView(this)
        presenter.initView()
        // Each time this screen is created, it resets this flag in the shared PurchaseManager.
        PurchaseManager.goAndReturnChecked = false
        // Kotlin's nullable equals lets a missing extra fall through to ticket selection without
        // throwing.
        if (intent.getStringExtra("FLOW").equals(Constants.FLOW_CHANGE, ignoreCase = true)) {
            presenter.setToolbarTitle(getString(R.string.cambioSeleccion))
            getTrains()
        } else {
            presenter.setToolbarTitle(getString(R.string.selectTicket))
            if (UserRealmManager.existsUser(this, true)) {
                presenter.getTickets()
            } else {
                // With no stored user there are no tickets to load, so the screen closes itself.
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        LoadingManager.dismiss()
        super.onResume()
    }
}
