/*
 * Drives the ticket-change screen. It lists the user's tickets or the candidate trains in a single
 * RecyclerView. When a fare price is tapped, it copies the chosen train, class, fare, occupancy,
 * passenger count and checked extras into the shared ChangeTicketsManager state, then asks
 * FareManager to retrieve fares. bindView must run first, because every other method reads the
 * lateinit activity, and the interactor calls back through the presenter set there. putTrains
 * stores the displayed list in trainList, which next later indexes by the tapped train position.
 */
package ticket.ui.purchase.change

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.FareManager
import ticket.datamanager.trains.TrainManager
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.datamanager.user.UserRealmManager
import ticket.ui.mytickets.adapter.AdapterMyTickets
import ticket.ui.mytickets.adapter.HeaderItemDecoration
import ticket.ui.purchase.change.adapter.ChangeTrainsAdapter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import ticket.ui.purchase.purchase.trainselector.adapter.ConditionsAdapter
import ticket.ui.purchase.purchase.trainselector.adapter.TrainFareExtrasAdapter
import ticket.ui.purchase.purchase.trainselector.adapter.TrainNewFaresExtrasAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.MyTicketsAdapterUtils
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.ui.UiUtilities

/**
 * Implements TrainSelectorDelegate so that ChangeTrainsAdapter, which is handed this presenter,
 * can report price taps and condition requests back here.
 */
class ChangePresenter @Inject constructor() : TrainSelectorDelegate {

    /**
     * Set only by bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: ChangeActivity

    /**
     * Field-injected; bindView points the interactor's presenter back at this instance, so the two
     * reference each other.
     */
    @Inject
    lateinit var interactor: ChangeInteractor
    /**
     * Holds whichever list putTrains gave to the adapter; next looks up the tapped train by
     * position in it, so it must match the adapter's order.
     */
    var trainList: List<ScheduleModel>? = null
    var recyclerTrains: RecyclerView? = null
    /**
     * Assigned in getTickets to a HeaderItemDecoration built over the ticket adapter.
     */
    private var itemDecorator: RecyclerView.ItemDecoration? = null


    /**
     * Must be called before initView, getTickets, putTrains or any delegate callback.
     */
    fun bindView(activity: ChangeActivity) {
        this.activity = activity
        this.interactor.presenter = this
    }

    /**
     * The back action runs only when DebounceOnClickListener.performClick accepts the click.
     */
    fun initView() {
        activity.findViewById<ToolBarCustom>(R.id.change_toolbar).getToolBarButton().setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Forwards to the interactor with no work of its own.
     */
    fun convertManager() {
        interactor.convertManager()
    }

    /**
     * Uses the same recycler_change_trains list that putTrains later fills with trains. When
     * tickets exist, it builds a header-grouped list through MyTicketsAdapterUtils and adds a
     * header decoration. When allTickets is null, it only shows the NoTicketsUser snackbar and
     * leaves the list untouched.
     */
    fun getTickets() {
        if (ChangeTicketsManager.allTickets != null) {
            activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setLayoutManager(LinearLayoutManager(activity))
            val adapterMyTickets = AdapterMyTickets(MyTicketsAdapterUtils.ticketListWithHeader(ChangeTicketsManager.allTickets, activity), activity, Listed.TypeTicket.Change.value)
            activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setHasFixedSize(true)
            activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setAdapter(adapterMyTickets)
            itemDecorator = HeaderItemDecoration(adapterMyTickets)
            activity.findViewById<RecyclerView>(R.id.recycler_change_trains).addItemDecoration(HeaderItemDecoration(adapterMyTickets))
        } else {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.NoTicketsUser))
        }
    }

    /**
     * Writes straight into the custom toolbar's text.
     */
    fun setToolbarTitle(title: String) {
        activity.findViewById<ToolBarCustom>(R.id.change_toolbar).putText(title)
    }

    /**
     * Shows the return list when PurchaseManager.isReturn is set or the outward list is null or
     * empty, and the outward list otherwise. For example, isReturn false with three outward trains
     * shows those three.
     */
    fun putTrains() {
        activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setLayoutManager(LinearLayoutManager(activity))
        activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setHasFixedSize(true)
        // If the return list is also null, an alert is shown whose button finishes the activity,
        // and trainList keeps its previous value.
        if (PurchaseManager.isReturn || TrainManager.trainListResponse?.trainListOutward.isNullOrEmpty()) {
            if (TrainManager.trainListResponse?.trainListReturn != null) {
                trainList = TrainManager.trainListResponse!!.trainListReturn
                activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setAdapter(ChangeTrainsAdapter(TrainManager.trainListResponse!!.trainListReturn, activity, this))
            } else {
                AlertManager.showAlertWithFinish(activity, activity.getString(com.garsanor.wsm.R.string.tryLater), activity.getString(com.garsanor.wsm.R.string.tryLater), DialogInterface.OnClickListener { _, _ -> activity.finish() })
            }
        } else {
            // Reached only when the outward list is non-empty, so trainListResponse is non-null
            // here.
            trainList = TrainManager.trainListResponse!!.trainListOutward
            activity.findViewById<RecyclerView>(R.id.recycler_change_trains).setAdapter(ChangeTrainsAdapter(TrainManager.trainListResponse!!.trainListOutward, activity, this))
        }
        // Set on every call, including the alert path.
        recyclerTrains = activity.findViewById(R.id.recycler_change_trains)
    }

    /**
     * Each branch calls existsUser(activity, false) again. When that call returns true, next runs.
     * When it returns false, next runs only if go-and-return is checked and the outward leg is
     * being chosen (isReturn false). Every other no-user case calls existsUser(activity, true)
     * instead.
     */
    override fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition: Int, farePosition: Int) {
        if (!UserRealmManager.existsUser(activity, false) && (PurchaseManager.goAndReturnChecked && PurchaseManager.isReturn)) {
            UserRealmManager.existsUser(activity, !false)
        } else if (!UserRealmManager.existsUser(activity, false) && PurchaseManager.goAndReturnChecked && !PurchaseManager.isReturn) {
            next(classTrainItem, itemView, trainPosition, farePosition)
        } else if (!UserRealmManager.existsUser(activity, false) && !PurchaseManager.goAndReturnChecked) {
            UserRealmManager.existsUser(activity, !false)
        } else if (!UserRealmManager.existsUser(activity, false)) {
            UserRealmManager.existsUser(activity, !false)
        } else if (UserRealmManager.existsUser(activity, false)) {
            next(classTrainItem, itemView, trainPosition, farePosition)
        }

    }

    /**
     * Fills the ChangeTicketsManager go-leg fields from the tapped train and class, then starts
     * fare retrieval. It returns silently when trainList is null, and an out-of-range
     * trainPosition throws. The fields are stored only when existsUser(activity, true) returns
     * true.
     */
    private fun next(classTrainItem: ClassTrainModel, itemView: View, trainPosition: Int, farePosition: Int = 0) {
        val trainItem = this.trainList?.get(trainPosition) ?: return
        // Only trainProductsDiscounts == true selects per-position fares and the new-fares extras
        // adapter; false or null takes the classic path.
        val newFaresChecked = trainItem.trainProductsDiscounts == true
        if (UserRealmManager.existsUser(activity, !false)) {
            // Both dates are required; a null originDate or arrivalDate throws.
            val originDate = FechasUtilidad.getHourFromStringDate(trainItem.originDate!!, FechasUtilidad.FORMATOFECHA5)
            val arrivalDate = FechasUtilidad.getHourFromStringDate(trainItem.arrivalDate!!, FechasUtilidad.FORMATOFECHA5)
            ChangeTicketsManager.originStationTrainSelected = trainItem.originStation?.stationCode ?: ""
            ChangeTicketsManager.arrivalStationTrainSelected = trainItem.arrivalStation?.stationCode ?: ""
            ChangeTicketsManager.originStationTrainDescriptionSelected = trainItem.originStation?.largeDescription ?: ""
            ChangeTicketsManager.arrivalStationTrainDescriptionSelected = trainItem.arrivalStation?.largeDescription ?: ""
            ChangeTicketsManager.trainCodeGoSelected = trainItem?.trainCode ?: ""
            ChangeTicketsManager.trainDescriptionGoSelected = trainItem.trainDescription ?: ""
            ChangeTicketsManager.hourOriginGoSelected = originDate
            ChangeTicketsManager.goDate = trainItem.originDate
            ChangeTicketsManager.hourArrivalGoSelected = arrivalDate
            ChangeTicketsManager.classCodeGoSelected = classTrainItem.classCode ?: ""
            ChangeTicketsManager.classDescriptionGoSelected = classTrainItem.classDescription ?: ""
            ChangeTicketsManager.isNewFareGo = newFaresChecked

            // Defaults to "0" when the ticket info or its field is absent.
            val numberChildUnderFour = ChangeTicketsManager.ticketInfoOut?.placesNumberChildUnderFour ?: "0"
            ChangeTicketsManager.numberChildsUnderFour = numberChildUnderFour

            // The passenger count excludes children under four. Example: three selected tickets
            // with "1" child give "2". Without selected tickets, numberActivePassenger "2" with
            // "0" children gives "2". Both strings must parse as Int, or toInt throws.
            if (ChangeTicketsManager.ticketsSelected != null && !ChangeTicketsManager.ticketsSelected!!.isEmpty()) {
                ChangeTicketsManager.placesNumber = ((ChangeTicketsManager.ticketsSelected?.size ?: 0) - ChangeTicketsManager.numberChildsUnderFour!!.toInt()).toString()
            } else {
                val placesNumber =  ChangeTicketsManager.ticketInfoOut?.numberActivePassenger!!.toInt()
                val childPLace = ChangeTicketsManager.ticketInfoOut?.placesNumberChildUnderFour ?: "0"
                ChangeTicketsManager.placesNumber = (placesNumber - childPLace.toInt()).toString()
            }

            // Elvis binds tighter than <, so a null count counts as 0. The seat count is clamped
            // to at least one: one ticket with one child gives "0", which is stored as "1".
            if (ChangeTicketsManager.placesNumber?.toInt() ?: 0 < 1) {
                ChangeTicketsManager.placesNumber = "1"
            }
            // The one-argument call resolves to the one-parameter overload, because Kotlin prefers
            // the candidate that needs no default value.
            if (trainItem.trainProductsDiscounts == true) {
                setFareCodeAndOccupancy(classTrainItem, farePosition)
            } else {
                setFareCodeAndOccupancy(classTrainItem)
            }

            // Defaults to the first fare of the first occupation. With discounts, it uses the fare
            // whose position equals farePosition, and first throws if none matches. This fare
            // supplies the commercial class, control class and train group code.
            var fareModel = classTrainItem.ocupations?.get(0)?.fares?.get(0)
            if (trainItem.trainProductsDiscounts == true) {
                fareModel = classTrainItem.ocupations?.get(0)?.fares?.first { fareModel -> fareModel.position == farePosition }
            }

            ChangeTicketsManager.comercialClassGoSelected = fareModel?.businessClass ?: ""
            ChangeTicketsManager.controlClassGoSelected = fareModel?.controlClass ?: ""
            ChangeTicketsManager.operatorCodeGo = trainItem.trainOperator
            ChangeTicketsManager.productCodeGo = trainItem.trainProductCode
            ChangeTicketsManager.trainGroupCodeGo = fareModel?.trainGroupCode ?: ""

            // The safe cast yields null when list_extras holds some other adapter type, and both
            // extras loops are then skipped.
            val adapter: RecyclerView.Adapter<*>? = if (newFaresChecked) {
                itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainNewFaresExtrasAdapter
            } else {
                itemView.findViewById<RecyclerView>(R.id.list_extras).adapter as? TrainFareExtrasAdapter
            }

            // Collects the codes of the checked extras, separated by ";;"
            if (newFaresChecked && adapter != null) {
                // Loops over layoutManager.childCount, meaning the attached row views, and reads
                // the adapter item at the same index. Checked rows build a string such as
                // "A;;B;;", with a trailing separator.
                ChangeTicketsManager.featureCodeGoSelected = ""
                // This branch skips rows that lack the checkbox; the classic branch below expects
                // every row to have one.
                for (i in 0 until itemView.findViewById<RecyclerView>(R.id.list_extras)?.layoutManager?.childCount!!) {
                    if (itemView.findViewById<RecyclerView>(R.id.list_extras)?.layoutManager?.findViewByPosition(i)
                            ?.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra) != null &&
                            itemView.findViewById<RecyclerView>(R.id.list_extras)?.layoutManager?.findViewByPosition(i)
                                    ?.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra)!!.isChecked){
                        ChangeTicketsManager.featureCodeGoSelected += ((adapter as TrainNewFaresExtrasAdapter).items[i][1] as FeatureModel).featureCode + ";;"
                    }
                }
            } else if (!newFaresChecked && adapter != null){
                ChangeTicketsManager.featureCodeGoSelected = ""
                for (i in 0 until itemView.findViewById<RecyclerView>(R.id.list_extras)?.layoutManager?.childCount!!) {
                    if (itemView.findViewById<RecyclerView>(R.id.list_extras)?.layoutManager?.findViewByPosition(i)!!
                            .findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked
                    ) {
                        // Appends the item's preferenceCode; a null item or code contributes the
                        // text "null".
                        ChangeTicketsManager.featureCodeGoSelected += (adapter as TrainFareExtrasAdapter).items?.get(i)?.preferenceCode + ";;"
                    }
                }

            } else
                PurchaseManager.featureCodeGoSelected = ""
            // Called last, after every go-leg field above has been written.
            FareManager.retrieveFares(activity, Listed.TypeTicket.Change.value)
        }
        // Runs even when the user check fails. If the return fare code is in requiredFares, it
        // replaces the go fare code set above.
        if (ChangeTicketsManager.fareCodeReturnSelected != null && ChangeTicketsManager.requiredFares.contains(ChangeTicketsManager.fareCodeReturnSelected)) {
            ChangeTicketsManager.fareCodeGoSelected = ChangeTicketsManager.fareCodeReturnSelected
        }
    }

    /**
     * Walks every occupation and overwrites the fields on each pass, so the last occupation in the
     * list decides the result. Below four places, an occupation coded "ME" or whose first fare has
     * availability "0" gets occupancy "CR"; from four places up, only availability matters.
     * Example: places "2" with a single "ME" occupation of availability "5" stores that fare code
     * with "CR". Each occupation needs a non-null fares list, or the !! throws.
     */
    private fun setFareCodeAndOccupancy(item: ClassTrainModel) {
        if (ChangeTicketsManager.placesNumber!!.toInt() < 4) {
            val ocupations = item.ocupations
            if (ocupations != null) {
                for (model in ocupations) {
                    if (model.ocupationCode!! != "ME" && model.fares?.get(0)!!.availability != "0") {
                        ChangeTicketsManager.fareCodeGoSelected = model.fares?.get(0)?.fareCode ?: ""
                        ChangeTicketsManager.occupancyGoCode = model.ocupationCode
                    } else {
                        ChangeTicketsManager.fareCodeGoSelected = model.fares?.get(0)!!.fareCode ?: ""
                        ChangeTicketsManager.occupancyGoCode = "CR"
                    }
                }
            }
        } else {
            val ocupations = item.ocupations
            if (ocupations != null) {
                for (model in ocupations) {
                    if (model.fares?.get(0)!!.availability != "0") {
                        ChangeTicketsManager.fareCodeGoSelected = model.fares?.get(0)?.fareCode ?: ""
                        ChangeTicketsManager.occupancyGoCode = model.ocupationCode
                    } else {
                        ChangeTicketsManager.fareCodeGoSelected = model.fares?.get(0)?.fareCode ?: ""
                        ChangeTicketsManager.occupancyGoCode = "CR"
                    }
                }
            }
        }
    }

    /**
     * Looks only at the first occupation and at its fare whose position equals farePosition; first
     * throws NoSuchElementException when no fare matches. Below four places, an occupation code of
     * "ME" or an availability of "0" gives occupancy "CR", and otherwise the occupation's own
     * code. From four places up, only availability "0" gives "CR".
     */
    private fun setFareCodeAndOccupancy(item: ClassTrainModel, farePosition: Int = 0) {
        if (ChangeTicketsManager.placesNumber!!.toInt() < 4) {
            var modelList = item.ocupations?.get(0)?.fares?.first { fareModel -> fareModel.position == farePosition }
            if (item.ocupations?.first()?.ocupationCode!! != "ME" && modelList?.availability != "0") {
                ChangeTicketsManager.fareCodeGoSelected = modelList?.fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = item.ocupations?.get(0)?.ocupationCode
            } else {
                ChangeTicketsManager.fareCodeGoSelected = modelList?.fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = "CR"
            }
        } else {
            var modelList = item.ocupations?.get(0)?.fares?.first { fareModel -> fareModel.position == farePosition }
            if (modelList?.availability != "0") {
                ChangeTicketsManager.fareCodeGoSelected = modelList?.fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = item.ocupations?.get(0)?.ocupationCode
            } else {
                ChangeTicketsManager.fareCodeGoSelected = modelList!!.fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = "CR"
            }
        }
    }

    /**
     * Opens a bottom sheet that lists the given fares through ConditionsAdapter, with its height
     * capped at the screen height from UiUtilities. The layout must contain constraint_parent and
     * info_sheet_list, or the !! calls throw.
     */
    override fun showConditions(fareList: List<FareModel>) {

        val bottomSheetDialog = BottomSheetMenu.create(activity)
        bottomSheetDialog.findViewById<ConstraintLayout>(R.id.constraint_parent)!!.maxHeight = UiUtilities.getScreenHeigth(activity)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.info_sheet_list)!!.layoutManager = LinearLayoutManager(activity)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.info_sheet_list)!!.adapter = ConditionsAdapter(fareList, activity)
        bottomSheetDialog.show()

    }
}
