/*
 * Navigation helpers for this flow. launch shows a loading dialog, then opens RaltaVioActivity
 * with the isChange flag. The other two routes hand off to the summary screen or to the ancillary
 * screens.
 */
package ticket.ui.purchase.purchase.raltavio

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.ancillary.AncillaryRouter
import ticket.ui.purchase.purchase.summary.SummaryRouter

object RaltaVioRouter {

    /**
     * Este método lanza la Actividad de selección de tarifas
     * @param context
     */
    fun launch(context: Activity, isChange: Boolean) {
        LoadingManager.defaultLoading(context, true, context.getString(R.string.cargando))
        val intent = Intent(context, RaltaVioActivity::class.java)
        // Both branches store the same value as isChange. The activity reads this extra with false
        // as its default.
        if (isChange) {
            intent.putExtra("isChange", true)
        } else {
            intent.putExtra("isChange", false)
        }
        context.startActivity(intent)
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /**
     * Se declara el routing para ir al summary
     */

    fun goSummary(activity: Activity) {
        SummaryRouter.launch(activity, false, false)
    }

    /**
     * Se declara el routing para ir a los Ancillaries
     */

    fun goAncillary(activity: Activity) {
        // Empties both selections before routing, so choices from an earlier visit do not carry
        // over.
        AncillaryManager.goAncillariesSelected.value = ArrayList()
        AncillaryManager.returnAncillariesSelected.value = ArrayList()

        // Outbound ancillaries take priority: false is passed when they exist, and true only when
        // return ones exist. If neither exists, nothing is launched, although the selections above
        // have already been cleared.
        if (AncillaryManager.existGoAncillaries) {
            AncillaryRouter.launch(activity, false, null)
        } else if (AncillaryManager.existReturnAncillaries) {
            AncillaryRouter.launch(activity, true, null)
        }
    }
}
