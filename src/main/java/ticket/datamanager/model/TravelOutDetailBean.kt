/*
 * This is a ksoap2 bean for a travel detail response with three properties: an error code, an
 * error description and a nested TicketInfo. They are exposed at indices 0 to 2. getPropertyCount,
 * getProperty, getPropertyInfo and setProperty must all agree on the same index order for
 * serialization and parsing to line up. NAME is the SOAP type name "ViajeOutDetailBean", which
 * differs from the Kotlin class name.
 */
package ticket.datamanager.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TravelOutDetailBean : KvmSerializable {

    public var errorCode: String? = null
    public var errorDescription: String? = null

    public var viajeData: TicketInfo? = null

    /**
     * Any index outside 0 to 2 returns null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> viajeData
            else -> null
        }
    }

    /**
     * This count must match the indices handled in the other three methods.
     */
    override fun getPropertyCount(): Int {
        return 3
    }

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

            // The nested element takes its type and namespace from TicketInfo so ksoap2 can map it
            // to that class, whereas both string elements carry a null namespace.
            2 -> {
                info.type = TicketInfo.TYPE
                info.name = NAME_ELEM2
                info.namespace = TicketInfo.NAMESPACE
            }
        }
    }

    /**
     * A value of the wrong type for an index throws ClassCastException, and unknown indices are
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {

            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> viajeData = value as TicketInfo?
        }

    }

    companion object {

        val NAMESPACE = "http://out.viajes.bean.wsm.garsanor.com"
        val NAME = "ViajeOutDetailBean"
        val TYPE = TravelOutDetailBean::class.java

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "viajeData"
    }
}
