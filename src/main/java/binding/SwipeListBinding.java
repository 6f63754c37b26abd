/*
 * View binding for a ConstraintLayout screen with two icons, an EmptyStateView, a RecyclerView, a
 * SwipeRefreshLayout and a message TextView. The constructor stores them as given, and getRoot
 * returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.EmptyStateView;

import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final EmptyStateView emptyStateView;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView message;

    /**
     * No lookup or null check happens here, so every reference is exactly what the caller passes
     * in. The root is rootLayout, not swipeRefresh.
     */
    public SwipeListBinding(ConstraintLayout rootLayout, ImageView startIcon, ImageView endIcon,
            EmptyStateView emptyStateView, RecyclerView list, SwipeRefreshLayout swipeRefresh, TextView message) {
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.emptyStateView = emptyStateView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
        this.message = message;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
