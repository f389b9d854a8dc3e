/*
 * Maps a SOAP station response to and from ksoap2's KvmSerializable interface: an error code and
 * description, a list of Station entries and a last-update string. ksoap2 asks getPropertyCount
 * for the number of slots, getPropertyInfo for each slot's name, type and namespace, and then
 * fills slots through setProperty. Indices 0 to 3 must mean the same field in all three methods.
 */
package ticket.datamanager.stations.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TrainStationOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null

    var errorDescription: String? = null

    var station: MutableList<Station>? = null

    var lastUpdateStations: String? = null


    companion object {

        const val NAME = "TrainStationOutBean"

        const val NAMESPACE = "http://out.estaciones.bean.wsm.rail.example"

        private const val NAME_ELEM0 = "errorCode"

        private const val NAME_ELEM1 = "errorDescription"

        private const val NAME_ELEM2 = "station"

        private const val NAME_ELEM3 = "lastUpdateStations"

        private const val serialVersionUID = 1L

        val TYPE = TrainStationOutBean::class.java

    }

    /**
     * Any index outside 0 to 3 yields an empty string rather than null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> station
            3 -> lastUpdateStations
            else -> ""
        }
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of indices handled by getProperty, getPropertyInfo and
        // setProperty.
        return 4
    }


    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, propertyInfo: PropertyInfo) {
        when (index) {
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM0
                propertyInfo.namespace = null
            }
            1 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM1
                propertyInfo.namespace = null
            }
            // Only the station slot is typed as Station and qualified with NAMESPACE; the string
            // slots carry no namespace.
            2 -> {
                propertyInfo.type = Station.TYPE
                propertyInfo.name = NAME_ELEM2
                propertyInfo.namespace = NAMESPACE
            }
            3 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM3
                propertyInfo.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                if (station == null)
                    station = mutableListOf()
                station?.add(value as Station)
            }
            3 -> lastUpdateStations = value as String?
        }
    }

}
