/*
 * Binds one page indicator dot, showing the selected image when its position equals the visible
 * index and the default image otherwise.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R

class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        position: Int,
        visible: Int
    ) {
        // Exactly one image stays visible; position 2 with visible 2 shows the selected dot.
        if(position == visible){
            itemView.findViewById<ImageView>(R.id.indicator_selected).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.indicator_default).visibility = View.GONE
        }else{
            itemView.findViewById<ImageView>(R.id.indicator_selected).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.indicator_default).visibility = View.VISIBLE
        }
    }

}
