package app.result

import H0.a0_2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import reflect.internal.l_2

class LoadMoreScrollListener(val loadState: l_2,val loadMoreAction: d3.a_2):
    a0_2() {
    override fun a(newState: Int, recyclerView: RecyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            loadState.a = false
        }
    }

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.w()
        val totalItemCount = layoutManager.G()
        val lastVisibleItem = layoutManager.S0()
        // A negative lastVisibleItem never triggers a load.
        if (visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0) {
            if (!loadState.a) {
                // The flag is set before the call, so later scroll events skip the action until
                // scrolling goes idle.
                loadState.a = true
                loadMoreAction.h()
            }
        }
    }
}
