/*
 * Navigation entry points for the ancillary flow: launch records the ticket price and ticketInfo
 * in AncillaryManager before starting AncillaryActivity, so the screen can read them on start. The
 * summary methods delegate to SummaryRouter, and the after-sale variant first switches
 * PurchaseManager.type.
 */
package ticket.ui.ancillary

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.datamanager.TravelInfo
import ticket.datamanager.price.PriceManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.summary.SummaryRouter
import ticket.utilidades.Listed

object AncillaryRouter {

    fun launch(
        context: Activity,
        isReturn: Boolean,
        ticketInfo: TravelInfo?,
    ) {
        val intent = Intent(context, AncillaryActivity::class.java)
        if (isReturn) {
            intent.putExtra("isReturn", true)
        } else {
            // Only the outbound launch sets this price, so the return leg keeps it. Without
            // ticketInfo it is the PriceManager total or "0.00"; with ticketInfo it is the total
            // (possibly null) only for a Change purchase, otherwise "0.00".
            AncillaryManager.onlyTicketsPrice =
                if (ticketInfo == null) {
                    PriceManager.prices?.totalPrice ?: "0.00"
                } else {
                    if (PurchaseManager.type == Listed.TypeTicket.Change.value) {
                        PriceManager.prices?.totalPrice
                    } else {
                        "0.00"
                    }
                }
            intent.putExtra("isReturn", false)
        }
        // Written on both legs, so a null ticketInfo clears any earlier value.
        AncillaryManager.ticketInfo = ticketInfo
        context.startActivity(intent)
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    fun goSummary(
        activity: Activity,
        ancillarySelected: Boolean,
    ) {
        SummaryRouter.launch(context = activity, isQr = false, ancillarySelected = ancillarySelected)
    }

    fun goSummaryAfterSale(
        activity: Activity,
        ancillarySelected: Boolean,
    ) {
        // The type is set before launching so the summary sees an after-sale purchase.
        PurchaseManager.type = Listed.TypeTicket.aftersale.value
        SummaryRouter.ancillariesLaunch(
            context = activity,
            isAfterSale = true,
            ancillarySelected = ancillarySelected
        )
    }
}
