/*
 * Receives a journey price and its seat prices from SOAP through ksoap2's index-based contract.
 * Index 0 is the price string and index 1 is the seat list. Repeated seatPriceInfo elements are
 * collected one at a time into a growing list.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class JourneyPriceOutBean : KvmSerializable, Serializable {

    var journeyPrice: String? = null
    var seatPriceInfo: MutableList<SeatPriceOutBean?>? = null

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> journeyPrice = value as String?
            1 -> {
                // The list is created lazily and never cleared, so each call with index 1 appends.
                // For example, three seatPriceInfo elements give three calls and a list of size 3.
                if (seatPriceInfo == null) {
                    seatPriceInfo = ArrayList()
                }
                // A value that is not a SeatPriceOutBean is added as null instead of throwing.
                seatPriceInfo!!.add(value as? SeatPriceOutBean)
            }
        }
    }

    override fun getPropertyCount(): Int {
        return 2
    }

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return journeyPrice
            1 -> return seatPriceInfo
        }
        return null
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {

        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = SeatPriceOutBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = null
            }
        }
    }

    companion object {
        private const val serialVersionUID = -2775520471436748580L

        private val NAME_ELEM0 = "journeyPrice"
        private val NAME_ELEM1 = "seatPriceInfo"

        val NAMESPACE = "http://out.precios.bean.wsm.rail.example"
        val NAME = "JourneyPriceOutBean"

        val TYPE = JourneyPriceOutBean::class.java
    }
}
