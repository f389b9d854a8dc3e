/*
 * Injectable splash interactor; its presenter field must be set before it is read.
 */
package ticket.ui.splash

import javax.inject.Inject

import ticket.ui.base.BaseInteractor

class SplashInteractor @Inject constructor() : BaseInteractor() {

    lateinit var presenter: SplashPresenter
}
