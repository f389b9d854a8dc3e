/*
 * Carries one passenger's identity and contact details for a passbook request: a name, two
 * surnames, a document type and number, an email and a ticket code. All seven are strings at
 * indices 0 to 6. ksoap2 matches element names to values only by index, so getProperty,
 * getPropertyInfo and setProperty must keep the same order. The class uses the same namespace
 * string as PassbookInBean.
 */
package ticket.datamanager.passbook.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Every field is a nullable string that starts as null.
 */
class PassengerPassbookInfo : KvmSerializable, Serializable {
    var name: String? = null

    var surname1: String? = null

    var surname2: String? = null

    var documentType: String? = null

    var documentNumber: String? = null

    var email: String? = null

    var ticketCode: String? = null

    /**
     * Any index outside 0 to 6 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return name
            1 -> return surname1
            2 -> return surname2
            3 -> return documentType
            4 -> return documentNumber
            5 -> return email
            6 -> return ticketCode
        }
        return null
    }

    /**
     * Must match the seven indices handled in the three index methods.
     */
    override fun getPropertyCount(): Int {
        return 7
    }

    /**
     * Every index describes a string in NAMESPACE. arg1 is unused, and an out-of-range index
     * leaves info unchanged.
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
        }
    }

    /**
     * The safe call keeps a null value as null, and any non-String value is stored as its toString
     * text. For example, a value whose text is "DNI" is stored as "DNI" whatever its wrapper type.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> name = value?.toString()
            1 -> surname1 = value?.toString()
            2 -> surname2 = value?.toString()
            3 -> documentType = value?.toString()
            4 -> documentNumber = value?.toString()
            5 -> email = value?.toString()
            6 -> ticketCode = value?.toString()
        }
    }

    companion object {
        private val serialVersionUID = 1L
        /**
         * The same namespace string as PassbookInBean.NAMESPACE.
         */
        val NAMESPACE = "http://in.passbook.bean.wsm.garsanor.com"
        val NAME = "PassengerPassbookInfo"
        val TYPE = PassengerPassbookInfo::class.java

        /**
         * Each element name matches the field at the same index.
         */
        private val NAME_ELEM0 = "name"
        private val NAME_ELEM1 = "surname1"
        private val NAME_ELEM2 = "surname2"
        private val NAME_ELEM3 = "documentType"
        private val NAME_ELEM4 = "documentNumber"
        private val NAME_ELEM5 = "email"
        private val NAME_ELEM6 = "ticketCode"
    }
}
