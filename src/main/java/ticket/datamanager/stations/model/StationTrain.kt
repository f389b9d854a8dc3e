/*
 * Carries a station's code, description and descriptionLong as three KvmSerializable properties at
 * indices 0 to 2. It has the same shape as Station but without stationType and the other fields.
 * It declares the same NAMESPACE and NAME as Station, but StationsService registers only Station
 * for that pair.
 */
package ticket.datamanager.stations.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Data bean that contains information from a train STATION.
 *
 */
class StationTrain : KvmSerializable, Serializable {

    var code: String? = null
    var description: String? = null
    var descriptionLong: String? = null

    /**
     * Each field is dereferenced with !!, so writing this bean throws if any of the three is null.
     * Indices above 2 give an empty string.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> code!!
        1 -> description!!
        2 -> descriptionLong!!
        else -> ""
    }

    override fun getPropertyInfo(index: Int, arg1: Hashtable<Any, Any>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "code"
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "description"
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "descriptionLong"
                info.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> code = value as String?
            1 -> description = value as String?
            2 -> descriptionLong = value as String?
        }
    }

    /**
     * Must stay equal to the number of indices handled above. For any index those methods don't
     * handle, getPropertyInfo leaves info unset.
     */
    override fun getPropertyCount(): Int = 3

    companion object {

        val TYPE: Class<StationTrain> = StationTrain::class.java

        /* Constants */
        const val NAMESPACE = "http://out.estaciones.bean.wsm.garsanor.com"
        const val NAME = "Station"
        private const val NAME_ELEM0 = "code"
        private const val NAME_ELEM1 = "description"
        private const val NAME_ELEM2 = "descriptionLong"
        private const val serialVersionUID = 1L
    }
}
