/*
 * Opens the link screen with an enter animation, but only when UserRealmManager.existsUser returns
 * true; otherwise the call does nothing.
 */
package ticket.ui.multipasses.link

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.datamanager.user.UserRealmManager

object LinkMultipassesRouter {


    fun launch(activity: Activity) {
        if (UserRealmManager.existsUser(activity, true)) {
            activity.startActivity(Intent(activity, LinkMultipassesActivity::class.java))
            activity.overridePendingTransition(R.animator.enter, R.animator.exit)
        }
    }
}
