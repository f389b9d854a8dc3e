package ticket.ui.multipasses

import android.app.Activity
import android.content.Intent

import com.garsanor.wsm.R

import ticket.ui.multipasses.link.LinkMultipassesRouter
import ticket.ui.multipasses.mymultipasses.MyMultipassesRouter

/**
 *  @property [launch] Acción para abrir la [MultipassesActivity]
 *  @param context [Activity] necesaria para poder acceder al context
 */
object MultipassesRouter {

    fun launch(context: Activity) {
        context.startActivity(
                Intent(context, MultipassesActivity::class.java))
        // Called right after startActivity so these animations replace the default transition.
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun openLinkMultipasses(activity: Activity) {
        LinkMultipassesRouter.launch(activity)
    }

    /**
     * flow is passed unchanged to MyMultipassesRouter. Callers pass Listed.TypeTicket values.
     */
    fun openMyMultipasses(activity: Activity, flow: Int) {

        MyMultipassesRouter.goMyMultipasses(activity, flow)
    }
}
