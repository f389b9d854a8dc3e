/*
 * Holds one ticket of a season pass so it can be stored by Realm and also read from or written to
 * SOAP messages through ksoap2. ksoap2 walks the object by index: getPropertyCount gives the size,
 * getPropertyInfo gives each element's name and type, and getProperty and setProperty read or
 * write the matching field. Every method shares one numbering, so index n pairs with NAME_ELEMn
 * and with the nth field declared below. Index 18 is the only non-string element: a RealmList of
 * TextInformation that setProperty grows by one item per call.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.TextInformation

@RealmClass
open class TicketOfSeasonTicket: KvmSerializable, RealmModel {



    /**
     * Each constant is the XML element name for the index in its suffix, e.g. NAME_ELEM8 names
     * index 8, origTrainStationCode; renumbering one without the others would misplace elements in
     * every message.
     */
    companion object {
        private const val NAME_ELEM0 = "ticketCode"
        private const val NAME_ELEM1 = "purchaseTicketCode"
        private const val NAME_ELEM2 = "sellingDate"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "travelDate"
        private const val NAME_ELEM5 = "arrivalDate"
        private const val NAME_ELEM6 = "discountRateCode"
        private const val NAME_ELEM7 = "discountRateDesc"
        private const val NAME_ELEM8 = "origTrainStationCode"
        private const val NAME_ELEM9 = "origTrainStationDesc"
        private const val NAME_ELEM10 = "arrivTrainStationCode"
        private const val NAME_ELEM11 = "arrivTrainStationDesc"
        private const val NAME_ELEM12 = "trainCode"
        private const val NAME_ELEM13 = "trainDesc"
        private const val NAME_ELEM14 = "coachNumber"
        private const val NAME_ELEM15 = "seatCode"
        private const val NAME_ELEM16 = "classCode"
        private const val NAME_ELEM17 = "classDesc"
        private const val NAME_ELEM18 = "arrayTextInformation"
        private const val NAME_ELEM19 = "anyWarning"
        private const val NAME_ELEM20 = "warningText"
        private const val NAME_ELEM21 = "urlPassbook"

        /**
         * The element name written and expected on the wire is this string, which is not spelled
         * like the Kotlin property servletPassbook, so renaming the property does not change the
         * message.
         */
        private const val NAME_ELEM22 = "serveltPassbook"
        private const val NAME_ELEM23 = "anden"
        private const val NAME_ELEM24 = "indTraveller"
        private const val NAME_ELEM25 = "cercaniasTickets"
        private const val NAME_ELEM26 = "linkedTicket"


        /**
         * NAME and NAMESPACE together with TYPE pair the XML type of this element with this Kotlin
         * class.
         */
        const val NAME = "TicketOfSeasonTicket"
        const val NAMESPACE = "http://out.abonos.bean.wsm.example"
        val TYPE = TicketOfSeasonTicket::class.java
    }

    /**
     * Every field starts as null and stays null until setProperty fills it from a parsed message
     * or the app assigns it.
     */
    var ticketCode: String? = null
    var purchaseTicketCode: String? = null
    var sellingDate: String? = null
    var terminalCode: String? = null
    var travelDate: String? = null
    var arrivalDate: String? = null
    var discountRateCode: String? = null
    var discountRateDesc: String? = null
    var origTrainStationCode: String? = null
    var origTrainStationDesc: String? = null
    var arrivTrainStationCode: String? = null
    var arrivTrainStationDesc: String? = null
    var trainCode: String? = null
    var trainDesc: String? = null
    var coachNumber: String? = null
    var seatCode: String? = null
    var classCode: String? = null
    var classDesc: String? = null
    /**
     * Created on the first index 18 value that setProperty receives, so it stays null when a
     * message holds no such element.
     */
    var arrayTextInformation: RealmList<TextInformation>? = null
    var anyWarning: String? = null
    var warningText: String? = null
    var urlPassbook: String? = null

    var servletPassbook: String? = null
    var anden: String? = null
    var indTraveller: String? = null
    var cercaniasTickets: String? = null
    var linkedTicket: String? = null



    /**
     * Maps an index to its field using the same numbering as getPropertyInfo; index 18 returns the
     * whole list rather than a single TextInformation.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return ticketCode!!
            1 -> return purchaseTicketCode!!
            2 -> return sellingDate!!
            3 -> return terminalCode!!
            4 -> return travelDate!!
            5 -> return arrivalDate!!
            6 -> return discountRateCode!!
            7 -> return discountRateDesc!!
            8 -> return origTrainStationCode!!
            9 -> return origTrainStationDesc!!
            10 -> return arrivTrainStationCode!!
            11 -> return arrivTrainStationDesc!!
            12 -> return trainCode!!
            13 -> return trainDesc!!
            14 -> return coachNumber!!
            15 -> return seatCode!!
            16 -> return classCode!!
            17 -> return classDesc!!
            18 -> return arrayTextInformation!!
            19 -> return anyWarning!!
            20 -> return warningText!!
            21 -> return urlPassbook!!
            22 -> return servletPassbook!!
            23 -> return anden!!
            24 -> return indTraveller!!
            25 -> return cercaniasTickets!!
            26 -> return linkedTicket!!


        }
        // Reached for any index outside 0 to 26, e.g. index 27 or -1 gives null.
        return null
    }

    /**
     * Must equal the number of indexes handled by the three other methods (0 to 26 is 27); ksoap2
     * uses it to bound its loop over getProperty and getPropertyInfo.
     */
    override fun getPropertyCount(): Int {
        return 27
    }

    /**
     * Each string index casts with as String?, so null is stored as null but a value of another
     * type throws ClassCastException; an index outside 0 to 26 changes nothing.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> ticketCode = value as String?
            1 -> purchaseTicketCode = value as String?
            2 -> sellingDate = value as String?
            3 -> terminalCode = value as String?
            4 -> travelDate = value as String?
            5 -> arrivalDate = value as String?
            6 -> discountRateCode = value as String?
            7 -> discountRateDesc = value as String?
            8 -> origTrainStationCode = value as String?
            9 -> origTrainStationDesc = value as String?
            10 -> arrivTrainStationCode = value as String?
            11 -> arrivTrainStationDesc = value as String?
            12 -> trainCode = value as String?
            13 -> trainDesc = value as String?
            14 -> coachNumber = value as String?
            15 -> seatCode = value as String?
            16 -> classCode = value as String?
            17 -> classDesc = value as String?
            18 -> {
                // The list is made here and not at declaration, so an object with no index 18
                // values keeps a null list.
                if( arrayTextInformation == null){
                    arrayTextInformation = RealmList()
                }
                // Appends instead of replacing, so a message with three arrayTextInformation
                // elements calls this three times and leaves three items. as? turns any value that
                // is not a TextInformation into null before it is added.
                arrayTextInformation!!.add(value as? TextInformation)
            }
            19 -> anyWarning = value as String?
            20 -> warningText = value as String?
            21 -> urlPassbook = value as String?
            22 ->  servletPassbook = value as String?
            23 ->  anden = value as String?
            24 -> indTraveller = value as String?
            25 -> cercaniasTickets = value as String?
            26 -> linkedTicket = value as String?
         }
    }

    /**
     * Fills the given PropertyInfo for one index; an index outside 0 to 26 leaves info untouched.
     * The properties table is not read.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                // STRING_CLASS marks the element as plain string content, matching the String?
                // field set for this index.
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // A null namespace leaves the element without a namespace of its own, unlike the
                // NAMESPACE used for the type as a whole.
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
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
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
                // The only entry whose type is not STRING_CLASS: TextInformation.TYPE tells ksoap2
                // to build each arrayTextInformation element as that class, and setProperty then
                // appends it to the list.
                info.type = TextInformation.TYPE
                info.name =  NAME_ELEM18
                info.namespace = null

            }
            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM19
                info.namespace = null

            }
            20 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM20
                info.namespace = null
            }
            21 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM21
                info.namespace = null
            }
            22 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM22
                info.namespace = null
            }

            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM23
                info.namespace = null
            }
            24 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM24
                info.namespace = null
            }
            25 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM25
                info.namespace = null
            }
            // Last index; any element added later needs a new NAME_ELEM constant, a field, a
            // branch in all three when blocks and a higher getPropertyCount.
            26 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM26
                info.namespace = null
            }



        }
    }
}
