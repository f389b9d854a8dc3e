/*
 * Holds the two-string result of the ticket-association call and exposes it to ksoap2 by index,
 * the same way as the request bean: index 0 is the error code and index 1 its description.
 */
package ticket.datamanager.linkticket.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * SOAP response bean for associating a ticket.
 * Properties by index:
 *      errorCode -> String
 *      errorDescription -> String
 */
class AssociateTicketOutBean : KvmSerializable, Serializable {
    var errorCode: String? = null
    var errorDescription: String? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            else -> return null
        }
    }

    /**
     * Both elements get a null namespace, so they are written and read without one even though the
     * class defines NAMESPACE; unknown indexes leave info unchanged.
     */
    override fun getPropertyInfo(index: Int, table: Hashtable<*, *>, info: PropertyInfo) {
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
            else -> {}
        }
    }

    /**
     * A non-String value throws ClassCastException; indexes other than 0 and 1 match no branch and
     * are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
        }
    }

    /**
     * Has to stay at 2 to match the branches above.
     */
    override fun getPropertyCount(): Int {
        return 2
    }

    companion object {
        val NAME = "AssociateTicketOutBean"
        val TYPE = AssociateTicketOutBean::class.java
        val NAMESPACE = "http://out.asociabillete.bean.wsm.rail.example"

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
    }
}
