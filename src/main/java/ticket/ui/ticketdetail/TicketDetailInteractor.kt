/*
 * Holds a presenter reference and has no behaviour of its own.
 */
package ticket.ui.ticketdetail

import javax.inject.Inject

class TicketDetailInteractor @Inject constructor(){

    lateinit var presenter: TicketDetailPresenter

}
