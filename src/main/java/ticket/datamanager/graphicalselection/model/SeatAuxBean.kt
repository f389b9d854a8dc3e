/*
 * Wraps a list of SeatOutBean entries for ksoap2 with a single property, index 0, named seatBean.
 * Because setProperty appends instead of replacing, each incoming seatBean value adds one list
 * element, so repeated elements build up the whole list.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class SeatAuxBean : KvmSerializable, Serializable {

    var seatBeanList : MutableList<SeatOutBean?>? = null // seatBean

    override fun getProperty(index: Int): Any? = when (index) {
        0 -> this.seatBeanList
        else -> ""
    }

    override fun getPropertyCount(): Int = 1

    /**
     * The list is created lazily on the first value; a value that is not a SeatOutBean is stored
     * as null through the safe cast rather than throwing.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> {
                if (this.seatBeanList == null) {
                    this.seatBeanList =  arrayListOf()
                }
                this.seatBeanList!!.add(value as? SeatOutBean)
            }
        }
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
            when (index) {
                0 -> {
                    info.type = SeatOutBean.TYPE
                    info.name = NAME_ELEM0
                    info.namespace = NAMESPACE
                    return
                }
                else -> return
            }
    }

    companion object {

        val TYPE = SeatAuxBean::class.java
        @JvmField val NAME = "SeatAuxBean"
        @JvmField val NAMESPACE = "http://out.selecciongrafica.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "seatBean"

        private const val serialVersionUID = 1L
    }

}
