/*
 * Maps a fare journey onto a SOAP element for ksoap2 through nine indexed properties.
 * getPropertyInfo tells the serializer each element's name and type, getProperty reads a value
 * when writing, and setProperty stores one when parsing. The same index must mean the same field
 * in all three, and every index must stay below getPropertyCount. Only index 6 is a complex
 * FareInfo type with its own namespace; the other eight are strings with no namespace.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class FareJourney() : KvmSerializable, Serializable {

    var groupCode: String? = null
    var codeClass: String? = null
    var codeOccupancy: String? = null
    var codeTrain: String? = null
    var defaultFare: String? = null
    var descOccupancy: String? = null
    /**
     * Filled one element at a time by setProperty and returned whole by getProperty at index 6;
     * entries can be null when a parsed value was not a FareInfo.
     */
    var fare: MutableList<ticket.datamanager.fare.model.FareInfo?>? = null
    var totalJourneyPrice: String? = null
    var trainDesc: String? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            // A field that is still null is returned as null, and serialization writes it as an
            // empty element.
            0 -> { return this.groupCode }
            1 -> { return this.codeClass }
            2 -> { return this.codeOccupancy }
            3 -> { return this.codeTrain }
            4 -> { return this.defaultFare }
            5 -> { return this.descOccupancy }
            6 -> {
                return this.fare
            }
            7 -> { return this.totalJourneyPrice }
            8 -> { return this.trainDesc }
            else -> {}
        }

        // Reached only for an index outside 0 to 8, which yields an empty string rather than null.
        return ""
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of indices handled below; raising it without adding cases would
        // make getProperty return an empty string for the new index.
        return 9
    }

    override fun getPropertyInfo(
        index: Int,
        properties: Hashtable<*, *>?,
        info: PropertyInfo
    ) {
        // Indices outside 0 to 8 leave info unchanged.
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
                // The fare list is described by its element type FareInfo and the service
                // namespace, unlike the string fields.
                info.type = FareInfo.TYPE
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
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

    override fun setProperty(
        index: Int,
        value: Any?
    ) {
        when (index) {
            // A non-null value that is not a String throws ClassCastException; indices outside 0
            // to 8 are ignored.
            0 -> {this.groupCode = value as String?}
            1 -> {this.codeClass = value as String?}
            2 -> {this.codeOccupancy = value as String?}
            3 -> {this.codeTrain = value as String?}
            4 -> {this.defaultFare = value as String?}
            5 -> {this.descOccupancy = value as String?}
            6 -> {
                // Each fare element arrives on its own and is appended to the list
                if (this.fare == null) {
                    this.fare = ArrayList()
                }

                // The as? cast turns any value that is not a FareInfo into a null entry instead of
                // throwing, so the list can hold nulls.
                this.fare!!.add(value as? ticket.datamanager.fare.model.FareInfo)
            }
            7 -> {this.totalJourneyPrice = value as String?}
            8 -> {this.trainDesc = value as String?}
        }
    }

    companion object {
        /**
         * Element names sent and read on the wire; each must match the field that the same index
         * selects in getProperty and setProperty.
         */
        private const val NAME_ELEM0 = "groupCode"
        private const val NAME_ELEM1 = "codeClass"
        private const val NAME_ELEM2 = "codeOccupancy"
        private const val NAME_ELEM3 = "codeTrain"
        private const val NAME_ELEM4 = "defaultFare"
        private const val NAME_ELEM5 = "descOccupancy"
        private const val NAME_ELEM6 = "fare"
        private const val NAME_ELEM7 = "totalJourneyPrice"
        private const val NAME_ELEM8 = "trainDesc"

        const val NAMESPACE = "http://out.tarifas.bean.wsm.garsanor.com"
        const val NAME = "FareJourney"

        private const val serialVersionUID = 1L

        val TYPE: Class<FareJourney> = FareJourney::class.java
    }
}
