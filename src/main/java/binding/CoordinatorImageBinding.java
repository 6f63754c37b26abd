/*
 * View binding holding a coordinator root with a ConstraintLayout and an ImageView inside it. The
 * constructor stores the three views as given, with no lookup or null check, and getRoot returns
 * the coordinator.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorImageBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout constraint;
    public final ImageView image;

    public CoordinatorImageBinding(CoordinatorLayout coordinatorRoot, ConstraintLayout constraint, ImageView image) {
        this.coordinatorRoot = coordinatorRoot;
        this.constraint = constraint;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
