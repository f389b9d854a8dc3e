/*
 * Shows a list of AncillaryPrice entries, inflating each row from adapter_ancillary_traveler.
 * Every view holder receives the same response, bottom sheet, activity and leg flag and does its
 * own binding.
 */
package ticket.ui.ancillary.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.price.AncillaryPrice

class AncillaryPriceAdapter(
    val items: List<AncillaryPrice>,
    var actualAncillaryResponse: AncillaryModelResponse,
    var bottomSheet: BottomSheetDialog,
    var activity: Activity,
    var isReturn: Boolean,
) : RecyclerView.Adapter<AncillaryPriceViewHolder>() {


    /**
     * The position is passed so the holder knows its row index.
     */
    override fun onBindViewHolder(holder: AncillaryPriceViewHolder, position: Int) =
        holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncillaryPriceViewHolder {
        return AncillaryPriceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_ancillary_traveler, parent, false
            ), actualAncillaryResponse, bottomSheet, activity, isReturn
        )
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
