/*
 * Shows a list of AncillaryModelResponse items in a RecyclerView, building each row as an
 * AncillarySelectorViewHolder with the adapter's payment method, activity and delegate.
 */
package ticket.ui.ancillary.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.ui.ancillary.AncillarySelectorDelegate

class AncillarySelectorAdapter(
    val items: List<AncillaryModelResponse>?,
    val paymentMethod: String?,
    var activity: Activity,
    val delegate: AncillarySelectorDelegate
) : RecyclerView.Adapter<AncillarySelectorViewHolder>() {
    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView never
     * reuses one row's holder for another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * items must be non-null; a null list throws here and in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: AncillarySelectorViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncillarySelectorViewHolder {
        return AncillarySelectorViewHolder(
            LayoutInflateHelper.inflateView(
                parent,
                "parent",
                R.layout.adapter_ancillaries,
                parent,
                false
            ),
            paymentMethod, activity, delegate
        )
    }
}
