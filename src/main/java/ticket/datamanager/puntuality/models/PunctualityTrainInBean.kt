/*
 * Carries the request for a train punctuality query, combining application, location and
 * credential beans with plain string codes, and exposes it to the ksoap2 serializer by numeric
 * index. The four KvmSerializable methods share one index order, from 0 for versionApplData
 * through 9 for ticketCode, and it differs from the order in which the fields are declared. That
 * index order is the order in which the fields are written into the request. Nested beans are
 * declared with their own TYPE so the serializer writes them as complex elements rather than as
 * text.
 */
package ticket.datamanager.puntuality.models

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * Unlike the response beans, it implements only KvmSerializable and not java.io.Serializable.
 */
class PunctualityTrainInBean: KvmSerializable {

    var applicationCode : String? = null
    var versionApplData : VersionApplData? = null
    var locationBean : LocationBean? = null
    var userData : CredentialData? = null
    var terminalCode : String? = null
    var stationCode : String? = null
    var trainCode : String? = null
    var origStationCode : String? = null
    var arrivStationCode : String? = null
    var ticketCode : String? = null

    /**
     * versionApplData is index 0 and applicationCode is index 1, the reverse of their declaration
     * order; out-of-range indexes return null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index){
            0 -> versionApplData
            1 -> applicationCode
            2 -> locationBean
            3 -> userData
            4 -> terminalCode
            5 -> stationCode
            6 -> trainCode
            7 -> origStationCode
            8 -> arrivStationCode
            9 -> ticketCode
            else -> null
        }
    }

    /**
     * The ten indexes, 0 through 9, must stay in step with every when block in this class.
     */
    override fun getPropertyCount(): Int {
        return 10
    }

    /**
     * Indexes 0, 2 and 3 take their type from the nested bean's TYPE constant, and the rest are
     * strings. The properties table is not used, and unknown indexes leave info unchanged.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when(index) {
            0 -> {
                info.type = VersionApplData.TYPE
                info.name=NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = LocationBean.TYPE
                info.name=NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = CredentialData.TYPE
                info.name=NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name=NAME_ELEM9
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Each cast accepts null. A value of the wrong class throws ClassCastException, and an index
     * outside 0..9 is ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
            0 -> versionApplData = value as VersionApplData?
            1 -> applicationCode = value as String?
            2 -> locationBean = value as LocationBean?
            3 -> userData = value as CredentialData?
            4 -> terminalCode = value as String?
            5 -> stationCode = value as String?
            6 -> trainCode = value as String?
            7 -> origStationCode = value as String?
            8 -> arrivStationCode = value as String?
            9 -> ticketCode = value as String?
        }
    }

    /**
     * Its namespace differs from the one used by the response beans, so request elements are
     * qualified separately from the reply.
     */
    companion object {
        val NAMESPACE = "http://in.situaciontrenes.bean.wsm.garsanor.com"
        val NAME = "PunctualityTrainInBean"
        val TYPE = PunctualityTrainInBean::class.java
        /**
         * Names must match the service's request element names exactly.
         */
        private const val NAME_ELEM0 = "versionApplData"
        private const val NAME_ELEM1 = "applicationCode"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "terminalCode"
        private const val NAME_ELEM5 = "stationCode"
        private const val NAME_ELEM6 = "trainCode"
        private const val NAME_ELEM7 = "origStationCode"
        private const val NAME_ELEM8 = "arrivStationCode"
        private const val NAME_ELEM9 = "ticketCode"
    }
}
