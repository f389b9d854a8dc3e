package ticket.ui.purchase.purchase.trainselector.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.datamanager.Preference
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity
import ticket.utilidades.DebounceOnClickListener

/**
 * ViewHolder para los trenes
 */
class ViewHolderTrainSelectorFareExtrasAdapter(itemView: View, activity: TrainSelectorActivity, var trainSelectorFareExtrasAdapter: TrainSelectorFareExtrasAdapter): RecyclerView.ViewHolder(itemView) {

    var activity: TrainSelectorActivity = activity

    /**
     * valores por defecto cargados de train
     */

    fun bind(item: Preference) {

        // Every bind overwrites the adapter's single occupancyCode, so the value from the last row
        // bound is the one it holds.
        trainSelectorFareExtrasAdapter.occupancyCode = item.occupancyCode
        // Codes other than "S" or "ME" hide both icons.
        if (item.preferenceCode.equals("S", ignoreCase = true)) {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
        } else if (item.preferenceCode.equals("ME", ignoreCase = true)) {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.extra_icon_silencio).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.extra_icon_mesa).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.extra_description).text = item.preferenceDesc

        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked =
            trainSelectorFareExtrasAdapter.featureCode == item.preferenceCode
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).setOnClickListener {
            // featureCode changes only when DebounceOnClickListener lets this click through; a
            // rejected tap is undone on the checkbox.
            if (DebounceOnClickListener.performClick(it)) {
                checkClick(item).onClick(it)
            } else if (it is AppCompatCheckBox) {
                it.isChecked = !it.isChecked
            }
        }
    }

    /**
     * The adapter keeps one featureCode for all rows. Checking a box sets this row's code, and
     * unchecking the row that set it sets an empty string.
     */
    private fun checkClick(item: Preference) = View.OnClickListener {

        if (itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
            trainSelectorFareExtrasAdapter.featureCode = item.preferenceCode
        } else if (trainSelectorFareExtrasAdapter.featureCode == item.preferenceCode) {
            trainSelectorFareExtrasAdapter.featureCode = ""
        }

    }

}
