/*
 * Holds the main screen's navigation helpers. Each open method hands off to another screen's
 * router or component. launch, finish and the close-all methods also clear PurchaseManager.type,
 * so a purchase type set elsewhere does not carry over. The close-all variants also reset the
 * PurchaseManager instance and restart MainActivity as the root of a new task.
 */
package ticket.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.ui.linkticket.LinkTicketRouter
import ticket.ui.login.LoginRouter
import ticket.ui.movilpay.MovilPayRouter
import ticket.ui.multipasses.MultipassesRouter
import ticket.ui.mytickets.TicketsRouter
import ticket.ui.plusrenfe.menu.PlusGarsanorRouter
import ticket.ui.puntualidad.listpuntualidad.PunctualityRouter
import ticket.ui.purchase.menu.PurchaseMenuRouter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.renfetrips.GarsanorTripsRouter

object MainRouter {

    /**
     * Finishes the current activity and then starts a fresh MainActivity; calling startActivity
     * after finish is still valid.
     */
    fun launch(context: Activity) {
        PurchaseManager.type = null
        context.finish()
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    fun closeAllActivitiesAndLaunch(context: Activity) {
        PurchaseManager.type = null
        PurchaseManager.resetInstance()
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before MainActivity
        // starts, so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        context.finish()
    }

    fun closeAllAndLaunchWithMessage(context: Activity, message: String) {
        PurchaseManager.type = null
        PurchaseManager.resetInstance()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The receiving screen must read the text under the same "Message" key.
        intent.putExtra("Message", message)
        context.startActivity(intent)
        context.finish()
    }

    fun openConfiguration(activity: Activity) {
        BottomSheetMenu.createConfigMenu(activity).show()
    }

    fun openMobilePayment(activity: Activity) {
        MovilPayRouter.launch(activity)
    }

    fun openPlusGarsanor(activity: Activity) {
        PlusGarsanorRouter.launch(activity)
    }

    fun openLinkTicket(activity: Activity) {
        LinkTicketRouter.launch(activity)
    }

    fun openMyTickets(activity: Activity) {
        val message = activity.applicationContext.getString(R.string.cargando)
        // The loading indicator is shown before handing off to TicketsRouter.goMyTickets.
        LoadingManager.defaultLoading(activity, true, message)
        TicketsRouter.goMyTickets(activity)
    }

    fun openPurchaseMenu(activity: Activity) {
        PurchaseMenuRouter.launch(activity)
    }

    fun openPuntualidadTrenes(activity: Activity) {
        PunctualityRouter.launch(activity)
    }

    /**
     * Clears the purchase type before closing the activity.
     */
    fun finish(activity: Activity) {
        PurchaseManager.type = null
        activity.finish()
    }

    /**
     * Any exception from starting the intent is swallowed, such as ActivityNotFoundException when
     * no app handles the URL, so the caller never sees an error.
     */
    fun openBannerUrl(url: String, activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            //Do nothing
        }
    }

    fun openMultipasses(activity: Activity) {
        MultipassesRouter.launch(activity)
    }

    fun openGarsanorTrips(context: Context) {
        GarsanorTripsRouter.launch(context)
    }

    fun openLogin(activity: MainActivity) {
        LoginRouter.launch(activity, false)
    }
}
