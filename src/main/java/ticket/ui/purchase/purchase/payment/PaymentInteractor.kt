/*
 * Holds a back reference to the presenter, set in PaymentPresenter.bindView, and an injected
 * LorlavanApi.
 */
package ticket.ui.purchase.purchase.payment

import javax.inject.Inject
import ticket.app.api.LorlavanApi

class PaymentInteractor @Inject constructor() {

  lateinit var presenter: PaymentPresenter

  @Inject
  lateinit var lorlavanApi: LorlavanApi

  fun obtenerDatosLorlavan() {
  }

}
