/*
 * Holds TravelerInfo objects as a repeated SOAP element whose count is the vector size. Each entry
 * is described with TravelerInfo's type and namespace. Incoming values are appended in arrival
 * order rather than stored at their index.
 */
package ticket.datamanager.booking.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TravelerInfoArraySerializer : Vector<TravelerInfo>(), KvmSerializable {
    private val TAG = "SeatInBeanArraySerializer"

    override fun getProperty(index: Int): Any {
        // Throws for an out-of-range index, and !! throws NullPointerException if a null entry was
        // appended.
        return get(index)!!
    }

    override fun getPropertyCount(): Int {
        return size
    }

    override fun getPropertyInfo(i: Int, hashtable: Hashtable<*, *>?, info: PropertyInfo) {
        // Only index 0 fills info; other indices leave it as passed in.
        if (i == 0) {
            info.type = TravelerInfo.TYPE
            info.namespace = TravelerInfo.NAMESPACE
            info.name = NAME_ELEM0
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        // A value that is not a TravelerInfo is appended as null.
        add(value as? TravelerInfo)
    }

    companion object {
        private const val serialVersionUID = 1L

        val TYPE: Class<TravelerInfoArraySerializer> = TravelerInfoArraySerializer::class.java

        const val NAME = "TravelerInfoPack"
        const val NAMESPACE = "http://passbook.bean.wsm.ticketing.example"

        private const val NAME_ELEM0 = "seatInfo"
    }
}
