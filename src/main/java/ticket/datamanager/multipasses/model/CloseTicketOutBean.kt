/*
 * Maps 33 nullable string fields and three lists onto the fixed indices 0 to 35 of ksoap2's
 * KvmSerializable protocol, so the object can be read from or written to a SOAP message. While
 * parsing, ksoap2 asks getPropertyCount for the range and getPropertyInfo for each element's name,
 * type and namespace, then passes each incoming value to setProperty. When writing, it reads the
 * same indices back through getProperty. The index tables in getProperty, getPropertyInfo and
 * setProperty must agree with each other and with propertyCount, so adding or moving a field means
 * editing all of them together. Indices 20, 25 and 35 accumulate one entry per setProperty call
 * instead of replacing a value.
 */
package ticket.datamanager.multipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.DocInformation
import ticket.datamanager.NominativeData
import ticket.datamanager.TextInformation

/**
 * A plain mutable holder with no validation. Every data field starts null until setProperty or a
 * property setter fills it.
 */
class CloseTicketOutBean : KvmSerializable {
    var errorCode: String? = null
    var errorDescription: String? = null
    var ticketCode: String? = null
    var purchaseTicketCode: String? = null

    var discountRateCode: String? = null
    var discountRateDesc: String? = null
    var sellingDate: String? = null
    var terminalCode: String? = null
    var travelDate: String? = null
    var arrivalDate: String? = null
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
     * Backing list for index 20. It stays null until the first setProperty(20, ...) creates it, so
     * getProperty(20) returns null when the response had no such element rather than an empty
     * list.
     */
    private var arrayTextInformation: MutableList<TextInformation?>? = null
    var cardNumber: String? = null
    var clientIdCode: String? = null
    var clientName: String? = null
    var clientSurname: String? = null
    /**
     * Backing list for index 25, created lazily and filled by appending, in the same way as
     * arrayTextInformation.
     */
    private var arrayDoc: MutableList<DocInformation?>? = null
    var menuDesc: String? = null
    var messageCercanias: String? = null
    var pmrCode: String? = null
    var pmrTelephone: String? = null
    var anyWarning: String? = null
    var warningText: String? = null
    var urlPassbook: String? = null
    var servletPassbook: String? = null
    var anden: String? = null
    /**
     * Backing list for index 35, created lazily and filled by appending, in the same way as the
     * other two lists.
     */
    private var travellersAllowed: MutableList<NominativeData?>? = null
    /**
     * Number of indices ksoap2 visits, counting up from 0. The default of 36 covers 0 through 35.
     * It is a var so setPropertyCount can change it; a value of 30, for example, hides indices 30
     * to 35 from serialization.
     */
    private var propertyCount = 36

    /**
     * Returns the field stored at index. For 20, 25 and 35 this is the whole list, not a single
     * element, and it is null if nothing was appended. An index outside 0 to 35 yields an empty
     * string rather than null or an exception.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return ticketCode
            3 -> return purchaseTicketCode
            4 -> return discountRateCode
            5 -> return discountRateDesc
            6 -> return sellingDate
            7 -> return terminalCode
            8 -> return travelDate
            9 -> return arrivalDate
            10 -> return origTrainStationCode
            11 -> return origTrainStationDesc
            12 -> return arrivTrainStationCode
            13 -> return arrivTrainStationDesc
            14 -> return trainCode
            15 -> return trainDesc
            16 -> return coachNumber
            17 -> return seatCode
            18 -> return classCode
            19 -> return classDesc
            20 -> return arrayTextInformation
            21 -> return cardNumber
            22 -> return clientIdCode
            23 -> return clientName
            24 -> return clientSurname
            25 -> return arrayDoc
            26 -> return menuDesc
            27 -> return messageCercanias
            28 -> return pmrCode
            29 -> return pmrTelephone
            30 -> return anyWarning
            31 -> return warningText
            32 -> return urlPassbook
            33 -> return servletPassbook
            34 -> return anden
            35 -> return travellersAllowed
            else -> return ""
        }
    }

    /**
     * Any index below this value is passed to the other three methods. A count above 36 therefore
     * reaches their else branches: an empty string from getProperty and an untouched info from
     * getPropertyInfo.
     */
    override fun getPropertyCount(): Int {
        return propertyCount
    }

    /**
     * Fills the caller's info in place instead of returning a new object, and never reads
     * properties. Every element name equals the Kotlin field name at the same index, which keeps
     * parsed values landing in the matching setProperty branch.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "errorCode"
                // Indices 0 to 29 all set this same namespace string, which is also the value of
                // the companion NAMESPACE.
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "errorDescription"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "ticketCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "purchaseTicketCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "discountRateCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "discountRateDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "sellingDate"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "terminalCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "travelDate"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "arrivalDate"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "origTrainStationCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "origTrainStationDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "arrivTrainStationCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "arrivTrainStationDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "trainCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "trainDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "coachNumber"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "seatCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "classCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "classDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            20 -> {
                // The type names the element class, not a list. Each repeated element arrives
                // through its own setProperty(20, ...) call and is appended there.
                info.type = TextInformation.TYPE
                info.name = "arrayTextInformation"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            21 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "cardNumber"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            22 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientIdCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientName"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            24 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "clientSurname"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            25 -> {
                // As with index 20, the element type is DocInformation, and each value is appended
                // to arrayDoc by setProperty(25, ...).
                info.type = DocInformation.TYPE
                info.name = "arrayDoc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            26 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "menuDesc"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            27 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "messageCercanias"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            28 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "pmrCode"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            29 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "pmrTelephone"
                info.namespace = "http://out.abonos.bean.wsm.garsanor.com"
            }

            30 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "anyWarning"
                // From index 30 through 35, the namespace is set to null instead of the shared
                // string used by indices 0 to 29.
                info.namespace = null
            }

            31 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "warningText"
                info.namespace = null
            }

            32 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "urlPassbook"
                info.namespace = null
            }

            33 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "servletPassbook"
                info.namespace = null
            }

            34 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = "anden"
                info.namespace = null
            }

            35 -> {
                // Describes one NominativeData element. Repeated elements are collected into
                // travellersAllowed by setProperty(35, ...).
                info.type = NominativeData.TYPE
                info.name = "travellersAllowed"
                info.namespace = null
            }

            else -> {}
        }
    }

    /**
     * Stores a parsed value at index. String indices replace their field, while list indices
     * append, so two arrayDoc values d1 then d2 leave arrayDoc as [d1, d2]. Indices outside 0 to
     * 35 are ignored without error.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // The cast is to String?, so a null value clears the field. Any non-String, non-null
            // value throws ClassCastException before the field changes.
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> ticketCode = value as String?
            3 -> purchaseTicketCode = value as String?
            4 -> discountRateCode = value as String?
            5 -> discountRateDesc = value as String?
            6 -> sellingDate = value as String?
            7 -> terminalCode = value as String?
            8 -> travelDate = value as String?
            9 -> arrivalDate = value as String?
            10 -> origTrainStationCode = value as String?
            11 -> origTrainStationDesc = value as String?
            12 -> arrivTrainStationCode = value as String?
            13 -> arrivTrainStationDesc = value as String?
            14 -> trainCode = value as String?
            15 -> trainDesc = value as String?
            16 -> coachNumber = value as String?
            17 -> seatCode = value as String?
            18 -> classCode = value as String?
            19 -> classDesc = value as String?

            20 -> {
                // Created on first use, so a response without this element leaves the field null
                // rather than holding an empty list.
                if (arrayTextInformation == null) {
                    arrayTextInformation = ArrayList<TextInformation?>()
                }
                // The cast runs before add. A value that is not a TextInformation therefore throws
                // ClassCastException and adds nothing, though the list may already have been
                // created just above.
                arrayTextInformation!!.add(value as TextInformation?)
            }

            21 -> cardNumber = value as String?
            22 -> clientIdCode = value as String?
            23 -> clientName = value as String?
            24 -> clientSurname = value as String?

            25 -> {
                // Same lazy creation as index 20, so the list exists only once at least one value
                // has arrived for index 25.
                if (arrayDoc == null) {
                    arrayDoc = ArrayList<DocInformation?>()
                }
                // Appends rather than replaces. Repeated calls keep arrival order, and a wrong
                // type throws ClassCastException before the add.
                arrayDoc!!.add(value as DocInformation?)
            }

            26 -> menuDesc = value as String?
            27 -> messageCercanias = value as String?
            28 -> pmrCode = value as String?
            29 -> pmrTelephone = value as String?
            30 -> anyWarning = value as String?
            31 -> warningText = value as String?
            32 -> urlPassbook = value as String?
            33 -> servletPassbook = value as String?
            34 -> anden = value as String?


            35 -> {
                // Same lazy creation as indices 20 and 25, so travellersAllowed stays null until a
                // value arrives for index 35.
                if (travellersAllowed == null) {
                    travellersAllowed = ArrayList<NominativeData?>()
                }
                // As with indices 20 and 25, the cast here is to a nullable type. A null value
                // is therefore appended as a null entry.
                travellersAllowed!!.add(value as NominativeData?)
            }

            else -> {}
        }
    }

    /**
     * Changes only how many indices ksoap2 visits; fields and lists keep their values. Setting 0,
     * for instance, makes the object serialize with no child elements even when fields are filled.
     */
    fun setPropertyCount(propertyCount: Int) {
        this.propertyCount = propertyCount
    }


    companion object {
        const val NAME: String = "CloseTicketOutBean"
        /**
         * The same string getPropertyInfo assigns as the namespace for indices 0 to 29.
         */
        const val NAMESPACE: String = "http://out.abonos.bean.wsm.garsanor.com"

        /**
         * Element names in index order. NAME_ELEMn holds the same text that getPropertyInfo sets
         * as the name for index n.
         */
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "ticketCode"
        private const val NAME_ELEM3 = "purchaseTicketCode"

        private const val NAME_ELEM4 = "discountRateCode"
        private const val NAME_ELEM5 = "discountRateDesc"
        private const val NAME_ELEM6 = "sellingDate"
        private const val NAME_ELEM7 = "terminalCode"
        private const val NAME_ELEM8 = "travelDate"
        private const val NAME_ELEM9 = "arrivalDate"
        private const val NAME_ELEM10 = "origTrainStationCode"
        private const val NAME_ELEM11 = "origTrainStationDesc"
        private const val NAME_ELEM12 = "arrivTrainStationCode"
        private const val NAME_ELEM13 = "arrivTrainStationDesc"
        private const val NAME_ELEM14 = "trainCode"
        private const val NAME_ELEM15 = "trainDesc"
        private const val NAME_ELEM16 = "coachNumber"
        private const val NAME_ELEM17 = "seatCode"
        private const val NAME_ELEM18 = "classCode"
        private const val NAME_ELEM19 = "classDesc"
        private const val NAME_ELEM20 = "arrayTextInformation"
        private const val NAME_ELEM21 = "cardNumber"
        private const val NAME_ELEM22 = "clientIdCode"
        private const val NAME_ELEM23 = "clientName"
        private const val NAME_ELEM24 = "clientSurname"
        private const val NAME_ELEM25 = "arrayDoc"
        private const val NAME_ELEM26 = "menuDesc"
        private const val NAME_ELEM27 = "messageCercanias"
        private const val NAME_ELEM28 = "pmrCode"
        private const val NAME_ELEM29 = "pmrTelephone"

        /**
         * Indices 30 to 35 are the ones getPropertyInfo describes with a null namespace.
         */
        private const val NAME_ELEM30 = "anyWarning"
        private const val NAME_ELEM31 = "warningText"
        private const val NAME_ELEM32 = "urlPassbook"
        private const val NAME_ELEM33 = "servletPassbook"
        private const val NAME_ELEM34 = "anden"
        private const val NAME_ELEM35 = "travellersAllowed"


        /**
         * Class object of this bean, in the same form as the TYPE values that getPropertyInfo
         * reads from TextInformation, DocInformation and NominativeData.
         */
        val TYPE: Class<CloseTicketOutBean> = CloseTicketOutBean::class.java
    }
}
