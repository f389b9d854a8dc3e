/*
 * Maps a SOAP response object to and from ksoap2 by property index: 0 is the error code, 1 is the
 * error description and 2 is the text information. getPropertyCount, getPropertyInfo, getProperty
 * and setProperty must keep the same index order so that each serialized element is read into the
 * right field.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.TextInformation

class UserSeasonTicketAsocOutBean : KvmSerializable {
    var errorCode: String? = null
    var errorDescription: String? = null
    var arrayTextInformation: MutableList<TextInformation>? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return arrayTextInformation
        }
        // Any index outside 0 to 2 returns null, and setProperty ignores it.
        return null
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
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
                // Index 2 is described as a single TextInformation rather than a list, so each
                // repeated element is read one at a time and passed to setProperty separately.
                info.type = TextInformation.TYPE
                info.name = NAME_ELEM2
                info.namespace = TextInformation.NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // The list is created on the first element. Each later element at index 2 is
                // appended, so three repeated elements give a list of three.
                if (arrayTextInformation == null) {
                    arrayTextInformation = ArrayList()
                }
                arrayTextInformation!!.add(value as TextInformation)
            }
        }
    }

    companion object {
        val NAMESPACE = "http://out.abonos.bean.wsm.garsanor.com"
        val NAME = "UserSeasonTicketAsocOutBean"
        val TYPE: Class<UserSeasonTicketAsocOutBean> = UserSeasonTicketAsocOutBean::class.java


        val NAME_ELEM0 = "errorCode"
        val NAME_ELEM1 = "errorDescription"
        val NAME_ELEM2 = "arrayTextInformation"
    }
}
