/*
 * Activity whose handlers open outside destinations: web pages through ACTION_VIEW, a prefilled
 * email through a chooser, the dialer with a fixed number, and social profiles. The Facebook and
 * Twitter handlers first try an app-specific URI and fall back to a web address if starting that
 * intent throws. The class also serves as a dialog click listener.
 */
package ticket.datamanager.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.garsanor.wsm.R
import ticket.app.constants.Constants
import ticket.app.info.AppInfo

class BaseListActivity : Activity(), DialogInterface.OnClickListener {

    /**
     * Abrir el navegador con la web indicada por paremetro
     * @param url, web que desea abrir el navegador.
     */
    private fun openBrowser(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun onClickButtonPolitica() {
        openBrowser("https://www.rail-operator.example/es/es/informacion-legal/sociedades/viajeros/privacidad-cookies")
    }

    fun onClickButtonIrene() {
        openBrowser("https://consulta.rail-operator.example/")
    }

    fun onClickBlog() {
        openBrowser("http://blog.rail-operator.example/")
    }

    fun onClickEmail() {

        // Plain-text send intent with a fixed recipient, an empty subject and a body from
        // emailFooter. The chooser lets the user pick which app sends it.
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("tickets@rail-operator.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailFooter())

        startActivity(Intent.createChooser(emailIntent, ""))
    }

    /**
     * The body opens with three line breaks, one from the constructor and two appended. It then
     * lists the device manufacturer and model, the system name, the Android release, and the app
     * version after the abbreviation string resource.
     */
    private fun emailFooter(): String =
        StringBuffer(Constants.SALTO_LINEA).apply {
            append(Constants.SALTO_LINEA).append(Constants.SALTO_LINEA).append("Model: ").append(Build.MANUFACTURER).append(Constants.ESPACIO).append(
                Build.MODEL
            ).append(Constants.SALTO_LINEA).append("SystemName: Android").append(Constants.SALTO_LINEA).append("SistemVersion: ").append(Build.VERSION.RELEASE)
                .append(Constants.SALTO_LINEA).append("appVersion: ").append(getString(R.string.abreviatura_version))
                .append(AppInfo.versionApp())
        }.toString()

    /**
     * Every dialog button press cancels the dialog, whatever the value of which.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * If starting the app URI throws, for example when no installed app handles it, the catch
     * opens the web profile instead.
     */
    fun onClickFacebook() {
        try {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("fb://profile/000000000000000")
                    )
            )
        } catch (ex: Exception) {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.facebook.com/railoperator")
                    )
            )
        }
    }

    /**
     * Uses the same try-then-web fallback as onClickFacebook.
     */
    fun onClickTwitter() {
        try {
            startActivity(
                    Intent(
                            Intent.ACTION_SEND,
                            Uri.parse("twitter://user?id=000000000")
                    )
            )
        } catch (ex: Exception) {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/railoperator")
                    )
            )
        }
    }

    /**
     * This handler and onClickFlickr have no fallback and open the web address directly.
     */
    fun onClickYoutube() {
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/railoperator")
                )
        )
    }

    fun onClickFlickr() {
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.flickr.com/photos/railoperator/")
                )
        )
    }

    /**
     * ACTION_DIAL only fills the number into the dialer and the user still presses call, so the
     * CALL_PHONE permission is not needed.
     */
    fun onClickLlamada() {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:000000000")
        startActivity(callIntent)
    }

}
