/*
 * Starts the Formalice summary screen from an activity, using the app's own enter and exit
 * animations instead of the default transition.
 */
package ticket.ui.multipasses.formalice.summary

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R

object FormaliceSummaryRouter {

    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, FormaliceSummaryActivity::class.java))
        // Must follow startActivity so the animations apply to this transition.
        activity.overridePendingTransition(R.animator.enter, R.animator.exit)
    }
}
