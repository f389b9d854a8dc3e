/*
 * A SOAP response bean for ksoap2 that holds four text fields, an error code and description,
 * points and the tempoCard value, behind the KvmSerializable index protocol. getPropertyCount,
 * getPropertyInfo, getProperty and setProperty all use indices 0 to 3 in the same order. Unlike
 * the request bean, its element infos carry no namespace.
 */
package ticket.datamanager.plusrenfe.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TempoCardOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    var points: String? = null
    var tempoCard: String? = null


    /**
     * Indices 0 to 3 return their fields. Any other index drops out of the when and returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return points
            3 -> return tempoCard
        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    /**
     * Every index is typed as STRING_CLASS. An unknown index leaves the info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // A null namespace means the element is described by its name alone, even though
                // the companion defines NAMESPACE.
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
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
        }
    }

    /**
     * Each value is cast to String?, so null is kept and a non-String value throws
     * ClassCastException. Indices outside 0..3 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> {
                errorCode = value as String?
            }
            1 -> {
                errorDescription = value as String?
            }
            2 -> {
                points = value as String?
            }
            3 -> {
                tempoCard = value as String?
            }
        }
    }

    /**
     * The type mapping values here reuse the same namespace string as TempoCardInBean, with this
     * class's own name and class.
     */
    companion object {
        val NAMESPACE = "http://in.puntostempo.bean.wsm.garsanor.com"
        val NAME = "TempoCardOutBean"
        val TYPE = TempoCardOutBean::class.java

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "points"
        private const val NAME_ELEM3 = "tempoCard"
    }
}
