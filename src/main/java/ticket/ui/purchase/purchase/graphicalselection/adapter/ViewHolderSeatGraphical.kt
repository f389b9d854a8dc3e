/*
 * Draws one seat of a car's seat map in a RecyclerView row and toggles its selection when the row
 * is tapped. bind records whether the row belongs to the return trip, marks window edges, picks
 * which overlapping image buttons are visible through seatType, and attaches the click handler. A
 * tap runs validateSeatSelected, then the "S" feature bookkeeping, then removeFirst eviction, and
 * finally the show or hide of the selected icon. The selections live in
 * PurchaseManager.selectedGoSeats or selectedReturnSeats, which every holder shares. Each selected
 * seat keeps its row in seatView, so a different holder can reset that row when the seat is
 * evicted.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.services.utils.Util
import com.garsanor.ticket.R

import ticket.datamanager.Feature
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.graphicalselection.model.SeatOutBean
import ticket.datamanager.graphicalselection.model.SeatType
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed

/**
 * The Activity is used only for resources, screen width and alert dialogs; the holder itself keeps
 * no state except isReturn.
 */
class ViewHolderSeatGraphical(itemView: View, var activity: Activity) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Reassigned on every bind because holders are recycled; it picks which shared list
     * addToArray, removeFirst and removeFromArray operate on.
     */
    var isReturn = false

    /**
     * Appends at the end, so list order is selection order; removeFromSeatArray relies on this to
     * evict the oldest seat first. The !! throws if the chosen list is null.
     */
    private fun addToArray(seat: SeatOutBean) {
        if (!isReturn) {
            PurchaseManager.selectedGoSeats!!.add(seat)
        } else if (isReturn) {
            PurchaseManager.selectedReturnSeats!!.add(seat)
        }
    }

    /**
     * Leaves seat_off_down and the selected icons untouched; onClickSeat calls this before drawing
     * or clearing a selected icon.
     */
    private fun hideNormalSeats() {
        itemView.findViewById<AppCompatImageButton>(R.id.seat_off_up).visibility = View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.seat_available_up).visibility = View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.seat_available_down).visibility = View.GONE
    }

    /**
     * Used for empty positions and aisles: a blank placeholder replaces the label and the normal
     * seat icons.
     */
    private fun hideNormalSeatsAndBlank() {
        itemView.findViewById<AppCompatImageButton>(R.id.nothing_seat).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.seat_label).visibility = View.GONE
        hideNormalSeats()
    }

    /**
     * The itemView parameter shadows the holder's own view because eviction passes another row's
     * stored seatView. seatDirection "true" restores the up icon and "false" the down icon; any
     * other value changes no icon but still clears the selected flag and removes the seat from the
     * list.
     */
    private fun hideSelectedSeat(seat: SeatOutBean, itemView: View) {
        if (seat.seatDirection.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_available_up).visibility =
                View.VISIBLE
        } else if (seat.seatDirection.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_available_down).visibility =
                View.VISIBLE
        }
        seat.selected = false
        removeFromArray(seat)
    }

    /**
     * Table-seat counterpart of hideSelectedSeat, with the same direction rule and the same
     * removal from the shared list.
     */
    private fun hideSelectedTableSeat(seat: SeatOutBean, itemView: View) {
        if (seat.seatDirection.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_up).visibility =
                View.VISIBLE
        } else if (seat.seatDirection.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_down).visibility =
                View.VISIBLE
        }
        seat.selected = false
        removeFromArray(seat)
    }

    /**
     * Called when a normal seat is drawn, so a recycled row that last showed a table seat keeps no
     * table icons.
     */
    private fun hideTableSeats() {
        itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_down).visibility =
            View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_up).visibility =
            View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_down).visibility = View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_up).visibility = View.GONE
    }

    /**
     * The order matters: validation first, so a rejected tap changes nothing; feature bookkeeping
     * only when selecting; eviction before the new seat is added, so the list never grows past
     * placesNumber.
     */
    private fun onClickSeat(seat: SeatOutBean, isReturn: Boolean) {
        if (validateSeatSelected(seat, isReturn)) {
            // Deselecting an already selected seat skips the feature bookkeeping and goes straight
            // to eviction and toggling.
            if (!seat.selected) {
                // Feature lists come from ChangeTicketsManager when PurchaseManager.type equals
                // the Change value, otherwise from PurchaseManager; the lists are changed in
                // place.
                val goCarFeatures: ArrayList<String>?
                goCarFeatures =
                    if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value) {
                        ChangeTicketsManager.goFeatures
                    } else {
                        PurchaseManager.goFeatures
                    }
                val returnCarFeatures: ArrayList<String>?
                returnCarFeatures =
                    if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value) {
                        ChangeTicketsManager.returnFeatures
                    } else {
                        PurchaseManager.returnFeatures
                    }

                // Example: the go list is ["S"] and the tapped seat has no "S" feature, so the
                // alert shows and "S" is removed, leaving []. A later tap on a seat with an "S"
                // feature then takes the else branch and adds "S" back. If the list is null and
                // the seat has "S", the !! throws.
                if (isReturn) {
                    if (returnCarFeatures != null && !returnCarFeatures.isEmpty()) {
                        val carSilence = returnCarFeatures.firstOrNull { code -> "S" == code }
                        if (carSilence != null) {
                            val seatSilence =
                                seat.seatFeatures?.firstOrNull { feature -> "S" == feature?.featureCode }
                            if (seatSilence == null) {
                                AlertManager.showAlertDefault(
                                    activity,
                                    activity.resources.getString(com.garsanor.wsm.R.string.information_label),
                                    activity.resources.getString(com.garsanor.wsm.R.string.silence_car_to_normal_warning),
                                    activity.resources.getString(com.garsanor.wsm.R.string.alertAccept),
                                    null
                                )
                                // indexOf cannot return -1 here because carSilence found "S"; only
                                // the first "S" entry is removed.
                                returnCarFeatures.removeAt(returnCarFeatures.indexOf("S"))
                            }
                        }
                    } else {
                        val seatSilence =
                            seat.seatFeatures?.firstOrNull { feature -> "S" == feature?.featureCode }
                        if (seatSilence != null) {
                            // This branch also runs when the list is empty, so the first seat
                            // selected with an "S" feature sets "S" for the whole car list.
                            returnCarFeatures!!.add("S")
                        }
                    }
                } else {
                    // Same rule as the return branch above, applied to the go features.
                    if (goCarFeatures != null && !goCarFeatures.isEmpty()) {
                        val carSilence = goCarFeatures.firstOrNull { code -> "S" == code }
                        if (carSilence != null) {
                            val seatSilence =
                                seat.seatFeatures?.firstOrNull { feature -> "S" == feature?.featureCode }
                            if (seatSilence == null) {
                                AlertManager.showAlertDefault(
                                    activity,
                                    activity.resources.getString(com.garsanor.wsm.R.string.information_label),
                                    activity.resources.getString(com.garsanor.wsm.R.string.silence_car_to_normal_warning),
                                    activity.resources.getString(com.garsanor.wsm.R.string.alertAccept),
                                    null
                                )
                                goCarFeatures.removeAt(goCarFeatures.indexOf("S"))
                            }
                        }
                    } else {
                        val seatSilence =
                            seat.seatFeatures?.firstOrNull { feature -> "S" == feature?.featureCode }
                        if (seatSilence != null) {
                            goCarFeatures!!.add("S")
                        }
                    }
                }
            }

            // Frees the oldest selected seat once the number of places is reached
            removeFirst(seat)
            // A seatState of "true" is what showNormalSeat draws as available; only these seat
            // types toggle as normal seats. Table seats are handled below, and any other type or
            // state gets no visual toggle.
            if (seat.seatState.equals("true") && (seat.seatType.equals(SeatType.TIPO_VENTANILLA) || seat.seatType.equals(
                    SeatType.NORMAL
                ) || seat.seatType.equals(SeatType.TIPO_CENTRO) || seat.seatType.equals(SeatType.TIPO_ACCESIBLE) || seat.seatType.equals(
                    SeatType.TIPO_BICI
                ))
            ) {
                // The available icons are hidden first; hideSelectedSeat re-shows the matching
                // available icon when the seat is unselected.
                hideNormalSeats()
                if (seat.selected) {
                    hideSelectedSeat(seat, itemView)
                } else {
                    showSelectedSeat(seat)
                }
            } else if (seat.seatState.equals("true") && seat.seatType.equals(SeatType.TIPO_MESA)) {
                // Table
                if (seat.selected) {
                    // Table seats use their own selected and available icons, so they bypass
                    // hideNormalSeats.
                    hideSelectedTableSeat(seat, itemView)
                } else {
                    showSelectedTableSeat(seat)
                }
            }
        } else {
            // Reached only when validateSeatSelected returns false; the seat and the lists stay
            // unchanged.
            AlertManager.showAlertDefault(
                activity,
                activity.resources.getString(com.garsanor.wsm.R.string.information_label),
                activity.resources.getString(com.garsanor.wsm.R.string.select_same_car_warning),
                activity.resources.getString(com.garsanor.wsm.R.string.alertAccept),
                null
            )
        }
    }

    /**
     * Only screens wider than 800 by Util.getWidthScreen get a left padding; narrower screens keep
     * the layout's own padding.
     */
    private fun paddingSeat() {
        val screenWidth = Util.getWidthScreen(activity)
        if (screenWidth > 800) {
            val pixelsIni = 0
            val pixelsFin = 0
            // Converts 9 dp to pixels, rounding to the nearest value: at density 2.0, 9 × 2.0 +
            // 0.5 = 18.5, which truncates to 18.
            val pixelsLeft = (9 * activity.resources.displayMetrics.density + 0.5f).toInt()
            val pixelsRight = 0
            itemView.findViewById<ConstraintLayout>(R.id.constraint_seats)
                .setPadding(pixelsLeft, pixelsIni, pixelsRight, pixelsFin)
        }
    }

    /**
     * Routes eviction to the go or return list according to the isReturn field.
     */
    private fun removeFirst(seat: SeatOutBean) {
        if (!isReturn) {
            removeFromSeatArray(seat, PurchaseManager.selectedGoSeats)
        } else if (isReturn) {
            removeFromSeatArray(seat, PurchaseManager.selectedReturnSeats)
        }
    }

    private fun removeFromArray(seat: SeatOutBean) {
        if (!isReturn) {
            PurchaseManager.selectedGoSeats!!.remove(seat)
        } else if (isReturn) {
            PurchaseManager.selectedReturnSeats!!.remove(seat)
        }
    }

    /**
     * Evicts only when the tapped seat is not already selected and the list already holds
     * placesNumber seats. Example: placesNumber 2 and list [A, B]; tapping C resets A's row
     * through A.seatView and drops A, then showSelectedSeat adds C, giving [B, C].
     */
    private fun removeFromSeatArray(seat: SeatOutBean, selectedSeats: MutableList<SeatOutBean>?) {
        if (selectedSeats != null && !seat.selected && selectedSeats.size >= PurchaseManager.placesNumber
                .toInt()
        ) {
            // first() is safe here because size is at least placesNumber, provided placesNumber is
            // at least 1.
            val firstSeat = selectedSeats.first()
            if (firstSeat.seatType.equals(SeatType.TIPO_MESA)) {
                // seatView is set by showSelected* before a seat enters the list, so every seat
                // added by addToArray has one.
                hideSelectedTableSeat(firstSeat, firstSeat.seatView!!)
            } else {
                hideSelectedSeat(firstSeat, firstSeat.seatView!!)
            }
            selectedSeats.remove(firstSeat)
        }
    }

    /**
     * A null seatCode and the PASILLO code both draw a blank. Seat types not listed below leave
     * the row's earlier visibility unchanged.
     */
    private fun seatType(seat: SeatOutBean) {
        if (seat.seatCode == null) {
            hideNormalSeatsAndBlank()
        } else {
            if (seat.seatCode.equals(SeatType.PASILLO)) {
                hideNormalSeatsAndBlank()
                // The aisle icon is shown on top of the blank placeholder.
                itemView.findViewById<AppCompatImageButton>(R.id.hall).visibility = View.VISIBLE
            } else if (seat.seatType.equals(SeatType.TIPO_VENTANILLA)) {
                showNormalSeat(seat)
            } else if (seat.seatType.equals(SeatType.TIPO_CENTRO)) {
                showNormalSeat(seat)
            } else if (seat.seatType.equals(SeatType.TIPO_HUECO)) {
                showNormalSeat(seat)
            } else if (seat.seatType.equals(SeatType.NORMAL)) {
                showNormalSeat(seat)
            } else if (seat.seatType.equals(SeatType.TIPO_MESA)) {
                tableSeat(seat)
            } else if (seat.seatType.equals(SeatType.TIPO_ACCESIBLE)) {
                showNormalSeat(seat)
            } else if (seat.seatType.equals(SeatType.TIPO_BICI)) {
                showNormalSeat(seat)
            }
        }
    }

    /**
     * A seatState of "true" shows the available icon and "false" the off icon; any other state
     * changes neither. A seatDirection of "true" faces up and anything else faces down.
     */
    private fun showNormalSeat(seat: SeatOutBean) {
        hideTableSeats()
        itemView.findViewById<TextView>(R.id.seat_label).visibility = View.VISIBLE

        // State
        if (seat.seatState.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_off_up).visibility = View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_off_down).visibility = View.GONE

            // Direction
            if (seat.seatDirection.equals("true")) {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_available_down).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_available_up).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_available_down).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_available_up).visibility =
                    View.GONE
            }
        } else if (seat.seatState.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_available_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_available_up).visibility =
                View.GONE

            // Direction
            if (seat.seatDirection.equals("true")) {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_off_down).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_off_up).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_off_down).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_off_up).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Stores this row in seat.seatView so that another holder's eviction can later reset this
     * row's icons.
     */
    private fun showSelectedSeat(seat: SeatOutBean) {
        if (seat.seatDirection.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_up).visibility =
                View.VISIBLE
        } else if (seat.seatDirection.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_selected_down).visibility =
                View.VISIBLE
        }
        seat.selected = true
        seat.seatView = itemView
        addToArray(seat)
    }

    /**
     * Same as showSelectedSeat but with the table icons; both add the seat to the list chosen by
     * the isReturn field.
     */
    private fun showSelectedTableSeat(seat: SeatOutBean) {
        if (seat.seatDirection.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_up).visibility =
                View.VISIBLE
        } else if (seat.seatDirection.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_up).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_selected_down).visibility =
                View.VISIBLE
        }
        seat.selected = true
        seat.seatView = itemView
        addToArray(seat)
    }

    /**
     * Only seat_off_up is hidden here, not seat_off_down. Table icons follow the same rule as
     * showNormalSeat: a state of "true" means available, "false" means off, and a direction of
     * "true" means up.
     */
    private fun tableSeat(seat: SeatOutBean) {
        itemView.findViewById<AppCompatImageButton>(R.id.seat_off_up).visibility = View.GONE

        // State
        if (seat.seatState.equals("true")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_up).visibility =
                View.GONE

            // Direction
            if (seat.seatDirection.equals("true")) {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_down).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_up).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_down).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_up).visibility =
                    View.GONE
            }
        } else if (seat.seatState.equals("false")) {
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_down).visibility =
                View.GONE
            itemView.findViewById<AppCompatImageButton>(R.id.seat_table_available_up).visibility =
                View.GONE

            // Direction
            if (seat.seatDirection.equals("true")) {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_down).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_up).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_up).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageButton>(R.id.seat_table_off_down).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Applies only when more than one place is being bought. The first, oldest selected seat sets
     * the rule. If it has no features, the new seat must have none. If it has features, the new
     * seat must have the same carCode. Example: the first seat has features in car "3" and the tap
     * is on car "4", so the result is false.
     */
    private fun validateSeatSelected(seat: SeatOutBean, isReturn: Boolean): Boolean {
        val seatsNumber = PurchaseManager.placesNumber.toInt()
        if (seatsNumber > 1) {
            if (isReturn) {
                val selectedSeats: MutableList<SeatOutBean>? = PurchaseManager.selectedReturnSeats
                if (selectedSeats != null && !selectedSeats.isEmpty()) {
                    if (selectedSeats[0].seatFeatures == null || selectedSeats[0].seatFeatures!!.isEmpty()) {
                        if (seat.seatFeatures != null && !seat.seatFeatures!!.isEmpty()) {
                            return false
                        }
                    } else {
                        if (selectedSeats[0].carCode != seat.carCode) {
                            return false
                        }
                    }
                }
            } else {
                val selectedSeats: MutableList<SeatOutBean>? = PurchaseManager.selectedGoSeats
                if (selectedSeats != null && !selectedSeats.isEmpty()) {
                    if (selectedSeats[0].seatFeatures == null || selectedSeats[0].seatFeatures!!.isEmpty()) {
                        if (seat.seatFeatures != null && !seat.seatFeatures!!.isEmpty()) {
                            return false
                        }
                    } else {
                        if (selectedSeats[0].carCode != seat.carCode) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * The seat!! throws on a null seat. carCode is taken from carName because validateSeatSelected
     * compares cars by it.
     */
    fun bind(
        seat: SeatOutBean?,
        isFirstPosition: Boolean,
        isLastPosition: Boolean,
        carName: String?,
        isReturn: Boolean,
        features: ArrayList<Feature>?
    ) {
        // The click lambda captures the parameter, while the helpers read this field at click
        // time.
        this.isReturn = isReturn

        // Name of the car
        seat!!.carCode = carName
        // Both windows are reset before either is shown, so a recycled row does not keep an edge
        // window.
        itemView.findViewById<AppCompatImageButton>(R.id.window_left).visibility = View.GONE
        itemView.findViewById<AppCompatImageButton>(R.id.window_right).visibility = View.GONE
        if (isFirstPosition) {
            itemView.findViewById<AppCompatImageButton>(R.id.window_left).visibility = View.VISIBLE
        }
        if (isLastPosition) {
            itemView.findViewById<AppCompatImageButton>(R.id.window_right).visibility =
                View.VISIBLE
        }
        seatType(seat)
        // The features are assigned after seatType runs; on click, validateSeatSelected and the
        // "S" check read them from the seat.
        seat.seatFeatures = features
        // A null seatCode shows an empty label; seatType has already hidden the label in that
        // case.
        itemView.findViewById<TextView>(R.id.seat_label).text = seat.seatCode ?: ""
        // The listener is replaced on every bind, so a tap always acts on the seat most recently
        // bound to this row.
        itemView.findViewById<ConstraintLayout>(R.id.layout_seat).setOnClickListener {
           onClickSeat(
                seat,
                isReturn
            )
        }
    }

}
