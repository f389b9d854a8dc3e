/*
 * Hosts the saved tickets screen. onCreate builds the component, injects the presenter, binds it
 * and sets up the toolbar. Loading waits for the enter animation and runs once per instance, or
 * closes the screen when no user exists. Finishing plays a reverse transition, and resuming
 * reports the screen to analytics.
 */
package ticket.ui.mytickets

import android.content.Context
import android.os.Bundle
import com.adobe.mobile.Analytics
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.datamanager.user.UserRealmManager
import ticket.ui.mytickets.di.DaggerTicketsComponent
import ticket.ui.mytickets.di.TicketsComponent
import ticket.ui.mytickets.di.TicketsModule
import ticket.utilidades.AppCompat

class TicketsActivity : AppCompat() {

    lateinit var context: Context
    /**
     * Set after the first ticket check, so a repeated enter-animation callback does not reload the
     * list.
     */
    var loaded = false

    /**
     * Built lazily on first use in onCreate; the application must be App, or the cast throws.
     */
    val component: TicketsComponent by lazy {
        DaggerTicketsComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .plus(TicketsModule()).build()
    }

    @Inject
    lateinit var presenter: TicketsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tickets)
        // Must run before bindView and initView, since presenter is a lateinit field filled here.
        component.inject(this)
        presenter.bindView(this)
        presenter.initView()

    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        if (UserRealmManager.existsUser(this, true)) {
            if (!loaded) {
                presenter.checkTickets()
                loaded = true
            }
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackState(Constants.OMNITURE_VENTANA_CONSULTA_VIAJES, null)
    }
}
