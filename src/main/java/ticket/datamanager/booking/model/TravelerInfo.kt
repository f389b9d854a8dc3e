/*
 * Holds four traveler strings and exposes them to ksoap2 by index. The index order puts
 * travelerName first, ahead of fields declared before it. Unlike the seat beans, the child
 * elements are written with a null namespace. The NAMESPACE constant is applied instead by
 * TravelerInfoArraySerializer to each enclosing entry.
 */
package ticket.datamanager.booking.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TravelerInfo : KvmSerializable {
    var travelerApel1: String? = null
    var travelerApel2: String? = null
    var travelerMail: String? = null
    var travelerName: String? = null


    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // Indices outside 0..3 are ignored; a non-null value that is not a String throws
            // ClassCastException.
            0 -> travelerName = value as String?
            1 -> travelerApel1 = value as String?
            2 -> travelerApel2 = value as String?
            3 -> travelerMail = value as String?
            else -> {
            }
        }
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    override fun getProperty(index: Int): Any? {
        // Unknown indices yield an empty string rather than null; a known but unset field yields
        // null.
        var ret: Any? = ""
        when (index) {
            0 -> ret = travelerName
            1 -> ret = travelerApel1
            2 -> ret = travelerApel2
            3 -> ret = travelerMail
        }
        return ret
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // Child elements are unqualified here, although the class declares NAMESPACE. That
                // constant is used by TravelerInfoArraySerializer for each list entry.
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
        }
    }

    companion object {
        // Class taken from a throwaway instance
        val TYPE: Class<out TravelerInfo> = TravelerInfo()::class.java
        const val NAME = "TrainDataBean"
        const val NAMESPACE = "http://passbook.bean.wsm.ticketing.example"

        private const val NAME_ELEM0 = "travelerName"
        private const val NAME_ELEM1 = "travelerApel1"
        private const val NAME_ELEM2 = "travelerApel2"
        private const val NAME_ELEM3 = "travelerMail"
    }
}
