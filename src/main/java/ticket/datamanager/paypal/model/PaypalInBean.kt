/*
 * Holds the PayPal request for a SOAP call through ksoap2's KvmSerializable contract. The library
 * walks indexes from 0 to getPropertyCount() - 1 and calls getPropertyInfo for each element's
 * name, type and namespace. It calls getProperty for the value when writing and setProperty when
 * reading. Index order is therefore element order. Indexes 0-7 carry booking data in
 * NAMESPACE_BOOKING, and indexes 8-10 carry the flow fields in NAMESPACE.
 */
package ticket.datamanager.paypal.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.model.BookingInfoInBean
import ticket.datamanager.booking.model.BookingTicketInBean
import ticket.datamanager.booking.model.PurchasingData

/**
 * Every field is nullable and starts as null, so callers set only what their flow needs.
 */
class PaypalInBean : KvmSerializable, Serializable {
    var applicationCode: String? = null
    var locationBean: LocationBean? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null

    var bookingBackInBean: BookingInfoInBean? = null
    var bookingOutwardInBean: BookingInfoInBean? = null
    var purchasingData: PurchasingData? = null
    var flow: String? = null
    var purchaseTicketCode: String? = null
    var idJourney: String? = null

    /**
     * An index outside 0-10 yields null instead of throwing.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> applicationCode
            1 -> locationBean
            2 -> terminalCode
            3 -> userData
            4 -> versionApplData
            5 -> bookingBackInBean
            6 -> bookingOutwardInBean
            7 -> purchasingData
            8 -> flow
            9 -> purchaseTicketCode
            10 -> idJourney
            else -> null
        }
    }

    /**
     * This must equal the highest index plus one (10 + 1 = 11). A new field needs a matching
     * branch in getProperty, setProperty and getPropertyInfo, or the library will skip it or
     * misread it.
     */
    override fun getPropertyCount(): Int {
        return 11
    }

    /**
     * Each cast accepts null, but a value of another type throws ClassCastException. An unknown
     * index is silently ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = value as String?
            1 -> locationBean =  value as LocationBean?
            2 -> terminalCode =  value as String?
            3 -> userData =  value as CredentialData?
            4 -> versionApplData =  value as VersionApplData?
            5 -> bookingBackInBean =  value as BookingInfoInBean?
            6 -> bookingOutwardInBean = value as BookingInfoInBean?
            7 -> purchasingData =  value as PurchasingData?
            8 -> flow =  value as String?
            9 -> purchaseTicketCode =  value as String?
            10 -> idJourney =  value as String?
        }
    }

    /**
     * The hashtable argument is not used. For an unknown index, propertyInfo is left as the caller
     * passed it.
     */
    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, propertyInfo: PropertyInfo) {
        when (index) {
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM0
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            1 -> {
                propertyInfo.type = LocationBean.TYPE
                propertyInfo.name = NAME_ELEM1
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            2 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM2
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            3 -> {
                propertyInfo.type = CredentialData.TYPE
                propertyInfo.name = NAME_ELEM3
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            4 -> {
                propertyInfo.type = VersionApplData.TYPE
                propertyInfo.name = NAME_ELEM4
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            // Both booking legs at indexes 5 and 6 declare the same TYPE_BOOKING class. Only their
            // element names tell them apart.
            5 -> {
                propertyInfo.type = TYPE_BOOKING
                propertyInfo.name = NAME_ELEM5
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            6 -> {
                propertyInfo.type = TYPE_BOOKING
                propertyInfo.name = NAME_ELEM6
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            7 -> {
                propertyInfo.type = PurchasingData.TYPE
                propertyInfo.name = NAME_ELEM7
                propertyInfo.namespace = NAMESPACE_BOOKING
            }
            // From here on, elements use the PayPal request namespace instead of the booking one.
            // These are the three fields PaypalThread sets per flow.
            8 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM8
                propertyInfo.namespace = NAMESPACE
            }
            9 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM9
                propertyInfo.namespace = NAMESPACE
            }
            10 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM10
                propertyInfo.namespace = NAMESPACE
            }
        }
    }


    /**
     * Each private element name becomes the SOAP element name for its index. NAME, NAMESPACE and
     * TYPE are public for code outside this class.
     */
    companion object {
        const val NAME = "PaypalInBean"
        const val NAMESPACE = "http://in.paypal.bean.wsm.ticketing.example"
        const val NAMESPACE_BOOKING = "http://in.reservaplaza.bean.wsm.ticketing.example"
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "versionApplData"
        private const val NAME_ELEM5 = "bookingBackInBean"
        private const val NAME_ELEM6 = "bookingOutwardInBean"
        private const val NAME_ELEM7 = "purchasingData"
        private const val NAME_ELEM8 = "flow"
        private const val NAME_ELEM9 = "purchaseTicketCode"
        private const val NAME_ELEM10 = "idJourney"

        val TYPE_BOOKING = BookingTicketInBean::class.java
        val TYPE = PaypalInBean::class.java
    }
}
