/*
 * Holds the reply to a punctuality query, which the ksoap2 deserializer fills through setProperty
 * by index. The reply has an error code and description, the main punctuality result, ticket
 * details, two flags and an optional list of combined trains. Index 0 is the only repeating
 * element: each value delivered for it is appended to a list created on first use rather than
 * replacing a field.
 */
package ticket.datamanager.puntuality.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PunctualityTrainOutBean: KvmSerializable, Serializable {

    /**
     * Stays null until the first index-0 value arrives; a reply with three combinedTrains elements
     * leaves three entries.
     */
    var combinedTrains: MutableList<PunctualityBean?>? = null
    var errorCode: String? = null
    var errorDescription : String? = null
    var punctuality : PunctualityBean? = null
    var ticketInfo : TicketInfoPunctBean? = null
    var enableStations : Boolean? = null
    var isCombined : Boolean? = null

    /**
     * Index 0 returns the whole list, not a single element.
     */
    override fun getProperty(index: Int): Any? {
        return when(index){
            0 -> combinedTrains
            1 -> errorCode
            2 -> errorDescription
            3 -> punctuality
            4 -> ticketInfo
            5 -> enableStations
            6 -> isCombined
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 7
    }

    /**
     * Index 0 is declared with the element type PunctualityBean.TYPE rather than a list type,
     * matching setProperty, which appends one element per call.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when(index) {
            0 -> {
                info.type = PunctualityBean.TYPE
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
                info.type = PunctualityBean.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = TicketInfoPunctBean.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when(index){
            // Duplicates are kept in arrival order. Because of the safe cast, a value that is not
            // a PunctualityBean is added as a null entry instead of throwing.
            0 -> {
                if (combinedTrains == null){
                    combinedTrains = ArrayList()
                }
                combinedTrains!!.add(value as? PunctualityBean)
            }
            // The remaining indexes use plain casts, which throw ClassCastException on a wrong
            // type, and unknown indexes are ignored.
            1 -> errorCode = value as String?
            2 -> errorDescription = value as String?
            3 -> punctuality = value as PunctualityBean?
            4 -> ticketInfo = value as TicketInfoPunctBean?
            5 -> enableStations = value as Boolean?
            6 -> isCombined = value as Boolean?
        }
    }

    companion object {
        private const val serialVersionUID = 1L

        /**
         * Uses the same namespace as PunctualityTrainBean.
         */
        val NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com"
        val NAME = "PunctualityTrainOutBean"
        val TYPE = PunctualityTrainOutBean::class.java
        private const val NAME_ELEM0 = "combinedTrains"
        private const val NAME_ELEM1 = "errorCode"
        private const val NAME_ELEM2 = "errorDescription"
        private const val NAME_ELEM3 = "punctuality"
        private const val NAME_ELEM4 = "ticketInfo"
        private const val NAME_ELEM5 = "enableStations"
        private const val NAME_ELEM6 = "isCombined"
    }
}
