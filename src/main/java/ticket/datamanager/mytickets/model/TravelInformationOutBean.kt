/*
 * Maps a ksoap2 result with four indexed elements: an error code, an error description, a list of
 * TravelInfo items and a maxNumReg count. ksoap2 calls setProperty once per received element.
 * Repeated travelInformation elements therefore build up the list one item at a time, while the
 * scalars are simply overwritten.
 */
package ticket.datamanager.mytickets.model

import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.TravelInfo

class TravelInformationOutBean : KvmSerializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Stays null until the first TravelInfo arrives through setProperty.
     */
    var travelInformation: MutableList<TravelInfo>? = null
    var maxNumReg: Int? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return travelInformation
            3 -> return maxNumReg
        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    /**
     * Scalars get a null namespace, while index 2 takes TravelInfo's own type and namespace so
     * each list item is described as a TravelInfo.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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
                info.type = TravelInfo.TYPE
                info.name = NAME_ELEM2
                info.namespace = TravelInfo.NAMESPACE
            }

            3 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // The list is created on first use and each call appends one item, so three
                // travelInformation elements give a list of three.
                if (travelInformation == null) {
                    travelInformation = ArrayList()
                }
                travelInformation!!.add(value as TravelInfo)
            }
            3 -> maxNumReg = value as Int?
        }

    }

    /**
     * Requires maxNumReg to have been set first; the !! throws NullPointerException while it is
     * still null.
     */
    fun getMaxNumReg(): Int {
        return maxNumReg!!
    }

    fun setMaxNumReg(maxNumReg: Int) {
        this.maxNumReg = maxNumReg
    }

    companion object {
        val NAME = "TravelInformationOutBean"
        val NAMESPACE = "http://out.consultaviajes.bean.wsm.garsanor.com"
        val NAME_ELEM0 = "errorCode"
        val NAME_ELEM1 = "errorDescription"
        val NAME_ELEM2 = "travelInformation"
        val NAME_ELEM3 = "maxNumReg"
        val TYPE = TravelInformationOutBean::class.java
    }
}
