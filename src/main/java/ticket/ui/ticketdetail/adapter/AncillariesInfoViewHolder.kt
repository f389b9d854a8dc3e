/*
 * Fills one detail row of an ancillary based on its position. Row 0 shows the description, and row
 * 1 shows the price followed by a currency label chosen from the payment type.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.app.constants.Constants
import ticket.components.textView.TextView
import ticket.datamanager.ticket.model.AncillariesBean
import ticket.utilidades.Listed

class AncillariesInfoViewHolder(itemView: View, val activity: Activity): RecyclerView.ViewHolder(itemView) {
    fun bind(item: AncillariesBean?, paymentType: String?, context: Context, position: Int) {

        // Positions other than 0 and 1 match no branch and leave the row untouched.
        when(position){
            0 ->{
                TicketDetailUtils.infoStyle(Listed.TicketInfo.AncillariesDesc.style, itemView)
                itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.ancillariesDescription))
                itemView.findViewById<TextView>(R.id.ancillariesValue).textToPut(item?.ancillaryDescription ?: "")
            }

            1 -> {
                // Tempo card payments get PUNTOS_TYPE. Credit card and any other or null payment
                // type get MONEDA_EURO.
                val moneda =  when(paymentType){
                    Constants.METODO_PAGO_TARJETA_CREDITO ->  Constants.MONEDA_EURO

                    Constants.METODO_PAGO_TARJETA_TEMPO ->  Constants.PUNTOS_TYPE

                    else ->  Constants.MONEDA_EURO

                }
                TicketDetailUtils.infoStyle(Listed.TicketInfo.AncillariesDesc.style, itemView)
                itemView.findViewById<TextView>(R.id.infoTitle).textToPut(context.getString(com.garsanor.wsm.R.string.ticketDetailAncillariesPrice))
                // Tempo prices show as whole points: "12,50" becomes "12.50", parses to 12.5 and
                // truncates to 12. Other prices only swap dots for commas, so "12.50" shows
                // "12,50". A null price leaves only the label.
                if(paymentType == Constants.METODO_PAGO_TARJETA_TEMPO)
                itemView.findViewById<TextView>(R.id.ancillariesValue).textToPut("${item?.ancillaryPrice?.replace(",", ".")?.toDouble()?.toInt() ?: ""}" +
                        " $moneda")
                else
                    itemView.findViewById<TextView>(R.id.ancillariesValue).textToPut("${item?.ancillaryPrice?.replace(".", ",") ?: ""}" +
                            " $moneda")
            }

        }

    }

}
