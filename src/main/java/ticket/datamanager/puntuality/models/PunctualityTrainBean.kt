/*
 * Holds one train's punctuality record as twelve nullable strings, which the ksoap2 serializer
 * reads and fills by numeric index. getPropertyCount, getProperty, getPropertyInfo and setProperty
 * all use the same index-to-field mapping, with 0 for delay through 11 for wayStationDes. A change
 * to one of them must be made in the other three and in the element-name constants.
 * getPropertyInfo gives the serializer each field's element name, type and namespace, and
 * setProperty stores the value parsed for that index.
 */
package ticket.datamanager.puntuality.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PunctualityTrainBean: KvmSerializable, Serializable {

    /**
     * Every field, including times, dates and the delay, is kept as text exactly as received, and
     * nothing here parses or validates it.
     */
    var delay: String? = null
    var origDate : String? = null
    var origStationCode : String? = null
    var origStationDes : String? = null
    var progTime : String? = null
    var realTime : String? = null
    var trainCode : String? = null
    var trainCombCode : String? = null
    var trainCombDes : String? = null
    var trainDes : String? = null
    var wayStationCode : String? = null
    var wayStationDes : String? = null


    /**
     * Indexes outside 0..11 return null rather than throwing.
     */
    override fun getProperty(index: Int): Any? {
        return when (index){
            0 -> delay
            1 -> origDate
            2 -> origStationCode
            3 -> origStationDes
            4 -> progTime
            5 -> realTime
            6 -> trainCode
            7 -> trainCombCode
            8 -> trainCombDes
            9 -> trainDes
            10 -> wayStationCode
            11 -> wayStationDes
            else -> null
        }
    }

    /**
     * Must equal the number of mapped indexes, because the serializer visits indexes 0 up to this
     * count; a larger value would add indexes that getProperty answers with null.
     */
    override fun getPropertyCount(): Int {
        return 12
    }

    /**
     * All twelve entries are declared as strings in the same namespace and differ only in name.
     * The properties table is not read, and an index outside 0..11 leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when(index){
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
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * A null value clears the field. A non-null value that is not a String makes the cast throw
     * ClassCastException, and an unknown index is ignored without error.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
            0 -> delay = value as String?
            1 -> origDate = value as String?
            2 -> origStationCode = value as String?
            3 -> origStationDes = value as String?
            4 -> progTime = value as String?
            5 -> realTime = value as String?
            6 -> trainCode = value as String?
            7 -> trainCombCode = value as String?
            8 -> trainCombDes = value as String?
            9 -> trainDes = value as String?
            10 -> wayStationCode = value as String?
            11 -> wayStationDes = value as String?
        }

    }

    /**
     * NAMESPACE is applied to every element in getPropertyInfo, while NAME and TYPE publicly give
     * the XML type name and the class of this bean.
     */
    companion object {
        /**
         * Fixed version for Java serialization, which this class also supports through
         * Serializable.
         */
        private const val serialVersionUID = 1L

        val NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com"
        val NAME = "PunctualityTrainBean"
        val TYPE = PunctualityTrainBean::class.java
        /**
         * Element names are matched against the XML by exact text, so their spelling and case must
         * follow the service.
         */
        private const val NAME_ELEM0 = "delay"
        private const val NAME_ELEM1 = "origDate"
        private const val NAME_ELEM2 = "origStationCode"
        private const val NAME_ELEM3 = "origStationDes"
        private const val NAME_ELEM4 = "progTime"
        private const val NAME_ELEM5 = "realTime"
        private const val NAME_ELEM6 = "trainCode"
        private const val NAME_ELEM7 = "trainCombCode"
        private const val NAME_ELEM8 = "trainCombDes"
        private const val NAME_ELEM9 = "trainDes"
        private const val NAME_ELEM10 = "wayStationCode"
        private const val NAME_ELEM11 = "wayStationDes"
    }



}
