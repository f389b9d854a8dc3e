/*
 * Holds eight nullable strings about a ticket's train journey and exposes them to the ksoap2
 * serializer by index, so each value is read or written as a string element in NAMESPACE.
 * getPropertyCount gives the index range, getProperty and setProperty map each index to a field,
 * and getPropertyInfo gives that index its element name. All four must keep the same index order,
 * or a value is sent or filled under another field's element name. The class also implements Java
 * Serializable.
 */
package ticket.datamanager.puntuality.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TicketInfoPunctBean : KvmSerializable, Serializable {
    var arrivStationCode: String? = null
    var arrivStationDes: String? = null
    var origStationCode: String? = null
    var origStationDes: String? = null
    var ticketCode: String? = null
    var trainCode: String? = null
    var trainDes: String? = null
    var travelDate: String? = null

    /**
     * Maps indexes 0 to 7 to the fields in declaration order; for example, index 4 returns
     * ticketCode. Any other index returns null, the same result as an unset field.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return arrivStationCode
            1 -> return arrivStationDes
            2 -> return origStationCode
            3 -> return origStationDes
            4 -> return ticketCode
            5 -> return trainCode
            6 -> return trainDes
            7 -> return travelDate
        }
        return null
    }

    /**
     * The serializer walks indexes below this count. Adding a field means raising it and adding a
     * matching branch to getProperty, getPropertyInfo and setProperty.
     */
    override fun getPropertyCount(): Int {
        return 8
    }

    /**
     * Gives every index the string type, NAMESPACE and its element name. arg1 is not read, and an
     * index outside 0 to 7 leaves info untouched.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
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
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Casts the incoming value to String?, so null is stored but a value of any other type throws
     * ClassCastException. Indexes outside 0 to 7 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> arrivStationCode = value as String?
            1 -> arrivStationDes = value as String?
            2 -> origStationCode = value as String?
            3 -> origStationDes = value as String?
            4 -> ticketCode = value as String?
            5 -> trainCode = value as String?
            6 -> trainDes = value as String?
            7 -> travelDate = value as String?
        }
    }

    companion object {
        private const val serialVersionUID = 1L
        /**
         * NAMESPACE is shared by all eight elements. NAME and TYPE are public but are not read
         * inside this class.
         */
        val NAMESPACE = "http://out.situaciontrenes.bean.wsm.example"
        val NAME = "TicketInfoPunctBean"
        val TYPE = TicketInfoPunctBean::class.java
        /**
         * These element names must match the XML element names exactly. The digit in each constant
         * matches its property index.
         */
        private val NAME_ELEM0 = "arrivStationCode"
        private val NAME_ELEM1 = "arrivStationDes"
        private val NAME_ELEM2 = "origStationCode"
        private val NAME_ELEM3 = "origStationDes"
        private val NAME_ELEM4 = "ticketCode"
        private val NAME_ELEM5 = "trainCode"
        private val NAME_ELEM6 = "trainDes"
        private val NAME_ELEM7 = "travelDate"
    }
}
