/*
 * Holds shared REST helpers: one turns a JSON error body into a snackbar message, the other builds
 * the default OkHttp client builder.
 */
package ticket.app.api

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.Settings
import com.garsanor.services.clients.ClientConfig
import com.garsanor.wsm.R
import okhttp3.OkHttpClient
import org.json.JSONObject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.utilidades.SnackbarNotification
import java.util.Locale

object RESTManager {

    fun errorResponse(errorResponse: String, activity: Activity) {

        try {

            val obj = JSONObject(errorResponse)

            // JSONObject.get throws when the key is missing, so that case and a body that is not
            // valid JSON both reach the catch and show the generic retry message.
            if (obj.get("description").toString().isNotEmpty()){
                SnackbarNotification.info(activity,obj.get("description").toString())
            }else{
                SnackbarNotification.info(activity,activity.getString(R.string.tryLater))
            }

        } catch (e: Exception) {

            SnackbarNotification.info(activity,activity.getString(R.string.tryLater))
        }

    }

    @SuppressLint("HardwareIds")
    fun getDefaultOkHttp(): OkHttpClient.Builder {
        // The device's ANDROID_ID goes in the last argument; the builder is returned unbuilt so
        // callers can add settings before build().
        return ClientConfig.getOkHttpClientDefault(
            App.context,
            "-1",
            Constants.ANDROID_CODE,
            Constants.CDGO_APPL,
            Locale.getDefault().language,
            "",
            Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
        )
    }

}
