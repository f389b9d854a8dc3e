/*
 * Maps a two-string condition record onto ksoap2's index-based property protocol, where slot 0 is
 * conditionType and slot 1 is condition. FareInfo collects these objects into its conditions list
 * while a response is parsed, one per repeated element.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class ConditionsBean : KvmSerializable, Serializable {

    var conditionType: String? = null
    var condition: String? = null

    /**
     * Indexes other than 0 and 1 return an empty string, while an unset field returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.conditionType
            1 -> return this.condition
        }
        return ""
    }

    /*
     * Set properties for the serialization
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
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
        }
    }

    /*
     * Set the properties values from the soap response
     */
    override fun setProperty(index: Int, property: Any?) {
        // A null value is kept, a non-String value throws ClassCastException, and other indexes
        // are ignored.
        when (index) {
            0 -> this.conditionType = property as String?
            1 -> this.condition = property as String?
        }
    }

    /**
     * This has to match the two slots handled in getPropertyInfo, getProperty and setProperty.
     */
    override fun getPropertyCount(): Int {
        return 2
    }

    companion object {

        const val NAME = "ConditionsBean"
        const val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        val TYPE = ConditionsBean::class.java
        private const val serialVersionUID: Long = 1
        private const val NAME_ELEM0 = "conditionType"
        private const val NAME_ELEM1 = "condition"
    }

}
