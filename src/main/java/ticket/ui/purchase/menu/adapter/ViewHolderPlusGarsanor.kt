/*
 * Fills one PlusGarsanor menu cell from a CellButton. The image, title and optional subtitle are
 * looked up by resource name, and the more-apps block is hidden. A debounced click replays the
 * MotionLayout animation and calls PlusGarsanorActivity.onClick with the item id. Every view is
 * set on each bind because the holder is recycled across items.
 */
package ticket.ui.purchase.menu.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.ui.plusrenfe.menu.PlusGarsanorActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.CellButton
import ticket.utilidades.listeners.ListenerMotion

class ViewHolderPlusGarsanor(itemView: View, plusGarsanorActivity: PlusGarsanorActivity) :
    RecyclerView.ViewHolder(itemView) {
     var plusGarsanorActivity: PlusGarsanorActivity = plusGarsanorActivity
    fun bind(item: CellButton, context: Context) {
        itemView.findViewById<LinearLayout>(R.id.constraint_more_apps)
            .visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iconoBtnCell).setImageResource(
            context.resources.getIdentifier(
                item.img,
                null,
                context.packageName
            )
        )
        // getIdentifier with no default type needs the name to carry its own type, and it returns
        // 0 when nothing matches.
        itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell).setText(
            context.resources.getIdentifier(item.title, null, context.packageName)
        )

        if (item.subtitle == "") {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).setText(
                context.resources.getIdentifier(item.subtitle, null, context.packageName)
            )
        }

        itemView.findViewById<LinearLayout>(R.id.componentBtnMenu)
            .setOnClickListener {
                // Here both transitions are requested first, and onClick(item.id) is called while
                // building the listener that is set afterwards. setOnClickListener replaces any
                // listener left from an earlier bind.
                if (DebounceOnClickListener.performClick(it)) {
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToStart()
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToEnd()
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).setTransitionListener(
                        ListenerMotion(plusGarsanorActivity.onClick(item.id))
                    )
                }
            }
        // The label reads the title TextView set above, so this call must stay after that setText.
        Accesibility.setContentDescription(itemView.findViewById<LinearLayout>(R.id.componentBtnMenu),itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell).text.toString(),plusGarsanorActivity.getString(com.garsanor.wsm.R.string.lblItem))

    }
}
