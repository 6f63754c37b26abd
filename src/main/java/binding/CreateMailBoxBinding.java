package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the create-mailbox sheet (layout fragment_create_mailbox).
 */
public final class CreateMailBoxBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** The row that opens the delivery-location picker. */
    public final ConstraintLayout clMailBoxLocation;
    public final EditText etName;
    public final ImageView ivClose;
    public final TextView tvCreate;
    /** tvMailTip: the chosen delivery location (a collection title or the mailbox). */
    public final TextView tvMailTip;
    public final TextView locationText;
    public final TextView titleView;
    /** The fixed mail domain shown after the name. */
    public final TextView tvDomain;

    public CreateMailBoxBinding(CoordinatorLayout root, ConstraintLayout clMailBoxLocation, EditText etName,
            ImageView ivClose, TextView tvCreate, TextView tvMailTip, TextView tvDomain) {
        this.root = root;
        this.clMailBoxLocation = clMailBoxLocation;
        this.etName = etName;
        this.ivClose = ivClose;
        this.tvCreate = tvCreate;
        this.tvMailTip = tvMailTip;
        this.locationText = tvMailTip;
        this.titleView = tvMailTip;
        this.tvDomain = tvDomain;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
