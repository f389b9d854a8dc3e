/*
 * Supplies the nested list of one passenger's ancillary rows on the cancellation confirmation
 * screen. Each view holder is inflated through LayoutInflateHelper, then bound with the ancillary
 * at its position, the host activity and the unit label held in type.
 */
package ticket.ui.purchase.cancel.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import io.realm.RealmList

import ticket.datamanager.ticket.model.AncillariesBeanCancel
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity

/**
 * Lists the ancillaries of one passenger; each row shows a price followed by type as its unit.
 */
class AncillariesCancelationAdapter(
    val ancillaries: RealmList<AncillariesBeanCancel>?,
    var activity: ConfirmCancelationActivity,
    type: String
) : RecyclerView.Adapter<ViewHolderAncillariesCancelation>() {
    /**
     * Kept mutable and read at bind time, so a new value reaches only rows bound after the change.
     */
    var type: String = type

    override fun getItemCount(): Int = ancillaries!!.size

    override fun onBindViewHolder(holder: ViewHolderAncillariesCancelation, position: Int) {
        if (ancillaries != null) {
            val item = ancillaries[position]
            // The activity and type go to every row unchanged; the view holder alone decides from
            // type how the price is formatted.
            holder.bind(item!!, activity, type)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAncillariesCancelation {

        val view = LayoutInflateHelper.inflateView(
                parent, "parent", R.layout.adapter_confirm_annulation, parent, false
        )

        return ViewHolderAncillariesCancelation(view, activity, ancillaries)
    }

}
