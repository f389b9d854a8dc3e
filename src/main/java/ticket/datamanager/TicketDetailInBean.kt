/*
 * Carries the request for a ticket detail lookup as a ksoap2 KvmSerializable, so the SOAP
 * serializer can read and write its twelve fields by index. The serializer asks getPropertyCount
 * for the number of slots, then calls getPropertyInfo together with getProperty or setProperty for
 * the same index, so all three when blocks must agree on which field each index means. The copying
 * constructor takes the fields it shares with a TicketInformationInBean; civ and transportista
 * stay null there and must be set separately.
 */
package ticket.datamanager

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class TicketDetailInBean
    :java.io.Serializable, KvmSerializable {

    // Declared first but sent at index 10 under the element name CIV; ksoap2 writes properties in
    // index order, so it goes out after flow.
    var civ: String? = null
    var transportista: String? = null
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


    // Leaves every field null; values come later through the setters or setProperty.
    constructor() {}

    // Assigns ten fields by reference, so the nested CredentialData, LocationBean and
    // VersionApplData objects are shared with the source bean, not cloned.
    constructor(ticketInformationInBean: TicketInformationInBean) {
        this.credentialData = ticketInformationInBean.credentialData
        this.appCode = ticketInformationInBean.appCode
        this.ticketCode = ticketInformationInBean.ticketCode
        this.purchaseTicketCode = ticketInformationInBean.purchaseTicketCode
        this.locationBean = ticketInformationInBean.locationBean
        this.versionApplData = ticketInformationInBean.versionApplData
        this.idJourney = ticketInformationInBean.idJourney
        this.terminalCode = ticketInformationInBean.terminalCode
        this.userIdCode = ticketInformationInBean.userIdCode
        this.flow = ticketInformationInBean.flow

    }

    // Any index outside 0 to 11 falls through to null, the same result as an unset field.
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.credentialData
            1 -> return this.appCode
            2 -> return this.ticketCode
            3 -> return this.purchaseTicketCode
            4 -> return this.locationBean
            5 -> return this.versionApplData
            6 -> return this.idJourney
            7 -> return this.terminalCode
            8 -> return this.userIdCode
            9 -> return this.flow
            10   ->    return this.civ
            11   ->    return this.transportista
        }
        return null
    }

    // All twelve properties are serialized, civ and transportista included
    override fun getPropertyCount(): Int {
        return 12
    }

    // Each index maps to an element name and type qualified with NAMESPACE.
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            // Nested beans report their own TYPE class so ksoap2 writes them as complex elements;
            // the plain fields report STRING_CLASS.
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
            10   ->   {
                info.type = PropertyInfo.STRING_CLASS
                // The element name is the upper-case CIV, which differs from the Kotlin field name
                // civ.
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11   ->   {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            else -> {
            }
        }// Nothing to do
    }

    // Indices 0, 4 and 5 use non-null casts, so a null or a value of another type there throws.
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.credentialData = value as CredentialData
            // Indices 1 to 3 go through toString, so a value such as 42 is stored as "42" and a
            // null as the text "null"; indices 6 to 11 cast to String? instead and keep a null as
            // null.
            1 -> this.appCode = value.toString()
            2 -> this.ticketCode = value.toString()
            3 -> this.purchaseTicketCode = value.toString()
            4 -> this.locationBean = value as LocationBean
            5 -> this.versionApplData = value as VersionApplData
            6 -> this.idJourney = value as String?
            7 -> this.terminalCode = value as String?
            8 -> this.userIdCode = value as String?
            9 -> this.flow = value as String?
            10   ->    this.civ = value as String?
            11   ->    this.transportista = value as String?
        }
    }

    companion object {
        val NAMESPACE = "http://in.billetes.consulta.bean.wsm.garsanor.com"
        val NAME = "TicketDetailInBean"
        /**
         * Class object for PropertyInfo.type, in the same role CredentialData.TYPE plays at index
         * 0 here.
         */
        val TYPE = TicketDetailInBean::class.java

        /**
         * ksoap2 writes these as tag names, so each must match the element name the service uses.
         */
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
        private val NAME_ELEM10   =    "CIV"
        private val NAME_ELEM11   =    "transportista"
    }



}
