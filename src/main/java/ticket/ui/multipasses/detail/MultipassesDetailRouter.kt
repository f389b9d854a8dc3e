/*
 * Navigation helpers for the multipass detail screen: opening it with the enter/exit animation,
 * forwarding a ticket to the passbook screen, and restarting it.
 */
package ticket.ui.multipasses.detail

import android.app.Activity
import android.content.Intent

import com.garsanor.wsm.R

import ticket.app.constants.Constants
import ticket.datamanager.model.FormalizacionBean
import ticket.ui.passbook.PassbookRouter

object MultipassesDetailRouter {

    fun launch(context: Activity) {
        context.startActivity(Intent(context, MultipassesDetailActivity::class.java))
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun onClickPassbook(activity: Activity, multipass: FormalizacionBean?) {
        PassbookRouter.launchMultipasses(activity, multipass)
    }

    /**
     * Finishes and restarts the screen with both transitions suppressed, marking the new intent
     * with the FLOW_RELOAD extra.
     */
    fun reload(context: Activity) {
        context.finish()
        context.overridePendingTransition(0, 0)

        val intent = Intent(context, MultipassesDetailActivity::class.java)
        intent.putExtra(Constants.FLOW_RELOAD, true)
        context.startActivity(intent)
        context.overridePendingTransition(0, 0)
    }
}
