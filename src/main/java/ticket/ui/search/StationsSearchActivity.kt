/*
 * Lets the user pick a station from StationsManager.allStations. A search box filters the
 * StationsAdapter list, scrolling appends further pages through a pagination listener, and a tap
 * returns the chosen station's code and description as the activity result. The tapped row is read
 * from StationsAdapter.visibleArray, the same list the adapter displays.
 */
package ticket.ui.search

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.services.model.StationBean
import com.garsanor.ticket.R

import ticket.app.constants.Constants
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.stations.StationsManager
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener

class StationsSearchActivity : AppCompat(), StationsAdapter.ItemClickListener {

    lateinit var recyclerView: RecyclerView
    /**
     * Read by the pagination listener. loadMoreItems sets isLoading and getMoreItems clears it
     * before adding data, because addData runs synchronously.
     */
    var isLastPage = false
    var isLoading = false
    var adapter: StationsAdapter? = null
    lateinit var stationType: String

    private fun initListener() {
        findViewById<SearchView>(R.id.stationSearchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter?.filter(query)
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each change filters the adapter's original copy of the stations, so deleting
                // characters widens the result again. An empty query restores the whole list.
                adapter?.filter(newText)
                return false
            }
        })
    }

    private fun initStationList() {
        // When allStations is null, no adapter is created. The search listener's adapter?. calls
        // then do nothing and no scroll listener is added.
        if (StationsManager.allStations != null) {
            recyclerView = findViewById(R.id.stationList)
            recyclerView.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )

            val stationsArray: ArrayList<StationBean>? =
                StationsManager.allStations
            adapter = StationsAdapter(this, stationsArray)
            adapter!!.setClickListener(this)
            recyclerView.adapter = adapter
            // Must follow the adapter assignment, because the listener reads adapter!!.
            recyclerScrollListener(recyclerView)
        }
    }

    private fun recyclerScrollListener(StationsRecyclerView: RecyclerView) {
        StationsRecyclerView.addOnScrollListener(object :  PaginationScrollListener(
            StationsRecyclerView, adapter!!) {

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            // The flag is set before getMoreItems, which clears it again once the page has been
            // appended.
            override fun loadMoreItems() {
                isLoading = true
                getMoreItems()
            }
        })
    }


    fun getMoreItems() {
        isLoading = false
        adapter?.addData()
    }

    fun initView(){
        var extras = intent.extras
        // toString turns a missing extra into the text "null", so stationType is always set. In
        // that case neither branch matches and the toolbar keeps its text.
        stationType = extras?.getString("stationType").toString()
        if(stationType == Constants.ORIGIN_STATION){
            val toolbar = findViewById<ToolBarCustom>(R.id.searchStationsToolbar)
            toolbar.putText(getString(com.garsanor.wsm.R.string.txtOrigen))
        }
        else if(stationType == Constants.DESTINATION_STATION){
            val toolbar = findViewById<ToolBarCustom>(R.id.searchStationsToolbar)
            toolbar.putText(getString(com.garsanor.wsm.R.string.txtDestino))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_search_stations)
        findViewById<ToolBarCustom>(R.id.searchStationsToolbar).findViewById<AppCompatImageButton>(
            R.id.btnReturnToolBar
        ).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) onBackPressed()
        }
        initView()
        initStationList()
        initListener()
    }

    override fun onItemClick(view: View?, position: Int) {

        // The launching intent is reused as the result, so its existing extras travel back with
        // these.
        intent.putExtra(Constants.STATION_SEARCH_TYPE, stationType)

        if(stationType == Constants.ORIGIN_STATION){
            // position indexes the shared visibleArray. After filtering or paging, this is the
            // list on screen, so the code belongs to the tapped row.
            intent.putExtra(Constants.ORIGIN_STATION_CODE, StationsAdapter.visibleArray[position].code!!)
        } else
            if(stationType == Constants.DESTINATION_STATION){
                intent.putExtra(Constants.DESTINATION_STATION_CODE, StationsAdapter.visibleArray[position].code!!)
            }

        intent.putExtra(Constants.STATION_DESCRIPTION, StationsAdapter.visibleArray[position].description!!)

        // The result is set before finishing, so the caller receives RESULT_OK together with the
        // station extras.
        setResult(RESULT_OK,intent)
        StationsSearchRouter.close(this)
    }

    override fun onResume() {
        super.onResume()
        // Focuses the search box each time the screen returns.
        findViewById<SearchView>(R.id.stationSearchView).requestFocus()
    }
}
