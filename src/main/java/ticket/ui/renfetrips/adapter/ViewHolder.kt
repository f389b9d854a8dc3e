/*
 * Fills one recycled button row from a CellButton: resolves its img, title and subtitle names to
 * resource ids through the given Context, shows or hides the subtitle, and forwards debounced row
 * clicks to the activity's onClick with the item's id.
 */
package ticket.ui.renfetrips.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.ui.renfetrips.GarsanorTripsActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.cellGenerator.CellButton

class ViewHolder(itemView: View, activity: GarsanorTripsActivity) : RecyclerView.ViewHolder(itemView) {
    var garsanorTripsActivity: GarsanorTripsActivity = activity

    fun bind(item: CellButton, context: Context) {
        itemView.findViewById<LinearLayout>(R.id.constraint_more_apps).visibility = View.GONE
        // Icon and title come as resource names and are resolved at runtime
        val img =
            itemView.findViewById<ImageView>(R.id.iconoBtnCell)
        // A null defType means item.img must name the resource fully, type included; getIdentifier
        // returns 0 when no match exists.
        val imgId: Int = context.resources.getIdentifier(item.img, null, context.packageName)
        img.setImageResource(imgId)
        val title =
            itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell)
        var titleId: Int = context.resources.getIdentifier(item.title, null, context.packageName)
        title.setText(titleId)
        // Both branches set visibility because rows are reused, so a row that hid its subtitle
        // would otherwise stay hidden for the next item.
        if (item.subtitle.equals("")) itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.GONE
        else {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).setText(context.resources.getIdentifier(item.subtitle, null, context.packageName))
        }
        // The listener is set on every bind so it captures the item now shown, not the one the row
        // held before.
        itemView.findViewById<LinearLayout>(R.id.componentBtnMenu).setOnClickListener { view ->
            if (DebounceOnClickListener.performClick(view)) garsanorTripsActivity.onClick(item.id)
        }
    }
}
