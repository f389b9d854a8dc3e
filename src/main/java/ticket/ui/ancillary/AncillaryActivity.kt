/*
 * Shows the ancillary selection screen and wires a Dagger component from the App's appComponent.
 * onCreate must inject first, because it then reads the "isReturn" extra into the presenter. On
 * the outbound leg it records PriceManager's total as AncillaryManager.originalTicketPrice,
 * publishes purchaseApi to AncillaryManager and binds the presenter. Data loads once, after the
 * enter animation. onResume reads the fare text shown on screen back into AncillaryManager and
 * resets the shared price fields before any recalculation.
 */
package ticket.ui.ancillary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.datamanager.price.PriceManager
import ticket.ui.ancillary.di.AncillaryComponent
import ticket.ui.ancillary.di.DaggerAncillaryComponent
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.Listed

class AncillaryActivity : AppCompatActivity() {

    /**
     * Makes loadData run only on the first onEnterAnimationComplete, not on later ones.
     */
    var loaded: Boolean = false

    @Inject
    lateinit var presenter: AncillaryPresenter

    @Inject
    lateinit var purchaseApi: PurchaseApi

    /**
     * Built lazily on first access, which happens in onCreate once application is available.
     */
    val component: AncillaryComponent by lazy {
        val appComponent = (application as App).appComponent
        DaggerAncillaryComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, drops the ancillaries held by the presenter.
        presenter.removeAncillaries()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ancillary)
        component.inject(this)
        presenter.isReturn = intent.getBooleanExtra("isReturn", false)
        if (!presenter.isReturn) {
            // Falls back to "0.00" when no prices or total exist. The return leg skips this,
            // keeping the value set for the outbound leg.
            AncillaryManager.originalTicketPrice = PriceManager.prices?.totalPrice ?: "0.00"
        }
        AncillaryManager.purchaseApi = purchaseApi
        presenter.bindView(this)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!this.loaded) {
            presenter.loadData()
            this.loaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // The custom exit transition applies only when the activity is actually finishing, not
            // on every pause.
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        super.onResume()
        val totalPrice = findViewById<View>(com.garsanor.ticket.R.id.price_include)
                .findViewById<TextView>(com.garsanor.ticket.R.id.fare_price).text
        // Missing or empty fare text skips the whole update, leaving AncillaryManager's totals
        // unchanged.
        if (totalPrice != null && totalPrice.isNotEmpty()) {
            var price = findViewById<View>(com.garsanor.ticket.R.id.price_include)
                    .findViewById<TextView>(com.garsanor.ticket.R.id.fare_price)
                    .text.toString().replace(Constants.MONEDA_EURO, "")
            // After the MONEDA_EURO and PUNTOS_TYPE substrings are removed, the rest is stored as
            // AncillaryManager.totalPrice.
            price = price.replace(Constants.PUNTOS_TYPE, "")
            AncillaryManager.totalPrice = price
            // Both the shared total and originalTicketPrice are set to onlyTicketsPrice, so they
            // hold the ticket-only value.
            PriceManager.prices?.totalPrice = AncillaryManager.onlyTicketsPrice
            AncillaryManager.originalTicketPrice = AncillaryManager.onlyTicketsPrice
            if (PurchaseManager.type != null) {
                // Only for Booking purchases: forces the credit card payment method, then
                // recalculates the ancillary price.
                if (PurchaseManager.type!! == Listed.TypeTicket.Booking.value) {
                    PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
                    PriceManager.recalculateAncillaryPrice(this, false)
                }
            }
        }
    }
}
