/*
 * Stores the contact sheet's views as the caller passes them; root and coordinatorRoot are two
 * names for one CoordinatorLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the official-contact sheet (ContactQrFragment): the card (container), the save button
 * (clGo with its label text) and the two state groups.
 */
public final class ContactBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout container;
    public final ConstraintLayout clGo;
    public final Group addedGroup;
    public final Group saveGroup;
    public final TextView text;

    /**
     * No lookup or null check happens; each argument is stored as given.
     */
    public ContactBinding(CoordinatorLayout root, ConstraintLayout container, ConstraintLayout clGo, Group addedGroup,
            Group saveGroup, TextView text) {
        this.root = root;
        this.coordinatorRoot = root;
        this.container = container;
        this.clGo = clGo;
        this.addedGroup = addedGroup;
        this.saveGroup = saveGroup;
        this.text = text;
    }

    /**
     * Declared to return View, so callers that need the CoordinatorLayout read root or
     * coordinatorRoot instead.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
