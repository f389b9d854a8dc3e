/*
 * Carries seven values (six strings and one nested PeticionLorlavanServBean) that ksoap2 reads and
 * writes as child elements of a SOAP object. The serialization layer asks getPropertyCount for the
 * bound, then walks indices 0 to 6. At each index it pairs getProperty or setProperty with
 * getPropertyInfo, so every index must name the same field in all three methods. Every element is
 * placed in the NAMESPACE constant. The class also implements Serializable, so an instance can go
 * through Java object serialization.
 */
package ticket.datamanager.booking.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PurchasingData : KvmSerializable, Serializable {
    var creditCardEncrypted: String? = null
    var cvv: String? = null
    var expirationDate: String? = null
    var paymentMethodCode: String? = null
    var transactionCode: String? = null
    var alias: String? = null
    var peticionLorlavanServBean: PeticionLorlavanServBean? = null

    /**
     * Maps an index to a field. Indices outside 0..6 are ignored, and a non-null value of another
     * type throws ClassCastException.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> creditCardEncrypted = value as String?
            1 -> cvv = value as String?
            2 -> expirationDate = value as String?
            3 -> paymentMethodCode = value as String?
            4 -> transactionCode = value as String?
            5 -> alias = value as String?
            6 -> peticionLorlavanServBean = value as PeticionLorlavanServBean?
            else -> {
            }
        }
    }

    /**
     * Must equal the highest index handled below plus one. Raising it without adding cases yields
     * empty-string values and unfilled property info.
     */
    override fun getPropertyCount(): Int {
        return 7
    }

    override fun getProperty(index: Int): Any? {
        // Starts as an empty string, so an unknown index returns "" rather than null, while a
        // known but unset field returns null.
        var ret: Any? = ""
        when (index) {
            0 -> ret = creditCardEncrypted
            1 -> ret = cvv
            2 -> ret = expirationDate
            3 -> ret = paymentMethodCode
            4 -> ret = transactionCode
            5 -> ret = alias
            6 -> ret = peticionLorlavanServBean
        }
        return ret
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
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
                // The only non-string element: its type comes from the nested class's TYPE instead
                // of STRING_CLASS.
                info.type = PeticionLorlavanServBean.TYPE
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Fixed version id for Java serialization; changing it makes previously serialized
         * instances fail to read.
         */
        private const val serialVersionUID = -4223139196787369606L

        var TYPE: Class<PurchasingData> = PurchasingData::class.java

        const val NAME = "PurchasingData"
        const val NAMESPACE = "http://in.reservaplaza.bean.wsm.ticketing.example"

        private const val NAME_ELEM0 = "creditCardEncrypted"
        private const val NAME_ELEM1 = "cvv"
        private const val NAME_ELEM2 = "expirationDate"
        private const val NAME_ELEM3 = "paymentMethodCode"
        private const val NAME_ELEM4 = "transactionCode"
        private const val NAME_ELEM5 = "alias"
        private const val NAME_ELEM6 = "peticionLorlavanServBean"
    }
}
