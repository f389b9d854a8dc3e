/*
 * Feeds a RecyclerView with one row per DocInformation. It inflates component_fare_aditional for
 * each row and hands the shared RaltaVioActivity to every FareAditionalViewHolder, which decides
 * per document whether its row is shown.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.datamanager.DocInformation
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

/**
 * mantiene un array con los elementos para que se cuando se genere el hijo tenga el padre
 */
class FareAditionalAdapter(val items: List<DocInformation>?, var activity: RaltaVioActivity) :
    RecyclerView.Adapter<FareAditionalViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FareAditionalViewHolder, position: Int) {
        // A null items list reports zero rows, so this is only reached when items is non-null.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareAditionalViewHolder {
        val inflateResult =
            LayoutInflateHelper.inflateView(parent, "parent", R.layout.component_fare_aditional, parent, false)

        return FareAditionalViewHolder(inflateResult, activity)
    }


}
