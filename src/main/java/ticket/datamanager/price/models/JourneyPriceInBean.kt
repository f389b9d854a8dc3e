/*
 * Carries six journey values to and from SOAP through ksoap2's index-based contract, using indices
 * 0 to 5 in the same order across setProperty, getProperty and getPropertyInfo. Every element is
 * qualified with this class's NAMESPACE, unlike the nominative beans, which leave theirs null.
 * seatFare is typed as a FareInfo object, while the other five elements are strings.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.fare.model.FareInfo

class JourneyPriceInBean : KvmSerializable, Serializable {
    var codeClass: String? = null
    var codeOccupancy: String? = null
    var codeTrain: String? = null
    var seatFare: FareInfo? = null
    var operatorCode: String? = null
    var productCode: String? = null

    /**
     * Each cast accepts null but throws ClassCastException for a value of another type, and
     * indices outside 0 to 5 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> codeClass = value as String?
            1 -> codeOccupancy = value as String?
            2 -> codeTrain = value as String?
            3 -> seatFare = value as FareInfo?
            4 -> operatorCode = value as String?
            5 -> productCode = value as String?
        }
    }

    override fun getPropertyCount(): Int {
        return 6
    }

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return codeClass
            1 -> return codeOccupancy
            2 -> return codeTrain
            3 -> return seatFare
            4 -> return operatorCode
            5 -> return productCode
        }
        // Any index outside 0 to 5 yields null.
        return null
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {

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
                // Uses FareInfo.TYPE instead of STRING_CLASS, so this element is typed as a
                // FareInfo object rather than text.
                info.type = FareInfo.TYPE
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
        }
    }

    companion object {
        private const val serialVersionUID = 1L

        private val NAME_ELEM0 = "codeClass"
        private val NAME_ELEM1 = "codeOccupancy"
        private val NAME_ELEM2 = "codeTrain"
        private val NAME_ELEM3 = "seatFare"
        private val NAME_ELEM4 = "operatorCode"
        private val NAME_ELEM5 = "productCode"

        val NAMESPACE = "http://in.precios.bean.wsm.rail.example"
        val NAME = "JourneyPriceInBean"

        /**
         * Obtains the Class by building a throwaway instance during companion initialization; the
         * result is the same Class as JourneyPriceInBean::class.java.
         */
        val TYPE = JourneyPriceInBean().javaClass
    }
}
