/*
 * Holds the reply to a route request: an error code and description plus the trains found, each a
 * RouteTrainBean with its stations. ksoap2 reaches the three properties by indices 0 to 2 through
 * getProperty, getPropertyInfo and setProperty. It fills the train list one element at a time.
 */
package ticket.datamanager.trains.model.route

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class RouteTrainOutBean : KvmSerializable, Serializable {
    
    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Stays null until the first train arrives through setProperty at index 2, so a reply with no
     * trains leaves it null.
     */
    var routeTrain: MutableList<RouteTrainBean>? = null
    
    /**
     * Reading index 2 while routeTrain is still null throws NullPointerException, as does reading
     * either error field while it is unset.
     */
    override fun getProperty(index: Int): Any? {
        when(index) {
            0 -> return errorCode!!
            1 -> return errorDescription!!
            2 -> return routeTrain!!
            else -> return ""
        }
    }

    override fun getPropertyCount(): Int {
        return 3
    }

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
                info.type = RouteTrainBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when(index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Creates the list lazily on the first train, and later calls reuse it. For
                // example, two routeTrain elements give a list of size 2, in call order.
                if(routeTrain == null) {
                    routeTrain = ArrayList()
                }
                routeTrain!!.add(value as RouteTrainBean)
            }
        }
    }
    
    
    companion object {
        
        /**
         * Nombre de la clase
         */
        const val NAME = "RouteTrainOutBean"
        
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
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "routeTrain"
        
        /**
         * Clase del Tipo de Elemento.
         */
        val TYPE = RouteTrainOutBean::class.java
        
    }
    
}
