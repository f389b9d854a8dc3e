/*
 * Describes one train (its code, description and travel time) together with the ordered list of
 * RouteStation stops it passes through, for exchange with ksoap2 via KvmSerializable. Indices 0 to
 * 3 line up across getProperty, getPropertyInfo and setProperty, with index 3 standing for the
 * station list. Instances of this class are appended one at a time to RouteTrainOutBean's train
 * list.
 */
package ticket.datamanager.trains.model.route

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class RouteTrainBean : KvmSerializable, Serializable {
    
    // Codigo del Tren
    var trainCode: String? = null
    
    // Descripcion del Tren
    var trainDesc: String? = null
    
    // Tiempo de Viaje
    var travelTime: String? = null
    
    // Recorrido del Tren
    var routeStation: MutableList<RouteStation> = ArrayList()
    
    
    /**
     * The three text fields must be set before they are read, since !! throws NullPointerException
     * on null. Index 3 returns the list itself, which may be empty.
     */
    override fun getProperty(index: Int): Any? {
        when(index) {
            0 -> return trainCode!!
            1 -> return trainDesc!!
            2 -> return travelTime!!
            3 -> return routeStation
            else -> return ""
        }
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    /**
     * Index 3 reports RouteStation.TYPE, the element class, so ksoap2 knows which class each
     * routeStation entry maps to.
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
                info.type = RouteStation.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when(index) {
            0 -> trainCode = value as String?
            1 -> trainDesc = value as String?
            2 -> travelTime = value as String?
            3 -> {
                if(routeStation == null) {
                    routeStation = ArrayList()
                }
                // Appends instead of replacing: three routeStation elements give three calls and a
                // list of three stations, in call order. A value that is not a RouteStation throws
                // ClassCastException.
                routeStation.add(value as RouteStation)
            }
        }
    }
    
    
    companion object {
        
        /**
         * Nombre de la clase
         */
        const val NAME = "RouteTrainBean"
        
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
        private const val NAME_ELEM0 = "trainCode"
        private const val NAME_ELEM1 = "trainDesc"
        private const val NAME_ELEM2 = "travelTime"
        private const val NAME_ELEM3 = "routeStation"
        
        /**
         * Clase del Tipo de Elemento.
         */
        val TYPE = RouteTrainBean::class.java
        
    }
    
}
