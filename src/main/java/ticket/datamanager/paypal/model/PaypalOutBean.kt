/*
 * Holds the PayPal service response through ksoap2's KvmSerializable contract. When parsing, the
 * library matches each element's name and namespace from getPropertyInfo to an index and passes
 * the value to setProperty. All five elements are strings in the single NAMESPACE.
 */
package ticket.datamanager.paypal.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PaypalOutBean : KvmSerializable, Serializable {

    /**
     * Every field stays null unless the matching element arrives in the response.
     */
    var errorCode: String? = null
    var errorDescription: String? = null
    var token: String? = null
    var fecha: String? = null
    var url: String? = null

    /**
     * An index outside 0-4 returns null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> token
            3 -> fecha
            4 -> url
            else -> null
        }
    }

    /**
     * This must equal the highest index plus one (4 + 1 = 5). A new field needs a branch in each
     * of the three index-based members.
     */
    override fun getPropertyCount() = 5

    /**
     * A null value is accepted and a non-String value throws ClassCastException. An index outside
     * 0-4 is ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
          0  -> errorCode = value as String?
          1  -> errorDescription = value as String?
          2  -> token = value as String?
          3  -> fecha = value as String?
          4  -> url = value as String?
        }
    }

    /**
     * Unlike the request bean, no element here uses another namespace, so every index gets the
     * same type and namespace and differs only in name.
     */
    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, propertyInfo: PropertyInfo) {
        when (index) {
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM0
                propertyInfo.namespace = NAMESPACE
            }
            1 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM1
                propertyInfo.namespace = NAMESPACE
            }
            2 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM2
                propertyInfo.namespace = NAMESPACE
            }
            3 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM3
                propertyInfo.namespace = NAMESPACE
            }
            4 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM4
                propertyInfo.namespace = NAMESPACE
            }
        }
    }

    /**
     * The private names fix which response element lands at which index, and NAME, NAMESPACE and
     * TYPE are public.
     */
    companion object {
        const val NAME = "PaypalOutBean"
        const val NAMESPACE = "http://out.paypal.bean.wsm.ticketing.example"
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "token"
        private const val NAME_ELEM3 = "fecha"
        private const val NAME_ELEM4 = "url"
        val TYPE = PaypalOutBean::class.java
    }
}
