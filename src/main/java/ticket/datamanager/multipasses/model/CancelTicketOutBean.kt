/*
 * Holds a SOAP response made of an error code, an error description and a list of text entries,
 * exposed to ksoap2 through the same index scheme as the request beans. Unlike those beans, the
 * two string elements carry no namespace. The list is filled one element per setProperty call
 * instead of being set whole.
 */
package ticket.datamanager.multipasses.model

import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.TextInformation

class CancelTicketOutBean: KvmSerializable {

    companion object {
        const val NAME = "CancelTicketOutBean"
        const val NAMESPACE = "http://out.abonos.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "arrayTextInformation"

        val TYPE = CancelTicketOutBean::class.java
    }

    var errorCode: String? = null
    var errorDescription: String? = null
    var arrayTextInformation: MutableList<TextInformation?>? = null

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> arrayTextInformation
            else -> ""
        }
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, prop: PropertyInfo) {
        when (index) {
            0 -> {
                prop.type = PropertyInfo.STRING_CLASS
                prop.name = NAME_ELEM0
                // Only the text list is given a namespace, TextInformation.NAMESPACE; both string
                // elements are declared with null.
                prop.namespace = null
            }
            1 -> {
                prop.type = PropertyInfo.STRING_CLASS
                prop.name = NAME_ELEM1
                prop.namespace = null
            }
            2 -> {
                prop.type = TextInformation.TYPE
                prop.name = NAME_ELEM2
                prop.namespace = TextInformation.NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Each index 2 call appends one item, so three repeated text elements read in turn
                // give a list of three. The list is created on the first such call. A value that
                // is not a TextInformation is stored as a null entry because of the safe cast.
                if (arrayTextInformation == null) arrayTextInformation = ArrayList()
                arrayTextInformation!!.add(value as? TextInformation)
            }
        }
    }
}
