/*
 * Holds the details of one train journey as sixteen nullable strings, stored by Realm and
 * exchanged as a SOAP element through ksoap2. ksoap2 reaches the fields only by integer index:
 * getPropertyCount sets the range 0 to 15. getProperty and setProperty read and write the field at
 * an index, and getPropertyInfo names and types that same index. These three index mappings must
 * stay aligned, so adding or reordering a field means changing all of them together. The class is
 * open so that Realm's generated proxy can subclass it.
 */
package ticket.datamanager.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

@RealmClass
open class JourneyInfo: KvmSerializable, RealmModel {

    /**
     * The digit after NAME_ELEM is the property index whose element name it supplies. For example,
     * NAME_ELEM9 is the name used at index 9, which holds seatCode.
     */
    companion object {
        val TYPE = JourneyInfo::class.java
        val NAMESPACE = "http://auxiliar.bean.wsm.ticketing.example"
        val NAME = "Journey"
        val NAME_ELEM0: String = "arrivalDate"
        val NAME_ELEM1: String = "arrivalTime"
        val NAME_ELEM2: String = "arrivalTrainStationCode"
        val NAME_ELEM3: String = "arrivalTrainStationDescription"
        val NAME_ELEM4: String = "classCode"
        val NAME_ELEM5: String = "classDescription"
        val NAME_ELEM6: String = "coachNumber"
        val NAME_ELEM7: String = "originTrainStationCode"
        val NAME_ELEM8: String = "originTrainStationDescription"
        val NAME_ELEM9: String = "seatCode"
        val NAME_ELEM10: String = "trainCode"
        val NAME_ELEM11: String = "trainDescription"
        val NAME_ELEM12: String = "travelDate"
        val NAME_ELEM13: String = "travelTime"
        /**
         * The two short-description names take the last indices, 14 and 15, rather than an
         * alphabetical position, so these two slots keep that order.
         */
        val NAME_ELEM14: String = "origTrainStationShortDesc"
        val NAME_ELEM15: String = "arrivalTrainStationShortDesc"
    }

    /**
     * Fields are declared alphabetically, which differs from their index order. Every field starts
     * as null until a setter or Realm fills it.
     */
    var arrivalDate: String? = null
    var arrivalTime: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTrainStationDescription: String? = null
    var arrivalTrainStationShortDesc: String? = null
    var classCode: String? = null
    var classDescription: String? = null
    var coachNumber: String? = null
    var origTrainStationShortDesc: String? = null
    var originTrainStationCode: String? = null
    var originTrainStationDescription: String? = null
    var seatCode: String? = null
    var trainCode: String? = null
    var trainDescription: String? = null
    var travelDate: String? = null
    var travelTime: String? = null

    /**
     * Returns the field at the given index, or null for any index outside 0 to 15, so an unset
     * field and a bad index look the same to the caller.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> arrivalDate
            1 -> arrivalTime
            2 -> arrivalTrainStationCode
            3 -> arrivalTrainStationDescription
            4 -> classCode
            5 -> classDescription
            6 -> coachNumber
            7 -> originTrainStationCode
            8 -> originTrainStationDescription
            9 -> seatCode
            10 -> trainCode
            11 -> trainDescription
            12 -> travelDate
            13 -> travelTime
            14 -> origTrainStationShortDesc
            15 -> arrivalTrainStationShortDesc
            else -> null
        }
    }

    /**
     * Fixes the valid index range at 0 to 15. It must equal the number of branches in the three
     * when blocks.
     */
    override fun getPropertyCount(): Int {
        return 16
    }

    /**
     * Each branch casts the incoming value to String?, so null clears the field and a value of any
     * other type throws ClassCastException. An index outside 0 to 15 matches no branch and changes
     * nothing.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> arrivalDate = (value as String?)
            1 -> arrivalTime = (value as String?)
            2 -> arrivalTrainStationCode = (value as String?)
            3 -> arrivalTrainStationDescription = (value as String?)
            4 -> classCode = (value as String?)
            5 -> classDescription = (value as String?)
            6 -> coachNumber = (value as String?)
            7 -> originTrainStationCode = (value as String?)
            8 -> originTrainStationDescription = (value as String?)
            9 -> seatCode = (value as String?)
            10 -> trainCode = (value as String?)
            11 -> trainDescription = (value as String?)
            12 -> travelDate = (value as String?)
            13 -> travelTime = (value as String?)
            14 -> origTrainStationShortDesc = (value as String?)
            15 -> arrivalTrainStationShortDesc = (value as String?)
        }
    }

    /**
     * Fills the caller's PropertyInfo for one index. It sets the type to string, the element name
     * to the matching NAME_ELEM constant, and the namespace to null, so the child element is
     * written without a namespace. The properties table is not read, and an unknown index leaves
     * info unchanged.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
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
            // Index 14 maps to origTrainStationShortDesc, matching case 14 in getProperty and
            // setProperty.
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = null
            }
            // Index 15 is the last valid index and maps to arrivalTrainStationShortDesc.
            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = null
            }
        }
    }

}
