package ticket.utilidades

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import ticket.app.App
import ticket.app.constants.Constants

/**
 * The language the user picked in the settings, kept as a language tag in the app's preference
 * file. Until one is picked there is none and the device language applies.
 */
object LocaleUtils {
    private const val KEY_LOCALE = "locale"

    fun getLocale(): Locale? {
        val tag = SharedPreferencesUtil.getString(App.context, Constants.PREF_FILE, KEY_LOCALE, null)
        return if (tag == null) null else Locale.forLanguageTag(tag)
    }

    fun setLocale(locale: Locale) {
        SharedPreferencesUtil.setString(App.context, Constants.PREF_FILE, KEY_LOCALE, locale.toLanguageTag())
    }

    /**
     * Makes the stored language the default one and returns the context with it applied; the
     * context itself when none is stored.
     */
    fun wrap(context: Context): Context {
        val locale = getLocale() ?: return context
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
