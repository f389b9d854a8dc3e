/*
 * Hosts the cancellation detail screen. onCreate sets the layout, injects through a lazily built
 * Dagger component, binds the presenter and passes it the annulment data from CancelManager.
 */
package ticket.ui.purchase.cancel.detail

import android.content.Context
import android.os.Bundle
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.cancel.di.ConfirmCancelationComponent
import ticket.ui.purchase.cancel.di.ConfirmCancelationModule
import ticket.ui.purchase.cancel.di.DaggerConfirmCancelationComponent
import ticket.utilidades.AppCompat

class ConfirmCancelationActivity : AppCompat() {

    lateinit var context: Context

    var isReturn = false

    @Inject
    lateinit var presenter: ConfirmCancelationPresenter

    val component: ConfirmCancelationComponent by lazy {
        DaggerConfirmCancelationComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .plus(ConfirmCancelationModule())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_cancelation)

        // Injection must come before bindView, because presenter stays uninitialized until this
        // call.
        component.inject(this)
        presenter.bindView(this)
        // Throws if CancelManager.annulmentTravelOutBean is null, so that value must be set before
        // this screen launches.
        presenter.initView(CancelManager.annulmentTravelOutBean!!)
    }
}
