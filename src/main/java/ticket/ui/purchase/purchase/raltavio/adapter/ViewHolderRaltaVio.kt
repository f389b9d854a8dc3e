/*
 * Binds one passenger row of a fare-selection list: the row shows the passenger's number, their
 * outward and optional return fare, discount and document pickers, the price and the personal-data
 * fields. bind fills the row once, using the fare lists passed to the constructor and selections
 * held in PurchaseManager. It shares state with the rest of the screen through PurchaseManager: it
 * sets isReturn, and it adds its view to fareVisibleTravelers, which the associated-traveler menu
 * then reads. Each picker field opens a BottomSheetMenu, built with an adapter that writes the
 * choice back into the TicketTextField it was given. Once the last passenger's row has been bound,
 * bind calls recyclerCallback.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.services.utils.Util
import com.garsanor.ticket.R
import ticket.app.constants.Constants
import ticket.app.constants.FareConstants
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.DocInformation
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.fare.model.FareJourney
import ticket.datamanager.fare.model.FareListOutBean
import ticket.datamanager.price.models.PriceCalculateOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.UtilWebService
import ticket.utilidades.accesibility.Accesibility

/**
 * Holds one passenger row. The constructor arguments are shared by every row of the list; only the
 * position and the fare journeys passed to bind differ from row to row.
 */
class ViewHolderRaltaVio(itemView: View,
                             var fareList: FareListOutBean,
                             var prices: PriceCalculateOutBean?,
                             var activity: RaltaVioActivity,
                             var outwardJourneyFares: List<FareJourney>?,
                             var recyclerCallback: () -> Unit,
                             var ischange: Boolean) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set at the end of the first bind. Later calls to bind on this holder return without touching
     * the views, so a recycled holder keeps what it showed for its first position.
     */
    var loaded = false
    /**
     * Collects the spoken pieces in order: passenger, outward fare, then the return fare and price
     * if there is a return trip. The whole list becomes the row's content description in a single
     * call.
     */
    var arrAccesibility = ArrayList<String>()

    /**
     * Does all its work on the first call only. The ischange parameter shadows the property of the
     * same name and picks which list sets the last position for recyclerCallback.
     */
    fun bind(outwardJourneyFare: FareJourney?, returnJourneyFare: FareJourney?, position: Int, ischange: Boolean) {

        if (!loaded) {

                // Rows are numbered from 1, so position 0 shows "1".
                itemView.findViewById<TextView>(R.id.passenger_number).text = (position.plus(1)).toString()
                arrAccesibility.add(activity.getString(com.garsanor.wsm.R.string.passenger) +" "+itemView.findViewById<TextView>(R.id.passenger_number).text)

                // A height of zero keeps the discount field collapsed until a discount is chosen;
                // closeDiscount collapses it again.
                itemView.findViewById<TicketTextField>(R.id.fare_discount).maxHeight = 0
                itemView.findViewById<TicketTextField>(R.id.fare_discount).findViewById<AppCompatImageButton>(R.id.close_action).setOnClickListener {
                    if (DebounceOnClickListener.performClick(it)) {
                        closeDiscount()
                    }
                }

                // The frequent-traveler field is opened through its menu below, so typing into it
                // is turned off.
                itemView.findViewById<TicketTextField>(R.id.fare_frequent_travelers).findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
                // The phone prefix is the label the country picker is showing at its current
                // index.
                itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).prefix = itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).findViewById<NumberPicker>(R.id.pickerCustom).displayedValues[itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).findViewById<NumberPicker>(R.id.pickerCustom).value]
                // Choosing a new prefix clears the number typed so far, so a number never stays
                // paired with the wrong prefix.
                itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).findViewById<NumberPicker>(R.id.pickerCustom).setOnValueChangedListener { _, _, newVal ->
                    itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).prefix = itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).findViewById<NumberPicker>(R.id.pickerCustom).displayedValues[newVal]
                    itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).findViewById<EditText>(R.id.secondEditTextPicker).getEditText().setText("")
                }
                // The return fields start hidden; bindReturnFare shows them only when the fare
                // list has a return journey.
                itemView.findViewById<TicketTextField>(R.id.fare_selector_return).visibility = View.GONE
                itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).visibility = View.GONE

                // A journey offering exactly one fare, and that fare coded as the kids fare, is
                // bound straight from that fare, including its associated traveler. Such a row
                // hides the document field and shows the associated-traveler picker instead.
                if (outwardJourneyFare?.fare?.size == 1 && outwardJourneyFare.fare!![0]?.fareCode.equals(FareConstants.KIDS_FARE, ignoreCase = true)) {
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).setTextInField(outwardJourneyFare.fare!![0]!!.fareDescription)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).codeCommercialClass = outwardJourneyFare.fare!![0]!!.codeCommercialClass
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).codeControlClass = outwardJourneyFare.fare!![0]!!.codeControlClass
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).code = outwardJourneyFare.fare!![0]!!.fareCode
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).associateTraveler = outwardJourneyFare.fare!![0]!!.associatedTraveler
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments = outwardJourneyFare.fare!![0]!!.documents
                    itemView.findViewById<TicketTextField>(R.id.fare_traveler_document).visibility = View.GONE
                    itemView.findViewById<TicketTextField>(R.id.fare_traveler_asociated).visibility = View.VISIBLE
                } else {
                    // Every other case looks up the fare whose code matches the outward code
                    // stored in PurchaseManager. When nothing matches, the text and class fields
                    // become empty strings and the documents become null.
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).setTextInField(findFareDescription(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected))
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).codeCommercialClass = findFareCommercialClass(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).codeControlClass = findCodeControlClass(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments = findDocInformation(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).code = PurchaseManager.fareCodeGoSelected
                    itemView.findViewById<TicketTextField>(R.id.fare_traveler_asociated).visibility = View.GONE
                }

                // In the new-fare mode the fare selector becomes a read-only label with a title.
                // Picking is moved to a separate discount field, which starts as "without
                // discount" and carries the classes and documents of the selected fare.
                if (PurchaseManager.isNewFareGo) {
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).findViewById<ticket.components.textView.TextView>(R.id.titlePicker).textToPut(activity.resources.getString(com.garsanor.wsm.R.string.goProductTitle))
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).contentType(Listed.ContentType.NonEditable.style)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).applyStyle(Listed.StyleComponent.Normal.style)
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest).setTextColor(ContextCompat.getColor(activity, com.garsanor.wsm.R.color.mainTextGray))
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).visibility = View.VISIBLE
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).setTextInField(activity.resources.getString(com.garsanor.wsm.R.string.withoutDiscount))
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).codeCommercialClass = findFareCommercialClass(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).codeControlClass = findCodeControlClass(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).fareDocuments = findDocInformation(outwardJourneyFare?.fare, PurchaseManager.fareCodeGoSelected)
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).code = PurchaseManager.fareCodeGoSelected
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
                    // Taps go through DebounceOnClickListener, so only a tap it accepts opens the
                    // menu; the same guard is used on every picker in this row.
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                        if (DebounceOnClickListener.performClick(it)) {
                            newFaresDiscountsBottomMenu(outwardJourneyFare, PurchaseManager.fareCodeGoSelected, itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go), itemView)
                        }
                    }
                } else {
                    // In the older mode the selector itself opens the full fare menu, and the
                    // separate discount field is hidden.
                    itemView.findViewById<TicketTextField>(R.id.new_fare_discount_go).visibility = View.GONE
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
                    itemView.findViewById<TicketTextField>(R.id.fare_selector_go).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                        if (DebounceOnClickListener.performClick(it)) {
                            fareBottomMenu(outwardJourneyFare, itemView.findViewById<TicketTextField>(R.id.fare_selector_go), itemView)
                        }
                    }
                }

                // The document list is filled from the documents held by the outward selector.
                // When there is a return trip, bindReturnFare later replaces this adapter with the
                // combined outward and return documents.
                val fareDocuments = itemView.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments
                if (!fareDocuments.isNullOrEmpty()) {
                    itemView.findViewById<RecyclerView>(R.id.fare_aditional_adapter).layoutManager = LinearLayoutManager(activity)
                    itemView.findViewById<RecyclerView>(R.id.fare_aditional_adapter).adapter = FareAditionalAdapter(fareDocuments, activity)
                }

                // bindPrice runs before the return fare is bound. It always hides the
                // outward/return price row first, and bindReturnFare shows it again when it runs.
                bindPrice(position)
                arrAccesibility.add(itemView.findViewById<TicketTextField>(R.id.fare_selector_go).titleText +" "+itemView.findViewById<TicketTextField>(R.id.fare_selector_go).textFromEditText)

                // This checks the constructor's fareList, not the returnJourneyFare argument. A
                // return trip on the list binds the return fare even when this row's argument is
                // null.
                if (fareList.returnJourneyFare != null) {
                    bindReturnFare(returnJourneyFare, position)
                }

                // The discount block is shown only when the first outward fare has documents. Its
                // menu is built now and only shown when the block is tapped.
                if (outwardJourneyFare?.fare?.get(0)?.documents != null) {
                    itemView.findViewById<LinearLayout>(R.id.constraint_discount).visibility = View.VISIBLE
                    discountsBottomMenu(outwardJourneyFare)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.constraint_discount).visibility = View.GONE
                }

                // These two pickers open their menus on every accepted tap; each menu is built
                // again on each open.
                itemView.findViewById<TicketTextField>(R.id.fare_frequent_travelers).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                    if (DebounceOnClickListener.performClick(it)) {
                        frecuentTravelersBottomMenu()
                    }
                }
                itemView.findViewById<TicketTextField>(R.id.fare_traveler_asociated).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                    if (DebounceOnClickListener.performClick(it)) {
                        asociateTravelerBottomMenu()
                    }
                }

                // Runs after the return fare and price have been added, so the description covers
                // every piece collected in arrAccesibility.
                Accesibility.setContentDescription(itemView, arrAccesibility, activity.getString(com.garsanor.wsm.R.string.lblBoton))
                isNominative()
                setRequiredFields(position)

                // Registers this row so that the associated-traveler menu of any row can list it.
                // Nothing is added if the shared list is null.
                PurchaseManager.fareVisibleTravelers?.add(itemView)
                itemView.startAnimation(AnimationUtils.loadAnimation(activity, com.garsanor.wsm.R.anim.item_animation_fall_down))
                // Marked loaded only after every view has been bound and registered. A later bind
                // on this holder therefore neither registers it again nor replays the animation.
                loaded = true

                // Example: with three tickets the last index is 2, so the callback runs only when
                // the row at position 2 is bound. The list checked is
                // ChangeTicketsManager.ticketsSelected in change mode and outwardJourneyFares
                // otherwise.
                if (ischange) {
                    if (position == ChangeTicketsManager.ticketsSelected!!.lastIndex) {
                        recyclerCallback()
                    }
                } else if (position == outwardJourneyFares!!.lastIndex) {
                    recyclerCallback()
                }
        }
    }

    /**
     * Collapses the discount field and clears both its code and its visible text, so no chosen
     * discount is left behind.
     */
    fun closeDiscount() {
        itemView.findViewById<TicketTextField>(R.id.fare_discount).maxHeight = 0
        itemView.findViewById<TicketTextField>(R.id.fare_discount).code = ""
        itemView.findViewById<TicketTextField>(R.id.fare_discount).setTextInField("")
    }

    /**
     * Lists the registered traveler rows that can be linked to this row's traveler. The adapter
     * gets this row's view and the dialog so that it can write the choice back and close the menu.
     */
    fun asociateTravelerBottomMenu() {
        val dialogBottomMenu = BottomSheetMenu.create(activity)
        // A copy is made, so removing kids-fare rows for this menu leaves the shared list in
        // PurchaseManager intact.
        val selectorReference = PurchaseManager.fareVisibleTravelers?.toMutableList()

        // Travelers holding a kids fare are left out of the copy shown in the menu
        PurchaseManager.fareVisibleTravelers?.forEach {
            if (it?.findViewById<TicketTextField>(R.id.fare_selector_go)?.code.equals(FareConstants.KIDS_FARE, ignoreCase = true)) {
                selectorReference?.remove(it)
            }
        }

        dialogBottomMenu.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter = FareAsociateTravelerAdapter(selectorReference, itemView, dialogBottomMenu)
        dialogBottomMenu.show()
    }

    /**
     * Builds the menu of the first outward fare's documents and shows it on each accepted tap of
     * the discount block. The same dialog instance is reused for every tap.
     */
    private fun discountsBottomMenu(outwardJourneyFare: FareJourney) {
        val dialogBottomMenu = BottomSheetMenu.create(activity)
        dialogBottomMenu.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter = FareDiscountMenuAdapter(outwardJourneyFare.fare?.get(0)?.documents, itemView, dialogBottomMenu, activity)
        itemView.findViewById<LinearLayout>(R.id.constraint_discount).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                dialogBottomMenu.show()
            }
        }
    }

    /**
     * Opens the menu of every fare in the journey. The adapter writes the chosen fare into
     * editTextToSet and can also reach the whole row through raltaVioView.
     */
    fun fareBottomMenu(outwardJourneyFare: FareJourney?, editTextToSet: TicketTextField, raltaVioView: View) {
        val dialogBottomMenu = BottomSheetMenu.create(activity)
        dialogBottomMenu.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter = FareMenuAdapter(outwardJourneyFare?.fare, editTextToSet, dialogBottomMenu, activity, raltaVioView)
        dialogBottomMenu.show()
    }

    /**
     * Lists the frequent travelers held in PurchaseManager. The adapter writes the chosen traveler
     * into this row.
     */
    fun frecuentTravelersBottomMenu() {
        val dialogBottomMenu = BottomSheetMenu.create(activity)
        val selectorReference = PurchaseManager.frecuentTravelers
        dialogBottomMenu.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter = FareFrecuentTravellersMenuAdapter(selectorReference, itemView, dialogBottomMenu)
        dialogBottomMenu.show()
    }

    /**
     * Opens the new-fare discount menu for one journey. The adapter is given the currently
     * selected fare code along with the field it writes the chosen discount into.
     */
    fun newFaresDiscountsBottomMenu(outwardJourneyFare: FareJourney?
                                           ,fareCodeSelected: String?,
                                           editTextToSet: TicketTextField,
                                           raltaVioView: View) {
        val dialogBottomMenu = BottomSheetMenu.create(activity)

        dialogBottomMenu.findViewById<RecyclerView>(R.id.info_sheet_list)?.adapter =
                NewFareDiscountAdapter(
                        outwardJourneyFare?.fare,
                        fareCodeSelected,
                        editTextToSet,
                        dialogBottomMenu,
                        activity,
                        raltaVioView)
        dialogBottomMenu.show()
    }

    /**
     * Shows and fills the return selector, then sets up the combined documents and the outward and
     * return prices. It also sets PurchaseManager.isReturn, so the screen treats the purchase as a
     * return trip from then on.
     */
    private fun bindReturnFare(returnJourneyFare: FareJourney?, position: Int) {
        itemView.findViewById<TicketTextField>(R.id.fare_selector_return).visibility = View.VISIBLE
        PurchaseManager.isReturn = true

        // Same kids-fare rule as the outward journey: one fare, coded as the kids fare, is bound
        // directly from that fare.
        if (returnJourneyFare?.fare?.size == 1 && returnJourneyFare.fare!![0]?.fareCode.equals(FareConstants.KIDS_FARE, ignoreCase = true)) {
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).associateTraveler = returnJourneyFare.fare!![0]!!.associatedTraveler
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).setTextInField(returnJourneyFare.fare!![0]!!.fareDescription)
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).codeCommercialClass = returnJourneyFare.fare!![0]!!.codeCommercialClass
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).code = returnJourneyFare.fare!![0]!!.fareCode
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments = returnJourneyFare.fare!![0]!!.documents
        } else {
            // The first return fare's own value wins. The lookup by fareCodeReturnSelected
            // supplies a value only when that value is null. Example: if the first fare's
            // description is "X", "X" is shown even when another fare code is selected.
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).setTextInField(returnJourneyFare?.fare?.get(0)?.fareDescription
                    ?: findFareDescription(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected))

            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).codeCommercialClass = returnJourneyFare?.fare?.get(0)?.codeCommercialClass
                    ?: findFareCommercialClass(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected)

            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments = returnJourneyFare?.fare?.get(0)?.documents
                    ?: findDocInformation(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected)

            // The code follows the same order: the first fare's code, or else the selected return
            // code.
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).code = returnJourneyFare?.fare?.get(0)?.fareCode
                    ?: PurchaseManager.fareCodeReturnSelected
        }

        // Mirrors the outward new-fare mode: a read-only return label, plus its own discount field
        // that is tied to the selected return code.
        if (PurchaseManager.isNewFareReturn) {

            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).findViewById<ticket.components.textView.TextView>(R.id.titlePicker).textToPut(activity.resources.getString(com.garsanor.wsm.R.string.returnProductTitle))
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).contentType(Listed.ContentType.NonEditable.style)
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).applyStyle(Listed.StyleComponent.Normal.style)
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest).setTextColor(ContextCompat.getColor(activity, com.garsanor.wsm.R.color.mainTextGray))

            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).visibility = View.VISIBLE
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).setTextInField(activity.resources.getString(com.garsanor.wsm.R.string.withoutDiscount))
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).codeCommercialClass = findFareCommercialClass(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected)
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).codeControlClass = findCodeControlClass(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected)
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).fareDocuments = findDocInformation(returnJourneyFare?.fare, PurchaseManager.fareCodeReturnSelected)
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).code = PurchaseManager.fareCodeReturnSelected
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    newFaresDiscountsBottomMenu(returnJourneyFare, PurchaseManager.fareCodeReturnSelected, itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return), itemView)
                }
            }

        } else {
            itemView.findViewById<TicketTextField>(R.id.new_fare_discount_return).visibility = View.GONE
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).findViewById<EditText>(R.id.editTextPicker).makeNonWritable()
            itemView.findViewById<TicketTextField>(R.id.fare_selector_return).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    fareBottomMenu(returnJourneyFare, itemView.findViewById<TicketTextField>(R.id.fare_selector_return), itemView)
                }
            }
        }

        // Adds the return fare to the spoken description, after the outward fare.
        arrAccesibility.add(itemView.findViewById<TicketTextField>(R.id.fare_selector_return).titleText +" "+itemView.findViewById<TicketTextField>(R.id.fare_selector_return).textFromEditText)

        // The presenter merges the outward and return documents. The adapter is replaced only when
        // the merged list has entries, so otherwise the outward-only list set in bind stays in
        // place.
        val docsList: List<DocInformation>? = activity.presenter.combineGoReturnDocs(itemView.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments, itemView.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments)
        if (docsList != null && !docsList.isEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.fare_aditional_adapter).layoutManager = LinearLayoutManager(activity)
            itemView.findViewById<RecyclerView>(R.id.fare_aditional_adapter).adapter = (FareAditionalAdapter(docsList.toMutableList(), activity))
        }
        // The separate outward and return prices are read from the seat entry at this row's
        // position in each journey's price list.
        itemView.findViewById<LinearLayout>(R.id.constraint_go_return_prices).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.go_fare_price).text = prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.price
        itemView.findViewById<TextView>(R.id.return_fare_price).text = prices?.returnJourneyPrice?.seatPriceInfo?.get(position)?.price
        arrAccesibility.add(activity.getString(com.garsanor.wsm.R.string.lblPrice) +" "+itemView.findViewById<TextView>(R.id.go_fare_price).text)
    }

    /**
     * Returns the documents of the fare whose code matches, ignoring case. The loop does not stop
     * at a match, so the last match wins; null is returned when nothing matches or fares is null.
     */
    private fun findDocInformation(fares: List<FareInfo?>?, fareCode: String?): List<DocInformation>? {
        var documentComercialClass: List<DocInformation>? = null
        if (fares != null) {
            for (fare in fares) {
                // A null fare gives a null code, and that only matches when fareCode is also null.
                if (fare?.fareCode.equals(fareCode, ignoreCase = true)) {
                    documentComercialClass = fare?.documents
                }
            }
        }
        return documentComercialClass
    }

    /**
     * Same scan as findDocInformation, returning the commercial class. Example: fares [A(class X),
     * a(class Y)] with code "A" give "Y", and no match gives "".
     */
    private fun findFareCommercialClass(fares: List<FareInfo?>?, fareCode: String?): String {
        var codeFareCommercialClass: String? = ""
        if (fares != null) {
            for (fare in fares) {
                if (fare?.fareCode.equals(fareCode, ignoreCase = true)) {
                    codeFareCommercialClass = fare?.codeCommercialClass
                }
            }
        }
        // A matching fare with a null class makes toString return the text "null".
        return codeFareCommercialClass.toString()
    }

    /**
     * Same scan, returning the control class. The result is "" when nothing matches.
     */
    private fun findCodeControlClass(fares: List<FareInfo?>?, fareCode: String?): String {
        var codeControlClass: String? = ""
        if (fares != null) {
            for (fare in fares) {
                if (fare?.fareCode.equals(fareCode, ignoreCase = true)) {
                    codeControlClass = fare?.codeControlClass
                }
            }
        }
        return codeControlClass.toString()
    }

    /**
     * Same scan, returning the fare description. The result is "" when nothing matches.
     */
    private fun findFareDescription(fares: List<FareInfo?>?, fareCode: String?): String {
        var fareDescription: String? = ""
        if (fares != null) {
            for (fare in fares) {
                if (fare?.fareCode.equals(fareCode, ignoreCase = true)) {
                    fareDescription = fare?.fareDescription
                }
            }
        }
        return fareDescription.toString()
    }

    /**
     * Writes the total for this passenger, the outward price plus the return price when there is
     * one. The number format and currency suffix depend on the selected card type.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPrice(position: Int) {
        itemView.findViewById<LinearLayout>(R.id.constraint_go_return_prices).visibility = View.GONE
        var fare: Double

        // Only the Tempo card uses the points suffix; every other card type falls back to euros.
        val tipoMoneda = when(PurchaseManager.typeCardSelected){
            Constants.METODO_PAGO_TARJETA_CREDITO -> Constants.MONEDA_EURO
            Constants.METODO_PAGO_TARJETA_TEMPO -> Constants.PUNTOS_TYPE
            else -> Constants.MONEDA_EURO
        }

        // Prices arrive with a decimal comma, which is changed to a dot before parsing. Example:
        // "12,50" becomes 12.5.
        prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.price.let {
            fare = it!!.replace(",", ".").toDouble()
        }
        // The return price is added only when the return price list has entries. Example: 12.5 +
        // 10.0 gives 22.5.
        if (!prices?.returnJourneyPrice?.seatPriceInfo.isNullOrEmpty()) {
            val returnPrice = prices?.returnJourneyPrice?.seatPriceInfo?.get(position)?.price
            fare += returnPrice!!.replace(",", ".").toDouble()
        }

        when(PurchaseManager.typeCardSelected){

            Constants.METODO_PAGO_TARJETA_CREDITO -> itemView.findViewById<TextView>(R.id.fare_price).text = Util.doubleToStringFormatter(fare).plus(tipoMoneda)
            // Points are shown as a whole number. toInt drops the fraction, so 22.5 becomes "22"
            // followed by the points suffix.
            Constants.METODO_PAGO_TARJETA_TEMPO -> itemView.findViewById<TextView>(R.id.fare_price).text = fare.toInt().toString().plus(tipoMoneda)
            else -> itemView.findViewById<TextView>(R.id.fare_price).text = Util.doubleToStringFormatter(fare).plus(tipoMoneda)
        }

        // When more than one place is booked, the per-traveler price block and the outward/return
        // price row are both hidden.
        if (PurchaseManager.placesNumber.toInt() > 1) {
            itemView.findViewById<LinearLayout>(R.id.traveler_price).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.constraint_go_return_prices).visibility = View.GONE
        }

    }

    /**
     * Shows the traveler's personal-data section only when UserRealmManager reports the user as
     * nominative.
     */
    private fun isNominative() {

        if (UserRealmManager.isNominative(activity)) {
            itemView.findViewById<LinearLayout>(R.id.constraint_personal_information_traveler).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.constraint_personal_information_traveler).visibility = View.GONE
        }

    }

    /**
     * Marks which personal-data fields are required, from the nominative data rules of the outward
     * seat at this position. Each flag goes through UtilWebService.intToBool.
     */
    private fun setRequiredFields(position: Int) {
        try {
            // The name field also carries the telephone-or-email flag. The assignments run in
            // order, and an exception at any step leaves that field and every later one as they
            // were.
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_name).telephoneOrEmail = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.telephoneOrEmail)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_name).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.name)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_firstname).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.surname1)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_secondname).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.surname2)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_document).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.numDoc)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_email).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.email)
            itemView.findViewById<TicketTextField>(R.id.fare_traveler_phone).required = UtilWebService.intToBool(prices?.outwardJourneyPrice?.seatPriceInfo?.get(position)?.nominativeDataRequired!!.telephone)
        } catch (e: Exception) {
        }
    }
}
