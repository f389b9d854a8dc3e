/*
 * Lists each FormalizacionBean of a multipass as a card. Each row is inflated from the ticket card
 * layout, and the activity is given to every CardViewHolder when it is created.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.FormalizacionBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity

class MultipassesCardAdapter(
    val items: List<FormalizacionBean>?,
    var activity: MultipassesDetailActivity
) :
    RecyclerView.Adapter<CardViewHolder>() {

    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) =
        holder.bind(items!![position], activity, itemCount, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {

        val cellForm = LayoutInflater.from(parent.context).inflate(
            R.layout.component_ticket_card, parent,
            false
        )

        return CardViewHolder(
            cellForm,
            activity
        )
    }
}
