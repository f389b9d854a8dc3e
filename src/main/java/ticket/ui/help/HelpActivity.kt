/*
 * Shows a help page in a WebView for the screen named by the "className" intent extra. onCreate
 * builds the Dagger component, injects and binds the presenter, then asks the presenter for the
 * page URL and toolbar title. The toolbar button goes back through onBackPressed, and the
 * toolbar's own help icon is hidden.
 */
package ticket.ui.help

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.help.di.DaggerHelpComponent
import ticket.ui.help.di.HelpComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener

class HelpActivity : AppCompat() {
    @Inject
    lateinit var presenter: HelpPresenter

    /**
     * Lazy, so the component is first built when onCreate calls inject; the cast throws
     * ClassCastException if the application object is not an App.
     */
    val component: HelpComponent by lazy {
        DaggerHelpComponent
            .builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .build()
    }

    private fun onListenerCreate() {

        val toolBar = findViewById<ToolBarCustom>(R.id.default_toolbar_help)
        toolBar.getToolBarButton().setOnClickListener {
            if(DebounceOnClickListener.performClick(it))
                onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.garsanor.wsm.R.layout.activity_help)
        // Injection must come before bindView and getURL, because presenter is lateinit and
        // reading it earlier throws.
        component.inject(this)

        presenter.bindView(this)

        // A missing extra becomes an empty string, which matches no name in the interactor, so the
        // URL and the title both come back empty.
        val url = presenter.getURL(intent.getStringExtra("className") ?: "")
        val browser = findViewById<WebView>(R.id.browser)

        browser.webViewClient = object : WebViewClient() {
            // Returning true means the WebView handles every navigation itself, and it reloads the
            // help URL computed above rather than the requested one.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(url)
                return true
            }
        }

        // JavaScript and zoom (pinch gestures, no on-screen buttons) are turned on only when the
        // URL equals URL_INFO, which the interactor returns without a language suffix.
        if(url == Constants.URL_INFO){
            findViewById<WebView>(R.id.browser).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.browser).settings.builtInZoomControls = true
            findViewById<WebView>(R.id.browser).settings.displayZoomControls = false
        }

        val toolBar = findViewById<ToolBarCustom>(R.id.default_toolbar_help)

        toolBar.putText(presenter.getToolbarTitle(this, intent.getStringExtra("className") ?: ""))

        findViewById<WebView>(R.id.browser).loadUrl(url)
        onListenerCreate()

        // Ocultar el botón "Help" del toolbar de ayuda
        val toolbar = findViewById<ToolBarCustom>(R.id.default_toolbar_help)
        val helpButton = toolbar.getToolbar().findViewById<ImageView>(R.id.imgHelpToolBar)
        helpButton.visibility = View.GONE
    }
}
