/*
 * Maps a document type's code and description to and from SOAP elements through ksoap2's
 * index-based KvmSerializable contract. Index 0 is codeTypeDoc and index 1 is descTypeDoc in every
 * method, and both elements are written without a namespace.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class DocTypeNominative : KvmSerializable, Serializable {

    /**
     * Starts as an empty string rather than null, so an unset field still holds a value.
     */
    var codeTypeDoc: String? = ""
    var descTypeDoc: String? = ""

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A non-String value throws ClassCastException, and indices other than 0 and 1 are
            // ignored.
            0 -> codeTypeDoc = value as String?
            1 -> descTypeDoc = value as String?
        }
    }

    override fun getPropertyCount(): Int {
        return 2
    }

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return codeTypeDoc
            1 -> return descTypeDoc
        }
        return null
    }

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
        }
    }

    companion object {
        private val NAME_ELEM0 = "codeTypeDoc"
        private val NAME_ELEM1 = "descTypeDoc"

        val NAMESPACE = "http://nominativo.bean.wsm.rail.example"
        val NAME = "DocTypeNominative"

        val TYPE = DocTypeNominative::class.java
    }

}
