/*
 * Binds one characteristic string into an info row labeled with the ancillariesDescription string.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.utilidades.Listed

class CharacteristicsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: String, activity: Activity){

        // An empty string hides the row with the Hidden style instead of showing a blank value.
        if(item.length > 0){
            TicketDetailUtils.setData(Listed.TicketInfo.Default.style, activity.resources.getString(R.string.ancillariesDescription), item, itemView)
        }else{
            TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
        }

    }

}
