/*
 * Stores one purchased journey as a Realm row and exposes the same fields to ksoap2 as an indexed
 * property bag. To read or write it, ksoap2 asks getPropertyCount for the number of slots, then
 * for each index calls getPropertyInfo to learn the element name and type, and getProperty or
 * setProperty to move the value. The three index tables must stay aligned: slots 0 to 18, where
 * every slot is a String except slot 8, which holds the TicketInfo children. purchaseTicketCode is
 * both the Realm primary key and the only field equals compares.
 */
package ticket.datamanager

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.model.TicketInfo

/**
 * Realm requires model classes and their persisted properties to be open so it can generate proxy
 * subclasses, hence the open modifiers throughout.
 */
open class TravelInfo : RealmObject(), KvmSerializable, Cloneable {

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same tickets list
     * instance.
     */
    public override fun clone(): Any {
        return super.clone()        
    }

    open var idJourney: String? = null

    open var arrivalDate: String? = null
    open var arrivalTime: String? = null
    open var arrivalTrainStationCode: String? = null
    open var arrivalTrainStationDescription: String? = null
    open var arrivalTrainStationShortDesc: String? = null
    open var departureTime: String? = null

    open var numTicketsAnulled: String? = null
    open var numTicketsValid: String? = null

    open var numberOfChildren: String? = null

    open var numberOfTickets: String? = null

    open var origTrainStationShortDesc: String? = null
    open var originTrainStationCode: String? = null
    open var originTrainStationDescription: String? = null

    /**
     * Realm keeps this value unique among stored TravelInfo rows, so saving another journey with
     * the same code addresses the existing row.
     */
    @PrimaryKey
    open var purchaseTicketCode: String? = null

    open var sellingApplication: String? = null

    open var terminalCode: String? = null

    open var travelDate: String? = null

    /**
     * Stays null until something assigns it or setProperty receives index 8, which creates the
     * list on first use.
     */
    open var tickets: RealmList<TicketInfo>? = null

    /**
     * Index order is the SOAP slot order, not the declaration order; for example, index 4 returns
     * numberOfTickets and index 8 returns the whole ticket list. Any index outside 0..18 yields
     * null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> originTrainStationCode
            1 -> originTrainStationDescription
            2 -> arrivalTrainStationCode
            3 -> arrivalTrainStationDescription
            4 -> numberOfTickets
            5 -> travelDate
            6 -> departureTime
            7 -> arrivalTime
            8 -> tickets
            9 -> arrivalDate
            10 -> purchaseTicketCode
            11 -> sellingApplication
            12 -> terminalCode
            13 -> idJourney
            14 -> origTrainStationShortDesc
            15 -> arrivalTrainStationShortDesc
            16 -> numTicketsValid
            17 -> numTicketsAnulled
            18 -> numberOfChildren
            else -> null
        }
    }

    /**
     * Every slot except 8 casts the value to String?, so a non-null value of another type throws
     * ClassCastException. An index outside 0..18 is silently ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> originTrainStationCode = value as String?
            1 -> originTrainStationDescription = value as String?
            2 -> arrivalTrainStationCode = value as String?
            3 -> arrivalTrainStationDescription = value as String?
            4 -> numberOfTickets = value as String?
            5 -> travelDate = value as String?
            6 -> departureTime = value as String?
            7 -> arrivalTime = value as String?
            8 -> {
                // Lazily creates the list so that the first ticket has somewhere to go.
                if (tickets == null) {
                    tickets = RealmList()
                }
                // Values that are not a TicketInfo are appended as null
                tickets!!.add(value as? TicketInfo)
            }
            9 -> arrivalDate = value as String?
            10 -> purchaseTicketCode = value as String?
            11 -> sellingApplication = value as String?
            12 -> terminalCode = value as String?
            13 -> idJourney = value as String?
            14 -> origTrainStationShortDesc = value as String?
            15 -> arrivalTrainStationShortDesc = value as String?
            16 -> numTicketsValid = value as String?
            17 -> numTicketsAnulled = value as String?
            18 -> numberOfChildren = value as String?
        }
    }

    /**
     * Fills the PropertyInfo supplied by the caller in place. The Hashtable argument is not read,
     * and an index outside 0..18 leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            // String slots carry a null namespace, so their elements are written and matched
            // without one.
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
                // Only slot 8 declares a class other than String, with TicketInfo's namespace, so
                // ksoap2 can build a TicketInfo for each child element.
                info.type = TicketInfo.TYPE
                info.name = NAME_ELEM8
                info.namespace = TicketInfo.NAMESPACE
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
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM18
                info.namespace = null
            }
        }
    }

    /**
     * Must equal the number of cases in the three index methods. A larger count would expose slots
     * that read as null and describe nothing.
     */
    override fun getPropertyCount(): Int {
        return 19
    }

    /**
     * Identity rests only on purchaseTicketCode, matching the primary key. Two journeys whose
     * codes are both null therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        other as TravelInfo
        if (this.purchaseTicketCode != other.purchaseTicketCode) return false
        return true
    }

    /**
     * NAMESPACE, NAME and TYPE describe this type to the SOAP layer, alongside TicketInfo's TYPE
     * and NAMESPACE used for slot 8.
     */
    companion object {
        val NAMESPACE = "http://out.consultaviajes.bean.wsm.garsanor.com"
        val NAME = "TravelInfo"
        val TYPE = TravelInfo::class.java

        /**
         * NAME_ELEMn is the element name for slot n in getPropertyInfo. Each matches the Kotlin
         * property returned for the same index, so renaming one side alone breaks the mapping.
         */
        private val NAME_ELEM0 = "originTrainStationCode"
        private val NAME_ELEM1 = "originTrainStationDescription"
        private val NAME_ELEM2 = "arrivalTrainStationCode"
        private val NAME_ELEM3 = "arrivalTrainStationDescription"
        private val NAME_ELEM4 = "numberOfTickets"
        private val NAME_ELEM5 = "travelDate"
        private val NAME_ELEM6 = "departureTime"
        private val NAME_ELEM7 = "arrivalTime"
        /**
         * Repeated elements under this name each reach setProperty index 8 and append one ticket.
         */
        private val NAME_ELEM8 = "tickets"
        private val NAME_ELEM9 = "arrivalDate"
        /**
         * This slot's element carries the primary key, so a response missing it leaves
         * purchaseTicketCode null.
         */
        private val NAME_ELEM10 = "purchaseTicketCode"
        private val NAME_ELEM11 = "sellingApplication"
        private val NAME_ELEM12 = "terminalCode"
        private val NAME_ELEM13 = "idJourney"
        private val NAME_ELEM14 = "origTrainStationShortDesc"
        private val NAME_ELEM15 = "arrivalTrainStationShortDesc"
        private val NAME_ELEM16 = "numTicketsValid"
        private val NAME_ELEM17 = "numTicketsAnulled"
        private val NAME_ELEM18 = "numberOfChildren"

    }
}
