/*
 * Holds one ticket's details as a Realm-storable object that ksoap2 reads and fills through
 * numbered properties. A single index from 0 to 71 selects a field in getProperty and setProperty,
 * and that field's wire name and type in getPropertyInfo. Each wire name comes from the NAME_ELEM
 * constant with the same number, and getPropertyCount gives the size of that range. While parsing,
 * setProperty converts values: price and tax are parsed from text, booleans become false on null,
 * and list fields grow by one element per call. Nested entries take the TYPE constant of their own
 * class and, for most of them, the NAMESPACE_OBJETOS namespace.
 */
package ticket.datamanager.model.TicketDetail

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.DocInformation
import ticket.datamanager.NominativeData
import ticket.datamanager.TextInformation
import ticket.datamanager.model.JourneyInfo
import ticket.datamanager.model.TicketMensajePack
import ticket.datamanager.ticket.model.AncillariesBean
import ticket.datamanager.ticket.model.AncillariesBeanCancel

/**
 * Realm requires model classes to be open in Kotlin so it can subclass them, which is why this
 * class is declared open. KvmSerializable ties every field below to a fixed index, so the order of
 * these declarations has no effect on the wire format; only the when branches do.
 */
@RealmClass
open class TicketDetail : KvmSerializable, Serializable, RealmModel {

    var ticketCode: String? = null
    var purchaseTicketCode: String? = null
    var sellingDate: String? = null
    var terminalCode: String? = null
    var travelDate: String? = null
    var arrivalDate: String? = null
    var originTrainStationCode: String? = null
    var originTrainStationDescription: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTrainStationDescription: String? = null
    var fareCode: String? = null
    var fareDescription: String? = null
    var trainCode: String? = null
    var trainDescription: String? = null
    var coachNumber: String? = null
    var seatCode: String? = null
    var classCode: String? = null
    var classDescription: String? = null
    /**
     * Filled by setProperty from the text form of the incoming value, so a price sent as "12.50"
     * is stored as 12.5.
     */
    var price: Double? = null
    /**
     * Parsed the same way as price; a null value leaves whatever tax was already held.
     */
    var tax: Double? = null
    var emisionDate: String? = null
    var textAccessControl: String? = null
    /**
     * Once setProperty has handled index 22, this is true or false and never null; it stays null
     * only when the response carries no such element.
     */
    var isPMR: Boolean? = null
    var textPMR: String? = null
    /**
     * Created on the first index 24 value and then appended to, one DocInformation per call.
     */
    var documents: RealmList<DocInformation>? = null
    var isCreditCard: Boolean? = null
    var creditCardNumber: String? = null
    var isMenu: Boolean? = null
    var textMenu: String? = null
    var isSpecialMenu: Boolean? = null
    var textSpecialMenu: String? = null
    var isIncludedCercanias: Boolean? = null
    var cercaniasTickets: String? = null
    var textInformation: RealmList<TextInformation>? = null
    var arrivalTime: String? = null
    var image2D: String? = null
    var travelTime: String? = null
    var outwardTicketCode: String? = null
    var sellingApplication: String? = null
    var stateCode: String? = null
    var stateDescription: String? = null
    var priceFormatted: String? = null
    var taxPriceFormatted: String? = null
    var pmrTelephone: String? = null
    var origTrainStationShortDesc: String? = null
    var arrivalTrainStationShortDesc: String? = null
    /**
     * The only Boolean that starts as false instead of null, so it reads false even when the
     * element is never received.
     */
    var isCombiTrain: Boolean? = false
    /**
     * Sent and received under the element name journeyAux, not auxJourney.
     */
    var auxJourney: RealmList<JourneyInfo>? = null
    var cercaniasCode: String? = null
    var cercaniasLabel: String? = null
    var occupancyCode: String? = null
    var occupancyDescription: String? = null
    var operatorCode: String? = null
    var couponCode: String? = null
    var anyWarning: String? = null
    var warningText: String? = null
    var urlPassbook: String? = null
    var anden: String? = null
    /**
     * Its wire name is mostrarPrecio, without the "is" prefix.
     */
    var isMostrarPrecio: Boolean? = null
    var ticketMensajePack: RealmList<TicketMensajePack>? = null
    var servletPassbook: String? = null
    var modalidadPago: String? = null
    /**
     * Holds plain strings, and each string arrives as a separate index 62 call.
     */
    var caracteristicas: RealmList<String>? = null
    /**
     * Typed as String, not Boolean, so setProperty stores the text unchanged and does not apply
     * the null-to-false rule used for the Boolean flags.
     */
    var isNominative: String? = null
    var linkedTicket: String? = null
    var nominativeData: NominativeData? = null
    var displayName: String? = null
    /**
     * Carried on the wire as CIV. It is the only string property that getPropertyInfo places in
     * NAMESPACE_OBJETOS.
     */
    var civ: String? = null
    var transportista: String? = null
    var productCode: String? = null
    /**
     * Filled from index 70 values; ancillary below is filled from index 71 values and holds the
     * cancel variant.
     */
    var ancillaries: RealmList<AncillariesBean>? = null
    var ancillary: RealmList<AncillariesBeanCancel>? = null

    /**
     * Must equal the number of index branches, 0 through 71. Adding a field means raising this
     * count and adding matching branches in getProperty, setProperty and getPropertyInfo, plus a
     * NAME_ELEM constant.
     */
    override fun getPropertyCount(): Int {
        return 72
    }

    /**
     * Returns the field itself, so list indices yield the whole RealmList, or null if no element
     * has been appended yet.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> ticketCode
            1 -> purchaseTicketCode
            2 -> sellingDate
            3 -> terminalCode
            4 -> travelDate
            5 -> arrivalDate
            6 -> originTrainStationCode
            7 -> originTrainStationDescription
            8 -> arrivalTrainStationCode
            9 -> arrivalTrainStationDescription
            10 -> fareCode
            11 -> fareDescription
            12 -> trainCode
            13 -> trainDescription
            14 -> coachNumber
            15 -> seatCode
            16 -> classCode
            17 -> classDescription
            18 -> price
            19 -> tax
            20 -> emisionDate
            21 -> textAccessControl
            22 -> isPMR
            23 -> textPMR
            24 -> documents
            25 -> isCreditCard
            26 -> creditCardNumber
            27 -> isMenu
            28 -> textMenu
            29 -> isSpecialMenu
            30 -> textSpecialMenu
            31 -> isIncludedCercanias
            32 -> cercaniasTickets
            33 -> textInformation
            34 -> arrivalTime
            35 -> image2D
            36 -> travelTime
            37 -> outwardTicketCode
            38 -> sellingApplication
            39 -> stateCode
            40 -> stateDescription
            41 -> priceFormatted
            42 -> taxPriceFormatted
            43 -> pmrTelephone
            44 -> origTrainStationShortDesc
            45 -> arrivalTrainStationShortDesc
            46 -> isCombiTrain
            47 -> auxJourney
            48 -> cercaniasCode
            49 -> cercaniasLabel
            50 -> occupancyCode
            51 -> occupancyDescription
            52 -> operatorCode
            53 -> couponCode
            54 -> anyWarning
            55 -> warningText
            56 -> urlPassbook
            57 -> anden
            58 -> isMostrarPrecio
            59 -> ticketMensajePack
            60 -> servletPassbook
            61 -> modalidadPago
            62 -> caracteristicas
            63 -> isNominative
            64 -> linkedTicket
            65 -> nominativeData
            66 -> displayName
            67 -> civ
            68 -> transportista
            69 -> productCode
            70 -> ancillaries
            71 -> ancillary
            else -> {
                // Indices outside 0 to 71 give null and do not throw.
                null
            }
        }
    }

    // List-valued properties arrive one element per call and are appended.
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A plain cast: null is stored as null, and any non-null value that is not a String
            // throws ClassCastException. Most string indices below follow this same rule.
            0 -> ticketCode = value as String?
            1 -> purchaseTicketCode = value as String?
            2 -> sellingDate = value as String?
            3 -> terminalCode = value as String?
            4 -> travelDate = value as String?
            5 -> arrivalDate = value as String?
            6 -> originTrainStationCode = value as String?
            7 -> originTrainStationDescription = value as String?
            8 -> arrivalTrainStationCode = value as String?
            9 -> arrivalTrainStationDescription = value as String?
            10 -> fareCode = value as String?
            11 -> fareDescription = value as String?
            12 -> trainCode = value as String?
            13 -> trainDescription = value as String?
            14 -> coachNumber = value as String?
            15 -> seatCode = value as String?
            16 -> classCode = value as String?
            17 -> classDescription = value as String?
            18 -> if (value != null) price = (value.toString()).toDouble()
            // Price and tax accept any value whose toString() is a number. For example, "3.2"
            // becomes 3.2, but "3,20" throws NumberFormatException. A null value skips the
            // assignment and keeps the previous number.
            19 -> if (value != null) tax = (value.toString()).toDouble()
            20 -> emisionDate = value as String?
            21 -> textAccessControl = value as String?
            22 -> if (value != null) isPMR = value as Boolean else isPMR = false
            23 -> textPMR = value as String?
            24 -> {
                if (documents == null) {
                    // Lazy creation means documents stays null, not empty, when the response holds
                    // no documents.
                    documents = RealmList()
                }
                // The !! throws NullPointerException if the value is null, so a null element is
                // never added here.
                documents?.add((value as DocInformation?)!!)
            }
            // Same null-to-false rule as isPMR.
            25 -> if (value != null) isCreditCard = value as Boolean else isCreditCard = false
            26 -> creditCardNumber = value as String?
            27 -> isMenu = if (value != null) value as Boolean else false
            28 -> textMenu = value as String?
            29 -> isSpecialMenu = if (value != null) value as Boolean else false
            30 -> textSpecialMenu = value as String?
            31 -> isIncludedCercanias = if (value != null) value as Boolean else false
            32 -> cercaniasTickets = value as String?
            33 -> {//TextInformation
                // Built the same way as documents: created on first use, then one TextInformation
                // is appended per call.
                if (textInformation == null) {
                    textInformation = RealmList()
                }
                // A null value throws here through !!, as it does for documents.
                textInformation?.add((value as TextInformation?)!!)
            }
            34 -> arrivalTime = value as String?
            35 -> image2D = value as String?
            36 -> travelTime = value as String?
            37 -> outwardTicketCode = value as String?
            38 -> sellingApplication = value as String?
            39 -> stateCode = value as String?
            40 -> stateDescription = value as String?
            41 -> priceFormatted = value as String?
            42 -> taxPriceFormatted = value as String?
            43 -> pmrTelephone = value as String?
            44 -> origTrainStationShortDesc = value as String?
            45 -> arrivalTrainStationShortDesc = value as String?
            46 -> if (value == null) isCombiTrain = false else isCombiTrain = value as Boolean
            // Each JourneyInfo value is appended to auxJourney in arrival order.
            47 -> {
                if (auxJourney == null) {
                    auxJourney = RealmList()
                }
                // As with the other !! branches, a null value throws and nothing is appended.
                auxJourney?.add((value as JourneyInfo?)!!) }
            48 -> cercaniasCode = value as String?
            49 -> cercaniasLabel = value as String?
            50 -> occupancyCode = value as String?
            51 -> occupancyDescription = value as String?
            52 -> operatorCode = value as String?
            53 -> couponCode = value as String?
            54 -> anyWarning = value as String?
            55 -> warningText = value as String?
            56 -> urlPassbook = value as String?
            57 -> anden = value as String?
            58 -> if (value != null) isMostrarPrecio = value as Boolean else isMostrarPrecio = false
            // Appends one TicketMensajePack per call.
            59 -> {
                    if (ticketMensajePack == null) {
                        ticketMensajePack = RealmList()
                    }
                    // Unlike documents or auxJourney, this uses a safe cast. A null value, or one
                    // of another type, becomes null, and that null is passed to add rather than
                    // throwing.
                    ticketMensajePack?.add(value as? TicketMensajePack)
                }
            60 -> servletPassbook = value as String?
            61 -> modalidadPago = value as String?
            62 -> {
                    // Created lazily, so a ticket with no caracteristicas elements keeps this
                    // null.
                    if (caracteristicas == null) {
                        caracteristicas = RealmList()
                    }
                    // Each string is appended as it arrives. A null value throws through !!.
                    caracteristicas?.add((value as String?)!!)
                }
            // Stored as the raw string, whatever text it holds.
            63 -> isNominative = value as String?
            64 -> linkedTicket = value as String?
            65 -> nominativeData = value as NominativeData?
            66 -> displayName = value as String?
            67 -> civ = value as String?
            68 -> transportista = value as String?
            69 -> productCode = value as String?
            70 -> {
                // Appends one AncillariesBean per call, created on the first.
                if (ancillaries == null) {
                    ancillaries = RealmList()
                }
                // Uses a safe cast like ticketMensajePack, so a mismatched or null value is added
                // as null.
                ancillaries?.add(value as? AncillariesBean)
            }
            // Mirrors index 70 but collects AncillariesBeanCancel entries into ancillary.
            71 -> {
                if (ancillary == null) {
                    ancillary = RealmList()
                }
                // Same safe-cast behaviour as index 70.
                ancillary?.add(value as? AncillariesBeanCancel)
            }
        }
    }

    /**
     * Describes each index by filling the passed PropertyInfo with a type, a wire name and a
     * namespace. The properties table is not read. An unknown index leaves info exactly as it was
     * passed in.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            // Simple string properties use STRING_CLASS with a null namespace. Most indices from
            // here to 69 follow this pattern, apart from those commented below.
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = null
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = null
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = null
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = null
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = null
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = null
            }
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = null
            }
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = null
            }
            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = null
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = null
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM17
                info.namespace = null
            }
            // Price and tax are declared as OBJECT_CLASS, not as a string or boolean, which
            // matches setProperty reading them through toString() rather than a cast.
            18 -> {
                info.type = PropertyInfo.OBJECT_CLASS
                info.name = NAME_ELEM18
                info.namespace = null
            }
            19 -> {
                info.type = PropertyInfo.OBJECT_CLASS
                info.name = NAME_ELEM19
                info.namespace = null
            }
            20 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM20
                info.namespace = null
            }
            21 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM21
                info.namespace = null
            }
            // Boolean flags use BOOLEAN_CLASS. Indices 22, 25, 27, 29, 31, 46 and 58 are the ones
            // declared this way.
            22 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM22
                info.namespace = null
            }
            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM23
                info.namespace = null
            }
            // A nested type. Its type comes from DocInformation.TYPE and its namespace is
            // NAMESPACE_OBJETOS, unlike the plain values.
            24 -> {
                info.type = DocInformation.TYPE
                info.name = NAME_ELEM24
                info.namespace = NAMESPACE_OBJETOS
            }
            25 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM25
                info.namespace = null
            }
            26 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM26
                info.namespace = null
            }
            27 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM27
                info.namespace = null
            }
            28 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM28
                info.namespace = null
            }
            29 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM29
                info.namespace = null
            }
            30 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM30
                info.namespace = null
            }
            31 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM31
                info.namespace = null
            }
            32 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM32
                info.namespace = null
            }
            // Uses TextInformation.TYPE under the object namespace, in the same way as documents.
            33 -> {
                info.type = TextInformation.TYPE
                info.name = NAME_ELEM33
                info.namespace = NAMESPACE_OBJETOS
            }
            34 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM34
                info.namespace = null
            }
            35 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM35
                info.namespace = null
            }
            36 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM36
                info.namespace = null
            }
            37 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM37
                info.namespace = null
            }
            38 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM38
                info.namespace = null
            }
            39 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM39
                info.namespace = null
            }
            40 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM40
                info.namespace = null
            }
            41 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM41
                info.namespace = null
            }
            42 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM42
                info.namespace = null
            }
            43 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM43
                info.namespace = null
            }
            44 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM44
                info.namespace = null
            }
            45 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM45
                info.namespace = null
            }
            46 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM46
                info.namespace = null
            }
            // The wire name here is journeyAux, taken from NAME_ELEM47, while the field is
            // auxJourney.
            47 -> {
                info.type = JourneyInfo.TYPE
                info.name = NAME_ELEM47
                info.namespace = NAMESPACE_OBJETOS
            }
            48 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM48
                info.namespace = null
            }
            49 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM49
                info.namespace = null
            }
            50 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM50
                info.namespace = null
            }
            51 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM51
                info.namespace = null
            }
            52 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM52
                info.namespace = null
            }
            53 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM53
                info.namespace = null
            }
            54 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM54
                info.namespace = null
            }
            55 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM55
                info.namespace = null
            }
            56 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM56
                info.namespace = null
            }
            57 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM57
                info.namespace = null
            }
            // Declared as boolean under the name mostrarPrecio.
            58 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM58
                info.namespace = null
            }
            // TicketMensajePack entries are typed by that class's TYPE and placed in
            // NAMESPACE_OBJETOS.
            59 -> {
                info.type = TicketMensajePack.TYPE
                info.name = NAME_ELEM59
                info.namespace = NAMESPACE_OBJETOS
            }
            60 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM60
                info.namespace = null
            }
            61 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM61
                info.namespace = null
            }
            // Declared as STRING_CLASS because each index 62 call carries one string element of
            // the list.
            62 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM62
                info.namespace = null
            }
            63 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM63
                info.namespace = null
            }
            64 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM64
                info.namespace = null
            }
            // A single nested NominativeData object, not a list, yet it still uses the object
            // namespace.
            65 -> {
                info.type = NominativeData.TYPE
                info.name = NAME_ELEM65
                info.namespace = NAMESPACE_OBJETOS
            }
            66 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM66
                info.namespace = null
            }
            // Although civ is a plain string, this entry sets NAMESPACE_OBJETOS as its namespace.
            67 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM67
                info.namespace = NAMESPACE_OBJETOS
            }
            68 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM68
                info.namespace = null
            }
            69 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM69
                info.namespace = null
            }
            // The two ancillary list types take their class TYPE constants but a null namespace,
            // unlike the other nested types above.
            70 -> {
                info.type = AncillariesBean.TYPE
                info.name = NAME_ELEM70
                info.namespace = null
            }
            // Uses AncillariesBeanCancel.TYPE with a null namespace, as index 70 does.
            71 -> {
                info.type = AncillariesBeanCancel.TYPE
                info.name = NAME_ELEM71
                info.namespace = null
            }
        }
    }

    /**
     * Holds the wire names and namespaces that getPropertyInfo reads. NAME_ELEMn must line up with
     * index n there.
     */
    companion object {
        /**
         * NAMESPACE and NAMESPACE_OBJETOS are two separate namespace strings. Only
         * NAMESPACE_OBJETOS is applied in getPropertyInfo.
         */
        const val NAMESPACE = "http://out.billetes.consulta.bean.wsm.garsanor.com"
        const val NAMESPACE_OBJETOS = "http://billetes.consulta.bean.wsm.garsanor.com"
        /**
         * As a const in the companion object, this becomes a static field of TicketDetail, which
         * is where Java serialization looks for the version number.
         */
        const val serialVersionUID = 1L
        /**
         * NAME and TYPE identify this class in the same way that DocInformation.TYPE and the
         * others identify their classes when getPropertyInfo types nested entries.
         */
        const val NAME = "TicketDetail"
        const val NAME_ELEM0 = "ticketCode"
        const val NAME_ELEM1 = "purchaseTicketCode"
        const val NAME_ELEM2 = "sellingDate"
        const val NAME_ELEM3 = "terminalCode"
        const val NAME_ELEM4 = "travelDate"
        const val NAME_ELEM5 = "arrivalDate"
        const val NAME_ELEM6 = "originTrainStationCode"
        const val NAME_ELEM7 = "originTrainStationDescription"
        const val NAME_ELEM8 = "arrivalTrainStationCode"
        const val NAME_ELEM9 = "arrivalTrainStationDescription"
        const val NAME_ELEM10 = "fareCode"
        /**
         * The wire name is fareCodeDescription, while the field it fills is fareDescription.
         */
        const val NAME_ELEM11 = "fareCodeDescription"
        const val NAME_ELEM12 = "trainCode"
        const val NAME_ELEM13 = "trainDescription"
        const val NAME_ELEM14 = "coachNumber"
        const val NAME_ELEM15 = "seatCode"
        const val NAME_ELEM16 = "classCode"
        const val NAME_ELEM17 = "classDescription"
        const val NAME_ELEM18 = "price"
        const val NAME_ELEM19 = "tax"
        const val NAME_ELEM20 = "emisionDate"
        const val NAME_ELEM21 = "textAccessControl"
        const val NAME_ELEM22 = "isPMR"
        const val NAME_ELEM23 = "textPMR"
        const val NAME_ELEM24 = "documents"
        const val NAME_ELEM25 = "isCreditCard"
        const val NAME_ELEM26 = "creditCardNumber"
        const val NAME_ELEM27 = "isMenu"
        const val NAME_ELEM28 = "textMenu"
        const val NAME_ELEM29 = "isSpecialMenu"
        const val NAME_ELEM30 = "textSpecialMenu"
        const val NAME_ELEM31 = "isIncludedCercanias"
        const val NAME_ELEM32 = "cercaniasTickets"
        const val NAME_ELEM33 = "textInformation"
        const val NAME_ELEM34 = "arrivalTime"
        const val NAME_ELEM35 = "image2D"
        const val NAME_ELEM36 = "travelTime"
        const val NAME_ELEM37 = "outwardTicketCode"
        const val NAME_ELEM38 = "sellingApplication"
        const val NAME_ELEM39 = "stateCode"
        const val NAME_ELEM40 = "stateDescription"
        const val NAME_ELEM41 = "priceFormatted"
        const val NAME_ELEM42 = "taxPriceFormatted"
        const val NAME_ELEM43 = "pmrTelephone"
        const val NAME_ELEM44 = "origTrainStationShortDesc"
        const val NAME_ELEM45 = "arrivalTrainStationShortDesc"
        const val NAME_ELEM46 = "isCombiTrain"
        /**
         * Maps index 47 to the element journeyAux, which fills the auxJourney field.
         */
        const val NAME_ELEM47 = "journeyAux"
        const val NAME_ELEM48 = "cercaniasCode"
        const val NAME_ELEM49 = "cercaniasLabel"
        const val NAME_ELEM50 = "occupancyCode"
        const val NAME_ELEM51 = "occupancyDescription"
        const val NAME_ELEM52 = "operatorCode"
        const val NAME_ELEM53 = "couponCode"
        const val NAME_ELEM54 = "anyWarning"
        const val NAME_ELEM55 = "warningText"
        const val NAME_ELEM56 = "urlPassbook"
        const val NAME_ELEM57 = "anden"
        /**
         * Maps index 58 to mostrarPrecio, which fills isMostrarPrecio.
         */
        const val NAME_ELEM58 = "mostrarPrecio"
        const val NAME_ELEM59 = "ticketMensajePack"
        const val NAME_ELEM60 = "servletPassbook"
        const val NAME_ELEM61 = "modalidadPago"
        const val NAME_ELEM62 = "caracteristicas"
        /**
         * From here on the names are private vals, not public consts. Only this class can read
         * them, though they still supply the wire names for indices 63 to 71.
         */
        private val NAME_ELEM63 = "isNominative"
        private val NAME_ELEM64 = "linkedTicket"
        private val NAME_ELEM65 = "nominativeData"
        private val NAME_ELEM66 = "displayName"
        /**
         * Upper-case CIV on the wire, filling the lower-case civ field.
         */
        private val NAME_ELEM67 = "CIV"
        private val NAME_ELEM68 = "transportista"
        private val NAME_ELEM69 = "productCode"
        private val NAME_ELEM70 = "ancillaries"
        private val NAME_ELEM71 = "ancillary"
        /**
         * The Java Class object for TicketDetail, in the same form as the TYPE constants this
         * class reads from its nested types.
         */
        val TYPE = TicketDetail::class.java
    }

}
