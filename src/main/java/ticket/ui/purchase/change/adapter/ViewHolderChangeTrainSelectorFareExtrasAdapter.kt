package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.datamanager.trains.model.rest.PreferenceModel
import ticket.utilidades.DebounceOnClickListener

/**
 * Row for one fare extra. Each row writes into state shared by the whole adapter.
 */
class ViewHolderChangeTrainSelectorFareExtrasAdapter(itemView: View, activity: Activity, changeSelectorFareExtrasAdapter: ChangeSelectorFareExtrasAdapter) : RecyclerView.ViewHolder(itemView) {

    var activity: Activity
    var changeSelectorFareExtrasAdapter: ChangeSelectorFareExtrasAdapter

    init {
        this.activity = activity
        this.changeSelectorFareExtrasAdapter = changeSelectorFareExtrasAdapter
    }

    fun bind(item: PreferenceModel) {
        // Every bind overwrites the adapter's occupancy code, so the last row bound sets it.
        changeSelectorFareExtrasAdapter.occupancyCode = item.occupancyCode

        // Matched case-insensitively. For codes other than S and ME, both icons are hidden.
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
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked =
            changeSelectorFareExtrasAdapter.featureCode == item.preferenceCode
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).setOnClickListener {
            // Repeated taps that the debounce rejects leave the feature code unchanged and undo
            // the toggle on the checkbox.
            if (DebounceOnClickListener.performClick(it)) {
                checkClick(item).onClick(it)
            } else if (it is AppCompatCheckBox) {
                it.isChecked = !it.isChecked
            }
        }
    }

    fun checkClick(item: PreferenceModel): View.OnClickListener {
        return View.OnClickListener {
            // Reads the state after the tap toggled it. The adapter holds one feature code, so
            // checking another row replaces it. Unchecking the row that set it clears it to "".
            if (itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_train_extra).isChecked) {
                changeSelectorFareExtrasAdapter.featureCode = item.preferenceCode
            } else if (changeSelectorFareExtrasAdapter.featureCode == item.preferenceCode) {
                changeSelectorFareExtrasAdapter.featureCode = ""
            }
        }
    }
}
