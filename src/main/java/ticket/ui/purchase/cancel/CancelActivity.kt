/*
 * Shows the user's tickets that can be cancelled. The Dagger component is built lazily from the
 * application's app component and this activity, and it injects the presenter. The presenter is
 * then bound to this activity before initView sets up the toolbar. Every resume clears the shared
 * cancel selection, then either reloads the tickets or closes the screen when no user is stored,
 * and reports the screen to analytics.
 */
package ticket.ui.purchase.cancel

import android.content.Context
import android.os.Bundle

import com.adobe.mobile.Analytics
import com.garsanor.wsm.R

import javax.inject.Inject

import ticket.app.App
import ticket.app.constants.Constants
import ticket.datamanager.TravelInfo
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.cancel.di.CancelComponent
import ticket.ui.purchase.cancel.di.CancelModule
import ticket.ui.purchase.cancel.di.DaggerCancelComponent
import ticket.utilidades.AppCompat

class CancelActivity : AppCompat() {

    val component: CancelComponent by lazy {
        DaggerCancelComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this@CancelActivity)
                .plus(CancelModule()).build()
    }

    @Inject
    lateinit var presenter: CancelPresenter
    lateinit var context: Context
    var item = TravelInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel)

        component.inject(this)
        presenter.bindView(this)
        presenter.initView()
    }

    override fun onPause() {
        super.onPause()
        // Runs the exit animation only when the activity is closing, not on every pause.
        if (isFinishing) overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
    }

    override fun onResume() {
        super.onResume()
        CancelManager.travelsToCancel.clear()
        if (UserRealmManager.existsUser(this, true)) {
            presenter.getTickets()
        } else {
            finish()
        }
        Analytics.trackState(Constants.OMNITURE_VENTANA_ANULACION, null)
    }
}
