/*
 * Process-wide holder sharing the last successful payment result and the submitting activity
 * between screens.
 */
package ticket.ui.movilpay

import ticket.ui.movilpay.model.PaymentOut

object MovilPayManager {

    var paymentOut: PaymentOut? = null
    var movilpayActivity: MovilPayActivity? = null


    fun callQRService() {
    }
}
