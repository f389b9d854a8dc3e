/*
 * Shows the purchase summary before payment, with most work handed to an injected
 * SummaryPresenter. onCreate reads the "isQR", "isAfterSale" and "ancillarySelected" extras,
 * injects through a lazily built Dagger component, then asks the presenter to build the list,
 * price, listeners and payment state. PurchaseManager.type adds steps: a change sets its own title
 * and payment method, an after-sale copies the payment mode of the first ticket. onResume
 * refreshes the selected card, the total and the passenger list each time the screen returns.
 * Seats are reset both on back press and on destroy.
 */
package ticket.ui.purchase.purchase.summary

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_summary.*

import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.api.UserApi
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.ticket.TicketInfoManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.summary.adapter.SummaryAdapter
import ticket.ui.purchase.purchase.summary.di.DaggerSummaryComponent
import ticket.ui.purchase.purchase.summary.di.SummaryComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed

import com.garsanor.wsm.R

class SummaryActivity : AppCompat() {

    @Inject lateinit var purchaseApi: PurchaseApi
    @Inject lateinit var userApi: UserApi
    @Inject lateinit var presenter: SummaryPresenter
    var isAncillaryAfterSale: Boolean = false
    var ancillarySelected: Boolean = false
    /**
     * Built on first access, which is the inject call in onCreate, after the application and its
     * appComponent exist.
     */
    val component: SummaryComponent by lazy {
        DaggerSummaryComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this@SummaryActivity)
                .build()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.resetSeats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        val isQR = intent.getBooleanExtra("isQR", false)
        isAncillaryAfterSale = intent.getBooleanExtra("isAfterSale", false)
        ancillarySelected = intent.getBooleanExtra("ancillarySelected", false)
        // Must run before any presenter call, since presenter is lateinit and reading it earlier
        // throws.
        component.inject(this)
        presenter.bindView(this, isQR)
        summary_toolbar.getToolBarButton().setOnClickListener { onBackPressed() }
        // QR purchases use a separate adapter setup.
        if(!isQR)presenter.initAdapter()
        else presenter.initAdapterQR()
        presenter.updateTotalPrice(isQR, ancillarySelected)
        presenter.initListeners()
        presenter.resetPaymentMethod()
        presenter.checkGraphicSelection()
        when {
            PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value -> {
                summary_toolbar.putText(resources.getString(R.string.accesResumenCambio))
                presenter.setChangePaymentMethod()
            }
            PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.aftersale.value -> {
                // Takes the payment mode of the first ticket of the current travel.
                PurchaseManager.typeCardSelected = TicketInfoManager.travelBean!!.tickets!![0]!!.modalidadPago
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.resetSeats()
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is used only when the activity is closing, not when another screen
        // covers it.
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            // Card refresh is skipped for changes; an after-sale needs a non-empty card alias, and
            // a null or other type always refreshes.
            PurchaseManager.type != Listed.TypeTicket.Change.value -> {
                when {
                    PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.aftersale.value -> {
                        when {
                            PurchaseManager.aliasCardSelected != null && PurchaseManager.aliasCardSelected?.isNotEmpty() == true -> {
                                presenter.cardSelected()
                                presenter.checkPaymentMethod()
                            }
                        }
                    }
                    else -> {
                        presenter.cardSelected()
                        presenter.checkPaymentMethod()
                    }
                }
            }
        }
        // The extras are read again from the intent on every resume.
        isAncillaryAfterSale = intent.getBooleanExtra("isAfterSale", false)
        ancillarySelected = intent.getBooleanExtra("ancillarySelected", false)
        presenter.updateTotalPrice(intent.getBooleanExtra("isQR", false), ancillarySelected)
        if (!intent.getBooleanExtra("isQR", false)){
            passenger_summary_list.layoutManager = LinearLayoutManager(this)
            // When fareTravelers is null or empty, no new adapter is set and the list keeps
            // whatever it showed before.
            if (!PurchaseManager.fareTravelers.isNullOrEmpty()) {
                passenger_summary_list.adapter = SummaryAdapter(PurchaseManager.fareTravelers, this)
            }
        }
    }

}
