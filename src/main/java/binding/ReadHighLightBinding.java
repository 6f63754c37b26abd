package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a cover-style list page: the root is the SwipeRefreshLayout, holding an app bar with
 * its toolbar and the list. refreshLayout is swipeRefresh and rvCard is recyclerView, under the
 * names other callers use.
 */
public final class ReadHighLightBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final AppBarLayout appbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView rvCard;
    public final MaterialToolbar toolbar;

    public ReadHighLightBinding(SwipeRefreshLayout rootView, AppBarLayout appbar, SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.recyclerView = recyclerView;
        this.rvCard = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
