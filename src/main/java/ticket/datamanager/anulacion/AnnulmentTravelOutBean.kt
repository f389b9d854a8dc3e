/*
 * Holds the top-level annulment result: an error code and description, plus outward and return
 * lists whose elements are AnnulmentTicketOutBean. It uses the same four-method index scheme with
 * indexes 0 to 3. Unlike the ticket bean, it declares its properties with a null namespace.
 */
package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class AnnulmentTravelOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Either list stays null when no element of that kind arrives.
     */
    var outwardTicket: MutableList<AnnulmentTicketOutBean>? = null
    var returnTicket: MutableList<AnnulmentTicketOutBean>? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return outwardTicket
            3 -> return returnTicket
        }
        return null
    }

    /**
     * Must match the four cases 0 to 3 handled in getProperty, setProperty and getPropertyInfo.
     */
    override fun getPropertyCount():Int {
        return 4
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            // each repeated ticket element is appended to its list
            2 -> {
                if (outwardTicket == null) outwardTicket = mutableListOf()
                // Each ticket element adds one bean, so two outwardTicket elements give a list of
                // two. A null value throws because of the non-null cast.
                outwardTicket!!.add(value as AnnulmentTicketOutBean)
            }
            3 -> {
                if (returnTicket == null) returnTicket = mutableListOf()
                returnTicket!!.add(value as AnnulmentTicketOutBean)
            }
        }
    }

    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // All four properties here use a null namespace, while the ticket bean's own
                // fields use its NAMESPACE.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                // Using the ticket bean's TYPE makes each nested element come in as an
                // AnnulmentTicketOutBean before setProperty appends it.
                info.type = AnnulmentTicketOutBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = AnnulmentTicketOutBean.TYPE
                info.name = NAME_ELEM3
                info.namespace = null
            }
        }
    }

    companion object {

        val NAMESPACE = "http://out.anulacion.bean.wsm.garsanor.com"
        val NAME = "AnnulmentTravelOutBean"
        val TYPE: Class<AnnulmentTravelOutBean> = AnnulmentTravelOutBean::class.java
        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "outwardTicket"
        private val NAME_ELEM3 = "returnTicket"
    }

}
