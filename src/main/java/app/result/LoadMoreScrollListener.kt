/*
 * Calls a load-more action when a list laid out by a LinearLayoutManager nears its end, with the
 * shared BooleanBox as a guard. onScrolled sets the flag before calling the action, so later
 * scroll events skip it, and onScrollStateChanged clears the flag once scrolling stops.
 */
package app.result

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import reflect.internal.BooleanBox

class LoadMoreScrollListener(val loadState: BooleanBox,val loadMoreAction: () -> Any?):
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            loadState.value = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // With 20 items and 6 on screen this fires once the last visible position reaches 14; a
        // last position of -1 means nothing is shown and is excluded.
        if (visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0) {
            if (!loadState.value) {
                loadState.value = true
                loadMoreAction()
            }
        }
    }
}
