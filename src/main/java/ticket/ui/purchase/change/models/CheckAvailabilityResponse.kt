/*
 * Response data for one product: its codes, name, descriptions and image fields as Strings, one
 * Int field and a list of ancillaries. Every field is nullable and defaults to null.
 */
package ticket.ui.purchase.change.models

import ticket.datamanager.ancillaries.model.price.Ancillary

class CheckAvailabilityResponse {

    var productCode: String? = null
    var passengerType: String? = null
    var productShortDescription: String? = null
    var productLongDescription: String? = null
    var productBigImage: String? = null
    var productSmallImage: String? = null
    var cupoPerPax: Int? = null
    var assignTypeCode: String? = null
    var consumType: String? = null
    var idConfProd: String? = null
    var mrcaCupoZ: String? = null
    var mrcaImprime: String? = null
    var productName: String? = null
    var ancillaries: List<Ancillary>? = null

}
