/*
 * Builds the request for a ticket change as a ksoap2 KvmSerializable of thirteen slots. These
 * cover the application and terminal codes, location, credentials, app version, back and outward
 * booking info, purchase and top-up payment data, a purchase ticket code, the journey id, and the
 * SMS code and key. The serializer walks the indices 0 to 12 given by getPropertyCount, takes each
 * value from getProperty, and takes its element name, type and namespace from getPropertyInfo.
 * setProperty fills the same slots on parsing. Unlike the other beans here, it does not implement
 * java.io.Serializable.
 */
package ticket.datamanager.change.models

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.PurchasingData

class TicketChangeInBean : KvmSerializable {

    var applicationCode: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    /**
     * Back and outward bookings share the BookingInfoInBean type and differ only by slot, 5 and 6.
     */
    var bookingBackInBean: BookingInfoInBean? = null
    var bookingOutwardInBean: BookingInfoInBean? = null
    var purchasingData: PurchasingData? = null
    var purchaseTicketCode: String? = null
    var idJourney: String? = null
    /**
     * Second PurchasingData slot, index 10, typed and namespaced like purchasingData at index 7.
     */
    var topUpData: PurchasingData? = null
    var smsCode: String? = null
    var smsKey: String? = null

    override fun getProperty(index: Int): Any? {

        when (index) {
            0 -> return this.applicationCode
            1 -> return this.locationBean
            2 -> return this.terminalCode
            3 -> return this.userData
            4 -> return this.versionApplData
            5 -> return this.bookingBackInBean
            6 -> return this.bookingOutwardInBean
            7 -> return this.purchasingData
            8 -> return this.purchaseTicketCode
            9 -> return this.idJourney
            10 -> return this.topUpData
            11 -> return this.smsCode
            12 -> return this.smsKey
        }
        // Indices outside 0 to 12 return null.
        return null
    }

    /**
     * Complex slots are typed by their bean's TYPE class and strings by STRING_CLASS. Slots 8, 9
     * and 11 use the cambioplaza namespace that NAMESPACE holds; all others, including smsKey at
     * 12, use the reservaplaza namespace, so moving a field to another slot also means keeping its
     * namespace.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            1 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            3 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM3
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            4 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM4
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            5 -> {
                info.type = BookingInfoInBean.TYPE
                info.name = NAME_ELEM5
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            6 -> {
                info.type = BookingInfoInBean.TYPE
                info.name = NAME_ELEM6
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            7 -> {
                info.type = PurchasingData.TYPE
                info.name = NAME_ELEM7
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = "http://in.cambioplaza.bean.wsm.garsanor.com"
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = "http://in.cambioplaza.bean.wsm.garsanor.com"
            }
            // For example, index 10 gives element topUpData, typed PurchasingData.TYPE, in the
            // reservaplaza namespace, and getProperty(10) returns topUpData.
            10 -> {
                info.type = PurchasingData.TYPE
                info.name = NAME_ELEM10
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = "http://in.cambioplaza.bean.wsm.garsanor.com"
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = "http://in.reservaplaza.bean.wsm.garsanor.com"
            }
        }
    }

    /**
     * Each cast must match the type named for that slot in getPropertyInfo; a mismatched value
     * throws ClassCastException, a null clears the field, and an unknown index is ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.applicationCode = value as String?
            1 -> this.locationBean = value as LocationBean?
            2 -> this.terminalCode = value as String?
            3 -> this.userData = value as CredentialData?
            4 -> this.versionApplData = value as VersionApplData?
            5 -> this.bookingBackInBean = value as BookingInfoInBean?
            6 -> this.bookingOutwardInBean = value as BookingInfoInBean?
            7 -> this.purchasingData = value as PurchasingData?
            8 -> this.purchaseTicketCode = value as String?
            9 -> this.idJourney = value as String?
            10 -> this.topUpData = value as PurchasingData?
            11 -> this.smsCode = value as String?
            12 -> this.smsKey = value as String?
        }
    }

    /**
     * Must equal the number of when branches above; a smaller value leaves the trailing slots,
     * such as smsKey, out of serialization.
     */
    override fun getPropertyCount(): Int {
        return 13
    }

    companion object {
        val TYPE = TicketChangeInBean::class.java
        const val NAME = "TicketChangeInBean"
        /**
         * Same namespace string as slots 8, 9 and 11, which getPropertyInfo writes out as literals
         * rather than through this constant.
         */
        const val NAMESPACE = "http://in.cambioplaza.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "versionApplData"
        private const val NAME_ELEM5 = "bookingBackInBean"
        private const val NAME_ELEM6 = "bookingOutwardInBean"
        private const val NAME_ELEM7 = "purchasingData"
        private const val NAME_ELEM8 = "purchaseTicketCode"
        private const val NAME_ELEM9 = "idJourney"
        private const val NAME_ELEM10 = "topUpData"
        private const val NAME_ELEM11 = "smsCode"
        private const val NAME_ELEM12 = "smsKey"
    }
}
