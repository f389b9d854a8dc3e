/*
 * Binds one CellButton to a menu cell by resolving the item's image, title and optional subtitle
 * names to resource IDs and filling the views. It also wires a debounced click that calls the
 * activity and replays the cell's MotionLayout animation. Views are looked up again on each bind,
 * and every visual state is set explicitly, because RecyclerView reuses the holder for other
 * items.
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

import ticket.ui.purchase.menu.PurchaseMenuActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.CellButton
import ticket.utilidades.listeners.ListenerMotion

class ViewHolderMenu(itemView: View, menuActivity: PurchaseMenuActivity) : RecyclerView.ViewHolder(itemView) {
    var purchaseActivity: PurchaseMenuActivity = menuActivity
    fun bind(item: CellButton, context: Context) {
        itemView.findViewById<LinearLayout>(R.id.constraint_more_apps)
            .visibility = View.GONE
        // This lookup uses "string" as the default type and feeds the accessibility label below;
        // the displayed title uses a separate lookup with no default type.
        val title =
            purchaseActivity.getResources().getIdentifier(item.title, "string", purchaseActivity.getPackageName())
        itemView.findViewById<ImageView>(R.id.iconoBtnCell).setImageResource(
            context.resources.getIdentifier(
                item.img,
                null,
                context.packageName
            )
        )
        itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell).setText(
            context.resources.getIdentifier(item.title, null, context.packageName)
        )
        // Both branches set visibility because a recycled holder may still carry the other state
        // from a previous item.
        if (item.subtitle == "") {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).setText(
                context.resources.getIdentifier(item.subtitle, null, context.packageName)
            )
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.VISIBLE
        }
        // Each bind replaces the listener, so a reused holder acts on its current item.
        // onClick(item.id) runs at click time and its result goes to ListenerMotion, which is
        // attached before transitionToStart and then transitionToEnd restart the animation.
        itemView.findViewById<LinearLayout>(R.id.componentBtnMenu)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).setTransitionListener(
                        ListenerMotion(purchaseActivity.onClick(item.id))
                    )
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToStart()
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToEnd()
                }
            }
        Accesibility.setContentDescription(itemView.findViewById<LinearLayout>(R.id.componentBtnMenu),purchaseActivity.getString(title),purchaseActivity.getString(com.garsanor.wsm.R.string.lblItem))
    }
}
