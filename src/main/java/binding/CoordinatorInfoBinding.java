/*
 * View binding for a coordinator layout holding a ConstraintLayout tvSource and a TextView
 * tvTitle. The views are stored as given, without lookup or null checks, and getRoot returns the
 * coordinator.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorInfoBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout tvSource;
    public final TextView tvTitle;

    public CoordinatorInfoBinding(CoordinatorLayout coordinatorRoot, ConstraintLayout tvSource, TextView tvTitle) {
        this.coordinatorRoot = coordinatorRoot;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
