/*
 * Maps a tempo card entry of three strings onto the indexed property protocol of ksoap2. When
 * writing, the serializer asks getPropertyCount, then reads getProperty and getPropertyInfo for
 * each index. When reading, the parser calls setProperty with the same indexes. Serializable lets
 * the same object also pass through Java serialization.
 */
package ticket.datamanager.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class UserDataTempoCardBean : KvmSerializable, Serializable {
    var alias: String? = null
    var document: String? = null
    var tempoCard: String? = null
    /**
     * Fixed at three to match indexes 0..2 in the three methods below. Changing it means adding a
     * branch to each of them.
     */
    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> alias
            1 -> document
            2 -> tempoCard
            else -> null
        }
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
            else -> {}
        }
    }

    /**
     * The cast throws ClassCastException for a non-String value, keeps null, and ignores any index
     * above 2.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> alias = value as String?
            1 -> document = value as String?
            2 -> tempoCard = value as String?
            else -> {}
        }
    }

    companion object {
        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        val NAME = "UserDataTempoCardBean"
        val TYPE: Class<UserDataTempoCardBean> = UserDataTempoCardBean::class.java
        private val NAME_ELEM0 = "alias"
        private val NAME_ELEM1 = "document"
        private val NAME_ELEM2 = "tempoCard"
        /**
         * Pinned at 1 so Java deserialization accepts streams written before later field
         * additions, leaving the new fields null.
         */
        private const val serialVersionUID = 1L
    }
}
