/*
 * Empty open type that bounds BasePresenter's interactor parameter.
 */
package ticket.ui.base

open class BaseInteractor
