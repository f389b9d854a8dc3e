/*
 * An empty class with no annotations, so it provides no bindings.
 */
package ticket.ui.ticketdetail.di

class TicketDetailModule {

}
