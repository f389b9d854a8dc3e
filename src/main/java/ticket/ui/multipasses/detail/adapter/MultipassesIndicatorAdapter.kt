/*
 * Draws one indicator item per FormalizacionBean, using only the size of the list and never its
 * contents. Each holder is bound with its position and with the firstVisible index fixed at
 * construction.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.model.FormalizacionBean

/**
 * firstVisible is a val, so binding against a different index requires building a new adapter.
 */
class MultipassesIndicatorAdapter(val items: List<FormalizacionBean>?,
                                  val firstVisible: Int):
    RecyclerView.Adapter<IndicatorViewHolder>() {

    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) =
        holder.bind(position, firstVisible)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val cellForm = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_indicator, parent,
            false
        )
        return IndicatorViewHolder(cellForm)
    }
}
