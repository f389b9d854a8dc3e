/*
 * Shows the payment screen. onCreate injects the presenter through the Dagger component, binds
 * itself to it, stores the two ancillary flags from the intent and then asks the presenter to
 * retrieve the user's cards.
 */
package ticket.ui.purchase.purchase.payment

import android.os.Bundle
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.ui.purchase.purchase.payment.di.DaggerPaymentComponent
import ticket.ui.purchase.purchase.payment.di.PaymentComponent
import ticket.utilidades.AppCompat

class PaymentActivity : AppCompat() {

  @Inject
  lateinit var presenter: PaymentPresenter

  var isAncillaryAfterSalePayment = false
  var ancillarySelected = false

  val component: PaymentComponent by lazy {
    DaggerPaymentComponent.builder()
      .appComponent((application as App).appComponent)
      .activity(this)
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_payment)

    component.inject(this)
    presenter.bindView(this)

    // Ancillary flags passed in the launching intent
      isAncillaryAfterSalePayment =
          intent.getBooleanExtra("isAncillaryAfterSalePayment", false)
      ancillarySelected = intent.getBooleanExtra("ancillarySelected", false)

    // The flags are set before this call because PaymentPresenter.initAdapter passes them to
    // PaymentAdapter when it builds the list.
    presenter.retrieveCards()
  }
}
