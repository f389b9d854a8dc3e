package ticket.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.services.model.StationBean
import com.garsanor.wsm.R

import java.util.Locale

import ticket.datamanager.stations.StationsManager

class StationsAdapter(
    context: Context?,
    stationsArray: ArrayList<StationBean>?
) : RecyclerView.Adapter<StationsAdapter.ViewHolder>() {
    /**
     * stationsArray must not be null; a null list throws here. addData pages from this list, which
     * filter replaces with its result.
     */
    private var stationAllList: ArrayList<StationBean> = stationsArray!!
    /**
     * Filtering always searches this copy of the full list, never the shared visible list.
     */
    private var filterArray: ArrayList<StationBean> = ArrayList(stationAllList)
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null

    init {
        // Starts from the first page, whatever an earlier opening left in the shared list.
        visibleArray.clear()
        visibleArray.addAll(StationsManager.getVisibleStationsList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.simple_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val description = visibleArray[position].description
        holder.myTextView.text = description
    }

    override fun getItemCount(): Int {
        return visibleArray.size
    }

    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var myTextView: TextView = itemView.findViewById(R.id.textRow)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): String {
        return visibleArray[id].code!!
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: StationsSearchActivity) {
        mClickListener = itemClickListener
    }

    // parent activity will implement this method to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Case-insensitive substring match on description in the default locale; an empty query
     * restores every station.
     */
    fun filter(charText: String) {
        val query = charText.lowercase(Locale.getDefault())
        visibleArray.clear()
        if (query.isEmpty()) {
            visibleArray.addAll(filterArray)
        } else {
            for (station in filterArray) {
                // Every station must have a description, or this throws.
                if (station.description!!.lowercase(Locale.getDefault()).contains(query)) {
                    visibleArray.add(station)
                }
            }
        }
        stationAllList = ArrayList(visibleArray)
        notifyDataSetChanged()
    }

    // appends the next page (up to 50 stations) to the visible list
    fun addData() {
        if (visibleArray.size < stationAllList.size) {
            var beginIndex: Int
            var endIndex: Int
            // Copies by index from stationAllList starting at visibleArray.size, so the visible
            // list must be the leading part of it: the full list, or the filter's result. Example:
            // 120 stations with 100 visible gives endIndex 100 + 20 = 120.
            if (stationAllList.size - visibleArray.size >= 50) {
                beginIndex = visibleArray.size
                endIndex = beginIndex + 50
            } else {
                beginIndex = visibleArray.size
                endIndex = (beginIndex + stationAllList.size - visibleArray.size)
            }
            while (beginIndex < endIndex) {
                visibleArray.add(stationAllList[beginIndex])
                beginIndex++
            }
        }
    }

    /**
     * visibleArray is one list, shared by every adapter instance (each refills it with
     * StationsManager's first page) and read by the activity in onItemClick.
     */
    companion object {
        val visibleArray: ArrayList<StationBean> = StationsManager.getVisibleStationsList()
    }
}
