package ticket.datamanager.moreapps

import android.app.Activity
import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import ticket.app.api.LorlavanApi
import ticket.datamanager.TravelInfo
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.ui.login.LoginPresenter
import ticket.ui.mytickets.adapter.ViewHolderMyTickets
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment
import ticket.ui.purchase.purchase.summary.SummaryPresenter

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
    constructor(urlDownload: String, activity: Activity) {
        // Overloads are told apart only by parameter types. A plain String url selects annul (1),
        // while a Ref.ObjectRef<String> with an Activity selects MoreApps (0).
        this.action = 1
        this.primary = urlDownload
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
    constructor(activity: Activity, param: LorlavanApi) {
        this.action = 4
        this.primary = param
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

    override fun onClick(di: DialogInterface, i: Int) {
        // Each branch's casts must match what its constructor stored, or the click throws
        // ClassCastException. A code with no branch does nothing.
        when (this.action) {

             6 -> {
                 SummaryPresenter.onPinConfirm(
                     primary as Ref.ObjectRef<String>,
                     secondary as SummaryPresenter,
                     di,
                     i
                 )
            }
            5 -> {
                ViewHolderPayment.onNewCardCodeConfirm(
                    primary as Ref.ObjectRef<String>,
                    secondary as ViewHolderPayment,
                    di,
                    i
                )
            }
            // The constructor stores param as primary and activity as secondary. The handler
            // receives them back in activity-first order.
            4 -> {
                PurchaseManager.onActionLorlavanClick(
                    secondary as Activity,
                    primary as LorlavanApi,
                    di,
                    i
                )
            }
            3 -> {
                ViewHolderMyTickets.onChangeDialogClick(
                    this.primary as ViewHolderMyTickets,
                    this.secondary as TravelInfo,
                    di,
                    i
                )
            }
            2 -> {
                LoginPresenter.confirmSmsCode(
                    primary as Ref.ObjectRef<String>,
                    secondary as LoginPresenter,
                    di,
                    i
                )
            }
            1 -> {
                AnnulationMultipassesManager.onAnnullConfirmClick(
                    primary as String,
                    secondary as Activity,
                    di,
                    i
                )
            }
            0 -> {
                MoreAppsThread.onUpdateClick(
                    primary as Ref.ObjectRef<String>,
                    secondary as Activity,
                    di,
                    i
                )
            }
        }
    }
}
