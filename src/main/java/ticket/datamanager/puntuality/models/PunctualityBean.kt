/*
 * Maps a punctuality response to and from SOAP through ksoap2's KvmSerializable. Property 0 is the
 * arrivals list and property 1 is the outputs list, both declared with PunctualityTrainBean
 * elements in NAMESPACE. Each setProperty call adds a single element, so repeated elements with
 * the same index build up the lists.
 */
package ticket.datamanager.puntuality.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PunctualityBean : KvmSerializable, Serializable {
    var arrivals : MutableList<PunctualityTrainBean?>? = null
    var outputs : MutableList<PunctualityTrainBean?>? = null

    companion object {
        private const val serialVersionUID: Long = 1
        val NAMESPACE = "http://out.situaciontrenes.bean.example"
        val NAME = "PunctualityBean"
        val TYPE = PunctualityBean::class.java
        private const val NAME_ELEM0: String = "arrivals"
        private const val NAME_ELEM1: String = "outputs"
    }

    /**
     * Indices other than 0 and 1 return null, and getPropertyInfo and setProperty ignore them.
     */
    override fun getProperty(index: Int): Any? = when(index){
        0 -> arrivals
        1 -> outputs
        else -> null
    }

    override fun getPropertyCount(): Int = 2

    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when(index){
            0 -> {
                info.type = PunctualityTrainBean.TYPE
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PunctualityTrainBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Creates the list on first use and then appends. A value that is not a PunctualityTrainBean
     * is added as null rather than rejected.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
            0 -> {
                if (arrivals == null)
                    arrivals = ArrayList()
                arrivals!!.add(value as? PunctualityTrainBean)
            }
            1 -> {
                if (outputs == null)
                    outputs = ArrayList()
                outputs!!.add(value as? PunctualityTrainBean)
            }
        }
    }

}
