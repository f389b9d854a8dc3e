/*
 * Carries the result of a price calculation through ksoap2 SOAP serialization, which reads and
 * writes its six values by position through getPropertyCount, getPropertyInfo and getProperty or
 * setProperty for indexes 0 to 5. Each index must mean the same field in all four methods, so
 * adding or reordering a field means changing every when block and the count together.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.fare.model.ChangeDataPrice

class PriceCalculateOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    var outwardJourneyPrice: JourneyPriceOutBean? = null
    var returnJourneyPrice: JourneyPriceOutBean? = null
    var totalPrice: String? = null
    var changeDataPrice: ChangeDataPrice? = null

    /**
     * Returns the field for the index, or null for any index outside 0 to 5.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> outwardJourneyPrice
            3 -> returnJourneyPrice
            4 -> totalPrice
            5 -> changeDataPrice
            else -> null
        }
    }

    /**
     * Must equal the number of branches in the methods around it; a larger count would make the
     * serializer ask for indexes that only return null.
     */
    override fun getPropertyCount(): Int {
        return 6
    }

    /**
     * Fills info with type, element name and namespace for the index; an index outside 0 to 5
     * leaves info untouched, and the properties table is not read.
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
                info.type = JourneyPriceOutBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = JourneyPriceOutBean.TYPE
                info.name = NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = ChangeDataPrice.TYPE
                info.name = NAME_ELEM5
                // Only changeDataPrice is namespace-qualified; indexes 0 to 4 use a null
                // namespace.
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * A value of another runtime type makes the cast throw ClassCastException; null clears the
     * field and unknown indexes are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> outwardJourneyPrice = value as JourneyPriceOutBean?
            3 -> returnJourneyPrice = value as JourneyPriceOutBean?
            4 -> totalPrice = value as String?
            5 -> changeDataPrice = value as ChangeDataPrice?
        }
    }

    companion object {
        val NAMESPACE = "http://out.precios.bean.wsm.garsanor.com"
        val NAME = "PriceCalculateOutBean"

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "outwardJourneyPrice"
        private val NAME_ELEM3 = "returnJourneyPrice"
        private val NAME_ELEM4 = "totalPrice"
        private val NAME_ELEM5 = "changeDataPrice"

        /**
         * Class object in the form this file passes to PropertyInfo.type for nested beans, such as
         * JourneyPriceOutBean.TYPE.
         */
        val TYPE = PriceCalculateOutBean::class.java

        private val serialVersionUID = -3007940364704875921L
    }
}
