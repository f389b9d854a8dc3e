/*
 * Renders one additional-fare row. Documents whose cdgoTipoDoc is one of four codes are collapsed,
 * and every other document shows its description in a TicketTextField that also keeps the
 * DocInformation itself.
 */
package ticket.ui.purchase.purchase.raltavio.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.DocInformation
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

/**
 * inicializa los views y o los pinta con los datos
 */
class FareAditionalViewHolder(itemView: View, var activity: RaltaVioActivity) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Read once at construction, before bind can set maxHeight to 0, so that a recycled row that
     * was collapsed can be restored to its layout's original height.
     */
    private val defaultMaxHeight = itemView.findViewById<ConstraintLayout>(R.id.constraint_fare_aditional).maxHeight

    fun bind(item: DocInformation?) {
        when (item?.cdgoTipoDoc) {
            "0006", "0007", "C070", "C072" -> {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_fare_aditional).visibility = View.GONE
                // Rows are recycled, so both visibility and maxHeight are set on every bind, in
                // both branches.
                itemView.findViewById<ConstraintLayout>(R.id.constraint_fare_aditional).maxHeight = 0
            }

            else -> {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_fare_aditional).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.constraint_fare_aditional).maxHeight = defaultMaxHeight
                itemView.findViewById<TicketTextField>(R.id.fare_aditional).hintEditText(item?.documentDescription!!)

                itemView.findViewById<TicketTextField>(R.id.fare_aditional).textTextView(item.documentDescription!!)
                itemView.findViewById<TicketTextField>(R.id.fare_aditional).docInformation = item
            }
        }
    }

}
