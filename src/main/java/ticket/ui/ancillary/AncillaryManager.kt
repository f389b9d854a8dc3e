/*
 * Process-wide singleton holding the mutable state of the ancillary flow: outbound and return
 * passenger ancillaries, the price response, observable selections, price strings and after-sale
 * context. Other code reads and writes these fields directly, for example the router sets
 * onlyTicketsPrice and ticketInfo before opening the ancillary screen, and resetInstance restores
 * the defaults.
 */
package ticket.ui.ancillary

import androidx.lifecycle.MutableLiveData
import ticket.app.api.PurchaseApi
import ticket.datamanager.TravelInfo
import ticket.datamanager.ancillaries.model.check.AncillaryPassenger
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPriceResponse

object AncillaryManager {

    var goAncillaries: List<AncillaryPassenger>? = null
    var returnAncillaries: List<AncillaryPassenger>? = null
    var ancillaryPriceResponse: AncillaryPriceResponse? = null
    var idConfProd: String? = null
    var existGoAncillaries = false
    var existReturnAncillaries = false

    var goAncillariesSelected: MutableLiveData<ArrayList<Ancillary>> = MutableLiveData()
    var returnAncillariesSelected: MutableLiveData<ArrayList<Ancillary>> = MutableLiveData()

    var totalPrice = ""
    /**
     * Prices are kept as formatted strings, so "0.00" serves as the zero default rather than a
     * numeric value.
     */
    var originalTicketPrice: String? = "0.00"
    var onlyTicketsPrice: String? = "0.00"

    var existGraphicSelection: Boolean = false

    var ticketInfo: TravelInfo? = null
    var isAfterSale = false
    var purchaseApi: PurchaseApi? = null

    fun resetInstance() {
        existGoAncillaries = false
        existReturnAncillaries = false

        goAncillaries = null
        returnAncillaries = null
        ancillaryPriceResponse = null

        // New LiveData instances are created instead of clearing values, so observers attached to
        // the old instances no longer get updates and must observe again after a reset.
        goAncillariesSelected = MutableLiveData()
        returnAncillariesSelected = MutableLiveData()

        totalPrice = ""
        originalTicketPrice = "0.00"
        onlyTicketsPrice = "0.00"

        existGraphicSelection = false

        ticketInfo = null
        isAfterSale = false
        purchaseApi = null
    }
}
