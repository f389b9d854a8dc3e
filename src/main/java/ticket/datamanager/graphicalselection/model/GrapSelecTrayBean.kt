/*
 * Describes one journey leg for the graphical-selection request: station codes, class, ticket
 * count, train and date, all as strings, plus a fare-info package serialized through
 * FareInfoArraySerializer. GrapSelecInBean carries two of these, for the outward and return
 * journeys. The fields are exposed to ksoap2 as seven indexed properties, and that index order,
 * not the declaration order, sets the order of elements in the message.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class GrapSelecTrayBean : KvmSerializable, Serializable {

    var arrivStationCode // arrivStationCode
            : String? = null
    var classCode // classCode
            : String? = null
    var numTickets // numTickets
            : String? = null
    var origStationCode // origStationCode
            : String? = null
    var trainCode // trainCode
            : String? = null
    var travelDate // travelDate
            : String? = null
    /**
     * Declared last but serialized first: it is property index 0, ahead of the six string fields.
     */
    var fareInfoPack : FareInfoArraySerializer? = null

    /**
     * Indexes outside 0..6 give an empty string rather than null.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> this.fareInfoPack
        1 -> this.arrivStationCode
        2 -> this.classCode
        3 -> this.numTickets
        4 -> this.origStationCode
        5 -> this.trainCode
        6 -> this.travelDate
        else -> ""
    }

    override fun getPropertyCount(): Int = 7

    /**
     * Uses the same index mapping as getProperty, so fareInfoPack is set at index 0 and travelDate
     * at 6; a non-null value of the wrong type throws ClassCastException and unknown indexes are
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.fareInfoPack = value as FareInfoArraySerializer?
            1 -> this.arrivStationCode = value as String?
            2 -> this.classCode = value as String?
            3 -> this.numTickets = value as String?
            4 -> this.origStationCode = value as String?
            5 -> this.trainCode = value as String?
            6 -> this.travelDate = value as String?

        }
    }

    /**
     * Index 0 reports FareInfoArraySerializer.TYPE so the fare package is written as a nested
     * object; indexes 1 to 6 are plain strings named by the companion constants, all in one
     * namespace.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = FareInfoArraySerializer.TYPE
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
                return
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
                return
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
                return
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
                return
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
                return
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
                return
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
                return
            }
            else -> return
        }
    }

    companion object {

        val TYPE = GrapSelecTrayBean::class.java
        @JvmField
        val NAME = "GrapSelecTrayBean"
        @JvmField
        val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "fareInfoPack"
        private const val NAME_ELEM1 = "arrivStationCode"
        private const val NAME_ELEM2 = "classCode"
        private const val NAME_ELEM3 = "numTickets"
        private const val NAME_ELEM4 = "origStationCode"
        private const val NAME_ELEM5 = "trainCode"
        private const val NAME_ELEM6 = "travelDate"

        private const val serialVersionUID = 1L
    }
}
