/*
 * Feeds the main menu's RecyclerView. Each CellButton becomes one row inflated from the options
 * cell layout, and every holder also gets the activity and the menu list itself, which its
 * more-apps cell uses to scroll that list.
 */
package ticket.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.ui.main.MainActivity
import ticket.utilidades.cellGenerator.CellButton

class MainAdapter(val items : List<CellButton>, var buttonList:RecyclerView) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position],holder.itemView.context)
    }

    /**
     * The cast requires the parent's context to be a MainActivity, or it throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.btncelloptions, parent,false), parent.context as MainActivity,
        buttonList
    )

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
