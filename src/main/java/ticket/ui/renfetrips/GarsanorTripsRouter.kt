package ticket.ui.renfetrips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garsanor.wsm.R

object GarsanorTripsRouter {

    /**
     * The transition runs only when the caller is an Activity, right after startActivity.
     */
    fun launch(context: Context) {
        context.startActivity(Intent(context, GarsanorTripsActivity::class.java))
        (context as? Activity)?.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /**
     * Each link opens outside the app through ACTION_VIEW.
     */
    fun openLink(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
