/*
 * Carries a country and a language as a ksoap2 KvmSerializable bean, at indexes 0 and 1, both
 * strings in one namespace; it is also Java Serializable, so the whole object can be serialized.
 */
package ticket.datamanager.beans

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class LocationBean : KvmSerializable, Serializable {

    var country: String? = null
    var language: String? = null


    companion object {

        const val NAME = "LocationBean"
        const val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        val TYPE = LocationBean::class.java

        // Properties Bean
        const val NAME_ELEM0 = "country"
        const val NAME_ELEM1 = "language"
    }

    /**
     * Any index other than 0 or 1 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return country
            1 -> return language
            else -> return null
        }
    }

    override fun getPropertyCount(): Int {
        return 2
    }

    /**
     * The parameters are nullable here; when info is null, the safe calls set nothing, so that
     * index is simply skipped.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo?) {
        when (index) {
            0 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM0
                info?.namespace = NAMESPACE
            }
            1 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM1
                info?.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {

        // Unknown indexes are ignored; a null value is stored as null, and a non-String value
        // makes the cast throw.
        when (index) {
            0 -> country = value as String?
            1 -> language = value as String?
        }
    }

}
