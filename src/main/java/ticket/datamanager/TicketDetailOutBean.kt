/*
 * Holds the reply to a ticket detail lookup: an error code and description plus the ticket details
 * the SOAP response carried. ksoap2 fills it through setProperty, where index 2 adds one
 * TicketDetail per call, and callers read the details through getTicketInformation, which wraps
 * each in a TicketInfo.
 */
package ticket.datamanager

import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.model.TicketDetail.TicketDetail
import ticket.datamanager.model.TicketInfo

class TicketDetailOutBean :
    KvmSerializable {


    /**
     * Null until a detail arrives or a list is passed in; outside code can replace it only through
     * setTicketInformation.
     */
    var ticketDetail: MutableList<TicketDetail>? = null
        private set
    //errordetailinfo
    var errorCode: String? = null
    var errorDescription: String? = null

    constructor() {}

    /**
     * Copies only the two error fields; the detail list stays null.
     */
    constructor(ticketInformationOutBean: TicketInformationOutBean) {
        this.errorCode = ticketInformationOutBean.errorCode
        this.errorDescription = ticketInformationOutBean.errorDescription
    }


    /**
     * Builds a new list on each call, so editing the result leaves ticketDetail untouched; null or
     * empty input gives an empty list, and two details give two TicketInfo in the same order.
     */
    fun getTicketInformation(): List<TicketInfo> {
        val list = ArrayList<TicketInfo>()
        if (this.ticketDetail != null) {
            if (!this.ticketDetail?.isEmpty()!!) {
                for (ticketDetail in this.ticketDetail!!) {
                    list.add(TicketInfo(ticketDetail))
                }
            }
        }
        return list
    }

    fun setTicketInformation(ticketInformation: MutableList<TicketDetail>?) {
        this.ticketDetail = ticketInformation
    }


    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.errorCode
            1 -> return this.errorDescription
            2 -> return this.ticketDetail

        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // The error elements carry no namespace, while the detail element uses NAMESPACE.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = TicketDetail.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            else -> {
            }// Nothing to do
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.errorCode = value as String?
            1 -> this.errorDescription = value as String?
            2 -> {
                // Each ticketDetail element arrives as its own call with index 2, so the list is
                // created on first use and appended to; three elements leave three entries.
                if (this.ticketDetail == null) {
                    this.ticketDetail = ArrayList()
                }
                this.ticketDetail?.add(value as TicketDetail)
            }
        }
    }


    companion object {
        val NAMESPACE = "http://out.billetes.consulta.bean.wsm.garsanor.com"
        val NAME = "TicketDetailOutBean"
        val TYPE = TicketDetailOutBean::class.java

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "ticketDetail"

    }

}
