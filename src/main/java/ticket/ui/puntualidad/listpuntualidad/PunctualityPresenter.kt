/*
 * Runs the punctuality screen of PunctualityActivity. It first builds a three-tab ViewPager2 form
 * (station, train, ticket) and turns the request button on or off as that tab's text fields fill
 * in. Station picks arrive as Intents; they are written into the form and into fields on
 * PunctualityManager, and listenerButtonPuntuallity later reads those fields to build the request
 * parameters. chargeStationPunctuallity switches the same TabLayout to two tabs, arrivals and
 * departures, which list PuntualityManagerHelp.puntualityTrains in a RecyclerView. bindView must
 * run before any other call, because almost every method reads activity.
 */
package ticket.ui.puntualidad.listpuntualidad

import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.adobe.mobile.Analytics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R

import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.puntuality.PuntualityManagerHelp
import ticket.datamanager.trains.TrainManager
import ticket.ui.puntualidad.listpuntualidad.adapter.AdapterStationsPuntuallity
import ticket.ui.puntualidad.listpuntualidad.tabs.MyViewPageStateAdapter
import ticket.ui.puntualidad.listpuntualidad.tabs.StationTabFragment
import ticket.ui.puntualidad.listpuntualidad.tabs.TicketTabFragment
import ticket.ui.puntualidad.listpuntualidad.tabs.TrainTabFragment
import ticket.ui.puntualidad.listpuntualidad.tabs.transitions.ZoomOutPageTransformer
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.listeners.SwipeGestureListener

class PunctualityPresenter @Inject constructor() : CoroutineScope {

    /**
     * Main dispatcher plus the single job. Every launch here passes this context, so all UI
     * coroutines run on the main thread, and cancel() stops every coroutine started from this
     * presenter.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Created once and never replaced. After cancel(), a new launch from this presenter is
     * cancelled before its body starts.
     */
    private var job: Job = Job()
    /**
     * Holds the three form fragments in the order station, train, ticket. setStatePageAdapter
     * pairs them with tab titles by index, so this order must match tab_titles.
     */
    var arrfragments: ArrayList<Fragment> = ArrayList()
    /**
     * Position of the tab most recently unselected, or null before the first tab change. It is
     * compared with the newly selected position to choose the slide direction.
     */
    var posAnt: Int? = null
    @Inject
    lateinit var interactor: PunctualityInteractor
    /**
     * Set only by bindView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: PunctualityActivity

    /**
     * Also gives the injected interactor a back-reference to this presenter, so the interactor can
     * call into it later.
     */
    fun bindView(listPuntualidadActivity: PunctualityActivity) {
        activity = listPuntualidadActivity
        interactor.presenter = this
    }

    /**
     * Cancels the shared job, which also cancels every coroutine launched through
     * coroutineContext.
     */
    fun cancel() {
        job.cancel()
    }

    /**
     * Shows the form container, hides the station list, asks the interactor for stations, then
     * builds the three tabs and their selection listener.
     */
    fun chargePunctuallityActivity() {
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).setPageTransformer(ZoomOutPageTransformer())
        activity.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.container_puntualidad).visibility = View.VISIBLE
        activity.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.container_stations).visibility = View.GONE

        loadStations()

        // Titles in the same order as the fragments added below. Later methods find the current
        // mode by comparing a tab's text with these same strings.
        activity.tab_titles = arrayOf(
            activity.getString(R.string.tab_estacion_puntualidad),
            activity.getString(R.string.tab_tren_puntualidad),
            activity.getString(R.string.tab_billete_puntualidad)
        )

        arrfragments.add(StationTabFragment.newInstance())
        arrfragments.add(TrainTabFragment.newInstance())
        arrfragments.add(TicketTabFragment.newInstance())

        setStatePageAdapter(activity.tab_titles, arrfragments)

        // TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one. So
        // when onTabSelected runs, posAnt already holds the previous position.
        activity.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).currentItem = tab.position
                val manager: FragmentManager = activity.getSupportFragmentManager()
                val transaction = manager.beginTransaction()
                // Pops at most one back-stack entry when switching tabs, so a screen pushed from
                // one form tab does not stay over the next.
                if (manager.backStackEntryCount >= 1) {
                    activity.getSupportFragmentManager().popBackStack()
                }
                transaction.commit()
                // Positions are passed one-based: station is 1, train is 2, ticket is 3.
                cleanFields(activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager), tab.position + 1)
                // Example: going from station (posAnt 0) to ticket (position 2) gives 0 < 2, so
                // the pager slides in from the right. Going back from 2 to 0, or a first selection
                // with posAnt null, uses outToRightAnimation.
                if (posAnt != null && posAnt!! < tab.position) activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).animation =
                    inFromRightAnimation() else activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).animation =
                    outToRightAnimation()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                posAnt = tab.position
                // Clears the stored values for the tab being left, keyed by its zero-based
                // position.
                PunctualityManager.emptyValuesAdapter(tab.position)
            }
        })
    }

    private fun loadStations() {
        interactor.retrieveStations()
    }

    /**
     * Fills the shared list with the arrivals of the stored punctuality result. If
     * puntualityTrains or its punctuality is null, the !! throws.
     */
    private fun chargeArrivals() {
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {
                val recycler = activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.recycler_puntuality)
                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recycler.adapter = AdapterStationsPuntuallity(
                        PuntualityManagerHelp.puntualityTrains!!.punctuality!!.arrivals,
                        activity
                )
            }
        }
    }

    /**
     * Same as chargeArrivals, but lists the outputs collection, which is shown under the
     * departures tab.
     */
    private fun chargeOrigins() {
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {
                val recycler = activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.recycler_puntuality)
                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recycler.adapter = AdapterStationsPuntuallity(
                        PuntualityManagerHelp.puntualityTrains!!.punctuality!!.outputs,
                        activity
                )
            }
        }
    }

    //Auxiliary methods
    private fun setStatePageAdapter(titles: Array<String>, fragments: ArrayList<Fragment>?) {
        // The loop runs over titles and reads fragments[i], so fragments needs at least as many
        // entries as titles or it throws IndexOutOfBoundsException. A null list falls back to an
        // empty one and adds titles only.
        val myStatePageAdapter = MyViewPageStateAdapter(activity, fragments ?: ArrayList())
        if (fragments != null) {
            for (i in titles.indices) {
                myStatePageAdapter.addFragment(fragments[i], titles[i])
            }
        } else {
            for (i in titles.indices) {
                myStatePageAdapter.addOnlyTitle(titles[i])
            }
        }
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).adapter = myStatePageAdapter
        // A limit of 3 keeps all three form pages alive next to the current one. The train and
        // ticket fields can then be read even when their page is off screen.
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).offscreenPageLimit = 3
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).adapter!!.notifyDataSetChanged()

        // Creates one tab per adapter item and labels it from titles by position. attach needs the
        // pager's adapter, which is why it runs after the adapter is set above.
        TabLayoutMediator(
            activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs),
            activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager)
        ) { tab, position ->
            tab.text = titles[position]
            activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).setCurrentItem(tab.position, true)
        }.attach()
    }

    /**
     * Reads the selected tab's title and matches it, case-insensitively, against the three form
     * titles to choose the query. View lookups use the activity parameter; string lookups use the
     * bound activity.
     */
    fun listenerButtonPuntuallity(activity: PunctualityActivity) {

        val adapt = activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).adapter as MyViewPageStateAdapter
        // The fragment behind the selected tab. The train and ticket branches read the typed code
        // from its first text field.
        val fragment = adapt.getActiveFragment(activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).selectedTabPosition)
        val tab = activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs)
                .getTabAt(activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).selectedTabPosition)
        val info = tab!!.text.toString()

        // Station query: STATIONCODE comes from PunctualityManager.stationCode, which
        // chargeStation sets. The !! throws if no station has been picked.
        if (info.uppercase(Locale.getDefault()) == this.activity.getString(R.string.tab_estacion_puntualidad).uppercase(Locale.getDefault())) {
            Analytics.trackState(Constants.OMNITURE_VENTANA_PUNTUALIDAD_ESTACION, null)
            var params = HashMap<String, String>()
            params["STATIONCODE"] = PunctualityManager.stationCode!!
            PuntualityManagerHelp.retrievePuntuality(activity, params, true)
        } else  if (info.uppercase(Locale.getDefault()) == this.activity.getString(R.string.tab_tren_puntualidad).uppercase(Locale.getDefault())) {
            // Train query: origin and destination codes come from the train tab's station picks,
            // and the train number comes from the first field.
            Analytics.trackState(Constants.OMNITURE_VENTANA_PUNTUALIDAD_TREN, null)
            val params: HashMap<String, String> = HashMap<String, String>()
            params["ORIGIN"] = PunctualityManager.origStationCode!!
            params["ARRIVAL"] = PunctualityManager.arrivStationCode!!
            val trainCode: String = fragment!!.requireView()
                    .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_train)
                    .findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).text.toString()
            params["TRAINCODE"] = trainCode
            val origin = params["ORIGIN"] ?: params["ARRIVAL"] ?: ""
            val arrival = params["ARRIVAL"] ?: ""
            // Today's date in FORMATOFECHA12. The train branch goes through
            // TrainManager.retrieveTrainRoute, not retrievePuntuality.
            val date: String = FechasUtilidad.getTodayDateWithFormat(FechasUtilidad.FORMATOFECHA12)
            TrainManager.retrieveTrainRoute(activity, trainCode, origin, arrival, date)
        } else  if (info.uppercase(Locale.getDefault()) == this.activity.getString(R.string.tab_billete_puntualidad).uppercase(Locale.getDefault())) {
            // Ticket query: the ticket code is read from a field with the first_textfield_train id
            // inside the ticket fragment's view.
            Analytics.trackState(Constants.OMNITURE_VENTANA_PUNTUALIDAD_BILLETE, null)
            val params: HashMap<String, String> = HashMap<String, String>()
            val dataTicket: String = fragment!!.requireView()
                    .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_train)
                    .findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).text.toString()
            params["TICKETCODE"] = dataTicket
            PuntualityManagerHelp.retrievePuntuality(activity, params, true)
        }
    }

    /**
     * Passes the one-based tab position and the bound activity on to the interactor, which does
     * the clearing.
     */
    fun cleanFields(root: View, position: Int) {
        interactor.cleanFields(root, position, activity)
    }

    /**
     * Tears down the form pager and switches to the station-list container. It then replaces the
     * tabs with two plain tabs that are not linked to any pager, so chargeStationPunctuallity
     * handles their selection itself.
     */
    internal fun prepareTabs() {

        // Removes the pager's child views and its adapter, then hides it.
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).removeAllViews()
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).adapter = null
        activity.findViewById<ViewPager2>(com.garsanor.ticket.R.id.view_pager).visibility = View.GONE

        activity.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.container_puntualidad).visibility = View.GONE
        activity.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.container_stations).visibility = View.VISIBLE

        activity.tab_titles = arrayOf(
            activity.getString(R.string.txtListaRetrasosLlegadas),
            activity.getString(R.string.txtListaRetrasosSalidas)
        )

        // Drops the form tabs so the new arrivals and departures tabs sit at indices 0 and 1.
        activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).removeAllTabs()

        activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).addTab(
            activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).newTab().setText(activity.tab_titles[0]))
        activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).addTab(
            activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).newTab().setText(activity.tab_titles[1]))
    }

    /**
     * Chooses the list by comparing the tab text with the two list titles, ignoring case. Any
     * other text leaves the recycler unchanged.
     */
    fun chargeRecycler(activity: PunctualityActivity, tab: TabLayout.Tab) {

        if (tab.text.toString().uppercase(Locale.getDefault()) == activity.getString(R.string.txtListaRetrasosLlegadas).uppercase(Locale.getDefault())) {
            chargeArrivals()
        } else  if (tab.text.toString()
                .uppercase(Locale.getDefault()) == activity.getString(R.string.txtListaRetrasosSalidas).uppercase(Locale.getDefault())) {
            chargeOrigins()
        }
    }

    /**
     * Restyles the request button from the fields of the selected tab. PlainON also sets the click
     * listener for that tab. PlainOFF only restyles, so a listener set earlier stays attached;
     * this is why each handler checks the style again.
     */
    internal fun verificateData(fragment: Fragment) {
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {
                val tab = activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs)
                        .getTabAt(activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).selectedTabPosition)
                val info = tab!!.text.toString()
                val btnRequestPunt = activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad)

                if (info.uppercase(Locale.getDefault()) == activity.getString(R.string.tab_estacion_puntualidad).uppercase(Locale.getDefault())) {
                    val estacion: TextInputEditText = fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_station)
                            .findViewById(com.garsanor.ticket.R.id.editTextCompuest)
                    // Station tab: the button is on only when the station field has text.
                    if (estacion.text.toString().isEmpty()) {
                        val style: Int = Listed.Buttons.PlainOFF.style
                        btnRequestPunt.styleButton(style)
                    } else {
                        val style: Int = Listed.Buttons.PlainON.style

                        btnRequestPunt.styleButton(style)
                        btnRequestPunt.setFocusable(true)
                        btnRequestPunt.setClickable(true)
                        btnRequestPunt.setOnClickListener { handleStationButtonClick(this@PunctualityPresenter,it) }

                    }
                } else  if (info.uppercase(Locale.getDefault()) == activity.getString(
                                R.string.tab_tren_puntualidad
                        ).uppercase(
                                Locale.getDefault()
                        )
                ) {
                    // Train tab needs all three fields: train number, origin and destination.
                    // Example: number and origin filled but destination empty reaches the
                    // innermost else, giving PlainOFF.
                    val firstTrainText: TextInputEditText = fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_train)
                            .findViewById(com.garsanor.ticket.R.id.editTextCompuest)
                    if (firstTrainText.text.toString().isNotEmpty()) {
                        val secondTrainText: TextInputEditText = fragment.requireView()
                                .findViewById<TicketTextField>(com.garsanor.ticket.R.id.second_textfield_train)
                                .findViewById(com.garsanor.ticket.R.id.editTextCompuest)
                        if (secondTrainText.text.toString().isNotEmpty()) {
                            val thirdTrainText: TextInputEditText = fragment.requireView()
                                    .findViewById<TicketTextField>(com.garsanor.ticket.R.id.third_textfield_train)
                                    .findViewById(com.garsanor.ticket.R.id.editTextCompuest)
                            if (thirdTrainText.text.toString().isNotEmpty()) {
                                val style: Int = Listed.Buttons.PlainON.style

                                btnRequestPunt.styleButton(style)
                                btnRequestPunt.setFocusable(true)
                                btnRequestPunt.setClickable(true)
                                btnRequestPunt.setOnClickListener { handleTrainButtonClick(this@PunctualityPresenter,it) }

                            } else {
                                val style: Int = Listed.Buttons.PlainOFF.style
                                btnRequestPunt.styleButton(style)
                            }
                        } else {
                            val style: Int = Listed.Buttons.PlainOFF.style
                            btnRequestPunt.styleButton(style)
                        }
                    } else {
                        val style: Int = Listed.Buttons.PlainOFF.style
                        btnRequestPunt.styleButton(style)
                    }
                } else  if (info.uppercase(Locale.getDefault()) == activity.getString(
                                R.string.tab_billete_puntualidad
                        ).uppercase(
                                Locale.getDefault()
                        )
                ) {
                    // Ticket tab: the button is on only when the code field has text.
                    val billeteView: TextInputEditText = fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_train)
                            .findViewById(com.garsanor.ticket.R.id.editTextCompuest)
                    if (billeteView.text.toString().isEmpty()) {
                        val style: Int = Listed.Buttons.PlainOFF.style
                        btnRequestPunt.styleButton(style)
                    } else {
                        val style: Int = Listed.Buttons.PlainON.style

                        btnRequestPunt.styleButton(style)
                        btnRequestPunt.setFocusable(true)
                        btnRequestPunt.setClickable(true)
                        btnRequestPunt.setOnClickListener { handleTicketButtonClick(this@PunctualityPresenter,it) }

                    }
                }
            }
        }
    }

    /**
     * Handles only results whose search type is ORIGIN_STATION; a null Intent or any other type
     * does nothing. It fills the station field, stores the code and description, then re-checks
     * the button.
     */
    fun chargeStation(fragment: Fragment, data: Intent?) {
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {

                if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.ORIGIN_STATION) {
                    (fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.first_textfield_station)
                            .findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest)).setText(
                            data?.extras?.getString(
                                    Constants.STATION_DESCRIPTION
                            )
                    )
                    // The !! throws if the result carries no ORIGIN_STATION_CODE extra.
                    PunctualityManager.stationCode = data?.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
                    PunctualityManager.origStationDesc = data?.extras?.getString(Constants.STATION_DESCRIPTION)!!
                    verificateData(fragment)
                }
            }
        }
    }

    /**
     * An origin pick fills the second train field; a destination pick fills the third. Both
     * overwrite stationCode, so it holds whichever station was picked last.
     */
    fun chargeTrainFragment(fragment: Fragment, data: Intent?) {
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {

                if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.ORIGIN_STATION) {
                    fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.second_textfield_train)
                            .findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest)
                            .setText(data?.extras?.getString(Constants.STATION_DESCRIPTION))
                    // origStationCode feeds the ORIGIN parameter of the train query.
                    PunctualityManager.stationCode = data?.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
                    PunctualityManager.origStationCode = data?.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
                    PunctualityManager.origStationDescTrain = data?.extras?.getString(Constants.STATION_DESCRIPTION)
                    verificateData(fragment)
                } else  if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.DESTINATION_STATION) {
                    fragment.requireView()
                            .findViewById<TicketTextField>(com.garsanor.ticket.R.id.third_textfield_train)
                            .findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest)
                            .setText(data?.extras?.getString(Constants.STATION_DESCRIPTION))
                    PunctualityManager.stationCode =
                            data?.extras?.getString(Constants.DESTINATION_STATION_CODE)!!
                    // arrivStationCode feeds the ARRIVAL parameter of the train query.
                    PunctualityManager.arrivStationCode =
                            data?.extras?.getString(Constants.DESTINATION_STATION_CODE)!!
                    PunctualityManager.arrivStationDescTrain =
                            data?.extras?.getString(Constants.STATION_DESCRIPTION)
                    verificateData(fragment)
                }
            }
        }
    }

    /**
     * Starts one parent width to the right (fromX +1 relative to the parent) and slides to 0 over
     * 240 ms, speeding up as it goes.
     */
    fun inFromRightAnimation(): Animation? {
        val inFromRight = TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f)
        inFromRight.duration = 240
        inFromRight.interpolator = AccelerateInterpolator()
        return inFromRight
    }

    /**
     * Mirror of inFromRightAnimation: starts one parent width to the left and slides right into
     * place over 240 ms.
     */
    fun outToRightAnimation(): Animation? {
        val outtoRight = TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f)
        outtoRight.duration = 240
        outtoRight.interpolator = AccelerateInterpolator()
        return outtoRight
    }

    /**
     * Attaches the swipe handler to the punctuality list, so gestures on the list reach
     * SwipeGestureListener.
     */
    internal fun effectsSlide() {
        activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.recycler_puntuality)
                .setOnTouchListener(SwipeGestureListener(activity))
    }

    /**
     * Shows the loading dialog, switches to the two list tabs, fills the list with arrivals (tab
     * 0), adds swipe handling and registers the list tabs' listener. The dismiss at the end of the
     * coroutine runs after that setup.
     */
    fun chargeStationPunctuallity() {
        launch(coroutineContext) {
            LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
            withContext(Dispatchers.Main) {
                prepareTabs()
                // Tab 0 is arrivals, because prepareTabs has just added exactly two tabs in that
                // order.
                chargeRecycler(activity, activity.findViewById<TabLayout>(com.garsanor.ticket.R.id.tabs).getTabAt(0)!!)

                effectsSlide()

                // The list tabs' listener: selecting a tab reloads the list and picks the slide
                // direction with the same posAnt rule as the form tabs. Unlike the form listener,
                // it clears no stored values.
                activity.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        chargeRecycler(activity, tab)

                        if (posAnt != null && posAnt!! < tab.position) activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.recycler_puntuality).animation =
                            inFromRightAnimation() else activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.recycler_puntuality).animation =
                            outToRightAnimation()
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        posAnt = tab.position
                    }
                })
            }
            LoadingManager.dismiss()
        }
            LoadingManager.dismiss()
    }

    /**
     * All three button handlers read the button's current style rather than relying on the click
     * alone. PlainOFF shows the camposNoRellenados snackbar; any other style runs
     * listenerButtonPuntuallity for the selected tab.
     */
    companion object {
        fun handleTrainButtonClick(presenter:PunctualityPresenter,btn:View){
                // getStyle may return null. A null style does not equal PlainOFF, so it falls
                // through to the request.
                val style: Int? = presenter.activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).getStyle()
                if (style == Listed.Buttons.PlainOFF.style) {
                    SnackbarNotification.info(
                        presenter.activity, presenter.activity
                            .getString(R.string.camposNoRellenados)
                    )
                } else {
                    presenter.listenerButtonPuntuallity(presenter.activity)
                }
            }

        fun handleStationButtonClick(presenter:PunctualityPresenter,btn:View){
                val style: Int? = presenter.activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).getStyle()
                if (style == Listed.Buttons.PlainOFF.style) {
                    SnackbarNotification.info(
                        presenter.activity, presenter.activity
                            .getString(R.string.camposNoRellenados)
                    )
                } else {
                    presenter.listenerButtonPuntuallity(presenter.activity)
                }
            }

        fun handleTicketButtonClick(presenter:PunctualityPresenter,btn:View){
                val style: Int? = presenter.activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).getStyle()
                if (style == Listed.Buttons.PlainOFF.style) {
                    SnackbarNotification.info(
                        presenter.activity, presenter.activity
                            .getString(R.string.camposNoRellenados)
                    )
                } else {
                    presenter.listenerButtonPuntuallity(presenter.activity)
                }
            }
    }
}
