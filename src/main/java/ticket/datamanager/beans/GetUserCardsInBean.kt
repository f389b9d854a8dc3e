/*
 * Serializes eight request values as a ksoap2 SOAP element by index 0 to 7: five strings and three
 * nested beans. Index order, not field declaration order, fixes the element order. getPropertyInfo
 * gives each nested entry the TYPE value from that bean's companion. Every element uses this
 * class's namespace. The class implements only KvmSerializable, unlike the other beans here, which
 * also implement Serializable.
 */
package ticket.datamanager.beans

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import java.util.Hashtable

class GetUserCardsInBean : KvmSerializable {

    /**
     * The declared order here differs from the wire order; getProperty shows the index each field
     * occupies.
     */
    var userData: CredentialData? = null
    var locationBean: LocationBean? = null
    var applicationCode: String? = null
    var flow: String? = null
    var versionApplData: VersionApplData? = null
    var terminalCode: String? = null
    var purchaseTicketCode: String? = null
    var changeTotalPrice: String? = null

    /**
     * For example, index 2 returns locationBean and index 4 returns userData, although userData is
     * declared first. Reordering here must be matched in setProperty, getPropertyInfo and the
     * NAME_ELEM constants.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> applicationCode
            1 -> flow
            2 -> locationBean
            3 -> terminalCode
            4 -> userData
            5 -> versionApplData
            6 -> purchaseTicketCode
            7 -> changeTotalPrice
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 8
    }

    override fun setProperty(index: Int, value: Any?) {
        // Index 3 accepts any type through toString() and keeps a null value as null.
        // The other cases cast and throw on a wrong type.
        when (index) {
            0 -> applicationCode = value as String?
            1 -> flow = value as String?
            2 -> locationBean = value as LocationBean?
            3 -> terminalCode = value?.toString()
            // Nested beans are cast to their own classes, so a value of any other type at indices
            // 2, 4 or 5 throws.
            4 -> userData = value as CredentialData?
            5 -> versionApplData = value as VersionApplData?
            6 -> purchaseTicketCode = value as String?
            7 -> changeTotalPrice = value as String?
        }
    }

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
                // Indices 2, 4 and 5 declare the nested bean classes as their types instead of
                // STRING_CLASS, and every other index is a string.
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = VersionApplData.TYPE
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

    companion object {
        /**
         * Unlike in CredentialData, these element names are public, and their numbering follows
         * the property index rather than the field order.
         */
        val TYPE = GetUserCardsInBean::class.java
        val NAMESPACE = "http://in.tarjetasusuario.bean.wsm.garsanor.com"
        val NAME = "GetUserCardsInBean"
        val NAME_ELEM0 = "applicationCode"
        val NAME_ELEM1 = "flow"
        val NAME_ELEM2 = "locationBean"
        val NAME_ELEM3 = "terminalCode"
        val NAME_ELEM4 = "userData"
        val NAME_ELEM5 = "versionApplData"
        val NAME_ELEM6 = "purchaseTicketCode"
        val NAME_ELEM7 = "changeTotalPrice"
    }
}
