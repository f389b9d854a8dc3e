package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R
import ticket.datamanager.DocInformation
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

/**
 * mantiene un array con los elementos para que se cuando se genere el hijo tenga el padre
 */

class FareDiscountMenuAdapter(
    val items: MutableList<DocInformation>?,
    var itemRaltaVioView: View,
    var bottomMenu: BottomSheetDialog,
    var activity: RaltaVioActivity
) : RecyclerView.Adapter<FareDiscountMenuViewHolder>() {


    /**
     * items must be non-null; both this and onBindViewHolder use !! and throw on null, unlike the
     * other adapters here.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: FareDiscountMenuViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FareDiscountMenuViewHolder {

        // Uses the same infobutton layout as the traveller menu; every holder shares
        // itemRaltaVioView, bottomMenu and activity.
        val inflateResult = LayoutInflateHelper.inflateView(parent, "parent", R.layout.infobutton, parent, false)
        return FareDiscountMenuViewHolder(
            inflateResult,
            itemRaltaVioView,
            bottomMenu,
            activity
        )
    }


}
