/*
 * Holds the fields of a card-check request, but its KvmSerializable methods report zero
 * properties. As a result, ksoap2 sees no children to write or fill through them. Every field
 * except creditCardEncrypted is a val fixed at null, so creditCardEncrypted is the only one a
 * caller can set.
 */
package ticket.datamanager.user.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class CheckUserCardInBean : KvmSerializable{

    val applicationCode: String? = null
    val flow: String? = null
    val locationBean: LocationBean? = null
    val terminalCode: String? = null
    val userData: CredentialData? = null
    val versionApplData: VersionApplData? = null
    var creditCardEncrypted: String? = null
    val transactionCode: String? = null

    /**
     * Returns an empty string for any index, since getPropertyCount reports none to ask for.
     */
    override fun getProperty(arg0: Int): Any {
        return ""
    }

    override fun getPropertyCount(): Int {
        return 0
    }

    override fun getPropertyInfo(arg0: Int, arg1: Hashtable<*, *>?, arg2: PropertyInfo) {
        // No expone propiedades serializables
    }

    override fun setProperty(arg0: Int, arg1: Any) {
        // No expone propiedades serializables
    }


    companion object {

        val TYPE: Class<CheckUserCardInBean> = CheckUserCardInBean::class.java

        private const val NAME_ELEM0 = "applicationCode"

        private const val NAME_ELEM1 = "flow"

        private const val NAME_ELEM2 = "locationBean"

        private const val NAME_ELEM3 = "terminalCode"

        private const val NAME_ELEM4 = "userData"

        private const val NAME_ELEM5 = "versionApplData"

        private const val NAME_ELEM6 = "creditCardEncrypted"

        private const val NAME_ELEM7 = "transactionCode"

        /**
         * NAMESPACE has the same value as GetUserCardsInBean.NAMESPACE.
         */
        const val NAME = "CheckUserCardInBean"
        const val NAMESPACE = "http://in.tarjetasusuario.bean.wsm.garsanor.com"
    }

}
