/*
 * Holds only a presenter reference, assigned by CancelPresenter.bindView.
 */
package ticket.ui.purchase.cancel

import javax.inject.Inject

class CancelInteractor @Inject constructor() {

    lateinit var presenter: CancelPresenter
}
