/*
 * Process-wide singleton holding cancellation state that outlives any one screen. CancelActivity
 * empties travelsToCancel on every resume; the other fields keep their values until overwritten.
 */
package ticket.ui.purchase.cancel

import ticket.datamanager.anulacion.AnnulmentPriceInBean
import ticket.datamanager.anulacion.AnnulmentPriceOutBean
import ticket.datamanager.model.TicketInfo

object CancelManager {

    var annulmentTravelOutBean: AnnulmentPriceOutBean? = null
    var travelsToCancel: ArrayList<TicketInfo> = arrayListOf()
    var travelsCancelInBean: AnnulmentPriceInBean = AnnulmentPriceInBean()

    var purchaseTicketCode: String? = null
}
