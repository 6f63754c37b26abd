/*
 * View binding pairing a coordinator root with one RecyclerView. Both are stored as given, with no
 * lookup or null check, and getRoot returns the coordinator.
 */
package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding2 implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final RecyclerView recyclerView;

    public CoordinatorListBinding2(CoordinatorLayout coordinatorRoot, RecyclerView recyclerView) {
        this.coordinatorRoot = coordinatorRoot;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
