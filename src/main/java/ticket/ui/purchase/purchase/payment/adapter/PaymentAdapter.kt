/*
 * Shows the payment list as a RecyclerView whose rows are maps keyed by Int, where the smallest
 * key of each map picks the row kind: 1 for a sticky header, 2 for a card row. The
 * StickyHeaderInterface methods walk the same list to find which header sits above any row. Each
 * view holder receives the whole cards list and both purchase flags along with the activity.
 */
package ticket.ui.purchase.purchase.payment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.utilidades.StickyHeaderInterface

class PaymentAdapter(
        var cards: List<Map<Int, Any>>,
        var activity: Activity,
        var isAncillaryAfterSalePayment: Boolean,
        var ancillarySelected: Boolean): RecyclerView.Adapter<ViewHolderPayment>(), StickyHeaderInterface {

    override fun isHeader(itemPosition: Int): Boolean {
        // An empty map has no minimum, so it is never a header.
        return cards[itemPosition].keys.minOrNull() == 1
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
       return if(cards[headerPosition].keys.minOrNull()== 1)
                 R.layout.layout_header_default
        else
                 R.layout.adapter_cards
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        // Walks back from the row to the nearest header, e.g. rows with keys [1],[2],[2] give
        // header 0 for row 2; a list with no header above the row yields 0.
        while (!isHeader(itemPosition)) {
            itemPosition--
            if (itemPosition < 0)
                return 0
        }
        return  itemPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        // An empty map falls back to its own position as the view type.
        return cards[position].keys.minOrNull() ?: position
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: ViewHolderPayment, position: Int) {
        holder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPayment {

        // Only view types 1 and 2 have a layout here.
        val mView = when (viewType){
            1 -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_header_default, parent, false)
            2 -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_cards, parent, false)
            else -> null
        }
        return ViewHolderPayment(mView!!, activity, cards, isAncillaryAfterSalePayment, ancillarySelected)
    }
}
