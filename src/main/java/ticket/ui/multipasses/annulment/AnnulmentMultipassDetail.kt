/*
 * Shows the multipass annulment tickets from AnnulationMultipassesManager in a horizontal
 * ViewPager2 with a page indicator below it. onCreate picks the outbound list if it has tickets
 * and the return list if not, or shows an alert that finishes the screen when ticketList is empty.
 * initView then styles the go and return tab labels and wires them to showTickets. showTickets
 * rebuilds both adapters and keeps a single page callback that moves the indicator.
 */
package ticket.ui.multipasses.annulment

import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garsanor.wsm.R

import ticket.components.ticketDetails.MultipassTab
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.ui.main.MainRouter
import ticket.ui.ticketdetail.adapter.IndicatorAdapter
import ticket.ui.ticketdetail.adapter.TicketCardAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed

class AnnulmentMultipassDetail : AppCompat() {

    /**
     * This is a self-reference, which the helpers and lambdas use to reach views.
     */
    var activity: AnnulmentMultipassDetail = this

    /**
     * Holds the last callback registered on the pager, so the next showTickets call can unregister
     * it before it adds a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The bold style marks the return label as selectable. Below API 23 only the setTextAppearance
     * overload that takes a Context exists.
     */
    private fun existReturn() {
        if(Build.VERSION.SDK_INT < 23) {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setTextAppearance(
                activity,R.style.textView_main_bold_title)
        }
        else {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setTextAppearance(
                R.style.textView_main_bold_title)
        }
    }

    /**
     * When isReturn is true, the screen opened on return tickets because it had no outbound ones.
     * Both labels then get empty listeners so the tabs cannot switch, the tab is set to return and
     * the go label is greyed. Otherwise the return label is greyed and does nothing if it has no
     * tickets, or is bold and switches to them. The go label switches back to outbound.
     */
    private fun initView(isReturn: Boolean) {
        if (!isReturn) {
            if (AnnulationMultipassesManager.ticketsFilteredReturn.isNullOrEmpty()) {
                notExistReturn()
                // An empty listener replaces any earlier one, so taps on the greyed label do
                // nothing.
                activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setOnClickListener {
                }
            } else {
                existReturn()
                activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setOnClickListener {
                    activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).setReturn()
                    showTickets(AnnulationMultipassesManager.ticketsFilteredReturn)
                }
            }
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_go).setOnClickListener {
                activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).setGo()
                showTickets(AnnulationMultipassesManager.ticketsFilteredGo)
            }
        } else {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_go).setOnClickListener {
            }
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setOnClickListener {
            }
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).setReturn()
            notExistGo()
        }

    }

    /**
     * The grey style marks the go label as having no tickets. It uses the same API split as
     * existReturn.
     */
    private fun notExistGo() {
        if(Build.VERSION.SDK_INT < 23) {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_go).setTextAppearance(
                activity,R.style.textView_main_gray_regular_bold)
        }
        else {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_go).setTextAppearance(
                R.style.textView_main_gray_regular_bold)
        }
    }

    private fun notExistReturn() {
        if(Build.VERSION.SDK_INT < 23) {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setTextAppearance(
                activity,R.style.textView_main_gray_regular_bold)
        } else {
            activity.findViewById<MultipassTab>(com.garsanor.ticket.R.id.annulment_tab).findViewById<TextView>(com.garsanor.ticket.R.id.label_return).setTextAppearance(
                R.style.textView_main_gray_regular_bold
            )
        }

    }

    /**
     * The main router is called before the default back handling runs.
     */
    override fun onBackPressed() {
        MainRouter.closeAllActivitiesAndLaunch(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_annulment_multipass_detail)

        // The toolbar button takes the same path as the system back action.
        activity.findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.annulment_multipass_toolbar)
            .getToolBarButton()
            .setOnClickListener {
                activity.onBackPressed()
            }

        // Example: with an empty outbound list and two return tickets, isReturnTab becomes true
        // and the pager starts on the return tickets.
        var isReturnTab = false
        if (!AnnulationMultipassesManager.ticketList.isNullOrEmpty()){
            if (AnnulationMultipassesManager.ticketsFilteredGo != null &&
                AnnulationMultipassesManager.ticketsFilteredGo?.isNotEmpty()!!){
                showTickets(AnnulationMultipassesManager.ticketsFilteredGo)
            } else {
                isReturnTab = true
                showTickets(AnnulationMultipassesManager.ticketsFilteredReturn)
            }
        } else {
            // With no tickets at all, the alert finishes the activity when it is dismissed.
            // initView still runs below with false in the meantime.
            AlertManager.showAlertWithFinish(
                activity,
                activity.getString(R.string.headerSinFormalizacion),
                activity.getString(R.string.msgSinFormalizacion)
            ) { _, _ ->
                activity.finish()
            }
        }

        initView(isReturnTab)
    }

    override fun onPause(){
        super.onPause()
        // This applies only when leaving, so the exit animation is not set on a plain pause.
        if (isFinishing)
            overridePendingTransition(
                R.animator.left_to_right,
                R.animator.right_to_left
            )
    }

    /**
     * Rebuilds the pager and indicator for the given list. It is called at start and on every tab
     * switch. A null list is passed to both adapters as it is.
     */
    fun showTickets(tickets: List<TicketInfo>?) {

        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.ticketMultipassList).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        val adapterMultipass = TicketCardAdapter(
            tickets,
            this,
            Listed.TypeTicket.CancelMultiPass.value,
            null
        )

        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.ticketMultipassList).adapter = adapterMultipass

        // Without removing the previous callback, each tab switch would add another one, and the
        // old ones would rebuild the indicator from the list of a tab that is no longer shown.
        pageChangeCallback?.let {
            activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.ticketMultipassList).unregisterOnPageChangeCallback(it)
        }

        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.ticketMultipassList).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
            // Example: swiping to the third of four tickets builds IndicatorAdapter(tickets, 2).
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.multipassIndicator).layoutManager =
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL, false
                    )

                activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.multipassIndicator).adapter =
                    IndicatorAdapter(tickets, position)
            }
        }.also { pageChangeCallback = it })

        // The indicator starts on page 0 until the first page selection arrives.
        activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.multipassIndicator).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.multipassIndicator).adapter =
            IndicatorAdapter(tickets, 0)
    }

}
