package ticket.ui.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once a downward scroll shows the last row, unless a page is still
 * loading or the last one is shown. The list must use a LinearLayoutManager.
 */
abstract class PaginationScrollListener(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>
) : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (dy > 0 && !isLoading() && !isLastPage() && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            // Posted, because the adapter may not change during a scroll callback.
            this.recyclerView.post {
                loadMoreItems()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
