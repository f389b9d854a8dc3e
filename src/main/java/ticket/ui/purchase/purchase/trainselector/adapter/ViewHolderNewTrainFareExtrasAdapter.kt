/*
 * Binds one row of a train's fare panel from a map keyed by view type, showing a fare with its
 * price button, an optional extra with a checkbox, or a conditions button. Price and conditions
 * clicks go to the TrainSelectorDelegate along with this holder's trainPosition. Ticking or
 * unticking an extra records or drops its feature code in PurchaseManager, or in
 * ChangeTicketsManager for change tickets, for the outbound or return leg as
 * PurchaseManager.isReturn says. The holder also implements TrainSelectorDelegate itself by
 * passing each call straight on to the delegate.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.button.Button
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.Utils
import ticket.utilidades.ui.UiUtilities.hide

class ViewHolderNewTrainFareExtrasAdapter(
    itemView: View,
    activity: Activity,
    val trainPosition: Int,
    private val delegate: TrainSelectorDelegate,
) : RecyclerView.ViewHolder(itemView), TrainSelectorDelegate {


    var activity: Activity = activity
    fun bind(item: Map<Int, Any>) {

        /* viewTypes
        *  0 = Fare,
        *  1 = Extra,
        *  2 = Conditions.
        */

        itemView.visibility = View.VISIBLE
        // Only the smallest key decides the row type, so a map holding keys 1 and 2 binds as an
        // extra. An empty map yields null and hides the whole row, which is why visibility is
        // reset first for recycled holders.
        when (item.keys.minOrNull()) {
            0 -> {

                val fare = item[0] as FareModel
                // A null description or price shows as empty text; a price of 25.5 becomes "25.5"
                // followed by the payment units.
                val descriptionText = "${fare.fareDescription ?: ""}"
                val priceText = "${fare.price ?: ""}"

                itemView.findViewById<TextView>(R.id.classDescriptionAndFare).text = descriptionText

                // The units depend on the card type selected when the row is bound, so a later
                // change of card shows only after a rebind.
                val paymentDescription = Utils.getPaymentUnits(PurchaseManager.typeCardSelected)


                itemView.findViewById<Button>(R.id.price_button).textButton(priceText + paymentDescription)
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.GONE
                itemView.findViewById<RecyclerView>(R.id.list_extras).visibility = View.GONE

                // The click sends the fare's train class and fare.position to the delegate
                // together with this holder's trainPosition.
                itemView.findViewById<Button>(R.id.price_button).setOnClickListener { onPriceClick(fare, it) }

            }
            1 -> {

                val feature = item[1] as FeatureModel
                // Extra rows hide the conditions button, and conditions rows hide the extras block
                // in turn, so one layout serves both kinds.
                itemView.findViewById<Button>(R.id.conditions_button).hide()

                // The feature code is matched ignoring case. Codes other than "S" and "ME" hide
                // both icons.
                if (feature.featureCode.equals("S", ignoreCase = true)) {
                    itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
                } else if (feature.featureCode.equals("ME", ignoreCase = true)) {
                    itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
                }


                itemView.findViewById<TextView>(R.id.extra_description).text = feature.featureDescription
                // The checkbox is cleared on every bind so that a recycled holder does not keep an
                // earlier row's tick.
                itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked = false

                // The checkbox has already toggled by the time this listener runs, so checkEvent
                // reads the new state.
                itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).setOnClickListener {
                    onFeatureClick(feature, it)
                }


            }
            2 -> {
                // The cast is unchecked, so the element type of the list is not verified at this
                // point.
                val fareList = item[2] as MutableList<FareModel>
                itemView.findViewById<ConstraintLayout>(R.id.extrasList).hide()
                itemView.findViewById<Button>(R.id.conditions_button).visibility = View.VISIBLE

                // With an empty list the listener is removed, so the button does nothing.
                if (!fareList.isNullOrEmpty()) {

                    itemView.findViewById<Button>(R.id.conditions_button)
                        .setOnClickListener { onConditionsClick(fareList, it) }

                } else {
                    itemView.findViewById<Button>(R.id.conditions_button).setOnClickListener(null)
                }
            }

            else -> itemView.hide()

        }

    }



    /**
     * When performClick returns false the feature is not recorded, and the toggle the checkbox
     * already made is undone so the box matches the stored features.
     */
    fun onFeatureClick(feature: FeatureModel, v: View) {
        if (DebounceOnClickListener.performClick(v)) {
            checkEvent(feature)
        } else if (v is AppCompatCheckBox) {
            v.isChecked = !v.isChecked
        }
    }

    fun onPriceClick(fare: FareModel, v: View) {
        delegate.priceClick(itemView, fare.trainClass!!, trainPosition, fare.position) }

    fun onConditionsClick(fareList: MutableList<FareModel>, v: View) { delegate.showConditions(fareList) }

    /**
     * A checked box adds the feature and an unchecked one removes it; a null feature code is
     * passed as an empty string.
     */
    private fun checkEvent(item: FeatureModel) {
        if (itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
            addFeature(item.featureCode ?: "")
        } else {
            removeFeature(item.featureCode ?: "")
        }
    }


    /**
     * Picks the store in two steps: isReturn chooses the return or outbound set, then a Change
     * ticket type sends it to ChangeTicketsManager and any other type to PurchaseManager.
     */
    private fun addFeature(feature: String) {

        if (PurchaseManager.isReturn){

            if (PurchaseManager.type != Listed.TypeTicket.Change.value){
                PurchaseManager.addReturnFeature(feature)
            } else {
                ChangeTicketsManager.addReturnFeature(feature)
            }

        } else if(!PurchaseManager.isReturn){

            if (PurchaseManager.type != Listed.TypeTicket.Change.value){
                PurchaseManager.addGoFeature(feature)
            } else {
                ChangeTicketsManager.addGoFeature(feature)
            }

        }

    }


    /**
     * Routes by the same two checks as addFeature, so a code is removed from the same set it was
     * added to.
     */
    private fun removeFeature(feature: String) {

        if (PurchaseManager.isReturn){

            if (PurchaseManager.type != Listed.TypeTicket.Change.value){
                PurchaseManager.removeReturnFeature(feature)
            } else {
                ChangeTicketsManager.removeReturnFeature(feature)
            }

        } else if(!PurchaseManager.isReturn){

            if (PurchaseManager.type != Listed.TypeTicket.Change.value){
                PurchaseManager.removeGoFeature(feature)
            } else {
                ChangeTicketsManager.removeGoFeature(feature)
            }

        }

    }

    /**
     * Both overrides hand their arguments to the delegate unchanged.
     */
    override fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition: Int, farePosition: Int) {
        delegate.priceClick(itemView, classTrainItem, trainPosition, farePosition)
    }

    override fun showConditions(fareList: List<FareModel>) {
        delegate.showConditions(fareList)
    }

}
