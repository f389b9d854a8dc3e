/*
 * TrainData holds one train's data and exposes it to ksoap by index from 0 to 20, with the same
 * index-to-field mapping repeated in getProperty, setProperty and getPropertyInfo, and
 * getPropertyCount giving the size of that range. When a response is read, getPropertyInfo
 * supplies each element's name, type and namespace, and setProperty stores the parsed value. The
 * two list indices, 7 and 20, append one entry per call, so repeated elements build up a list. The
 * isBlocked, isCompleted and isTravelException methods turn the raw string flags into booleans by
 * comparing them with Constants.CADENA_SI.
 */
package ticket.datamanager.trains.model.trains

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.app.constants.Constants
import ticket.datamanager.Incidency
import ticket.datamanager.TextInformation

/**
 * Datos de un tren, serializables mediante ksoap.
 */
class TrainData : KvmSerializable, Serializable {
    /**
     * Every field starts as null and stays null unless setProperty is called with its index, so
     * readers must expect null for anything the response left out.
     */
    var trainCode: String ?= null
    var trainDesc: String ?= null
    var departureHour: String ?= null
    var arrivalHour: String ?= null
    var availablesSeats: Int ?= null
    var classCode: String ?= null
    var classDesc: String ?= null
    /**
     * Entries are nullable because index 7 in setProperty stores a null entry for any value that
     * is not a TextInformation.
     */
    var arrayTextInformation: MutableList<TextInformation?> ?= null
    var operatorCode: String ?= null
    var productCode: String ?= null
    var trainGroupCodeForm: String ?= null
    /**
     * These three flags are stored as the raw strings received; use isBlocked, isCompleted and
     * isTravelException to read them as booleans.
     */
    var blocked: String ?= null
    var completed: String ?= null
    var travelException: String ?= null
    /**
     * Unlike the string flags above, this one is a real Boolean, which getPropertyInfo declares as
     * BOOLEAN_CLASS.
     */
    var availableForSale: Boolean ?= null

    var originStationCode: String?= null
    var originStationDes: String?= null
    var arrivalStationCode: String?= null
    var arrivalStationDes: String?= null
    var messageOperatorLc: String?= null

    var incidences: MutableList<Incidency> ?= null

    /**
     * An index outside 0 to 20 returns an empty string, not null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> trainCode
            1 -> trainDesc
            2 -> departureHour
            3 -> arrivalHour
            4 -> availablesSeats
            5 -> classCode
            6 -> classDesc
            7 -> arrayTextInformation
            8 -> operatorCode
            9 -> productCode
            10 -> trainGroupCodeForm
            11 -> blocked
            12 -> completed
            13 -> travelException
            14 -> availableForSale
            15 -> originStationCode
            16 -> originStationDes
            17 -> arrivalStationCode
            18 -> arrivalStationDes
            19 -> messageOperatorLc
            20 -> incidences
            else -> ""
        }
    }

    /**
     * This must stay equal to the number of indices handled in the three when blocks; if it is
     * raised without adding cases, getProperty returns "" for the new index.
     */
    override fun getPropertyCount(): Int {
        return 21
    }

    override fun setProperty(index: Int, value: Any?) {
        // An index with no branch is ignored and no field changes. Each plain `as` cast accepts
        // null but throws ClassCastException for a value of another type, for example a String
        // passed for index 4.
        when (index) {
            0 -> trainCode = value as String?
            1 -> trainDesc = value as String?
            2 -> departureHour = value as String?
            3 -> arrivalHour = value as String?
            4 -> availablesSeats = value as Int?
            5 -> classCode = value as String?
            6 -> classDesc = value as String?
            7 -> {
                // The list is created on first use, so a response with three arrayTextInformation
                // elements produces a list of three entries.
                if (arrayTextInformation == null) {
                    arrayTextInformation = ArrayList()
                }
                // The safe cast `as?` turns a value of the wrong type into a null entry instead of
                // throwing.
                arrayTextInformation?.add(value as? TextInformation)
            }
            8 -> operatorCode = value as String?
            9 -> productCode = value as String?
            10 -> trainGroupCodeForm = value as String?
            11 -> blocked = value as String?
            12 -> completed = value as String?
            13 -> travelException = value as String?
            14 -> availableForSale = value as Boolean?
            15 -> originStationCode = value as String?
            16 -> originStationDes = value as String?
            17 -> arrivalStationCode = value as String?
            18 -> arrivalStationDes = value as String?
            19 -> messageOperatorLc = value as String?
            20 ->  {
                // The incidences list is built lazily and one entry is appended per call, in the
                // same way as index 7.
                if (incidences == null) {
                    incidences = ArrayList()
                }
                // This plain cast to a non-null Incidency throws for null and for any value of
                // another type.
                incidences?.add(value as Incidency)
            }
        }
    }

    /**
     * Fields with a simple type get a ksoap type constant and a null namespace. The two list
     * fields take TYPE and NAMESPACE from the companion of their element class, so nested elements
     * can be matched. An unknown index leaves info unchanged.
     */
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
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.INTEGER_CLASS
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
                // TextInformation's own class and namespace are used here, so the type of each
                // element of arrayTextInformation, not a list type, is what is declared.
                info.type = TextInformation.Companion.TYPE
                info.name = NAME_ELEM7
                info.namespace = TextInformation.Companion.NAMESPACE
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
            14 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM14
                info.namespace = null
            }
            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = null
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = null
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM17
                info.namespace = null
            }
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM18
                info.namespace = null
            }
            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM19
                info.namespace = null
            }
            20 -> {
                info.type = Incidency.Companion.TYPE
                info.name = NAME_ELEM20
                info.namespace = Incidency.Companion.NAMESPACE
            }
            else -> {
            }
        }
    }

    /**
     * A null flag gives false. Only an exact, case-sensitive match with Constants.CADENA_SI gives
     * true, and every other string, including an empty one, gives false.
     */
    fun isBlocked (): Boolean {
        return if (blocked != null) {
            blocked == Constants.CADENA_SI
        } else {
            false
        }
    }

    /**
     * This follows the same rule as isBlocked, applied to completed.
     */
    fun isCompleted(): Boolean {
        return if (completed != null) {
            completed == Constants.CADENA_SI
        } else {
            false
        }
    }

    /**
     * This follows the same rule as isBlocked, applied to travelException.
     */
    fun isTravelException(): Boolean {
        return if (travelException != null) {
            travelException == Constants.CADENA_SI
        } else {
            false
        }
    }

    companion object {
        /**
         * The companion gives the namespace, element name and class of this type, the same three
         * values this class takes from the TextInformation and Incidency companions for its nested
         * lists.
         */
        val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        val NAME = "TrainData"

        val TYPE = TrainData::class.java

        /**
         * The suffix of each name matches the property index that uses it in getPropertyInfo, so
         * when a field is renamed or moved, its constant and all three when blocks must change
         * together.
         */
        private const val NAME_ELEM0 = "trainCode"
        private const val NAME_ELEM1 = "trainDesc"
        private const val NAME_ELEM2 = "departureHour"
        private const val NAME_ELEM3 = "arrivalHour"
        private const val NAME_ELEM4 = "availablesSeats"
        private const val NAME_ELEM5 = "classCode"
        private const val NAME_ELEM6 = "classDesc"
        private const val NAME_ELEM7 = "arrayTextInformation"
        private const val NAME_ELEM8 = "operatorCode"
        private const val NAME_ELEM9 = "productCode"
        private const val NAME_ELEM10 = "trainGroupCodeForm"
        private const val NAME_ELEM11 = "blocked"
        private const val NAME_ELEM12 = "completed"
        private const val NAME_ELEM13 = "travelException"
        private const val NAME_ELEM14 = "availableForSale"
        private const val NAME_ELEM15 = "originStationCode"
        private const val NAME_ELEM16 = "originStationDes"
        private const val NAME_ELEM17 = "arrivalStationCode"
        private const val NAME_ELEM18 = "arrivalStationDes"
        private const val NAME_ELEM19 = "messageOperatorLc"
        private const val NAME_ELEM20 = "incidences"
    }
}
