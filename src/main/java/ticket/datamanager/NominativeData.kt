/*
 * Holds a user's personal and document data as eight nullable strings, stored by Realm and mapped
 * to SOAP elements through ksoap2. The serializer walks indexes 0 to 7. getPropertyInfo supplies
 * the element name and the class namespace, getProperty returns the value to write, and
 * setProperty stores each parsed value at the same index, so the three when-blocks and the
 * NAME_ELEM constants have to keep one order. esVacio tells whether any field was filled, and
 * toString builds a display name from the three name parts.
 */
package ticket.datamanager

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.app.constants.Constants

/**
 * Item class of nominative data related to a user
 */
@RealmClass
open class NominativeData : KvmSerializable, Serializable, RealmModel {

    /**
     * Document type code
     */
    var docType: String? = null
    /**
     * Document type description
     */
    var docTypeDesc: String? = null
    /**
     * User's email
     */
    var email: String? = null
    /**
     * User's given name
     */
    var name: String? = null
    /**
     * User's document number
     */
    var numDoc: String? = null
    /**
     * User's first surname
     */
    var surname1: String? = null
    /**
     * User's second surname
     */
    var surname2: String? = null
    /**
     * User's phone
     */
    var telephone: String? = null

    /**
     * True only when all eight fields are null; an empty string counts as filled, so an object
     * whose fields were set to empty strings is not reported empty.
     */
    fun esVacio(): Boolean {
        return name == null && surname1 == null && surname2 == null && docType == null && docTypeDesc == null && numDoc == null && email == null && telephone == null
    }

    override fun getProperty(index: Int): Any? {
        var oRet: Any? = null
        // Unlike the other indexes, an out-of-range index returns an empty string rather than
        // null.
        when (index) {
            0 -> oRet = this.name
            1 -> oRet = this.surname1
            2 -> oRet = this.surname2
            3 -> oRet = this.docType
            4 -> oRet = this.docTypeDesc
            5 -> oRet = this.numDoc
            6 -> oRet = this.email
            7 -> oRet = this.telephone
            else -> oRet = ""
        }
        return oRet
    }

    override fun getPropertyCount(): Int {
        return 8
    }

    override fun getPropertyInfo(index: Int, table: Hashtable<*, *>, info: PropertyInfo) {
        // Each element carries NAMESPACE, so all eight are qualified with the class namespace; an
        // index outside 0 to 7 leaves info unchanged.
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

    override fun setProperty(index: Int, value: Any?) {
        // Values must be String or null or the cast throws; other indexes are ignored without
        // error.
        when (index) {
            0 -> this.name = value as String?
            1 -> this.surname1 = value as String?
            2 -> this.surname2 = value as String?
            3 -> this.docType = value as String?
            4 -> this.docTypeDesc = value as String?
            5 -> this.numDoc = value as String?
            6 -> this.email = value as String?
            7 -> this.telephone = value as String?
        }
    }

    override fun toString(): String {
        val name = this.name
        var nameSt = ""
        val surname1 = this.surname1
        var surname1St = ""
        val surname2 = this.surname2
        var surname2St = ""
        // Null and empty parts are skipped, so a missing surname adds no extra separator.
        if (name != null && !name.isEmpty()) {
            nameSt = name + Constants.ESPACIO
        }
        if (surname1 != null && !surname1.isEmpty()) {
            surname1St = surname1 + Constants.ESPACIO
        }
        if (surname2 != null && !surname2.isEmpty()) {
            surname2St = surname2 + Constants.ESPACIO
        }
        // Each kept part ends with Constants.ESPACIO, so the result keeps a trailing one. For name
        // X, surname1 null and surname2 Y it is X, ESPACIO, Y, ESPACIO, and with all three parts
        // null or empty it is an empty string.
        return nameSt + surname1St + surname2St
    }

    companion object {
        private const val serialVersionUID = 1L

        val NAMESPACE = "http://nominativo.bean.wsm.example"
        val NAME = "NominativeData"
        val TYPE = NominativeData().javaClass
        private const val NAME_ELEM0 = "name"
        private const val NAME_ELEM1 = "surname1"
        private const val NAME_ELEM2 = "surname2"
        private const val NAME_ELEM3 = "docType"
        private const val NAME_ELEM4 = "docTypeDesc"
        private const val NAME_ELEM5 = "numDoc"
        private const val NAME_ELEM6 = "email"
        private const val NAME_ELEM7 = "telephone"
    }

}
