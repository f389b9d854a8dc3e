/*
 * Base activity that sets up the context before any view exists. attachBaseContext wraps it first
 * with LocaleUtils when a locale is set and then with ViewPump. applyOverrideConfiguration reuses
 * that base configuration, and onCreate passes the activity to the Adobe Mobile Config.
 */
package ticket.utilidades

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.adobe.mobile.Config
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class AppCompat : AppCompatActivity() {

    /**
     * The requested configuration is dropped and the base context's own one, which
     * attachBaseContext may have localised, is applied instead.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(baseContext.resources.configuration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale wrap is tried only when a locale exists and newBase has resources; otherwise
        // newBase is used directly, and a null newBase throws at !!.
        if (LocaleUtils.getLocale() != null && newBase != null && newBase.resources != null) {
            val wrappedContext = LocaleUtils.wrap(newBase)
            super.attachBaseContext(ViewPumpContextWrapper.wrap(wrappedContext!!))
        }else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Config.setContext(this)
    }
}
