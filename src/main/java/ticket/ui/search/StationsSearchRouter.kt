/*
 * Opens the station search with request code 1, passing stationType under the key the activity
 * reads, and finishes it on close.
 */
package ticket.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent

object StationsSearchRouter
{
    fun launch(context: Context, stationType: String) {
        // The cast throws ClassCastException when the context is not an Activity.
        val activity = context as Activity
        val intent = Intent(activity, StationsSearchActivity::class.java)
        intent.putExtra("stationType", stationType)
        activity.startActivityForResult(intent, 1)
    }

    fun close(activity: Activity) {
        activity.finish()
    }
}
