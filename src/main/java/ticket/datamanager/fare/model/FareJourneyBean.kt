/*
 * Holds the same journey fields as a plain serializable bean, with its fares held as FareInfoBean
 * objects and no SOAP mapping.
 */
package ticket.datamanager.fare.model

import java.io.Serializable

class FareJourneyBean : Serializable {
	companion object {
		private const val serialVersionUID = 1L
	}

	var codeClass: String? = null
	var codeOccupancy: String? = null
	var codeTrain: String? = null
	var defaultFare: String? = null
	var descOccupancy: String? = null

	var fare: List<FareInfoBean>? = null
	var groupCode: String? = null
	var totalJourneyPrice: String? = null
	var trainDesc: String? = null
}
