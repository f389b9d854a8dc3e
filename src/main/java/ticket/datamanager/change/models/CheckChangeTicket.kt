/*
 * Holds a nullable list of per-ticket change availability checks.
 */
package ticket.datamanager.change.models

import java.util.ArrayList

class CheckChangeTicket {

    var listTickets: ArrayList<ModelCheckChangeTicket>? = null
}
