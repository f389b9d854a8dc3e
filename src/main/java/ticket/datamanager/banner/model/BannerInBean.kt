/*
 * Carries the banner request in a form ksoap2 can serialize. Through KvmSerializable it exposes
 * eight fields by index. The serializer reads getPropertyCount, then calls getPropertyInfo and
 * getProperty for each index to write the elements. Because of this, getProperty, setProperty and
 * getPropertyInfo must agree on the same index order, names and types.
 */
package ticket.datamanager.banner.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class BannerInBean : KvmSerializable, Serializable {


    /**
     * VersionApplData versionApplData
     */
    lateinit var versionApplData: VersionApplData
    /**
     * String applicationCode
     */
    lateinit var applicationCode: String
    /**
     * LocationBean locationBean
     */
    lateinit var locationBean: LocationBean
    /**
     * CredentialData userData
     */
    lateinit var userData: CredentialData
    /**
     * String terminalCode
     */
    lateinit var terminalCode: String

    /**
     * String nucleoPreCerc
     */
    var nucleoPreCerc: String? = null

    /**
     * String originTrainStationCode
     */
    var originTrainStationCode: String? = null

    /**
     * String arrivalTrainStationCode
     */
    var arrivalTrainStationCode: String? = null


    /**
     * Indices 0 to 4 read lateinit fields, so serializing before they are assigned throws
     * UninitializedPropertyAccessException; indices 5 to 7 may return null, and any index outside
     * 0 to 7 returns null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> versionApplData
            1 -> applicationCode
            2 -> locationBean
            3 -> userData
            4 -> terminalCode
            5 -> nucleoPreCerc
            6 -> originTrainStationCode
            7 -> arrivalTrainStationCode
            else -> null
        }
    }

    /**
     * Must equal the number of indices handled by the three index methods; adding a field means
     * updating all four together.
     */
    override fun getPropertyCount(): Int = 8

    /**
     * Indices 0, 2 and 3 cast to their bean types and throw ClassCastException on any other type.
     * Indices outside 0 to 7 are silently ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> versionApplData = value as VersionApplData
            // toString accepts any value, and a null becomes the text "null" rather than failing.
            1 -> applicationCode = value.toString()
            2 -> locationBean = value as LocationBean
            3 -> userData = value as CredentialData
            // Unlike index 1, a null here throws, because the cast target is the non-null String
            // type.
            4 -> terminalCode = value as String
            // Indices 5 to 7 cast to String?, so null is stored as is while a non-string value
            // throws.
            5 -> nucleoPreCerc = value as String?
            6 -> originTrainStationCode = value as String?
            7 -> arrivalTrainStationCode = value as String?
            else -> {}
        }
    }

    /**
     * Fills info in place: a null info makes every assignment a no-op, and indices outside 0 to 7
     * leave it untouched. All elements use this bean's NAMESPACE, while nested beans report their
     * own TYPE so the registered mappings can serialize them.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo?) {
        when (index) {
            0 -> {
                info?.type = VersionApplData.TYPE
                info?.name = NAME_ELEM0
                info?.namespace = NAMESPACE
            }
            1 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM1
                info?.namespace = NAMESPACE
            }
            2 -> {
                info?.type = LocationBean.TYPE
                info?.name = NAME_ELEM2
                info?.namespace = NAMESPACE
            }
            3 -> {
                info?.type = CredentialData.TYPE
                info?.name = NAME_ELEM3
                info?.namespace = NAMESPACE
            }
            4 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM4
                info?.namespace = NAMESPACE
            }
            5 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM5
                info?.namespace = NAMESPACE
            }
            6 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM6
                info?.namespace = NAMESPACE
            }
            7 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM7
                info?.namespace = NAMESPACE
            }
        }
    }

    companion object {
        const val NAME = "BannerInBean"

        const val NAMESPACE = "http://in.banner.bean.wsm.garsanor.com"
        const val NAME_ELEM0 = "versionApplData"
        const val NAME_ELEM1 = "applicationCode"
        const val NAME_ELEM2 = "locationBean"
        const val NAME_ELEM3 = "userData"
        const val NAME_ELEM4 = "terminalCode"
        const val NAME_ELEM5 = "nucleoPreCerc"
        const val NAME_ELEM6 = "originTrainStationCode"
        const val NAME_ELEM7 = "arrivalTrainStationCode"

        /**
         * Class reference used both in the service's envelope mappings and in the PropertyInfo of
         * the request.
         */
        val TYPE = BannerInBean::class.java

    }
}
