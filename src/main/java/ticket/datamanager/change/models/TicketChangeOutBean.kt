/*
 * Holds the string results of a ticket change service call and exposes them to ksoap2 through the
 * KvmSerializable index protocol. Properties are addressed by index 0 to 7, bounded by
 * getPropertyCount. getPropertyInfo gives each index its element name and type, setProperty fills
 * the matching field while a response is parsed, and getProperty reads it back. All three methods
 * share one index order, idReservaPlaza at 0 through smsKey at 7, which is not the order the
 * fields are declared in, so a new element has to be added to every method under the same index.
 */
package ticket.datamanager.change.models

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Description: Datos devueltos desde el servicio de cambio de billete
 *
 */
class TicketChangeOutBean: KvmSerializable {
    var cdgoLocaliza: String? = null
    var cdgoOperacion: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null
    var fechaOperacion: String? = null
    var idReservaPlaza: String? = null
    var smsCode: String? = null
    var smsKey: String? = null

    /**
     * Returns the field bound to the given index, or null for any index outside 0 to 7. For
     * example, index 3 gives cdgoLocaliza.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> idReservaPlaza
            1 -> errorCode
            2 -> errorDescription
            3 -> cdgoLocaliza
            4 -> cdgoOperacion
            5 -> fechaOperacion
            6 -> smsCode
            7 -> smsKey
            else -> null
        }
    }

    /**
     * This count has to equal the number of index cases, because ksoap2 only visits indices below
     * it.
     */
    override fun getPropertyCount(): Int {
        return 8
    }

    /**
     * Each NAME_ELEMn is the XML element name for index n, so NAME_ELEM3 pairs "cdgoLocaliza" with
     * index 3.
     */
    private val NAME_ELEM0 = "idReservaPlaza"
    private val NAME_ELEM1 = "errorCode"
    private val NAME_ELEM2 = "errorDescription"
    private val NAME_ELEM3 = "cdgoLocaliza"
    private val NAME_ELEM4 = "cdgoOperacion"
    private val NAME_ELEM5 = "fechaOperacion"
    private val NAME_ELEM6 = "smsCode"
    private val NAME_ELEM7 = "smsKey"

    /**
     * Every index is declared as a plain string with no namespace. An unknown index leaves info
     * unchanged, and arg1 is not read.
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
        }

    }

    /**
     * Each value is cast to String?, so null clears the field, and any index outside 0 to 7 is
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> {
                idReservaPlaza = value as String?
            }
            1 -> {
                errorCode = value as String?
            }
            2 -> {
                errorDescription  = value as String?
            }
            3 -> {
                cdgoLocaliza = value as String?
            }
            4 -> {
                cdgoOperacion = value as String?
            }
            5 -> {
                fechaOperacion = value as String?
            }
            6 -> {
                smsCode = value as String?
            }
            7 -> {
                smsKey = value as String?
            }
        }
    }

    /**
     * These public constants pair an XML type name and namespace with this class's Java type.
     */
    companion object {
        val NAME = "TicketChangeOutBean"
        val NAMESPACE = "http://out.cambioplaza.bean.wsm.transit.example"
        val TYPE = TicketChangeOutBean::class.java
    }
}
