/*
 * Holds a season-ticket reply as a ksoap2 KvmSerializable: an error code, an error description and
 * a list of SeasonTicketInfo items. The parser hands each child element to setProperty by index.
 * Repeated index 2 elements build up a single list.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class SeasonTicketOutBean() : KvmSerializable {
    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Starts null and is created on the first index 2 value, so it stays null when the reply
     * contains no items.
     */
    var arraySeasonTkInfo: MutableList<SeasonTicketInfo?>? = null

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return arraySeasonTkInfo
        }
        return null
    }

    override fun getPropertyInfo(index: Int, metadata: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // The two error fields carry no namespace, unlike the item elements at index 2.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = SeasonTicketInfo.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                if (arraySeasonTkInfo == null) {
                    arraySeasonTkInfo = ArrayList()
                }
                // Each call appends one item. A value that is not a SeasonTicketInfo is stored as
                // null through the safe cast.
                arraySeasonTkInfo!!.add(value as? SeasonTicketInfo)
            }
        }
    }

    companion object {
        const val NAMESPACE = "http://out.abonos.bean.wsm.garsanor.com"
        const val NAME = "SeasonTicketOutBean"
        val TYPE = SeasonTicketOutBean::class.java

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "arraySeasonTkInfo"
    }
}
