/*
 * Maps a ticket model onto a Realm-storable record so that it can be persisted. The class holds
 * the ticket's flat scalar fields and RealmLists of nested records. Its conversion method builds a
 * brand new instance instead of filling the receiver. It copies scalar fields one to one and turns
 * the nominative record and each list entry into their own storage classes through those classes'
 * converters. Lists that arrive null or empty are left as the empty lists that init creates.
 */
package ticket.datamanager.realm

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import ticket.datamanager.model.JourneyInfoBBDD
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.model.TicketMensajePackBBDD

@RealmClass
open class TicketInfoBBDD : RealmModel {

    var arrivalDate: String? = null
    var arrivalTime: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTrainStationDescription: String? = null
    var sellingDate: String? = null
    var terminalCode: String? = null
    var travelDate: String? = null
    var travelTime: String? = null
    var emisionDate: String? = null
    var couponCode: String? = null
    var fareCode: String? = null
    var displayName: String? = null
    var outwardTicketCode: String? = null
    var stateCode: String? = null
    var stateDescription: String? = null

    var anden: String? = null
    var anyWarning: String? = null
    var arrivalTrainStationShortDesc: String? = null
    /**
     * List-typed properties declared without an initializer, here and further down, are assigned
     * in init, which Kotlin accepts in place of an initializer.
     */
    var auxJourney: RealmList<JourneyInfoBBDD>?
    var caracteristicas: RealmList<String>?
    var cercaniasCode: String? = null
    var cercaniasLabel: String? = null
    var cercaniasTickets: String? = null
    var civ: String? = null
    var classCode: String? = null
    var classDescription: String? = null
    var coachNumber: String? = null
    var creditCardNumber: String? = null
    var documents: RealmList<DocInformationBBDD>?
    var fareDescription: String? = null
    var image2D: String? = null
    /**
     * isAnnulled and isMultipassTicket are the only non-nullable flags and default to false. The
     * other Boolean? flags start as null, except isCombiTrain, which init sets to false.
     */
    var isAnnulled: Boolean = false
    var isCreditCard: Boolean? = null
    var isIncludedCercanias: Boolean? = null
    var isMenu: Boolean? = null
    var isMostrarPrecio: Boolean? = null
    /**
     * Despite its prefix, isNominative holds a String rather than a Boolean and is copied as text.
     */
    var isNominative: String? = null
    var isSpecialMenu: Boolean? = null
    var isCombiTrain: Boolean?
    var isMultipassTicket: Boolean = false
    var linkedTicket: String? = null
    var modalidadPago: String? = null
    var nominativeData: NominativeDataBBDD? = null
    var occupancyCode: String? = null
    var occupancyDescription: String? = null
    var operatorCode: String? = null
    var origTrainStationShortDesc: String? = null
    var pmrTelephone: String? = null
    var priceFormatted: String? = null
    var productCode: String? = null
    var purchaseTicketCode: String? = null
    var seatCode: String? = null
    var sellingApplication: String? = null
    var servletPassbook: String? = null
    var taxPriceFormatted: String? = null
    var textAccessControl: String? = null
    var textInformation: RealmList<TextInformationBBDD>?
    var ticketCode: String? = null
    var transportista: String? = null
    var urlPassbook: String? = null
    var warningText: String? = null
    var isPMR: Boolean? = null
    var textMenu: String? = null
    var textPMR: String? = null
    var textSpecialMenu: String? = null
    var ticketMensajePack: RealmList<TicketMensajePackBBDD>?
    var ancillaries: RealmList<AncillariesBeanBBDD>?
    var trainCode: String? = null
    var trainDescription: String? = null
    var price: Double? = null
    var tax: Double? = null
    var originTrainStationCode: String? = null
    var originTrainStationDescription: String? = null

    /**
     * Gives every list property an empty RealmList, so a fresh instance never starts with a null
     * list. The converter relies on this for caracteristicas, which it appends to with !! instead
     * of replacing. It also relies on it for any list whose source is null or empty.
     */
    init {
        documents = RealmList()
        textInformation = RealmList()
        isCombiTrain = false
        auxJourney = RealmList()
        ticketMensajePack = RealmList()
        caracteristicas = RealmList()
        ancillaries = RealmList()
    }

    /**
     * Converts a [TicketInfo] object to a TicketInfoBBDD instance.
     *
     * @param ticketInfo the TicketInfo object to be converted
     * @return the converted TicketInfoBBDD instance
     */
    fun convertTicketInfoToTicketInfoBBDD(ticketInfo: TicketInfo): TicketInfoBBDD {
        // The result is a separate new object, and the receiver's own fields are neither read nor
        // changed. Any instance, such as a freshly constructed one, can therefore serve as the
        // caller.
        val ticketInfoBBDD = TicketInfoBBDD()

        ticketInfoBBDD.isAnnulled = ticketInfo.isAnnulled
        // This replaces the false that init put into isCombiTrain with whatever value the source
        // holds.
        ticketInfoBBDD.isCombiTrain = ticketInfo.isCombiTrain
        ticketInfoBBDD.isCreditCard = ticketInfo.isCreditCard
        ticketInfoBBDD.isIncludedCercanias = ticketInfo.isIncludedCercanias
        ticketInfoBBDD.isMenu = ticketInfo.isMenu
        ticketInfoBBDD.isMostrarPrecio = ticketInfo.isMostrarPrecio
        ticketInfoBBDD.isMultipassTicket = ticketInfo.isMultipassTicket
        ticketInfoBBDD.isNominative = ticketInfo.isNominative
        ticketInfoBBDD.isPMR = ticketInfo.isPMR
        ticketInfoBBDD.isSpecialMenu = ticketInfo.isSpecialMenu
        ticketInfoBBDD.ticketCode = ticketInfo.ticketCode
        ticketInfoBBDD.purchaseTicketCode = ticketInfo.purchaseTicketCode

        // A null or empty source list skips this block and leaves the empty list from init.
        // Otherwise a new RealmList replaces it and receives one converted entry per source
        // element, in source order. Each element is asserted non-null with !!, so a null entry
        // throws a NullPointerException and no object is returned.
        ticketInfo.ancillaries?.takeIf { it.isNotEmpty() }?.let { ancillaryList ->
            ticketInfoBBDD.ancillaries = RealmList()
            ancillaryList.forEach {
                ticketInfoBBDD.ancillaries!!.add(AncillariesBeanBBDD().convertAncillariesToBBDD(it!!))
            }
        }

        ticketInfoBBDD.anden = ticketInfo.anden
        ticketInfoBBDD.anyWarning = ticketInfo.anyWarning
        ticketInfoBBDD.arrivalDate = ticketInfo.arrivalDate
        ticketInfoBBDD.arrivalTime = ticketInfo.arrivalTime
        ticketInfoBBDD.arrivalTrainStationCode = ticketInfo.arrivalTrainStationCode
        ticketInfoBBDD.arrivalTrainStationDescription = ticketInfo.arrivalTrainStationDescription
        ticketInfoBBDD.arrivalTrainStationShortDesc = ticketInfo.arrivalTrainStationShortDesc

        // Follows the same rule as ancillaries. For example, a source with two journeys yields a
        // fresh list of two JourneyInfoBBDD records, while an empty source keeps the init list
        // with zero entries.
        ticketInfo.auxJourney?.takeIf { it.isNotEmpty() }?.let { journeyInfoList ->
            ticketInfoBBDD.auxJourney = RealmList()
            journeyInfoList.forEach { journey ->
                ticketInfoBBDD.auxJourney!!.add(JourneyInfoBBDD().convertJourneyInfoToJourneyInfoBBDD(journey))
            }
        }

        // Unlike the other lists, these strings are appended to the list created in init rather
        // than to a new one. toList() takes a copy of the source before addAll runs.
        ticketInfo.caracteristicas?.takeIf { it.isNotEmpty() }?.let { caracteristicaList ->
            ticketInfoBBDD.caracteristicas!!.addAll(caracteristicaList.toList())
        }

        ticketInfoBBDD.cercaniasCode = ticketInfo.cercaniasCode
        ticketInfoBBDD.cercaniasLabel = ticketInfo.cercaniasLabel
        ticketInfoBBDD.cercaniasTickets = ticketInfo.cercaniasTickets
        ticketInfoBBDD.civ = ticketInfo.civ
        ticketInfoBBDD.classCode = ticketInfo.classCode
        ticketInfoBBDD.classDescription = ticketInfo.classDescription
        ticketInfoBBDD.coachNumber = ticketInfo.coachNumber
        ticketInfoBBDD.couponCode = ticketInfo.couponCode
        ticketInfoBBDD.creditCardNumber = ticketInfo.creditCardNumber
        ticketInfoBBDD.displayName = ticketInfo.displayName

        // Documents follow the same null-or-empty rule, and DocInformationBBDD's own converter
        // converts each entry.
        ticketInfo.documents?.takeIf { it.isNotEmpty() }?.let { docList ->
            ticketInfoBBDD.documents = RealmList()
            docList.forEach { document ->
                ticketInfoBBDD.documents!!.add(DocInformationBBDD().convertDocInformationIntoDocInformationBBDD(document))
            }
        }

        ticketInfoBBDD.emisionDate = ticketInfo.emisionDate
        ticketInfoBBDD.fareCode = ticketInfo.fareCode
        ticketInfoBBDD.image2D = ticketInfo.image2D
        ticketInfoBBDD.linkedTicket = ticketInfo.linkedTicket
        ticketInfoBBDD.modalidadPago = ticketInfo.modalidadPago
        // The nominative record goes to its converter with no null check here, even when the
        // source value is null. The converter's result is stored directly.
        ticketInfoBBDD.nominativeData = NominativeDataBBDD().convertNominativeDataIntoNominativeDataBBDD(ticketInfo.nominativeData)
        ticketInfoBBDD.fareDescription = ticketInfo.fareDescription
        ticketInfoBBDD.occupancyCode = ticketInfo.occupancyCode
        ticketInfoBBDD.occupancyDescription = ticketInfo.occupancyDescription
        ticketInfoBBDD.operatorCode = ticketInfo.operatorCode
        ticketInfoBBDD.origTrainStationShortDesc = ticketInfo.origTrainStationShortDesc
        ticketInfoBBDD.originTrainStationCode = ticketInfo.originTrainStationCode
        ticketInfoBBDD.originTrainStationDescription = ticketInfo.originTrainStationDescription
        ticketInfoBBDD.outwardTicketCode = ticketInfo.outwardTicketCode
        ticketInfoBBDD.pmrTelephone = ticketInfo.pmrTelephone
        // price and tax are copied as nullable Doubles alongside their preformatted text forms,
        // and nothing here derives one from the other.
        ticketInfoBBDD.price = ticketInfo.price
        ticketInfoBBDD.priceFormatted = ticketInfo.priceFormatted
        ticketInfoBBDD.productCode = ticketInfo.productCode
        ticketInfoBBDD.seatCode = ticketInfo.seatCode
        ticketInfoBBDD.sellingApplication = ticketInfo.sellingApplication
        ticketInfoBBDD.sellingDate = ticketInfo.sellingDate
        ticketInfoBBDD.servletPassbook = ticketInfo.servletPassbook
        ticketInfoBBDD.stateCode = ticketInfo.stateCode
        ticketInfoBBDD.stateDescription = ticketInfo.stateDescription
        ticketInfoBBDD.tax = ticketInfo.tax
        ticketInfoBBDD.taxPriceFormatted = ticketInfo.taxPriceFormatted
        ticketInfoBBDD.terminalCode = ticketInfo.terminalCode
        ticketInfoBBDD.textAccessControl = ticketInfo.textAccessControl

        // Text information entries keep the same pattern: a fresh list only when the source has at
        // least one entry, with each entry converted individually.
        ticketInfo.textInformation?.takeIf { it.isNotEmpty() }?.let { textInfoList ->
            ticketInfoBBDD.textInformation = RealmList()
            textInfoList.forEach { textInformation ->
                ticketInfoBBDD.textInformation!!.add(TextInformationBBDD().convertTextInformationToTextInformationBBDD(textInformation))
            }
        }

        ticketInfoBBDD.textMenu = ticketInfo.textMenu
        ticketInfoBBDD.textPMR = ticketInfo.textPMR
        ticketInfoBBDD.textSpecialMenu = ticketInfo.textSpecialMenu
        ticketInfoBBDD.ticketCode = ticketInfo.ticketCode

        // Message packs follow the same null-or-empty rule. Unlike ancillaries, elements go to the
        // converter here without a !! assertion.
        ticketInfo.ticketMensajePack?.takeIf { it.isNotEmpty() }?.let { mensajePackList ->
            ticketInfoBBDD.ticketMensajePack = RealmList()
            mensajePackList.forEach {
                ticketInfoBBDD.ticketMensajePack!!.add(TicketMensajePackBBDD().convertTicketMensajeIntoBBDD(it))
            }
        }

        ticketInfoBBDD.trainCode = ticketInfo.trainCode
        ticketInfoBBDD.trainDescription = ticketInfo.trainDescription
        ticketInfoBBDD.transportista = ticketInfo.transportista
        ticketInfoBBDD.travelDate = ticketInfo.travelDate
        ticketInfoBBDD.travelTime = ticketInfo.travelTime
        ticketInfoBBDD.urlPassbook = ticketInfo.urlPassbook
        ticketInfoBBDD.warningText = ticketInfo.warningText

        // The returned instance is unmanaged, because nothing in this method writes it to a Realm.
        // The caller still has to copy it into a Realm inside a write transaction for it to be
        // stored.
        return ticketInfoBBDD
    }

}
