/*
 * Builds the request bean for a passbook SOAP call, which ksoap2 reads and writes only by numeric
 * index. getPropertyCount gives the number of fields, getPropertyInfo gives each field's element
 * name, type and namespace, and getProperty and setProperty move the values. All four methods must
 * use the same order, 0 to 6, because the serializer pairs a name with a value by index alone. The
 * version data, location, credentials and passenger pack are nested beans, each declared with the
 * TYPE and namespace of its own class.
 */
package ticket.datamanager.passbook.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * Every field is nullable and starts as null, so an unset field is serialized from a null value.
 */
class PassbookInBean : KvmSerializable, Serializable {
    var applicationCode: String? = null

    var locationBean: LocationBean? = null

    var passengerPassbookInfoPack: PassengerPassbookInfoPack? = null

    var purchaseCode: String? = null

    var terminalCode: String? = null

    var userData: CredentialData? = null

    var versionApplData: VersionApplData? = null

    /**
     * Returns the field in wire order: version data first, passenger pack last. Any index outside
     * 0 to 6 falls through to null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return versionApplData
            1 -> return applicationCode
            2 -> return locationBean
            3 -> return userData
            4 -> return terminalCode
            5 -> return purchaseCode
            6 -> return passengerPassbookInfoPack
        }
        return null
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of indices handled below. Adding a field means raising this count
        // and adding the same index to all three index methods.
        return 7
    }

    /**
     * arg1 is not read. An index outside 0 to 6 leaves info as the caller passed it.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM0
                info.namespace = VersionApplData.NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = "http://auxiliar.bean.wsm.garsanor.com"
            }
            3 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM3
                info.namespace = CredentialData.NAMESPACE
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
                info.type = PassengerPassbookInfoPack.TYPE
                info.name = NAME_ELEM6
                info.namespace = PassengerPassbookInfoPack.NAMESPACE
            }
            else -> {
            }
        }
    }

    /**
     * Indices 1 and 5 store the value's toString text. The other indices cast the value to the
     * field's declared type.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> versionApplData = value as VersionApplData?
            1 -> applicationCode = value.toString()
            2 -> locationBean = value as LocationBean?
            3 -> userData = value as CredentialData?
            4 -> terminalCode = value as String?
            5 -> purchaseCode = value.toString()
            6 -> passengerPassbookInfoPack = value as PassengerPassbookInfoPack?
        }
    }

    companion object {
        /**
         * NAME differs from the class name, so code that looks this bean up by element name must
         * use the constant.
         */
        val NAMESPACE = "http://in.passbook.bean.wsm.garsanor.com"
        val NAME = "GenPassbookInBean"
        val TYPE = PassbookInBean::class.java

        /**
         * Each name is paired with its index in getPropertyInfo. Index 3 goes on the wire as
         * credentialData even though the field is userData.
         */
        private val NAME_ELEM0 = "versionApplData"
        private val NAME_ELEM1 = "applicationCode"
        private val NAME_ELEM2 = "locationBean"
        private val NAME_ELEM3 = "credentialData"
        private val NAME_ELEM4 = "terminalCode"
        private val NAME_ELEM5 = "purchaseCode"
        private val NAME_ELEM6 = "passengerPassbookInfoPack"
    }
}
