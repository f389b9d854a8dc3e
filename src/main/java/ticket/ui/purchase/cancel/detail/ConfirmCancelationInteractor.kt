/*
 * Injectable class holding a back-reference to the presenter, which bindView sets.
 */
package ticket.ui.purchase.cancel.detail

import javax.inject.Inject

class ConfirmCancelationInteractor @Inject constructor() {

    lateinit var presenter: ConfirmCancelationPresenter
}
