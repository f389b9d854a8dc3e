/*
 * Turns the more-apps entries into rows inflated from a borderless cell layout. ViewHolderMoreApps
 * binds each row and reports taps to the activity.
 */
package ticket.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.moreapps.models.InfoApp
import ticket.ui.main.MainActivity

/**
 * hostItemView is the hosting cell's itemView; it is passed unchanged to every
 * holder.
 */
class MoreAppsAdapter(val items : List<InfoApp>, activity: MainActivity, val hostItemView: View) : RecyclerView.Adapter<ViewHolderMoreApps>() {

    /**
     * Handed to every holder so a tap can call the activity's onClick with the app id.
     */
    var mainActivity: MainActivity = activity

    override fun getItemCount() = items.size

    /**
     * Binding only forwards the entry. Image loading and click wiring happen in the holder.
     */
    override fun onBindViewHolder(holder: ViewHolderMoreApps, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMoreApps = ViewHolderMoreApps(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_btn_cell_noborder, parent, false),mainActivity,
        hostItemView
    )

}
