/*
 * Holds one passbook result entry as three strings: a ticket code, a passbook URL and a servlet
 * value, exposed to ksoap2 at indices 0 to 2. When a response is parsed, getPropertyInfo supplies
 * the element names, and setProperty stores each matched value into the field with the same index.
 * All three elements use this class's own namespace.
 */
package ticket.datamanager.passbook.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PassbookInfoOut : KvmSerializable, Serializable {
    var ticketCode: String? = null

    var urlPassbook: String? = null

    var servletPassbook: String? = null

    /**
     * Any index other than 0, 1 or 2 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return ticketCode
            1 -> return urlPassbook
            2 -> return servletPassbook
        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    /**
     * All three properties are plain strings in NAMESPACE. arg1 is unused, and any other index
     * leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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
        }
    }

    /**
     * Each value is cast directly to String? with no toString conversion. The other beans call
     * toString for some of their fields.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> ticketCode = value as String?
            1 -> urlPassbook = value as String?
            2 -> servletPassbook = value as String?
        }
    }

    companion object {
        val NAMESPACE = "http://out.passbook.bean.wsm.garsanor.com"
        val NAME = "PassbookInfoOut"
        val TYPE = PassbookInfoOut::class.java

        private val NAME_ELEM0 = "ticketCode"
        private val NAME_ELEM1 = "urlPassbook"
        private val NAME_ELEM2 = "servletPassbook"
    }
}
