// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_paypal.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_paypal

import android.webkit.WebView
import com.garsanor.ticket.R
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.default_toolbar_paypal: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.default_toolbar_paypal)!!

inline val android.app.Activity.paypal_browser: WebView
    get() = findViewById<WebView>(R.id.paypal_browser)!!
