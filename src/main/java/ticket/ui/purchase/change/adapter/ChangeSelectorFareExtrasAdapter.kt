/*
 * Displays a list of preference extras, with each row bound to one PreferenceModel; a null list
 * shows no rows. Each view holder is given a reference to this adapter, which gives every row
 * access to featureCode and occupancyCode.
 */
package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.trains.model.rest.PreferenceModel
import ticket.ui.ancillary.adapter.LayoutInflateHelper

class ChangeSelectorFareExtrasAdapter(
    var items: List<PreferenceModel>?,
    var activity: Activity
): RecyclerView.Adapter<ViewHolderChangeTrainSelectorFareExtrasAdapter>(){

    /**
     * Neither field is set within this class, and both start as null.
     */
    var featureCode: String? = null
    var occupancyCode: String? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolderChangeTrainSelectorFareExtrasAdapter, position: Int) {
        items?.let {
            holder.bind(it[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderChangeTrainSelectorFareExtrasAdapter {
        var view = LayoutInflateHelper.inflateView(parent, "parent", R.layout.adapter_trains_extras, parent, false)
        return ViewHolderChangeTrainSelectorFareExtrasAdapter(view, activity, this)
    }
}
