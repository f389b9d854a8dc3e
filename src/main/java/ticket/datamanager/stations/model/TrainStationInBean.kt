/*
 * Request bean for the station-list call: StationsService.buildTrainStation fills it and
 * getStationsListFromService writes it into the SOAP envelope. ksoap2 walks indices 0 to 7 through
 * getPropertyCount, getPropertyInfo and getProperty, writing each field as an element qualified
 * with NAMESPACE. The nested location, credential and version beans are written through their own
 * mappings, which the service registers.
 */
package ticket.datamanager.stations.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class TrainStationInBean : KvmSerializable, Serializable {

    var applicationCode: String? = null
    var locationBean: LocationBean? = null
    var originTrainStationCode: String? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    var lastUpdateStations: String? = null
    var trainCode: String? = null

    /**
     * Every index dereferences its field with !!, so all eight fields must be non-null before
     * serialization. buildTrainStation sets the String fields to empty strings for this reason.
     * Indices above 7 give an empty string.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> applicationCode!!
        1 -> locationBean!!
        2 -> originTrainStationCode!!
        3 -> terminalCode!!
        4 -> userData!!
        5 -> versionApplData!!
        6 -> lastUpdateStations!!
        7 -> trainCode!!
        else -> ""
    }

    /**
     * Index order here must match getProperty and setProperty, because names and values are looked
     * up by the same number. For example, index 4 is both the userData value and its
     * CredentialData type.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<Any, Any>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "applicationCode"
                info.namespace = NAMESPACE
            }
            1 -> {
                // Nested beans declare their class as the type, and ksoap2 resolves that class
                // through the mappings added in getStationsListFromService.
                info.type = LocationBean.TYPE
                info.name = "locationBean"
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "originTrainStationCode"
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "terminalCode"
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = CredentialData.TYPE
                info.name = "userData"
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = VersionApplData.TYPE
                info.name = "versionApplData"
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "lastUpdateStations"
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "trainCode"
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Unlike the other indices, 4 and 5 cast to non-null types, so a null userData or
     * versionApplData value fails the cast.
     */
    override fun setProperty(index: Int, arg1: Any?) {
        when (index) {
            0 -> applicationCode = arg1 as String?
            1 -> locationBean = arg1 as LocationBean?
            2 -> originTrainStationCode = arg1 as String?
            3 -> terminalCode = arg1 as String?
            4 -> userData = arg1 as CredentialData
            5 -> versionApplData = arg1 as VersionApplData
            6 -> lastUpdateStations = arg1 as String?
            7 -> trainCode = arg1 as String?
        }

    }

    override fun getPropertyCount(): Int = 8

    companion object {

        val TYPE: Class<TrainStationInBean> = TrainStationInBean::class.java

        /*Constantes*/
        const val NAMESPACE = "http://in.estaciones.bean.wsm.garsanor.com"
        /**
         * NAME together with NAMESPACE forms the mapping that StationsService registers for this
         * class.
         */
        const val NAME = "TrainStationInBean"
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "originTrainStationCode"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "userData"
        private const val NAME_ELEM5 = "versionApplData"
        private const val NAME_ELEM6 = "lastUpdateStations"
        private const val NAME_ELEM7 = "trainCode"
    }


}
