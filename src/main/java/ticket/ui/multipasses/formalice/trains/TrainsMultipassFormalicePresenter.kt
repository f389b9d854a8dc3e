/*
 * Drives the train list screen from state held in FormaliceMultipassesManager: the selected travel
 * date and the train list. initAdapter builds the list and the header from that state. The arrow
 * buttons shift the date by one day and ask the manager for a new catalogue. reload rebuilds the
 * adapter and the header from whatever the manager then holds. bindView must run first, because
 * every method reads the lateinit activity.
 */
package ticket.ui.multipasses.formalice.trains

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import java.util.Calendar
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.ui.multipasses.formalice.trains.adapter.TrainsMultipassFormaliceAdapter
import ticket.utilidades.FechasUtilidad

class TrainsMultipassFormalicePresenter {

	lateinit var activity: TrainsMultipassFormaliceActivity

	fun bindView(activity: TrainsMultipassFormaliceActivity) {
		this.activity = activity
	}

	fun initAdapter() {
		activity.findViewById<RecyclerView>(R.id.trains_formalice_list).layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
		// A pool size of zero for view type 0 keeps no scrapped rows in the shared pool, so rows
		// are inflated fresh rather than taken from it.
		activity.findViewById<RecyclerView>(R.id.trains_formalice_list).recycledViewPool.setMaxRecycledViews(0, 0)
		// Throws if the manager's train list is null. Each call creates a new adapter, so reload
		// replaces the old one.
		activity.findViewById<RecyclerView>(R.id.trains_formalice_list).adapter = TrainsMultipassFormaliceAdapter(FormaliceMultipassesManager.trainList!!, this.activity)
		activity.findViewById<RecyclerView>(R.id.trains_formalice_list).setHasFixedSize(true)

		setHeaderDate()
	}

	fun initListeners() {
		// Previous day: only when the selected date differs from today's
		activity.findViewById<View>(R.id.trains_header).findViewById<AppCompatImageButton>(R.id.left_action).setOnClickListener {
			val selected = FormaliceMultipassesManager.travelDateSelected!!
			val today = Calendar.getInstance()
			// This compares calendar days, not instants, so a selected date of today at any hour
			// blocks the step back.
			if (selected[Calendar.YEAR] != today[Calendar.YEAR] || selected[Calendar.DAY_OF_YEAR] != today[Calendar.DAY_OF_YEAR]) {
				subtractOneDay()
				FormaliceMultipassesManager.getTrainCatalogue(this.activity, true)
			}
		}
		activity.findViewById<View>(R.id.trains_header).findViewById<AppCompatImageButton>(R.id.right_action).setOnClickListener {
			addOneDay()
			FormaliceMultipassesManager.getTrainCatalogue(this.activity, true)
		}
		activity.findViewById<ToolBarCustom>(R.id.formaliceToolbar).getToolBarButton().setOnClickListener {
			activity.onBackPressed()
		}
	}

	fun reload() {
		initAdapter()
	}

	fun setHeaderDate() {
		activity.findViewById<View>(R.id.trains_header).findViewById<AppCompatTextView>(R.id.trains_date).text = FechasUtilidad.getFullStringFromCalendar(FormaliceMultipassesManager.travelDateSelected!!)
	}

	fun addOneDay() {
		// Calendar.add carries into month and year, so December 31 becomes January 1 of the next
		// year. A null date is left unchanged.
		FormaliceMultipassesManager.travelDateSelected?.add(Calendar.DAY_OF_MONTH,1)
	}

	fun subtractOneDay() {
		FormaliceMultipassesManager.travelDateSelected?.add(Calendar.DAY_OF_MONTH,-1)
	}
}
