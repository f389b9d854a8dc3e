/*
 * Plain serializable pair of a fare code and its price, both optional strings.
 */
package ticket.datamanager.price.models

import java.io.Serializable

class SeatPriceBean : Serializable {

    var fareCode: String? = null
    var price: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }

}
