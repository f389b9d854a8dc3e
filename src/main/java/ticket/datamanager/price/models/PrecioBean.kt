/*
 * Plain Serializable holder grouping a total price, outward and return journey prices and change
 * data; it has no SOAP mapping.
 */
package ticket.datamanager.price.models

import java.io.Serializable

import ticket.datamanager.fare.model.ChangeDataPriceBean

class PrecioBean: Serializable {

    var totalPrice: String? = null
    var outwardjourneyPrice: JourneyPriceBean? = null
    var returnjourneyPrice: JourneyPriceBean? = null
    var changeDataPrice: ChangeDataPriceBean? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
