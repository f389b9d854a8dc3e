/*
 * Serializable, so it can be passed as an Intent or Bundle extra. Every field is nullable except
 * numT, which starts at 0.
 */
package ticket.ui.movilpay.model

import java.io.Serializable

class PaymentOut : Serializable {
    var numT: Int = 0
    var priceT: String? = null
    var errC: String? = null
    var errD: String? = null
    var stOriC: String? = null
    var stOriD: String? = null
    var stDesC: String? = null
    var stDesD: String? = null
    var trC: String? = null
    var trD: String? = null
    var tcks: List<TicketCerDetail>? = null
    var date: String? = null
}
