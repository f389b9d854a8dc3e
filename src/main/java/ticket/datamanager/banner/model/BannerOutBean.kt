/*
 * Receives the banner reply through ksoap2 deserialization, which fills the bean one index at a
 * time via setProperty. The service checks errorCode first: a non-null value is turned into an
 * exception. Otherwise the bean is returned to the caller with its infoBanner list.
 */
package ticket.datamanager.banner.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class BannerOutBean : Serializable, KvmSerializable {

    /**
     * String errorCode
     */
    var errorCode: String? = null
    /**
     * String errorDescription
     */
    var errorDescription: String? = null
    /**
     * ArrayList<InfoBanner> infoBanner
     */
    var infoBanner: ArrayList<InfoBanner> = ArrayList()

    /**
     * Index 2 returns the live list held by the bean, so changes made through it affect this bean.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> infoBanner
            else -> null
        }
    }

    override fun getPropertyCount(): Int = 3
    /**
     * Index 2 appends rather than replaces, so each repeated infoBanner element adds one
     * InfoBanner to a list that starts empty. Parsing into the same instance twice would
     * accumulate items.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> infoBanner.add(value as InfoBanner)
            else -> {}
        }
    }

    /**
     * Unlike the request bean, every element here is described with a null namespace.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo?) {
        when (index) {
            0 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM0
                info?.namespace = null
            }
            1 -> {
                info?.type = PropertyInfo.STRING_CLASS
                info?.name = NAME_ELEM1
                info?.namespace = null
            }
            2 -> {
                info?.type = InfoBanner.TYPE
                info?.name = NAME_ELEM2
                info?.namespace = null
            }
        }
    }

    companion object {
        const val NAME = "BannerOutBean"

        const val NAMESPACE = "http://out.banner.bean.wsm.garsanor.com"
        const val NAME_ELEM0 = "errorCode"
        const val NAME_ELEM1 = "errorDescription"
        const val NAME_ELEM2 = "infoBanner"

        val TYPE = BannerOutBean::class.java

    }

}
