/*
 * Carries the request that links a user to a season ticket as a ksoap2 KvmSerializable with nine
 * indexed fields. Serialization walks indexes 0 to 8 through getPropertyInfo and getProperty, so
 * index order sets element order. That order begins with the credential, version and location
 * beans. setProperty maps parsed values back by the same indexes, and all elements share one input
 * namespace.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class UserSeasonTicketAsocInBean() : KvmSerializable {
    var appCode: String? = null
    var dniCode: String? = null
    var documentNumber: String? = null
    var documentType: String? = null
    var locationBean: LocationBean? = null
    var seasonTicketCode: String? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null

    /**
     * Must match the nine indexes handled in the three accessor methods.
     */
    override fun getPropertyCount(): Int {
        return 9
    }

    /**
     * Order follows the indexes, not the field declarations: userData is 0 and documentNumber is
     * 8. Any index outside 0 to 8 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return userData
            1 -> return versionApplData
            2 -> return locationBean
            3 -> return terminalCode
            4 -> return appCode
            5 -> return seasonTicketCode
            6 -> return dniCode
            7 -> return documentType
            8 -> return documentNumber
        }
        return null
    }

    /**
     * Indexes 0 to 2 are nested beans typed by their own TYPE, and indexes 3 to 8 are plain
     * strings. The metadata argument is unused.
     */
    override fun getPropertyInfo(index: Int, metadata: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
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
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * The value is a non-null Any here. Indexes 0 to 3 cast to non-null types and indexes 4 to 8
     * to nullable strings. A value of the wrong type throws ClassCastException.
     */
    override fun setProperty(index: Int, value: Any) {
        when (index) {
            0 -> userData = value as CredentialData
            1 -> versionApplData = value as VersionApplData
            2 -> locationBean = value as LocationBean
            3 -> terminalCode = value as String
            4 -> appCode = value as String?
            5 -> seasonTicketCode = value as String?
            6 -> dniCode = value as String?
            7 -> documentType = value as String?
            8 -> documentNumber = value as String?
        }
    }

    companion object {
        /**
         * Same input namespace URI as SeasonTicketInBean, used by every element of this request.
         */
        const val NAMESPACE = "http://in.abonos.bean.wsm.garsanor.com"
        const val NAME = "UserSeasonTicketAsocInBean"
        val TYPE = UserSeasonTicketAsocInBean::class.java

        /**
         * Element names by index. userData is the name given to the credential bean at index 0.
         */
        private const val NAME_ELEM0 = "userData"
        private const val NAME_ELEM1 = "versionApplData"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "appCode"
        private const val NAME_ELEM5 = "seasonTicketCode"
        private const val NAME_ELEM6 = "dniCode"
        private const val NAME_ELEM7 = "documentType"
        private const val NAME_ELEM8 = "documentNumber"
    }
}
