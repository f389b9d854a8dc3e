/*
 * Holds a travel validation response: error fields, station codes, journey and purchase
 * identifiers, dates, passenger counts, a change-eligibility flag, a list of NominativeDataTicket
 * entries and a nested PurchasingDataOutBean. It serves ksoap2 through indices 0 to 13.
 * getPropertyInfo declares each index's name, type and namespace, setProperty stores parsed
 * values, and getProperty returns them, all in the same index order, which starts with errorCode
 * rather than with the declaration order. Index 11 behaves differently from the rest, because each
 * call appends one ticket instead of replacing the field. The class is also Java Serializable,
 * with a fixed serialVersionUID.
 */
package ticket.datamanager.change.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TravelValidateOutBean : KvmSerializable, Serializable {

    var arrivalTrainStationCode: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null
    var idJourney: String? = null
    var journeyToChange: String? = null
    var numberActivePassenger: String? = null
    var originTrainStationCode: String? = null
    var originTravelDate: String? = null
    var purchaseTicketCode: String? = null
    var returnTravelDate: String? = null
    /**
     * This stays null until index 10 is set. setProperty turns a null value into false, so after
     * that call it is never null.
     */
    var validToChange: Boolean? = null
    /**
     * Although declared as a read-only List, setProperty builds it as an ArrayList and adds
     * entries to it through a mutable cast.
     */
    var nominativeDataTicket: List<NominativeDataTicket>? = null
    var placesNumberChildUnderFour: String? = null
    var purchasingDataValidation: PurchasingDataOutBean? = null

    /**
     * Index 11 returns the whole ticket list, not one element, and any index outside 0 to 13 gives
     * null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> arrivalTrainStationCode
            3 -> idJourney
            4 -> journeyToChange
            5 -> numberActivePassenger
            6 -> originTrainStationCode
            7 -> originTravelDate
            8 -> purchaseTicketCode
            9 -> returnTravelDate
            10 -> validToChange
            11 -> nominativeDataTicket
            12 -> placesNumberChildUnderFour
            13 -> purchasingDataValidation
            else -> null
        }
    }

    /**
     * Must match the 14 index cases, 0 to 13, shared by the three property methods.
     */
    override fun getPropertyCount(): Int {
        return 14
    }

    /**
     * Indices 0 to 9 and 12 are strings, and index 10 is the only boolean. Indices 11 and 13 take
     * their complex types from the TYPE of other classes. Indices 0 to 10 carry no namespace,
     * while 11 to 13 use NAMESPACE.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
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
            // This is the one boolean slot, which matches the Boolean cast for index 10 in
            // setProperty.
            10 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM10
                info.namespace = null
            }
            // Declares one NominativeDataTicket per element, and setProperty receives each
            // occurrence separately.
            11 -> {
                info.type = NominativeDataTicket.TYPE
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }
            13 -> {
                info.type = PurchasingDataOutBean.TYPE
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // The casts match the types declared in getPropertyInfo. A value of another type
            // throws ClassCastException, and null clears a nullable field.
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> arrivalTrainStationCode = value as String?
            3 -> idJourney = value as String?
            4 -> journeyToChange = value as String?
            5 -> numberActivePassenger = value as String?
            6 -> originTrainStationCode = value as String?
            7 -> originTravelDate = value as String?
            8 -> purchaseTicketCode = value as String?
            9 -> returnTravelDate = value as String?
            10 -> validToChange = if (value == null) false else value as Boolean
            // Each call appends rather than replaces, so three nominativeDataTicket elements
            // produce a three-item list. The list is created on the first call and reused
            // afterwards.
            11 -> {
                if (nominativeDataTicket == null)
                    nominativeDataTicket = ArrayList()
                (nominativeDataTicket as MutableList<NominativeDataTicket>).add(value as NominativeDataTicket)
            }
            // Stored as a String like the other numeric-sounding fields, even though its element
            // is namespaced.
            12 -> placesNumberChildUnderFour = value as String?
            13 -> purchasingDataValidation = value as PurchasingDataOutBean?
        }
    }

    /**
     * A fixed serialVersionUID keeps Java deserialization accepting streams written before
     * compatible changes to the class. NAME is "TravelValidationOutBean", which differs from the
     * class name.
     */
    companion object {
        private const val serialVersionUID = 8363247832547103107L
        const val NAME = "TravelValidationOutBean"
        const val NAMESPACE = "http://out.consultaviajes.bean.wsm.transit.example"
        val TYPE = TravelValidateOutBean::class.java
        /**
         * Each NAME_ELEMn is the element name for index n, so "validToChange" is index 10.
         */
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "arrivalTrainStationCode"
        private const val NAME_ELEM3 = "idJourney"
        private const val NAME_ELEM4 = "journeyToChange"
        private const val NAME_ELEM5 = "numberActivePassenger"
        private const val NAME_ELEM6 = "originTrainStationCode"
        private const val NAME_ELEM7 = "originTravelDate"
        private const val NAME_ELEM8 = "purchaseTicketCode"
        private const val NAME_ELEM9 = "returnTravelDate"
        private const val NAME_ELEM10 = "validToChange"
        private const val NAME_ELEM11 = "nominativeDataTicket"
        private const val NAME_ELEM12 = "placesNumberChildUnderFour"
        private const val NAME_ELEM13 = "purchasingDataValidation"
    }
}
