/*
 * Navigation for the summary step of a purchase. Two launchers open SummaryActivity with boolean
 * extras and an enter/exit animation. goMain closes the flow with a message, and the two payment
 * methods hand off to PaymentRouter.
 */
package ticket.ui.purchase.purchase.summary

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.garsanor.wsm.R

import ticket.app.dialog.LoadingManager
import ticket.ui.main.MainRouter
import ticket.ui.purchase.purchase.payment.PaymentRouter

object SummaryRouter {

    fun launch(context: Activity, isQr: Boolean, ancillarySelected: Boolean) {
        context.startActivity(Intent(context, SummaryActivity::class.java).apply {
            putExtra("isQR", isQr)
            putExtra("ancillarySelected", ancillarySelected)
        })
        // Called right after startActivity so the animation applies to this launch.
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /**
     * Differs from launch only in the extra it puts: "isAfterSale" instead of "isQR".
     */
    fun ancillariesLaunch(context: Activity, isAfterSale: Boolean, ancillarySelected: Boolean) {
        context.startActivity(Intent(context, SummaryActivity::class.java).apply {
            putExtra("isAfterSale", isAfterSale)
            putExtra("ancillarySelected", ancillarySelected)
        })
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    //Salimos del flujo de compra con el mensaje recibido.
    fun goMain(message: String, activity: Activity) {
        // Closes the loading dialog that SummaryInteractor.buyQR left open before all screens are
        // replaced.
        LoadingManager.dismiss()
        MainRouter.closeAllAndLaunchWithMessage(activity, message)
    }

    fun goPayment(context: Context, ancillarySelected: Boolean) {
        PaymentRouter.launch(context, ancillarySelected)
    }

    /**
     * Opens the after-sale ancillary payment screen instead of the regular one that goPayment
     * opens.
     */
    fun goAncillaryPayment(context: Context, ancillarySelected: Boolean) {
        PaymentRouter.launchAncillaryAfterSalePayment(context, ancillarySelected)
    }
}
