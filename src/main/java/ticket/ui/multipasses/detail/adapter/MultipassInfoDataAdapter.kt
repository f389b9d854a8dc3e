/*
 * Feeds a fixed list of CellButton descriptors into a RecyclerView, where each row shows one field
 * of a single AbonoBean. The bean and the activity are handed to each holder once, when it is
 * created. Binding then supplies only the descriptor for that position, with the activity acting
 * as the context.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.AbonoBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.utilidades.cellGenerator.CellButton

class MultipassInfoDataAdapter(
    val items: List<CellButton>,
    val multipass: AbonoBean?,
    var activity: MultipassesDetailActivity
) :
    RecyclerView.Adapter<MultipassInfoDataViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MultipassInfoDataViewHolder, position: Int) =
        holder.bind(items[position], activity)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipassInfoDataViewHolder {
        val cellForm = LayoutInflater.from(parent.context).inflate(
            R.layout.component_ticket_info, parent,
            false
        )
        return MultipassInfoDataViewHolder(cellForm, multipass, activity)
    }

}
