/*
 * Holds a detached copy of six price strings taken from a ChangeDataPrice and has no SOAP mapping
 * of its own.
 */
package ticket.datamanager.fare.model

import java.io.Serializable

class ChangeDataPriceBean(changeDataPrice: ChangeDataPrice) : Serializable {

    var changeCosts: String?  = null
    var managementCosts: String? = null
    var newTicketTotalPrice: String? = null
    var oldTicketTotalPrice: String? = null
    var refundPaypal: String? = null
    var chargePaypal: String? = null

    /**
     * The values are copied once at construction, so later changes to the source are not seen, and
     * noticeCercaniasCosts is not carried over.
     */
    init {
        this.changeCosts = changeDataPrice.changeCosts
        this.managementCosts = changeDataPrice.managementCosts
        this.newTicketTotalPrice = changeDataPrice.newTicketTotalPrice
        this.oldTicketTotalPrice = changeDataPrice.oldTicketTotalPrice
        this.refundPaypal = changeDataPrice.refundPaypal
        this.chargePaypal = changeDataPrice.chargePaypal
    }
	
	companion object {
		private val serialVersionUID: Long = 1
	}
}
