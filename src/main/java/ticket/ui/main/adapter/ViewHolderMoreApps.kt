/*
 * Binds one more-apps row. The app name becomes both the text and the content description, and the
 * icon is loaded from a URL. A debounced tap replays a motion transition and passes the app id to
 * MainActivity.onClick.
 */
package ticket.ui.main.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R
import com.squareup.picasso.Picasso

import ticket.datamanager.moreapps.models.InfoApp
import ticket.ui.main.MainActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.listeners.ListenerMotion

class ViewHolderMoreApps(itemView: View, activity: MainActivity, val hostItemView: View) : RecyclerView.ViewHolder(itemView) {

    var mainActivity = activity

    fun bind(item: InfoApp):Unit = with(itemView) {
        itemView.contentDescription = item.name.toString()
        // Picasso fetches the image asynchronously and fills the ImageView when it arrives.
        Picasso.get().load(Uri.parse(item.urlImg)).into(findViewById<ImageView>(R.id.icon_btn))
        findViewById<TextView>(R.id.btn_text).text = item.name
        setOnClickListener {
            // Only taps that DebounceOnClickListener.performClick accepts go any further.
            if(DebounceOnClickListener.performClick(it)) {
                // Restarting from the start makes each tap replay the full animation.
                itemView.findViewById<MotionLayout>(R.id.moreappsMotionLinear).transitionToStart()
                itemView.findViewById<MotionLayout>(R.id.moreappsMotionLinear).transitionToEnd()
                // onClick runs right away; the listener only receives its Unit result
                itemView.findViewById<MotionLayout>(R.id.moreappsMotionLinear).setTransitionListener(ListenerMotion(
                    mainActivity.onClick(item.id)
                ))
            }
        }
    }
}
