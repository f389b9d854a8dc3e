/*
 * Holds five string fields for a seat and exposes them to ksoap2 by index, with every element in
 * the NAMESPACE constant. Element order follows the index, not the declaration order: seatCode is
 * index 0, while carCode, declared first, is index 4. setProperty, getProperty and getPropertyInfo
 * each switch on the same indices. A change to one must therefore be mirrored in the other two and
 * in getPropertyCount.
 */
package ticket.datamanager.booking.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class SeatInfo : KvmSerializable, Serializable {
    var carCode: String? = null
    var seatCode: String? = null
    var seatDirection: String? = null
    var seatState: String? = null
    var seatType: String? = null

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // Unknown indices are ignored; a non-null value that is not a String throws
            // ClassCastException.
            0 -> seatCode = value as String?
            1 -> seatDirection = value as String?
            2 -> seatState = value as String?
            3 -> seatType = value as String?
            4 -> carCode = value as String?
            else -> {
            }
        }
    }

    override fun getPropertyCount(): Int {
        // Five elements, indices 0 to 4, matching the cases in the other three methods.
        return 5
    }

    override fun getProperty(index: Int): Any? {
        // An index past 4 returns an empty string, while an unset field returns null.
        var ret: Any? = ""
        when (index) {
            0 -> ret = seatCode
            1 -> ret = seatDirection
            2 -> ret = seatState
            3 -> ret = seatType
            4 -> ret = carCode
        }
        return ret
    }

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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Version id used by Java serialization of this bean.
         */
        private const val serialVersionUID = 1L

        /**
         * Used by SeatInBeanArraySerializer as the declared type of each list entry.
         */
        val TYPE: Class<SeatInfo> = SeatInfo::class.java

        const val NAME = "SeatInfo"
        const val NAMESPACE = "http://auxiliar.bean.wsm.ticketing.example"

        private const val NAME_ELEM0 = "seatCode"
        private const val NAME_ELEM1 = "seatDirection"
        private const val NAME_ELEM2 = "seatState"
        private const val NAME_ELEM3 = "seatType"
        private const val NAME_ELEM4 = "carCode"
    }
}
