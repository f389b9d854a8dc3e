/*
 * Holds one season ticket both as a Realm-stored record and as a ksoap2 KvmSerializable, so the
 * same instance can be filled from a SOAP message and then persisted. ksoap2 works with it by
 * index: getPropertyCount reports 36 slots, getPropertyInfo gives each slot's wire name, type and
 * namespace, and getProperty and setProperty read or write the field behind that slot. The
 * slot-to-field mapping must match across those three methods and the NAME_ELEM constants, so
 * adding a field means adding the same new index in each place. The four list slots accumulate,
 * because each setProperty call on them appends one element instead of replacing the list.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapPrimitive
import ticket.datamanager.DocInformation
import ticket.datamanager.NominativeData
import ticket.datamanager.TextInformation

/**
 * Open because Realm builds generated subclasses of its model classes, and Kotlin classes are
 * final by default.
 */
open class SeasonTicketInfo : RealmObject(), KvmSerializable {

    /**
     * Realm's unique key, so two stored records cannot share it. In the indexed order this field
     * is slot 1 and seasonTicketCode is slot 0, even though this one is declared first.
     */
    @PrimaryKey
    var purchaseSeasonTkCode: String? = null

    var seasonTicketCode: String? = null

    /**
     * Dates are kept as the raw strings received, and nothing in this class parses or checks their
     * format.
     */
    var sellingDate: String? = null

    var terminalCode: String? = null

    var discountRateCode: String? = null

    var discountRateDesc: String? = null

    var classCode: String? = null

    var classDesc: String? = null

    var origTrainStationCode: String? = null

    var origTrainStationDesc: String? = null

    var arrivTrainStationCode: String? = null

    var arrivTrainStationDesc: String? = null

    var initialValidDate: String? = null

    var endValidDate: String? = null

    /**
     * Slots 14 and 15 are the only Int fields. setProperty casts the incoming value with "as
     * Int?", so it must arrive as an Integer or null, and any other type throws
     * ClassCastException.
     */
    var numberOfTravels: Int? = null

    var numberOfClosedTravels: Int? = null

    var clientName: String? = null

    var clientSurname: String? = null

    var clientIdCode: String? = null

    /**
     * Private, so outside code can reach it only through getProperty(19) and setProperty(19).
     */
    private var arrayTextInformation: RealmList<TextInformation>? = null

    /**
     * Slot 20. It is filled one TicketOfSeasonTicket at a time by setProperty.
     */
    var arrayTicketsOfSeasonTicket: RealmList<TicketOfSeasonTicket>? = null

    var admonDestCode: String? = null

    var admonOriginCode: String? = null

    var operatorCode: String? = null

    var seasonTicketTypeCode: String? = null

    /**
     * Slots 25 to 28 are private and can be read or written only through the indexed
     * KvmSerializable methods.
     */
    private var anyWarning: String? = null

    private var warningText: String? = null

    private var urlPassbook: String? = null

    private var servletPassbook: String? = null

    /**
     * Slot 29. Its entries are DocInformation objects appended by setProperty.
     */
    var arrayDoc: RealmList<DocInformation>? = null

    var contingentType: String? = null

    var requestStation: String? = null

    /**
     * Slot 32. Unlike slots 20 and 29, getPropertyInfo gives this list a null namespace.
     */
    var travellersAllowed: RealmList<NominativeData>? = null

    var periodValidity: String? = null

    /**
     * Held and serialized as a String (STRING_CLASS), not as a Boolean.
     */
    var unlimitedTravels: String? = null

    var firstTravelDate: String? = null

    companion object {
        /**
         * Class object of this type, in the same form as the TextInformation.TYPE,
         * TicketOfSeasonTicket.TYPE and similar values that getPropertyInfo assigns to info.type.
         */
        val TYPE: Class<SeasonTicketInfo> = SeasonTicketInfo::class.java

        const val NAME = "SeasonTicketInfo"
        /**
         * Namespace that getPropertyInfo assigns to the item elements of slots 20 and 29.
         */
        const val NAMESPACE = "http://out.abonos.bean.wsm.example"

        /**
         * NAME_ELEMn is the wire name of slot n. For example, NAME_ELEM1 is
         * "purchaseSeasonTkCode", and getPropertyInfo(1) sets the same string. Keep these in step
         * with the literal names used in getPropertyInfo.
         */
        private const val NAME_ELEM0 = "seasonTicketCode"
        private const val NAME_ELEM1 = "purchaseSeasonTkCode"
        private const val NAME_ELEM2 = "sellingDate"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "discountRateCode"
        private const val NAME_ELEM5 = "discountRateDesc"
        private const val NAME_ELEM6 = "classCode"
        private const val NAME_ELEM7 = "classDesc"
        private const val NAME_ELEM8 = "origTrainStationCode"
        private const val NAME_ELEM9 = "origTrainStationDesc"
        private const val NAME_ELEM10 = "arrivTrainStationCode"
        private const val NAME_ELEM11 = "arrivTrainStationDesc"
        private const val NAME_ELEM12 = "initialValidDate"
        private const val NAME_ELEM13 = "endValidDate"
        private const val NAME_ELEM14 = "numberOfTravels"
        private const val NAME_ELEM15 = "numberOfClosedTravels"
        private const val NAME_ELEM16 = "clientName"
        private const val NAME_ELEM17 = "clientSurname"
        private const val NAME_ELEM18 = "clientIdCode"
        private const val NAME_ELEM19 = "arrayTextInformation"
        private const val NAME_ELEM20 = "arrayTicketsOfSeasonTicket"
        private const val NAME_ELEM21 = "admonDestCode"
        private const val NAME_ELEM22 = "admonOriginCode"
        private const val NAME_ELEM23 = "operatorCode"
        private const val NAME_ELEM24 = "seasonTicketTypeCode"
        private const val NAME_ELEM25 = "anyWarning"
        private const val NAME_ELEM26 = "warningText"
        private const val NAME_ELEM27 = "urlPassbook"
        private const val NAME_ELEM28 = "servletPassbook"
        private const val NAME_ELEM29 = "arrayDoc"
        private const val NAME_ELEM30 = "contingentType"
        private const val NAME_ELEM31 = "requestStation"
        private const val NAME_ELEM32 = "travellersAllowed"
        private const val NAME_ELEM33 = "periodValidity"
        private const val NAME_ELEM34 = "unlimitedTravels"
        private const val NAME_ELEM35 = "firstTravelDate"
    }

    /**
     * Builds a DocInformation from a SOAP object whose first four properties are all SoapPrimitive
     * values. A nested object in any of those positions makes the cast throw ClassCastException,
     * and fewer than four properties makes getProperty fail.
     */
    private fun getDocInformacion(so: SoapObject): DocInformation {
        val docInformation = DocInformation()

        val cdgoDocumSoap = so.getProperty(0) as SoapPrimitive
        val cdgoTipoDocSoap = so.getProperty(1) as SoapPrimitive
        // Reads are not in index order: property 3 goes to cdgoTipoOrg and property 2 goes to
        // documentDescription, so the expected wire layout is document code, document type,
        // description, organisation type.
        val cdgoTipoOrgSoap = so.getProperty(3) as SoapPrimitive
        val datailDocSoap = so.getProperty(2) as SoapPrimitive

        // toString on a SoapPrimitive gives its text content, so every field is copied as a plain
        // string.
        docInformation.cdgoDocum = cdgoDocumSoap.toString()
        docInformation.cdgoTipoDoc = cdgoTipoDocSoap.toString()
        docInformation.cdgoTipoOrg = cdgoTipoOrgSoap.toString()
        docInformation.documentDescription = datailDocSoap.toString()

        return docInformation
    }

    /**
     * Returns the field for a slot so ksoap2 can write it out. Each branch asserts non-null with
     * !!, so reading a slot whose field was never set throws NullPointerException. Every one of
     * slots 0 to 35 must therefore be filled before the whole object is serialized.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.seasonTicketCode!!
            1 -> return this.purchaseSeasonTkCode!!
            2 -> return this.sellingDate!!
            3 -> return this.terminalCode!!
            4 -> return this.discountRateCode!!
            5 -> return this.discountRateDesc!!
            6 -> return this.classCode!!
            7 -> return this.classDesc!!
            8 -> return this.origTrainStationCode!!
            9 -> return this.origTrainStationDesc!!
            10 -> return this.arrivTrainStationCode!!
            11 -> return this.arrivTrainStationDesc!!
            12 -> return this.initialValidDate!!
            13 -> return this.endValidDate!!
            14 -> return this.numberOfTravels!!
            15 -> return this.numberOfClosedTravels!!
            16 -> return this.clientName!!
            17 -> return this.clientSurname!!
            18 -> return this.clientIdCode!!
            // List slots return the RealmList instance itself, not a copy, so changes the caller
            // makes show up in this object.
            19 -> return this.arrayTextInformation!!
            20 -> return this.arrayTicketsOfSeasonTicket!!
            21 -> return this.admonDestCode!!
            22 -> return this.admonOriginCode!!
            23 -> return this.operatorCode!!
            24 -> return this.seasonTicketTypeCode!!
            25 -> return this.anyWarning!!
            26 -> return this.warningText!!
            27 -> return this.urlPassbook!!
            28 -> return this.servletPassbook!!
            29 -> return this.arrayDoc!!
            30 -> return this.contingentType!!
            31 -> return this.requestStation!!
            32 -> return this.travellersAllowed!!
            33 -> return this.periodValidity!!
            34 -> return this.unlimitedTravels!!
            35 -> return this.firstTravelDate!!
        }

        // Any index outside 0 to 35 falls through to null.
        return null
    }

    /**
     * Must equal the number of slots handled in getProperty, setProperty and getPropertyInfo,
     * which is 0 to 35, 36 in total. A larger value would ask for slots that return null and get
     * no PropertyInfo filled in.
     */
    override fun getPropertyCount(): Int {
        return 36
    }

    /**
     * Called by ksoap2 once per element it parses, with the index chosen from getPropertyInfo.
     * Indices outside 0 to 35 are ignored without error.
     */
    override fun setProperty(index: Int, value: Any?) {

        // List properties receive one element per call, which is appended to the list
        when (index) {
            // Scalar slots are overwritten on every call, and the "as String?" cast throws
            // ClassCastException if the value is not a String or null.
            0 -> this.seasonTicketCode = value as String?
            1 -> this.purchaseSeasonTkCode = value as String?
            2 -> this.sellingDate = value as String?
            3 -> this.terminalCode = value as String?
            4 -> this.discountRateCode = value as String?
            5 -> this.discountRateDesc = value as String?
            6 -> this.classCode = value as String?
            7 -> this.classDesc = value as String?
            8 -> this.origTrainStationCode = value as String?
            9 -> this.origTrainStationDesc = value as String?
            10 -> this.arrivTrainStationCode = value as String?
            11 -> this.arrivTrainStationDesc = value as String?
            12 -> this.initialValidDate = value as String?
            13 -> this.endValidDate = value as String?
            14 -> this.numberOfTravels = value as Int?
            15 -> this.numberOfClosedTravels = value as Int?
            16 -> this.clientName = value as String?
            17 -> this.clientSurname = value as String?
            18 -> this.clientIdCode = value as String?
            19 -> {
                // The list is created on the first element, so a response with no elements for
                // this slot leaves the field null, and getProperty(19) would then throw.
                if (this.arrayTextInformation == null)
                    this.arrayTextInformation = RealmList<TextInformation>()

                // Uses a safe cast, so a value of the wrong type is appended as null instead of
                // throwing. For example, a SoapPrimitive arriving here adds a null entry.
                this.arrayTextInformation!!.add(value as? TextInformation)
            }
            // Slot 20 follows the same lazy-create-then-append pattern as slot 19. Three elements
            // in the response produce three calls and a list of size 3, in arrival order.
            20 -> {
                if (this.arrayTicketsOfSeasonTicket == null)
                    this.arrayTicketsOfSeasonTicket = RealmList<TicketOfSeasonTicket>()

                // Nothing clears the list first, so parsing a second response into the same
                // instance adds to the entries already there.
                this.arrayTicketsOfSeasonTicket!!.add(value as? TicketOfSeasonTicket)
            }
            // Back to plain overwrites for slots 21 to 28.
            21 -> this.admonDestCode = value as String?
            22 -> this.admonOriginCode = value as String?
            23 -> this.operatorCode = value as String?
            24 -> this.seasonTicketTypeCode = value as String?
            25 -> this.anyWarning = value as String?
            26 -> this.warningText = value as String?
            27 -> this.urlPassbook = value as String?
            28 -> this.servletPassbook = value as String?
            29 -> {
                // Same append pattern for documents. Entries come from whatever object ksoap2
                // passes, not from getDocInformacion.
                if (this.arrayDoc == null)
                    this.arrayDoc = RealmList<DocInformation>()

                // A value that is not a DocInformation is appended as null.
                this.arrayDoc!!.add(value as? DocInformation)
            }
            // Slots 30 and 31 are plain string overwrites.
            30 -> this.contingentType = value as String?
            31 -> this.requestStation = value as String?
            32 -> {
                // Same append pattern for the allowed travellers in slot 32.
                if (this.travellersAllowed == null)
                    this.travellersAllowed = RealmList<NominativeData>()

                this.travellersAllowed!!.add(value as? NominativeData)
            }
            // Slots 33 to 35 are the last plain string overwrites. Index 35 is the highest
            // handled, which matches getPropertyCount.
            33 -> this.periodValidity = value as String?
            34 -> this.unlimitedTravels = value as String?
            35 -> this.firstTravelDate = value as String?
        }

    }

    /**
     * Describes slot index to ksoap2 by filling the supplied info object's type, name and
     * namespace, and leaves the properties table unused. An index outside 0 to 35 hits the empty
     * else branch, so info keeps whatever values it already had.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                // STRING_CLASS makes ksoap2 treat the element as text. setProperty's "as String?"
                // cast depends on this type being declared here.
                info.type = PropertyInfo.STRING_CLASS
                info.name = "seasonTicketCode"
                // A null namespace means the element name alone identifies the slot.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "purchaseSeasonTkCode"
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "sellingDate"
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "terminalCode"
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "discountRateCode"
                info.namespace = null
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "discountRateDesc"
                info.namespace = null
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "classCode"
                info.namespace = null
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "classDesc"
                info.namespace = null
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "origTrainStationCode"
                info.namespace = null
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "origTrainStationDesc"
                info.namespace = null
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "arrivTrainStationCode"
                info.namespace = null
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "arrivTrainStationDesc"
                info.namespace = null
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "initialValidDate"
                info.namespace = null
            }
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "endValidDate"
                info.namespace = null
            }
            14 -> {
                // Declares the element as an integer so the value can pass setProperty's "as Int?"
                // cast.
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = "numberOfTravels"
                info.namespace = null
            }
            15 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = "numberOfClosedTravels"
                info.namespace = null
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientName"
                info.namespace = null
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientSurname"
                info.namespace = null
            }
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientIdCode"
                info.namespace = null
            }
            19 -> {
                // Declaring the element type as TextInformation is what lets setProperty(19)
                // receive TextInformation objects rather than primitives.
                info.type = TextInformation.TYPE
                info.name = "arrayTextInformation"
                // Slot 19 takes its namespace from TextInformation, while slots 20 and 29 use this
                // class's NAMESPACE.
                info.namespace = TextInformation.NAMESPACE
            }
            20 -> {
                info.type = TicketOfSeasonTicket.TYPE
                info.name = "arrayTicketsOfSeasonTicket"
                // Element type is TicketOfSeasonTicket, in this class's own namespace.
                info.namespace = SeasonTicketInfo.NAMESPACE
            }
            21 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "admonDestCode"
                info.namespace = null
            }
            22 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "admonOriginCode"
                info.namespace = null
            }
            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "operatorCode"
                info.namespace = null
            }
            24 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "seasonTicketTypeCode"
                info.namespace = null
            }
            25 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "anyWarning"
                info.namespace = null
            }
            26 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "warningText"
                info.namespace = null
            }
            27 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "urlPassbook"
                info.namespace = null
            }
            28 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "servletPassbook"
                info.namespace = null
            }
            29 -> {
                // Documents are declared with DocInformation's type and this class's namespace.
                info.type = DocInformation.TYPE
                info.name = "arrayDoc"
                info.namespace = SeasonTicketInfo.NAMESPACE
            }
            30 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "contingentType"
                info.namespace = null
            }
            31 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "requestStation"
                info.namespace = null
            }
            32 -> {
                // Travellers are declared as NominativeData, with no namespace set for the
                // element.
                info.type = NominativeData.TYPE
                info.name = "travellersAllowed"
                info.namespace = null
            }
            33 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "periodValidity"
                info.namespace = null
            }
            34 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "unlimitedTravels"
                info.namespace = null
            }
            35 -> {
                // Last slot, index 35. A new field would take index 36, with getPropertyCount
                // raised to match.
                info.type = PropertyInfo.STRING_CLASS
                info.name = "firstTravelDate"
                info.namespace = null
            }
            else -> {
            }
        }

    }
}
