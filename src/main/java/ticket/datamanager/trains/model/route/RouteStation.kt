/*
 * Holds one stop of a train route as six text values and exposes them to ksoap2 through
 * KvmSerializable's index-based access. Indices 0 to 5 map, in the same order, onto the code,
 * description, arrival time, departure time and the two check flags in getProperty,
 * getPropertyInfo and setProperty. Because of this shared order, those three methods and
 * getPropertyCount must change together. When reading a reply, ksoap2 fills an instance through
 * setProperty, and RouteTrainBean collects these instances into its station list, using TYPE to
 * declare the element class.
 */
package ticket.datamanager.trains.model.route

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class RouteStation : KvmSerializable, Serializable {
    
    // Codigo de Estacion
    var stationCode: String? = null
    
    // Descripcion de Estacion
    var stationDesc: String? = null
    
    // Hora de Llegada a Estacion
    var arrivalTime: String? = null
    
    // Hora de Salida de Estacion
    var departureTime: String? = null
    
    // Indica si es la estacion de Llegada
    var isCheckStationArrival: String? = null
    
    // Indica si es la estacion de Salida
    var isCheckStationDeparture: String? = null
    
    
    /**
     * Each branch asserts non-null with !!, so reading any field that is still null throws
     * NullPointerException. Indices outside 0 to 5 give an empty string rather than an error.
     */
    override fun getProperty(index: Int): Any? {
        when(index) {
            0 -> return stationCode!!
            1 -> return stationDesc!!
            2 -> return arrivalTime!!
            3 -> return departureTime!!
            4 -> return isCheckStationArrival!!
            5 -> return isCheckStationDeparture!!
            else -> return ""
        }
    }

    /**
     * Fixed at 6 to match the six branches below. A new field needs a new index in all three
     * accessor methods and a higher count here.
     */
    override fun getPropertyCount(): Int {
        return 6
    }

    /**
     * Declares every property as a string element, named by NAME_ELEM0 to NAME_ELEM5, in
     * NAMESPACE. An index outside 0 to 5 leaves info untouched.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when(index) {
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
        }
    }

    /**
     * Casts the incoming value to String?, so null is stored as is, while a value of another class
     * throws ClassCastException. Unknown indices are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index) {
            0 -> stationCode = value as String?
            1 -> stationDesc = value as String?
            2 -> arrivalTime = value as String?
            3 -> departureTime = value as String?
            4 -> isCheckStationArrival = value as String?
            5 -> isCheckStationDeparture = value as String?
        }
    }
    
    
    /**
     * The element names below are paired with their index in getPropertyInfo, so each must match
     * the corresponding XML element name exactly. TYPE is what RouteTrainBean reports as the class
     * of its station list elements.
     */
    companion object {
        
        /**
         * Nombre de la clase
         */
        const val NAME = "RouteStation"
        
        /**
         * Identificador del objeto serializado que identifica esta
         * clase, que es copiada en los objetos construidos desde esta
         * clase.
         */
        private const val serialVersionUID = 1L
        
        /**
         * NameSpace
         */
        const val NAMESPACE = "http://out.recorridotren.bean.wsm.garsanor.com"
        
        /**
         * Porpiedades
         */
        private const val NAME_ELEM0 = "stationCode"
        private const val NAME_ELEM1 = "stationDesc"
        private const val NAME_ELEM2 = "arrivalTime"
        private const val NAME_ELEM3 = "departureTime"
        private const val NAME_ELEM4 = "isCheckStationArrival"
        private const val NAME_ELEM5 = "isCheckStationDeparture"
        
        /**
         * Clase del Tipo de Elemento.
         */
        val TYPE = RouteStation::class.java
        
    }
    
}
