/*
 * Adapts a client record of eleven strings to the ksoap2 KvmSerializable contract, where
 * properties are addressed by index rather than by name. getPropertyCount fixes the range 0..10.
 * getPropertyInfo names the XML element for each index. getProperty supplies the value when
 * writing, and setProperty stores the value when reading. All four methods must agree on the same
 * index order. The companion holds the namespace, name and class for the type as a whole,
 * alongside the element names for each index.
 */
package ticket.datamanager.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class UserData : KvmSerializable {
    var idCode //id Cliente
            : String? = null
    var name: String? = null
    var surname: String? = null
    var telephoneNumber: String? = null
    var address: String? = null
    var userType: String? = null
    var surname2: String? = null
    var codTypeDoc: String? = null
    var numDoc //numero doc identidad
            : String? = null
    var type: String? = null
    var email: String? = null

    /**
     * Must equal the number of indexes handled below, because ksoap2 walks indexes from 0 up to
     * this count. A larger value would reach the else branches. A smaller one would leave the
     * highest indexes, such as 10 for type, out of the message.
     */
    override fun getPropertyCount(): Int {
        return 11
    }

    /**
     * Index order, not declaration order, sets the layout: email is index 9 and type is index 10,
     * even though type is declared first. Unknown indexes give null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> idCode
            1 -> name
            2 -> surname
            3 -> telephoneNumber
            4 -> address
            5 -> userType
            6 -> surname2
            7 -> codTypeDoc
            8 -> numDoc
            9 -> email
            10 -> type
            else -> null
        }
    }

    /**
     * Every index gets the same string type and a null namespace. Only the element name differs,
     * taken from the matching NAME_ELEM constant. An index outside 0..10 leaves info as the caller
     * passed it.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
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
            // Index 6 is named lastSurname in the XML while its value comes from and goes to
            // surname2, so the element name and the field name differ only here.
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
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = null
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = null
            }
            else -> {}
        }
    }

    /**
     * Values arrive from the parser as Any?. The cast keeps null but throws ClassCastException for
     * any non-String value. Indexes outside 0..10 are silently ignored, so a mismatched index
     * loses its value without an error.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> idCode = value as String?
            1 -> name = value as String?
            2 -> surname = value as String?
            3 -> telephoneNumber = value as String?
            4 -> address = value as String?
            5 -> userType = value as String?
            6 -> surname2 = value as String?
            7 -> codTypeDoc = value as String?
            8 -> numDoc = value as String?
            9 -> email = value as String?
            10 -> type = value as String?
            else -> {}
        }
    }

    companion object {
        /**
         * NAMESPACE and NAME identify the complex type as a whole, and TYPE is the class paired
         * with them. The namespace of each property is still set to null in getPropertyInfo.
         */
        val NAMESPACE = "http://out.login.bean.wsm.garsanor.com"
        val NAME = "UserData"
        val TYPE: Class<UserData> = UserData::class.java

        // SOAP element names, indexed like the properties
        private val NAME_ELEM0 = "idCode"
        private val NAME_ELEM1 = "name"
        private val NAME_ELEM2 = "surname"
        private val NAME_ELEM3 = "telephoneNumber"
        private val NAME_ELEM4 = "address"
        private val NAME_ELEM5 = "userType"
        private val NAME_ELEM6 = "lastSurname"
        private val NAME_ELEM7 = "codTypeDoc"
        private val NAME_ELEM8 = "numDoc"
        private val NAME_ELEM9 = "email"
        private val NAME_ELEM10 = "type"
    }
}
