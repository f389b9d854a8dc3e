package ticket.datamanager.moreapps

import android.app.Activity
import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import com.garsanor.wsm.R
import ticket.app.api.LorlavanApi
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.datamanager.price.PriceManager
import ticket.datamanager.ticket.TicketDetailManager
import ticket.ui.login.LoginPresenter
import ticket.ui.mytickets.adapter.ViewHolderMyTickets
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment
import ticket.ui.purchase.purchase.summary.SummaryPresenter
import ticket.utilidades.Listed

/**
 * One listener serves several dialogs. Each constructor stores an action code plus two untyped
 * arguments, and onClick casts them back for the matching handler.
 */
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Codes are 0 MoreApps, 1 annul, 2 login, 3 tickets, 4 Lorlavan, 5 payment and 6 summary. A new
     * constructor needs an unused code and a matching branch in onClick.
     */
    val action: Int

    val primary: Any
    val secondary: Any

    /**
     * Annull
     */
    constructor(numberTicketCode: String, activity: Activity) {
        // Overloads are told apart only by parameter types. A plain String code selects annul (1),
        // while a Ref.ObjectRef<String> with an Activity selects MoreApps (0).
        this.action = 1
        this.primary = numberTicketCode
        this.secondary = activity
    }

    /**
     * Login
     */
    constructor(smsCode: Ref.ObjectRef<String>, loginPresenter: LoginPresenter) {
        this.action = 2
        this.primary = smsCode
        this.secondary = loginPresenter
    }

    /**
     * Lorlavan
     */
    constructor(activity: Activity, lorlavanApi: LorlavanApi) {
        this.action = 4
        this.primary = lorlavanApi
        this.secondary = activity
    }

    /**
     * Tickets
     */
    constructor(viewHolderMyTickets: ViewHolderMyTickets, travelInfo: TravelInfo) {
        this.action = 3
        this.primary = viewHolderMyTickets
        this.secondary = travelInfo
    }

    /**
     * MoreApps
     */
    constructor(urlDownload: Ref.ObjectRef<String>, activity: Activity) {
        this.action = 0
        this.primary = urlDownload
        this.secondary = activity
    }

    /**
     * Payment
     */
    constructor(primary: Ref.ObjectRef<String>, secondary: ViewHolderPayment) {
        // Payment, summary and login all take a Ref.ObjectRef<String> first, so the second
        // argument's type alone decides the action.
        this.action = 5
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Summary
     */
    constructor(primary: Ref.ObjectRef<String>, secondary: SummaryPresenter) {
        this.action = 6
        this.primary = primary
        this.secondary = secondary
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each branch's casts must match what its constructor stored, or the click throws
        // ClassCastException. A code with no branch does nothing.
        when (this.action) {

             6 -> {
                 // As the accept button of the PIN dialog in SummaryPresenter.nextActions
                 PurchaseManager.paymentCodeWrote = (primary as Ref.ObjectRef<String>).element
                 PurchaseManager.paymentError = false
                 (secondary as SummaryPresenter).buyActions()
            }
            5 -> {
                // As the accept button of the new-card PIN dialog in ViewHolderPayment
                val holder = secondary as ViewHolderPayment
                PurchaseManager.paymentCodeWrote = (primary as Ref.ObjectRef<String>).element
                PurchaseManager.aliasCardSelected = holder.activity.getString(R.string.newCreditCard)
                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
                PurchaseManager.isNewCreditCard = true
                PurchaseManager.selectedCardReference = null
                if (holder.isAncillaryAfterSalePayment) holder.activity.onBackPressed()
                else PriceManager.recalculatePrice(holder.activity, false, false, holder.ancillarySelected)
            }
            // The constructor stores lorlavanApi as primary and activity as secondary. The handler
            // receives them back in activity-first order.
            4 -> {
                PurchaseManager.actionLorlavan(
                    secondary as Activity,
                    primary as LorlavanApi
                ).onClick(dialog, which)
            }
            3 -> {
                // As the change conditions dialog of ViewHolderMyTickets: the detail in Change mode
                val viewHolder = this.primary as ViewHolderMyTickets
                LoadingManager.defaultLoading(viewHolder.ticketsActivity, true, viewHolder.ticketsActivity.getString(R.string.cargando))
                TicketDetailManager.retrieveTicketDetail(viewHolder.ticketsActivity, this.secondary as TravelInfo, Listed.TypeTicket.Change.value)
            }
            2 -> {
                (secondary as LoginPresenter).loginActivity.loginWithSMSCode((primary as Ref.ObjectRef<String>).element)
            }
            1 -> {
                AnnulationMultipassesManager.annullMultipass(
                    primary as String,
                    secondary as Activity
                )
            }
            0 -> {
                MoreAppsThread.onUpdateClick(
                    primary as Ref.ObjectRef<String>,
                    secondary as Activity,
                    dialog,
                    which
                )
            }
        }
    }
}
