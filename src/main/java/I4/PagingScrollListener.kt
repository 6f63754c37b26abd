package I4

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadmore] when a downward scroll brings the last row of [items] (the load-state
 * footer) into view.
 */
class PagingScrollListener(
    val items: List<*>,
    val layoutManager: LinearLayoutManager,
    val onLoadmore: () -> Any?,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || items.isEmpty()) {
            return
        }
        if (layoutManager.findLastVisibleItemPosition() >= items.size - 1) {
            onLoadmore()
        }
    }
}
