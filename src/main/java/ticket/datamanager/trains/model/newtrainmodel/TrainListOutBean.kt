/*
 * Holds the response to a train list query as a ksoap2 KvmSerializable object with eight indexed
 * properties: an error code and description, the outward and return journey lists, and four hour
 * strings. getPropertyInfo names each index, and setProperty fills the fields as the parser meets
 * matching elements. getProperty and getPropertyCount serve the reverse direction. Scalar elements
 * are declared with no namespace, and the journey elements with this bean's NAMESPACE.
 */
package ticket.datamanager.trains.model.newtrainmodel

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TrainListOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null

    var errorDescription: String? = null

    var hourPagFirst: String? = null

    var hourPagFirstReturn: String? = null

    var hourPagLast: String? = null

    var hourPagLastReturn: String? = null

    var outwardJourney: MutableList<TrainInfo>? = null

    var returnJourney: MutableList<TrainInfo>? = null

    /**
     * Every field is asserted with !!, so reading any index whose field was never set throws
     * NullPointerException, while an index outside 0 to 7 returns an empty string. Indexes 2 and 3
     * return the whole list, not a single TrainInfo.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> this.errorCode!!
            1 -> this.errorDescription!!
            2 -> this.outwardJourney!!
            3 -> this.returnJourney!!
            4 -> this.hourPagFirst!!
            5 -> this.hourPagLast!!
            6 -> this.hourPagFirstReturn!!
            7 -> this.hourPagLastReturn!!
            else -> ""
        }
    }

    override fun getPropertyCount(): Int {
        return 8
    }

    /**
     * Indexes 2 and 3 map the fields outwardJourney and returnJourney to elements named
     * outwardJourneyNew and returnJourneyNew, typed as single TrainInfo items; the rest are
     * strings with a null namespace. An index outside 0 to 7 leaves propertyInfo untouched.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, propertyInfo: PropertyInfo) {
        when (index){
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM0
                    namespace = null
                }
            }
            1 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM1
                    namespace = null
                }
            }
            2 -> {
                propertyInfo.type = TrainInfo.TYPE
                propertyInfo.apply {
                    name = NAME_ELEM2
                    namespace = NAMESPACE
                }
            }
            3 -> {
                propertyInfo.type = TrainInfo.TYPE
                propertyInfo.apply {
                    name = NAME_ELEM3
                    namespace = NAMESPACE
                }
            }
            4 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM4
                    namespace = null
                }
            }
            5 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM5
                    namespace = null
                }
            }
            6 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM6
                    namespace = null
                }
            }
            7 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM7
                    namespace = null
                }
            }
        }
    }

    override fun setProperty(index: Int, property: Any?) {
        when (index){
            0 -> {
                this.errorCode = property as String?
            }
            1 -> {
                this.errorDescription = property as String?
            }
            // Journey elements arrive one at a time and are appended to their list
            2 -> {
                // The list is created on first use, so it stays null when the response has no such
                // element. Example: three outwardJourneyNew elements give three calls with index 2
                // and a list of size 3, in arrival order.
                if (this.outwardJourney == null){
                    this.outwardJourney = mutableListOf()
                }
                // The cast is non-nullable, so a null or non-TrainInfo value throws rather than
                // adding an entry.
                this.outwardJourney!!.add(property as TrainInfo)
            }
            3 -> {
                if (this.returnJourney == null){
                    this.returnJourney = mutableListOf()
                }
                this.returnJourney!!.add(property as TrainInfo)
            }
            4 -> {
                this.hourPagFirst = property as String?
            }
            5 -> {
                this.hourPagLast = property as String?
            }
            6 -> {
                this.hourPagFirstReturn = property as String?
            }
            7 -> {
                this.hourPagLastReturn = property as String?
            }
        }
    }

    companion object {
        /**
         * Fixed for java.io.Serializable; changing it breaks deserializing instances stored
         * earlier.
         */
        private const val serialVersionUID = 7533065675487418160L
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "outwardJourneyNew"
        private const val NAME_ELEM3 = "returnJourneyNew"
        private const val NAME_ELEM4 = "hourPagFirst"
        private const val NAME_ELEM5 = "hourPagLast"
        private const val NAME_ELEM6 = "hourPagFirstReturn"
        private const val NAME_ELEM7 = "hourPagLastReturn"

        /**
         * The bean's public name and namespace; NAMESPACE is also what getPropertyInfo gives the
         * two journey elements.
         */
        const val NAME = "TrainListNewOutBean"
        const val NAMESPACE = "http://out.trenes.bean.wsm.railway.example"
        val TYPE = TrainListOutBean::class.java
    }
}
