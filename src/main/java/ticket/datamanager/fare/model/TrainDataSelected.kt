/*
 * Maps the selected-train complex element for ksoap2, exposing nine fields by index. getProperty,
 * getPropertyInfo and setProperty share the order 0 to 8, and getPropertyCount returns 9, so a
 * serializer visits each index once. Every element is described as a string in the same namespace.
 * Index 7 appends repeated featureCode values to a list created on first set, while the other
 * indexes replace their field.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Classe auxiliar para mapear el complex TrainDataSelected
 */
class TrainDataSelected : KvmSerializable, Serializable {

    /**
     * The fields at indexes 0 to 6 hold single strings, each replaced on every setProperty call
     * for its index.
     */
    var codeClass:String? = null
    var codeFare:String? = null
    var codeOccupancy:String? = null
    var codeTrain:String? = null
    var operatorCode:String? = null
    var productCode:String? = null
    var trainGroupCode:String? = null
    /**
     * Null until setProperty index 7 is first called.
     */
    var featureCode:List<String>? = null
    var featureCodeStr:String? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.codeClass
            1 -> return this.codeFare
            2 -> return this.codeOccupancy
            3 -> return this.codeTrain
            4 -> return this.operatorCode
            5 -> return this.productCode
            6 -> return this.trainGroupCode
            7 -> return this.featureCode
            8 -> return this.featureCodeStr
        }
        // Out-of-range indexes return an empty string.
        return ""
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of index branches, or the extra indexes return empty strings and
        // are ignored on set.
        return 9
    }

    override fun getPropertyInfo(
        index: Int,
        arg1: Hashtable<*, *>?,
        info: PropertyInfo
    ) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // Every element uses NAMESPACE here, whereas the string fields in FareListOutBean
                // carry a null namespace.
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
                // Described as STRING_CLASS, the type of one list item, even though getProperty
                // returns the whole list.
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Needed for casting the List field to MutableList at index 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> codeClass = value as String?
            1 -> codeFare = value as String?
            2 -> codeOccupancy = value as String?
            3 -> codeTrain = value as String?
            4 -> operatorCode = value as String?
            5 -> productCode = value as String?
            6 -> trainGroupCode = value as String?
            7 -> {
                // Calling setProperty(7, "A") and then setProperty(7, "B") yields the list [A, B].
                if (featureCode==null) {
                    featureCode = ArrayList()
                }
                (featureCode!! as MutableList<String?>).add(value as? String)
            }
            // Holds a single string, separate from the featureCode list.
            8 -> featureCodeStr = value as String?
        }
    }

    companion object {
        val TYPE = TrainDataSelected::class.java
        const val NAME = "TrainDataSelected"
        /**
         * A different namespace string from FareListOutBean.NAMESPACE.
         */
        const val NAMESPACE = "http://in.tarifas.bean.wsm.garsanor.com"

        /**
         * Element names in index order, matching the branches in getPropertyInfo.
         */
        private const val NAME_ELEM0 = "codeClass"
        private const val NAME_ELEM1 = "codeFare"
        private const val NAME_ELEM2 = "codeOccupancy"
        private const val NAME_ELEM3 = "codeTrain"
        private const val NAME_ELEM4 = "operatorCode"
        private const val NAME_ELEM5 = "productCode"
        private const val NAME_ELEM6 = "trainGroupCode"
        private const val NAME_ELEM7 = "featureCode"
        private const val NAME_ELEM8 = "featureCodeStr"
    }
}
