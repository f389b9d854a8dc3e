/*
 * Renders detail rows for one FormalizacionBean. The CellButton list decides how many rows there
 * are and what each one shows. The formalization and the activity are fixed per adapter and passed
 * into every ViewHolder at creation, and the rows reuse the same ticket info layout as the
 * multipass info adapters.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.FormalizacionBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.utilidades.cellGenerator.CellButton

class MultipassesDetailAdapter(
    val items: List<CellButton>,
    val formalizationInfo: FormalizacionBean?,
    var multipassesDetailActivity: MultipassesDetailActivity
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position], multipassesDetailActivity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val cellForm = LayoutInflater.from(parent.context).inflate(
            R.layout.component_ticket_info, parent,
            false
        )

        return ViewHolder(
            cellForm,
            formalizationInfo,
            multipassesDetailActivity
        )
    }
}
