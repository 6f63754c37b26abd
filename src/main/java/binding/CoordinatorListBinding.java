/*
 * Holds a CoordinatorLayout root with a RecyclerView and an ImageView inside it. getRoot always
 * returns the coordinator passed to the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView list;

    public final ImageView icon;

    public CoordinatorListBinding(
        CoordinatorLayout rootView,
        ImageView icon,
        RecyclerView list,
        int variant
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
