/*
 * Shows the tickets of the current travel, adapting the screen to the integer `type` passed in the
 * launching intent. On creation it builds a Dagger component from the application's
 * `AppComponent`, injects the APIs and presenter, binds itself to the presenter and picks which
 * controls and toolbar style to show from `type`. The ticket list is read from the shared
 * `TicketInfoManager.travelBean`, which must already be set or the `!!` dereferences throw.
 * Tickets are handed to the presenter only once, after the enter animation finishes. Leaving the
 * screen either restarts at the main screen or pops normally, and cancels any pending calls held
 * in `TravelerServices.consultCoffeCalls`.
 */
package ticket.ui.ticketdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import com.garsanor.wsm.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ticket_details.*
import retrofit2.Call
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.api.UserApi
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.TravelerServices
import ticket.ui.main.MainRouter
import ticket.ui.ticketdetail.di.DaggerTicketDetailComponent
import ticket.ui.ticketdetail.di.TicketDetailComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.UtilWebService
import ticket.utilidades.accesibility.Accesibility

class TicketDetailActivity : AppCompat() {

    /**
     * Built lazily on first access, which is `inject` in `onCreate`; the cast requires the
     * application object to be an `App`.
     */
    val component: TicketDetailComponent by lazy {
        DaggerTicketDetailComponent.builder().appComponent((application as App).appComponent)
            .activity(this)
            .build()
    }

    lateinit var toolbar: ToolBarCustom

    @Inject
    lateinit var userApi : UserApi

    @Inject
    lateinit var purchaseApi : PurchaseApi

    @Inject
    lateinit var presenter: TicketDetailPresenter

    /**
     * Stays -1 when the intent carries no "type" extra, so none of the `Listed` comparisons below
     * should match unless one of them uses -1.
     */
    var type = -1

    /**
     * Guards `showTickets` so that it runs at most once, even if the enter animation completes
     * again.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)
        // `setDefaultNightMode` is process-wide, so every activity is forced into non-night mode,
        // not just this one.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO)

        // Injection must happen before `bindView`, since `presenter` is a `lateinit` field filled
        // here.
        component.inject(this)
        presenter.bindView(this)

        type = intent.getIntExtra("type", -1)

        // Three layouts are possible. Cancel shows only the cancel button. Multipass and the
        // default case show the bottom navigation instead. Only the default case uses the detail
        // toolbar style and asks the presenter to check ancillaries.
        if (type == Listed.TypeTicket.Cancel.value) {
            button_princ_cancel.visibility = View.VISIBLE
            navigation_ticket_detail.visibility = View.GONE
            ticketDetailsToolbar.contentTypeToolbar(Listed.Toolbar.DefaultClose.style)
        }else if(presenter.isMultipass()){
            button_princ_cancel.visibility = View.GONE
            navigation_ticket_detail.visibility = View.VISIBLE
            ticketDetailsToolbar.contentTypeToolbar(Listed.Toolbar.DefaultClose.style)
        }else{
            button_princ_cancel.visibility = View.GONE
            navigation_ticket_detail.visibility = View.VISIBLE
            ticketDetailsToolbar.contentTypeToolbar(Listed.Toolbar.ToolbarTicketDetail.style)
            presenter.checkAncillaries(type)
        }

        initView(
            TicketInfoManager.travelBean!!.tickets,
            type
        )

        presenter.refactorBar(type)

        btnlocal.setOnClickListener { onLastSavedInfoClick(this, it) }
        Accesibility.setContentDescription(
                btnlocal,
                btnlocal.getText(),
                getString(R.string.lblBoton)
        )

        LoadingManager.defaultLoading(this, false, "Cargando billetes")

        // Hidden after every branch; the click listener set in `onListenerCreate` remains
        // attached, so it only takes effect if something later makes the image visible.
        ticketDetailsToolbar.findViewById<ImageView>(com.garsanor.ticket.R.id.imgAncillaries).visibility = View.GONE
    }

    private fun initView(listBean: List<TicketInfo>?, type: Int) {
        onListenerCreate(listBean, type)
    }

    private fun onListenerCreate(listBean: List<TicketInfo>?, type: Int) {
        // The `type` captured by the ancillaries listener is the value read in `onCreate`.
        ticketDetailsToolbar.getToolBarButton().setOnClickListener { onToolbarBackClick(this, it) }
        ticketDetailsToolbar.findViewById<ImageView>(com.garsanor.ticket.R.id.imgAncillaries)
            .setOnClickListener { onAncillariesClick(this, type, it) }
        presenter.bottomNavListeners(listBean)
    }

    override fun onBackPressed() {
        // For these flow types, back clears the task through `MainRouter` instead of returning to
        // the previous activity.
        if (type == Listed.TypeTicket.Booking.value
                || type == Listed.TypeTicket.Change.value
                || type == Listed.TypeTicket.CancelMultiPass.value
                || type == Listed.TypeTicket.Cancel.value
                || type == Listed.TypeTicket.aftersale.value
                || type == Listed.TypeTicket.ToProcessChange.value ) {
                MainRouter.closeAllActivitiesAndLaunch(this)
        } else {
            super.onBackPressed()
        }

        // Runs after navigation in both branches. Each pending call is cancelled, then the list is
        // replaced with a new empty one so cancelled calls are not kept.
        if (TravelerServices.consultCoffeCalls != null && !TravelerServices.consultCoffeCalls.isEmpty()) {
            for (call in TravelerServices.consultCoffeCalls) {
                call.cancel()
            }
            TravelerServices.consultCoffeCalls = ArrayList<Call<List<CoffeChecking>>>()
        }
    }

    /**
     * Ticket display is deferred until the enter transition ends; it uses the same `travelBean`
     * and `type` as `onCreate`.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!loaded) {
            presenter.showTickets(
                TicketInfoManager.travelBean!!.tickets,
                type
            )
            loaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing activity gets the exit animation; a plain pause does not.
        if (isFinishing) overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
    }

    override fun onResume() {
        super.onResume()
        // `btnlocal` is visible only for the MyTickets type while there is no connection; every
        // other case hides it.
        presenter.checkConnection()
        if (type == Listed.TypeTicket.MyTickets.value) {
            if (!UtilWebService.checkInternetConnection(this)) {
                btnlocal.visibility = View.VISIBLE
            } else {
                btnlocal.visibility = View.GONE
            }
        } else {
            btnlocal.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These handlers take the activity explicitly and pass clicks through
         * `DebounceOnClickListener`, so rapid repeat taps are ignored. A null view throws at
         * `it!!`.
         */
        fun onToolbarBackClick(activity: TicketDetailActivity, it: View?) {
            if (DebounceOnClickListener.performClick(it!!)) {
                activity.onBackPressed()
            }
        }

        fun onAncillariesClick(activity: TicketDetailActivity, type: Int, it: View?) {
            if (DebounceOnClickListener.performClick(it!!)) {
                activity.presenter.onClickAncillaries(type)
            }
        }

        /**
         * The message is built around the `lastTimeDDBB` of the first ticket. A null or empty
         * ticket list throws here, and this handler is not debounced.
         */
        fun onLastSavedInfoClick(activity: TicketDetailActivity, it: View?) {
            BottomSheetMenu.createTextDialog(
                activity,
                activity.getString(R.string.ultimaGuardado)
                        + TicketInfoManager.travelBean!!.tickets!![0]!!.lastTimeDDBB
                        + activity.getString(R.string.ultimaGuardadoCont)
            ).show()
        }
    }
}
