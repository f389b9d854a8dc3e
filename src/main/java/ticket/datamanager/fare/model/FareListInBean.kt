/*
 * Carries the input of a fare-list SOAP request and exposes its fields to ksoap2 by numeric
 * position through the KvmSerializable contract. getProperty, getPropertyInfo and setProperty
 * share one index order, so each index names the same field, the same NAME_ELEM constant and one
 * declared type in all three methods. When the bean is written, ksoap2 asks getPropertyCount for
 * the range, then calls getPropertyInfo for the element name, namespace and type of each index and
 * getProperty for its value. Adding or moving a field means changing a constant and a branch in
 * all three methods at the same index, or names and values go out of step.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class FareListInBean : KvmSerializable, Serializable {

    /**
     * Each NAME_ELEMn is the element name for index n, so the numeric suffix must match the branch
     * that uses it in getPropertyInfo.
     */
    companion object {
        /**
         * NAMESPACE is also stamped onto every property by getPropertyInfo, so all child elements
         * share the bean's namespace.
         */
        const val NAME = "FareListInBean"
        const val NAMESPACE = "http://in.tarifas.bean.wsm.garsanor.com"

        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "arrivalTrainStationCode"
        private const val NAME_ELEM2 = "arrivalTravelDate"
        private const val NAME_ELEM3 = "arrivalTravelHour"
        private const val NAME_ELEM4 = "backTrainSelected"
        private const val NAME_ELEM5 = "flow"
        private const val NAME_ELEM6 = "locationBean"
        private const val NAME_ELEM7 = "originTrainStationCode"
        private const val NAME_ELEM8 = "originTravelDate"
        private const val NAME_ELEM9 = "originTravelHour"
        private const val NAME_ELEM10 = "outwardFare"
        private const val NAME_ELEM11 = "outwardTrainSelected"
        private const val NAME_ELEM12 = "placesNumber"

        private const val NAME_ELEM13 = "terminalCode"
        private const val NAME_ELEM14 = "userData"
        private const val NAME_ELEM15 = "versionApplData"
        private const val NAME_ELEM16 = "returnOpen"
        private const val NAME_ELEM17 = "updateMode"
        private const val NAME_ELEM18 = "fareOnly"
        private const val NAME_ELEM19 = "showPrice"
        private const val NAME_ELEM20 = "idJourney"
        private const val NAME_ELEM21 = "purchaseTicketCode"
        private const val NAME_ELEM22 = "originTrainStationCodeReturn"
        private const val NAME_ELEM23 = "arrivalTrainStationCodeReturn"
        private const val NAME_ELEM24 = "placesNumberChildUnderFour"
        private const val NAME_ELEM25 = "cardCodeMultiave"
        private const val NAME_ELEM26 = "placesNumberChild"
        private val serialVersionUID = 1L

        /**
         * Exposes the class object so that other beans can use it as a PropertyInfo type, as this
         * class does with TrainDataSelected.TYPE, LocationBean.TYPE, CredentialData.TYPE and
         * VersionApplData.TYPE.
         */
        val TYPE: Class<FareListInBean> = FareListInBean::class.java
    }

    /**
     * Every field starts as null and changes only through its own setter or through setProperty;
     * the class sets no defaults.
     */
    var applicationCode: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTravelDate: String? = null
    var arrivalTravelHour: String? = null
    /**
     * Both train selections are nested beans declared as TrainDataSelected.TYPE, at indices 4 and
     * 11, so ksoap2 treats them as complex objects rather than text.
     */
    var backTrainSelected: TrainDataSelected? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var originTrainStationCode: String? = null
    var originTravelDate: String? = null
    var originTravelHour: String? = null
    var outwardFare: String? = null
    var outwardTrainSelected: TrainDataSelected? = null
    /**
     * Passenger counts are held as text, not numbers: two seats travel as the string "2", and
     * setProperty would reject an Int here with a ClassCastException.
     */
    var placesNumber: String? = null
    var terminalCode: String? = null

    var userData: CredentialData? = null

    var versionApplData: VersionApplData? = null
    /**
     * returnOpen is the one Boolean field; it is declared with BOOLEAN_CLASS at index 16, and
     * setProperty casts to Boolean?, so a String arriving for that index would throw.
     */
    var returnOpen: Boolean? = null
    var updateMode: String? = null
    var fareOnly: String? = null
    var showPrice: String? = null
    var idJourney: String? = null
    var purchaseTicketCode: String? = null
    var originTrainStationCodeReturn: String? = null
    var arrivalTrainStationCodeReturn: String? = null
    var placesNumberChildUnderFour: String? = null
    var cardCodeMultiave: String? = null
    var placesNumberChild: String? = null

    /**
     * Maps an index to its field by position. For example, getProperty(14) returns userData and
     * getProperty(26) returns placesNumberChild. Any index outside the branches returns an empty
     * string instead of null or an exception.
     */
    override fun getProperty(index: Int) : Any? {
        return when (index) {
            0 -> applicationCode
            1 -> arrivalTrainStationCode
            2 -> arrivalTravelDate
            3 -> arrivalTravelHour
            4 -> backTrainSelected
            5 -> flow
            6 -> locationBean
            7 -> originTrainStationCode
            8 -> originTravelDate
            9 -> originTravelHour
            10 -> outwardFare
            11 -> outwardTrainSelected
            12 -> placesNumber

            13 -> terminalCode
            14 -> userData
            15 -> versionApplData
            16 -> returnOpen
            17 -> updateMode
            18 -> fareOnly
            19 -> showPrice
            20 -> idJourney
            21 -> purchaseTicketCode
            22 -> originTrainStationCodeReturn
            23 -> arrivalTrainStationCodeReturn
            24 -> placesNumberChildUnderFour
            25 -> cardCodeMultiave
            26 -> placesNumberChild

            else -> ""
        }
    }

    /**
     * Fills the caller's PropertyInfo in place with a type, an element name and NAMESPACE. The
     * Hashtable argument is never read. For an index with no branch, info is left exactly as the
     * caller passed it.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                // Plain text fields use STRING_CLASS; only the nested beans and the Boolean
                // differ, so a type change for a field must be mirrored in the cast in
                // setProperty.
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            // Index 4 resolves to TrainDataSelected.TYPE with the name "backTrainSelected", which
            // matches field 4 in getProperty and setProperty.
            4 -> {
                info.type = TrainDataSelected.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = LocationBean.TYPE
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
                info.type = TrainDataSelected.TYPE
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }

            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            // userData and versionApplData take their types from the TYPE of their own bean
            // classes, so ksoap2 serializes them as nested structures.
            14 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            15 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }
            // The only BOOLEAN_CLASS entry, matching the Boolean? type of returnOpen.
            16 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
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
            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM19
                info.namespace = NAMESPACE
            }
            20 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM20
                info.namespace = NAMESPACE
            }
            21 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM21
                info.namespace = NAMESPACE
            }
            22 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM22
                info.namespace = NAMESPACE
            }
            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM23
                info.namespace = NAMESPACE
            }
            24 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM24
                info.namespace = NAMESPACE
            }
            25 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM25
                info.namespace = NAMESPACE
            }
            26 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM26
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Stores a value by index with a nullable cast, so null is accepted for any field. A value of
     * the wrong class throws ClassCastException, and an index with no branch is silently ignored.
     * For example, setProperty(16, true) sets returnOpen to true.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = value as String?
            1 -> arrivalTrainStationCode = value as String?
            2 -> arrivalTravelDate = value as String?
            3 -> arrivalTravelHour = value as String?
            4 -> backTrainSelected = value as TrainDataSelected?
            5 -> flow = value as String?
            6 -> locationBean = value as LocationBean?
            7 -> originTrainStationCode = value as String?
            8 -> originTravelDate = value as String?
            9 -> originTravelHour = value as String?
            10 -> outwardFare = value as String?
            11 -> outwardTrainSelected = value as TrainDataSelected?
            12 -> placesNumber = value as String?

            13 -> terminalCode = value as String?
            14 -> userData = value as CredentialData?
            15 -> versionApplData = value as VersionApplData?
            16 -> returnOpen = value as Boolean?
            17 -> updateMode = value as String?
            18 -> fareOnly = value as String?
            19 -> showPrice = value as String?
            20 -> idJourney = value as String?
            21 -> purchaseTicketCode = value as String?
            22 -> originTrainStationCodeReturn = value as String?
            23 -> arrivalTrainStationCodeReturn = value as String?
            24 -> placesNumberChildUnderFour = value as String?
            25 -> cardCodeMultiave = value as String?
            26 -> placesNumberChild = value as String?
        }
    }

    /**
     * ksoap2 uses this count as the bound on the indices it passes to getPropertyInfo and
     * getProperty when writing the bean, so it has to change whenever a field index is added or
     * removed.
     */
    override fun getPropertyCount() = 26
}
