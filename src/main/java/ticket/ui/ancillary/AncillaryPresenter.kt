/*
 * bindView wires the buttons and the interactor's back-reference; loadData then builds after-sale
 * travelers when needed, fills the list with the leg's offer and observes the selected-extras
 * LiveData of both legs. When a row calls openSheet, the extra's price is requested and shown in a
 * sheet with one row per traveler. Its add button publishes this leg's chosen extras to
 * AncillaryManager, and its close button drops that product from every traveler. Any dismissal
 * refreshes the row and the total. The row holders collected here let a choice disable
 * incompatible extras, and the continue button routes to the return leg, the summary or the
 * after-sale summary.
 */
package ticket.ui.ancillary

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.utils.Util
import com.garsanor.ticket.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPrice
import ticket.datamanager.ancillaries.model.price.AncillaryPriceResponse
import ticket.datamanager.graphicalselection.threads.GraphicalSelectionThread
import ticket.ui.ancillary.adapter.AncillaryPriceAdapter
import ticket.ui.ancillary.adapter.AncillarySelectorAdapter
import ticket.ui.ancillary.adapter.AncillarySelectorViewHolder
import ticket.ui.ancillary.adapter.ButtonState
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.Traveler
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification

/**
 * Extras screen of one leg (isReturn). The choices are kept per traveler in
 * PurchaseManager.fareTravelers; this presenter lists the leg's offer, opens the price sheet of an
 * extra and keeps the total price label up to date.
 */
class AncillaryPresenter @Inject constructor() : AncillarySelectorDelegate {

    /**
     * Set only in bindView; being lateinit, any method that reads it before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AncillaryActivity

    /**
     * Injected before bindView runs, which then points the interactor's presenter back at this
     * instance, so the two refer to each other.
     */
    @Inject
    lateinit var interactor: AncillaryInteractor

    /**
     * False is the outbound leg. Every method uses it to pick goAncillaries or returnAncillaries
     * and the matching AncillaryManager data, so it must hold its final value before loadData.
     */
    var isReturn = false

    // Rows of the list, kept to disable the extras incompatible with a chosen one.
    private val viewHolders = ArrayList<AncillarySelectorViewHolder>()

    /**
     * Must run after setContentView and injection, and before loadData.
     */
    fun bindView(activity: AncillaryActivity) {
        this.activity = activity
        // The interactor is already injected here, so only its back-reference needs setting.
        this.interactor.presenter = this
        // Both buttons go through the companion's static handlers, which act only when the
        // debounce lets the click through.
        activity.findViewById<ToolBarCustom>(R.id.ancillary_toolbar).getToolBarButton().setOnClickListener { onActivityViewClick(activity, it) }
        activity.findViewById<View>(R.id.next_ancillary_button).setOnClickListener { onPresenterViewClick(this, it) }
    }

    /**
     * After-sale (AncillaryManager.ticketInfo set) has no fare travelers yet: one is made per
     * ticket, on this leg, so the extras can be added per ticket.
     */
    fun loadData() {
        // With no ticketInfo this is a new purchase, and fareTravelers is kept as the earlier
        // screens built it. A null tickets list gives an empty traveler list, and null tickets are
        // skipped: three tickets with one null give two travelers.
        AncillaryManager.ticketInfo?.let { travel ->
            PurchaseManager.fareTravelers = ArrayList(travel.tickets.orEmpty().filterNotNull().map { ticket ->
                Traveler().apply {
                    ticketCode = ticket.ticketCode
                    // Only this leg's fields are filled; the other leg's fields keep the defaults
                    // of a new Traveler.
                    if (isReturn) {
                        fareCodeReturn = ticket.fareCode
                        classReturn = ticket.classCode
                        stationOriginDescriptionReturn = travel.originTrainStationDescription
                        stationArrivalDescriptionReturn = travel.arrivalTrainStationDescription
                        hourOriginReturn = travel.departureTime
                        hourArrivalReturn = travel.arrivalTime
                        dateReturn = travel.travelDate
                        trainReturn = ticket.trainCode
                    } else {
                        fareCodeGo = ticket.fareCode
                        classGo = ticket.classCode
                        stationOriginDescriptionGo = travel.originTrainStationDescription
                        stationArrivalDescriptionGo = travel.arrivalTrainStationDescription
                        hourOriginGo = travel.departureTime
                        hourArrivalGo = travel.arrivalTime
                        dateGo = travel.travelDate
                        trainGo = ticket.trainCode
                    }
                }
            })
        }
        // Every passenger gets the same offer, so the first passenger's list is shown.
        val passengers = if (isReturn) AncillaryManager.returnAncillaries else AncillaryManager.goAncillaries
        val list = activity.findViewById<RecyclerView>(R.id.ancillary_list)
        list.layoutManager = LinearLayoutManager(activity)
        // A null or empty passenger list leaves the RecyclerView empty. The payment type is passed
        // so the rows can show prices for it.
        list.adapter = AncillarySelectorAdapter(passengers?.firstOrNull()?.ancillaryResponses.orEmpty(),
            PurchaseManager.typeCardSelected, activity, this)
        // Both legs are observed whatever isReturn is, with the activity as lifecycle owner, so
        // observation stops when the screen is destroyed.
        AncillaryManager.goAncillariesSelected.observe(activity, ObserverDispatcher(this, 0))
        AncillaryManager.returnAncillariesSelected.observe(activity, ObserverDispatcher(this, 1))
        // Draws the starting total before any sheet opens.
        updateTotalPrice()
    }

    /**
     * Drops every extra chosen on this leg.
     */
    fun removeAncillaries() {
        // Null lists stay null; only this leg's lists are emptied, and the other leg's choices
        // stay.
        PurchaseManager.fareTravelers?.forEach {
            if (isReturn) it.returnAncillaries?.clear() else it.goAncillaries?.clear()
        }
        // Recomputed from both legs, so a seat selection still held on the other leg keeps the
        // flag true.
        AncillaryManager.existGraphicSelection = GraphicalSelectionThread.checkAncillarySeatSelectionGo() ||
                GraphicalSelectionThread.checkAncillarySeatSelectionReturn()
    }

    @SuppressLint("SetTextI18n")
    fun updateSheetPrice(bottomSheet: BottomSheetDialog, price: Double) {
        // The safe call skips silently when the sheet has no price view.
        bottomSheet.findViewById<AppCompatTextView>(R.id.ancillary_price)?.text = Util.doubleToStringFormatter(price) + currency()
    }

    /**
     * Total = tickets alone plus every extra chosen on both legs. It is also stored in
     * AncillaryManager.totalPrice, which the summary shows.
     */
    @SuppressLint("SetTextI18n")
    fun updateTotalPrice() {
        // The stored string may use a comma decimal: "12,50" becomes "12.50" and then 12.5. A null
        // or unparsable value counts as 0.0.
        var total = AncillaryManager.onlyTicketsPrice?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
        // Example: tickets "20,00", one traveler with outbound extras of 5 and 3.5 and a return
        // extra of 2 gives 30.5. An extra with a null price adds nothing.
        PurchaseManager.fareTravelers?.forEach { traveler ->
            traveler.goAncillaries?.forEach { total += it.price?.toDouble() ?: 0.0 }
            traveler.returnAncillaries?.forEach { total += it.price?.toDouble() ?: 0.0 }
        }
        // Stored without the currency suffix, which is added only to the label.
        AncillaryManager.totalPrice = Util.doubleToStringFormatter(total)
        activity.findViewById<View>(R.id.price_include).findViewById<TextView>(R.id.fare_price).text =
            AncillaryManager.totalPrice + currency()
    }

    // Extras of this leg chosen by every traveler.
    private fun legAncillaries(): ArrayList<Ancillary> {
        // Travelers are walked in order and each one's list is appended whole, so duplicates stay:
        // [A] and [A, B] give [A, A, B].
        val selected = ArrayList<Ancillary>()
        PurchaseManager.fareTravelers?.forEach {
            (if (isReturn) it.returnAncillaries else it.goAncillaries)?.let { list -> selected.addAll(list) }
        }
        return selected
    }

    // Tempo card prices are shown in points; every other payment type in euros.
    private fun currency(): String =
        if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) Constants.PUNTOS_TYPE else Constants.MONEDA_EURO

    /**
     * Goes on to the return leg when it has extras, else to the summary.
     */
    private fun next() {
        // A null fareTravelers yields null, which does not equal true, so it counts as no extras
        // selected.
        val ancillarySelected = PurchaseManager.fareTravelers?.any {
            !it.goAncillaries.isNullOrEmpty() || !it.returnAncillaries.isNullOrEmpty()
        } == true
        // The after-sale branch comes first, so an after-sale flow never moves on to a return-leg
        // screen.
        when {
            AncillaryManager.ticketInfo != null -> AncillaryRouter.goSummaryAfterSale(activity, ancillarySelected)
            // Opens this same screen again for the return leg. On the return leg isReturn is true,
            // so this branch is skipped and it goes on to the summary.
            !isReturn && AncillaryManager.existReturnAncillaries -> AncillaryRouter.launch(activity, true, null)
            else -> AncillaryRouter.goSummary(activity, ancillarySelected)
        }
    }

    /**
     * Symmetric: if A lists B's code as incompatible, then both incompatible(A, B) and
     * incompatible(B, A) are true. A null first item makes its half false.
     */
    private fun incompatible(first: AncillaryModelResponse?, second: AncillaryModelResponse?): Boolean =
        first?.incompatibleServices?.contains(second?.productCode) == true ||
                second?.incompatibleServices?.contains(first?.productCode) == true

    override fun checkIncompatibilities(itemViewHolder: AncillarySelectorViewHolder, selected: Boolean) {
        // The calling row is excluded. Choosing disables only ENABLED rows and unchoosing
        // re-enables only DISABLED ones; rows in any other state are left as they are.
        viewHolders.filter { it != itemViewHolder && incompatible(it.actualItem, itemViewHolder.actualItem) }.forEach {
            if (selected && it.buttonState == ButtonState.ENABLED) it.disableButton()
            else if (!selected && it.buttonState == ButtonState.DISABLED) it.enableButton()
        }
    }

    /**
     * Asks the extra's price for this leg (or for the after-sale ticket) and shows it in a sheet
     * with one row per traveler.
     */
    override fun openSheet(itemViewHolder: AncillarySelectorViewHolder, item: AncillaryModelResponse, paymentMethod: String?) {
        // Shown before the request; both callbacks dismiss it first thing.
        LoadingManager.defaultLoading(activity, true, activity.getString(com.garsanor.wsm.R.string.cargando))
        val callback = object : Callback<AncillaryPriceResponse> {
            override fun onFailure(call: Call<AncillaryPriceResponse>, t: Throwable) {
                // Posted to the main looper so the dialog and snackbar are touched on the UI
                // thread, whatever thread the callback runs on.
                Handler(Looper.getMainLooper()).post {
                    LoadingManager.dismiss()
                    SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.tryLater))
                }
            }

            override fun onResponse(call: Call<AncillaryPriceResponse>, response: Response<AncillaryPriceResponse>) {
                Handler(Looper.getMainLooper()).post {
                    LoadingManager.dismiss()
                    // Takes only the first entry whose productCode matches the extra's own code;
                    // other entries in the response are ignored.
                    val price = response.body()?.ancillaries?.firstOrNull { it.productCode == item.productCode }
                    // Only status 200 counts. A successful response without a matching entry also
                    // shows the not-available message.
                    if (response.code() == 200 && price != null) {
                        // The whole response is stored, not just the matched price.
                        AncillaryManager.ancillaryPriceResponse = response.body()
                        // The same price object is repeated once per traveler: three travelers
                        // give three identical rows, and a null fareTravelers gives a sheet with
                        // no rows.
                        showSheet(itemViewHolder, item, List(PurchaseManager.fareTravelers?.size ?: 0) { price })
                    } else {
                        SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.ancillary_not_available))
                    }
                }
            }
        }
        if (AncillaryManager.ticketInfo != null) {
            // The after-sale request is built from ticketInfo instead of the leg flag.
            AncillaryServices.getAncillaryPrices(AncillaryManager.purchaseApi, AncillaryManager.ticketInfo, item, paymentMethod, callback)
        } else {
            AncillaryServices.getAncillaryPrices(AncillaryManager.purchaseApi, isReturn, item, paymentMethod, callback)
        }
    }

    private fun showSheet(itemViewHolder: AncillarySelectorViewHolder, item: AncillaryModelResponse,
                          prices: List<AncillaryPrice>) {
        val sheet = BottomSheetMenu.ancillaryBottomSheet(activity)
        sheet.findViewById<AppCompatTextView>(R.id.ancillary_sheet_title)?.text = item.productName ?: ""
        sheet.findViewById<AppCompatTextView>(R.id.ancillary_sheet_description)?.text = item.productLongDescription ?: ""
        // Asserted non-null, so the sheet layout must contain this list or this line throws.
        val list = sheet.findViewById<RecyclerView>(R.id.ancillary_price_list)!!
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = AncillaryPriceAdapter(prices, item, sheet, activity, isReturn)
        // Add publishes the leg's choices; close drops this product. Both then dismiss the sheet,
        // which fires the listener below.
        sheet.findViewById<Button>(R.id.ancillary_sheet_add)?.setOnClickListener { onSheetAddButtonClick(this, sheet, it) }
        sheet.findViewById<View>(R.id.ancillary_sheet_close)?.setOnClickListener { onSheetButtonClick(sheet, itemViewHolder, it) }
        // However the sheet closes, the row and the total show what is stored.
        sheet.setOnDismissListener {
            itemViewHolder.updateButton()
            updateTotalPrice()
        }
        sheet.show()
    }

    override fun addAncillaryViewHolder(itemViewHolder: AncillarySelectorViewHolder) {
        // A holder is added once even when it is bound again. Nothing here removes holders, so the
        // list only grows while the presenter lives.
        if (!viewHolders.contains(itemViewHolder)) viewHolders.add(itemViewHolder)
        // A row bound after a chosen incompatible one starts disabled.
        if (viewHolders.any { it.buttonState == ButtonState.TO_REMOVE && incompatible(it.actualItem, itemViewHolder.actualItem) }) {
            // A chosen row is one whose button is in TO_REMOVE state.
            itemViewHolder.disableButton()
        }
    }

    /**
     * Kept static via JvmStatic so they can be called as static methods; each one receives its
     * presenter, sheet or holder as an argument.
     */
    companion object {

        // Toolbar back button.
        @JvmStatic
        fun onActivityViewClick(activity: AncillaryActivity, view: View) {
            // Acts only when the debounce accepts the click, so quick repeated taps go back only
            // once.
            if (DebounceOnClickListener.performClick(view)) activity.onBackPressed()
        }

        // Continue button.
        @JvmStatic
        fun onPresenterViewClick(presenter: AncillaryPresenter, view: View) {
            // Debounced the same way, so a double tap cannot launch the next screen twice.
            if (DebounceOnClickListener.performClick(view)) presenter.next()
        }

        // Sheet add button: keeps the extras picked in the sheet.
        @JvmStatic
        fun onSheetAddButtonClick(presenter: AncillaryPresenter, sheet: BottomSheetDialog, view: View) {
            // Only ever sets the flag to true; removeAncillaries is what recomputes it and can
            // turn it back to false.
            if (GraphicalSelectionThread.checkAncillarySeatSelectionGo() || GraphicalSelectionThread.checkAncillarySeatSelectionReturn()) {
                AncillaryManager.existGraphicSelection = true
            }
            val selected = if (presenter.isReturn) AncillaryManager.returnAncillariesSelected else AncillaryManager.goAncillariesSelected
            // Assigns a fresh list of this leg's extras across all travelers, so the observers
            // registered in loadData fire with it.
            selected.value = presenter.legAncillaries()
            sheet.dismiss()
        }

        // Sheet close button: drops the extras of this row picked in the sheet.
        @JvmStatic
        fun onSheetButtonClick(sheet: BottomSheetDialog, holder: AncillarySelectorViewHolder, view: View) {
            // Reads the leg from the holder's activity, which must be an AncillaryActivity or the
            // cast throws.
            val isReturn = (holder.activity as AncillaryActivity).presenter.isReturn
            // Removes every entry with this row's product code from each traveler on this leg;
            // other products are kept.
            PurchaseManager.fareTravelers?.forEach { traveler ->
                (if (isReturn) traveler.returnAncillaries else traveler.goAncillaries)
                    ?.removeAll { it.productCode == holder.actualItem?.productCode }
            }
            sheet.dismiss()
        }

        @JvmStatic
        fun onGoAncillariesChanged(presenter: AncillaryPresenter, ancillaries: ArrayList<Ancillary>?) {
            // The passed list is not read; the total is recomputed from fareTravelers.
            presenter.updateTotalPrice()
        }

        @JvmStatic
        fun onReturnAncillariesChanged(presenter: AncillaryPresenter, ancillaries: ArrayList<Ancillary>?) {
            // Same as the outbound case: the total comes from the travelers, not from this list.
            presenter.updateTotalPrice()
        }
    }
}
