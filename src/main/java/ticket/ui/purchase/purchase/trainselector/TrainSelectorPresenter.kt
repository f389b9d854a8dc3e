/*
 * Drives the train-choice screen of a purchase. It fills a vertical list with either the outward
 * or the return trains held by TrainManager, reacts to a tapped price, and copies the chosen
 * train, class, fare, occupancy and ticked extras into the shared PurchaseManager state.
 * PurchaseManager.isReturn selects the leg, and the adapter setup, the toolbar title and next all
 * read it. For a round trip, the outward choice sets isReturn and relaunches this screen for the
 * return leg, while the return choice clears it before fares are fetched; a one-way choice fetches
 * fares at once. bindView must run first, since every method reaches the activity.
 */
package ticket.ui.purchase.purchase.trainselector

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.fare.FareManager
import ticket.datamanager.trains.TrainManager
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.adapter.ConditionsAdapter
import ticket.ui.purchase.purchase.trainselector.adapter.TrainAdapter
import ticket.ui.purchase.purchase.trainselector.adapter.TrainFareExtrasAdapter
import ticket.ui.purchase.purchase.trainselector.adapter.TrainNewFaresExtrasAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.ui.UiUtilities
import kotlin.coroutines.CoroutineContext

/**
 * Presenter for one TrainSelectorActivity. It is passed to each TrainAdapter as that adapter's
 * TrainSelectorDelegate, so price taps and condition requests come back here, and it also acts as
 * a coroutine scope on the main thread.
 */
class TrainSelectorPresenter @Inject constructor() : CoroutineScope, TrainSelectorDelegate {

    /**
     * Field-injected after construction; bindView then gives it a back reference to this
     * presenter.
     */
    @Inject lateinit var interactor: TrainSelectorInteractor

    /**
     * Parent of every coroutine launched in this scope. Once cancel has run it stays cancelled and
     * is never replaced, so later launches in this scope are cancelled at once.
     */
    private var job: Job = Job()

    /**
     * Set only by bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var activity: TrainSelectorActivity

    /**
     * Stays null until initAdapter has installed an adapter, then holds the list_trains view.
     */
    var recyclerTrains: androidx.recyclerview.widget.RecyclerView? = null

    /**
     * The list the current adapter was built from. next indexes it with the tapped row's position,
     * so it is always replaced together with the adapter.
     */
    var trainList: List<ScheduleModel>? = null

    /**
     * Must run before initView, initAdapter or any click that reaches this presenter.
     */
    fun bindView(activity: TrainSelectorActivity) {
        this.activity = activity
        interactor.presenter = this
    }

    /**
     * Coroutines started in this scope run on the main dispatcher as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Cancels job and with it every coroutine still running in this scope.
     */
    fun cancel() {
        job.cancel()
    }

    /**
     * Chooses which leg to list. Outward trains are shown when the leg is outward and TrainManager
     * holds an outward list, and that path returns early. Every other case falls through to the
     * return list check. The loading dialog opened by initView is dismissed on every path, after
     * the adapter or the alert is set up.
     */
    fun initAdapter() {
        val recyclerView = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_trains)

        // Vertical and not reversed, so trains appear in the order of the list.
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)

        // A missing response or outward list on the outward leg does not stop here; control
        // continues to the return-list check.
        if (!(PurchaseManager.isReturn)) {
            if (TrainManager.trainListResponse != null && TrainManager.trainListResponse!!.trainListOutward != null) {
                initGoTrains()
                LoadingManager.dismiss()
                recyclerTrains = activity.findViewById(R.id.list_trains)
                return
            }

        }
        if (TrainManager.trainListResponse != null && TrainManager.trainListResponse!!.trainListReturn != null) {
            initReturnTrains()
        } else {
            // With neither list available there is nothing to pick, so the alert's button closes
            // the screen.
            AlertManager.showAlertWithFinish(activity, activity.getString(com.garsanor.wsm.R.string.tryLater), activity.getString(com.garsanor.wsm.R.string.tryLater),
                    DialogInterface.OnClickListener { _, _ ->
                        activity.finish()
                    })
        }
        LoadingManager.dismiss()
        this.recyclerTrains = activity.findViewById(R.id.list_trains)
    }

    /**
     * Points trainList and the adapter at the same outward list, so that positions reported by the
     * adapter index the right train in next.
     */
    private fun initGoTrains() {
        this.trainList = TrainManager.trainListResponse!!.trainListOutward
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_trains).adapter = TrainAdapter(TrainManager.trainListResponse!!.trainListOutward, activity, this)
    }

    /**
     * Same pairing as initGoTrains, but for the return list.
     */
    private fun initReturnTrains() {
        this.trainList = TrainManager.trainListResponse!!.trainListReturn
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_trains).adapter = TrainAdapter(TrainManager.trainListResponse!!.trainListReturn, activity, this)
    }

    /**
     * Opens the loading dialog that initAdapter dismisses and retitles the toolbar for the return
     * leg. The title matters beyond looks, because next compares it with the outward title to
     * decide which leg is being stored.
     */
    fun initView() {
        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando))
        if (PurchaseManager.isReturn) {
            activity.findViewById<ToolBarCustom>(R.id.selectorOriginToolbar).putText(activity.getString(com.garsanor.wsm.R.string.cabeceraSelViajeTrenVuelta))
        }
        // The title text is made white on both legs.
        activity.findViewById<ToolBarCustom>(R.id.selectorOriginToolbar).findViewById<TextView>(R.id.titleToolBar).setTextColor(ContextCompat.getColor(activity, android.R.color.white))
        activity.findViewById<ToolBarCustom>(R.id.selectorOriginToolbar).findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.btnReturnToolBar).setOnClickListener {
            // The back action runs only when DebounceOnClickListener.performClick accepts the
            // click.
            if (DebounceOnClickListener.performClick(it)) {
                backReturnButton()
            }
        }
    }


    /**
     * Gate before a selection is stored, for the case where existsUser(activity, false) reports no
     * user. On the outward leg of a round trip the selection still goes on to next. On the return
     * leg of a round trip, or on a one-way trip, it calls existsUser(activity, true) and stops.
     */
    override fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition:Int, farePosition:Int) {

        if(!UserRealmManager.existsUser(activity,false) && PurchaseManager.goAndReturnChecked && PurchaseManager.isReturn) {
            UserRealmManager.existsUser(activity, true)
            return
        }else if (!UserRealmManager.existsUser(activity,false) && PurchaseManager.goAndReturnChecked && !PurchaseManager.isReturn)   {
            this.next(classTrainItem, itemView, trainPosition, farePosition)
            return
        }else if (!UserRealmManager.existsUser(activity,false) && !PurchaseManager.goAndReturnChecked) {
            UserRealmManager.existsUser(activity, true)
            return
        }

        // The three branches above cover every no-user case, so this point is reached only after
        // the first check reported a user, and next runs if the repeated check still reports one.
        if(!UserRealmManager.existsUser(activity,false)){
            UserRealmManager.existsUser(activity,true)
        }else{
            if (UserRealmManager.existsUser(activity,false)){
                this.next(classTrainItem, itemView, trainPosition, farePosition)
            }
        }
    }

    /**
     * Copies the tapped train and fare into PurchaseManager for one leg, then moves the flow on.
     * trainPosition indexes trainList, and an index outside it throws from get instead of giving
     * null. farePosition chooses among fares only for trains flagged with trainProductsDiscounts;
     * otherwise the first fare of the first occupation is used.
     */
    private fun next(
        classTrainItem: ClassTrainModel,
        itemView: View, trainPosition: Int, farePosition:Int = 0
    ) {
        if (trainList?.get(trainPosition) != null) {
            val areDiscounts = (trainList?.get(trainPosition)?.trainProductsDiscounts == true)

            // The outward fields are written only when both tests hold: the leg is outward and the
            // toolbar still shows the outward title. Every other case writes the return fields
            // instead.
            if (!PurchaseManager.isReturn && activity.findViewById<ToolBarCustom>(R.id.selectorOriginToolbar).findViewById<TextView>(R.id.titleToolBar).text == activity.getString(com.garsanor.wsm.R.string.cabeceraSelViajeTren)) {
                PurchaseManager.isNewFareGo = areDiscounts

                // Station codes and descriptions fall back to an empty string, but on this leg a
                // missing station object or date throws through !!.
                PurchaseManager.originStationTrainSelected = (trainList!![trainPosition].originStation!!.stationCode
                        ?: "")
                PurchaseManager.arrivalStationTrainSelected = (trainList!![trainPosition].arrivalStation!!.stationCode
                        ?: "")

                PurchaseManager.originStationTrainDescriptionSelected = (trainList!![trainPosition].originStation!!.largeDescription
                        ?: "")
                PurchaseManager.arrivalStationTrainDescriptionSelected = (trainList!![trainPosition].arrivalStation!!.largeDescription
                        ?: "")
                PurchaseManager.trainCodeGoSelected = trainList!![trainPosition].trainCode
                        ?: ""
                PurchaseManager.trainDescriptionGoSelected = trainList!![trainPosition].trainDescription
                        ?: ""
                PurchaseManager.originDateGo = trainList!![trainPosition].originDate!!
                PurchaseManager.arrivalDateGo = trainList!![trainPosition].arrivalDate!!
                // The hours are read from the same date strings, using FORMATOFECHA5.
                PurchaseManager.hourOriginGoSelected = FechasUtilidad.getHourFromStringDate(trainList!![trainPosition].originDate!!, FechasUtilidad.FORMATOFECHA5)
                PurchaseManager.hourArrivalGoSelected = FechasUtilidad.getHourFromStringDate(trainList!![trainPosition].arrivalDate!!, FechasUtilidad.FORMATOFECHA5)
                PurchaseManager.classCodeGoSelected = classTrainItem.classCode
                        ?: ""
                PurchaseManager.classDescriptionGoSelected = classTrainItem.classDescription
                        ?: ""
                // With discounts, the fare at farePosition decides the fare code and occupancy.
                // Without discounts, the two-argument overload scans every occupation.
                if(trainList?.get(trainPosition)?.trainProductsDiscounts == true){
                    setFareCodeAndOccupancy(classTrainItem, false, farePosition)
                }else{
                    setFareCodeAndOccupancy(classTrainItem, false)
                }
                // The elvis binds inside the else branch, so without discounts this is the first
                // fare of the first occupation. With discounts, first throws
                // NoSuchElementException when no fare has that position. Example: fares at
                // positions 0, 1 and 2 with farePosition 2 select the third fare.
                val selectedFare = if(trainList?.get(trainPosition)?.trainProductsDiscounts == true){
                    classTrainItem.ocupations?.get(0)?.fares?.first { fareItem -> fareItem.position == farePosition }
                } else null ?: classTrainItem.ocupations?.get(0)?.fares?.get(0)


                // The commercial class, control class and train group all come from the fare
                // chosen just above, and become empty strings when it is null.
                PurchaseManager.comercialClassGoSelected = selectedFare?.businessClass ?: ""
                PurchaseManager.controlClassGoSelected = selectedFare?.controlClass ?: ""

                PurchaseManager.operatorCodeGo = trainList!![trainPosition].trainOperator
                PurchaseManager.productCodeGo = trainList!![trainPosition].trainProductCode
                PurchaseManager.trainGroupCodeGo = selectedFare?.trainGroupCode ?: ""


                // The row's extras list holds a different adapter type depending on discounts. A
                // cast that does not match gives null, which sends control to the branch that
                // clears the feature codes.
                val extrasAdapter = if(areDiscounts) {
                    itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainNewFaresExtrasAdapter
                } else {
                    itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainFareExtrasAdapter
                }


                // Rebuilds the feature string from an empty start. It visits layout positions from
                // 0 up to the number of attached children and appends a code followed by ';;' for
                // each row whose checkbox is ticked; rows without that checkbox are skipped.
                if (areDiscounts && extrasAdapter != null) {
                    PurchaseManager.featureCodeGoSelected = ""
                    val layoutManager = itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager
                    layoutManager?.childCount!!.let { total ->
                        for (h in 0 until total) {
                            val itemView = itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager?.findViewByPosition(h)
                            if (itemView?.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra) != null) {
                                if (itemView.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
                                    PurchaseManager.featureCodeGoSelected += ((extrasAdapter as TrainNewFaresExtrasAdapter).items[1] as FeatureModel).featureCode + ";;"
                                }
                            }
                        }
                    }
                } else if(!areDiscounts && extrasAdapter != null){
                    PurchaseManager.featureCodeGoSelected = ""
                    val layoutManager = itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager

                    // Here every visited position must have a laid-out view, or !! throws. Each
                    // ticked row h adds the preferenceCode of adapter item h, so ticked rows 0 and
                    // 2 with codes A and C give "A;;C;;".
                    layoutManager?.childCount!!.let { total ->
                        for (h in 0 until total) {
                            if (itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager?.findViewByPosition(h)!!.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
                                PurchaseManager.featureCodeGoSelected += (extrasAdapter as TrainFareExtrasAdapter).items?.get(h)?.preferenceCode + ";;"
                            }
                        }
                    }
                }else {
                    // With no extras adapter of the expected type, the leg carries no extras.
                    PurchaseManager.featureCodeGoSelected = ""
                }




                // isReturn is set before the launch, so the relaunched screen's initView and
                // initAdapter show the return leg. A one-way trip goes straight to the fare
                // request.
                if(PurchaseManager.goAndReturnChecked){
                    PurchaseManager.isReturn = true
                    TrainSelectorRouter.launch(activity)
                }else{
                    FareManager.retrieveFares(activity,-1)
                }

            } else {
                // Mirrors the outward branch for the return leg, except that a missing station
                // falls back to an empty string through ?. instead of throwing.
                PurchaseManager.isNewFareReturn = areDiscounts
                PurchaseManager.trainCodeReturnSelected = trainList!![trainPosition].trainCode
                        ?: ""
                PurchaseManager.trainDescriptionReturnSelected = trainList!![trainPosition].trainDescription
                        ?: ""
                PurchaseManager.returnOriginStationTrainSelected = (trainList!![trainPosition].originStation?.stationCode
                        ?: "")
                PurchaseManager.returnArrivalStationTrainSelected = (trainList!![trainPosition].arrivalStation?.stationCode
                        ?: "")

                PurchaseManager.returnOriginStationTrainDescriptionSelected = (trainList!![trainPosition].originStation?.largeDescription
                        ?: "")
                PurchaseManager.returnArrivalStationTrainDescriptionSelected = (trainList!![trainPosition].arrivalStation?.largeDescription
                        ?: "")

                // The dates are still required here; !! throws when either one is missing.
                PurchaseManager.originDateReturn = trainList!![trainPosition].originDate!!
                PurchaseManager.arrivalDateReturn = trainList!![trainPosition].arrivalDate!!

                PurchaseManager.hourOriginReturnSelected = FechasUtilidad.getHourFromStringDate(trainList!![trainPosition].originDate!!, FechasUtilidad.FORMATOFECHA5)
                PurchaseManager.hourArrivalReturnSelected = FechasUtilidad.getHourFromStringDate(trainList!![trainPosition].arrivalDate!!, FechasUtilidad.FORMATOFECHA5)

                PurchaseManager.classCodeReturnSelected = classTrainItem.classCode
                        ?: ""
                PurchaseManager.classDescriptionReturnSelected = classTrainItem.classDescription
                        ?: ""

                // Same fare-code choice as on the outward leg, written to the return fields.
                if(trainList?.get(trainPosition)?.trainProductsDiscounts == true){
                    setFareCodeAndOccupancy(classTrainItem, true, farePosition)
                }else{
                    setFareCodeAndOccupancy(classTrainItem, true)
                }

                // Same fare selection as on the outward leg: the fare at farePosition with
                // discounts, otherwise the first fare of the first occupation.
                val selectedFare = if(trainList?.get(trainPosition)?.trainProductsDiscounts == true){
                    classTrainItem.ocupations?.get(0)?.fares?.first { fareItem -> fareItem.position == farePosition }
                } else null ?: classTrainItem.ocupations?.get(0)?.fares?.get(0)


                PurchaseManager.comercialClassReturnSelected = selectedFare?.businessClass ?: ""
                PurchaseManager.controlClassReturnSelected = selectedFare?.controlClass ?: ""

                PurchaseManager.operatorCodeReturn = trainList!![trainPosition].trainOperator
                PurchaseManager.productCodeReturn = trainList!![trainPosition].trainProductCode
                PurchaseManager.trainGroupCodeReturn = selectedFare?.trainGroupCode ?: ""

                val extrasAdapter = if(areDiscounts) {
                    itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainNewFaresExtrasAdapter
                } else {
                    itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainFareExtrasAdapter
                }

                if (areDiscounts && extrasAdapter != null) {
                    PurchaseManager.featureCodeReturnSelected = ""
                    val layoutManager = itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager
                    layoutManager?.childCount!!.let { total ->
                        for (h in 0 until total) {
                            val itemView = itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager?.findViewByPosition(h)
                            if (itemView?.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra) != null) {
                                if (itemView.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
                                    PurchaseManager.featureCodeReturnSelected +=  ((extrasAdapter as TrainNewFaresExtrasAdapter).items[1] as FeatureModel).featureCode + ";;"
                                }
                            }
                        }
                    }
                } else if(!areDiscounts && extrasAdapter != null){
                    PurchaseManager.featureCodeReturnSelected = ""
                    val layoutManager = itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager

                    layoutManager?.childCount!!.let { total ->
                        for (h in 0 until total) {
                            if (itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.garsanor.ticket.R.id.list_extras)?.layoutManager?.findViewByPosition(h)!!.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
                                PurchaseManager.featureCodeReturnSelected +=  (extrasAdapter as TrainFareExtrasAdapter).items?.get(h)?.preferenceCode + ";;"
                            }
                        }
                    }
                }else {
                    PurchaseManager.featureCodeReturnSelected = ""
                }


                // Runs after setFareCodeAndOccupancy, so when the outward fare code is listed in
                // requiredFares it replaces the return fare code chosen just above.
                if (PurchaseManager.requiredFares.contains(PurchaseManager.fareCodeGoSelected)) {
                    PurchaseManager.fareCodeReturnSelected = PurchaseManager.fareCodeGoSelected
                }

                // Cleared before fares are requested, so a later visit to this selector starts
                // again from the outward leg.
                PurchaseManager.isReturn = false
                FareManager.retrieveFares(activity,-1)
            }
        }
    }


    /**
     * Two-argument calls land here, because Kotlin prefers the overload that needs no default. The
     * method walks every occupation and overwrites the leg's fare code and occupancy on each pass,
     * so the last occupation wins. The stored fare code is always that occupation's first fare
     * code; only the occupancy differs between branches. placesNumber must parse as an integer, or
     * parseInt throws.
     */
    private fun setFareCodeAndOccupancy(classTrainItem: ClassTrainModel, isReturn: Boolean) {
        // Below 4 places, an "ME" occupation or one whose first fare has availability "0" gives
        // the occupancy "CR", and any other gives its own code. Example with 2 places: occupations
        // X (first fare availability "5") and ME end on ME, so ME's first fare code is stored with
        // "CR".
        if (Integer.parseInt(PurchaseManager.placesNumber) < 4) {

            classTrainItem.ocupations?.let { item_ocupation ->
                for (ocupation in item_ocupation) {
                    // "ME" is tested before availability, so that occupation gets "CR" whatever
                    // its fares say.
                    if (ocupation.ocupationCode!! != "ME") {
                        if (ocupation?.fares?.let { specificfare -> specificfare[0] }!!.availability != "0") {
                            if (!isReturn) {
                                PurchaseManager.fareCodeGoSelected = ocupation?.fares?.let { specificfare -> specificfare[0]?.fareCode }
                                        ?: ""
                                PurchaseManager.occupancyGoCode = ocupation.ocupationCode
                            } else {
                                PurchaseManager.fareCodeReturnSelected = ocupation?.fares?.let { specificfare -> specificfare[0]?.fareCode }
                                        ?: ""
                                PurchaseManager.occupancyReturnCode = ocupation.ocupationCode
                            }
                        } else {
                            if (!isReturn) {
                                PurchaseManager.fareCodeGoSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                        ?: ""
                                PurchaseManager.occupancyGoCode = "CR"
                            } else {
                                PurchaseManager.fareCodeReturnSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                        ?: ""
                                PurchaseManager.occupancyReturnCode = "CR"
                            }
                        }
                    } else {
                        if (!isReturn) {
                            PurchaseManager.fareCodeGoSelected = ocupation?.fares?.let { specificfare -> specificfare[0] }!!.fareCode
                                    ?: ""
                            PurchaseManager.occupancyGoCode = "CR"
                        } else {
                            PurchaseManager.fareCodeReturnSelected = ocupation?.fares?.let { specificfare -> specificfare[0] }!!.fareCode
                                    ?: ""
                            PurchaseManager.occupancyReturnCode = "CR"
                        }
                    }
                }
            }
        } else {
            classTrainItem.ocupations?.let { item_ocupation ->
                for (ocupation in item_ocupation) {
                    if (ocupation?.fares?.let { specificfare -> specificfare[0] }!!.availability != "0") {
                        if (!isReturn) {
                            PurchaseManager.fareCodeGoSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                    ?: ""
                            PurchaseManager.occupancyGoCode = ocupation.ocupationCode
                        } else {
                            PurchaseManager.fareCodeReturnSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                    ?: ""
                            PurchaseManager.occupancyReturnCode = ocupation.ocupationCode
                        }
                    } else {
                        if (!isReturn) {
                            PurchaseManager.fareCodeGoSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                    ?: ""
                            PurchaseManager.occupancyGoCode = "CR"
                        } else {
                            PurchaseManager.fareCodeReturnSelected = ocupation?.fares?.let { specificfare -> specificfare[0].fareCode }
                                    ?: ""
                            PurchaseManager.occupancyReturnCode = "CR"
                        }
                    }
                }
            }
        }
    }
    /**
     * Discount variant, which reads only the first occupation. The fare is the one whose position
     * equals fareModelPos; first throws if none matches, and a null fares list leaves the fare
     * code empty. The occupancy is that occupation's code when the fare's availability is not "0"
     * and, below 4 places, the occupation is not "ME"; otherwise it is "CR". Example: 2 places,
     * first occupation "ME", fareModelPos 1 gives the position-1 fare code with "CR".
     */
    private fun setFareCodeAndOccupancy(classTrainItem: ClassTrainModel, isReturn: Boolean, fareModelPos: Int = 0) {
        if (Integer.parseInt(PurchaseManager.placesNumber) < 4) {
            val selectedFare = classTrainItem.ocupations?.get(0)?.fares?.first { fare -> fare.position == fareModelPos }

            if (classTrainItem.ocupations?.first()?.ocupationCode!! != "ME" && selectedFare?.availability != "0") {
                if (!isReturn) {
                    PurchaseManager.fareCodeGoSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyGoCode = classTrainItem.ocupations?.get(0)?.ocupationCode
                } else {
                    PurchaseManager.fareCodeReturnSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyReturnCode = classTrainItem.ocupations?.get(0)?.ocupationCode
                }
            } else {
                if (!isReturn) {
                    PurchaseManager.fareCodeGoSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyGoCode = "CR"
                } else {
                    PurchaseManager.fareCodeReturnSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyReturnCode = "CR"
                }
            }
        } else {
            val selectedFare = classTrainItem.ocupations?.get(0)?.fares?.first { fare -> fare.position == fareModelPos }
            if (selectedFare?.availability != "0") {
                if (!isReturn) {
                    PurchaseManager.fareCodeGoSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyGoCode = classTrainItem.ocupations?.get(0)?.ocupationCode
                } else {
                    PurchaseManager.fareCodeReturnSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyReturnCode = classTrainItem.ocupations?.get(0)?.ocupationCode
                }
            } else {
                if (!isReturn) {
                    PurchaseManager.fareCodeGoSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyGoCode = "CR"
                } else {
                    PurchaseManager.fareCodeReturnSelected = selectedFare?.fareCode ?: ""
                    PurchaseManager.occupancyReturnCode = "CR"
                }
            }
        }
    }

    /**
     * Hands the toolbar's back button to the activity's own back handling.
     */
    fun backReturnButton() {
        activity.onBackPressed()
    }

    /**
     * Lists the given fares' conditions through ConditionsAdapter in a bottom sheet whose root may
     * grow to the full screen height. The !! calls expect the sheet's layout to contain both
     * views.
     */
    override fun showConditions(fareList: List<FareModel>) {
        val dialog = BottomSheetMenu.create(activity)
        dialog.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_parent)!!.maxHeight = UiUtilities.getScreenHeigth(activity)
        dialog.findViewById<RecyclerView>(R.id.info_sheet_list)!!.layoutManager = LinearLayoutManager(activity)
        dialog.findViewById<RecyclerView>(R.id.info_sheet_list)!!.adapter = ConditionsAdapter(fareList,activity)
        dialog.show()
    }

}
