package ticket.datamanager.user.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * The request bean for fetching user cards. The eight indexes 0–7 set the element order, and all
 * four KvmSerializable methods must agree on them.
 */
class GetUserCardsInBean : KvmSerializable{

    var applicationCode: String? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    var purchaseTicketCode: String? = null
    var changeTotalPrice: String? = null

    constructor()

    override fun getProperty(arg0: Int): Any? {

        return when (arg0) {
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

    override fun getPropertyInfo(arg0: Int, arg1: Hashtable<*, *>?, arg2: PropertyInfo) {
        when (arg0) {
            0 -> {
                arg2.type = PropertyInfo.STRING_CLASS
                arg2.name = NAME_ELEM0
                // Every element is qualified with the "in" NAMESPACE, unlike CardUserBean, which
                // writes no namespace.
                arg2.namespace = NAMESPACE
            }
            1 -> {
                arg2.type = PropertyInfo.STRING_CLASS
                arg2.name = NAME_ELEM1
                arg2.namespace = NAMESPACE
            }
            2 -> {
                // Nested beans are typed with their own TYPE class instead of STRING_CLASS, so
                // they are sent as complex objects.
                arg2.type = LocationBean.TYPE
                arg2.name = NAME_ELEM2
                arg2.namespace = NAMESPACE
            }
            3 -> {
                arg2.type = PropertyInfo.STRING_CLASS
                arg2.name = NAME_ELEM3
                arg2.namespace = NAMESPACE
            }
            4 -> {
                arg2.type = CredentialData.TYPE
                arg2.name = NAME_ELEM4
                arg2.namespace = NAMESPACE
            }
            5 -> {
                arg2.type = VersionApplData.TYPE
                arg2.name = NAME_ELEM5
                arg2.namespace = NAMESPACE
            }
            6 -> {
                arg2.type = PropertyInfo.STRING_CLASS
                arg2.name = NAME_ELEM6
                arg2.namespace = NAMESPACE
            }
            7 -> {
                arg2.type = PropertyInfo.STRING_CLASS
                arg2.name = NAME_ELEM7
                arg2.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(arg0: Int, arg1: Any?) {

        when (arg0) {
            // Each value must already be of the field's type or null, otherwise the cast throws
            // ClassCastException.
            0 -> applicationCode = arg1 as String?
            1 -> flow = arg1 as String?
            2 -> locationBean = arg1 as LocationBean?
            3 -> terminalCode = arg1 as String?
            4 -> userData = arg1 as CredentialData?
            5 -> versionApplData = arg1 as VersionApplData?
            6 -> purchaseTicketCode = arg1 as String?
            7 -> changeTotalPrice = arg1 as String?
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
        /**
         * The price is exchanged as text, not as a number.
         */
        private const val NAME_ELEM7 = "changeTotalPrice"
        const val NAME = "GetUserCardsInBean"
        const val NAMESPACE = "http://in.tarjetasusuario.bean.wsm.garsanor.com"
    }
}
