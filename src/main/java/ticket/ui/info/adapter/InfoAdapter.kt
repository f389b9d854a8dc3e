/*
 * Feeds a RecyclerView from a fixed list of CellButton items. Each row inflates the infobutton
 * layout, and each ViewHolder gets its item plus the toolbar activity's context when it is bound.
 */
package ticket.ui.info.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.wsm.R
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.ancillary.adapter.LayoutInflateHelper
import ticket.utilidades.cellGenerator.CellButton

/**
 * ---------------------------------------INFORMACION ------------------------------------------------
 */

class InfoAdapter(val items: List<CellButton>, var activity: ToolBarCustom) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The context is read from the activity at bind time. ViewHolder uses it both to resolve
        // the title resource and to launch the row's link.
        holder.bind(items[position], activity.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflateHelper.inflateView(parent, "parent", R.layout.infobutton, parent, false)

        return ViewHolder(v)
    }
}
