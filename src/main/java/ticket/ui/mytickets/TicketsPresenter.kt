/*
 * Drives the tickets screen from MyTicketsManager.allTickets, which TicketsRouter.launch sets
 * before the activity starts. bindView must be called first, because every other method reads the
 * lateinit activity. checkTickets chooses between two views. One is an empty-state panel with
 * purchase links. The other is the ticket list with pull-to-refresh, which loadTickets fills with
 * a header-grouped adapter and a matching header decoration.
 */
package ticket.ui.mytickets

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garsanor.services.utils.RSConst
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.dialog.LoadingManager
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.TravelInfo
import ticket.datamanager.mytickets.MyTicketsManager
import ticket.ui.mytickets.adapter.AdapterMyTickets
import ticket.ui.mytickets.adapter.HeaderItemDecoration
import ticket.ui.purchase.purchase.travelselector.TravelSelectorRouter
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.MyTicketsAdapterUtils
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.checkLocalTickets.CheckLocal

class TicketsPresenter @Inject constructor() {

    @Inject
    lateinit var interactor: TicketsInteractor
    lateinit var activity: TicketsActivity

    fun bindView(activity: TicketsActivity) {
        this.activity = activity
        // Gives the interactor a back-reference; the interactor is already injected when the
        // activity calls this.
        this.interactor.presenter = this
    }

    fun initView() {
        val toolBarMyTickets = activity.findViewById<ToolBarCustom>(R.id.my_tickets_toolbar)

        // Back navigation runs only when the debounce check accepts the click, so rapid taps do
        // not trigger it twice.
        toolBarMyTickets.getToolBarButton().setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                onBackClicked()
            }
        }

    }


    fun checkTickets() {

        val allTickets = MyTicketsManager.allTickets

        // A null list and an empty list both show the empty-state panel. When the device is also
        // offline, a snackbar says that no tickets are saved, so an empty list with no connection
        // shows both.
        if (allTickets == null || allTickets.isEmpty()) {
            if (!UtilWebService.checkInternetConnection(activity)) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.noTicketsSaved))
            }

            activity.findViewById<LinearLayout>(R.id.constraint_no_tickets).setVisibility(View.VISIBLE)
            activity.findViewById<SwipeRefreshLayout>(R.id.refreshTickets).visibility = View.GONE

            this.noTicketsLinks()
        } else {
            activity.findViewById<LinearLayout>(R.id.constraint_no_tickets).setVisibility(View.GONE)
            activity.findViewById<SwipeRefreshLayout>(R.id.refreshTickets).visibility = View.VISIBLE

            this.loadTickets(MyTicketsManager.allTickets)

            // Clears the swipe spinner right after the refresh starts; progress is shown by the
            // LoadingManager dialog instead.
            activity.findViewById<SwipeRefreshLayout>(R.id.refreshTickets).setOnRefreshListener {
                refreshMyTickets()
                activity.findViewById<SwipeRefreshLayout>(R.id.refreshTickets).isRefreshing = false
            }
        }
    }

    fun noTicketsLinks() {
        val linkWeb = activity.findViewById<TextView>(R.id.linkToWeb)
        linkWeb.setOnClickListener {
            // Opens the purchase URL with an implicit VIEW intent, which lets the system choose
            // the app that handles it.
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(RSConst.BUY_URL)

            activity.startActivity(openURL)
        }

        val linkAppGarsanor = activity.findViewById<TextView>(R.id.linkcompra)
        linkAppGarsanor.setOnClickListener {
            TravelSelectorRouter.myTicketsLaunch(activity)
        }
    }

    fun loadTickets(allTickets: List<TravelInfo>?) {
        // Local ticket checks run only with a connection, but the list is built either way.
        if (UtilWebService.checkInternetConnection(activity)){
            CheckLocal.checkTicket(allTickets)
        }

        activity.findViewById<RecyclerView>(R.id.recyclerView_items_tickets).setLayoutManager(LinearLayoutManager(activity))

        //// Tickets list
        val adapterMyTickets = AdapterMyTickets(MyTicketsAdapterUtils.ticketListWithHeader(allTickets, activity), activity, Listed.TypeTicket.MyTickets.value)

        activity.findViewById<RecyclerView>(R.id.recyclerView_items_tickets).setHasFixedSize(true)
        activity.findViewById<RecyclerView>(R.id.recyclerView_items_tickets).setAdapter(adapterMyTickets)

        // Built from the same adapter instance that the recycler view shows.
        val itemDecoration = HeaderItemDecoration(adapterMyTickets)
        activity.findViewById<RecyclerView>(R.id.recyclerView_items_tickets).addItemDecoration(itemDecoration)
    }

    private fun refreshMyTickets() {
        // The loading dialog is shown before the manager's refresh call starts.
        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando))
        MyTicketsManager.refreshMyTickets(activity)
    }

    fun onBackClicked() {
        activity.onBackPressed()
    }
}
