/*
 * Carries one user card as a SOAP bean that ksoap2 reads and fills by index through
 * KvmSerializable, and that can also go through Java serialization. Its fields are alias,
 * creditCard, creditCardEncrypt, expirationDate, paymentMethod and cardReferenceCode. getProperty,
 * getPropertyInfo and setProperty share one index order, 0 to 5, which is not the order the fields
 * are declared in. Any reordering must change all three together. getPropertyCount fixes the range
 * at six.
 */
package ticket.datamanager.user.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class CardUserBean : KvmSerializable, Serializable {
    var alias: String? = null
    var cardReferenceCode: String? = null

    var creditCard: String? = null

    var creditCardEncrypt: String? = null
    var expirationDate: String? = null
    var paymentMethod: String? = null

    override fun getProperty(index: Int): Any? {
        // An index outside 0 to 5 matches no branch, so this empty string is returned rather than
        // null.
        var result: Any? = ""
        when (index) {
            0 -> {
                result = alias
            }
            1 -> {
                result = creditCard
            }
            2 -> {
                result = creditCardEncrypt
            }
            3 -> {
                result = expirationDate
            }
            4 -> {
                result = paymentMethod
            }
            5 -> {
                // The reference code sits last, at index 5, even though its field is declared
                // second.
                result = cardReferenceCode
            }
        }
        return result
    }

    override fun getPropertyCount(): Int {
        return 6
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                // Every entry here is typed as a string and given a null namespace.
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
                // Index 2 is written under the element name creditCardEncrypted, while its value
                // comes from and goes to the field creditCardEncrypt.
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
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        // Only the index 5 branch assigns this; the other branches store the value directly.
        val sValue:String?
        when (index) {
            0 -> {
                // Each cast to String? throws ClassCastException if the value is not a string. An
                // index outside 0 to 5 is ignored.
                alias = value as String?
            }
            1 -> {
                creditCard = value as String?
            }
            2 -> {
                creditCardEncrypt = value as String?
            }
            3 -> {
                expirationDate = value as String?
            }
            4 -> {
                paymentMethod = value as String?
            }
            5 -> {
                // Un código de referencia vacío se marca como "WRONG"
                sValue = if (value != null){
                    // Trace: null stays null, "" becomes "WRONG", and "ABC" is kept as it is.
                    value as String
                    if(value.isEmpty()){
                        "WRONG"
                    }else{
                        value
                    }
                }else{
                    null
                }
                cardReferenceCode = sValue
            }
        }
    }

    override fun toString(): String {
        return alias!!
    }

    companion object {
        /**
         * TYPE is the class token of this bean, the same kind of value GetUserCardsInBean passes
         * as info.type for its complex properties.
         */
        val TYPE = CardUserBean::class.java
        const val NAMESPACE = "http://out.tarjetasusuario.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "alias"
        private const val NAME_ELEM1 = "creditCard"
        private const val NAME_ELEM2 = "creditCardEncrypted"
        private const val NAME_ELEM3 = "expirationDate"
        private const val NAME_ELEM4 = "paymentMethod"
        private const val NAME_ELEM5 = "cardRenferenceCode"

        const val NAME = "CardUserBean"
    }
}
