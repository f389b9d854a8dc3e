/*
 * Holds one station as decoded from the station-list reply. It exposes four properties to ksoap2
 * through KvmSerializable: code, description, descriptionLong and stationType at indices 0 to 3.
 * ksoap2 reads getPropertyCount and getPropertyInfo to learn each element's name and type, then
 * calls setProperty when parsing and getProperty when writing.
 */
package ticket.datamanager.stations.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Data bean containing information from a STATION.
 *
 */
class Station : KvmSerializable, Serializable {

    /**
     * Only code, description, descriptionLong and stationType are reachable through the
     * KvmSerializable indices. The remaining fields keep their defaults unless set directly.
     */
    var cdgoLetrDisl: String? = null
    var code: String? = null
    var description: String? = null
    var descriptionLong: String? = null
    var fechaModificado: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var mrcaHabilitado: String? = null
    var mrcaVenta: String? = null
    var stationType: Int = 0
    var zone: String? = null

    /**
     * Indices outside 0 to 3 give Unit rather than null.
     */
    override fun getProperty(methodIndex: Int): Any? = when (methodIndex) {
        0 -> code
        1 -> description
        2 -> descriptionLong
        3 -> stationType
        else -> Unit
    }

    override fun getPropertyInfo(index: Int, arg1: Hashtable<Any, Any>, info: PropertyInfo) {
        // Each property carries a null namespace, so its element is matched without a namespace
        // qualifier.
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
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
        }
    }

    /**
     * Index 3 needs a non-null Int, so a null value fails the cast, while the three String indices
     * accept null.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> code = value as String?
            1 -> description = value as String?
            2 -> descriptionLong = value as String?
            3 -> stationType = value as Int
        }
    }

    override fun getPropertyCount(): Int = 4

    companion object {

        /**
         * Paired with NAME in StationsService's addMapping, so Station elements in this namespace
         * decode to this class.
         */
        val NAMESPACE = "http://out.estaciones.bean.wsm.garsanor.com"

        val NAME = "Station"
        val TYPE: Class<Station> = Station::class.java

        private val NAME_ELEM0 = "code"
        private val NAME_ELEM1 = "description"
        private val NAME_ELEM2 = "descriptionLong"
        private val NAME_ELEM3 = "stationType"
        private const val serialVersionUID = 1L
    }
}
