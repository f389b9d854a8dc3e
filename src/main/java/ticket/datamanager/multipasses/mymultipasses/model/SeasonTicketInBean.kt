/*
 * Carries a season-ticket query request as a ksoap2 KvmSerializable with twelve nullable fields,
 * each exposed under a fixed index. To serialize, ksoap2 reads getPropertyCount. It then calls
 * getPropertyInfo for each index from 0 to 11 to get the element name, type and namespace, and
 * getProperty to get the value, so the index order is the element order on the wire. Parsing runs
 * the other way, through setProperty. Every element shares one input namespace.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class SeasonTicketInBean() : KvmSerializable {
    var appCode: String? = null
    var credentialData: CredentialData? = null
    var generatePassbook: String? = null
    var idCode: String? = null
    var locationBean: LocationBean? = null
    var purchaseTicketCode: String? = null
    var seasonTicketCode: String? = null
    /**
     * These two flags go out as boolean elements, at index 10 and index 5.
     */
    var selectSeasonBasicInfo: Boolean? = null
    var selectTicketInfo: Boolean? = null
    var terminalCode: String? = null
    var ticketCode: String? = null
    var versionApplData: VersionApplData? = null

    /**
     * Must equal the number of indexes handled in getProperty, getPropertyInfo and setProperty. A
     * field added without raising this count is never read or written.
     */
    override fun getPropertyCount(): Int {
        return 12
    }

    /**
     * Index order differs from field declaration order: index 5 is selectTicketInfo and index 10
     * is selectSeasonBasicInfo. Each index must point to the same field here, in getPropertyInfo
     * and in setProperty.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return appCode
            1 -> return credentialData
            2 -> return idCode
            3 -> return purchaseTicketCode
            4 -> return seasonTicketCode
            5 -> return selectTicketInfo
            6 -> return terminalCode
            7 -> return versionApplData
            8 -> return locationBean
            9 -> return generatePassbook
            10 -> return selectSeasonBasicInfo
            11 -> return ticketCode
        }
        return ""
    }

    /**
     * Fills the caller's PropertyInfo in place and ignores metadata. Strings and the two flags use
     * the ksoap2 primitive classes. The three nested beans use their own TYPE, so they are handled
     * as complex elements.
     */
    override fun getPropertyInfo(index: Int, metadata: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = CredentialData.TYPE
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
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Casts each parsed value to its field's type. A value of another type throws
     * ClassCastException, null is accepted at every index, and indexes outside 0 to 11 are
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> appCode = value as String?
            1 -> credentialData = value as CredentialData?
            2 -> idCode = value as String?
            3 -> purchaseTicketCode = value as String?
            4 -> seasonTicketCode = value as String?
            5 -> selectTicketInfo = value as Boolean?
            6 -> terminalCode = value as String?
            7 -> versionApplData = value as VersionApplData?
            8 -> locationBean = value as LocationBean?
            9 -> generatePassbook = value as String?
            10 -> selectSeasonBasicInfo = value as Boolean?
            11 -> ticketCode = value as String?
        }
    }

    companion object {
        /**
         * Namespace URI applied to every element of this request.
         */
        const val NAMESPACE = "http://in.abonos.bean.wsm.garsanor.com"
        const val NAME = "SeasonTicketInBean"
        val TYPE = SeasonTicketInBean::class.java

        /**
         * Element names, one per index. The number in each constant must match the index that uses
         * it in getPropertyInfo.
         */
        private const val NAME_ELEM0 = "appCode"
        private const val NAME_ELEM1 = "credentialData"
        private const val NAME_ELEM2 = "idCode"
        private const val NAME_ELEM3 = "purchaseTicketCode"
        private const val NAME_ELEM4 = "seasonTicketCode"
        private const val NAME_ELEM5 = "selectTicketInfo"
        private const val NAME_ELEM6 = "terminalCode"
        private const val NAME_ELEM7 = "versionApplData"
        private const val NAME_ELEM8 = "locationBean"
        private const val NAME_ELEM9 = "generatePassbook"
        private const val NAME_ELEM10 = "selectSeasonBasicInfo"
        private const val NAME_ELEM11 = "ticketCode"
    }
}
