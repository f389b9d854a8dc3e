/*
 * Carries one selectable feature for ksoap2 SOAP serialization by index: codes, description,
 * group, flags and place count as strings, plus a list of excluded feature codes. The index
 * mapping shared by getProperty, getPropertyInfo, setProperty and getPropertyCount differs from
 * field declaration order, so a change must be made in all four together. Index 7 accumulates
 * values rather than replacing them, which lets a repeated element build up featureNotAllowed one
 * entry per setProperty call.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class Feature: KvmSerializable, Serializable {


    var changeAllow: String? = null

    var active: String? = null


    var featureCode: String? = null

    var featureDesc: String? = null

    var groupCode: String? = null

    var selected: String? = null


    var placesNumberFeature: String? = null


    var occupancyCode: String? = null


    /**
     * Null until the first index-7 value arrives, when setProperty creates it. Nothing in this
     * class clears it between deserializations.
     */
    var featureNotAllowed: ArrayList<String>? = null

    companion object {
        /** constant field for serialization */
        private const val serialVersionUID = 7074302497971948647L
        /** The namespace of this class  */
        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        /** The name of this class  */
        val NAME = "Feature"
        /** The type of this class  */
        val TYPE = Feature::class.java

        private val NAME_ELEM0 = "featureCode"

        private val NAME_ELEM1 = "featureDesc"

        private val NAME_ELEM2 = "placesNumberFeature"

        private val NAME_ELEM3 = "groupCode"

        private val NAME_ELEM4 = "active"

        private val NAME_ELEM5 = "selected"

        private val NAME_ELEM6 = "changeAllow"

        /**
         * Index 7 carries the list, yet getPropertyInfo declares it with STRING_CLASS like the
         * scalar elements.
         */
        private val NAME_ELEM7 = "featureNotAllowed"

        private val NAME_ELEM8 = "occupancyCode"

    }




    /**
     * Out-of-range indices return an empty string. Index 7 returns the whole list object, or null,
     * rather than a single string.
     */
    override fun getProperty(index: Int): Any? {

        var result: Any? = ""

        when (index) {
            0 -> result = featureCode
            1 -> result = featureDesc
            2 -> result = placesNumberFeature
            3 -> result = groupCode
            4 -> result = active
            5 -> result = selected
            6 -> result = changeAllow
            7 -> result = featureNotAllowed
            8 -> result = occupancyCode
        }

        return result
    }

    /**
     * All nine entries use STRING_CLASS with no namespace, including the list at index 7, and arg1
     * is not read.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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

            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }

            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }

            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }

            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }

            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = null
            }

            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = null
            }
        }

    }

    /**
     * Scalar indices are replaced through a String? cast, while index 7 appends. Example:
     * featureNotAllowed values "A", "B" and "C" arriving in sequence leave the list as [A, B, C].
     */
    override fun setProperty(index: Int, value: Any?) {

        when (index) {
            0 -> featureCode = value as String?
            1 -> featureDesc = value as String?
            2 -> placesNumberFeature = value as String?
            3 -> groupCode = value as String?
            4 -> active = value as String?
            5 -> selected = value as String?
            6 -> changeAllow = value as String?
            7 -> {
                // each value received for this index is appended to the list
                if (featureNotAllowed == null) {
                    featureNotAllowed = ArrayList<String>()
                }
                // Here the cast is to non-null String, so a null value throws instead of being
                // stored.
                featureNotAllowed!!.add(value as String)
            }

            8 -> occupancyCode = value as String?
        }
    }

    /**
     * Nine entries, 0 through 8, with the list at index 7 counting as one.
     */
    override fun getPropertyCount(): Int {
        return 9
    }



}
