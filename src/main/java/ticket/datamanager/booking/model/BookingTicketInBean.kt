/*
 * Holds a ticket request for ksoap2 as eleven nullable fields: plain strings, two
 * BookingInfoInBean legs, two PurchasingData records and the beans typed by LocationBean,
 * CredentialData and VersionApplData. getProperty, getPropertyInfo and setProperty share indexes 0
 * to 10, with getPropertyCount bounding them. A property's index therefore fixes its element name,
 * its type and its position in the written XML. Nested beans are described by their class's TYPE,
 * so serializing this bean also serializes each leg through BookingInfoInBean's own nineteen-index
 * scheme.
 */
package ticket.datamanager.booking.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class BookingTicketInBean : KvmSerializable, Serializable {
    var applicationCode: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    /**
     * bookingBackInBean sits at index 5 and bookingOutwardInBean at index 6, so the back bean is
     * written first. Both share one type, and either may stay null.
     */
    var bookingBackInBean: BookingInfoInBean? = null
    var bookingOutwardInBean: BookingInfoInBean? = null
    /**
     * purchasingData (index 7) and topUpData (index 8) share the PurchasingData type but are
     * independent, so setting one never fills the other.
     */
    var purchasingData: PurchasingData? = null
    var topUpData: PurchasingData? = null
    var smsCode: String? = null
    var smsKey: String? = null
    /**
     * An index outside 0 to 10 returns an empty string rather than null.
     */
    override fun getProperty(i: Int): Any? {
        return when (i) {
            0 -> applicationCode
            1 -> locationBean
            2 -> terminalCode
            3 -> userData
            4 -> versionApplData
            5 -> bookingBackInBean
            6 -> bookingOutwardInBean
            7 -> purchasingData
            8 -> topUpData
            9 -> smsCode
            10 -> smsKey
            else -> ""
        }
    }

    /**
     * This count must match the eleven branches in each when block. A new field needs a branch in
     * all three methods as well as an increase here.
     */
    override fun getPropertyCount(): Int {
        return 11
    }

    /**
     * Fills the caller's PropertyInfo in place. For example, index 5 gets type
     * BookingInfoInBean.TYPE and name "bookingBackInBean". An index with no branch leaves info
     * untouched, and properties is never read.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = BookingInfoInBean.TYPE
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = BookingInfoInBean.TYPE
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PurchasingData.TYPE
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PurchasingData.TYPE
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
        }
    }

    /**
     * Null is accepted at every index, but a value of another class makes the as cast throw
     * ClassCastException. Indexes beyond 10 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = value as String?
            1 -> locationBean = value as LocationBean?
            2 -> terminalCode = value as String?
            3 -> userData = value as CredentialData?
            4 -> versionApplData = value as VersionApplData?
            5 -> bookingBackInBean = value as BookingInfoInBean?
            6 -> bookingOutwardInBean = value as BookingInfoInBean?
            7 -> purchasingData = value as PurchasingData?
            8 -> topUpData = value as PurchasingData?
            9 -> smsCode = value as String?
            10 -> smsKey = value as String?
        }
    }

    /**
     * Each NAME_ELEMi names the field at index i. NAMESPACE is the same string as
     * BookingInfoInBean.NAMESPACE, so the outer bean and its nested legs are written in one
     * namespace.
     */
    companion object {
        const val NAMESPACE = "http://in.reservaplaza.bean.wsm.garsanor.com"
        const val NAME = "BookingTicketInBean"
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "versionApplData"
        private const val NAME_ELEM5 = "bookingBackInBean"
        private const val NAME_ELEM6 = "bookingOutwardInBean"
        private const val NAME_ELEM7 = "purchasingData"
        private const val NAME_ELEM8 = "topUpData"
        private const val NAME_ELEM9 = "smsCode"
        private const val NAME_ELEM10 = "smsKey"
        /**
         * The bean's Java Class, which can be set as PropertyInfo.type when this bean is nested in
         * another.
         */
        val TYPE = BookingTicketInBean::class.java
    }
}
