/*
 * Binds one passenger row of an ancillary picker shown inside a bottom sheet and keeps each
 * passenger's ancillary list in PurchaseManager.fareTravelers in step with the picker. bind sets
 * the row label and the picker bounds, then wires the plus and minus handlers. Plus asks the
 * presenter's interactor to build an Ancillary and appends it to the go or return list. Minus
 * removes the latest matching entry. After either change, the sheet total is read back from the
 * bottom sheet's text, adjusted by the item price and written back through the presenter. The
 * activity must be an AncillaryActivity, because every helper casts it.
 */
package ticket.ui.ancillary.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R
import com.garsanor.ticket.R as TicketR
import helpers.SnackbarHelper
import ticket.app.constants.FareConstants
import ticket.components.picker.NumberPicker
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPrice
import ticket.datamanager.ticket.TicketInfoManager
import ticket.ui.ancillary.AncillaryActivity
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

/**
 * The isReturn field only chooses which fare code bind reads, while adding and removing follow
 * presenter.isReturn. Both must refer to the same leg for the label and the stored list to match.
 */
class AncillaryPriceViewHolder(
    itemView: View,
    var actualAncillaryResponse: AncillaryModelResponse,
    var bottomSheet: BottomSheetDialog,
    var activity: Activity,
    var isReturn: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    private fun addAncillary(passengerNumber: Int, item: AncillaryPrice): Boolean {
        // The leg comes from presenter.isReturn, not from the isReturn field that bind() uses. A
        // missing list is created first so the add below has a target. When fareTravelers is null,
        // passenger is null and nothing is stored.
        val passenger = when ((activity as AncillaryActivity).presenter.isReturn) {
            true -> {
                if (PurchaseManager.fareTravelers?.get(passengerNumber)?.returnAncillaries == null) {
                    PurchaseManager.fareTravelers?.get(passengerNumber)?.returnAncillaries = arrayListOf()
                }
                PurchaseManager.fareTravelers?.get(passengerNumber)?.returnAncillaries
            }
            false -> {
                if (PurchaseManager.fareTravelers?.get(passengerNumber)?.goAncillaries == null) {
                    PurchaseManager.fareTravelers?.get(passengerNumber)?.goAncillaries = arrayListOf()
                }
                PurchaseManager.fareTravelers?.get(passengerNumber)?.goAncillaries
            }
        }

        val actualAncillary = getActualAncillary(item)
        // SEAT and SOLO exclude each other per passenger and leg: adding one is refused while the
        // list already holds the other. A refusal shows a snackbar and returns false, and onPlus
        // then sets the picker's maximum to 0.
        if (actualAncillary.productCode == "SEAT"){
            val list = passenger?.filter { it.productCode == "SOLO"}
            if (list?.isNotEmpty() == true){
                SnackbarHelper.showSnackbar(activity, R.string.ancillaryExtraSeatError, "activity.getString(R.str\u2026.ancillaryExtraSeatError)", SnackbarNotification, activity)
                return false
            }
        }
        if (actualAncillary.productCode == "SOLO"){
            val list = passenger?.filter { it.productCode == "SEAT"}
            if (list?.isNotEmpty() == true){
                SnackbarHelper.showSnackbar(activity, R.string.ancillarySeatSelectionError, "activity.getString(R.str\u2026illarySeatSelectionError)", SnackbarNotification, activity)
                return false
            }
        }
        // When passenger is null, nothing is stored but true is still returned, so the caller
        // still raises the sheet price.
        passenger?.add(actualAncillary)
        return true
    }

    /**
     * The same interactor setAncillary is called with or without a fourth argument, which is
     * AncillaryManager.ticketInfo when that is non-null.
     */
    private fun getActualAncillary(item: AncillaryPrice): Ancillary {
        return when(AncillaryManager.ticketInfo == null){
            true -> (activity as AncillaryActivity).presenter.interactor.setAncillary(
                (activity as AncillaryActivity).presenter.isReturn,
                    this.actualAncillaryResponse,
                    item
                )
            false -> (activity as AncillaryActivity).presenter.interactor.setAncillary(
                (activity as AncillaryActivity).presenter.isReturn,
                    this.actualAncillaryResponse,
                    item,
                    AncillaryManager.ticketInfo
                )
        }
    }

    /**
     * Keeps only digits, commas and dots from the price label, then turns commas into dots. For
     * example "12,50 €" gives "12.50", which parses to 12.5. This throws if the view is absent or
     * the text does not parse as a number.
     */
    private fun getSheetPrice(): Double {
        return bottomSheet.findViewById<AppCompatTextView>(TicketR.id.ancillary_price)!!.text.filter { it.isDigit() || it == ',' || it == '.' }.toString().replace(",", ".").toDouble()
    }

    /**
     * Outside aftersale the limit is always cupoPerPax. In aftersale, the passenger's existing
     * ticket ancillaries whose description contains the product code, ignoring case, are counted
     * and subtracted. For example, cupoPerPax 3 with one match gives 2. With no ticket for that
     * passenger, or no match, the limit is cupoPerPax.
     */
    private fun maxAncillaryCupos(passengerNumber: Int, ancillary: AncillaryPrice): Int{
        if (PurchaseManager.type != Listed.TypeTicket.aftersale.value){
            return actualAncillaryResponse.cupoPerPax
        }
        val ticketByPassenger = TicketInfoManager.travelBean?.tickets?.get(passengerNumber) ?: return actualAncillaryResponse.cupoPerPax
        val maybeAncillaryNumber = actualAncillaryResponse.cupoPerPax
        val list = ticketByPassenger.ancillaries?.filterNotNull()?.filter {
            (it.ancillaryDescription ?: "").contains(ancillary.productCode ?: "", true) }
        if (list.isNullOrEmpty()) {
            return maybeAncillaryNumber
        }
        return maybeAncillaryNumber-list.size
    }

    /**
     * Matches on the response's productCode and looks in the leg given by presenter.isReturn.
     * Nothing happens if the list is null or holds no match.
     */
    private fun removeAncillary(passengerNumber: Int) {
        val passenger = when ((activity as AncillaryActivity).presenter.isReturn) {
            true -> {
                PurchaseManager.fareTravelers?.get(passengerNumber)?.returnAncillaries
            }
            false -> {
                PurchaseManager.fareTravelers?.get(passengerNumber)?.goAncillaries
            }
        }
        passenger?.run {
            var ancillaryExist: Ancillary? = null
            // lastOrNull picks the most recently added matching entry, so the last plus is undone
            // first.
            lastOrNull { it.productCode == actualAncillaryResponse.productCode }?.let {ancillary ->
                ancillaryExist = ancillary
            }

            ancillaryExist?.let {
                passenger.remove(it)
            }
        }
    }

    private fun updateSheetPrice(price: Double) {
        val ancillaryActivity = (activity as AncillaryActivity)
        ancillaryActivity.presenter.updateSheetPrice(bottomSheet, price)
    }
    /**
     * The row position is also the passenger index into PurchaseManager.fareTravelers. That list
     * must be non-null and hold at least position + 1 entries, or the !! and the index throw.
     */
    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun bind(item: AncillaryPrice, position: Int) {
        itemView.findViewById<Button>(TicketR.id.ancillary_add).visibility = View.GONE
        itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).visibility = View.VISIBLE
        val pax = when(isReturn){
            true -> {
                PurchaseManager.fareTravelers!![position].fareCodeReturn
            }
            else -> {
                PurchaseManager.fareTravelers!![position].fareCodeGo
            }
        }
        // A kids fare gets min and max 0, so this row's picker cannot add anything.
        if (pax == FareConstants.KIDS_FARE){
            itemView.findViewById<AppCompatTextView>(TicketR.id.passenger_ancillary_name).text = activity.getString(
                R.string.passenger) + " " + (position + 1) + " (" + "Niño" + ")"
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMin(0)
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMax(0)
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setValue( 0)
        }else{
            itemView.findViewById<AppCompatTextView>(TicketR.id.passenger_ancillary_name).text = activity.getString(R.string.passenger) + " " + (position + 1)
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMin(0)
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMax(actualAncillaryResponse.cupoPerPax)
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setValue(0)
            // This second setMax replaces the cupoPerPax maximum set above with the
            // aftersale-adjusted one from maxAncillaryCupos.
            itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMax(
                maxAncillaryCupos(
                    position,
                    item
                )
            )
        }
        // Each bind writes 0.0 to the sheet total, so the running total restarts whenever a row is
        // bound.
        updateSheetPrice(0.0)
        itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).onPlus {
            if(addAncillary(position, item)){
                // The running total is reread from the sheet text before each add. item.price
                // must be non-null.
                updateSheetPrice(getSheetPrice() + item.price!!.toDouble())
            } else {
                itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).setMax(0)
            }
        }
        itemView.findViewById<NumberPicker>(TicketR.id.ancillary_picker).onSubtract{
            removeAncillary(position)
            // The price is subtracted even when removeAncillary found no matching entry to remove.
            updateSheetPrice(getSheetPrice() - item.price!!.toDouble())
        }
    }
}
