/*
 * Fills one menu row from a CellButton and sends its tap back to MultipassesActivity. bind hides
 * the extra-apps block, looks up the icon, title and optional subtitle by resource name, and sets
 * an accessibility description from the title it found. On a tap that passes the debounce check,
 * it reports the item id to the activity and replays the row's MotionLayout animation.
 */
package ticket.ui.multipasses.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.ui.multipasses.MultipassesActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.CellButton
import ticket.utilidades.listeners.ListenerMotion

class ViewholderMultiPasses(itemView: View, var activity: MultipassesActivity)
    : RecyclerView.ViewHolder(itemView) {

    fun bind(item: CellButton, context: Context){

        itemView.findViewById<LinearLayout>(R.id.constraint_more_apps).visibility =
            View.GONE

        // getIdentifier gets no type here, so img, title and subtitle must be names that carry
        // their resource type prefix; a name that does not resolve gives 0.
        itemView.findViewById<ImageView>(R.id.iconoBtnCell).setImageResource(context.resources.getIdentifier(item.img, null, context.packageName))
        itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell).setText(context.resources.getIdentifier(item.title,null,context.packageName))
        // An empty subtitle hides the second line. Otherwise the line is made visible again,
        // because a recycled row may arrive with it hidden by an earlier item.
        if(item.subtitle.equals("",false)){
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).setText(context.resources.getIdentifier(item.subtitle,null,context.packageName))
            itemView.findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.VISIBLE
        }
        // This must run after the title is set, because the description reads the title view's
        // current text.
        Accesibility.setContentDescription(itemView, itemView.findViewById<TextView>(R.id.txtoPcpalBtnCell).text.toString(), activity.getString(com.garsanor.wsm.R.string.lblItem))
        itemView.findViewById<LinearLayout>(R.id.componentBtnMenu).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                activity.onClick(item.id)
                itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).setTransitionListener(
                    ListenerMotion(Unit)
                )
                // Replay the menu animation after handling the click
                itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToStart()
                itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToEnd()
            }
        }
    }
}
