/*
 * View binding for a coordinator layout holding a RecyclerView and a MaterialToolbar. The views
 * are stored as given, with no lookup or null check, and getRoot returns the coordinator.
 */
package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    /**
     * The recyclerView argument is stored in the field named list.
     */
    public ListToolbarBinding(CoordinatorLayout coordinatorRoot, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.coordinatorRoot = coordinatorRoot;
        this.list = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
