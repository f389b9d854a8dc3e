package ticket.ui.purchase.purchase.travelselector.realm

import io.realm.RealmObject

/**
 * The origin and destination last searched, kept so the travel selector opens with them filled in.
 */
open class TravelSelectorStations : RealmObject() {
    open var originStationCode: String? = null
    open var originStationDescription: String? = null
    open var destinationStationCode: String? = null
    open var destinationStationDescription: String? = null
}
