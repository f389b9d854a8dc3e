/*
 * Declares an empty class with no fields or methods.
 */
package ticket.datamanager.ticket

class TicketInfoBBDD
