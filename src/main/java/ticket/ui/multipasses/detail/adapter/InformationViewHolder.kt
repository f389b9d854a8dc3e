/*
 * Binds the "more info" section of a multipass. It shows the dropdown views, sets the title and
 * fills a nested list with button cells loaded from JSON for the given AbonoBean. When the last
 * position is bound, it dismisses the shared loading indicator.
 */
package ticket.ui.multipasses.detail.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.app.dialog.LoadingManager
import ticket.components.textView.TextView
import ticket.datamanager.model.AbonoBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.multipasses.detail.model.MultipassesInfoModel
import ticket.ui.ticketdetail.adapter.TicketDetailUtils
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.GetFromJSON
import java.util.ArrayList

class InformationViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: AbonoBean?, activity: MultipassesDetailActivity, items: List<AbonoBean>, position: Int) {
        // All five views are made visible on every bind, regardless of any earlier state.
        itemView.findViewById<RecyclerView>(R.id.dropdownList).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.infoTitle).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.ancillariesValue).visibility =View.VISIBLE
        itemView.findViewById<AppCompatImageButton>(R.id.btnShowMore).visibility =View.VISIBLE
        itemView.findViewById<TextView>(R.id.infoValue).visibility= View.VISIBLE
        // Sets the dropdown title to the "more info" string with an empty value.
        TicketDetailUtils.setData(Listed.TicketInfo.DropdownTitle.style, activity.getString(com.garsanor.wsm.R.string.masInfo), "", itemView)
        //get Info data
        val dataModel = GetFromJSON.getMultipassInfo(
            activity.applicationContext,
            MultipassesInfoModel::class.java
        )
        //array para MultipassInfoDataAdapter
        val dataList = ArrayList<ticket.utilidades.cellGenerator.CellButton>()
        // An empty button list skips the loop and leaves the nested list empty.
        val size = dataModel.buttons.size
        if (size > 0) {
            for (i in 0 until size) {
                dataList.add(dataModel.buttons[i])
            }
        }
        itemView.findViewById<RecyclerView>(R.id.dropdownList).layoutManager = LinearLayoutManager(activity)
        // The item may be null and is passed on unchanged to the adapter.
        itemView.findViewById<RecyclerView>(R.id.dropdownList).adapter = MultipassInfoDataAdapter(dataList, item, activity)

        //apagamos loading manager cuando ya están todos los items en la lista
        if (position == items.size - 1) LoadingManager.dismiss()
    }



}
