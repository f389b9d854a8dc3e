/*
 * Groups a total price, outward and return fare lists and optional change pricing into one
 * serializable object, without SOAP mapping.
 */
package ticket.datamanager.fare.model

import java.io.Serializable

class FareBean : Serializable {
    var totalPrice: String? = null
    var outwardJourneyFare: List<FareJourneyBean>? = null
    var returnJourneyFare: List<FareJourneyBean>? = null
    var changeDataPrice: ChangeDataPriceBean? = null

    companion object {
        private val serialVersionUID: Long = 1
    }
}
