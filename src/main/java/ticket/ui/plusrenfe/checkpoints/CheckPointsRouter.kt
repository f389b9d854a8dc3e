/*
 * Starts CheckPointsActivity from the given activity with an explicit intent carrying no extras.
 */
package ticket.ui.plusrenfe.checkpoints

import android.app.Activity
import android.content.Intent

object CheckPointsRouter {

    fun launch(context: Activity) = context.run {
        startActivity(Intent(context, CheckPointsActivity::class.java))
    }
}
