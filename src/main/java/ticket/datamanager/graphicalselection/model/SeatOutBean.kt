/*
 * Carries one seat of a graphical seat map to and from a SOAP service. ksoap2 reads and writes
 * five string properties through the index-based KvmSerializable methods, and those methods must
 * agree on what each index 0 to 4 means. The fields carCode, selected, seatFeatures and seatView
 * are outside that index map. Instances sort by seatCode.
 */
package ticket.datamanager.graphicalselection.model

import android.view.View
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.Feature
import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

class SeatOutBean : KvmSerializable, Serializable, Comparable<SeatOutBean> {
    var selected: Boolean = false

    var carCode: String? = null
    var seatCode: String? = null
    var seatDirection: String? = null
    var seatState: String? = null
    var seatType: String? = null
    var seatDpto: String? = null
    /**
     * Starts as an empty list rather than null, and the SOAP index map below never fills it.
     */
    var seatFeatures: ArrayList<Feature>? = ArrayList()

    /**
     * Excluded from Java serialization, so a deserialized copy has a null view; it is also never
     * part of the SOAP properties.
     */
    @Transient
    var seatView: View? = null

    /**
     * Each index maps to the same field as in setProperty and getPropertyInfo; any index outside 0
     * to 4 yields an empty string instead of failing.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> seatCode
        1 -> seatDirection
        2 -> seatState
        3 -> seatType
        4 -> seatDpto
        else -> ""
    }

    override fun getPropertyCount(): Int = 5

    /**
     * A non-null value that is not a String throws ClassCastException, and indices outside 0 to 4
     * are silently ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> seatCode = value as String?
            1 -> seatDirection = value as String?
            2 -> seatState = value as String?
            3 -> seatType = value as String?
            4 -> seatDpto = value as String?
        }
    }

    /**
     * Every property is typed as a string in NAMESPACE; an index outside 0 to 4 leaves info
     * unchanged.
     */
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
        }
    }

    /**
     * Compares seatCode as plain strings, with a null code ordered before any non-null one, so
     * "10" sorts before "9".
     */
    override fun compareTo(other: SeatOutBean): Int {
        return compareValues(seatCode, other.seatCode)
    }

    companion object {
        const val NAME = "SeatBean"
        const val NAMESPACE = "http://out.selecciongrafica.bean.wsm.garsanor.com"
        val TYPE: Class<SeatOutBean> = SeatOutBean::class.java

        private const val serialVersionUID: Long = 1L

        private const val NAME_ELEM0 = "seatCode"
        private const val NAME_ELEM1 = "seatDirection"
        private const val NAME_ELEM2 = "seatState"
        private const val NAME_ELEM3 = "seatType"
        private const val NAME_ELEM4 = "seatDpto"
    }
}
