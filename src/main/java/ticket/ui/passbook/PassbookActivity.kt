/*
 * Hosts the passbook form and hands its behaviour to an injected PassbookPresenter. The Dagger
 * component is built lazily from the application's AppComponent and this activity, on its first
 * access in onCreate.
 */
package ticket.ui.passbook

import android.os.Bundle
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.ui.passbook.di.DaggerPassbookComponent
import ticket.ui.passbook.di.PassbookComponent
import ticket.utilidades.AppCompat

class PassbookActivity : AppCompat() {

    @Inject
    lateinit var  presenter: PassbookPresenter

    val component:PassbookComponent by lazy {
        DaggerPassbookComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passbook)
        // This must run before the presenter calls, because presenter is lateinit until it is
        // injected.
        component.inject(this)
        presenter.bindView(this)
        presenter.initListeners()
    }
}
