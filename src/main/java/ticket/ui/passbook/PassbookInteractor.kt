/*
 * Injectable no-argument class with one lateinit field and no behaviour.
 */
package ticket.ui.passbook

import javax.inject.Inject

class PassbookInteractor @Inject constructor() {
    lateinit var presenter: PassbookInteractor
}
