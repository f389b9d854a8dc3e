/*
 * Carries the request for the annulment price call in a form ksoap2 can serialize. Each of the
 * fourteen fields has a fixed index from 0 to 13, and the four KvmSerializable methods share one
 * index-to-field mapping. getPropertyCount limits the indices, and getPropertyInfo gives each
 * index its element name, type and the shared NAMESPACE. getProperty and setProperty read or write
 * the matching field. Adding or reordering a field means changing all four methods and the
 * NAME_ELEM constants together; otherwise names and values go out of step.
 */
package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * Entrada IN al servicio de Anulación.
 */
class AnnulmentPriceInBean : KvmSerializable, Serializable {

    /**
     * NAME and TYPE are exposed beside NAMESPACE, and each private NAME_ELEMn constant is the
     * element name that getPropertyInfo reports for property index n.
     */
    companion object {

        val NAMESPACE = "http://in.anulacion.bean.wsm.garsanor.com"
        val NAME = "AnnulmentPriceInBean"
        val TYPE = AnnulmentPriceInBean::class.java

        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "flow"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "userData"
        private const val NAME_ELEM5 = "versionApplData"
        private const val NAME_ELEM6 = "outwardCancelledTicket"
        private const val NAME_ELEM7 = "returnCancelledTicket"
        private const val NAME_ELEM8 = "reportTicketInfo"
        private const val NAME_ELEM9 = "outwardCancelledTicketStr"
        private const val NAME_ELEM10 = "returnCancelledTicketStr"
        private const val NAME_ELEM11 = "totalPrice"
        private const val NAME_ELEM12 = "totalReturnAmount"
        private const val NAME_ELEM13 = "totalCancellationCosts"
    }

    /**
     * Every field starts as null and is filled either directly or through setProperty. The index
     * of each field is set only by the when blocks below, not by the order of these declarations.
     */
    var applicationCode: String? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null

    /**
     * IDA
     */
    var outwardCancelledTicket: List<String>? = null

    /**
     * VUELTA
     */
    var returnCancelledTicket: List<String>? = null

    var reportTicketInfo: String? = null


    /**
     * Indices 9 and 10 hold single-string forms next to the list fields at indices 6 and 7. The
     * two pairs are independent, and nothing here keeps them in step.
     */
    var outwardCancelledTicketStr: String? = null
    var returnCancelledTicketStr: String? = null
    var totalPrice: String? = null
    var totalReturnAmount: String? = null
    var totalCancellationCosts: String? = null

    /**
     * Returns the field for the given index. Any index outside 0 to 13 falls through the when and
     * yields null. For example, index 11 returns totalPrice.
     */
    override fun getProperty(index: Int): Any? {
        var result: Any? = null
        when (index) {
            0 -> result = applicationCode
            1 -> result = flow
            2 -> result = locationBean
            3 -> result = terminalCode
            4 -> result = userData
            5 -> result = versionApplData
            6 -> result = outwardCancelledTicket
            7 -> result = returnCancelledTicket
            8 -> result = reportTicketInfo
            9 -> result = outwardCancelledTicketStr
            10 -> result = returnCancelledTicketStr
            11 -> result = totalPrice
            12 -> result = totalReturnAmount
            13 -> result = totalCancellationCosts
        }
        return result
    }

    /**
     * Must match the indices handled by the other three methods. With 14, the serializer asks for
     * indices 0 to 13, so a new field needs this number raised too.
     */
    override fun getPropertyCount(): Int {
        return 14
    }

    /**
     * Fills the caller's PropertyInfo in place and never reads arg1. Every index uses NAMESPACE.
     * The three nested beans report their own TYPE, and the rest are typed as strings. An index
     * outside 0 to 13 leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = CredentialData.TYPE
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
     * Writes value into the field for the index and ignores unknown indices. Indices 2, 4 and 5
     * cast to non-null types, so a null value there throws instead of clearing the field. The
     * other indices accept null.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = value as String?
            1 -> flow = value as String?
            2 -> locationBean = value as LocationBean
            3 -> terminalCode = value as String?
            4 -> userData = value as CredentialData
            5 -> versionApplData = value as VersionApplData
            // Only the List itself is checked at runtime. The String element type is erased, so
            // the types of the elements are not verified here.
            6 -> outwardCancelledTicket = value as List<String>?
            7 -> returnCancelledTicket = value as List<String>?
            8 -> reportTicketInfo = value as String?
            9 -> outwardCancelledTicketStr = value as String?
            10 -> returnCancelledTicketStr = value as String?
            11 -> totalPrice = value as String?
            12 -> totalReturnAmount = value as String?
            13 -> totalCancellationCosts = value as String?
        }
    }

}
