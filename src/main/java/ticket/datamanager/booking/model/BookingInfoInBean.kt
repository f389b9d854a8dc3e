/*
 * Holds one booking leg as nineteen nullable fields that ksoap2 can write to SOAP XML and read
 * back from it. The three KvmSerializable methods share one index scheme. Index i is read by
 * getProperty, described by getPropertyInfo with element name NAME_ELEMi in the shared NAMESPACE,
 * and written by setProperty. getPropertyCount bounds that scheme, so the serializer visits
 * indexes 0 to 18 and the written elements follow index order. Nested values are described by
 * their own class's TYPE, so ksoap2 serializes each as an object rather than as a string.
 */
package ticket.datamanager.booking.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.fare.model.FareInfo

/**
 * Serializable lets an instance also go through Java serialization, which then needs every
 * non-null field value to be serializable at runtime.
 */
class BookingInfoInBean : KvmSerializable, Serializable {
    /**
     * Every field starts null, and nothing in the class checks which fields are set before the
     * bean is serialized.
     */
    var arrivalTrainStationCode: String? = null
    var classCode: String? = null
    var codeOccupancy: String? = null
    /**
     * fareInfo (index 3) and fareInfoStr (index 10) are independent properties, so setting one
     * leaves the other unchanged.
     */
    var fareInfo: FareInfo? = null
    var numberOfTickets: String? = null
    var originTrainStationCode: String? = null
    var trainCode: String? = null
    var travelDate: String? = null
    var operatorCode: String? = null
    var idJourney: String? = null
    var fareInfoStr: String? = null
    /**
     * seatInfoPack (index 11) and travelerInfoPack (index 13) are typed by their own class's TYPE
     * in getPropertyInfo, so ksoap2 descends into them.
     */
    var seatInfoPack: SeatInBeanArraySerializer? = null
    var trainGroupCode: String? = null
    var travelerInfoPack: TravelerInfoArraySerializer? = null
    var productCode: String? = null
    /**
     * featureCode (index 15) holds a list, and featureCodeStr (index 16) is a separate string;
     * setProperty never derives one from the other.
     */
    var featureCode: List<String>? = null
    var featureCodeStr: String? = null
    var listAncillaries: String? = null
    var ticketsToChange: String? = null
    /**
     * Returns the field stored at the given index; an index outside 0 to 18 returns an empty
     * string rather than null.
     */
    override fun getProperty(i: Int): Any? {
        return when (i) {
            0 -> arrivalTrainStationCode
            1 -> classCode
            2 -> codeOccupancy
            3 -> fareInfo
            4 -> numberOfTickets
            5 -> originTrainStationCode
            6 -> trainCode
            7 -> travelDate
            8 -> operatorCode
            9 -> idJourney
            10 -> fareInfoStr
            11 -> seatInfoPack
            12 -> trainGroupCode
            13 -> travelerInfoPack
            14 -> productCode
            15 -> featureCode
            16 -> featureCodeStr
            17 -> listAncillaries
            18 -> ticketsToChange
            else -> ""
        }
    }

    /**
     * This count must equal the number of branches in getProperty, getPropertyInfo and
     * setProperty. Raising it without adding branches makes the new index read as "" and leaves
     * its PropertyInfo unfilled.
     */
    override fun getPropertyCount(): Int {
        return 19
    }

    /**
     * Fills the caller's PropertyInfo in place with the type, element name and namespace for one
     * index, and never reads properties. For example, index 3 sets the type to FareInfo.TYPE and
     * the name to "fareInfo". An index with no branch leaves info exactly as it was passed in.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = FareInfo.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = SeatInBeanArraySerializer.TYPE
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }
            13 -> {
                info.type = TravelerInfoArraySerializer.TYPE
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = NAMESPACE
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM17
                info.namespace = NAMESPACE
            }
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM18
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Stores a value read from XML at the given index. Every branch accepts null, but the as casts
     * throw ClassCastException for a value of another class. Index 15 checks only that the value
     * is a List, because erasure keeps the element type from being checked at runtime. Indexes
     * outside 0 to 18 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> arrivalTrainStationCode = value as String?
            1 -> classCode = value as String?
            2 -> codeOccupancy = value as String?
            3 -> fareInfo = value as FareInfo?
            4 -> numberOfTickets = value as String?
            5 -> originTrainStationCode = value as String?
            6 -> trainCode = value as String?
            7 -> travelDate = value as String?
            8 -> operatorCode = value as String?
            9 -> idJourney = value as String?
            10 -> fareInfoStr = value as String?
            11 -> seatInfoPack = value as SeatInBeanArraySerializer?
            12 -> trainGroupCode = value as String?
            13 -> travelerInfoPack = value as TravelerInfoArraySerializer?
            14 -> productCode = value as String?
            // Anything that is not a list clears the feature codes
            15 -> featureCode = value as? List<String>
            16 -> featureCodeStr = value as String?
            17 -> listAncillaries = value as String?
            18 -> ticketsToChange = value as String?
        }
    }

    /**
     * Each NAME_ELEMi is the element's local name and must match the field at index i. For
     * example, NAME_ELEM11 "seatInfoPack" pairs with seatInfoPack in getProperty and setProperty.
     */
    companion object {
        /**
         * getPropertyInfo gives every property this one namespace.
         */
        const val NAMESPACE = "http://in.reservaplaza.bean.wsm.garsanor.com"
        const val NAME = "BookingInfoInBean"
        private const val NAME_ELEM0 = "arrivalTrainStationCode"
        private const val NAME_ELEM1 = "classCode"
        private const val NAME_ELEM2 = "codeOccupancy"
        private const val NAME_ELEM3 = "fareInfo"
        private const val NAME_ELEM4 = "numberOfTickets"
        private const val NAME_ELEM5 = "originTrainStationCode"
        private const val NAME_ELEM6 = "trainCode"
        private const val NAME_ELEM7 = "travelDate"
        private const val NAME_ELEM8 = "operatorCode"
        private const val NAME_ELEM9 = "idJourney"
        private const val NAME_ELEM10 = "fareInfoStr"
        private const val NAME_ELEM11 = "seatInfoPack"
        private const val NAME_ELEM12 = "trainGroupCode"
        private const val NAME_ELEM13 = "travelerInfoPack"
        private const val NAME_ELEM14 = "productCode"
        private const val NAME_ELEM15 = "featureCode"
        private const val NAME_ELEM16 = "featureCodeStr"
        private const val NAME_ELEM17 = "listAncillaries"
        private const val NAME_ELEM18 = "ticketsToChange"
        /**
         * The bean's Java Class. BookingTicketInBean passes it as the PropertyInfo type for both
         * of its BookingInfoInBean properties.
         */
        val TYPE = BookingInfoInBean::class.java
    }
}
