/*
 * Carries the request for a ticket information lookup as a ksoap2 KvmSerializable, so the SOAP
 * layer reads and writes its ten fields by numbered property instead of by name. getProperty,
 * setProperty and getPropertyInfo share the index order 0 to 9, and getPropertyCount bounds it, so
 * all four must change together. The second constructor builds this request from a
 * TicketDetailInBean.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * Also implements Serializable, so Java serialization of an instance succeeds only if the
 * CredentialData, LocationBean and VersionApplData objects it holds are serializable too.
 */
class TicketInformationInBean : KvmSerializable, Serializable {

    var credentialData: CredentialData? = null
    var appCode: String? = null
    var ticketCode: String? = null
    var purchaseTicketCode: String? = null
    var locationBean: LocationBean? = null
    var versionApplData: VersionApplData? = null
    var idJourney: String? = null
    var terminalCode: String? = null
    var userIdCode: String? = null
    var flow: String? = null

    /**
     * NAMESPACE qualifies every element this bean writes. The NAME_ELEM suffixes match the
     * property indices.
     */
    companion object {
        val NAMESPACE = "http://in.consultaviajes.bean.wsm.garsanor.com"
        val NAME = "TicketInformationInBean"
        val TYPE = TicketInformationInBean::class.java
        private val NAME_ELEM0 = "credentialData"
        private val NAME_ELEM1 = "appCode"
        private val NAME_ELEM2 = "ticketCode"
        private val NAME_ELEM3 = "purchaseTicketCode"
        private val NAME_ELEM4 = "locationBean"
        private val NAME_ELEM5 = "versionApplData"
        private val NAME_ELEM6 = "idJourney"
        private val NAME_ELEM7 = "terminalCode"
        private val NAME_ELEM8 = "userIdCode"
        private val NAME_ELEM9 = "flow"
    }

    constructor()

    /**
     * Fields are copied by assignment, so the three bean fields share their objects with the
     * source TicketDetailInBean, and a change to one of those objects is seen through both.
     */
    constructor(ticketDetailInBean: TicketDetailInBean) {
        this.credentialData = ticketDetailInBean.credentialData
        this.appCode = ticketDetailInBean.appCode
        this.ticketCode = ticketDetailInBean.ticketCode
        this.purchaseTicketCode = ticketDetailInBean.purchaseTicketCode
        this.locationBean = ticketDetailInBean.locationBean
        this.versionApplData = ticketDetailInBean.versionApplData
        this.idJourney = ticketDetailInBean.idJourney
        this.terminalCode = ticketDetailInBean.terminalCode
        this.userIdCode = ticketDetailInBean.userIdCode
        this.flow = ticketDetailInBean.flow
    }

    /**
     * Any index outside 0 to 9 returns null rather than failing.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> credentialData
            1 -> appCode
            2 -> ticketCode
            3 -> purchaseTicketCode
            4 -> locationBean
            5 -> versionApplData
            6 -> idJourney
            7 -> terminalCode
            8 -> userIdCode
            9 -> flow
            else -> null
        }
    }

    /**
     * Must equal the number of indices handled below, because the serializer asks for indices 0 up
     * to this count minus one.
     */
    override fun getPropertyCount(): Int {
        return 10
    }

    /**
     * Indices outside 0 to 9 are ignored. The cast branches throw ClassCastException for a value
     * of another type, while a null value stays null.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> credentialData = value as CredentialData?
            1 -> appCode = value.toString()
            // Indices 1 to 3 store value.toString() instead of casting, so any value type is
            // accepted, and a null value becomes the string "null" rather than null, unlike the
            // other string fields.
            2 -> ticketCode = value.toString()
            3 -> purchaseTicketCode = value.toString()
            4 -> locationBean = value as LocationBean?
            5 -> versionApplData = value as VersionApplData?
            6 -> idJourney = value as String?
            7 -> terminalCode = value as String?
            8 -> userIdCode = value as String?
            9 -> flow = value as String?
        }
    }

    /**
     * Gives the serializer each element's name, namespace and type. Every element uses NAMESPACE,
     * and an unknown index leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                // The three bean fields report their own TYPE so that their nested content maps to
                // those classes, while the other seven fields are plain strings.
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
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = VersionApplData.TYPE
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
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
        }
    }

}
