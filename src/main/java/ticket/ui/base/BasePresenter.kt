/*
 * Generic presenter base with a Dagger field-injected interactor; reading it before injection
 * throws.
 */
package ticket.ui.base

import javax.inject.Inject

open class BasePresenter<I : BaseInteractor> {

    @Inject
    lateinit var interactor: I
}
