/*
 * Drives the multipasses screen for MyMultipassesActivity. bindView links the activity and the
 * injected interactor to this presenter, and initView wires the toolbar back and link buttons.
 * loadMultipasses turns the passes into a flat list of month headers and items for the
 * RecyclerView. A refresh goes back to MyMultipassesManager.
 */
package ticket.ui.multipasses.mymultipasses

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.model.AbonoBean
import ticket.ui.multipasses.mymultipasses.adapter.MyMultipassesAdapter
import ticket.ui.mytickets.adapter.HeaderItemDecoration
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed

class MyMultipassesPresenter @Inject constructor() {

    @Inject
    lateinit var interactor: MyMultipassesInteractor

    lateinit var activity: MyMultipassesActivity

    companion object {

        fun onBackButtonClick(presenter: MyMultipassesPresenter, view: View) {
            if (DebounceOnClickListener.performClick(view))
                presenter.onBackClicked()
        }

        fun onLinkTicketClick(presenter: MyMultipassesPresenter, view: View) {
            MyMultipassesRouter.goLinkMultipasses(presenter.activity)
        }
    }

    private fun onBackClicked() {
        activity.onBackPressed()
    }

    fun bindView(activity: MyMultipassesActivity) {
        this.activity = activity
        interactor.presenter = this
    }

    fun initView() {
        with(activity) {
            findViewById<ToolBarCustom>(R.id.my_multipasses_toolbar).getToolBarButton().setOnClickListener { onBackButtonClick(this@MyMultipassesPresenter, it) }
            findViewById<ToolBarCustom>(R.id.my_multipasses_toolbar).getToolbar().findViewById<ImageView>(R.id.imgLinkTicket).setOnClickListener { onLinkTicketClick(this@MyMultipassesPresenter, it) }
        }
    }

    /**
     * Each entry is a one-key map: key 1 holds a date string that acts as a month header, and key
     * 2 holds an AbonoBean. The month is the second dash-separated part of initialValidDate. A
     * header is added whenever that month differs from the previous item's, so grouping depends on
     * list order: months 03, 03, 04 give header, item, item, header, item.
     */
    fun loadMultipasses(allMultipasses: List<AbonoBean>?) {
        val multipasses = mutableListOf<Map<Int, Any>>()
        try {
            // Starting at 0 gives the first pass a header unless its month parses to 0.
            var initialMonth = 0
            allMultipasses!!.forEach {
                if (initialMonth != it.initialValidDate!!.split("-")[1].toInt()) {
                    initialMonth = it.initialValidDate!!.split("-")[1].toInt()
                    multipasses.add(mapOf(1 to it.initialValidDate!!))
                    multipasses.add(mapOf(2 to it))
                } else
                    multipasses.add(mapOf(2 to it))
            }
        } catch (e: Exception) {
            // A null list, a null date, or a date without a numeric second part lands here and
            // closes the screen without showing anything.
            activity.finish()
            return
        }

        with(activity) {
            findViewById<RecyclerView>(R.id.recyclerView_items_multipasses).layoutManager = LinearLayoutManager(this)
            val adapter = MyMultipassesAdapter(multipasses, this, flow)
            findViewById<RecyclerView>(R.id.recyclerView_items_multipasses).adapter = adapter
            findViewById<RecyclerView>(R.id.recyclerView_items_multipasses).setHasFixedSize(true)
            // The decoration receives the same adapter that holds the header entries.
            findViewById<RecyclerView>(R.id.recyclerView_items_multipasses).addItemDecoration(HeaderItemDecoration(adapter))
        }
    }

    fun refreshMyMultipasses() {
        MyMultipassesManager.getMyMultipasses(activity, true, Listed.TypeTicket.MyTickets.value)
    }
}
