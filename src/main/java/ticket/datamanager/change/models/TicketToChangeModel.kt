/*
 * Wraps a nullable, mutable list of TicketToChange entries to be changed.
 */
package ticket.datamanager.change.models

class TicketToChangeModel{
	var ticketsToChange: MutableList<TicketToChange>? = null
}
