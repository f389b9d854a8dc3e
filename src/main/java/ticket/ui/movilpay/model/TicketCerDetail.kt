/*
 * Serializable row of four nullable strings. ViewHolderSummaryQr needs tck and price set.
 */
package ticket.ui.movilpay.model

import java.io.Serializable

class TicketCerDetail : Serializable {
    var tck: String? = null
    var fareD: String? = null
    var price: String? = null
    var fareC: String? = null
}
