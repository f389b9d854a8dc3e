/*
 * Detects whether TalkBack is among the enabled spoken-feedback accessibility services, sends
 * spoken announcements through the accessibility manager, and builds lowercased content
 * descriptions for views by joining text with a type word. The only state the methods share is the
 * optional text-to-speech engine, which is stopped and shut down on destroy.
 */
package ticket.utilidades.accesibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import ticket.app.App

object Accesibility : AppCompatActivity() {

    /**
     * Each enabled service's settings activity name is compared against this value, and a match is
     * the only signal used to treat TalkBack as on.
     */
    private const val TALKBACK_SETTING_ACTIVITY_NAME = "com.android.talkback.TalkBackPreferencesActivity"
    var textToSpeech: TextToSpeech? = null

    //Comprobación de tablback
    fun accessibilityEnable(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServiceList = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        var talkbackEnabled = false
        // The loop does not stop at the first match, so the result is true if any service matches
        // and false for an empty list.
        for (enabledServiceInfo in enabledServiceList) {
            val settingsActivityName = enabledServiceInfo.settingsActivityName
            if (!TextUtils.isEmpty(settingsActivityName) && settingsActivityName == TALKBACK_SETTING_ACTIVITY_NAME) {
                talkbackEnabled = true
            }
        }
        return talkbackEnabled
    }

    fun dictateText(textToSpeechh: String) {
        val am = App.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // A screen reader that is running speaks an announcement event's text, and using
        // App.context means callers need not pass a context.
        val ev = AccessibilityEvent.obtain()
        ev.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        ev.text.add(textToSpeechh)
        am.sendAccessibilityEvent(ev)
    }

    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }

    //ESTABLECER CT DE PANTALLA ANTEPONIENDO CADENAS
    @SuppressLint("DefaultLocale")
    fun setContentDescription(view: View, arr: List<String>, type: String) {
        var contentDesc = ""
        // Example: arr ["Pay", "Now"] with type "button" gives " pay  now button", because every
        // item gets a leading and a trailing space. The type keeps its case, and an empty list
        // yields just the type.
        arr.forEach { str ->
            val newDesc = " $str".lowercase(java.util.Locale.getDefault())
            contentDesc += "$newDesc "
        }

        contentDesc = "$contentDesc$type"
        view.contentDescription = (contentDesc)
    }

    //ESTABLECER CD DE PANTALLA ANTEPONIENDO UNA CADENA
    @SuppressLint("DefaultLocale")
    fun setContentDescription(view: View, text: String, type: String) {
        // Example: text "Pay" with type "button" gives " pay button".
        val newDesc = " $text".lowercase(java.util.Locale.getDefault())
        view.contentDescription = "$newDesc $type"
    }
}
