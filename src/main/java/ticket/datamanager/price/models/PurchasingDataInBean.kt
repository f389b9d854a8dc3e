/*
 * Holds payment details for a purchase request as seven optional strings that ksoap2 serializes by
 * position: getPropertyCount reports 7, and for each index 0 to 6 getPropertyInfo names the
 * element while getProperty or setProperty reads or writes the matching field. Every property is
 * typed as a plain string with a null namespace, so the element names in the companion object are
 * the only thing that tells them apart on the wire.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PurchasingDataInBean : Serializable, KvmSerializable {

    /**
     * Fields are declared in the same order as their indexes 0 to 6 in the methods below; keep the
     * two orders in step when editing.
     */
    var paymentMethodCode: String? = null
    var cardCode: String? = null
    var transactionCode: String? = null
    var expirationDate: String? = null
    var cvv: String? = null
    var alias: String? = null
    var documentAssociated: String? = null

    /**
     * Returns null both for an unset field and for any index outside 0 to 6, so the two cases
     * cannot be told apart here.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> paymentMethodCode
            1 -> cardCode
            2 -> transactionCode
            3 -> expirationDate
            4 -> cvv
            5 -> alias
            6 -> documentAssociated
            else -> null
        }
    }

    /**
     * Tied to the seven branches in each of the other three methods.
     */
    override fun getPropertyCount(): Int {
        return 7
    }

    /**
     * Every index sets STRING_CLASS and a null namespace, and only the element name differs;
     * indexes outside 0 to 6 leave info as it was.
     */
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
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }
        }
    }

    /**
     * A non-String value makes the cast throw ClassCastException; null is accepted and clears the
     * field, and unknown indexes are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> paymentMethodCode = value as String?
            1 -> cardCode = value as String?
            2 -> transactionCode = value as String?
            3 -> expirationDate = value as String?
            4 -> cvv = value as String?
            5 -> alias = value as String?
            6 -> documentAssociated = value as String?
        }
    }

    companion object {

        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        val NAME = "PurchasingDataInBean"

        private val NAME_ELEM0 = "paymentMethodCode"
        private val NAME_ELEM1 = "cardCode"
        private val NAME_ELEM2 = "transactionCode"
        private val NAME_ELEM3 = "expirationDate"
        private val NAME_ELEM4 = "cvv"
        private val NAME_ELEM5 = "alias"
        private val NAME_ELEM6 = "documentAssociated"

        /**
         * Class object in the form used for a PropertyInfo type.
         */
        val TYPE = PurchasingDataInBean::class.java

        private val serialVersionUID = 1608881784422277224L
    }
}
