/*
 * Holds two string fields, a feature code and a restriction, and exposes them to ksoap2 as an
 * indexed property list so the object can be written into or read from a SOAP message. The same
 * index (0 for featureCode, 1 for restrictFeature) must select the same field in getProperty,
 * setProperty and getPropertyInfo, and getPropertyCount bounds that range.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class GrapSelecFeatures : KvmSerializable, Serializable {

    var featureCode: String? = null
    var restrictFeature: String? = null

    /**
     * Indexes outside 0..1 yield an empty string rather than null or an exception.
     */
    override fun getProperty(index: Int): Any? {
        val value: Any? = when (index) {
            0 -> this.featureCode
            1 -> this.restrictFeature
            else -> ""
        }
        return value
    }

    override fun getPropertyCount(): Int = 2

    /**
     * A non-null value that is not a String throws ClassCastException, null clears the field, and
     * other indexes are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.featureCode = value as String?
            1 -> this.restrictFeature = value as String?
        }
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
                return
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
                return
            }
            else -> return
        }
    }

    companion object {

        val TYPE: Class<GrapSelecFeatures> = GrapSelecFeatures::class.java
        @JvmField
        val NAME = "GrapSelecFeature"
        @JvmField
        val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "featureCode"
        private const val NAME_ELEM1 = "restrictFeature"

        private const val serialVersionUID = 1L
    }


}
