/*
 * Builds the request for fetching a user's cards as a SOAP bean with eight properties that ksoap2
 * walks by index. getPropertyInfo gives each index its element name, type and this bean's
 * namespace. getProperty supplies the value to write, and setProperty stores a value read back.
 * All three methods and the NAME_ELEM constants must keep the same 0 to 7 order. Plain strings use
 * STRING_CLASS, while location, credentials and version data are typed by the TYPE of their own
 * bean classes.
 */
package ticket.datamanager.user.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class GetUserCardsInBean : KvmSerializable{

    var applicationCode: String? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    var purchaseTicketCode: String? = null
    var changeTotalPrice: String? = null

    /**
     * Leaves every field null until it is assigned.
     */
    constructor()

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
            else -> ""
        }
    }

    override fun getPropertyCount(): Int {
        return 8
    }

    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // Unlike CardUserBean, which sets a null namespace, this bean qualifies every
                // element with NAMESPACE.
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                // Index 2 is typed by LocationBean.TYPE rather than STRING_CLASS, as are indexes 4
                // and 5 with their own bean types.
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

    override fun setProperty(index: Int, value: Any?) {

        when (index) {
            // Each cast throws ClassCastException if the value is neither null nor of the field's
            // type. An index outside 0 to 7 changes nothing.
            0 -> applicationCode = value as String?
            1 -> flow = value as String?
            2 -> locationBean = value as LocationBean?
            3 -> terminalCode = value as String?
            4 -> userData = value as CredentialData?
            5 -> versionApplData = value as VersionApplData?
            6 -> purchaseTicketCode = value as String?
            7 -> changeTotalPrice = value as String?
        }
    }


    companion object {

        val TYPE: Class<GetUserCardsInBean> = GetUserCardsInBean::class.java

        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "flow"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "userData"
        private const val NAME_ELEM5 = "versionApplData"
        private const val NAME_ELEM6 = "purchaseTicketCode"
        private const val NAME_ELEM7 = "changeTotalPrice"
        const val NAME = "GetUserCardsInBean"
        const val NAMESPACE = "http://in.tarjetasusuario.bean.wsm.garsanor.com"
    }
}
