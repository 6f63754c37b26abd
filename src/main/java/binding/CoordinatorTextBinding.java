/*
 * View binding holding a coordinator root with a ConstraintLayout and a TextView. The constructor
 * keeps the three references exactly as passed, with no lookup or null check, and getRoot returns
 * the coordinator.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorTextBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout constraint;
    public final TextView text;

    public CoordinatorTextBinding(CoordinatorLayout coordinatorRoot, ConstraintLayout constraint, TextView text) {
        this.coordinatorRoot = coordinatorRoot;
        this.constraint = constraint;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
