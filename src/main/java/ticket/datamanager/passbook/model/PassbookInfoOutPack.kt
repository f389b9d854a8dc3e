/*
 * Wraps a repeated group of PassbookInfoOut entries as the single ksoap2 property at index 0. When
 * a response is read, setProperty is called once for each repeated element. Each call appends to
 * the list, which is created on the first call, so the list keeps the order of the incoming
 * elements.
 */
package ticket.datamanager.passbook.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PassbookInfoOutPack : KvmSerializable, Serializable {
    /**
     * Stays null until the first setProperty call. getProperty returns this same list instance.
     */
    var passbookInfoOut: MutableList<PassbookInfoOut?>? = null

    override fun getProperty(index: Int): Any? {
        if (index == 0) {
            return passbookInfoOut
        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 1
    }

    /**
     * Declares the item type as PassbookInfoOut, so each repeated element is described with that
     * class's TYPE and namespace.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PassbookInfoOut.TYPE
                info.name = NAME_ELEM0
                info.namespace = PassbookInfoOut.NAMESPACE
            }
            else -> {
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        if (index == 0) {
            // Each call appends one element of the repeated SOAP element
            if (passbookInfoOut == null) {
                passbookInfoOut = ArrayList()
            }
            // The as? cast turns any value that is not a PassbookInfoOut into a null entry instead
            // of throwing.
            passbookInfoOut?.add(value as? PassbookInfoOut)
        }
    }

    companion object {
        private val serialVersionUID = 1L
        val NAMESPACE = "http://out.passbook.bean.wsm.garsanor.com"
        val NAME = "PassbookInfoOutPack"
        val TYPE = PassbookInfoOutPack::class.java

        private val NAME_ELEM0 = "passbookInfoOut"
    }
}
