/*
 * Feeds a RecyclerView of travelers from a Realm list, inflating one info-button row per entry and
 * giving every holder the same bottom sheet and activity, so a tapped row can fill in the traveler
 * field and close the sheet.
 */
package ticket.ui.multipasses.formalice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import io.realm.RealmList

import ticket.datamanager.NominativeData
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity

class MultipassTravelerAdapter(
        val items: RealmList<NominativeData>?,
        var bottomMenu: BottomSheetDialog,
        var activity: FormaliceMultipassesActivity
) : RecyclerView.Adapter<MultipassTravelerViewHolder>() {


    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: MultipassTravelerViewHolder, position: Int) {
        // Passes null when the list is null or empty, and bind then shows nothing.
        holder.bind(if (items.isNullOrEmpty()) null else items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipassTravelerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.infobutton, parent, false)
        return MultipassTravelerViewHolder(view, bottomMenu, activity)
    }
}
