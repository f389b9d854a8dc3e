/*
 * Holds one traveler's purchase data as plain mutable properties, with most trip fields in a Go
 * and a Return variant for the outbound and return legs. Every field starts null except
 * nominativeData, so readers must handle values that were never set. Nothing here checks that the
 * Go and Return fields agree with each other.
 */
package ticket.ui.purchase.purchase

import ticket.datamanager.NominativeData
import ticket.datamanager.ancillaries.model.price.Ancillary

/**
 * Esta clase es el modelo de los viajeros que se encargara de guardar los datos individuales de la cantidad
 * de viajeros que se quieran comprar
 */
class Traveler {

    var ticketCode: String? = null
    var fareCodeGo: String? = null
    var fareCodeReturn: String? = null
    var fareDescriptionGo: String? = null
    var fareDescriptionReturn: String? = null
    var stationOriginCodeGo: String? = null
    var stationOriginCodeReturn: String? = null
    var stationArrivalCodeGo: String? = null
    var stationArrivalCodeReturn: String? = null
    var stationOriginDescriptionGo: String? = null
    var stationOriginDescriptionReturn: String? = null
    var stationArrivalDescriptionGo: String? = null
    var stationArrivalDescriptionReturn: String? = null
    var dateGo: String? = null
    var dateReturn: String? = null
    var hourOriginGo: String? = null
    var hourOriginReturn: String? = null
    var hourArrivalGo: String? = null
    var hourArrivalReturn: String? = null
    var classGo: String? = null
    var classReturn: String? = null
    var trainGo: String? = null
    var trainReturn: String? = null
    var discount: String? = null
    var newFareDiscountGo: String? = null
    var newFareDiscountDescriptionGo: String? = null
    var newFareDiscountReturn: String? = null
    var newFareDiscountDescriptionReturn: String? = null
    /**
     * Stays null until assigned, and null is not the same as an empty list, so callers must check
     * for both.
     */
    var goAncillaries: ArrayList<Ancillary>? = null
    var returnAncillaries: ArrayList<Ancillary>? = null
    /**
     * Created eagerly with a default instance, so unlike the other fields it is never null.
     */
    var nominativeData: NominativeData = NominativeData()
}
