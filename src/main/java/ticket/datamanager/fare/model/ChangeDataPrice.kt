/*
 * Maps seven nullable price strings from a ticket-change SOAP response to and from ksoap2's
 * index-based property protocol. The index is the shared key: getPropertyCount reports 7,
 * getPropertyInfo names and types slot n, getProperty reads that slot and setProperty writes it.
 * The three when blocks and the NAME_ELEM constants must therefore keep the same order.
 * ChangeDataPriceBean copies most of these values into a plain serializable object.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class ChangeDataPrice : KvmSerializable, Serializable {

    var changeCosts: String? = null
    var managementCosts: String? = null
    var newTicketTotalPrice: String? = null
    var oldTicketTotalPrice: String? = null
    var refundPaypal: String? = null
    var chargePaypal: String? = null
    var noticeCercaniasCosts: String? = null


    /**
     * An index outside 0..6 falls through and returns an empty string rather than null, while an
     * in-range field that is unset still returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.changeCosts
            1 -> return this.managementCosts
            2 -> return this.newTicketTotalPrice
            3 -> return this.oldTicketTotalPrice
            4 -> return this.refundPaypal
            5 -> return this.chargePaypal
            6 -> return this.noticeCercaniasCosts
        }
        return ""
    }

    /*
     * Set properties for the serialization
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        // Every slot is declared as a string, and an index outside 0..6 leaves info untouched.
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
            // Unlike slots 0 to 5, this element gets no namespace.
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }
        }
    }

    /*
     * Set the properties values from the soap response
     */
    override fun setProperty(index: Int, property: Any?) {
        // Slots 0 to 5 use a nullable cast, so null is kept but a non-String value throws
        // ClassCastException. Slot 6 instead stores null for anything that is not a String. Other
        // indexes are ignored.
        when (index) {
            0 -> this.changeCosts = property as String?
            1 -> this.managementCosts = property as String?
            2 -> this.newTicketTotalPrice = property as String?
            3 -> this.oldTicketTotalPrice = property as String?
            4 -> this.refundPaypal = property as String?
            5 -> this.chargePaypal = property as String?
            6 -> this.noticeCercaniasCosts = if (property is String) property else null
        }
    }

    /**
     * This must equal the highest index handled above plus one, so adding a field means raising it
     * and extending all three when blocks.
     */
    override fun getPropertyCount(): Int{
        return 7
    }

    companion object {

        /**
         * NAME, NAMESPACE and TYPE are public, unlike the element names below, which give the wire
         * names of slots 0 to 6 in order.
         */
        const val NAME = "ChangeDataPrice"
        const val NAMESPACE = "http://out.precios.bean.wsm.garsanor.com"
        val TYPE = ChangeDataPrice::class.java
        private const val serialVersionUID: Long = 1
        private const val NAME_ELEM0 = "changeCosts"
        private const val NAME_ELEM1 = "managementCosts"
        private const val NAME_ELEM2 = "newTicketTotalPrice"
        private const val NAME_ELEM3 = "oldTicketTotalPrice"
        private const val NAME_ELEM4 = "refundPaypal"
        private const val NAME_ELEM5 = "chargePaypal"
        private const val NAME_ELEM6 = "noticeCercaniasCosts"
    }

}
