/*
 * Holds the annulment price response using indices 0 to 7, which map to eight fields through
 * getProperty, getPropertyInfo and setProperty, while getPropertyCount returns 8. Each setProperty
 * call overwrites a scalar field, while indices 3 and 4 append to the outward and return journey
 * lists and create them on first use. A reply with several journey elements therefore ends up as
 * lists in arrival order. Those lists are reached through the explicit getters and setters rather
 * than public properties.
 */
package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Salida OUT del precio.
 */
class AnnulmentPriceOutBean : KvmSerializable, Serializable {

    /**
     * NAME_ELEMn is the element name reported for property index n, and every element shares
     * NAMESPACE.
     */
    companion object {
        val NAMESPACE = "http://out.anulacion.bean.wsm.garsanor.com"
        val NAME = "AnnulmentPriceOutBean"
        val TYPE = AnnulmentPriceOutBean::class.java

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "totalPrice"
        private const val NAME_ELEM3 = "outwardJourneyPrice"
        private const val NAME_ELEM4 = "returnJourneyPrice"
        private const val NAME_ELEM5 = "totalCancellationCosts"
        private const val NAME_ELEM6 = "totalReturnAmount"
        private const val NAME_ELEM7 = "paymentMethod"


    }

    var errorCode: String? = null
    var errorDescription: String? = null
    var totalPrice: String? = null
    /**
     * Both journey lists stay null until a setter or the first matching setProperty call creates
     * them.
     */
    private var outwardJourneyPrice: MutableList<JourneyAnnulmentPriceOutBean>? = null
    private var returnJourneyPrice: MutableList<JourneyAnnulmentPriceOutBean>? = null
    var totalCancellationCosts: String? = null
    var totalReturnAmount: String? = null

    /**
     * Código de medio de pago.
     */
    var paymentMethod: String? = null

    fun getOutwardJourneyPrice(): MutableList<JourneyAnnulmentPriceOutBean>? {
        return outwardJourneyPrice
    }

    /**
     * Replaces the list. Later setProperty calls for index 3 append to this same list instance,
     * not to a copy.
     */
    fun setOutwardJourneyPrice(outwardJourneyPrice: MutableList<JourneyAnnulmentPriceOutBean>) {
        this.outwardJourneyPrice = outwardJourneyPrice
    }

    fun getReturnJourneyPrice(): MutableList<JourneyAnnulmentPriceOutBean>? {
        return returnJourneyPrice
    }

    fun setReturnJourneyPrice(returnJourneyPrice: MutableList<JourneyAnnulmentPriceOutBean>) {
        this.returnJourneyPrice = returnJourneyPrice
    }

    /**
     * Indices 3 and 4 return the whole journey list, or null if no journey has been added yet.
     * Unknown indices give null.
     */
    override fun getProperty(index: Int): Any? {
        var result: Any? = null
        when (index) {
            0 -> result = errorCode
            1 -> result = errorDescription
            2 -> result = totalPrice
            3 -> result = outwardJourneyPrice
            4 -> result = returnJourneyPrice
            5 -> result = totalCancellationCosts
            6 -> result = totalReturnAmount
            7 -> result = paymentMethod
        }
        return result
    }

    override fun getPropertyCount(): Int {
        return 8
    }

    /**
     * Journey indices 3 and 4 report JourneyAnnulmentPriceOutBean.TYPE, which matches setProperty
     * receiving one journey bean per call. arg1 is unused, and unknown indices leave info as it
     * is.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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
                info.type = JourneyAnnulmentPriceOutBean.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = JourneyAnnulmentPriceOutBean.TYPE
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
        }
    }

    /**
     * Scalar indices overwrite their field, so a repeated element keeps only the last value.
     * Unknown indices are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.errorCode = value as String?
            1 -> this.errorDescription = value as String?
            2 -> this.totalPrice = value as String?
            3 -> {
                // Creates the list on first use so the first journey can be stored. For example,
                // two outward journey elements give two calls with index 3. The first creates the
                // list and adds one bean (size 1), and the second adds another (size 2).
                if (this.outwardJourneyPrice == null) {
                    this.outwardJourneyPrice = ArrayList()
                }
                // A null value fails the non-null cast and throws, so no null entry ever enters
                // the list.
                this.outwardJourneyPrice!!.add(value as JourneyAnnulmentPriceOutBean)
            }
            4 -> {
                if (this.returnJourneyPrice == null) {
                    this.returnJourneyPrice = ArrayList()
                }
                this.returnJourneyPrice!!.add(value as JourneyAnnulmentPriceOutBean)
            }
            5 -> this.totalCancellationCosts = value as String?
            6 -> this.totalReturnAmount = value as String?
            7 -> this.paymentMethod = value as String?
        }
    }

}
