/*
 * Carries the fifteen inputs of a ticket-association SOAP request in a form ksoap2 can walk by
 * position. The serializer asks getPropertyCount for the number of slots. For each index from 0 to
 * 14 it reads the element name, namespace and type from getPropertyInfo and the value from
 * getProperty. When a message is read back, setProperty stores each value at the same index. The
 * three methods and the count share one fixed index order, so adding, removing or reordering a
 * field means changing all four together.
 */
package ticket.datamanager.linkticket.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * SOAP request bean for associating a ticket.
 * Properties by index:
 *     versionApplData -> VersionApplData
 *     applicationCode -> String
 *     locationBean -> LocationBean
 *     userData -> CredentialData
 *     terminalCode -> String
 *     ticketCode -> String
 *     originTrainStationCode -> String
 *     arrivalTrainStationCode -> String
 *     travelDate -> String
 *     isSeasonTicket -> String
 *     purchaseTicketCode -> String
 *     isAssociateFormalizations -> String
 *     identityCode -> String
 *     emailVentaWeb -> String
 *     tarjetaVentaTlf -> String
 */
class AssociateTicketInBean : KvmSerializable, Serializable {
    /**
     * Nested bean at index 0, whose wire type comes from VersionApplData.TYPE; every field starts
     * null and is sent with whatever value it holds when serialization runs.
     */
    var versionApplData: VersionApplData? = null
    var applicationCode: String? = null
    var locationBean: LocationBean? = null
    var userData: CredentialData? = null
    var terminalCode: String? = null
    var ticketCode: String? = null
    var originTrainStationCode: String? = null
    var arrivalTrainStationCode: String? = null
    /**
     * Plain string at index 8; no date format is checked or applied here.
     */
    var travelDate: String? = null
    /**
     * Kept as a String rather than a Boolean, so the exact text of the flag is up to whoever fills
     * the bean.
     */
    var isSeasonTicket: String? = null
    var purchaseTicketCode: String? = null
    var isAssociateFormalizations: String? = null
    var identityCode: String? = null
    var emailVentaWeb: String? = null
    var tarjetaVentaTlf: String? = null

    /**
     * Maps an index to its field in the order of the class comment; an index outside 0 to 14
     * yields null, which cannot be told apart from a field left unset.
     */
    override fun getProperty(index: Int): Any? {
        val property: Any?
        when (index) {
            0 -> property = versionApplData
            1 -> property = applicationCode
            2 -> property = locationBean
            3 -> property = userData
            4 -> property = terminalCode
            5 -> property = ticketCode
            6 -> property = originTrainStationCode
            7 -> property = arrivalTrainStationCode
            8 -> property = travelDate
            9 -> property = isSeasonTicket
            10 -> property = purchaseTicketCode
            11 -> property = isAssociateFormalizations
            12 -> property = identityCode
            13 -> property = emailVentaWeb
            14 -> property = tarjetaVentaTlf
            else -> return null
        }
        return property
    }

    /**
     * Fills the PropertyInfo passed in for one index. Indexes 0, 2 and 3 take the nested beans'
     * TYPE and all others the string class, and every slot gets this class's NAMESPACE. For
     * example, index 2 gives type LocationBean.TYPE and name locationBean. The table argument is
     * not read, and an unknown index leaves info as it was.
     */
    override fun getPropertyInfo(index: Int, table: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 ->  {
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
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            else -> {}
        }
    }

    /**
     * Stores a value at its index by casting it. Null is accepted for every slot, but a value of
     * another type, such as an Int at index 1, throws ClassCastException. Indexes outside 0 to 14
     * are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> versionApplData = value as VersionApplData?
            1 -> applicationCode = value as String?
            2 -> locationBean = value as LocationBean?
            3 -> userData = value as CredentialData?
            4 -> terminalCode = value as String?
            5 -> ticketCode = value as String?
            6 -> originTrainStationCode = value as String?
            7 -> arrivalTrainStationCode = value as String?
            8 -> travelDate = value as String?
            9 -> isSeasonTicket = value as String?
            10 -> purchaseTicketCode = value as String?
            11 -> isAssociateFormalizations = value as String?
            12 -> identityCode = value as String?
            13 -> emailVentaWeb = value as String?
            14 -> tarjetaVentaTlf = value as String?
            else -> {}
        }
    }

    /**
     * Must equal the number of branches in the three methods above. A larger count would make the
     * serializer request indexes that return null with info unfilled, and a smaller one would
     * leave the last fields out.
     */
    override fun getPropertyCount(): Int {
        return 15
    }

    companion object {
        /**
         * Public constants for the bean's name, class and namespace; NAMESPACE is also applied to
         * every child element in getPropertyInfo.
         */
        val NAME = "AssociateTicketInBean"
        val TYPE = AssociateTicketInBean::class.java
        val NAMESPACE = "http://in.asociabillete.bean.wsm.rail.example"

        /**
         * Element names used on the wire, one per index; each matches its field name today, but
         * renaming a field does not rename its element.
         */
        private val NAME_ELEM0 = "versionApplData"
        private val NAME_ELEM1 = "applicationCode"
        private val NAME_ELEM2 = "locationBean"
        private val NAME_ELEM3 = "userData"
        private val NAME_ELEM4 = "terminalCode"
        private val NAME_ELEM5 = "ticketCode"
        private val NAME_ELEM6 = "originTrainStationCode"
        private val NAME_ELEM7 = "arrivalTrainStationCode"
        private val NAME_ELEM8 = "travelDate"
        private val NAME_ELEM9 = "isSeasonTicket"
        private val NAME_ELEM10 = "purchaseTicketCode"
        private val NAME_ELEM11 = "isAssociateFormalizations"
        private val NAME_ELEM12 = "identityCode"
        private val NAME_ELEM13 = "emailVentaWeb"
        private val NAME_ELEM14 = "tarjetaVentaTlf"
    }
}
