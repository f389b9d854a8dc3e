/*
 * Wraps a list of SeatInfo as a repeated SOAP element. The count is the vector size, each index
 * returns the stored seat, and incoming values are appended in arrival order.
 */
package ticket.datamanager.booking.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class SeatInBeanArraySerializer : Vector<SeatInfo>(), KvmSerializable {
    private val TAG = "SeatInBeanArraySerializer"

    override fun getProperty(index: Int): Any? {
        // An out-of-range index throws from Vector.get, and a null entry throws
        // NullPointerException.
        return get(index)!!
    }

    override fun getPropertyCount(): Int {
        return size
    }

    override fun getPropertyInfo(i: Int, hashtable: Hashtable<*, *>?, info: PropertyInfo) {
        // Only index 0 fills info; for other indices it is left as the caller passed it.
        if (i == 0) {
            info.type = SeatInfo.TYPE
            info.name = NAME_ELEM0
            info.namespace = NAMESPACE
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        // The index is ignored and the value is appended; a value that is not a SeatInfo is added
        // as null.
        add(value as? SeatInfo)
    }

    companion object {
        private const val serialVersionUID = 1L

        val TYPE: Class<SeatInBeanArraySerializer> = SeatInBeanArraySerializer::class.java

        const val NAME = "SeatInfoPack"
        const val NAMESPACE = "http://auxiliar.bean.wsm.ticketing.example"

        private const val NAME_ELEM0 = "seatInfo"
    }
}
