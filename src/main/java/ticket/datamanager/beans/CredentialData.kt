/*
 * Holds login credentials that ksoap2 writes as a SOAP element with string fields at indices 0 to
 * 3: userId, userPassword, pin and deviceId. getPropertyCount returns 4, so the serializer walks
 * only those indices. Each index maps to the same field in getProperty and setProperty and to the
 * same element name, in the class namespace, in getPropertyInfo.
 */
package ticket.datamanager.beans

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import java.io.Serializable
import java.util.Hashtable

class CredentialData : KvmSerializable, Serializable {

    var userId: String? = null
    var userPassword: String? = null
    var pin: String? = null
    var deviceId: String? = null
    var smsCode: String? = null
    var smsKey: String? = null

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> userId
            1 -> userPassword
            2 -> pin
            3 -> deviceId
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    /**
     * A non-String value throws on the cast, while null is accepted and indices beyond 3 have no
     * effect.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> userId = value as String?
            1 -> userPassword = value as String?
            2 -> pin = value as String?
            3 -> deviceId = value as String?
        }
    }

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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
        }
    }


    companion object {

        /**
         * Fixes the Java serialization version id used when instances are written through
         * Serializable.
         */
        private const val serialVersionUID = 1L
        val NAMESPACE = "http://in.login.bean.wsm.garsanor.com"
        val NAME = "CredentialData"
        /**
         * Builds a throwaway instance to obtain the class, which gives the same Class as
         * CredentialData::class.java. GetUserCardsInBean uses it as the type of its userData
         * element.
         */
        val TYPE = CredentialData()::class.java
        private val NAME_ELEM0 = "userId"
        private val NAME_ELEM1 = "userPassword"
        private val NAME_ELEM2 = "pin"
        private val NAME_ELEM3 = "deviceId"
    }

}
