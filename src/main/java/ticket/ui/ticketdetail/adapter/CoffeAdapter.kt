/*
 * Lists CoffeChecking entries as adapter_coffe_turn rows. Each CoffeViewHolder receives the
 * activity, bottom sheet, ticket code and card holder once, at creation. Binding then passes only
 * the entry.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import ticket.datamanager.mytickets.model.CoffeChecking

class CoffeAdapter(val items: List<CoffeChecking>, var activity: Activity, var bottomSheet: BottomSheetDialog,
                   var ticketCode: String, var ticketCardViewHolder: CardViewHolder): RecyclerView.Adapter<CoffeViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the entry changes per bind. The context objects stay the ones given at creation.
     */
    override fun onBindViewHolder(holder: CoffeViewHolder, position: Int) = holder.bind(items[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoffeViewHolder =
            CoffeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_coffe_turn, parent, false), activity, bottomSheet, ticketCode, ticketCardViewHolder)

    /**
     * Every position is its own view type, so each row gets a holder created for it instead of one
     * reused from another position.
     */
    override fun getItemViewType(position: Int): Int = position

}
