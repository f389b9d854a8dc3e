/*
 * Carries six request values as a ksoap2 KvmSerializable object, so the library can write it as
 * SOAP XML and read it back through index-based calls. The three overridden methods share one
 * index scheme. Index 0 to 5 picks the same field in getProperty and setProperty, and the matching
 * element name, type and namespace in getPropertyInfo. getPropertyCount bounds the indices the
 * serializer walks, so all four places must change together when a field is added.
 */
package ticket.datamanager.multipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class CancelTicketInBean : KvmSerializable {

    companion object {
        const val NAME = "CancelTicketInBean"
        /**
         * Every element this class describes is qualified with this namespace, including the three
         * nested bean elements.
         */
        const val NAMESPACE = "http://in.abonos.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "credentialData"
        private const val NAME_ELEM1 = "appCode"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "ticketCode"
        private const val NAME_ELEM4 = "versionApplData"
        private const val NAME_ELEM5 = "locationBean"

        /**
         * Class object usable as a PropertyInfo type for this bean, the same way
         * CredentialData.TYPE is used below.
         */
        val TYPE = CancelTicketInBean::class.java
    }

    var credentialData: CredentialData? = null
    var appCode: String? = null
    var terminalCode: String? = null
    var ticketCode: String? = null
    var versionApplData: VersionApplData? = null
    var locationBean: LocationBean? = null

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> credentialData
            1 -> appCode
            2 -> terminalCode
            3 -> ticketCode
            4 -> versionApplData
            5 -> locationBean
            else -> "null"
        }
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of indexed cases, six here; otherwise fields are skipped or
        // indices with no case are asked for.
        return 6
    }

    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = CredentialData.TYPE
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
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Casts follow the types declared in getPropertyInfo, so a value of another type throws
     * ClassCastException. A null value clears the field, and indices outside 0 to 5 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.credentialData = value as CredentialData?
            1 -> this.appCode = value as String?
            2 -> this.terminalCode = value as String?
            3 -> this.ticketCode = value as String?
            4 -> this.versionApplData = value as VersionApplData?
            5 -> this.locationBean = value as LocationBean?
        }
    }

}
