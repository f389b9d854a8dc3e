/*
 * Screen that shows fare prices and hands user actions to RaltaVioPresenter. onCreate builds the
 * Dagger component, injects the fields, binds the presenter and passes on the isChange extra. Data
 * loads once, when the first enter animation completes. On resume the displayed fare price text is
 * parsed back into PriceManager.prices and the payment type. updatePrices refreshes every price
 * and tells the presenter whether to recalculate.
 */
package ticket.ui.purchase.purchase.raltavio

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.datamanager.price.PriceManager
import ticket.datamanager.price.models.PriceCalculateOutBean
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.raltavio.di.DaggerRaltaVioComponent
import ticket.ui.purchase.purchase.raltavio.di.RaltaVioComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.ui.UiUtilities

class RaltaVioActivity : AppCompat() {

    // Presenters
    @Inject
    lateinit var presenter: RaltaVioPresenter
    /**
     * Keeps loadData from running on later enter-animation callbacks; without it, each callback
     * would reload the data.
     */
    var loaded: Boolean = false

    @Inject
    lateinit var purchaseApi: PurchaseApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fare_selector)
        // The lazy component is built on this first access. Injection has to come before bindView,
        // which uses the injected presenter.
        component.inject(this)
        presenter.bindView(this)
        loaded = false
        // Defaults to false when the launching intent carries no such extra.
        presenter.isChange = intent.getBooleanExtra("isChange", false)
        UiUtilities.notOpenKeyboard(window)
    }

    fun nextButtonListener(recalculate: Boolean) {
        presenter.nextButtonListener(recalculate)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!loaded) {
            presenter.loadData()
            loaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when the fare price view shows non-empty text, because that text is the source
        // for both the total price and the payment method.
        if (findViewById<View>(com.garsanor.ticket.R.id.price_include).findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).getText() != null && findViewById<View>(com.garsanor.ticket.R.id.price_include).findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).getText().length != 0) {
            val prices: PriceCalculateOutBean? = PriceManager.prices
            if (prices != null) {
                // Removes the euro and points markers from the displayed text, so totalPrice keeps
                // only the remaining amount text.
                prices.totalPrice =
                        findViewById<View>(com.garsanor.ticket.R.id.price_include).findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).getText().toString()
                                .replace(Constants.MONEDA_EURO, "")
                                .replace(Constants.PUNTOS_TYPE, "")
            }
            // The euro marker is checked first, so text with both markers selects credit card.
            // Text with neither marker leaves typeCardSelected unchanged.
            if (findViewById<View>(com.garsanor.ticket.R.id.price_include).findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).getText().contains(Constants.MONEDA_EURO)) {
                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
            } else if (findViewById<View>(com.garsanor.ticket.R.id.price_include).findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).getText().contains(Constants.PUNTOS_TYPE)) {
                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_TEMPO
            }
        }
    }

    /**
     * Actualiza todos los precios de lo seleccionado
     * @param exceptionMessage
     */
    fun updatePrices(exceptionMessage: String) {
        presenter.updateAllPrices()
        // Any message other than Constants.OK counts as a failure: true is passed to
        // nextButtonListener and the message is shown. Otherwise false is passed and a
        // prices-updated notice appears.
        if (exceptionMessage != Constants.OK) {
            presenter.nextButtonListener(true)
            SnackbarNotification.info(this, exceptionMessage)
        } else {
            presenter.nextButtonListener(false)
            SnackbarNotification.info(this, getString(R.string.pricesUpdated))
        }
    }

    // region COMPONENTES INYECCION
    val component: RaltaVioComponent by lazy {
        // Needs the application to be App, because that is where the AppComponent dependency comes
        // from.
        DaggerRaltaVioComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }
    // endregion
}
