/*
 * Fills one row of a purchase summary list with one traveler's data: the passenger number, the
 * name, the outbound and return trip details, a discount line and the ancillary sublists. bind is
 * the entry point. It reads shared state in PurchaseManager (type, goAndReturnChecked,
 * isNewFareGo, isNewFareReturn) to choose which containers and labels are visible. It then has
 * setGoInformation and setReturnInformation write the trip text. checkAfterSale runs last and
 * hides the fare, discount and outbound class fields when type equals the aftersale value. Because
 * a RecyclerView reuses holders, each bind has to set the visibility of the views it relies on
 * rather than assume the layout defaults.
 */
package ticket.ui.purchase.purchase.summary.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import text.TextJoiner
import com.garsanor.ticket.R
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.Traveler
import ticket.utilidades.Listed

/**
 * Keeps no cached view references, so every field access below is a fresh findViewById on itemView
 * during each bind.
 */
class ViewHolderSummary(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * traveler arrives as Any and is cast to Traveler, so any other type throws
     * ClassCastException. position is the zero-based row index, and activity supplies resources
     * and the context for the nested list layout managers.
     */
    @SuppressLint("SetTextI18n")
    fun bind(traveler: Any, position: Int, activity: Activity) {
        val travelerInformation = traveler as Traveler
        val passengerNumber = itemView.findViewById<TextView>(R.id.passenger_number)
        // The number is one-based for display, so position 0 shows "1" and position 4 shows "5".
        passengerNumber.text = (position + 1).toString()
        // The name row appears only when both name and surname1 are non-null and non-empty.
        // surname2 is not checked and is passed to TextJoiner as it is.
        if (!travelerInformation.nominativeData.name.isNullOrEmpty() && !travelerInformation.nominativeData.surname1.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.passenger_name).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.passenger_text).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.passenger_name).text = TextJoiner.join(travelerInformation.nominativeData.name, " ", travelerInformation.nominativeData.surname1, " ", travelerInformation.nominativeData.surname2)

        } else {
            // Hiding both views in the else branch stops a recycled row from still showing the
            // previous traveler's name.
            itemView.findViewById<TextView>(R.id.passenger_name).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.passenger_text).visibility = View.GONE
        }

        // When type is null or is not the aftersale value, goAndReturnChecked chooses between the
        // one-way and round-trip layouts. For aftersale, the traveler's own fare codes make the
        // choice further down.
        if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
            if (!PurchaseManager.goAndReturnChecked) {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_summary_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_discount_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.discount_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.summary_fare_return).visibility = View.GONE
                // In this one-way path the outbound discount row always ends hidden. It is hidden
                // here when isNewFareGo is false, and setGoInformation hides it when isNewFareGo
                // is true.
                if (!PurchaseManager.isNewFareGo) {
                    itemView.findViewById<TextView>(R.id.label_discount_go).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.discount_go).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.label_title_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_only_go).visibility = View.VISIBLE
                // The discount label takes the famNumLabel string resource and the value view
                // takes the discount text.
                if (!travelerInformation.discount.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.label_descuento).text = itemView.context.getString(com.garsanor.wsm.R.string.famNumLabel)
                    itemView.findViewById<TextView>(R.id.fare_descuento).text = travelerInformation.discount
                } else {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.GONE
                }
                // Called after the visibility changes, so it only fills text and decides the class
                // row and the ancillary block.
                setGoInformation(travelerInformation, activity)
            } else {
                // The round-trip layout shows the return container and its fare views that the
                // one-way branch hides.
                itemView.findViewById<ConstraintLayout>(R.id.constraint_summary_return).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.label_return).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.summary_fare_return).visibility = View.VISIBLE
                if (!PurchaseManager.isNewFareGo) {
                    itemView.findViewById<TextView>(R.id.label_discount_go).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.discount_go).visibility = View.GONE
                }
                // As with the outbound row, the return discount row ends hidden either way,
                // because setReturnInformation hides it when isNewFareReturn is true.
                if (!PurchaseManager.isNewFareReturn) {
                    itemView.findViewById<TextView>(R.id.label_discount_return).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.discount_return).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.label_title_go).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.label_title_return).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.label_title_only_go).visibility = View.GONE

                // Unlike the other branches, here the label takes the discount text itself and the
                // value takes nominativeData.numDoc.
                if (!travelerInformation.discount.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.label_descuento).text = travelerInformation.discount
                    itemView.findViewById<TextView>(R.id.fare_descuento).text = travelerInformation.nominativeData.numDoc
                } else {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.GONE
                }

                // Outbound is filled before return, and the two methods write separate view ids,
                // so their order does not change the result.
                setGoInformation(travelerInformation, activity)
                setReturnInformation(travelerInformation, activity)
            }
        } else {
            // A non-empty fareCodeGo takes precedence, so a traveler with both codes is shown as
            // outbound only. If both codes are null or empty, neither branch runs and no trip data
            // is written for this row.
            if (!travelerInformation.fareCodeGo.isNullOrEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_summary_go).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.constraint_summary_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.summary_fare_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_only_go).visibility = View.VISIBLE
                if (!travelerInformation.discount.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.label_descuento).text = itemView.context.getString(com.garsanor.wsm.R.string.famNumLabel)
                    itemView.findViewById<TextView>(R.id.fare_descuento).text = travelerInformation.discount
                } else {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.GONE
                }
                setGoInformation(travelerInformation, activity)
            } else if (!travelerInformation.fareCodeReturn.isNullOrEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_summary_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.summary_fare_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_go).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_return).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.label_title_only_go).visibility = View.VISIBLE
                if (!travelerInformation.discount.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.label_descuento).text = itemView.context.getString(com.garsanor.wsm.R.string.famNumLabel)
                    itemView.findViewById<TextView>(R.id.fare_descuento).text = travelerInformation.discount
                } else {
                    itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.GONE
                }
                // Only the return trip's text and ancillaries are filled, because the outbound
                // container is hidden.
                setReturnInformation(travelerInformation, activity)
            }

        }
        checkAfterSale()
    }

    /**
     * This only ever hides views and never shows them. When type is not the aftersale value it
     * changes nothing, and the visibility set earlier in bind stays.
     */
    private fun checkAfterSale() {
        if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.aftersale.value) {
            itemView.findViewById<TextView>(R.id.label_go).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_fare_go).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.label_return).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_fare_return).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.label_descuento).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.fare_descuento).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_label_class_go).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_class_go).visibility = View.GONE


        }


    }

    /**
     * Writes the outbound trip text. With isNewFareGo it relabels the product and joins fare and
     * discount into one line. Null values in that template render as the text "null".
     */
    @SuppressLint("SetTextI18n")
    private fun setGoInformation(travelerInformation: Traveler, activity: Activity) {
        itemView.findViewById<TextView>(R.id.summary_fare_go).text = travelerInformation.fareDescriptionGo
        itemView.findViewById<TextView>(R.id.summary_origin_station_go).text = travelerInformation.stationOriginDescriptionGo
        itemView.findViewById<TextView>(R.id.summary_origin_station_hour_go).text = travelerInformation.hourOriginGo
        itemView.findViewById<TextView>(R.id.summary_arrival_station_go).text = travelerInformation.stationArrivalDescriptionGo
        itemView.findViewById<TextView>(R.id.summary_arrival_station_hour_go).text = travelerInformation.hourArrivalGo
        if (PurchaseManager.isNewFareGo) {
            itemView.findViewById<TextView>(R.id.label_go).text = activity.resources.getText(com.garsanor.wsm.R.string.goProductTitle)
            // For example, fareDescriptionGo "A" and newFareDiscountDescriptionGo "B" give "A --
            // B".
            itemView.findViewById<TextView>(R.id.summary_fare_go).text = "${travelerInformation.fareDescriptionGo} -- ${travelerInformation.newFareDiscountDescriptionGo}"
            itemView.findViewById<TextView>(R.id.label_discount_go).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.discount_go).visibility = View.GONE
            // The class row is hidden for a new fare. Otherwise only its text is set, and its
            // visibility is left as it is.
            itemView.findViewById<TextView>(R.id.summary_class_go).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_label_class_go).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.summary_class_go).text = travelerInformation.classGo
        }
        itemView.findViewById<TextView>(R.id.summary_date_go).text = travelerInformation.dateGo
        itemView.findViewById<TextView>(R.id.summary_train_go).text = travelerInformation.trainGo

        // A null or empty list hides the ancillary container. The !! below re-reads the
        // same property and relies on it not changing between the two reads.
        if (travelerInformation.goAncillaries?.isNotEmpty() == true) {
            itemView.findViewById<ConstraintLayout>(R.id.constraint_ancillariesGo).visibility = View.VISIBLE
            // A new layout manager and a new adapter are attached on every bind, replacing
            // whatever a recycled row held before.
            itemView.findViewById<RecyclerView>(R.id.ancillarylist_go).layoutManager = LinearLayoutManager(activity)
            // The flag passed to AncillaryAdapter is false for the outbound list and true for the
            // return list.
            itemView.findViewById<RecyclerView>(R.id.ancillarylist_go).adapter = AncillaryAdapter(travelerInformation.goAncillaries!!, false)
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.constraint_ancillariesGo).visibility = View.GONE
        }
    }

    /**
     * Mirrors setGoInformation for the return trip, keyed on isNewFareReturn and writing only
     * views with the _return suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun setReturnInformation(travelerInformation: Traveler, activity: Activity) {
        itemView.findViewById<TextView>(R.id.summary_fare_return).text = travelerInformation.fareDescriptionReturn
        itemView.findViewById<TextView>(R.id.summary_origin_station_return).text = travelerInformation.stationOriginDescriptionReturn
        itemView.findViewById<TextView>(R.id.summary_origin_station_hour_return).text = travelerInformation.hourOriginReturn
        itemView.findViewById<TextView>(R.id.summary_arrival_station_return).text = travelerInformation.stationArrivalDescriptionReturn
        itemView.findViewById<TextView>(R.id.summary_arrival_station_hour_return).text = travelerInformation.hourArrivalReturn
        if (PurchaseManager.isNewFareReturn) {
            itemView.findViewById<TextView>(R.id.label_return).text = activity.resources.getText(com.garsanor.wsm.R.string.returnProductTitle)
            itemView.findViewById<TextView>(R.id.summary_fare_return).text = "${travelerInformation.fareDescriptionReturn} -- ${travelerInformation.newFareDiscountDescriptionReturn}"
            itemView.findViewById<TextView>(R.id.label_discount_return).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.discount_return).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_class_return).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.summary_label_class_return).visibility = View.GONE
        } else {
            // As on the outbound side, the class row's visibility is left untouched when the fare
            // is not new.
            itemView.findViewById<TextView>(R.id.summary_class_return).text = travelerInformation.classReturn
        }
        itemView.findViewById<TextView>(R.id.summary_date_return).text = travelerInformation.dateReturn
        itemView.findViewById<TextView>(R.id.summary_train_return).text = travelerInformation.trainReturn


        // Same rule as the outbound list: a null or empty list hides the container.
        if (travelerInformation.returnAncillaries?.isNotEmpty() == true) {
            itemView.findViewById<ConstraintLayout>(R.id.constraint_ancillariesReturn).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.ancillarylist_return).layoutManager = LinearLayoutManager(activity)
            // The return list is built with the flag set to true, unlike the outbound list.
            itemView.findViewById<RecyclerView>(R.id.ancillarylist_return).adapter = AncillaryAdapter(travelerInformation.returnAncillaries!!, true)
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.constraint_ancillariesReturn).visibility = View.GONE
        }
    }
}
