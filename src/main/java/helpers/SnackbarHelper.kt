/*
 * Resolves a string resource to text and passes it to the notifier's info call on the given
 * activity. All seven public functions end in that same call, so none of them shows a different
 * kind of message.
 */
package helpers

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import ticket.utilidades.SnackbarNotification

/**
 * Shows a string resource as an info notification. Every call names the text source, the
 * resource, the expression it stands for (not used), the notifier and the activity it shows on.
 */
object SnackbarHelper {

    fun show(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) {
        // The text comes from the passed context while the activity is only where it appears. An
        // id with no string resource makes getString throw Resources.NotFoundException before
        // anything is shown.
        notification.info(activity, context.getString(id))
    }

    /**
     * This and the five functions below forward their arguments unchanged to show, so they differ
     * only in name and each shows the same info notification.
     */
    fun showFlashbar(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)

    fun showInfo(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)

    fun showMessage(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)

    fun showSnackbar(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)

    fun showStringSnackbar(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)

    fun showResourceMessage(context: Context, @StringRes id: Int, expression: String, notification: SnackbarNotification, activity: Activity) =
        show(context, id, expression, notification, activity)
}
