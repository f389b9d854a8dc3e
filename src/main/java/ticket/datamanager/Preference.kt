/*
 * Holds one preference record exchanged over SOAP through ksoap2, exposing its fourteen fields by
 * a fixed index from 0 to 13. getPropertyCount bounds the indices, getPropertyInfo gives the
 * element name and declared type for each index, getProperty reads the field and setProperty
 * writes it. All four methods must stay in step whenever a field is added or moved. Most values
 * are kept as nullable strings, the two lists grow by one item per setProperty call, and the two
 * index fields are parsed from text into integers.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class Preference : Serializable, KvmSerializable {
    /*-------------------------------------------------------*/
    /*           PROPIEDADES                                 */
    /*-------------------------------------------------------*/
    var preferenceCode: String? = null
    var preferenceDesc: String? = null
    var preferenceType: String? = null
    var placesNumberPreference: String? = null

    var groupCode: String? = null
    var occupancyCode: String? = null
    var active: String? = null
    var selected: String? = null
    var enabled: String? = null

    var changeAllow: String? = null
    /**
     * Filled by setProperty index 10, which creates the list on first use and appends one string
     * per call; it stays null if that index is never set.
     */
    var preferenceNotAllowed: ArrayList<String>? = null
    /**
     * Built the same way through setProperty index 11.
     */
    var preferenceAssociated: ArrayList<String>? = null

    /**
     * Parsed from text in setProperty; null when never set, or for indexOccupancy also when the
     * last value could not be parsed.
     */
    var indexOccupancy: Int? = null
    var indexFare: Int? = null

    override fun getProperty(index: Int): Any? {
        // Starts as an empty string, so an index outside 0 to 13 returns "" rather than null.
        var objeto: Any? = ""

        when (index) {
            0 -> objeto = preferenceCode
            1 -> objeto = preferenceDesc
            2 -> objeto = preferenceType
            3 -> objeto = placesNumberPreference

            4 -> objeto = groupCode
            5 -> objeto = occupancyCode
            6 -> objeto = active
            7 -> objeto = selected
            8 -> objeto = enabled

            9 -> objeto = changeAllow
            // Returns the whole list, although setProperty adds its items one at a time.
            10 -> objeto = preferenceNotAllowed
            11 -> objeto = preferenceAssociated

            12 -> objeto = indexOccupancy
            13 -> objeto = indexFare
        }

        return objeto
    }

    /**
     * Describes an index by filling the caller's PropertyInfo in place; arg1 is not read. Each
     * case sets the element name from the matching NAME_ELEM constant and sets the namespace to
     * null. An unknown index leaves info untouched.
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
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = null
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = null
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = null
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = null
            }
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = null
            }
        }
    }

    /**
     * Casts the value to String, so a value of another type raises ClassCastException; indices 0
     * to 9 also accept null, and unknown indices are ignored.
     */
    override fun setProperty(index: Int, objeto: Any?) {
        when (index) {
            0 -> preferenceCode = objeto as String?
            1 -> preferenceDesc = objeto as String?
            2 -> preferenceType = objeto as String?
            3 -> placesNumberPreference = objeto as String?

            4 -> groupCode = objeto as String?
            5 -> occupancyCode = objeto as String?
            6 -> active = objeto as String?
            7 -> selected = objeto as String?
            8 -> enabled = objeto as String?

            9 -> changeAllow = objeto as String?
            10 -> {
                if (preferenceNotAllowed == null) {
                    preferenceNotAllowed = ArrayList<String>()
                }
                // A null value cannot be cast to the non-null String here and fails, so each call
                // for indices 10 and 11 must carry an actual string.
                preferenceNotAllowed!!.add(objeto as String)
            }
            11 -> {
                if (preferenceAssociated == null) {
                    preferenceAssociated = ArrayList<String>()
                }
                preferenceAssociated!!.add(objeto as String)
            }

            12 -> {
                try {
                    // For example "3" stores 3, while "abc" or an empty string throws
                    // NumberFormatException and resets the field to null.
                    indexOccupancy = Integer.valueOf(objeto as String)
                } catch (e: NumberFormatException) {
                    indexOccupancy = null
                }

            }
            13 -> {
                try {
                    // Parsed the same way, so "12" stores 12.
                    indexFare = Integer.valueOf(objeto as String)
                } catch (e: NumberFormatException) {
                    // an unparsable value leaves the previous one in place
                }
            }
        }
    }

    /**
     * Must equal the number of cases in getProperty, getPropertyInfo and setProperty, since
     * indices 0 up to this count minus one are expected to be valid.
     */
    override fun getPropertyCount(): Int {
        return 14
    }

    companion object {
        /*-------------------------------------------------------*/
        /*           ATRIBUTOS ESTATICOS                         */
        /*-------------------------------------------------------*/

        // Serializacion
        private const val serialVersionUID = -4597844976752781172L
        /**
         * These public constants pair a namespace, an element name and this class, in the form
         * ksoap2 uses to map an element to a class.
         */
        val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        val NAME = "Preference"
        val TYPE = Preference::class.java

        // Nombre de las propiedades
        private val NAME_ELEM0 = "preferenceCode"
        /**
         * NAME_ELEMn is the element name for index n; changing one changes the name the field is
         * matched by on the wire.
         */
        private val NAME_ELEM1 = "preferenceDesc"
        private val NAME_ELEM2 = "preferenceType"
        private val NAME_ELEM3 = "placesNumberPreference"
        private val NAME_ELEM4 = "groupCode"
        private val NAME_ELEM5 = "occupancyCode"
        private val NAME_ELEM6 = "active"
        private val NAME_ELEM7 = "selected"
        private val NAME_ELEM8 = "enabled"
        private val NAME_ELEM9 = "changeAllow"
        private val NAME_ELEM10 = "preferenceNotAllowed"
        private val NAME_ELEM11 = "preferenceAssociated"
        private val NAME_ELEM12 = "indexOccupancy"
        private val NAME_ELEM13 = "indexFare"
    }
}
