/*
 * Describes the request for a train catalogue query as a ksoap2 KvmSerializable, so the SOAP layer
 * can write it out as XML. It holds fourteen nullable values at indexes 0 to 13. getProperty,
 * getPropertyInfo and setProperty all key on the same index, and each index maps to one element
 * name in the companion object under the single NAMESPACE. When writing, ksoap2 reads
 * getPropertyCount, then calls getPropertyInfo and getProperty for each index. Nested beans are
 * described by their own TYPE classes.
 */
package ticket.datamanager.trains.model.trains

import java.util.Date
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.MarshalDate
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.model.UserData

class TrainCatalogueInBean : KvmSerializable {

    var userData: CredentialData? = null
    var applicationCode: String? = null
    var terminalCode: String? = null
    var originTrainStationCode: String? = null
    var arrivalTrainStationCode: String? = null
    /**
     * Index 5; getPropertyInfo gives it MarshalDate.DATE_CLASS, so it is written through ksoap2's
     * date marshal rather than as a plain string.
     */
    var travelDate: Date? = null
    var classCode: String? = null
    var discountRate: String? = null
    var versionApplData: VersionApplData? = null
    var locationBean: LocationBean? = null
    /**
     * Index 10, sent as a string under the element name of the same spelling; indexes 11 to 13
     * follow the same pattern.
     */
    var cdgoOperador: String? = null
    var cdgoTipoAbono: String? = null
    var admonDestCode: String? = null
    var admonOriginCode: String? = null

    /**
     * Looks up a value by position; for example index 3 returns originTrainStationCode, which
     * getPropertyInfo names "originTrainStationCode". Any index outside 0 to 13 yields null.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> userData
        1 -> applicationCode
        2 -> terminalCode
        3 -> originTrainStationCode
        4 -> arrivalTrainStationCode
        5 -> travelDate
        6 -> classCode
        7 -> discountRate
        8 -> versionApplData
        9 -> locationBean
        10 -> cdgoOperador
        11 -> cdgoTipoAbono
        12 -> admonDestCode
        13 -> admonOriginCode
        else -> null
    }

    /**
     * Must equal the number of index branches; a new property needs this raised together with new
     * branches in all three methods and a new name constant.
     */
    override fun getPropertyCount(): Int = 14

    /**
     * Fills the supplied info in place with type, element name and namespace; the properties table
     * is not read. An index with no branch leaves info untouched.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                // The type for index 0 is taken from UserData, while the field itself holds a
                // CredentialData.
                info.type = UserData.TYPE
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = MarshalDate.DATE_CLASS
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
                // Indexes 8 and 9 are nested objects typed by their own TYPE class, so ksoap2
                // writes them as child structures rather than text.
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = LocationBean.TYPE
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
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Stores a decoded value at its index by casting it to the field's type; indexes outside 0 to
     * 13 are ignored without error.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> userData = value as CredentialData
            1 -> applicationCode = value as String?
            2 -> terminalCode = value as String?
            3 -> originTrainStationCode = value as String?
            4 -> arrivalTrainStationCode = value as String?
            5 -> travelDate = value as Date
            6 -> classCode = value as String?
            7 -> discountRate = value as String?
            8 -> versionApplData = value as VersionApplData
            9 -> locationBean = value as LocationBean
            10 -> cdgoOperador = value as String?
            11 -> cdgoTipoAbono = value as String?
            12 -> admonDestCode = value as String?
            13 -> admonOriginCode = value as String?
            else -> {
            }
        }
    }

    companion object {
        /**
         * Shared by every element this bean writes, so all fourteen elements are qualified with
         * the same namespace.
         */
        val NAMESPACE = "http://in.trenes.bean.wsm.garsanor.com"
        /**
         * NAME is the XML type name for this bean and is spelled differently from the class name.
         */
        val NAME = "TrainCatalogueNewInBean"
        val TYPE: Class<TrainCatalogueInBean> = TrainCatalogueInBean::class.java

        /**
         * Element names in index order; each must match the element spelling the service uses,
         * since getPropertyInfo reads them verbatim.
         */
        private val NAME_ELEM0 = "userData"
        private val NAME_ELEM1 = "applicationCode"
        private val NAME_ELEM2 = "terminalCode"
        private val NAME_ELEM3 = "originTrainStationCode"
        private val NAME_ELEM4 = "arrivalTrainStationCode"
        private val NAME_ELEM5 = "travelDate"
        private val NAME_ELEM6 = "classCode"
        private val NAME_ELEM7 = "discountRate"
        private val NAME_ELEM8 = "versionApplData"
        private val NAME_ELEM9 = "locationBean"
        private val NAME_ELEM10 = "cdgoOperador"
        private val NAME_ELEM11 = "cdgoTipoAbono"
        private val NAME_ELEM12 = "admonDestCode"
        private val NAME_ELEM13 = "admonOriginCode"
    }
}
