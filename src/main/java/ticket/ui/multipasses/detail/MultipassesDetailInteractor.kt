/*
 * Injectable interactor whose only state is a presenter reference assigned later.
 */
package ticket.ui.multipasses.detail

import javax.inject.Inject

class MultipassesDetailInteractor @Inject
constructor() {

    lateinit var presenter: MultipassesDetailPresenter

}
