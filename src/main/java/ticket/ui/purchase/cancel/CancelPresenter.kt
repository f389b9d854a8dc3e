/*
 * Drives the cancellation screen: it binds to the activity, wires the toolbar back button, and
 * fills the ticket list from CancelTicketsManager. bindView must run before initView or
 * getTickets, since both read the lateinit activity; it also points the interactor back at this
 * presenter. getTickets is called from onResume, so it runs again each time the screen comes back.
 */
package ticket.ui.purchase.cancel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import javax.inject.Inject

import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.cancel.CancelTicketsManager
import ticket.ui.mytickets.adapter.AdapterMyTickets
import ticket.ui.mytickets.adapter.HeaderItemDecoration
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.MyTicketsAdapterUtils
import ticket.utilidades.SnackbarNotification

class CancelPresenter @Inject constructor() {

    lateinit var activity: CancelActivity

    @Inject
    lateinit var interactor: CancelInteractor

    fun bindView(activity: CancelActivity) {
        this.activity = activity
        interactor.presenter = this
    }

    fun initView() {
        activity.findViewById<ToolBarCustom>(R.id.CancelToolbar).getToolBarButton().setOnClickListener {
            // Finishes only when DebounceOnClickListener.performClick returns true for this view.
            if (DebounceOnClickListener.performClick(it)) {
                activity.finish()
            }
        }
    }

    fun getTickets() {
        // Only a null ticket list takes the snackbar branch; an empty but non-null list still
        // builds the adapter.
        if (CancelTicketsManager.allTickets != null) {
            activity.findViewById<RecyclerView>(R.id.recycler_mytickets_to_cancel).layoutManager = LinearLayoutManager(activity)
            // Tickets pass through ticketListWithHeader, and the adapter gets the Cancel type
            // value so it shows them in cancel mode.
            val adapter = AdapterMyTickets(MyTicketsAdapterUtils.ticketListWithHeader(CancelTicketsManager.allTickets, activity), activity, Listed.TypeTicket.Cancel.value)
            activity.findViewById<RecyclerView>(R.id.recycler_mytickets_to_cancel).setHasFixedSize(true)
            activity.findViewById<RecyclerView>(R.id.recycler_mytickets_to_cancel).adapter = adapter
            activity.findViewById<RecyclerView>(R.id.recycler_mytickets_to_cancel).setHasFixedSize(true)
            activity.findViewById<RecyclerView>(R.id.recycler_mytickets_to_cancel).addItemDecoration(HeaderItemDecoration(adapter))
        } else {
            // This string comes from the com.garsanor.wsm resources, not the R imported here.
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.NoTicketsUser))
        }
    }
}
