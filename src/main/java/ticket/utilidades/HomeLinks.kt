package ticket.utilidades

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.garsanor.wsm.R
import ticket.app.constants.Constants
import ticket.app.info.AppInfo

/**
 * The links of the info sheet: social pages, notices, blog, privacy, customer phone and mail.
 */
object HomeLinks {

    private fun open(activity: Activity, action: String, uri: String) {
        // startActivity throws if no installed app handles the URI.
        activity.startActivity(Intent(action, Uri.parse(uri)))
    }

    fun onClickFacebook(activity: Activity) {
        // The native app URI first; when nothing handles it, the web profile.
        try {
            open(activity, Intent.ACTION_VIEW, "fb://profile/000000000000000")
        } catch (ex: Exception) {
            open(activity, Intent.ACTION_VIEW, "http://www.facebook.com/railoperator")
        }
    }

    fun onClickTwitter(activity: Activity) {
        try {
            open(activity, Intent.ACTION_SEND, "twitter://user?id=000000000")
        } catch (ex: Exception) {
            open(activity, Intent.ACTION_VIEW, "https://twitter.com/railoperator")
        }
    }

    fun onClickYoutube(activity: Activity) = open(activity, Intent.ACTION_VIEW, "http://www.youtube.com/railoperator")

    fun onClickFlickr(activity: Activity) = open(activity, Intent.ACTION_VIEW, "http://www.flickr.com/photos/railoperator/")

    fun onClickBlog(activity: Activity) = open(activity, Intent.ACTION_VIEW, "http://blog.rail-operator.example/")

    fun onClickButtonIrene(activity: Activity) = open(activity, Intent.ACTION_VIEW, "https://consulta.rail-operator.example/")

    fun onClickButtonPolitica(activity: Activity) =
        open(activity, Intent.ACTION_VIEW, "https://www.rail-operator.example/es/es/informacion-legal/sociedades/viajeros/privacidad-cookies")

    /**
     * Only opens the dialer with the number filled in; the user places the call.
     */
    fun onClickTelephone(activity: Activity) = open(activity, Intent.ACTION_DIAL, "tel:000000000")

    /**
     * The body is the device footer after three line breaks, so the user writes above it.
     */
    fun onClickEmail(activity: Activity) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("tickets@rail-operator.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, StringBuilder(Constants.SALTO_LINEA).append(Constants.SALTO_LINEA).append(Constants.SALTO_LINEA)
            .append("Model: ").append(Build.MANUFACTURER).append(Constants.ESPACIO).append(Build.MODEL).append(Constants.SALTO_LINEA)
            .append("SystemName: Android").append(Constants.SALTO_LINEA).append("SistemVersion: ").append(Build.VERSION.RELEASE).append(Constants.SALTO_LINEA)
            .append("appVersion: ").append(activity.getString(R.string.abreviatura_version)).append(AppInfo.versionApp()).toString())
        activity.startActivity(Intent.createChooser(emailIntent, ""))
    }
}
