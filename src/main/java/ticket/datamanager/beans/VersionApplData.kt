/*
 * Carries the mobileSo and versionAppl strings as a ksoap2 KvmSerializable bean, at indexes 0 and
 * 1, both in one namespace; it is also Java Serializable, so the whole object can be serialized.
 */
package ticket.datamanager.beans

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class VersionApplData : KvmSerializable, Serializable {

    var mobileSo: String? = null
    var versionAppl: String? = null

    companion object {
        val NAME = "VersionApplData"
        val NAMESPACE = "http://in.aplicacion.bean.wsm.garsanor.com"

        val TYPE = VersionApplData::class.java

        // Properties Bean
        private val NAME_ELEM0 = "mobileSo"
        private val NAME_ELEM1 = "versionAppl"
    }

    /**
     * Unlike LocationBean, an index outside 0 and 1 yields an empty string instead of null.
     */
    override fun getProperty(idx: Int): Any? {
        when (idx) {
            0 -> return mobileSo
            1 -> return versionAppl
            else -> return ""
        }
    }

    override fun getPropertyCount(): Int {
        return 2
    }

    /**
     * Both indexes get the string type and the same namespace; any other index leaves info
     * unchanged.
     */
    override fun getPropertyInfo(idx: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (idx) {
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
        }
    }

    /**
     * Values are cast to String?, so null is kept and a non-string value throws
     * ClassCastException; other indexes are ignored.
     */
    override fun setProperty(idx: Int, value: Any?) {
        when (idx) {
            0 -> mobileSo = value as String?
            1 -> versionAppl = value as String?
        }
    }
}
