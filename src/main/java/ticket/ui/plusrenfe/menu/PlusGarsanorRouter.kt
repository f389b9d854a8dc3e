/*
 * Holds navigation for the menu: launch opens PlusGarsanorActivity with custom animations, and the
 * click handlers pass the caller to other routers.
 */
package ticket.ui.plusrenfe.menu

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.ui.plusrenfe.checkpoints.CheckPointsRouter
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorRouter

object PlusGarsanorRouter {
    fun launch(context:Activity) {
        val intent = Intent (context, PlusGarsanorActivity::class.java)
        context.startActivity(intent)
        // Called after startActivity so the animations apply to the transition just started.
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun onClickCheckPoints(activity: Activity) {
        CheckPointsRouter.launch(activity)
    }

    fun onClickLinkPlusGarsanor(activity: Activity) {
        LinkPlusGarsanorRouter.launch(activity)
    }
}
