/*
 * Callbacks a selector row uses to report selection changes for incompatibility checks, ask for a
 * detail sheet with an optional payment method, and register itself.
 */
package ticket.ui.ancillary

import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.ui.ancillary.adapter.AncillarySelectorViewHolder

interface AncillarySelectorDelegate {
    fun checkIncompatibilities(itemViewHolder: AncillarySelectorViewHolder, selected: Boolean)
    fun openSheet(itemViewHolder: AncillarySelectorViewHolder, item: AncillaryModelResponse, paymentMethod: String?)
    fun addAncillaryViewHolder(itemViewHolder: AncillarySelectorViewHolder)
}
