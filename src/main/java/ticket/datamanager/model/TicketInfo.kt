/*
 * Holds one rail ticket's data as a flat record that moves between a SOAP service, through
 * ksoap2's index-based KvmSerializable protocol, and a Realm database. Data comes in two ways:
 * ksoap2 calls setProperty once per parsed element, or the secondary constructor copies the fields
 * of a TicketDetail. getPropertyCount, getPropertyInfo, getProperty and setProperty share one
 * index scheme, 0 to 71, so each index must name the same field in all four. Adding a field
 * therefore needs a branch in each method and a higher count. List-typed indexes append one
 * element per setProperty call, so repeated elements in a response build up into a RealmList.
 */
package ticket.datamanager.model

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
import ticket.datamanager.model.TicketDetail.TicketDetail
import ticket.datamanager.ticket.model.AncillariesBean
import ticket.datamanager.ticket.model.AncillariesBeanCancel

/**
 * Model to define all the field that contains the ticket information.
 * [KvmSerializable] define the serialization methos for the class.
 * [Serializable] define the method to save this class.
 * [RealmModel] to be saved in database.
 */
@RealmClass
open class TicketInfo() : KvmSerializable, Serializable, RealmModel {
    /**
     * Wire-level constants. serialVersionUID serves Java serialization, and NAMESPACE, NAME and
     * TYPE identify this type for other SOAP models. NAME_ELEMn is the element name for index n.
     */
    companion object {
        /**
         * Fixed serialization identity; changing it makes Java-serialized instances written under
         * the old value unreadable.
         */
        const val serialVersionUID = 1L

        /**
         * The namespace this type is published under; getPropertyInfo repeats the same literal
         * inline for several complex-typed indexes rather than reading this constant.
         */
        val NAMESPACE = "http://out.consultaviajes.bean.wsm.garsanor.com"
        val NAME = "TicketInfo"
        /**
         * Class object that other models can hand to PropertyInfo.type when they contain a
         * TicketInfo.
         */
        val TYPE = TicketInfo::class.java
        /**
         * getPropertyInfo writes the names for 0 to 62 as string literals equal to these
         * constants, so renaming a constant alone does not change what is sent.
         */
        val NAME_ELEM0 = "ticketCode"
        val NAME_ELEM1 = "purchaseTicketCode"
        val NAME_ELEM2 = "sellingDate"
        val NAME_ELEM3 = "terminalCode"
        val NAME_ELEM4 = "travelDate"
        val NAME_ELEM5 = "arrivalDate"
        val NAME_ELEM6 = "originTrainStationCode"
        val NAME_ELEM7 = "originTrainStationDescription"
        val NAME_ELEM8 = "arrivalTrainStationCode"
        val NAME_ELEM9 = "arrivalTrainStationDescription"
        val NAME_ELEM10 = "fareCode"
        /**
         * Wire name for index 11, which getProperty and setProperty map to the property
         * fareDescription; the element and property names differ.
         */
        val NAME_ELEM11 = "fareCodeDescription"
        val NAME_ELEM12 = "trainCode"
        val NAME_ELEM13 = "trainDescription"
        val NAME_ELEM14 = "coachNumber"
        val NAME_ELEM15 = "seatCode"
        val NAME_ELEM16 = "classCode"
        val NAME_ELEM17 = "classDescription"
        val NAME_ELEM18 = "price"
        val NAME_ELEM19 = "tax"
        val NAME_ELEM20 = "emisionDate"
        val NAME_ELEM21 = "textAccessControl"
        val NAME_ELEM22 = "isPMR"
        val NAME_ELEM23 = "textPMR"
        val NAME_ELEM24 = "documents"
        val NAME_ELEM25 = "isCreditCard"
        val NAME_ELEM26 = "creditCardNumber"
        val NAME_ELEM27 = "isMenu"
        val NAME_ELEM28 = "textMenu"
        val NAME_ELEM29 = "isSpecialMenu"
        val NAME_ELEM30 = "textSpecialMenu"
        val NAME_ELEM31 = "isIncludedCercanias"
        val NAME_ELEM32 = "cercaniasTickets"
        val NAME_ELEM33 = "textInformation"
        val NAME_ELEM34 = "arrivalTime"
        val NAME_ELEM35 = "image2D"
        val NAME_ELEM36 = "travelTime"
        val NAME_ELEM37 = "outwardTicketCode"
        val NAME_ELEM38 = "sellingApplication"
        val NAME_ELEM39 = "stateCode"
        val NAME_ELEM40 = "stateDescription"
        val NAME_ELEM41 = "priceFormatted"
        val NAME_ELEM42 = "taxPriceFormatted"
        val NAME_ELEM43 = "pmrTelephone"
        val NAME_ELEM44 = "origTrainStationShortDesc"
        val NAME_ELEM45 = "arrivalTrainStationShortDesc"
        val NAME_ELEM46 = "isCombiTrain"
        /**
         * Wire name for index 47, which maps to the property auxJourney, not a property called
         * journeyAux.
         */
        val NAME_ELEM47 = "journeyAux"
        val NAME_ELEM48 = "cercaniasCode"
        val NAME_ELEM49 = "cercaniasLabel"
        val NAME_ELEM50 = "occupancyCode"
        val NAME_ELEM51 = "occupancyDescription"
        val NAME_ELEM52 = "operatorCode"
        val NAME_ELEM53 = "couponCode"
        val NAME_ELEM54 = "anyWarning"
        val NAME_ELEM55 = "warningText"
        val NAME_ELEM56 = "urlPassbook"
        val NAME_ELEM57 = "anden"
        /**
         * Wire name for index 58, which maps to the property isMostrarPrecio.
         */
        val NAME_ELEM58 = "mostrarPrecio"
        val NAME_ELEM59 = "ticketMensajePack"
        val NAME_ELEM60 = "servletPassbook"
        val NAME_ELEM61 = "modalidadPago"
        val NAME_ELEM62 = "caracteristicas"
        /**
         * Names for indexes 63 to 71 are private and are the only ones getPropertyInfo reads
         * through a constant instead of a literal.
         */
        private val NAME_ELEM63 = "isNominative"
        private val NAME_ELEM64 = "linkedTicket"
        private val NAME_ELEM65 = "nominativeData"
        private val NAME_ELEM66 = "displayName"
        /**
         * Upper-case wire name for index 67, which maps to the lower-case property civ.
         */
        private val NAME_ELEM67 = "CIV"
        private val NAME_ELEM68 = "transportista"
        private val NAME_ELEM69 = "productCode"
        private val NAME_ELEM70 = "ancillaries"
        private val NAME_ELEM71 = "ancillary"
    }

    /**
     * Every index-mapped field is nullable and starts as null, so an element missing from a
     * response leaves its field null. The exception is isCombiTrain, which starts as false.
     */
    var ticketCode : String? = null
    var purchaseTicketCode : String? = null
    var sellingDate: String?=null
    var terminalCode: String?=null
    var travelDate: String?=null
    var arrivalDate: String?= null
    var originTrainStationCode: String?=null
    var originTrainStationDescription: String?= null
    var arrivalTrainStationCode: String?=null
    var arrivalTrainStationDescription: String? = null
    var fareCode: String?=null
    var fareDescription: String?=null
    var trainCode: String?=null
    var trainDescription: String?=null
    var coachNumber: String?=null
    var seatCode: String?=null
    var classCode: String?=null
    var classDescription: String?=null
    /**
     * Filled by setProperty from any value whose toString() parses as a number. A null value
     * leaves the previous price in place.
     */
    var price: Double?=null
    var tax : Double?=null
    var emisionDate: String?=null
    var textAccessControl: String?=null
    /**
     * Null until set; setProperty maps a null value to false, so after parsing this holds true or
     * false.
     */
    var isPMR: Boolean?=null
    var textPMR: String?=null
    /**
     * Built up one DocInformation at a time by index 24; stays null when the response has no such
     * element.
     */
    var documents: RealmList<DocInformation>? = null
    var isCreditCard: Boolean?=null
    var creditCardNumber: String?=null
    var isMenu: Boolean?=null
    var textMenu: String?=null
    var isSpecialMenu: Boolean?=null
    var textSpecialMenu: String?=null
    var isIncludedCercanias: Boolean?=null
    var cercaniasTickets: String?=null
    /**
     * Appended to by index 33, one TextInformation per call.
     */
    var textInformation: RealmList<TextInformation>? = null
    var arrivalTime: String?=null
    var image2D: String?=null
    var travelTime: String?=null
    var outwardTicketCode: String?=null
    var sellingApplication: String?= null
    var stateCode: String?=null
    var stateDescription: String?=null
    var priceFormatted: String?=null
    var taxPriceFormatted: String?=null
    var pmrTelephone: String?=null
    var origTrainStationShortDesc: String?=null
    var arrivalTrainStationShortDesc: String?=null
    /**
     * Defaults to false rather than null. setProperty stores true for the Int 1 or the Boolean
     * true, and false for anything else, including null.
     */
    var isCombiTrain: Boolean?=false
    /**
     * Sent and received under the element name journeyAux at index 47, one JourneyInfo per
     * setProperty call.
     */
    var auxJourney: RealmList<JourneyInfo>? = null
    var cercaniasCode: String?=null
    var cercaniasLabel: String?=null
    var occupancyCode: String?=null
    var occupancyDescription: String?=null
    var operatorCode: String?=null
    var couponCode: String?=null
    var anyWarning: String?=null
    var warningText: String?=null
    var urlPassbook: String?=null
    var anden: String?=null
    /**
     * Index 58, sent as mostrarPrecio; setProperty turns a null value into false.
     */
    var isMostrarPrecio: Boolean?=null
    /**
     * The secondary constructor sets this only when TicketDetail's list has at least one element;
     * otherwise it stays null.
     */
    var ticketMensajePack: RealmList<TicketMensajePack>? = null
    var servletPassbook: String?=null
    var modalidadPago: String?=null
    /**
     * Declared to the service as STRING_CLASS, but held as a list; each setProperty call for index
     * 62 adds one string.
     */
    var caracteristicas:RealmList<String>? = null
    /**
     * Held as text rather than a Boolean, and cast from value as a String in setProperty.
     */
    var isNominative: String?=null
    var linkedTicket: String?=null
    /**
     * A single nested object: index 65 replaces it on each call instead of appending.
     */
    var nominativeData: NominativeData?=null
    var displayName: String?=null
    var civ: String?=null
    var transportista: String?=null
    var productCode: String?=null
    /**
     * Index 70 and index 71 below are separate lists with different element types, AncillariesBean
     * and AncillariesBeanCancel, and separate wire names.
     */
    var ancillaries : RealmList<AncillariesBean>? = null
    var ancillary : RealmList<AncillariesBeanCancel>? = null

    /**
     * isAnnulled, lastTimeDDBB and isMultipassTicket have no index, so ksoap2 never sends or fills
     * them. Having no Realm ignore annotation, they are still stored by Realm and included in Java
     * serialization.
     */
    var isAnnulled = false
    /**
     * Non-null and empty by default; the TicketDetail constructor leaves it at that default.
     */
    var lastTimeDDBB: String = ""
    var isMultipassTicket = false

    /**
     * Runs the no-argument constructor first, then assigns each of the 72 index-mapped fields from
     * the TicketDetail property of the same meaning. The three local fields keep their defaults:
     * isAnnulled false, lastTimeDDBB empty and isMultipassTicket false. List fields are assigned
     * from TicketDetail's properties as returned rather than built here.
     */
    constructor(ticketDetail:TicketDetail):this(){
        ticketCode= ticketDetail.ticketCode
        purchaseTicketCode=ticketDetail.purchaseTicketCode
        sellingDate=ticketDetail.sellingDate
        terminalCode=ticketDetail.terminalCode
        travelDate=ticketDetail.travelDate
        arrivalDate=ticketDetail.arrivalDate
        originTrainStationCode=ticketDetail.originTrainStationCode
        originTrainStationDescription=ticketDetail.originTrainStationDescription
        arrivalTrainStationCode=ticketDetail.arrivalTrainStationCode
        arrivalTrainStationDescription=ticketDetail.arrivalTrainStationDescription
        fareCode=ticketDetail.fareCode
        fareDescription=ticketDetail.fareDescription
        trainCode=ticketDetail.trainCode
        trainDescription=ticketDetail.trainDescription
        coachNumber=ticketDetail.coachNumber
        seatCode=ticketDetail.seatCode
        classCode=ticketDetail.classCode
        classDescription=ticketDetail.classDescription
        price=ticketDetail.price
        tax=ticketDetail.tax
        emisionDate=ticketDetail.emisionDate
        textAccessControl=ticketDetail.textAccessControl
        isPMR=ticketDetail.isPMR
        textPMR=ticketDetail.textPMR
        documents=ticketDetail.documents
        isCreditCard=ticketDetail.isCreditCard
        creditCardNumber=ticketDetail.creditCardNumber
        isMenu=ticketDetail.isMenu
        textMenu=ticketDetail.textMenu
        isSpecialMenu=ticketDetail.isSpecialMenu
        textSpecialMenu=ticketDetail.textSpecialMenu
        isIncludedCercanias=ticketDetail.isIncludedCercanias
        cercaniasTickets=ticketDetail.cercaniasTickets
        arrivalTime=ticketDetail.arrivalTime
        image2D=ticketDetail.image2D
        travelTime=ticketDetail.travelTime
        outwardTicketCode=ticketDetail.outwardTicketCode
        sellingApplication=ticketDetail.sellingApplication
        stateCode=ticketDetail.stateCode
        stateDescription=ticketDetail.stateDescription
        textInformation=ticketDetail.textInformation
        priceFormatted=ticketDetail.priceFormatted
        taxPriceFormatted=ticketDetail.taxPriceFormatted
        pmrTelephone=ticketDetail.pmrTelephone
        origTrainStationShortDesc=ticketDetail.origTrainStationShortDesc
        arrivalTrainStationShortDesc=ticketDetail.arrivalTrainStationShortDesc
        isCombiTrain=ticketDetail.isCombiTrain
        auxJourney=ticketDetail.auxJourney
        cercaniasCode=ticketDetail.cercaniasCode
        cercaniasLabel=ticketDetail.cercaniasLabel
        occupancyCode=ticketDetail.occupancyCode
        occupancyDescription=ticketDetail.occupancyDescription
        operatorCode=ticketDetail.operatorCode
        couponCode=ticketDetail.couponCode
        anyWarning=ticketDetail.anyWarning
        warningText=ticketDetail.warningText
        urlPassbook=ticketDetail.urlPassbook
        anden=ticketDetail.anden
        isMostrarPrecio=ticketDetail.isMostrarPrecio
        // isNullOrEmpty treats null and an empty list alike, so an empty ticketMensajePack from
        // the detail leaves this field null rather than an empty list.
        if (!ticketDetail.ticketMensajePack.isNullOrEmpty()) {
            ticketMensajePack = ticketDetail.ticketMensajePack
        }
        servletPassbook=ticketDetail.servletPassbook
        modalidadPago=ticketDetail.modalidadPago
        caracteristicas=ticketDetail.caracteristicas
        isNominative=ticketDetail.isNominative
        linkedTicket=ticketDetail.linkedTicket
        nominativeData=ticketDetail.nominativeData
        displayName=ticketDetail.displayName
        civ=ticketDetail.civ
        transportista=ticketDetail.transportista
        productCode=ticketDetail.productCode
        ancillaries = ticketDetail.ancillaries
        ancillary = ticketDetail.ancillary
    }

    /**
     * Returns the same value as the textPMR property. Kotlin allows the same name for both because
     * the property's getter compiles to getTextPMR.
     */
    fun textPMR(): String? {
        return this.textPMR
    }

    /**
     * Returns the current field for an index, with 0 to 71 in the same order as getPropertyInfo
     * and setProperty; any other index gives null. List indexes return the whole RealmList, or
     * null if nothing was added. For example, getProperty(11) returns fareDescription, which
     * getPropertyInfo names fareCodeDescription.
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
            // price and tax come back as Double values, while getPropertyInfo declares both as
            // OBJECT_CLASS.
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
            else -> null
        }
    }

    /**
     * Fills info with the element name, type and namespace for one index. properties is not read. An
     * index outside 0..71 leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> info.apply {
                // Plain text indexes use STRING_CLASS with a null namespace. Of the complex-typed
                // indexes, 24, 33, 47, 59, 65 and 71 set a namespace, while 70 leaves it null.
                type = PropertyInfo.STRING_CLASS
                name = "ticketCode" // NAME_ELEM0
                namespace = null
            }
            1 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "purchaseTicketCode" // NAME_ELEM1
                namespace = null
            }
            2 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "sellingDate" // NAME_ELEM2
                namespace = null
            }
            3 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "terminalCode" // NAME_ELEM3
                namespace = null
            }
            4 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "travelDate" // NAME_ELEM4
                namespace = null
            }
            5 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "arrivalDate" // NAME_ELEM5
                namespace = null
            }
            6 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "originTrainStationCode" // NAME_ELEM6
                namespace = null
            }
            7 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "originTrainStationDescription" // NAME_ELEM7
                namespace = null
            }
            8 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "arrivalTrainStationCode" // NAME_ELEM8
                namespace = null
            }
            9 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "arrivalTrainStationDescription" // NAME_ELEM9
                namespace = null
            }
            10 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "fareCode" // NAME_ELEM10
                namespace = null
            }
            11 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                // The name sent here differs from the property read at this index
                // (fareDescription); keep both sides aligned when renaming.
                name = "fareCodeDescription" // NAME_ELEM11
                namespace = null
            }
            12 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "trainCode" // NAME_ELEM12
                namespace = null
            }
            13 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "trainDescription" // NAME_ELEM13
                namespace = null
            }
            14 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "coachNumber" // NAME_ELEM14
                namespace = null
            }
            15 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "seatCode" // NAME_ELEM15
                namespace = null
            }
            16 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "classCode" // NAME_ELEM16
                namespace = null
            }
            17 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "classDescription" // NAME_ELEM17
                namespace = null
            }
            18 -> info.apply {
                // Declared as generic objects rather than a numeric class. setProperty copes by
                // parsing whatever arrives through toString, so a Double 12.5 and the text "12.5"
                // both store 12.5.
                type = PropertyInfo.OBJECT_CLASS
                name = "price" // NAME_ELEM18
                namespace = null
            }
            19 -> info.apply {
                type = PropertyInfo.OBJECT_CLASS
                name = "tax" // NAME_ELEM19
                namespace = null
            }
            20 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "emisionDate" // NAME_ELEM20
                namespace = null
            }
            21 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "textAccessControl" // NAME_ELEM21
                namespace = null
            }
            22 -> info.apply {
                // Boolean-typed indexes are 22, 25, 27, 29, 31, 46 and 58; the matching
                // setProperty branches are what turn a null into false.
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isPMR" // NAME_ELEM22
                namespace = null
            }
            23 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "textPMR" // NAME_ELEM23
                namespace = null
            }
            // For a list-valued index the type is that of one element, DocInformation, matching
            // setProperty, which adds one element per call.
            24 -> info.apply {
                type = DocInformation.TYPE
                name = "documents" // NAME_ELEM24
                namespace = "http://out.consultaviajes.bean.wsm.garsanor.com"
            }
            25 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isCreditCard" // NAME_ELEM25
                namespace = null
            }
            26 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "creditCardNumber" // NAME_ELEM26
                namespace = null
            }
            27 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isMenu" // NAME_ELEM27
                namespace = null
            }
            28 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "textMenu" // NAME_ELEM28
                namespace = null
            }
            29 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isSpecialMenu" // NAME_ELEM29
                namespace = null
            }
            30 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "textSpecialMenu" // NAME_ELEM30
                namespace = null
            }
            31 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isIncludedCercanias" // NAME_ELEM31
                namespace = null
            }
            32 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "cercaniasTickets" // NAME_ELEM32
                namespace = null
            }
            // One TextInformation per element, appended to textInformation by index 33.
            33 -> info.apply {
                type = TextInformation.TYPE
                name = "textInformation" // NAME_ELEM33
                namespace = "http://out.consultaviajes.bean.wsm.garsanor.com"
            }
            34 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "arrivalTime" // NAME_ELEM34
                namespace = null
            }
            35 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "image2D" // NAME_ELEM35
                namespace = null
            }
            36 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "travelTime" // NAME_ELEM36
                namespace = null
            }
            37 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "outwardTicketCode" // NAME_ELEM37
                namespace = null
            }
            38 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "sellingApplication" // NAME_ELEM38
                namespace = null
            }
            39 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "stateCode" // NAME_ELEM39
                namespace = null
            }
            40 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "stateDescription" // NAME_ELEM40
                namespace = null
            }
            41 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "priceFormatted" // NAME_ELEM41
                namespace = null
            }
            42 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "taxPriceFormatted" // NAME_ELEM42
                namespace = null
            }
            43 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "pmrTelephone" // NAME_ELEM43
                namespace = null
            }
            44 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "origTrainStationShortDesc" // NAME_ELEM44
                namespace = null
            }
            45 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "arrivalTrainStationShortDesc" // NAME_ELEM45
                namespace = null
            }
            46 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "isCombiTrain" // NAME_ELEM46
                namespace = null
            }
            // The only branch that takes its namespace from another class's constant,
            // JourneyInfo.NAMESPACE.
            47 -> info.apply {
                type = JourneyInfo.TYPE
                name = "journeyAux" // NAME_ELEM47
                namespace = JourneyInfo.NAMESPACE
            }
            48 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "cercaniasCode" // NAME_ELEM48
                namespace = null
            }
            49 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "cercaniasLabel" // NAME_ELEM49
                namespace = null
            }
            50 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "occupancyCode" // NAME_ELEM50
                namespace = null
            }
            51 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "occupancyDescription" // NAME_ELEM51
                namespace = null
            }
            52 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "operatorCode" // NAME_ELEM52
                namespace = null
            }
            53 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "couponCode" // NAME_ELEM53
                namespace = null
            }
            54 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "anyWarning" // NAME_ELEM54
                namespace = null
            }
            55 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "warningText" // NAME_ELEM55
                namespace = null
            }
            56 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "urlPassbook" // NAME_ELEM56
                namespace = null
            }
            57 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "anden" // NAME_ELEM57
                namespace = null
            }
            58 -> info.apply {
                type = PropertyInfo.BOOLEAN_CLASS
                name = "mostrarPrecio" // NAME_ELEM58
                namespace = null
            }
            // Uses a namespace literal that differs from this class's NAMESPACE constant. Index 65
            // uses that same literal.
            59 -> info.apply {
                type = TicketMensajePack.TYPE
                name = "ticketMensajePack" // NAME_ELEM59
                namespace = "http://billetes.consulta.bean.wsm.garsanor.com"
            }
            60 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "servletPassbook" // NAME_ELEM60
                namespace = null
            }
            61 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "modalidadPago" // NAME_ELEM61
                namespace = null
            }
            // Described as a plain string because each element arrives on its own; setProperty
            // collects them into the caracteristicas list.
            62 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = "caracteristicas" // NAME_ELEM62
                namespace = null
            }
            // From here on the names come from the private constants NAME_ELEM63 to NAME_ELEM71.
            63 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM63
                namespace = null
            }
            64 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM64
                namespace = null
            }
            65 -> info.apply {
                type = NominativeData.TYPE
                name = NAME_ELEM65
                namespace = "http://billetes.consulta.bean.wsm.garsanor.com"
            }
            66 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM66
                namespace = null
            }
            67 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM67
                namespace = null
            }
            68 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM68
                namespace = null
            }
            69 -> info.apply {
                type = PropertyInfo.STRING_CLASS
                name = NAME_ELEM69
                namespace = null
            }
            // Element type AncillariesBean with a null namespace, unlike index 71 below, which
            // names its own element type and namespace.
            70 -> info.apply {
                type = AncillariesBean.TYPE
                name = NAME_ELEM70
                namespace = null
            }
            71 -> info.apply {
                type = AncillariesBeanCancel.TYPE
                name = NAME_ELEM71
                namespace = "http://out.consultaviajes.bean.wsm.garsanor.com"
            }
        }
    }

    /**
     * Equals the highest index plus one (0 to 71), so ksoap2 visits every branch of the three
     * index methods; it must change with them.
     */
    override fun getPropertyCount(): Int {
        return 72
    }

    /**
     * Scalar indexes replace their field, list indexes append one element, and any index outside 0
     * to 71 is ignored. Casts are strict: a value of the wrong type throws ClassCastException, and
     * no branch converts between types except price, tax and index 46.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
            // Text indexes take a String or null; null clears the field.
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
            17 -> classDescription= value as String?
            18 -> value?.let { price = it.toString().toDouble() }
            // Like price above, tax is parsed from value.toString(), so the text "3.5" and a
            // Double 3.5 both give 3.5. A null value skips the assignment and keeps the old
            // amount. Text that isn't a number, such as "3,5", throws NumberFormatException.
            19 -> value?.let { tax = it.toString().toDouble() }
            // Back to plain text casts; null clears emisionDate.
            20 -> emisionDate = value as String?
            21 -> textAccessControl = value as String?
            22 -> isPMR = value as Boolean? ?: false
            23 -> textPMR = value as String?
            24 -> {
                // Creates the list on the first element only; without it, documents?.add would be
                // skipped on null and the element lost.
                if (documents == null) {
                    documents = RealmList()
                }
                // Each call adds exactly one element and nothing here clears the list: three calls
                // for index 24 leave three documents. Parsing into an instance that already has
                // documents adds to them. A null value fails the non-null cast.
                documents?.add(value as DocInformation)
            }
            // Boolean indexes 22, 25, 27, 29, 31 and 58 cast to Boolean and map null to false, so
            // none of them is null after a call. An Int such as 1 throws ClassCastException,
            // unlike index 46, which accepts it.
            25 -> isCreditCard = value as Boolean? ?: false
            26 -> creditCardNumber = value as String?
            27 -> isMenu = value as Boolean? ?: false
            28 -> textMenu = value as String?
            29 -> isSpecialMenu = value as Boolean? ?: false
            30 -> textSpecialMenu = value as String?
            31 -> isIncludedCercanias = value as Boolean? ?: false
            32 -> cercaniasTickets = value as String?
            33 -> {
                // Same lazy creation as documents, so the first TextInformation is not lost.
                if (textInformation == null) {
                    textInformation = RealmList()
                }
                // Appends one TextInformation per call; a null value fails the cast.
                textInformation?.add(value as TextInformation)
            }
            // Text fields again; null clears each one.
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
            46 -> isCombiTrain = value == 1 || value == true
            47 -> {
                // Lazy creation for the journeyAux list before its first append.
                if (auxJourney == null) {
                    auxJourney = RealmList()
                }
                // Each JourneyInfo parsed under journeyAux lands here, appended in arrival order.
                auxJourney?.add(value as JourneyInfo)
            }
            // Plain text casts for indexes 48 to 57; null clears each field.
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
            58 -> isMostrarPrecio = value as Boolean? ?: false
            59 -> {
                // Created on first use, so an instance parsed without this element keeps it null,
                // just as the constructor does for an empty list.
                if (ticketMensajePack == null) {
                    ticketMensajePack = RealmList()
                }
                // Appends one TicketMensajePack per call.
                ticketMensajePack?.add(value as TicketMensajePack)
            }
            // Plain text for indexes 60 and 61.
            60 -> servletPassbook = value as String?
            61 -> modalidadPago = value as String?
            62 -> {
                // Lazy creation for the caracteristicas string list.
                if (caracteristicas == null) {
                    caracteristicas = RealmList()
                }
                // Cast to a non-null String, so a null element fails instead of being stored.
                caracteristicas?.add(value as String)
            }
            // Indexes 63, 64 and 66 to 69 take text. Index 65 casts to NominativeData? and
            // replaces any earlier object.
            63 -> isNominative = value as String?
            64 -> linkedTicket = value as String?
            65 -> nominativeData = value as NominativeData?
            66 -> displayName = value as String?
            67 -> civ = value as String?
            68 -> transportista = value as String?
            69 -> productCode = value as String?
            70 -> {
                // Lazy creation before the first AncillariesBean is added.
                if (ancillaries == null) {
                    ancillaries = RealmList()
                }
                // Appends one AncillariesBean per call for index 70.
                ancillaries?.add(value as AncillariesBean)
            }
            // Index 71 fills its own list, separate from ancillaries, with AncillariesBeanCancel
            // elements.
            71 -> {
                // Created on first use like the other lists, so it stays null when index 71 never
                // arrives.
                if (ancillary == null) {
                    ancillary = RealmList()
                }
                // Appends one AncillariesBeanCancel per call; a value of another type throws
                // ClassCastException.
                ancillary?.add(value as AncillariesBeanCancel)
            }
        }
    }


}
