/*
 * Mutable holder that pairs current ancillary lists and price totals with fields suffixed Old;
 * every field is nullable and starts as null.
 */
package ticket.ui.purchase.change.models

import ticket.datamanager.ancillaries.model.price.Ancillary

class ChangeAncillaryResponse {

    var ancillaries: List<Ancillary>? = null

    var ancillariesOld: List<Ancillary>? = null

    var totalPrice: String? = null

    var totalPriceAncillaries: String? = null

    var totalPriceAncillariesOld: String? = null

    /**
     * Typed as Int, unlike the String totals.
     */
    var totalPriceOld: Int? = null

}
