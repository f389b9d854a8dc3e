/*
 * Holds the reply to the ticket information lookup as a ksoap2 KvmSerializable, with an error
 * code, an error description and a list of TicketInfo entries at indices 0 to 2. When a reply is
 * read, each repeated ticketInformation element arrives as a separate setProperty call on index 2
 * and is appended to the list. The second constructor fills the bean from a TicketDetailOutBean
 * instead.
 */
package ticket.datamanager

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.model.TicketInfo

class TicketInformationOutBean : KvmSerializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Stays null until the setter, the converting constructor or the first setProperty call on
     * index 2 assigns a list, so getTicketInformation can return null.
     */
    private var ticketInformation: MutableList<TicketInfo>? = null

    companion object {
        val NAMESPACE = "http://out.consultaviajes.bean.wsm.garsanor.com"
        val NAME = "TicketInformationOutBean"
        val TYPE = TicketInformationOutBean::class.java
        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "ticketInformation"
    }

    constructor() : super()

    constructor(ticketDetailOutBean: TicketDetailOutBean) : super() {
        this.errorCode = ticketDetailOutBean.errorCode
        this.errorDescription = ticketDetailOutBean.errorDescription
        // A new list of the detail response's entries, one TicketInfo per TicketDetail.
        this.ticketInformation = ticketDetailOutBean.getTicketInformation().toMutableList()
    }

    fun getTicketInformation(): MutableList<TicketInfo>? {
        return ticketInformation
    }

    fun setTicketInformation(ticketInformation: MutableList<TicketInfo>) {
        this.ticketInformation = ticketInformation
    }

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> ticketInformation
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    /**
     * Indices outside 0 to 2 are ignored. Index 2 never replaces the list, so two calls with
     * entries A and B leave a list holding A and then B.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Each repeated ticketInformation element is appended to the list
                if (this.ticketInformation == null) {
                    ticketInformation = ArrayList()
                }
                ticketInformation?.add(value as TicketInfo)
            }
        }
    }

    /**
     * The two error fields get a null namespace, while the list entries take TicketInfo's own
     * NAMESPACE instead of this bean's.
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
                info.type = TicketInfo.TYPE
                info.name = NAME_ELEM2
                info.namespace = TicketInfo.NAMESPACE
            }
        }
    }

}
