/*
 * Shows a short colored banner at the top of an activity, with error, info and success as
 * shortcuts that only pick the color resource passed to show. When accessibility is on, the text
 * is also read aloud. The banner itself is built and shown on the main looper, whatever thread
 * calls show.
 */
package ticket.utilidades

import android.app.Activity
import android.os.Handler
import com.andrognito.flashbar.Flashbar
import com.garsanor.wsm.R
import ticket.app.App
import ticket.utilidades.accesibility.Accesibility

object SnackbarNotification {

  fun error(activity: Activity, message: String) {
    this.show(activity, message, R.color.snackbarError)
  }

  fun info(activity: Activity, message: String) {
    this.show(activity, message, R.color.snackbarInfo)
  }

  fun success(activity: Activity, message: String) {
    this.show(activity, message, R.color.snackbarSuccess)
  }


  fun show(activity: Activity, message: String, color: Int) {
    val handler = Handler(App.context.mainLooper)
    // The leading newline is part of both the spoken and the displayed text.
    var textMessage = "\n$message"
    if (Accesibility.accessibilityEnable(activity)) {
      Accesibility.dictateText(textMessage)
    }
    handler.post {
      Flashbar.Builder(activity)
          .gravity(Flashbar.Gravity.TOP)
          .message(textMessage)
          .messageSizeInSp(17f)
          .backgroundColorRes(color)
          .duration(2500)
          .enableSwipeToDismiss()
          .castShadow(false, 1).listenBarTaps(object: Flashbar.OnTapListener {
            override fun onTap(flashbar: Flashbar) {
              flashbar.dismiss()
            }
          }
      ).build().show()
    }
  }

}
