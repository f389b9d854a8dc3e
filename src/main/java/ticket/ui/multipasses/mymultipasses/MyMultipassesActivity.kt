/*
 * Shows the user's multipasses in a pull-to-refresh list. onCreate builds the Dagger component,
 * injects the presenter and binds it to this activity. It then reads the flow extra that the
 * adapter later uses and hands the manager's cached list to the presenter. If
 * UserRealmManager.existsUser returns false, the activity finishes instead.
 */
package ticket.ui.multipasses.mymultipasses

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.App
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.multipasses.mymultipasses.di.DaggerMyMultipassesComponent
import ticket.ui.multipasses.mymultipasses.di.MyMultipassesComponent
import ticket.utilidades.AppCompat

class MyMultipassesActivity : AppCompat() {

    @Inject
    lateinit var presenter: MyMultipassesPresenter
    var flow = 0

    /*** Component Inject*/
    val component: MyMultipassesComponent by lazy {
        // The component is built on first access from the application's app component and this
        // activity.
        DaggerMyMultipassesComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.garsanor.wsm.R.layout.activity_mymultipasses)

        // Injection must come before bindView, because presenter is a lateinit field that is
        // filled here.
        component.inject(this)
        presenter.bindView(this)
        // A missing extra gives 0, and the value is passed to the adapter when the list loads.
        flow = intent.getIntExtra("flow", 0)

        presenter.initView()

        if (UserRealmManager.existsUser(this, true)) {
            val multipasses = MyMultipassesManager.myMultipassesList

            presenter.run {
                initView()
                loadMultipasses(multipasses)

                findViewById<SwipeRefreshLayout>(R.id.refreshTickets).setOnRefreshListener { onRefresh() }
            }
        } else
            finish()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing)
            overridePendingTransition(com.garsanor.wsm.R.animator.left_to_right, com.garsanor.wsm.R.animator.right_to_left)
    }

    private fun onRefresh() {
        presenter.refreshMyMultipasses()
        // The spinner is cleared right after the refresh is requested, without waiting for its
        // result.
        findViewById<SwipeRefreshLayout>(R.id.refreshTickets).isRefreshing = false
    }
}
