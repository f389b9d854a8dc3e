/*
 * Maps a banner record of three strings to and from a SOAP element for ksoap2, which reaches the
 * fields by index 0 to 2 through getProperty, setProperty and getPropertyInfo. The companion holds
 * the element names and the namespace given to every field. Serializable also lets instances
 * travel as Java-serialized objects.
 */
package ticket.datamanager.banner.model

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import java.io.Serializable
import java.util.Hashtable

class InfoBanner : Serializable, KvmSerializable {

    /**
     * These are lateinit, so reading any of them before it is set throws, and that includes reads
     * through getProperty.
     */
    lateinit var name: String
    lateinit var txt: String
    lateinit var img: String

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> name
            1 -> txt
            2 -> img
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // The cast is to non-null String, so a null or non-String value throws here.
            0 -> name = value as String
            1 -> txt = value as String
            2 -> img = value as String
        }
    }

    /**
     * If info is null, the safe calls skip every assignment and the call does nothing.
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
            2 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM2
                info?.namespace = NAMESPACE
            }
        }
    }

    companion object {
        val TYPE = InfoBanner::class.java
        const val NAMESPACE = "http://out.banner.bean.wsm.garsanor.com"
        const val NAME = "InfoBanner"
        const val NAME_ELEM0 = "name"
        const val NAME_ELEM1 = "txt"
        const val NAME_ELEM2 = "img"
    }
}
