/*
 * Hosts the configuration screen. It builds its Dagger component from the application's
 * AppComponent, injects the presenter, hands itself to the presenter, and reports an analytics
 * state on each resume.
 */
package ticket.ui.configuration

import android.os.Bundle
import com.adobe.mobile.Analytics
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.ui.configuration.di.ConfigurationComponent
import ticket.ui.configuration.di.DaggerConfigurationComponent
import ticket.utilidades.AppCompat

class ConfigurationActivity : AppCompat() {

    val component: ConfigurationComponent by lazy {
        DaggerConfigurationComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    @Inject lateinit var presenter: ConfigurationPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configuration)
        // The layout is set first because bindView looks up its views. Injection must come before
        // bindView because presenter is lateinit.
        component.inject(this)
        presenter.bindView(this)
    }


    override fun onResume() {
        super.onResume()
        Analytics.trackState(Constants.OMNITURE_VENTANA_CONFIGURACION, null)
    }

}
