/*
 * Fills the rows of a fare-conditions view: the FareModel overload sets the fare's title and hangs
 * a nested vertical list built by ConditionsRowAdapter over its conditions, while the
 * ConditionsModel overload fills a single condition row with its text and an icon. Both use the
 * stored activity, as the layout manager's context and for drawable lookups.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.datamanager.trains.model.rest.ConditionTypes
import ticket.datamanager.trains.model.rest.ConditionsModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.utilidades.ui.UiUtilities.hide

class ViewHolderConditionsAdapter(itemView: View, activity: Activity) : RecyclerView.ViewHolder(itemView) {


    var activity: Activity = activity
    fun bind(item: FareModel) {

        // A fare with no description shows the literal "Fare Title".
        itemView.findViewById<TextView>(R.id.condition_title).text = item.fareDescription?:"Fare Title"

        // With null or empty conditions, the list's adapter is cleared here.
        if (!item.conditions.isNullOrEmpty()) {
            // The layout manager and adapter are set anew on every bind, since a recycled holder
            // may still carry the list of an earlier fare.
            itemView.findViewById<RecyclerView>(R.id.conditions_list).layoutManager = LinearLayoutManager(
                activity)
            itemView.findViewById<RecyclerView>(R.id.conditions_list).adapter =
                ConditionsRowAdapter(item.conditions!!,
                    activity)
        } else {
            itemView.findViewById<RecyclerView>(R.id.conditions_list).adapter = null
        }

    }

    fun bind(item: ConditionsModel) {


        itemView.findViewById<TextView>(R.id.condition_description).text = item.condition
        // The icon is made visible before the type is checked because a recycled holder may have
        // hidden it on an earlier bind.
        itemView.findViewById<View>(R.id.condition_type).visibility = View.VISIBLE

        // The type string is matched against the enum constants' toString values; any other value,
        // including null, falls to the last branch and hides the icon just as NO_CONDITION_TYPE
        // does.
        if (item.conditionType == ConditionTypes.TICK.toString()) {
            itemView.findViewById<AppCompatImageView>(R.id.condition_type).background =
                ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.done)
        } else if (item.conditionType == ConditionTypes.CROSS.toString()) {
            itemView.findViewById<AppCompatImageView>(R.id.condition_type).background = ContextCompat.getDrawable(activity, com.garsanor.wsm.R.drawable.cross)
        }else if (item.conditionType == ConditionTypes.NO_CONDITION_TYPE.toString()){
            itemView.findViewById<View>(R.id.condition_type).hide()
        }else{
            itemView.findViewById<View>(R.id.condition_type).hide()
        }


    }



}
