/*
 * Binds one info row. The title is looked up as a resource by name, and a debounced tap dispatches
 * on the item's id to the matching HomeLinks action.
 */
package ticket.ui.info.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.HomeLinks
import ticket.utilidades.cellGenerator.CellButton

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: CellButton, context: Context) {
        // item.title holds a resource name resolved at runtime in the app's package, not display
        // text. The id that getIdentifier returns is what setText shows.
        itemView.findViewById<TextView>(R.id.title).setText(context.resources.getIdentifier(item.title, null, context.packageName))
        itemView.findViewById<LinearLayout>(R.id.infoButton).setOnClickListener {
            // Ignore repeated taps in quick succession
            if (DebounceOnClickListener.performClick(it)) {
                onClick(item.id, context)
            }
        }
    }

    /**
     * Any id other than the nine listed, including null, does nothing. Every handled case casts
     * the context to Activity, so callers must pass an Activity context.
     */
    fun onClick(buttonId: String?, context: Context) {
        when (buttonId) {
            "infoFacebook" -> HomeLinks.onClickFacebook(context as Activity)
            "infoTelephone" -> HomeLinks.onClickTelephone(context as Activity)
            "infoBlog" -> HomeLinks.onClickBlog(context as Activity)
            "infoMail" -> HomeLinks.onClickEmail(context as Activity)
            "infoIrene" -> HomeLinks.onClickButtonIrene(context as Activity)
            "infoPrivacidad" -> HomeLinks.onClickButtonPolitica(context as Activity)
            "infoFlickr" -> HomeLinks.onClickFlickr(context as Activity)
            "infoTwitter" -> HomeLinks.onClickTwitter(context as Activity)
            "infoYoutube" -> HomeLinks.onClickYoutube(context as Activity)
        }
    }
}
