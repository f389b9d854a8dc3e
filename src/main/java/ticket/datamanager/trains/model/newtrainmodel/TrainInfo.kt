/*
 * Holds one train offer: train data, origin and arrival stations and hours, class information and
 * a sale flag. ksoap2 reads and writes it by slot index. getPropertyCount reports seven slots, and
 * getProperty, setProperty and getPropertyInfo must all give each index the same meaning. For
 * example, index 3 is originStation in all three. It is also Serializable.
 */
package ticket.datamanager.trains.model.newtrainmodel

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.ClassInfo
import ticket.datamanager.stations.model.StationTrain
import ticket.datamanager.trains.model.trains.TrainData

class TrainInfo : KvmSerializable, Serializable {
    /**
     * Slot 0, written under the element name "trainNew", not "train".
     */
    var train: TrainData? =
        null

    var originStation: StationTrain? =
        null

    var arrivalStation: StationTrain? =
        null

    /**
     * Stays null until the first classInfo element is set, then gains one entry per element.
     */
    var classInfo: MutableList<ClassInfo>? =
        null

    var originHour: String? =
        null

    var arrivalHour: String? =
        null

    /**
     * Null means no value was set, which differs from false.
     */
    var availableForSale: Boolean? =
        null

    override fun getProperty(
        index: Int
    ): Any? {
        // Slot order is not declaration order: 1 and 2 are the hours, 3 and 4 the stations. Any
        // index outside 0 to 6 returns an empty string.
        return when (index) {
            0 ->
                this.train
            1 ->
                this.originHour
            2 ->
                this.arrivalHour
            3 ->
                this.originStation
            4 ->
                this.arrivalStation
            5 ->
                this.classInfo
            6 ->
                this.availableForSale
            else -> ""
        }
    }

    override fun setProperty(
        index: Int,
        value: Any?
    ) {
        when (index) {
            // Each cast throws if the value has another type, and an unknown index is ignored.
            0 -> this.train = value as TrainData?
            1 -> this.originHour = value as String?
            2 -> this.arrivalHour = value as String?
            3 -> this.originStation = value as StationTrain?
            4 -> this.arrivalStation = value as StationTrain?
            5 -> {
                // setProperty(5) appends and never replaces, so each repeated element, duplicates
                // included, adds another entry.
                if (this.classInfo == null) {
                    this.classInfo =
                        ArrayList()
                }

                // A null value fails this non-null cast.
                classInfo!!.add(value as ClassInfo)
            }
            6 -> this.availableForSale = value as Boolean?
        }
    }

    override fun getPropertyCount(): Int {
        // Must equal the number of slots handled, indexes 0 to 6.
        return 7
    }

    override fun getPropertyInfo(
        index: Int,
        table: Hashtable<*, *>?,
        info: PropertyInfo
    ) {
        // Only slots 0 and 5 carry NAMESPACE; the rest have a null namespace. An unknown index
        // leaves info untouched.
        when (index) {
            0 -> {
                info.type =
                    TrainData.TYPE
                info.name =
                    NAME_ELEM0
                info.namespace =
                    NAMESPACE
            }
            1 -> {
                info.type =
                    PropertyInfo.STRING_CLASS
                info.name =
                    NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type =
                    PropertyInfo.STRING_CLASS
                info.name =
                    NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type =
                    StationTrain.TYPE
                info.name =
                    NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type =
                    StationTrain.TYPE
                info.name =
                    NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type =
                    ClassInfo.TYPE
                info.name =
                    NAME_ELEM5
                info.namespace =
                    NAMESPACE
            }
            6 -> {
                info.type =
                    PropertyInfo.BOOLEAN_CLASS
                info.name =
                    NAME_ELEM6
                info.namespace = null
            }
        }
    }

    companion object {
        const val NAME: String =
            "TrainInfo"

        private const val NAME_ELEM0: String =
            "trainNew"

        private const val NAME_ELEM1: String =
            "originHour"

        private const val NAME_ELEM2: String =
            "arrivalHour"

        private const val NAME_ELEM3: String =
            "originStation"

        private const val NAME_ELEM4: String =
            "arrivalStation"

        private const val NAME_ELEM5: String =
            "classInfo"

        private const val NAME_ELEM6: String =
            "availableForSale"

        const val NAMESPACE: String =
            "http://out.trenes.bean.wsm.garsanor.com"

        /**
         * Fixed serialization version for Java serialization of this class.
         */
        private const val serialVersionUID: Long =
            1L

        /**
         * Class reference for this type, matching how TrainData.TYPE and StationTrain.TYPE are
         * used above as property types.
         */
        val TYPE: Class<TrainInfo> = TrainInfo::class.java
    }
}
