/*
 * Navigation entry points for the ticket change flow. launch starts loading the user's tickets,
 * the two opening methods start ChangeActivity with or without the FLOW_CHANGE extra, and
 * goPurchase swaps over to the purchase menu.
 */
package ticket.ui.purchase.change

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.app.constants.Constants
import ticket.datamanager.change.ChangeTicketsManager
import ticket.ui.purchase.menu.PurchaseMenuRouter

object ChangeRouter {
    fun launch(context: Activity) {
        ChangeTicketsManager.retrieveMyTickets(context)
    }

    fun openChangeActivity(context: Activity) {
        context.run {
            // Without a FLOW extra, ChangeActivity shows ticket selection.
            startActivity(Intent(context, ChangeActivity::class.java))
            overridePendingTransition(R.animator.enter, R.animator.exit)
        }
    }

    fun getTrains(context: Activity) {
        context.run {
            startActivity(Intent(context, ChangeActivity::class.java).apply {
                putExtra("FLOW", Constants.FLOW_CHANGE)
            })
            overridePendingTransition(R.animator.enter, R.animator.exit)
        }
    }

    fun goPurchase(context: Activity) {
        context.run {
            // Inside run, this is the activity: it is finished first and then used to launch the
            // menu.
            finish()
            PurchaseMenuRouter.launch(this)
        }
    }
}
