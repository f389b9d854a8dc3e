/*
 * Drives the multipass detail screen: it shows the first multipass's header and info list, pages
 * through the outbound or return ticket cards held in MyMultipassesManager's filtered lists, and
 * wires the toolbar, go/return tabs and bottom bar buttons to managers and routers. bindView must
 * run before anything else, since every other method reads the lateinit activity and the
 * interactor receives this presenter there. The isReturn field is the shared choice of which
 * filtered list is active: tab clicks set it, and the calendar, cancel and passbook handlers
 * re-read it from the MultipassTab before indexing that list with the pager's current item.
 * showTickets keeps at most one page callback registered on the card pager by removing the
 * previous one first.
 */
package ticket.ui.multipasses.detail

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garsanor.ticket.R

import javax.inject.Inject

import ticket.components.bottomnavigation.BottomBar
import ticket.components.bottomnavigation.BottomBarButton
import ticket.components.ticketDetails.MultipassTab
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.ui.main.MainRouter
import ticket.ui.multipasses.detail.adapter.MultipassInfoAdapter
import ticket.ui.multipasses.detail.adapter.MultipassesCardAdapter
import ticket.ui.multipasses.detail.adapter.MultipassesIndicatorAdapter
import ticket.ui.multipasses.mymultipasses.MyMultipassesRouter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.UtilWebService

class MultipassesDetailPresenter @Inject constructor() {

    /**
     * True when the return list is the one in use; getFilterArray chooses its list from this, so
     * handlers refresh it from the tab right before indexing.
     */
    var isReturn = false
    lateinit var activity: MultipassesDetailActivity
    /**
     * Page callback now registered on the card pager, kept so showTickets can remove it before
     * registering a new one.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    @Inject
    lateinit var interactor: MultipassesDetailInteractor

    /**
     * Returns the return-ticket list when isReturn is true, otherwise the outbound list; either
     * may be null or empty.
     */
    private fun getFilterArray(): List<FormalizacionBean>? =
        if (!isReturn) MyMultipassesManager.ticketsFilteredGo else MyMultipassesManager.ticketsFilteredReturn


    fun bindView(activity: MultipassesDetailActivity) {
        this.activity = activity
        interactor.presenter = this
    }

    /**
     * Each listener checks the button's own enabled flag at click time, so a button styled as
     * disabled still receives clicks but does nothing. The button is looked up again inside the
     * listener rather than captured.
     */
    fun bottomNavListeners() {
        activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_cancel)
            .setOnClickListener{
                if (activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_cancel).getIsEnabled()){
                    onClickCancelTicket()
                }
            }

        activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_fidelizar)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_fidelizar).getIsEnabled()){
                    onClickFormalice(it)
                }
            }

        activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_calendar)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_calendar).getIsEnabled()){
                    onClickCalendar(it)
                }
            }

        activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_wallet)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).findViewById<BottomBarButton>(R.id.action_wallet).getIsEnabled()){
                    onClickPassbook()
                }
            }
    }

    /**
     * Styles the return label as an active bold title; below API 23 the
     * TextView.setTextAppearance(int) overload does not exist, so TextViewCompat is used there.
     */
    fun existReturn() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TextViewCompat.setTextAppearance(
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById(R.id.label_return),
                com.garsanor.wsm.R.style.textView_main_bold_title
            )
        } else {
            activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_return)
                .setTextAppearance(com.garsanor.wsm.R.style.textView_main_bold_title)
        }
    }


    /**
     * With both filtered lists empty, shows the no-formalizations text and hides the pager.
     * Otherwise the tab is shown and the parameter picks the mode. In outbound mode, the return
     * label is bold and switches lists only when return tickets exist, else it is greyed and
     * ignores clicks, and the go label always switches back. In return mode both labels get empty
     * listeners, the return tab is selected and the go label greyed, so the user cannot switch.
     */
    fun initView(isReturn: Boolean) {
        activity.findViewById<Button>(R.id.button_punctuallity).visibility = View.GONE
        activity.findViewById<ToolBarCustom>(R.id.multipassDetailsToolbar).findViewById<ImageView>(R.id.imgAncillaries).visibility =
            View.GONE
        activity.findViewById<ToolBarCustom>(R.id.multipassDetailsToolbar).getToolBarButton().setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                onBackClicked()
            }
        }
        if (MyMultipassesManager.ticketsFilteredGo.isNullOrEmpty() && MyMultipassesManager.ticketsFilteredReturn
                .isNullOrEmpty()
        ) {
            activity.findViewById<ticket.components.textView.TextView>(R.id.textNoFormalizations).visibility = View.VISIBLE
            activity.findViewById<ViewPager2>(R.id.ticketCardList).visibility = View.GONE
        } else {
            activity.findViewById<MultipassTab>(R.id.multipassTab).visibility = View.VISIBLE
            if (!isReturn) {
                if (!MyMultipassesManager.ticketsFilteredReturn.isNullOrEmpty()) {
                    existReturn()
                    activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_return)
                        .setOnClickListener {
                            activity.findViewById<MultipassTab>(R.id.multipassTab).setReturn()
                            // Setting the field keeps getFilterArray in step with the selected tab
                            // before the pager is refilled with the return list.
                            this.isReturn = true
                            showTickets(MyMultipassesManager.ticketsFilteredReturn)
                        }
                } else {
                    notExistReturn()
                    // a tab without tickets ignores clicks
                    activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_return)
                        .setOnClickListener { }
                }
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_go)
                    .setOnClickListener {
                        activity.findViewById<MultipassTab>(R.id.multipassTab).setGo()
                        this.isReturn = false
                        showTickets(MyMultipassesManager.ticketsFilteredGo)
                    }
            } else {
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_go)
                    .setOnClickListener { }
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_return)
                    .setOnClickListener { }
                activity.findViewById<MultipassTab>(R.id.multipassTab).setReturn()
                notExistGo()
            }
        }
    }

    /**
     * Greys out the go label, with the same API 23 split as existReturn.
     */
    fun notExistGo() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TextViewCompat.setTextAppearance(
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById(R.id.label_go),
                com.garsanor.wsm.R.style.textView_main_gray_regular_bold
            )
        } else {
            activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_go)
                .setTextAppearance(com.garsanor.wsm.R.style.textView_main_gray_regular_bold)
        }
    }

    /**
     * Greys out the return label when there are no return tickets to switch to.
     */
    fun notExistReturn() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TextViewCompat.setTextAppearance(
                activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById(R.id.label_return),
                com.garsanor.wsm.R.style.textView_main_gray_regular_bold
            )
        } else {
            activity.findViewById<MultipassTab>(R.id.multipassTab).findViewById<TextView>(R.id.label_return)
                .setTextAppearance(com.garsanor.wsm.R.style.textView_main_gray_regular_bold)
        }
    }


    /**
     * Only two cases restyle the bar, checked in order: offline gives the PurchaseOrChange style
     * even when tickets exist; online with both filtered lists empty gives the no-formalizations
     * style. In any other case the bar keeps its current style.
     */
    fun refactorBar() {
        when {
            !UtilWebService.checkInternetConnection(activity) ->
                activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).styleBottomBar(Listed.BottomBarStyle.PurchaseOrChange.style)
            MyMultipassesManager.ticketsFilteredGo.isNullOrEmpty() && MyMultipassesManager.ticketsFilteredReturn
                .isNullOrEmpty() ->
                activity.findViewById<BottomBar>(R.id.navigation_multipass_detail).styleBottomBar(Listed.BottomBarStyle.MultipassNoFormalizations.style)
        }
    }

    /**
     * Header and info list both come from element 0 of myMultipassesList; the non-null assertions
     * throw if that list, its first item, or the code or discount description is null.
     */
    fun showDetails() {
        activity.findViewById<ticket.components.textView.TextView>(R.id.titleLocator)
            .textToPut(MyMultipassesManager.myMultipassesList!![0]!!.purchaseSeasonTkCode!!)
        activity.findViewById<ticket.components.textView.TextView>(R.id.passagersNumber)
            .textToPut(MyMultipassesManager.myMultipassesList!![0]!!.discountRateDesc!!)
        activity.findViewById<RecyclerView>(R.id.multipassMoreInfo).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(R.id.multipassMoreInfo).layoutManager = LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(R.id.multipassMoreInfo).adapter =
            MultipassInfoAdapter(MyMultipassesManager.myMultipassesList, activity)
    }

    /**
     * Sets a fresh card adapter for the given list, then swaps the page callback so one listener
     * redraws the indicator; without the unregister, every tab switch would add another callback
     * still tied to an older list. The indicator is also built once at position 0 so it shows the
     * first ticket selected before any page event arrives.
     */
    fun showTickets(tickets: List<FormalizacionBean>?) {
        activity.findViewById<ViewPager2>(R.id.ticketCardList).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        activity.findViewById<ViewPager2>(R.id.ticketCardList).adapter = MultipassesCardAdapter(tickets, activity)
        pageCallback?.let { activity.findViewById<ViewPager2>(R.id.ticketCardList).unregisterOnPageChangeCallback(it) }
        activity.findViewById<ViewPager2>(R.id.ticketCardList).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Rebuilds the indicator's layout manager and adapter on every page change, passing
            // the newly selected position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                activity.findViewById<RecyclerView>(R.id.ticketIndicator).layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                activity.findViewById<RecyclerView>(R.id.ticketIndicator).adapter =
                    MultipassesIndicatorAdapter(tickets, position)
            }
        }.also { pageCallback = it })

        activity.findViewById<RecyclerView>(R.id.ticketIndicator).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.findViewById<RecyclerView>(R.id.ticketIndicator).adapter =
            MultipassesIndicatorAdapter(tickets, 0)
    }


    /**
     * Goes back normally only when PurchaseManager.type equals the MyMultipasses ticket type; a
     * null or any other type closes all activities and relaunches through MainRouter.
     */
    fun onBackClicked() {
        if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.MyMultipasses.value)
            activity.onBackPressed()
        else
            MainRouter.closeAllActivitiesAndLaunch(activity)
    }

    /**
     * Debounced, and returns early when both lists are empty. Otherwise the tab state picks the
     * list and the pager's current item picks the ticket, e.g. return tab on page 2 sends
     * ticketsFilteredReturn[2] to the calendar route.
     */
    fun onClickCalendar(view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            if (MyMultipassesManager.ticketsFilteredGo
                    .isNullOrEmpty() && MyMultipassesManager.ticketsFilteredReturn
                    .isNullOrEmpty()
            ) return

            this.isReturn = activity.findViewById<MultipassTab>(R.id.multipassTab).isReturn()
            val filter = getFilterArray()
            MyMultipassesRouter.onClickCalendar(
                activity,
                filter!![activity.findViewById<ViewPager2>(R.id.ticketCardList).currentItem]
            )
        }
    }

    /**
     * Passes the selected ticket's code, the direction flag and the page index to
     * MyMultipassesManager.eventAnnull; the assertions throw if the active list, that ticket or
     * its code is null.
     */
    fun onClickCancelTicket() {
        this.isReturn = activity.findViewById<MultipassTab>(R.id.multipassTab).isReturn()
        if (MyMultipassesManager.ticketsFilteredGo
                .isNullOrEmpty() && MyMultipassesManager.ticketsFilteredReturn
                .isNullOrEmpty()
        ) return
        val filter = getFilterArray()
        MyMultipassesManager.eventAnnull(
            activity,
            filter!![activity.findViewById<ViewPager2>(R.id.ticketCardList).currentItem]!!.ticketCode!!,
            isReturn,
            activity.findViewById<ViewPager2>(R.id.ticketCardList).currentItem
        )
    }

    /**
     * Debounced; stores the first multipass in FormaliceMultipassesManager before routing to the
     * formalize screen.
     */
    fun onClickFormalice(view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            FormaliceMultipassesManager.setMultipassSelectedInformation(MyMultipassesManager.myMultipassesList!![0]!!)
            MyMultipassesRouter.goFormalice(activity)
        }
    }

    /**
     * Same selection as onClickCalendar, direction from the tab and ticket from the pager
     * position, handed to the passbook router.
     */
    fun onClickPassbook() {
        if (MyMultipassesManager.ticketsFilteredGo
                .isNullOrEmpty() && MyMultipassesManager.ticketsFilteredReturn
                .isNullOrEmpty()
        ) return
        this.isReturn = activity.findViewById<MultipassTab>(R.id.multipassTab).isReturn()
        MultipassesDetailRouter.onClickPassbook(
            activity,
            getFilterArray()!![activity.findViewById<ViewPager2>(R.id.ticketCardList).currentItem]
        )
    }
}
