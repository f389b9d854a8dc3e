/*
 * Holds the text fields of one booking result and exposes them to ksoap2 through the
 * KvmSerializable index protocol, so that a SOAP element can be read into the object or written
 * out from it. The serializer first asks getPropertyCount for the number of slots. For each index
 * from 0 to 8 it then calls getPropertyInfo to get the element name and type, and getProperty or
 * setProperty to move the value, so all three methods must share one index-to-field table.
 */
package ticket.datamanager.booking.model

import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class BookingTicketOutBean : KvmSerializable {
     var cdgoLocaliza : String? = null
     var cdgoOperacion : String? = null
     var errorCode : String? = null
     var errorDescription : String? = null
     var fechaOperacion : String? = null
     var idReservaPlaza : String? = null
     var mensaje : String? = null
     var smsCode : String? = null
     var smsKey : String? = null

    /**
     * This must equal the number of branches in each index table below. With 9, indexes 0 to 8 are
     * visited.
     */
    override fun getPropertyCount(): Int {
        return 9
    }

    override fun getProperty(index: Int) : Any? {
        // An index with no branch, such as 9, returns this empty string rather than null. Index
        // order follows the NAME_ELEM constants, not the declaration order: cdgoLocaliza is
        // declared first but sits at index 3.
        var result : Any? = ""
        when(index){
        0 -> result = idReservaPlaza
        1 -> result = errorCode
        2 -> result = errorDescription
        3 -> result = cdgoLocaliza
        4 -> result = cdgoOperacion
        5 -> result = fechaOperacion
        6 -> result = mensaje
        7 -> result = smsCode
        8 -> result = smsKey
        }
        return result
    }

    /**
     * An unknown index is ignored. A non-null value that is not a String throws
     * ClassCastException, so each slot takes only a String or null.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
        0 -> idReservaPlaza = value as String?
        1 -> errorCode = value as String?
        2 -> errorDescription = value as String?
        3 -> cdgoLocaliza = value as String?
        4 -> cdgoOperacion = value as String?
        5 -> fechaOperacion = value as String?
        6 -> mensaje = value as String?
        7 -> smsCode = value as String?
        8 -> smsKey = value as String?
        }
    }

    /**
     * Each slot is described as a String element with a null namespace, named by the NAME_ELEM
     * constant of the same index. An unknown index leaves info as it was passed in.
     */
    override fun getPropertyInfo(index: Int, props: Hashtable<*, *>?, info: PropertyInfo) {
        when(index){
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
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM3
            info.namespace = null
        }
        4 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM4
            info.namespace = null
        }
        5 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM5
            info.namespace = null
        }
        6 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM6
            info.namespace = null
        }
        7 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM7
            info.namespace = null
        }
        8 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM8
            info.namespace = null
        }
        }
    }

    companion object{
        /**
         * getPropertyInfo does not apply this value to the elements, since it sets their namespace
         * to null.
         */
        const val NAMESPACE = "http://out.reservaplaza.bean.wsm.operator.example"
        const val NAME = "BookingTicketOutBean"

        private const val NAME_ELEM0 = "idReservaPlaza"
        private const val NAME_ELEM1 = "errorCode"
        private const val NAME_ELEM2 = "errorDescription"
        private const val NAME_ELEM3 = "cdgoLocaliza"
        private const val NAME_ELEM4 = "cdgoOperacion"
        private const val NAME_ELEM5 = "fechaOperacion"
        private const val NAME_ELEM6 = "mensaje"
        private const val NAME_ELEM7 = "smsCode"
        private const val NAME_ELEM8 = "smsKey"

        val TYPE = BookingTicketOutBean::class.java
    }

}
