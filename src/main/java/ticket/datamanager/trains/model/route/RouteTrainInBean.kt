/*
 * Carries the request for a train's route: client version data, application code, location, user
 * credentials, terminal, train, origin and arrival station codes, and travel date. The nine
 * properties are exposed to ksoap2 by indices 0 to 8, in the same order in getProperty,
 * getPropertyInfo and setProperty. Three of these properties are nested objects whose element
 * class comes from their own TYPE. Its NAMESPACE differs from the one shared by RouteStation,
 * RouteTrainBean and RouteTrainOutBean, so request elements and reply elements are qualified
 * separately.
 */
package ticket.datamanager.trains.model.route

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class RouteTrainInBean : KvmSerializable, Serializable {
    
    /**
     * Index 0, sent as a VersionApplData element. Like every field here, it must be non-null
     * before ksoap2 reads it.
     */
    var versionApplData: VersionApplData? = null
    var applicationCode: String? = null
    /**
     * Index 2, declared with LocationBean.TYPE.
     */
    var locationBean: LocationBean? = null
    /**
     * Index 3, written under the element name userData with CredentialData.TYPE as its class.
     */
    var userData: CredentialData? = null
    var terminalCode: String? = null
    var trainCode: String? = null
    /**
     * Indices 6 and 7 are plain strings, sent as origStationCode and arrivStationCode.
     */
    var origStationCode: String? = null
    var arrivStationCode: String? = null
    /**
     * Index 8, passed as a plain string with no format check in this class.
     */
    var travelDate: String? = null
    
    /**
     * Every index asserts non-null, so a request with any of the nine fields unset fails with
     * NullPointerException when ksoap2 reads it. An out-of-range index yields an empty string.
     */
    override fun getProperty(index: Int): Any? {
        when(index) {
            0 -> return versionApplData!!
            1 -> return applicationCode!!
            2 -> return locationBean!!
            3 -> return userData!!
            4 -> return terminalCode!!
            5 -> return trainCode!!
            6 -> return origStationCode!!
            7 -> return arrivStationCode!!
            8 -> return travelDate!!
            else -> return ""
        }
    }

    /**
     * Must equal the nine branches handled below. A new request field needs a branch in all three
     * accessors and a larger count.
     */
    override fun getPropertyCount(): Int {
        return 9
    }

    /**
     * Indices 0, 2 and 3 take their class from the nested beans' TYPE, and the rest are strings.
     * All of them share this class's NAMESPACE.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when(index) {
            0 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = CredentialData.TYPE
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
     * Each cast accepts null, but a value of the wrong class throws ClassCastException. Indices
     * outside 0 to 8 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index) {
            0 -> versionApplData = value as VersionApplData?
            1 -> applicationCode = value as String?
            2 -> locationBean = value as LocationBean?
            3 -> userData = value as CredentialData?
            4 -> terminalCode = value as String?
            5 -> trainCode = value as String?
            6 -> origStationCode = value as String?
            7 -> arrivStationCode = value as String?
            8 -> travelDate = value as String?
        }
    }
    
    
    companion object {
        
        /**
         * Nombre de la clase
         */
        const val NAME = "RouteTrainInBean"
        
        /**
         * Identificador del objeto serializado que identifica esta
         * clase, que es copiada en los objetos construidos desde esta
         * clase.
         */
        private const val serialVersionUID = 1L
        
        /**
         * NameSpace
         */
        const val NAMESPACE = "http://in.recorridotren.bean.wsm.garsanor.com"
        
        /**
         * Porpiedades
         */
        private const val NAME_ELEM0 = "versionApplData"
        private const val NAME_ELEM1 = "applicationCode"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "terminalCode"
        private const val NAME_ELEM5 = "trainCode"
        private const val NAME_ELEM6 = "origStationCode"
        private const val NAME_ELEM7 = "arrivStationCode"
        private const val NAME_ELEM8 = "travelDate"
        
        /**
         * Clase del Tipo de Elemento.
         */
        val TYPE = RouteTrainInBean::class.java
        
    }
    
}
