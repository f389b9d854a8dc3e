/*
 * Injectable holder for the presenter reference that TicketsPresenter.bindView assigns.
 */
package ticket.ui.mytickets

import javax.inject.Inject

class TicketsInteractor @Inject constructor() {

    lateinit var presenter: TicketsPresenter
}
