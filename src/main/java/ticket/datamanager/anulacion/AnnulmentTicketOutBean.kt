/*
 * Holds one ticket from a SOAP annulment response and exposes its 22 fields to ksoap2 through
 * indexed access. getPropertyCount, getProperty, setProperty and getPropertyInfo share one
 * numbering from 0 to 21, so index 8 means fareCode in all of them. An element that
 * getPropertyInfo names "fareCode" is therefore written by setProperty into fareCode. Indexes 0 to
 * 19 are plain strings, index 20 collects repeated string elements into a list, and index 21 holds
 * a nested NominativeData. Every property carries the companion's NAMESPACE, and the companion's
 * TYPE lets AnnulmentTravelOutBean declare its ticket lists.
 */
package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.NominativeData

/**
 * Every field starts as null and stays null when its element is absent from the response, so
 * callers must null-check each one.
 */
class AnnulmentTicketOutBean : KvmSerializable, Serializable {

    var seatCode: String? = null
    var sellingDate: String? = null
    var ticketCode: String? = null
    var travelDate: String? = null
    var relatedTicketCode: String? = null
    var isAvoidable: String? = null
    var arrivalTrainStationCode: String? = null
    var arrivalTravelHour: String? = null
    var fareCode: String? = null
    var originTrainStationCode: String? = null
    var originTravelHour: String? = null
    var trainCode: String? = null
    var classCode: String? = null
    var arrivalTrainStationDes: String? = null
    var originTrainStationDes: String? = null
    var trainDes: String? = null
    var fareDes: String? = null
    var classDes: String? = null
    var linkedTicket: String? = null
    var annulmentWithLinkedTicket: String? = null
    /**
     * Stays null until the first element arrives, then grows by one entry per element; nothing in
     * this class clears it.
     */
    var associatedTickets: MutableList<String>? = null
    /**
     * Nested complex value, typed for ksoap2 by NominativeData.TYPE at index 21.
     */
    var nominativeData: NominativeData? = null

    /**
     * Maps an index to its field for writing the bean out. Any index outside 0 to 21 returns null,
     * the same as an unset field. Index 20 returns the whole list, not a single element.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return seatCode
            1 -> return sellingDate
            2 -> return ticketCode
            3 -> return travelDate
            4 -> return relatedTicketCode
            5 -> return isAvoidable
            6 -> return arrivalTrainStationCode
            7 -> return arrivalTravelHour
            8 -> return fareCode
            9 -> return originTrainStationCode
            10 -> return originTravelHour
            11 -> return trainCode
            12 -> return classCode
            13 -> return arrivalTrainStationDes
            14 -> return originTrainStationDes
            15 -> return trainDes
            16 -> return fareDes
            17 -> return classDes
            18 -> return linkedTicket
            19 -> return annulmentWithLinkedTicket
            20 -> return associatedTickets
            21 -> return nominativeData
        }
        return null
    }

    /**
     * Must equal the number of indexes handled in the three methods below. Raising it without
     * adding cases makes the extra indexes read null and store nothing. Lowering it hides the
     * highest indexes first, starting with nominativeData.
     */
    override fun getPropertyCount(): Int = 22

    /**
     * Casts each value to its field's type, so a value of another type throws ClassCastException.
     * Indexes outside 0 to 21 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // Indexes 0 to 19 cast with String?, so a null value clears the field instead of
            // throwing.
            0 -> seatCode = value as String?
            1 -> sellingDate = value as String?
            2 -> ticketCode = value as String?
            3 -> travelDate = value as String?
            4 -> relatedTicketCode = value as String?
            5 -> isAvoidable = value as String?
            6 -> arrivalTrainStationCode = value as String?
            7 -> arrivalTravelHour = value as String?
            8 -> fareCode = value as String?
            9 -> originTrainStationCode = value as String?
            10 -> originTravelHour = value as String?
            11 -> trainCode = value as String?
            12 -> classCode = value as String?
            13 -> arrivalTrainStationDes = value as String?
            14 -> originTrainStationDes = value as String?
            15 -> trainDes = value as String?
            16 -> fareDes = value as String?
            17 -> classDes = value as String?
            18 -> linkedTicket = value as String?
            19 -> annulmentWithLinkedTicket = value as String?
            20 -> {
                // each repeated element is appended to the list
                if (associatedTickets == null) associatedTickets = mutableListOf()
                // The cast is non-null, so a null value here throws instead of adding a null
                // entry. For example, three associatedTickets elements give a three-item list in
                // arrival order.
                associatedTickets!!.add(value as String)
            }
            // Replaces any earlier value. The non-null cast makes a null value throw.
            21 -> nominativeData = value as NominativeData
        }
    }

    /**
     * Fills the caller's info object in place with the type, element name and namespace for one
     * index. For an index outside 0 to 21, info is left as it was.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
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
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = NAMESPACE
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM17
                info.namespace = NAMESPACE
            }
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM18
                info.namespace = NAMESPACE
            }
            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM19
                info.namespace = NAMESPACE
            }
            // Declared with the element type String, matching setProperty, which takes one string
            // per call and appends it to associatedTickets.
            20 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM20
                info.namespace = NAMESPACE
            }
            // Using NominativeData's TYPE makes the nested element come in as that class, which
            // setProperty then casts.
            21 -> {
                info.type = NominativeData.TYPE
                info.name = NAME_ELEM21
                info.namespace = NAMESPACE
            }
        }

    }

    /**
     * The per-element names stay private. NAME, NAMESPACE and TYPE are public, and
     * AnnulmentTravelOutBean reads TYPE.
     */
    companion object {

        val NAMESPACE = "http://out.anulacion.bean.wsm.garsanor.com"
        val NAME = "AnnulmentTicketOutBean"
        val TYPE: Class<AnnulmentTicketOutBean> = AnnulmentTicketOutBean::class.java
        /**
         * Each NAME_ELEMn must match the response element's name and the index n used in all three
         * methods. A wrong name leaves only that one field unfilled.
         */
        private val NAME_ELEM0 = "seatCode"
        private val NAME_ELEM1 = "sellingDate"
        private val NAME_ELEM2 = "ticketCode"
        private val NAME_ELEM3 = "travelDate"
        private val NAME_ELEM4 = "relatedTicketCode"
        private val NAME_ELEM5 = "isAvoidable"
        private val NAME_ELEM6 = "arrivalTrainStationCode"
        private val NAME_ELEM7 = "arrivalTravelHour"
        private val NAME_ELEM8 = "fareCode"
        private val NAME_ELEM9 = "originTrainStationCode"
        private val NAME_ELEM10 = "originTravelHour"
        private val NAME_ELEM11 = "trainCode"
        private val NAME_ELEM12 = "classCode"
        private val NAME_ELEM13 = "arrivalTrainStationDes"
        private val NAME_ELEM14 = "originTrainStationDes"
        private val NAME_ELEM15 = "trainDes"
        private val NAME_ELEM16 = "fareDes"
        private val NAME_ELEM17 = "classDes"
        private val NAME_ELEM18 = "linkedTicket"
        private val NAME_ELEM19 = "annulmentWithLinkedTicket"
        private val NAME_ELEM20 = "associatedTickets"
        private val NAME_ELEM21 = "nominativeData"
    }
}
