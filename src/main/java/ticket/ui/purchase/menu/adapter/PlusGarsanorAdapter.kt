/*
 * Feeds a RecyclerView one button cell per CellButton, inflating btncelloptions for every row.
 * Each ViewHolderPlusGarsanor gets the activity, both when it is built and when it is bound, so
 * its click can reach PlusGarsanorActivity.onClick.
 */
package ticket.ui.purchase.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.plusrenfe.menu.PlusGarsanorActivity
import ticket.utilidades.cellGenerator.CellButton

class PlusGarsanorAdapter(
    val items: List<CellButton>,
    var plusGarsanorActivity: PlusGarsanorActivity
) : RecyclerView.Adapter<ViewHolderPlusGarsanor>() {
    override fun onBindViewHolder(holder: ViewHolderPlusGarsanor, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem,plusGarsanorActivity)
    }
    /**
     * viewType is ignored, so every row shares the one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlusGarsanor {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.btncelloptions, parent, false)
        return ViewHolderPlusGarsanor(view,plusGarsanorActivity)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
