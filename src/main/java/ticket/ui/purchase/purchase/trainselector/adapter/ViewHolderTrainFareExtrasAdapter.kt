/*
 * Binds one extra in the nested list that TrainFareExtrasAdapter builds for a train class, and
 * turns its checkbox into adding or removing that extra's preference code from a purchase or
 * change store. bind shows the row unchecked, picks an icon by code and wires the checkbox to
 * handleCheckboxClick, which debounces the tap and then calls checkClick. checkClick writes the
 * selected code into the shared adapter's featureCode. It routes the add or remove according to
 * PurchaseManager.isReturn and PurchaseManager.type.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.button.Button
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.trains.model.rest.PreferenceModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed

/**
 * ViewHolder that paints information of extra
 */
class ViewHolderTrainFareExtrasAdapter(
        itemView: View,
        activity: Activity,
        var trainFareExtrasAdapter: TrainFareExtrasAdapter
) : RecyclerView.ViewHolder(itemView) {

    var activity: Activity = activity

    /**
     * Updates view elements with extra's information
     */
    fun bind(item: PreferenceModel) {

        // Every bind overwrites the adapter's occupancyCode, so after binding, the adapter holds
        // the code of the last row bound.
        trainFareExtrasAdapter.occupancyCode = item.occupancyCode

        // Codes are matched ignoring case. Any other code hides both icons.
        if (item.preferenceCode.equals("S", true)) {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
        } else if (item.preferenceCode.equals("ME", true)) {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
        }

        itemView.findViewById<TextView>(R.id.extra_description).text = item.preferenceDescription
        // The conditions button is always hidden, and the checkbox is reset to unchecked on each
        // bind, so an extra that was checked earlier shows unchecked after rebinding.
        itemView.findViewById<Button>(R.id.conditions_button).visibility = View.GONE
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked = false
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra)
            .setOnClickListener {
                handleCheckboxClick(
                    item,
                    it
                )
            }
    }

    /**
     * Debounced click on the checkbox
     */
    fun handleCheckboxClick(extraModelItem: PreferenceModel, view: View) {
        // checkClick runs only when performClick returns true for this view; a rejected tap is
        // undone on the checkbox.
        if (DebounceOnClickListener.performClick(view))
            checkClick(extraModelItem)
        else if (view is AppCompatCheckBox)
            view.isChecked = !view.isChecked
    }

    /**
     * onClick that controls if the checkbox is selected and when the extra is added or deleted
     */
    private fun checkClick(extraModelItem: PreferenceModel) {
        // The checkbox has already toggled by the time the click arrives, so checked here means
        // the user just selected the extra. A null preference code is sent as an empty string.
        if (itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
            trainFareExtrasAdapter.featureCode = extraModelItem.preferenceCode
            // There are four targets: a return trip in a change goes to ChangeTicketsManager's
            // return features; any other return goes to PurchaseManager's; an outbound trip in a
            // change goes to ChangeTicketsManager's go features; anything else goes to
            // PurchaseManager's go features.
            if (PurchaseManager.isReturn && PurchaseManager.type == Listed.TypeTicket.Change.value)
                ChangeTicketsManager.addReturnFeature(extraModelItem.preferenceCode ?: "")
            else if (PurchaseManager.isReturn)
                PurchaseManager.addReturnFeature(extraModelItem.preferenceCode ?: "")
            else if (!PurchaseManager.isReturn && PurchaseManager.type == Listed.TypeTicket.Change.value)
                ChangeTicketsManager.addGoFeature(extraModelItem.preferenceCode ?: "")
            else
                PurchaseManager.addGoFeature(extraModelItem.preferenceCode ?: "")
        } else {
            // Only unchecking the row whose code is held clears featureCode.
            if (trainFareExtrasAdapter.featureCode == extraModelItem.preferenceCode)
                trainFareExtrasAdapter.featureCode = ""
            // Removal uses the same four-way routing as adding, so the code leaves the store it
            // was added to, provided isReturn and type have not changed in between.
            if (PurchaseManager.isReturn && PurchaseManager.type == Listed.TypeTicket.Change.value)
                ChangeTicketsManager.removeReturnFeature(extraModelItem.preferenceCode ?: "")
            else if (PurchaseManager.isReturn)
                PurchaseManager.removeReturnFeature(extraModelItem.preferenceCode ?: "")
            else if (!PurchaseManager.isReturn && PurchaseManager.type == Listed.TypeTicket.Change.value)
                ChangeTicketsManager.removeGoFeature(extraModelItem.preferenceCode ?: "")
            else
                PurchaseManager.removeGoFeature(extraModelItem.preferenceCode ?: "")
        }
    }
}
