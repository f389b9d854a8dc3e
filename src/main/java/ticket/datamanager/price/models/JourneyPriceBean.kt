/*
 * Plain Serializable holder for a journey price and its seat prices, without SOAP mapping.
 */
package ticket.datamanager.price.models

import java.io.Serializable

class JourneyPriceBean : Serializable {

    var journeyPrice: String? = null
    var seatPriceInfo: List<SeatPriceBean>? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
