/*
 * Renders one labelled personal-data row from a map whose key names the field. The smallest key in
 * the map picks the branch. Each branch either applies the default style and writes a localized
 * label into infoTitle and the map's value into infoValue, or applies the hidden style when that
 * value is null or empty.
 */
package ticket.ui.ticketdetail.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.components.textView.TextView
import ticket.utilidades.Listed

class NominativeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * context is used only to resolve the label strings and is not kept after the bind.
     */
    fun bind(item: Map<String, String?>, context: Context) {

        // minOrNull picks the lexicographically smallest key, so a map with several keys shows
        // only one of them; for example, keys "name" and "email" lead to the "email" branch. An
        // empty map gives null and, like any key not listed here, falls into the empty else
        // branch, which leaves the row's views unchanged.
        when (item.keys.minOrNull()) {
            "surname1" -> {
                // The value is read with the same key that the branch matched, so a key that is
                // present with a null value hides the row, just as an empty string does.
                val value = item["surname1"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    // The label is looked up through the passed context, so it follows that
                    // context's locale and resources.
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.apellido1))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            "surname2" -> {
                val value = item["surname2"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.apellido2))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            "name" -> {
                val value = item["name"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.nombre))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            "email" -> {
                val value = item["email"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.ticketDetailMail))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            "telephone" -> {
                // The telephone and document branches follow the same pattern as the others; only
                // the key and the label resource differ.
                val value = item["telephone"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.loginTelefono))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            "document" -> {
                val value = item["document"]
                if (!value.isNullOrEmpty()) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Default.style, itemView)
                    itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.document))
                    itemView.findViewById<TextView>(R.id.infoValue).textToPut(value)
                } else
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }
            else -> {
            }
        }

    }
}
