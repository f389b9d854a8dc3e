/*
 * Carries thirteen values as a ksoap2 KvmSerializable object, which ksoap2 reads and writes by
 * index instead of by field. getPropertyCount fixes the range at 0 to 12. For each index,
 * getPropertyInfo gives the element name, type and namespace, getProperty returns the value, and
 * setProperty stores a received value. All four methods depend on the same index order, so a field
 * is added or moved by changing every one of them together. Three fields hold nested beans, and
 * those are described through their own TYPE class objects.
 */
package ticket.datamanager.mytickets.model

import java.util.Hashtable
import java.util.Objects

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class TravelInformationInBean : KvmSerializable {
    var applicationCode: String? = null
    var credentialData: CredentialData? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var identificationCode: String? = null
    var applicationVersion: VersionApplData? = null
    var datePag: String? = null
    var hourPag: String? = null
    var typePag: String? = null
    var showAnnulled: String? = null
    var showOld: String? = null
    var showLiveTravel: String? = null

    /**
     * Returns the value for an index in the fixed order shared with getPropertyInfo and
     * setProperty; any index outside 0 to 12 yields null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return applicationCode
            1 -> return credentialData
            2 -> return flow
            3 -> return locationBean
            4 -> return terminalCode
            5 -> return identificationCode
            6 -> return applicationVersion
            7 -> return datePag
            8 -> return hourPag
            9 -> return typePag
            10 -> return showAnnulled
            11 -> return showOld
            12 -> return showLiveTravel
        }
        return null
    }

    /**
     * Must equal the number of indexes handled by the other methods, 13, because ksoap2 walks
     * indexes from zero up to this count; a new field needs this raised and a branch added in all
     * three index methods.
     */
    override fun getPropertyCount(): Int {
        return 13
    }

    /**
     * Fills info for one index: strings use STRING_CLASS, the three nested beans use their own
     * TYPE, and every element carries this bean's NAMESPACE; an unknown index leaves info as it
     * was.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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
                info.type = LocationBean.TYPE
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
                info.type = VersionApplData.TYPE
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
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }

        }

    }

    /**
     * Indexes 0, 2, 4 and 5 pass through Objects.toString, so a number becomes its text and a null
     * becomes the text "null"; the other indexes are casts, which keep a null but throw
     * ClassCastException for a value of another type. Indexes outside 0 to 12 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = Objects.toString(value)
            1 -> credentialData = value as CredentialData?
            2 -> flow = Objects.toString(value)
            3 -> locationBean = value as LocationBean?
            4 -> terminalCode = Objects.toString(value)
            5 -> identificationCode = Objects.toString(value)
            6 -> applicationVersion = value as VersionApplData?
            7 -> datePag = value as String?
            8 -> hourPag = value as String?
            9 -> typePag = value as String?
            10 -> showAnnulled = value as String?
            11 -> showOld = value as String?
            12 -> showLiveTravel=value as String?
        }

    }

    companion object {
        val NAME = "TravelInformationInBean"
        val NAMESPACE = "http://in.consultaviajes.bean.wsm.garsanor.com"
        /**
         * Element names used on the wire; three differ from their properties: applicationCode is
         * sent as appCode, identificationCode as userIdCode and applicationVersion as
         * versionApplData.
         */
        private val NAME_ELEM0 = "appCode"
        private val NAME_ELEM1 = "credentialData"
        private val NAME_ELEM2 = "flow"
        private val NAME_ELEM3 = "locationBean"
        private val NAME_ELEM4 = "terminalCode"
        private val NAME_ELEM5 = "userIdCode"
        private val NAME_ELEM6 = "versionApplData"
        private val NAME_ELEM7 = "datePag"
        private val NAME_ELEM8 = "hourPag"
        private val NAME_ELEM9 = "typePag"
        private val NAME_ELEM10 = "showAnnulled"
        private val NAME_ELEM11 = "showOld"
        private val NAME_ELEM12 = "showLiveTravel"
        /**
         * Class object in the same form as the TYPE values this bean puts into PropertyInfo for
         * its nested beans.
         */
        val TYPE = TravelInformationInBean::class.java
    }

}
