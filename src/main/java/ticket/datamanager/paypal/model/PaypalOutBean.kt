package ticket.datamanager.paypal.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * SOAP reply, filled by ksoap2 through setProperty; all five elements are strings in one
 * namespace.
 */
class PaypalOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    var token: String? = null
    var fecha: String? = null
    var url: String? = null

    override fun getProperty(i: Int): Any? {
        return when (i) {
            0 -> errorCode
            1 -> errorDescription
            2 -> token
            3 -> fecha
            4 -> url
            else -> null
        }
    }

    /**
     * Must stay one more than the highest index handled, here 0 to 4.
     */
    override fun getPropertyCount() = 5

    /**
     * Indices outside 0 to 4 are ignored; a non-string value throws ClassCastException, while null
     * passes.
     */
    override fun setProperty(i: Int, o: Any?) {
        when (i) {
          0  -> errorCode = o as String?
          1  -> errorDescription = o as String?
          2  -> token = o as String?
          3  -> fecha = o as String?
          4  -> url = o as String?
        }
    }

    override fun getPropertyInfo(i: Int, ht: Hashtable<*, *>?, pi: PropertyInfo) {
        when (i) {
            0 -> {
                pi.type = PropertyInfo.STRING_CLASS
                pi.name = NAME_ELEM0
                pi.namespace = NAMESPACE
            }
            1 -> {
                pi.type = PropertyInfo.STRING_CLASS
                pi.name = NAME_ELEM1
                pi.namespace = NAMESPACE
            }
            2 -> {
                pi.type = PropertyInfo.STRING_CLASS
                pi.name = NAME_ELEM2
                pi.namespace = NAMESPACE
            }
            3 -> {
                pi.type = PropertyInfo.STRING_CLASS
                pi.name = NAME_ELEM3
                pi.namespace = NAMESPACE
            }
            4 -> {
                pi.type = PropertyInfo.STRING_CLASS
                pi.name = NAME_ELEM4
                pi.namespace = NAMESPACE
            }
        }
    }

    /**
     * These names identify each element of the reply, so they must match it exactly for a field to
     * be filled.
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
