/*
 * Runs the fare-selection screen for a new booking or a ticket change. It fills the passenger list
 * from FareManager's fare list and PriceManager's prices, then shows the total price and each
 * passenger's price. bindView must be called first, because every other method uses the activity
 * and the interactor calls back through its presenter reference. The next button switches between
 * continuing through interactor.loadFareTravelers and recalculating prices, which first checks the
 * passenger views stored in PurchaseManager.fareVisibleTravelers. State is shared through the
 * PurchaseManager, FareManager and PriceManager singletons, and coroutines in this scope run on
 * the main dispatcher under one job.
 */
package ticket.ui.purchase.purchase.raltavio

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.utils.Util
import com.garsanor.ticket.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import javax.inject.Inject
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.DocInformation
import ticket.datamanager.fare.FareManager
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.price.PriceManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.raltavio.adapter.FareAditionalAdapter
import ticket.ui.purchase.purchase.raltavio.adapter.FareMenuAdapter
import ticket.ui.purchase.purchase.raltavio.adapter.RaltaVioAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class RaltaVioPresenter @Inject constructor() : CoroutineScope {

    /**
     * This job is never replaced, so after cancel() any coroutine started in this scope is
     * cancelled at once.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    lateinit var activity: RaltaVioActivity

    /**
     * When true, the screen changes an existing ticket: operations are sent as Change instead of
     * Booking, and the chosen payment type is kept instead of being reset to credit card.
     */
    var isChange = false

    @Inject
    lateinit var interactor: RaltaVioInteractor

    /**
     * Must run before loadData, because the interactor reports results back through the presenter
     * set here.
     */
    fun bindView(activity: RaltaVioActivity) {
        this.activity = activity
        this.interactor.presenter = this
    }

    fun cancel() {
        this.job.cancel()
    }

    fun loadData() {
        if (!isChange) {
            PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
        }
        // If a fare list exists but the first outward journey offers no fares, the user gets an
        // alert that closes the screen, and no list is built.
        if (FareManager.fareList != null && FareManager.fareList!!.outwardJourneyFare?.get(0)!!.fare.isNullOrEmpty()) {
            AlertManager.showAlertWithFinish(
                activity, activity.getString(com.garsanor.wsm.R.string.tryLater),
                activity.getString(com.garsanor.wsm.R.string.tryLater)
            ) { dialog, which -> activity.finish() }
            return
        }
        loadFrequentTravelers()
        // Cleared before the adapter is created, so checkDiscountField and updateAllPrices don't
        // see passenger views from an earlier load.
        PurchaseManager.fareVisibleTravelers = ArrayList()
        activity.findViewById<RecyclerView>(R.id.passenger_list).layoutManager =
            LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(R.id.passenger_list).setItemViewCacheSize(20)
        activity.findViewById<RecyclerView>(R.id.passenger_list).setHasFixedSize(true)
        activity.findViewById<RecyclerView>(R.id.passenger_list).adapter =
            RaltaVioAdapter(
                FareManager.fareList!!.outwardJourneyFare,
                FareManager.fareList!!.returnJourneyFare,
                FareManager.fareList!!,
                PriceManager.prices,
                activity, {
                    // The adapter's callback stores the current traveler data before ancillaries
                    // are checked for the current operation.
                    interactor.setTravelerData(withDate = false, currentDate = false)
                    val currentOperation = if (isChange)
                        Listed.TypeTicket.Change.value
                    else
                        Listed.TypeTicket.Booking.value
                    interactor.checkAncillaries(currentOperation)
                }, isChange
            )
        activity.findViewById<ToolBarCustom>(R.id.fare_selector_toolbar).getToolBarButton().setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                activity.onBackPressed()
            }
        }
        activity.findViewById<Button>(R.id.next_fare_button).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                this.nextAction(isChange = isChange)
            }
        }
        // A view holds only one click listener, so this call sets the "continue" label and
        // replaces the listener that was set just above.
        nextButtonListener(recalculate = false)
        updateTotalPrice()
    }

    /**
     * Appends the outward documents and then the return documents, and keeps only the first
     * document of each cdgoTipoDoc. A null code counts as one key. For example, outward [A, B] and
     * return [B', C] give [A, B, C], with B taken from the outward list. If both inputs are null,
     * the result is an empty list, not null.
     */
    fun combineGoReturnDocs(
        goDocs: List<DocInformation>?,
        returnDocs: List<DocInformation>?
    ): List<DocInformation>? {
        val combinedList = mutableListOf<DocInformation>()

        // Añadir los documentos de goDocs
        goDocs?.forEach { combinedList.add(it) }

        // Añadir los documentos de returnDocs
        returnDocs?.forEach { combinedList.add(it) }

        // Eliminar los documentos duplicados basados en cdgoTipoDoc
        val uniqueDocs = mutableSetOf<String?>()
        // Set.add returns false for a code that is already present, so filter drops every later
        // document with that code.
        val filteredList = combinedList.filter {
            uniqueDocs.add(it.cdgoTipoDoc) // Solo añade los únicos
        }

        return filteredList.toMutableList()
    }

    /**
     * Returns false when any passenger view shows an empty discount field, or when any visible row
     * of its additional-documents list has an empty picker. Only the rows the layout manager has
     * attached are inspected.
     */
    private fun checkDiscountField(): Boolean {
        var isChecked = true
        PurchaseManager.fareVisibleTravelers?.forEach {
            // A discount field is treated as hidden only when its maxHeight is 0. A null passenger
            // view or a missing field counts as shown and empty, so the check fails.
            val isDiscountHidden = it?.findViewById<TicketTextField>(R.id.fare_discount)?.maxHeight == 0
            if (!isDiscountHidden) {
                if (it?.findViewById<TicketTextField>(R.id.fare_discount)?.textFromEditText.isNullOrEmpty()) {
                    isChecked = false
                }
            }

        }
        PurchaseManager.fareVisibleTravelers?.forEach {
            // Passengers whose document list has no attached rows are skipped.
            if (it?.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.childCount ?: 0 > 0 ) {
                val childCount =
                    it.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.childCount
                if (childCount!! > 0) {
                    for (i in 0 until (it.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.childCount!!)) {
                        val productsView =
                            it.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.findViewByPosition(
                                i
                            )!!
                        if (productsView.visibility == View.VISIBLE) {
                            val text =
                                productsView.findViewById<EditText>(R.id.editTextPicker)
                                    .text()
                            if (text.isEmpty()) {
                                isChecked = false
                            }
                        }
                    }
                }
            }
        }
        return isChecked
    }

    fun infoError(msg : String) {
        SnackbarNotification.info(activity, msg)
    }

    fun nextAction(isChange: Boolean) {
        interactor.loadFareTravelers(isChange)
    }

    /**
     * Traveler data is saved before the check. The loading overlay shown here is closed by
     * updateTotalPrice.
     */
    fun recalculatePrices(currentOperation: Int) {
        interactor.setTravelerData(withDate = false, currentDate = false)
        if (checkDiscountField()) {
            LoadingManager.defaultLoading(
                activity,
                showSpinner = true,
                loadingText = activity.getString(com.garsanor.wsm.R.string.loadingPrices)
            )
            interactor.recalculatePrices(activity)
            interactor.checkAncillaries(currentOperation)
        } else {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.discountCheck))
        }
    }

    /**
     * With false, the button reads "continue" and calls nextAction. With true, it reads
     * "recalculate fare" and calls recalculatePrices. The accessibility description is set after
     * the text, so it reads the new label.
     */
    fun nextButtonListener(recalculate: Boolean) {
        if (!recalculate) {
            activity.findViewById<Button>(R.id.next_fare_button)
                .textButton(activity.resources.getString(com.garsanor.wsm.R.string.continuar))
            activity.findViewById<Button>(R.id.next_fare_button).setOnClickListener {
                this.nextAction(isChange = isChange)
            }
        } else {
            activity.findViewById<Button>(R.id.next_fare_button)
                .textButton(activity.resources.getString(com.garsanor.wsm.R.string.recalcularTarifa))
            // The operation is fixed when the listener is set, so later changes to isChange don't
            // affect this listener.
            val currentOperation = if (isChange) Listed.TypeTicket.Change.value
            else Listed.TypeTicket.Booking.value
            activity.findViewById<Button>(R.id.next_fare_button).setOnClickListener {
                this.recalculatePrices(currentOperation)
            }
        }
        Accesibility.setContentDescription(
            activity.findViewById<Button>(R.id.next_fare_button),
            activity.findViewById<Button>(R.id.next_fare_button).getText(),
            activity.getString(com.garsanor.wsm.R.string.lblBoton)
        )
    }

    fun goSummary() {
        RaltaVioRouter.goSummary(activity)
    }

    private fun loadFrequentTravelers() {
        interactor.loadFrecuentTravelers(activity)
    }

    /**
     * Closes any loading overlay, then writes the total with a suffix chosen by payment type.
     * Payment types that are not listed fall back to the euro suffix. totalPrice is joined to the
     * suffix as a string, without formatting.
     */
    @SuppressLint("SetTextI18n")
    fun updateTotalPrice() {
        LoadingManager.dismiss()
        val currency = when (PurchaseManager.typeCardSelected) {
            Constants.METODO_PAGO_TARJETA_CREDITO -> Constants.MONEDA_EURO
            Constants.METODO_PAGO_TARJETA_TEMPO -> Constants.PUNTOS_TYPE
            else -> Constants.MONEDA_EURO
        }
        val totalPrice = PriceManager.prices!!.totalPrice!!
        val tv = activity.findViewById<View>(R.id.price_include)
            .findViewById<TextView>(R.id.fare_price)
        tv.text = totalPrice + currency
    }

    /**
     * Passenger view i is matched to seat price i of the outward and return journeys, so the two
     * lists must share order. A price that is missing counts as "0".
     */
    fun updateAllPrices() {
        if (!isChange) {
            PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
        }
        updateTotalPrice()
        if (PurchaseManager.fareVisibleTravelers.isNullOrEmpty()) {
            return
        }

        for (i in 0 until PurchaseManager.fareVisibleTravelers!!.size) {

            val item = PurchaseManager.fareVisibleTravelers?.get(i)
            when (PurchaseManager.typeCardSelected) {
                Constants.METODO_PAGO_TARJETA_CREDITO -> {
                    item?.findViewById<TextView>(R.id.fare_price)?.text =
                        Util.doubleToStringFormatter(goAndReturnSum(index = i))
                }
                Constants.METODO_PAGO_TARJETA_TEMPO -> {
                    val xpGoFare = PriceManager.prices!!.outwardJourneyPrice?.seatPriceInfo?.get(i)?.price
                        ?: "0"
                    val xpReturnFare = ( PriceManager.prices!!.returnJourneyPrice?.seatPriceInfo?.get(i)?.price
                        ?: "0" )
                    // For points, the sum is cut to a whole number. For example, "10,50" and
                    // "5,25" give 15.75, which is shown as 15.
                    val xpSum = xpGoFare.replace(",", ".").toDouble() + xpReturnFare.replace(",", ".").toDouble()
                    item?.findViewById<TextView>(R.id.fare_price)?.text = xpSum.toInt().toString()
                }
                else -> {
                    item?.findViewById<TextView>(R.id.fare_price)?.text =
                        Util.doubleToStringFormatter(goAndReturnSum(index = i))

                }
            }
            // The per-journey prices are shown as the raw strings from PriceManager.
            item?.findViewById<TextView>(R.id.go_fare_price)?.text =
                PriceManager.prices!!.outwardJourneyPrice?.seatPriceInfo?.get(i)?.price
            item?.findViewById<TextView>(R.id.return_fare_price)?.text =
                PriceManager.prices!!.returnJourneyPrice?.seatPriceInfo?.get(i)?.price

        }
    }


    private fun goAndReturnSum(index: Int): Double {
        val goFare = PriceManager.prices!!.outwardJourneyPrice?.seatPriceInfo?.get(index)?.price
            ?: "0"
        val returnFare =
            PriceManager.prices!!.returnJourneyPrice?.seatPriceInfo?.get(index)?.price ?: "0"
        return goFare.replace(",", ".").toDouble() + returnFare.replace(",", ".").toDouble()
    }

    /**
     * The matching fare is looked up even when PurchaseManager.isNewFareReturn causes an early
     * return. Otherwise, the return field gets the fare's description, codes and documents, the
     * additional-documents list is rebuilt, and a bottom sheet of return fares is attached to the
     * field.
     */
    fun refreshReturnFares(fareSelected: String?, view: View) {
        val returnFare = findFare(fareSelected)
        if (PurchaseManager.isNewFareReturn) {
            return
        }
        view.findViewById<TicketTextField>(R.id.fare_selector_return)
            .setTextInField(returnFare!!.fareDescription)
        view.findViewById<TicketTextField>(R.id.fare_selector_return).codeCommercialClass =
            returnFare.codeCommercialClass
        view.findViewById<TicketTextField>(R.id.fare_selector_return).code =
            returnFare.fareCode
        view.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments =
            returnFare.documents

        val docsList = combineGoReturnDocs(
            goDocs = view.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments,
            returnDocs = view.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments
        )

        // If the combined documents are empty, the list keeps whatever adapter it already had.
        if (!docsList.isNullOrEmpty()) {
            view.findViewById<RecyclerView>(R.id.fare_aditional_adapter).layoutManager =
                LinearLayoutManager(activity)
            view.findViewById<RecyclerView>(R.id.fare_aditional_adapter).adapter =
                FareAditionalAdapter(
                    items = docsList,
                    activity = activity
                )
        }
        // Each call builds a new bottom sheet and replaces the picker's click listener, so only
        // the latest menu opens.
        val bottomMenuReturn = BottomSheetMenu.create(activity)
        bottomMenuReturn.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter =
            (FareMenuAdapter(
                items = FareManager.fareList?.returnJourneyFare?.get(0)?.fare,
                editTextFare = view.findViewById<TicketTextField>(R.id.fare_selector_return),
                bottomMenu = bottomMenuReturn,
                activity = activity,
                view = view
            ))
        view.findViewById<TicketTextField>(R.id.fare_selector_return)
            .findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
        view.findViewById<TicketTextField>(R.id.fare_selector_return)
            .findViewById<EditText>(R.id.editTextPicker)
            .getEditText()
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    bottomMenuReturn.show()
                }
            }
    }

    /**
     * Searches the first return journey's fares by fareCode, and the last match wins. For example,
     * codes [A, B, A] searched for "A" return the third fare. With no match, the first fare is
     * returned. The result is null only when there is no return fare list.
     */
    private fun findFare(fareViewSelected: String?) : FareInfo? {
        var farePicked: FareInfo? = null
        FareManager.fareList?.returnJourneyFare?.get(0)?.fare?.forEach {
            if (it!!.fareCode == fareViewSelected){
                farePicked = it
            }
        }
        if (farePicked == null) {
            farePicked = FareManager.fareList?.returnJourneyFare?.get(0)?.fare?.get(0)
        }
        return farePicked
    }
}
