package ticket.ui.purchase.purchase.payment

import android.content.Context
import android.content.Intent

object PaymentRouter {

    /**
     * Opens the payment method list. PaymentActivity reads "ancillarySelected" to know whether
     * ancillary prices must be recalculated after the method changes.
     */
    fun launch(context: Context, ancillarySelected: Boolean) {
        context.startActivity(Intent(context, PaymentActivity::class.java).apply {
            putExtra("ancillarySelected", ancillarySelected)
        })
    }

    /**
     * Same screen for paying ancillaries added to an existing ticket.
     */
    fun launchAncillaryAfterSalePayment(context: Context, ancillarySelected: Boolean) {
        context.startActivity(Intent(context, PaymentActivity::class.java).apply {
            putExtra("ancillarySelected", ancillarySelected)
            putExtra("isAncillaryAfterSalePayment", true)
        })
    }
}
