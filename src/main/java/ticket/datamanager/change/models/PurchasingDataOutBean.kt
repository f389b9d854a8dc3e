/*
 * Carries the payment details of a purchase as nine nullable strings that ksoap2 reads and writes
 * by position through KvmSerializable. getPropertyCount returns 9, which bounds the indices 0 to 8
 * the serializer walks. getProperty, getPropertyInfo and setProperty must keep each index on the
 * same field; for example, index 6 is always cvv, with element name "cvv". It also implements
 * java.io.Serializable, with serialVersionUID fixed in the companion.
 */
package ticket.datamanager.change.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PurchasingDataOutBean : Serializable, KvmSerializable {

    var paymentMethodCode: String? = null
    var paymentMethodDescription: String? = null
    /**
     * cardCode and cardCodeEncrypted are separate slots, 2 and 3, and each is sent as its own
     * element.
     */
    var cardCode: String? = null
    var cardCodeEncrypted: String? = null
    var transactionCode: String? = null
    var expirationDate: String? = null
    var cvv: String? = null
    var alias: String? = null
    var documentAssociated: String? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return paymentMethodCode
            1 -> return paymentMethodDescription
            2 -> return cardCode
            3 -> return cardCodeEncrypted
            4 -> return transactionCode
            5 -> return expirationDate
            6 -> return cvv
            7 -> return alias
            8 -> return documentAssociated
        }
        // Indices outside 0 to 8 fall through to null.
        return null
    }

    /**
     * Adding a field means raising this count and extending all three when blocks; a lower count
     * hides the trailing slots from the serializer.
     */
    override fun getPropertyCount(): Int {
        return 9
    }

    /**
     * Every slot is typed as a string in this class's own NAMESPACE, and an unknown index leaves
     * info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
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
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Each value is cast to String?, so a null clears the field and a non-string value throws
     * ClassCastException; for example, setProperty(4, "X1") sets transactionCode to "X1".
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> paymentMethodCode = value as String?
            1 -> paymentMethodDescription = value as String?
            2 -> cardCode = value as String?
            3 -> cardCodeEncrypted = value as String?
            4 -> transactionCode = value as String?
            5 -> expirationDate = value as String?
            6 -> cvv = value as String?
            7 -> alias = value as String?
            8 -> documentAssociated = value as String?
        }
    }

    companion object {

        @JvmField
        val TYPE = PurchasingDataOutBean::class.java
        /**
         * Version number that Java serialization checks when instances are read back.
         */
        private val serialVersionUID = 1608881784422277224L
        const val NAME = "PurchasingDataOutBean"
        /**
         * Namespace applied to every element of this bean.
         */
        const val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        private val NAME_ELEM0 = "paymentMethodCode"
        private val NAME_ELEM1 = "paymentMethodDescription"
        private val NAME_ELEM2 = "cardCode"
        private val NAME_ELEM3 = "cardCodeEncrypted"
        private val NAME_ELEM4 = "transactionCode"
        private val NAME_ELEM5 = "expirationDate"
        private val NAME_ELEM6 = "cvv"
        private val NAME_ELEM7 = "alias"
        private val NAME_ELEM8 = "documentAssociated"
    }
}
