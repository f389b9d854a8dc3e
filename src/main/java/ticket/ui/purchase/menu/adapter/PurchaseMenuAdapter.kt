/*
 * Supplies PurchaseMenuActivity's RecyclerView with one btncelloptions cell per CellButton. It
 * creates ViewHolderMenu instances and binds each with its item and the activity, which the holder
 * calls back on click.
 */
package ticket.ui.purchase.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.purchase.menu.PurchaseMenuActivity
import ticket.utilidades.cellGenerator.CellButton

/**
 * The list is read on every count and bind, so changes to it show only after the usual
 * RecyclerView notify calls.
 */
class PurchaseMenuAdapter(
    val items: MutableList<CellButton>,
    menuActivity: PurchaseMenuActivity
) : RecyclerView.Adapter<ViewHolderMenu>() {
    var purchaseActivity: PurchaseMenuActivity = menuActivity
    override fun onBindViewHolder(holder: ViewHolderMenu, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem,purchaseActivity)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMenu {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.btncelloptions, parent, false)
        return ViewHolderMenu(view, purchaseActivity)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
