/*
 * Carries a ticket code, the NominativeData attached to it and a traveller order as a ksoap2
 * KvmSerializable, so the SOAP serializer reads and writes the three fields by position.
 * getPropertyCount reports three slots, and getProperty, getPropertyInfo and setProperty must map
 * each of indices 0, 1 and 2 to the same field.
 */
package ticket.datamanager.change.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.NominativeData

class NominativeDataTicket : KvmSerializable, Serializable {

    var ticketCode: String? = null
    var nominativeData: NominativeData? = null
    var travellerOrder: String? = null

    constructor() : super() {}

    /**
     * Copies the three references from another instance, so afterwards both objects share the same
     * NominativeData object.
     */
    constructor(nominativeData: NominativeDataTicket) {
        this.ticketCode = nominativeData.ticketCode
        this.nominativeData = nominativeData.nominativeData
        this.travellerOrder = nominativeData.travellerOrder
    }

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return ticketCode
            1 -> return nominativeData
            2 -> return travellerOrder
        }
        // Any index outside 0 to 2 yields null.
        return null
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    /**
     * Every slot gets a null namespace rather than NAMESPACE, and slot 1 is typed by
     * NominativeData.TYPE instead of a string class.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = NominativeData.TYPE
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
        }
    }

    /**
     * A value of the wrong type for its slot throws ClassCastException, a null clears the field,
     * and unknown indices are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> ticketCode = value as String?
            1 -> nominativeData = value as NominativeData?
            2 -> travellerOrder = value as String?
        }
    }


    companion object {

        @JvmField
        val TYPE = NominativeDataTicket()::class.java
        private val serialVersionUID = 1L
        const val NAME = "NominativeDataTicket"
        const val NAMESPACE = "http://nominativo.bean.wsm.garsanor.com"
        private val NAME_ELEM0 = "ticketCode"
        private val NAME_ELEM1 = "nominativeData"
        private val NAME_ELEM2 = "travellerOrder"
    }
}
