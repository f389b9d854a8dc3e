/*
 * Carries one saved payment card of a user as five nullable strings, which ksoap2 reads and writes
 * by index 0 to 4. The same index picks the field in getProperty and setProperty and the element
 * name in getPropertyInfo. The three when blocks must therefore stay aligned.
 */
package ticket.datamanager.beans

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import java.io.Serializable
import java.util.Hashtable

class CardUserBean : KvmSerializable, Serializable {

    var alias: String? = null
    var creditCard: String? = null
    var creditCardEncrypt: String? = null
    var expirationDate: String? = null
    var paymentMethod: String? = null

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> alias
            1 -> creditCard
            2 -> creditCardEncrypt
            3 -> expirationDate
            4 -> paymentMethod
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 5
    }

    /**
     * The casts accept null, and an index outside 0 to 4 is ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> alias = value as String?
            1 -> creditCard = value as String?
            2 -> creditCardEncrypt = value as String?
            3 -> expirationDate = value as String?
            4 -> paymentMethod = value as String?
        }
    }

    /**
     * Every field is typed as a string and gets a null namespace, so its elements carry no
     * namespace even though the companion defines NAMESPACE. Index 2 uses the element name
     * creditCardEncrypted, which differs from the field name creditCardEncrypt.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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

            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
        }
    }

    override fun toString(): String {
        // Returns only the alias. The alias must be set first, because a null alias makes the
        // non-null assertion throw.
        return alias!!
    }

    companion object {
        val TYPE = CardUserBean::class.java
        val NAMESPACE = "http://out.tarjetasusuario.bean.wsm.garsanor.com"
        val NAME = "CardUserBean"
        /**
         * These names are private and map one to one onto indices 0 to 4 in getPropertyInfo.
         */
        private val NAME_ELEM0 = "alias"
        private val NAME_ELEM1 = "creditCard"
        private val NAME_ELEM2 = "creditCardEncrypted"
        private val NAME_ELEM3 = "expirationDate"
        private val NAME_ELEM4 = "paymentMethod"
    }

}
